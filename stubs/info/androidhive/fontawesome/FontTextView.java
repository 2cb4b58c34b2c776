// Stand-in for the androidhive FontAwesome library (not served by any registry): a TextView that
// shows an icon glyph (its text, an R.string.fa_* value) from a layout, in the Font Awesome font
// that the served Iconify package ships.
package info.androidhive.fontawesome;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), FontDrawable.FONT));
    }
}
