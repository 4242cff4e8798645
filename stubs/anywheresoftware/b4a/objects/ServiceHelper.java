// Stand-in for the generator runtime's ServiceHelper: runs the app's starter module once per
// process (its process globals, then Service_Create) before the first activity goes on.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static Context startedFor;

        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                boolean waitForStarter) {
            // Ignores waitForLayout and waitForStarter; B4A instead starts the Starter service.
            Context app = activity.getApplicationContext();
            if (startedFor != app) {
                startedFor = app;
                String pkg = app.getPackageName();
                try {
                    Class.forName(pkg + ".main").getMethod("initializeProcessGlobals").invoke(null);
                    Class.forName(pkg + ".starter").getMethod("_service_create").invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            return true;
        }
    }
}
