/*
 * Makes a RecyclerView size itself to its whole content. onMeasure calls measureScrapChild to bind
 * and measure each adapter item in turn, sums the sizes along the layout orientation, and takes
 * the cross-axis size from item 0. Each result comes back through the shared mMeasuredDimension
 * buffer, which onMeasure reads right after the call. A parent spec of EXACTLY replaces the
 * computed size, while AT_MOST and UNSPECIFIED leave it as computed.
 */
package com.dornevo.NovoTraxBus.Helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {
    /**
     * Reused [width, height] pair. If measuring an item throws, the pair keeps the previous item's
     * values (or zeros before any success), and onMeasure adds those values again.
     */
    private final int[] mMeasuredDimension = new int[2];

    public NestedRecyclerLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Every item is bound and measured on each pass, so the cost grows with getItemCount().
        // With no items, the reported size stays 0 x 0.
        for (int i = 0; i < getItemCount(); i++) {
            measureScrapChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i,
                    View.MeasureSpec.UNSPECIFIED), mMeasuredDimension);
            // Example: a vertical list whose items measure 300x40, 280x50 and 320x60, margins
            // included, reports height 150 and width 300, taken from item 0 alone.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                width = width + mMeasuredDimension[0];
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            }else {
                height = height + mMeasuredDimension[1];
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }
        // The EXACTLY case falls through into empty cases and has no further effect. AT_MOST does
        // not clamp, so content larger than the limit is still reported.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }
    /**
     * Measures the adapter view at position, with this manager's padding subtracted, and writes
     * its size plus margins into measuredDimension. If anything throws, the stack trace is printed
     * and the buffer keeps its previous values.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
                                   int[] measuredDimension) {
        try {
            View view = recycler.getViewForPosition(position);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // getChildMeasureSpec subtracts this manager's padding from the spec size and resolves
            // the rest against the item's layout width.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Handing the view back to the recycler's pool lets the later layout pass reuse it.
            recycler.recycleView(view);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
