// Stand-in for the generator runtime's ActivityWrapper: the activity's root layout, and the loader
// of designer layouts kept in the assets as plain text, one view a line:
//   <type> <name> <left> <top> <width> <height> <text size> <text>
// in dip for a standard 320 x 480 screen; <type> names the wrapper (Label, Button, ...).
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveViewAt(int index) {
        getObject().removeViewAt(index);
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** Creates the layout's views, binds each to the module field of its name, then runs its script. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void LoadLayout(String layout, BA ba) throws Exception {
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views =
                new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        // In this stub, layouts are read from the assets as lines of plain text, one view per
        // line. The library's designer layouts are binary files instead.
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                ba.context.getAssets().open(layout.toLowerCase(BA.cul)), "UTF-8"));
        try {
            for (String line; (line = reader.readLine()) != null;) {
                String[] f = line.trim().split("\\s+", 8);
                if (f.length < 7)
                    continue;
                String name = f[1].toLowerCase(BA.cul);
                Field field = null;
                try {
                    field = ba.activity.getClass().getField("_" + name);
                } catch (NoSuchFieldException e) {
                    // a view that no code reads has no field
                }
                ViewWrapper vw = (ViewWrapper) (field != null ? field.getType()
                        : Class.forName("anywheresoftware.b4a.objects." + f[0] + "Wrapper")).newInstance();
                vw.Initialize(ba, f[1]);
                if (vw instanceof TextViewWrapper) {
                    ((TextViewWrapper) vw).setTextSize(Float.parseFloat(f[6]));
                    ((TextViewWrapper) vw).setText(f.length > 7 ? f[7] : "");
                }
                AddView((View) vw.getObject(), Common.DipToCurrent(Integer.parseInt(f[2])),
                        Common.DipToCurrent(Integer.parseInt(f[3])), Common.DipToCurrent(Integer.parseInt(f[4])),
                        Common.DipToCurrent(Integer.parseInt(f[5])));
                if (field != null)
                    field.set(java.lang.reflect.Modifier.isStatic(field.getModifiers()) ? null : ba.activity, vw);
                LayoutBuilder.ViewWrapperAndAnchor va = new LayoutBuilder.ViewWrapperAndAnchor();
                va.vw = vw;
                views.put(name, va);
            }
        } finally {
            reader.close();
        }
        LayoutValues lv = new LayoutValues();
        lv.Width = getObject().getWidth();
        lv.Height = getObject().getHeight();
        lv.Scale = Common.Density;
        LayoutBuilder.setLayoutValues(lv);
        Class.forName(ba.className.substring(0, ba.className.lastIndexOf('.')) + ".designerscripts.LS_" + layout)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class,
                        java.util.Map.class, int.class, int.class, float.class)
                .invoke(null, ba, getObject(), lv, new java.util.HashMap<String, Object>(), views, 0, 0, lv.Scale);
    }
}
