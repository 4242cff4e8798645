/*
 * Wraps a signature drawing view as a B4A custom view, created either in code through Initialize
 * and AddToParent or from the designer, where DesignerCreateView puts it in place of a placeholder
 * panel. Initialize stores the lower-cased event name and the BA, creates the view, then installs
 * listeners, so events only fire after initialization. When a stroke finishes, the transparent
 * signature bitmap is raised as the "<event>_onsigned" event. Position accessors and the save
 * helpers work directly on the view's layout parameters and bitmaps.
 */
package de.torviro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@BA.ShortName("SignPad")
@BA.Version(0.2f)
public class SignPad extends ViewWrapper<SignaturePad> implements Common.DesignerCustomView {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventname) {
        this._initialize(ba, null, eventname);
    }

    public void _initialize(BA ba, Object tag, String eventName) {
        // Lower-cased so the raised name matches B4A's sub lookup; "SigPad" becomes
        // "sigpad_onsigned".
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        this.setObject(new SignaturePad(ba.context, null));
        // Listeners must be attached after setObject, because Capture reaches the view through
        // getObject.
        Capture(true);
    }

    public void AddToParent(ViewGroup parent, int Left, int Top, int Width, int Height) {
        parent.addView(this.getObject(), new BALayout.LayoutParams(Left, Top, Width, Height));
    }

    public void Capture(boolean allow) {
        SignaturePad.OnSignedListener sl = new SignaturePad.OnSignedListener() {
            public void onSigned() {
                // Taken at the moment of signing, so the event receives the strokes drawn so far.
                final Bitmap bm = getObject().getTransparentSignatureBitmap();
                ba.raiseEvent(this, eventName + "_onsigned", bm);
            }

            public void onClear() {
              BA.Log("onClear() event");
            }

            public void onStartSigning() {
            }
        };
        this.getObject().setOnSignedListener(sl);
        this.getObject().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the pad's own drawing still
                // receives it.
                return false;
            }
        });
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        final ViewGroup parent = (ViewGroup)base.getObject().getParent();
        // Geometry is read from the placeholder before it is removed on the next line.
        AddToParent(parent, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }


    public void setLeft(int left) {
        // Only valid after AddToParent or DesignerCreateView has set BALayout parameters; before
        // that the cast or field access fails.
        BALayout.LayoutParams lp = (BALayout.LayoutParams) this.getObject().getLayoutParams();
        lp.left = left;
        // Changing the parameters alone does not move the view; the parent must lay it out again.
        this.getObject().getParent().requestLayout();
    }


    public int getLeft() {
        return ((BALayout.LayoutParams)this.getObject().getLayoutParams()).left;
    }


    public void setTop(int top) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) this.getObject().getLayoutParams();
        lp.top = top;
        this.getObject().getParent().requestLayout();
    }


    public int getTop() {
        return ((BALayout.LayoutParams)this.getObject().getLayoutParams()).top;
    }


    /**
     * Clears the current signature
     */
    public void clear() {
        this.getObject().clear();
    }

    public Bitmap getSignatureBitmap() {
        return this.getObject().getSignatureBitmap();
    }

    public Bitmap getTransparentSignatureBitmap() {
        return  this.getObject().getTransparentSignatureBitmap();
    }

    /**
     * gets the default storage location for user images
     *
     * @param albumName name of the album folder
     * @return File of the folder where user images are to be stored
     */
    public File getAlbumStorageDir(String albumName)
    {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the folder already exists, so the log line can appear for
        // an existing folder and the File is returned either way.
        if (!file.mkdirs()) {
            BA.Log("SignaturePad: Directory not created");
        }
        return file;
    }

    /**
     * Saves a bitmap as a JPG
     *
     * @param bitmap        bitmap to be saved as JPG
     * @param bitmapfile    filename (full path) for the JPG file
     * @throws IOException  if the file cannot be written
     */
    public void saveBitmapToJPG(Bitmap bitmap, String bitmapfile) throws IOException {
        BA.Log("Writing " + bitmapfile);
        File newBitmapFile = new File(bitmapfile);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // A new opaque bitmap of the same size is used because JPEG has no alpha channel.
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);                  // fills the canvas with white for JPG transparency issue
        // Drawn over the white fill at the origin, so transparent pixels become white instead of
        // black.
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(newBitmapFile);
        try {
            // Quality 100 is the highest JPEG quality.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } finally {
            // Closed in finally so the file handle is released even if compress throws.
            stream.close();
        }
    }


}
