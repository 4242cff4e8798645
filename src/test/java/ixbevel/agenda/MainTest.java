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
        screenshot(m, "main");
        assertEquals("Vendedores", m._btvendedores.getText());
        assertNotEquals(m._btvendedores.getWidth(), 280);
        m._btvendedores.getObject().performClick();
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(menuvendedor.class.getName(), next.getComponent().getClassName());
    }
}
