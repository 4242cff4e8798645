package ixbevel.agenda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.BA;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/** Starts the app's modules as Android would, on a fresh process state for each test. */
public abstract class AppTest {
    /**
     * Activities whose static processBA, mostCurrent and isFirst would carry over between tests in
     * one JVM.
     */
    static final Class<?>[] MODULES = {main.class, menuvendedor.class, consultaagendadia.class,
            digitacaoformulario.class, utilscomunicacao.class, utilsconfiguracao.class, consultapadroes.class,
            consultadiretrizes.class};

    /** Forgets what a former test's process left in the modules' static fields. */
    @org.junit.Before
    public void resetProcess() throws Exception {
        // With processBA null, each onCreate builds a new BA as in a new process. isFirst true
        // makes activity_create see a first run.
        for (Class<?> m : MODULES) {
            set(m, "processBA", null);
            set(m, "mostCurrent", null);
            set(m, "isFirst", true);
        }
        set(main.class, "processGlobalsRun", false);
    }

    static void set(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        // Some of these fields are not public.
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Creates, shows and lays out the activity, then runs what its start posted. */
    static <T extends Activity> T start(Class<T> cls) {
        // setup runs create, start and resume. idle then runs the WaitForLayout posts that create
        // the views.
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        idle();
        return c.get();
    }

    /** Starts the activity that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        android.content.Intent i = shadowOf(from).getNextStartedActivity();
        T a = Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        idle();
        return a;
    }

    static void idle() {
        // 100 ms of looper time covers the 5 ms layout polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the main looper until the condition holds (work done on other threads comes back). */
    static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each 100 ms of looper time plus 25 ms of real sleep, about 5 s of
        // real time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
    }

    /** Prints the title and the texts of the visible views, as the screen shows them. */
    static void describe(Activity a) {
        System.out.println("== " + a.getTitle());
        print(a.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View v) {
        // Hidden views and all their children are skipped, and so are empty texts.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0)
            System.out.println("  " + ((android.widget.TextView) v).getText());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                print(((android.view.ViewGroup) v).getChildAt(i));
    }

    /** Writes what the activity's window shows to target/screens/<name>.png. */
    static void screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // The window must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new java.io.File("target/screens").mkdirs();
        FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png");
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
