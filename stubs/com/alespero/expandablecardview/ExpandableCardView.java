// Stand-in for the ExpandableCardView library (not served by any registry): a card with a title
// header and an inner view that stays hidden until the card is expanded. From the layout it reads
// app:inner_view (the inner layout, inflated into the card) and app:expandOnClick (a tap on the
// header expands or collapses the card).
package com.alespero.expandablecardview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class ExpandableCardView extends CardView {

    private final TextView titleView;
    private final FrameLayout innerContainer;

    public ExpandableCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setPadding(padding, padding, padding, padding);
        column.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        innerContainer = new FrameLayout(context);
        innerContainer.setVisibility(View.GONE);
        column.addView(innerContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        boolean expandOnClick = false;
        // Only inner_view and expandOnClick are read here, matched by attribute name alone. The
        // library also reads other attributes, such as the title and whether the card starts
        // expanded, which this stub ignores.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("inner_view".equals(name)) {
                int layout = attrs.getAttributeResourceValue(i, 0);
                if (layout != 0) {
                    LayoutInflater.from(context).inflate(layout, innerContainer, true);
                }
            } else if ("expandOnClick".equals(name)) {
                expandOnClick = attrs.getAttributeBooleanValue(i, false);
            }
        }
        if (expandOnClick) {
            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (innerContainer.getVisibility() == View.VISIBLE) {
                        innerContainer.setVisibility(View.GONE);
                    } else {
                        expand();
                    }
                }
            });
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Shows the inner view at once, whereas the library animates the card open.
     */
    public void expand() {
        innerContainer.setVisibility(View.VISIBLE);
    }
}
