// Stand-in for the ProfileImageCropper library (not served by any registry): an ImageView holding
// the picked photo; crop() returns its centre square (1:1). It starts in edit mode, where the
// square that crop() will keep is outlined over the image; setEditMode(false) hides the outline.
package com.mxp.profileimagecropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ProfileImageCropper extends AppCompatImageView {

    private boolean editMode = true;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProfileImageCropper(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        invalidate();
    }

    /** The centre square of the shown image, or null when no image is shown. */
    public Bitmap crop() {
        Bitmap source = currentBitmap();
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - side) / 2;
        int y = (source.getHeight() - side) / 2;
        return Bitmap.createBitmap(source, x, y, side, side);
    }

    private Bitmap currentBitmap() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : getWidth();
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, w, h);
        d.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!editMode || getDrawable() == null) {
            return;
        }
        // The drawable's shown rectangle, after the view's image matrix.
        RectF shown = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        float side = Math.min(shown.width(), shown.height());
        float left = shown.centerX() - side / 2f;
        float top = shown.centerY() - side / 2f;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }
}
