/*
 * Helpers shared by SellerListTest and SignatureTest. They insert sellers and pending tasks into
 * starter._vsql with bound parameters, read back a task's state and a saved image, read the two
 * text lines of a list row, and replay long taps and finger strokes on the seller screens.
 */
package ixbevel.agenda;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ListViewWrapper;

/** Sellers and tasks written into the app's database, and the touches of the sellers' screens. */
abstract class SellerData extends AppTest {
    static void seller(int id, String nome) {
        starter._vsql.ExecNonQuery2("INSERT INTO vendedor (id, nome) VALUES (?, ?)", Common.ArrayToList(new Object[] {id, nome}));
    }

    /** A pending task of the seller for client "Cliente <id>", dated the given days from today. */
    static void task(int id, int primaria, int seller, int assunto, int days, String start) {
        // The offset is passed as "<days> day" to SQLite's date('now', ?), so -3 gives three days
        // ago and 0 gives today. The end time is always 18:00, and the client is "Cliente <id>".
        starter._vsql.ExecNonQuery2("INSERT INTO agenda_tarefa (id, idPrimaria, assunto, vendedor, data, horario_inicial,"
                + " horario_final, status, clientes) VALUES (?, ?, ?, ?, date('now', ?), ?, '18:00', 'Pendente', ?)",
                Common.ArrayToList(new Object[] {id, primaria, assunto, seller, days + " day", start, "Cliente " + id}));
    }

    static String status(int task) {
        // The status and the alterado flag are joined into one string, as in "FinalizadoS" or
        // "PendenteN".
        return starter._vsql.ExecQuerySingleResult2("SELECT status || alterado FROM agenda_tarefa WHERE id = ?",
                new String[] {String.valueOf(task)});
    }

    static android.graphics.Bitmap image(String path) throws java.io.IOException {
        // The path is taken relative to the app's internal folder, for example
        // "assinaturas/10.png".
        byte[] b = java.nio.file.Files.readAllBytes(new java.io.File(Common.File.getDirInternal(), path).toPath());
        return android.graphics.BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /** The two lines the list shows for the row. */
    static CharSequence[] row(ListViewWrapper lv, int i) {
        ListView v = lv.getObject();
        // getView with a null convertView builds a fresh row, whose children 0 and 1 hold the two
        // lines.
        ViewGroup r = (ViewGroup) v.getAdapter().getView(i, null, v);
        return new CharSequence[] {((TextView) r.getChildAt(0)).getText(), ((TextView) r.getChildAt(1)).getText()};
    }

    static void longTap(ListViewWrapper lv, int i) {
        // The long-click listener is called directly, with the position also passed as the id.
        lv.getObject().getOnItemLongClickListener().onItemLongClick(lv.getObject(), null, i, i);
        idle();
    }

    /** A zigzag drawn with the finger. */
    static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at (40, 60) and makes 12 moves 20 ms apart, each 15 px further
        // right. y alternates between 120 on odd steps and 60 on even ones, and the finger lifts
        // at (220, 60) at 300 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 60, 0));
        for (int k = 1; k <= 12; k++)
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, 40 + 15 * k, 60 + 60 * (k % 2), 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 220, 60, 0));
        idle();
    }
}
