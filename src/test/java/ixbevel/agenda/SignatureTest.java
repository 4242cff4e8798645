/*
 * Tests the signature panel on a day agenda holding a single task. The cases are clearing before
 * saving, a save whose folder cannot be created, and the pad's JPEG export. openPad seeds task 30
 * for seller 3, dated today, opens the agenda with that seller as the filter and long-taps the row
 * to open the panel.
 */
package ixbevel.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest extends SellerData {
    /** The day agenda of a seller with one task, its signature panel open. */
    static consultaagendadia openPad() throws Exception {
        start(main.class);
        task(30, 30, 3, 5, 0, "09:00");
        starter._vfiltrocliente = "3";
        consultaagendadia agenda = start(consultaagendadia.class);
        longTap(agenda._lv, 0);
        return agenda;
    }

    @Test
    public void aClearedPadSavesNoImageAndAFailedSaveLeavesTheTaskPending() throws Exception {
        consultaagendadia agenda = openPad();
        stroke(agenda._vassinatura._vsignpad.getObject());
        // Clearing resets _assinou, so the save writes no folder at all, yet it still marks the
        // task FinalizadoS.
        agenda._vassinatura._vbtlimpar.getObject().performClick();
        assertFalse(agenda._vassinatura._assinou);
        agenda._vassinatura._vbtsalvar.getObject().performClick();
        File folder = new File(Common.File.getDirInternal(), "assinaturas");
        assertFalse(folder.exists());
        assertEquals("FinalizadoS", status(30));

        // A plain file named assinaturas blocks the folder. The next signed save reports an error,
        // leaves the row as PendenteN and keeps the panel open.
        assertTrue(folder.createNewFile());
        longTap(agenda._lv, 0);
        stroke(agenda._vassinatura._vsignpad.getObject());
        agenda._vassinatura._vbtsalvar.getObject().performClick();
        assertEquals("PendenteN", status(30));
        assertEquals("Ocorreu um erro ao inserir a assinatura", ShadowToast.getTextOfLatestToast());
        assertTrue(agenda._vassinatura._xpanel.getVisible());
    }

    @Test
    public void theSignatureSavedAsJpegIsWhereItWasTransparent() throws Exception {
        de.torviro.SignPad pad = openPad()._vassinatura._vsignpad;
        stroke(pad.getObject());
        Bitmap signature = pad.getTransparentSignatureBitmap();
        pad.saveBitmapToJPG(signature, Common.File.getDirInternal() + "/s.jpg");
        Bitmap jpg = image("s.jpg");
        assertEquals(signature.getWidth(), jpg.getWidth());
        assertEquals(signature.getHeight(), jpg.getHeight());
        // The transparent corner of the signature becomes white in the JPEG.
        assertEquals(0, Color.alpha(signature.getPixel(0, 0)));
        assertEquals(Color.WHITE, jpg.getPixel(0, 0));
        int x = 0, y = 0;
        // The scan runs row by row from (0, 0) to the first fully opaque pixel, which is ink. The
        // JPEG must be dark there, with red below 100.
        while (Color.alpha(signature.getPixel(x, y)) < 255)
            if (++x == signature.getWidth()) {
                x = 0;
                y++;
            }
        assertTrue(Color.red(jpg.getPixel(x, y)) < 100);
    }
}
