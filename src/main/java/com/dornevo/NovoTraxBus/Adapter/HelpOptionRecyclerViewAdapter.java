/*
 * Shows each help message category as a single text row holding its description. Each ViewHolder
 * is given the adapter's click listener when it is created. It acts as its row's own click handler
 * and forwards the row view and its layout position to that listener.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.GetHelpMessageCategoryListModelclass;

import java.util.List;

public class HelpOptionRecyclerViewAdapter
        extends BaseRecyclerViewAdapter<GetHelpMessageCategoryListModelclass.Record,
        HelpOptionRecyclerViewAdapter.ViewHolder> {

    public HelpOptionRecyclerViewAdapter(Context context,
                                         List<GetHelpMessageCategoryListModelclass.Record> objects,
                                         OnItemClickListener listener) {
        super(context, objects, listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.help_recycler, parent, false);
        // The listener is read at creation, so a holder keeps whichever listener the adapter had
        // when the holder was inflated.
        return new ViewHolder(view, getItemClickListener());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.messageTv.setText(getItem(position).helpCategoryDesc);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final BaseRecyclerViewAdapter.OnItemClickListener mItemClickListener;
        TextView messageTv;

        public ViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            super(view); view.setOnClickListener(this);
            mItemClickListener = listener;
            messageTv = view.findViewById(R.id.message);
        }

        @Override public void onClick(View view) {
            // With no listener supplied, the click is ignored.
            if (mItemClickListener != null) {
                // getLayoutPosition is the position as currently laid out, which is the index
                // getItem expects for the clicked row.
                mItemClickListener.onItemClick(view, getLayoutPosition());
            }
        }
    }
}
