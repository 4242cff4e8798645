// Stand-in for the generator runtime's LayoutBuilder: the designer script's automatic scaling.
// Each view's bounds and text size grow with the screen against a standard phone screen
// (320 x 430 dip of content), damped by the rate: scale = 1 + rate * (screen / standard - 1).
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
    private static double rate = 0.3;
    private static LayoutValues layoutValues;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
    }

    public static void setLayoutValues(LayoutValues lv) {
        layoutValues = lv;
    }

    public static void setScaleRate(double scaleRate) {
        rate = scaleRate;
    }

    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        LayoutValues lv = layoutValues;
        double scale = 1 + rate * ((lv.Width + lv.Height) / (lv.Scale * (320 + 430)) - 1);
        for (ViewWrapperAndAnchor va : views.values()) {
            ViewWrapper<?> v = va.vw;
            v.setLeft((int) (v.getLeft() * scale));
            v.setTop((int) (v.getTop() * scale));
            v.setWidth((int) (v.getWidth() * scale));
            v.setHeight((int) (v.getHeight() * scale));
            if (v.getObject() instanceof TextView) {
                TextView t = (TextView) v.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
            }
        }
    }
}
