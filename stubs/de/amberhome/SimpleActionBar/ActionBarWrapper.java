// Stand-in for the SimpleActionBar library: a bar with a home action on the left, a title and
// actions on the right; a tap on an action raises "<event>_itemclicked" with the action's id.
package de.amberhome.SimpleActionBar;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ActionBarWrapper extends ViewWrapper<LinearLayout> {
    private BA ba;
    private String eventName;
    private TextView title;
    private int actionWidth;

    @Override
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        LinearLayout bar = new LinearLayout(ba.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(ba.context);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        title.setGravity(Gravity.CENTER_VERTICAL);
        actionWidth = (int) (48 * ba.context.getResources().getDisplayMetrics().density);
        setObject(bar);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setActionWidth(int width) {
        actionWidth = width;
    }

    public void AddHomeAction(int id, Drawable icon) {
        getObject().addView(action(id, icon), 0, new LinearLayout.LayoutParams(actionWidth,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void AddAction(int id, Drawable icon) {
        getObject().addView(action(id, icon), new LinearLayout.LayoutParams(actionWidth,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private ImageView action(final int id, Drawable icon) {
        ImageView v = new ImageView(ba.context);
        v.setImageDrawable(icon);
        v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        v.setId(id);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ba.raiseEvent(getObject(), eventName + "_itemclicked", id);
            }
        });
        return v;
    }
}
