// Stand-in for the androidhive FontAwesome library (not served by any registry): a Drawable that
// draws an icon glyph (a string resource, R.string.fa_*) with a Paint, centred in its bounds.
// The glyph is drawn in the Font Awesome font that the served Iconify package ships.
package info.androidhive.fontawesome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class FontDrawable extends Drawable {

    static final String FONT = "iconify/android-iconify-fontawesome.ttf";

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public FontDrawable(Context context, int stringRes, boolean isSolid, boolean isBrand) {
        text = context.getString(stringRes);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), FONT));
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(24f);
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        paint.setTextSize(size * density);
        invalidateSelf();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.getTextSize());
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(paint.getTextSize());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float y = b.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, b.exactCenterX(), y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
