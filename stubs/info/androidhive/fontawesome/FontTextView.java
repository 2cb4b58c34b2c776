// Stand-in for the androidhive FontAwesome library (not served by any registry): a TextView that
// shows an icon glyph (its text, an R.string.fa_* value) from a layout. The Font Awesome font
// files are not available here, so it draws in the default typeface.
package info.androidhive.fontawesome;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
