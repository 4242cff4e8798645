// Stand-in for the generator runtime's ListViewWrapper: a ListView of two-line rows, each with a
// value; raises "<event>_itemclick" / "<event>_itemlongclick" (position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final TwoLinesLayout twoLines = new TwoLinesLayout();
    private final ArrayList<Object[]> items = new ArrayList<Object[]>();

    public static class TwoLinesLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        private int itemHeight;

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    @Override
    protected ListView createView(Context context) {
        return new ListView(context);
    }

    @Override
    public void Initialize(final BA ba, String eventName) {
        items.clear();
        super.Initialize(ba, eventName);
        final String event = eventName.toLowerCase(BA.cul);
        Context c = ba.context;
        twoLines.Label.setObject(new TextView(c));
        twoLines.SecondLabel.setObject(new TextView(c));
        twoLines.itemHeight = (int) (60 * c.getResources().getDisplayMetrics().density);
        ListView lv = getObject();
        lv.setAdapter(new Adapter());
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), event + "_itemclick", position, items.get(position)[2]);
            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), event + "_itemlongclick", position, items.get(position)[2]);
                return true;
            }
        });
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
        items.add(new Object[] {text1, text2, value});
        ((BaseAdapter) getObject().getAdapter()).notifyDataSetChanged();
    }

    private class Adapter extends BaseAdapter {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[2];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Context c = parent.getContext();
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, twoLines.itemHeight));
            row.addView(line(c, twoLines.Label, items.get(position)[0]));
            row.addView(line(c, twoLines.SecondLabel, items.get(position)[1]));
            return row;
        }

        private TextView line(Context c, LabelWrapper style, Object text) {
            TextView proto = style.getObject();
            TextView t = new TextView(c);
            t.setText((CharSequence) text);
            t.setTextColor(proto.getTextColors());
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, proto.getTextSize());
            t.setTypeface(proto.getTypeface());
            ViewGroup.LayoutParams lp = proto.getLayoutParams();
            t.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            return t;
        }
    }
}
