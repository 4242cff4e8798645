/*
 * Checks that main shows its menu, that the seller button's width is scaled to the layout size,
 * and that pressing the button starts menuvendedor.
 */
package ixbevel.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest extends AppTest {
    @Test
    public void startShowsTheMenuScaledAndOpensTheSellerList() throws Exception {
        main m = start(main.class);
        describe(m);
        screenshot(m, "main");
        assertEquals("Vendedores", m._btvendedores.getText());
        // frm_main places the button 280 dip wide; LS_frm_main scales it at rate 0.3 for this screen
        float density = m.getResources().getDisplayMetrics().density;
        int width = m.layout.getWidth(), height = m.layout.getHeight();
        // At a width plus height of 750 dip the scale is exactly 1, which the next check rules
        // out. At 1000 dip it is 1 + 0.3 × (1000 / 750 − 1) = 1.1.
        double scale = 1 + 0.3 * ((width + height) / (density * 750) - 1);
        assertNotEquals(1.0, scale, 0.001);
        // The dip width is truncated to pixels first and the scaled result again. For example, at
        // density 1.5 the 420 px width at scale 1.1 becomes 462.
        assertEquals((int) ((int) (280 * density) * scale), m._btvendedores.getWidth());
        m._btvendedores.getObject().performClick();
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(menuvendedor.class.getName(), next.getComponent().getClassName());
    }
}
