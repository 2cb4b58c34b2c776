// Stand-in for the SimpleArcLoader library (not served by any registry): the look of a
// SimpleArcDialog's spinner, here its colour, taken from the theme's accent colour. The app only
// builds it from a Context and hands it to the dialog.
package com.leo.simplearcloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public class ArcConfiguration {

    private final int color;

    public ArcConfiguration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        color = a.getColor(0, Color.BLACK);
        a.recycle();
    }

    int getColor() {
        return color;
    }
}
