// Stand-in for the iOS-style SwitchView widget (not served by any registry): a track in the on or
// off colour with a round knob at the left (off) or right (on). A tap toggles it; toggle and
// setChecked change it too, and each change tells the listener.
package vn.luongvo.widget.iosswitchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwitchView extends View {
    private boolean isChecked;
    private int stateOffRightColor = 0xFFE5E5E5;
    private int stateOnLeftColor = 0xFF4CD964;
    private int disableBorderColor = 0xFFCCCCCC;
    private int bigCircleInnerColor = 0xFFFFFFFF;
    private int shadowColor = 0x33000000;
    private int bigCircleOutlineOnColor = 0xFF000000;
    private int bigCircleOutlineOffColor = 0xFF000000;
    private OnCheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView view, boolean isChecked);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        if (checked == isChecked)
            return;
        isChecked = checked;
        invalidate();
        if (listener != null)
            listener.onCheckedChanged(this, checked);
    }

    public void toggle(boolean animate) {
        setChecked(!isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** The height follows the width, so a switch placed with a thin height still shows whole. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, Math.max(MeasureSpec.getSize(heightMeasureSpec), width * 3 / 5));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        if (event.getAction() == MotionEvent.ACTION_UP)
            performClick();
        return true;
    }

    /** A tap (or an accessibility click) toggles the switch. */
    @Override
    public boolean performClick() {
        toggle(true);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(h, w / 2) / 2;
        float top = h / 2 - r;
        RectF track = new RectF(0, top, w, top + 2 * r);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isEnabled() ? (isChecked ? stateOnLeftColor : stateOffRightColor) : disableBorderColor);
        canvas.drawRoundRect(track, r, r, paint);
        float cx = isChecked ? w - r : r;
        paint.setColor(shadowColor);
        canvas.drawCircle(cx, h / 2 + 1, r - 1, paint);
        paint.setColor(bigCircleInnerColor);
        canvas.drawCircle(cx, h / 2, r - 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(isChecked ? bigCircleOutlineOnColor : bigCircleOutlineOffColor);
        canvas.drawCircle(cx, h / 2, r - 2, paint);
    }

    public void setStateOffRightColor(int color) {
        stateOffRightColor = color;
        invalidate();
    }

    public void setStateOnLeftColor(int color) {
        stateOnLeftColor = color;
        invalidate();
    }

    public void setDisableBorderColor(int color) {
        disableBorderColor = color;
        invalidate();
    }

    public void setBigCircleInnerColor(int color) {
        bigCircleInnerColor = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setBigCircleOutlineOnColor(int color) {
        bigCircleOutlineOnColor = color;
        invalidate();
    }

    public void setBigCircleOutlineOffColor(int color) {
        bigCircleOutlineOffColor = color;
        invalidate();
    }
}
