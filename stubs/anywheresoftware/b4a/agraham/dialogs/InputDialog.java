// Stand-in for the Dialogs library: only its custom dialog, a panel of views shown in a dialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class InputDialog {
    public static class CustomDialog {
        private View view;
        private int left, top, width, height;

        public void AddView(View view, int left, int top, int width, int height) {
            this.view = view;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        /** Shows the view in a dialog with the title; the app's only call asks for no buttons. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            BALayout holder = new BALayout(ba.context);
            holder.addView(view, new BALayout.LayoutParams(left, top, width, height));
            new AlertDialog.Builder(ba.context).setTitle(title).setView(holder).show();
            return Common.DialogResponse.CANCEL;
        }
    }
}
