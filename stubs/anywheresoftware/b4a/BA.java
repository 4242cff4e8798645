// Stand-in for the code generator's runtime library class anywheresoftware.b4a.BA (not served by
// any registry): events by sub name, resumable subs, conversions. Written from the app's callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Resumable subs waiting for an event, in the order they started waiting. */
    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    public final Context context;
    public final Activity activity;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final BALayout vg;
    public final String className;
    public HashMap<String, Method> htSubs;
    private final Object eventsTarget;
    private boolean activityPaused;
    private Exception lastException;
    private IOnActivityResult pendingResult;

    /** An activity's process BA (processBA null) or its activity BA. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        if (context != null)
            applicationContext = context.getApplicationContext();
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.className = className;
        this.eventsTarget = null;
    }

    /** The BA of a class instance: its events run the instance's subs. */
    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.activity = ba.activity;
        this.vg = ba.vg;
        this.processBA = null;
        this.sharedProcessBA = new SharedProcessBA();
        this.className = className;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }

    private BA subsOwner() {
        return processBA != null ? processBA : this;
    }

    /** Maps each method "_name" of the module to the sub "name". */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> subs = subsOwner().htSubs;
        return subs != null && subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * This stub runs the sub at once, while B4A's raiseEventFromUI posts the event to the message
     * queue so it runs after the current code.
     */
    public Object raiseEventFromUI(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId,
            final String event, final boolean throwErrorIfMissedEvent, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissedEvent, params);
            }
        });
        return null;
    }

    /** Resumes the sub that waits for this event, or else runs the sub of that name. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event,
            boolean throwErrorIfMissedEvent, Object... params) {
        event = event.toLowerCase(cul);
        if (resumeWaiter(event, sender, params))
            return null;
        // allowDuringPause is ignored here, so subs run even while the activity is paused; B4A
        // skips such events unless allowDuringPause is true.
        BA owner = subsOwner();
        Method m = owner.htSubs == null ? null : owner.htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissedEvent)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : owner.eventsTarget,
                    params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    private static class Waiter {
        String event;
        BA ba;
        ResumableSub rsub;
        Object sender;
    }

    public static void addWaiter(String event, BA ba, ResumableSub rsub, Object sender) {
        Waiter w = new Waiter();
        w.event = event.toLowerCase(cul);
        w.ba = ba;
        w.rsub = rsub;
        w.sender = sender instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) sender).getObjectOrNull() : sender;
        waiters.add(w);
    }

    /** Resumes the first sub waiting for this event from this sender (or from any sender). */
    public static boolean resumeWaiter(String event, Object sender, Object[] params) {
        Object s = sender instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) sender).getObjectOrNull() : sender;
        for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
            Waiter w = it.next();
            if (w.event.equals(event) && (w.sender == null || w.sender == s)) {
                it.remove();
                resume(w.rsub, w.ba, params);
                return true;
            }
        }
        return false;
    }

    public static void resume(ResumableSub rsub, BA ba, Object[] params) {
        try {
            rsub.resume(ba, params);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
    }

    public boolean isActivityPaused() {
        return activityPaused;
    }

    /** Starts an activity for a result that comes back through onActivityResult. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        BA activityBA = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        pendingResult = callback;
        activityBA.activity.startActivityForResult(intent, 1);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult callback = pendingResult;
        pendingResult = null;
        if (callback != null)
            callback.ResultArrived(resultCode, data);
    }

    public void setLastException(Exception e) {
        subsOwner().lastException = e;
        Log.w("B4A", String.valueOf(e));
    }

    public Exception getLastException() {
        return subsOwner().lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    /** Whole numbers without ".0", as the app builds SQL with them. */
    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue()
                    : String.valueOf(test).equals(String.valueOf(values[i])))
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }
}
