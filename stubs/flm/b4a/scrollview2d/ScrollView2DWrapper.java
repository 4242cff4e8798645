// Stand-in for the ScrollView2D library: a scroll view over an inner panel of the given size.
package flm.b4a.scrollview2d;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ScrollView2DWrapper extends ViewWrapper<ScrollView> {
    private final PanelWrapper panel = new PanelWrapper();

    public void Initialize(BA ba, int width, int height, String eventName) {
        // A plain ScrollView scrolls only vertically, unlike ScrollView2D, which scrolls in both
        // directions.
        ScrollView sv = new ScrollView(ba.context);
        BALayout holder = new BALayout(ba.context);
        sv.addView(holder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        BALayout inner = new BALayout(ba.context);
        holder.addView(inner, new BALayout.LayoutParams(0, 0, width, height));
        panel.setObject(inner);
        setObject(sv);
    }

    public PanelWrapper getPanel() {
        return panel;
    }
}
