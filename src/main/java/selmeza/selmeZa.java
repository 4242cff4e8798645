/*
 * Wraps a toggle switch view as a B4A custom view, added in code with Initialize and AddToParent
 * or from the designer by replacing a placeholder panel. Initialize stores the lower-cased event
 * name and BA, creates the switch and attaches a listener that reports each checked-state change
 * to B4A. The checked-state, toggle and color setter methods forward straight to the switch.
 * Position and size accessors read and write the BALayout parameters given in AddToParent and ask
 * the parent to lay out again.
 */
package selmeza;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import vn.luongvo.widget.iosswitchview.SwitchView;

@BA.Author(value = "Github: Alex Example, Wrapped by: Sam Sample")
@BA.ShortName(value = "SwitchView")
@BA.Version(value = 1.00f)
public class selmeZa extends ViewWrapper<SwitchView> implements Common.DesignerCustomView {
    private BA ba;
    private String eventName;
    /**
     * Same object passed to setObject, kept with its concrete type so the forwarding methods need
     * no cast.
     */
    private SwitchView cv;
    private int stateOffRightColor = 0XFF00FFFF;
    private int stateOnLeftColor = 0XFFFF0000;
    private int disableBorderColor =0XFFFF0000;
    private int bigCircleInnerColor = 0XFFFFFF00;
    private int shadowColor =0XFFFF0000;
    private int bigCircleOutlineOnColor = 0XFFFF0000;
    private int bigCircleOutlineOffColor = 0XFFFF0000;


    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }

    public void _initialize(BA ba, Object tag, String eventName) {
        // Lower-cased so the raised name matches B4A's sub lookup, e.g. "Sw1" gives
        // "sw1_switch_changed".
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        this.setObject(cv = new SwitchView(ba.context, null));  //create object for the custom control
        // Runs after cv is assigned, since the listener is attached to cv.
        addListener();
    }

    public boolean isChecked() {
        return cv.isChecked();
    }

    public void setChecked(boolean isChecked) {
        cv.setChecked(isChecked);
    }

    public void toggle(boolean animate) {
        cv.toggle(animate);
    }

    private void addListener() {
        cv.setOnCheckedChangeListener(new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView view, boolean isChecked) {
                // The event is raised only if a handler sub exists, with the new checked state as
                // its one argument.
                if (ba.subExists(eventName + "_switch_changed"))
                    ba.raiseEvent2(ba, false, eventName + "_switch_changed", true, isChecked);
            }
        });
    }

    public void setStateOffRightColor(int color) {
        cv.setStateOffRightColor(color);
    }

    public void setStateOnLeftColor(int color) {
        cv.setStateOnLeftColor(color);
    }

    public void setDisableBorderColor(int color) {
        cv.setDisableBorderColor(color);
    }

    public void setBigCircleInnerColor(int color) {
        cv.setBigCircleInnerColor(color);
    }

    public void setShadowColor(int color) {
        cv.setShadowColor(color);
    }

    public void setBigCircleOutlineOnColor(int color) {
        cv.setBigCircleOutlineOnColor(color);
    }

    public void setBigCircleOutlineOffColor(int color) {
        cv.setBigCircleOutlineOffColor(color);
    }

    public void AddToParent(ViewGroup parent, int Left, int Top, int Width, int Height) {
        // These BALayout parameters are what every position and size accessor below casts and
        // edits.
        parent.addView(cv, new BALayout.LayoutParams(Left, Top, Width, Height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        final ViewGroup parent = (ViewGroup) base.getObject().getParent();
        // Geometry is taken from the placeholder before it is removed on the next line.
        AddToParent(parent, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    @Override
    public void setLeft(int left) {
        // Needs the view to be in a parent via AddToParent; otherwise the parameters or parent are
        // missing.
        BALayout.LayoutParams param = (BALayout.LayoutParams) cv.getLayoutParams();
        param.left = left;
        // Editing the parameters alone does not move the view, so the parent re-runs layout.
        cv.getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        BALayout.LayoutParams param = (BALayout.LayoutParams) cv.getLayoutParams();
        // Reads the stored parameter, not the measured position, so it reflects the last setLeft
        // even before layout runs.
        return param.left;
    }

    @Override
    public void setTop(int top) {
        BALayout.LayoutParams param = (BALayout.LayoutParams) cv.getLayoutParams();
        param.top = top;
        cv.getParent().requestLayout();
    }

    @Override
    public int getTop() {
        BALayout.LayoutParams param = (BALayout.LayoutParams) cv.getLayoutParams();
        return param.top;
    }

    @Override
    public void setWidth(int width) {
        BALayout.LayoutParams param = (BALayout.LayoutParams) cv.getLayoutParams();
        // After setWidth(200), getWidth returns 200 from the parameters immediately, before any
        // layout pass.
        param.width = width;
        cv.getParent().requestLayout();
    }

    @Override
    public int getWidth() {
        BALayout.LayoutParams param = (BALayout.LayoutParams) cv.getLayoutParams();
        return param.width;
    }

    @Override
    public void setHeight(int height) {
        BALayout.LayoutParams param = (BALayout.LayoutParams) cv.getLayoutParams();
        // Same pattern as setWidth, with the parent relayout applying the new height.
        param.height = height;
        cv.getParent().requestLayout();
    }

    @Override
    public int getHeight() {
        BALayout.LayoutParams param = (BALayout.LayoutParams) cv.getLayoutParams();
        // Returns the stored height, which may differ from the drawn height until layout
        // completes.
        return param.height;
    }
}
