// Stand-in for the generator runtime's keywords (anywheresoftware.b4a.keywords.Common): the
// language's built-in functions and constant groups, as the app's modules call them.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();
    public static final DateTime DateTime = new DateTime();
    public static final File File = new File();
    private static ProgressDialog progressDialog;

    /** A custom view that the designer places in a layout. */
    public interface DesignerCustomView {
        void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000,
                LightGray = 0xFFCCCCCC, DarkGray = 0xFF444444, Transparent = 0;

        public static int RGB(int r, int g, int b) {
            return android.graphics.Color.rgb(r, g, b);
        }

        public static int ARGB(int a, int r, int g, int b) {
            return android.graphics.Color.argb(a, r, g, b);
        }
    }

    public static class Gravity {
        public static final int LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT,
                CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
                CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
    }

    public static class DialogResponse {
        public static final int CANCEL = -3;
    }

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }
    }

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return text.split(pattern);
        }
    }

    public static class DateTime {
        public static final long TicksPerDay = 86400000L;
        private static String dateFormat = "MM/dd/yyyy";

        public static String getDateFormat() {
            return dateFormat;
        }

        public static void setDateFormat(String format) {
            dateFormat = format;
        }

        public static long DateParse(String date) throws java.text.ParseException {
            return new SimpleDateFormat(dateFormat, BA.cul).parse(date).getTime();
        }

        public static String Date(long ticks) {
            return new SimpleDateFormat(dateFormat, BA.cul).format(new java.util.Date(ticks));
        }

        public static long getNow() {
            return System.currentTimeMillis();
        }
    }

    private static Context context(BA ba) {
        BA activityBA = activityBA(ba);
        return activityBA != null ? activityBA.context : BA.applicationContext;
    }

    /** The BA of the activity that is showing now, for dialogs and started activities. */
    private static BA activityBA(BA ba) {
        if (ba != null && ba.activity != null)
            return ba;
        if (ba != null && ba.sharedProcessBA.activityBA != null)
            return ba.sharedProcessBA.activityBA.get();
        return null;
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getWidth() * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getHeight() * percentage / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
        return list;
    }

    /** A map of the keys and values given in turn. */
    public static Map createMap(Object[] data) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i < data.length; i += 2)
            map.Put(data[i], data[i + 1]);
        return map;
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(context(ba));
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        // No msgbox_result event is raised when this dialog closes in the stub, unlike B4A's
        // MsgboxAsync, which raises Msgbox_Result for a Wait For.
        AlertDialog d = new AlertDialog.Builder(context(ba)).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).create();
        d.show();
    }

    /** Shows the items; raises inputlist_result with the chosen index, or CANCEL. */
    public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = String.valueOf(items.Get(i));
        final AlertDialog[] dialog = new AlertDialog[1];
        final boolean[] answered = new boolean[1];
        dialog[0] = new AlertDialog.Builder(context(ba)).setTitle(title)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        answered[0] = true;
                        ba.raiseEvent(dialog[0], "inputlist_result", which);
                    }
                }).setCancelable(cancelable).create();
        dialog[0].setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                if (!answered[0])
                    ba.raiseEvent(dialog[0], "inputlist_result", DialogResponse.CANCEL);
            }
        });
        dialog[0].show();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        InputStream in = File.OpenInput(dir, fileName).getObject();
        try {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            b.setObject(BitmapFactory.decodeStream(in));
            return b;
        } finally {
            in.close();
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
            boolean keepAspectRatio) throws java.io.IOException {
        Bitmap bmp = LoadBitmap(dir, fileName).getObject();
        if (keepAspectRatio) {
            float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
            width = Math.max(1, Math.round(bmp.getWidth() * scale));
            height = Math.max(1, Math.round(bmp.getHeight() * scale));
        }
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.setObject(Bitmap.createScaledBitmap(bmp, width, height, true));
        return b;
    }

    /** Starts the activity whose class getObject() gave. */
    public static void StartActivity(BA ba, Object activity) {
        Context c = context(ba);
        Intent i = new Intent(c, (Class<?>) activity);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    /** Resumes rsub the next time the event is raised (by that sender, where one is given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        BA.addWaiter(event, ba, rsub, sender);
    }

    /** Raises "complete" for the sub waiting on rsub, once the current code has run. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.resumeWaiter("complete", rsub, new Object[] {value});
            }
        });
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resume(rsub, ba, null);
            }
        }, milliseconds);
    }

    /** Runs a sub of a module now: an activity's class (static subs) or a class instance. */
    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterTypes().length == 0)
                return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : component);
        }
        return null;
    }

    /** Runs a sub of a module later, once that activity is showing again (within 5 s). */
    public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
        // The sub runs once the activity class has a mostCurrent and an unpaused processBA,
        // retried every 20 ms up to 250 times (about 5 s) and then dropped without starting the
        // activity; B4A's CallSubDelayed starts the target activity or brings it to the front
        // instead.
        BA.handler.post(new Runnable() {
            int waits = 250;

            public void run() {
                try {
                    if (component instanceof Class && !isRunning((Class<?>) component)) {
                        if (waits-- > 0)
                            BA.handler.postDelayed(this, 20);
                        return;
                    }
                    CallSubNew(ba, component, sub);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    private static boolean isRunning(Class<?> activity) throws Exception {
        Field current = activity.getField("mostCurrent");
        Field processBA = activity.getField("processBA");
        return current.get(null) != null && processBA.get(null) != null
                && !((BA) processBA.get(null)).isActivityPaused();
    }
}
