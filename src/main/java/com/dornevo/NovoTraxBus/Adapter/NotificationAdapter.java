/*
 * Lists notifications with title, description and creation time, showing unreceived ones darker.
 * Each bind colors three of the row's text views by isReceived. It parses createdDate as a
 * US-format UTC timestamp for DateHelper to render, and falls back to the raw string when it does
 * not parse.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.Helper.DateHelper;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.GetNotificationListModelclass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private List<GetNotificationListModelclass.Record> recordList;
    String date, time, datetime;
    Date adate;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView willstop, msgtype, time, date;

        public MyViewHolder(View view) {
            super(view);
            willstop = view.findViewById(R.id.willstop);
            msgtype = view.findViewById(R.id.msgtype);
            time = view.findViewById(R.id.time);
            date = view.findViewById(R.id.date);
        }
    }

    public NotificationAdapter(List<GetNotificationListModelclass.Record> recordList) {
        this.recordList = recordList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_recycler, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetNotificationListModelclass.Record record = recordList.get(position);
        holder.msgtype.setText(record.notificationTitle);
        holder.willstop.setText(record.notificationDesc);
        Log.d("TAG", "onBindViewHolder:isReceived " + record.isReceived);
        // Both branches set all three colors, since a recycled holder keeps the colors of the row
        // it showed before. The time view is not touched here.
        if (!record.isReceived) {
            holder.msgtype.setTextColor(Color.parseColor("#FF000000"));
            holder.willstop.setTextColor(Color.parseColor("#FF000000"));
            holder.date.setTextColor(Color.parseColor("#FF000000"));
        } else {
            holder.msgtype.setTextColor(Color.parseColor("#808080"));
            holder.willstop.setTextColor(Color.parseColor("#808080"));
            holder.date.setTextColor(Color.parseColor("#808080"));
        }
        // Built on every bind. The pattern expects a 12-hour clock with an AM/PM marker, so
        // 2:05:09 PM is read as 14:05:09, and the UTC zone makes that an instant in UTC rather
        // than in device time.
        SimpleDateFormat converter = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a", Locale.US);
        converter.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date parsedDate = converter.parse(record.createdDate);
            holder.date.setText(DateHelper.getReadableDate(parsedDate));


        } catch (ParseException e) {
            // An unparseable createdDate is shown as received, which also replaces the previous
            // row's text in a recycled holder.
            holder.date.setText(record.createdDate);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return recordList == null ? 0 : recordList.size();
    }
}
