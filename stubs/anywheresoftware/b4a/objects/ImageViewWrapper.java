// Stand-in for the generator runtime's ImageViewWrapper: an ImageView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(Context context) {
        return new ImageView(context);
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    /** Centre places the image in the middle at its own size. */
    public void setGravity(int gravity) {
        // The gravity argument is ignored in this stub; B4A applies it.
        getObject().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
}
