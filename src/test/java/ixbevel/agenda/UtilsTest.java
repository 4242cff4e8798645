/*
 * Robolectric tests that start the app's main activity and check the utils module through its
 * underscore-prefixed static methods, each given main's process BA as its first argument. They
 * cover date conversion and day counts, a number format that moves its decimal point as digits are
 * typed, parameters kept in the PARAMETRO table, string cutting helpers, the check of the last
 * sync date in configuracoes, and device and view helpers. The parameter and sync tests read and
 * write the app's database through starter._vsql, so they depend on startApp having run first.
 */
package ixbevel.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes drawing on a bitmap really set its pixels, which the last test reads
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest extends AppTest {
    BA ba;

    @Before
    public void startApp() {
        start(main.class);
        // processBA is read only after start(main.class) has run, so each test uses the process BA
        // of the activity it just started.
        ba = main.processBA;
    }

    @Test
    public void convertsDatesAndCountsDays() throws Exception {
        // A text that the source pattern cannot parse gives an empty string instead of an
        // exception, as the next assertion shows.
        assertEquals("2023-12-25", utils._convertdate(ba, "25/12/2023", "dd/MM/yyyy", "yyyy-MM-dd"));
        assertEquals("", utils._convertdate(ba, "amanhã", "dd/MM/yyyy", "yyyy-MM-dd"));
        // convertdate must leave the global date format at its default MM/dd/yyyy, which _datenod
        // then parses with: 10/05/2024 is October 5 and 10/01/2024 is October 1, giving 4, and
        // December 1 2023 minus January 1 2024 gives -31, so the result is the first date minus
        // the second in days.
        assertEquals("MM/dd/yyyy", Common.DateTime.getDateFormat());
        assertEquals(4, utils._datenod(ba, "10/05/2024", "10/01/2024"));
        assertEquals(-31, utils._datenod(ba, "12/01/2023", "01/01/2024"));
    }

    @Test
    public void formatsANumberAsItIsTyped() throws Exception {
        // Each new text differs from the previous one by one typed or deleted digit, and the
        // result moves the decimal point so two decimals remain: 0.00 with a 1 typed gives 0.01,
        // 1.23 with a 4 typed gives 12.34, and deleting the last digit of 12.34 gives 1.23.
        assertEquals("0.01", utils._formata_numero(ba, "0.00", "0.001", 10));
        assertEquals("0.12", utils._formata_numero(ba, "0.01", "0.012", 10));
        assertEquals("1.23", utils._formata_numero(ba, "0.12", "0.123", 10));
        assertEquals("12.34", utils._formata_numero(ba, "1.23", "1.234", 10));
        assertEquals("1.23", utils._formata_numero(ba, "12.34", "12.3", 10));
        assertEquals("0.01", utils._formata_numero(ba, "0.12", "0.1", 10));
    }

    @Test
    public void keepsParametersByTrimmedUpperCaseKey() throws Exception {
        // An unknown key gives an empty string, and keys are trimmed and upper-cased before use,
        // so " tema ", "TEMA", "Tema" and " tema" are one key: the second set overwrites the first
        // and PARAMETRO keeps a single row.
        assertEquals("", utils._get_parametro(ba, "tema"));
        utils._set_parametro(ba, " tema ", "azul");
        assertEquals("azul", utils._get_parametro(ba, "TEMA"));
        utils._set_parametro(ba, "Tema", "verde");
        assertEquals("verde", utils._get_parametro(ba, " tema"));
        assertEquals("1", starter._vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM PARAMETRO"));
    }

    @Test
    public void parsesIdsAndCutsStrings() throws Exception {
        // getid returns the leading number of the text, with or without a " - " suffix.
        assertEquals(12, utils._getid(ba, "12 - Item"));
        assertEquals(7, utils._getid(ba, "7"));
        // mid takes the given count of characters from a 0-based start; the tests also pin that
        // "ab" is returned whole from start 0, while start 5 of "abcdef" gives an empty string.
        assertEquals("bcd", utils._mid(ba, "abcdef", 1, 3));
        assertEquals("ab", utils._mid(ba, "ab", 0, 3));
        assertEquals("", utils._mid(ba, "abcdef", 5, 3));
        // padl trims before padding with zeros to the width, so " 42" becomes 00042, and a text
        // already longer than the width is kept whole; right returns the whole text when it is
        // shorter than the count.
        assertEquals("00042", utils._padl(ba, " 42", 5));
        assertEquals("123456", utils._padl(ba, "123456", 5));
        assertEquals("ef", utils._right(ba, "abcdef", 2));
        assertEquals("ab", utils._right(ba, "ab", 5));
    }

    @Test
    public void dataIsValidUntilTheDayAfterTheLastSync() throws Exception {
        // ULTIMA_DATA set to now counts as a valid connection, while the same value one
        // TicksPerDay earlier no longer does.
        starter._vsql.ExecNonQuery2("UPDATE configuracoes SET ULTIMA_DATA = ?",
                Common.ArrayToList(new Object[] {Common.DateTime.getNow()}));
        assertTrue(utils._valida_conexao(ba));
        starter._vsql.ExecNonQuery2("UPDATE configuracoes SET ULTIMA_DATA = ?",
                Common.ArrayToList(new Object[] {Common.DateTime.getNow() - Common.DateTime.TicksPerDay}));
        assertFalse(utils._valida_conexao(ba));
    }

    @Test
    public void readsTheDeviceAndSetsUpViews() throws Exception {
        // The Robolectric device starts with an active network; clearing the active NetworkInfo of
        // the shadow ConnectivityManager makes checkconnection return false.
        assertTrue(utils._checkconnection(ba));
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) ba.context
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(utils._checkconnection(ba));
        // get_tipoaparelho is expected to give the screen diagonal in inches: pixels divided by
        // density give dp, and 160 dp make one inch.
        android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        assertEquals(Math.hypot(dm.widthPixels / dm.density / 160, dm.heightPixels / dm.density / 160),
                utils._get_tipoaparelho(ba), 0.001);
        // A policy that kills the process on any violation is set first, so the check can see
        // disablestrictmode replace it with a permit-all policy; policies are compared through
        // their toString.
        android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder().detectAll()
                .penaltyDeath().build());
        utils._disablestrictmode(ba);
        assertEquals(new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build().toString(),
                android.os.StrictMode.getThreadPolicy().toString());
        // With these arguments inicializar is expected to align the text right and centre it
        // vertically, accept decimal numbers and disable the field.
        anywheresoftware.b4a.objects.EditTextWrapper t = new anywheresoftware.b4a.objects.EditTextWrapper();
        t.Initialize(main.mostCurrent.activityBA, "");
        utils._inicializar(ba, t, 14, "RC", "D", Common.Colors.White, false);
        assertEquals(Common.Gravity.CENTER_VERTICAL | Common.Gravity.RIGHT, t.getObject().getGravity());
        assertEquals(t.INPUT_TYPE_DECIMAL_NUMBERS, t.getObject().getInputType());
        assertFalse(t.getObject().isEnabled());
        // The view gets a 100 by 40 pixel size in the activity before drawborder2 runs; the bitmap
        // behind it is then expected to be red at its top edge (50, 0) and white at (50, 20) in
        // the middle.
        main.mostCurrent._activity.AddView(t.getObject(), 0, 0, 100, 40);
        utils._drawborder2(ba, (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper
                .ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), t.getObject()), Common.Colors.Red, 2);
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) t.getObject().getBackground()).getBitmap();
        assertEquals(Common.Colors.Red, b.getPixel(50, 0));
        assertEquals(Common.Colors.White, b.getPixel(50, 20));
    }
}
