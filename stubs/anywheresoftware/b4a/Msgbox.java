// Stand-in for the generator runtime's Msgbox: closes the progress dialog when an activity pauses.
package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        if (includeProgress)
            Common.ProgressDialogHide();
    }
}
