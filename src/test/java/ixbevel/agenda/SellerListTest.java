/*
 * Tests the seller list (menuvendedor) and the path from it into a seller's day agenda and
 * signature panel. Sellers and tasks come from the SellerData helpers, and rows are read through
 * the list adapters. Each row's second line carries the letters V, A and T, whose background
 * colours badge reads from the text spans. The long test follows main, the seller list, the day
 * agenda and a signature save, checking the database, the written PNG and the refreshed row. The
 * short test covers the empty list and the legend dialog.
 */
package ixbevel.agenda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellerListTest extends SellerData {
    static final int GREEN = Common.Colors.ARGB(255, 23, 133, 11), RED = Common.Colors.ARGB(255, 219, 0, 0),
            GRAY = Common.Colors.LightGray;

    /** The colour behind the badge letter in a row's second line. */
    static int badge(CharSequence line, char letter) {
        // The line must be a Spanned that contains the letter. The span taken is the last one
        // returned over that letter's position.
        int i = line.toString().indexOf(letter);
        BackgroundColorSpan[] s = ((Spanned) line).getSpans(i, i + 1, BackgroundColorSpan.class);
        return s[s.length - 1].getBackgroundColor();
    }

    static int[] badges(CharSequence line) {
        return new int[] {badge(line, 'V'), badge(line, 'A'), badge(line, 'T')};
    }

    /** A supervisor's run from the menu to a seller's signed task; writes the screens to target/screens. */
    @Test
    public void fromMainASellersTaskIsSigned() throws Exception {
        main m = start(main.class);
        seller(1, "Joao");
        seller(2, "Maria");
        // Seller 1 gets task 14 at +5 days with subject 999, task 10 at −3 days and task 11 at +2
        // days. Seller 2 gets task 12 at −40 days and task 13, dated today, whose idPrimaria 99
        // differs from its id.
        task(14, 14, 1, 999, 5, "08:00");
        task(10, 10, 1, 5, -3, "09:00");
        task(11, 11, 1, 5, 2, "08:00");
        task(12, 12, 2, 5, -40, "08:00");
        task(13, 99, 2, 5, 0, "08:00");
        m._btvendedores.getObject().performClick();
        menuvendedor sellers = next(m);
        describe(sellers);
        screenshot(sellers, "sellers");
        // The progress dialog "Carregando Vendedores" has already been dismissed by the time the
        // list is filled.
        ShadowProgressDialog progress = shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog());
        assertEquals("Carregando Vendedores", progress.getMessage().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, sellers._lv.getObject().getCount());
        assertEquals("1-Joao", row(sellers._lv, 0)[0].toString());
        // Seller 1's tasks give three green badges, and seller 2's give red, gray, gray.
        assertArrayEquals(new int[] {GREEN, GREEN, GREEN}, badges(row(sellers._lv, 0)[1]));
        assertEquals("2-Maria", row(sellers._lv, 1)[0].toString());
        assertArrayEquals(new int[] {RED, GRAY, GRAY}, badges(row(sellers._lv, 1)[1]));

        shadowOf(sellers._lv.getObject()).performItemClick(0);
        // Tapping a seller stores its id in the filter that the agenda reads.
        assertEquals("1", starter._vfiltrocliente);
        consultaagendadia agenda = next(sellers);
        describe(agenda);
        screenshot(agenda, "agenda");
        assertEquals(3, agenda._lv.getObject().getCount());
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++)
            ids[i] = (String) agenda._lv.getObject().getAdapter().getItem(i);
        // The adapter items are task id strings, ordered by date: 10 at −3 days, then 11 at +2 and
        // 14 at +5. Seller 2's tasks are left out.
        assertArrayEquals(new String[] {"10", "11", "14"}, ids);
        assertTrue(row(agenda._lv, 0)[0].toString().endsWith("  09:00 - 18:00"));
        assertEquals("Cliente 10 | Pendente", row(agenda._lv, 0)[1].toString());

        longTap(agenda._lv, 0);
        xassinatura sign = agenda._vassinatura;
        assertTrue(sign._xpanel.getVisible());
        stroke(sign._vsignpad.getObject());
        assertTrue(sign._assinou);
        screenshot(agenda, "signature");
        // Coordinates set here are saved as "latitude,longitude" in coordenadas.
        starter._vlatitudeatual = -23.5;
        starter._vlongitudeatual = -46.25;
        sign._vbtsalvar.getObject().performClick();
        idle();
        Bitmap png = image("assinaturas/10.png");
        assertEquals(sign._vsignpad.getObject().getWidth(), png.getWidth());
        assertEquals(sign._vsignpad.getObject().getHeight(), png.getHeight());
        // One pixel in four is sampled, taking every second column and row. More than 50 with
        // non-zero alpha shows that the stroke reached the file.
        int ink = 0;
        for (int x = 0; x < png.getWidth(); x += 2)
            for (int y = 0; y < png.getHeight(); y += 2)
                ink += png.getPixel(x, y) >>> 24 > 0 ? 1 : 0;
        assertTrue(ink > 50);
        // The save marks the task Finalizado and sets alterado to S.
        assertEquals("FinalizadoS", status(10));
        assertEquals("-23.5,-46.25", starter._vsql.ExecQuerySingleResult("SELECT coordenadas FROM agenda_tarefa WHERE id = 10"));
        assertEquals("Assinatura Salva", ShadowToast.getTextOfLatestToast());
        assertFalse(sign._xpanel.getVisible());
        assertEquals("Cliente 10 | Finalizado", row(agenda._lv, 0)[1].toString());
        screenshot(agenda, "agenda-signed");
    }

    @Test
    public void noSellersGiveAnEmptyListAndTheLegendStillOpens() throws Exception {
        menuvendedor sellers = start(menuvendedor.class);
        assertEquals(0, sellers._lv.getObject().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        sellers._vbotaofiltro.getObject().performClick();
        idle();
        AlertDialog legend = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(legend.isShowing());
        assertEquals("Legenda", shadowOf(legend).getTitle().toString());
    }
}
