/*
 * Binds a list of pending tracking requests to rows. Each row shows "<requestor> has requested
 * tracking for <student>", a profile photo, and accept and reject buttons. Every button on every
 * row shares the one click listener passed in by the caller. Each button carries the request ID
 * and the row position as tags, so that listener can tell which request and which row was tapped.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.GetPendingRequestModelclass;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class GetPendingRequestAdapter extends RecyclerView.Adapter<GetPendingRequestAdapter.MyViewHolder> {
    private List<GetPendingRequestModelclass.Record> recordList;
    Context context;
    View.OnClickListener onClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView data;
        CircleImageView imageview;
        Button accept,reject;

        public MyViewHolder(View view) {
            super(view);
            data = view.findViewById(R.id.data);
            imageview = view.findViewById(R.id.imageview);
            accept = view.findViewById(R.id.accept);
            reject = view.findViewById(R.id.reject);
        }
    }

    /**
     * Keys under which the button tags are stored; a listener that reads the tags back must use
     * these same values.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;
    int tagKey3 = -462643399;
    public GetPendingRequestAdapter(List<GetPendingRequestModelclass.Record> recordList, Context context, View.OnClickListener onClickListener) {
        this.recordList = recordList;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_request_recycler, parent, false);

        return new MyViewHolder(itemView);
    }

    Date adate;
    String datetime, date, time;

    @Override
    public void onBindViewHolder(GetPendingRequestAdapter.MyViewHolder holder, int position) {
        GetPendingRequestModelclass.Record record = recordList.get(position);
        holder.data.setText(record.requestorName + " " + "has requested tracking for " + record.studentName);


        holder.accept.setOnClickListener(onClickListener);
        holder.accept.setTag(tagKey1, record.pKRequestID);
        // The position is stored at bind time, and recycled holders are rebound, so the tag is
        // refreshed each time a row is shown.
        holder.accept.setTag(tagKey2, position);

        holder.reject.setOnClickListener(onClickListener);
        holder.reject.setTag(tagKey1, record.pKRequestID);
        holder.reject.setTag(tagKey2, position);

        Log.e("movie.profilePhoto", "" + record.profilePhoto);
        // Glide loads the photo URL with the default user image as placeholder; if a
        // NullPointerException is thrown, the catch loads that same image directly.
        try {
            Glide.with(context).load(record.profilePhoto)
                    .placeholder(R.drawable.user_image)
                    .into(holder.imageview);

        } catch (NullPointerException ex) {
            Glide.with(context).load(R.drawable.user_image)
                    .placeholder(R.drawable.user_image)
                    .into(holder.imageview);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return recordList == null ? 0 : recordList.size();
    }
}
