/*
 * Binds student records into RecyclerView rows that show a decrypted name and campus, a last-known
 * location line, a profile photo and a manage button. One AESCrypt built in the constructor is
 * used by every bind, and when a field fails to decrypt the stored text is shown as it is. Rows of
 * primary contact persons route clicks on the profile area and the manage button to the single
 * listener passed in, and tag both views with the row position. When the constructor's id equals
 * 6, the manage button is hidden on every row.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.Helper.AESCrypt;
import com.dornevo.NovoTraxBus.Helper.DateHelper;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.StudentListModelclass;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.MyViewHolder> {

    private List<StudentListModelclass.Record> recordList;
    View.OnClickListener onClickListener;
    /**
     * These are keys for View.setTag(int, Object); tagKey1 is the key under which onBindViewHolder
     * stores the row position on the clickable views.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;
    int tagKey3 = -462643399;
    int tagKey4 = -462643398;
    int tagKey5 = -462643397;
    AESCrypt aesCrypt;
    int id;

    public StudentAdapter(List<StudentListModelclass.Record> recordList, View.OnClickListener onClickListener,int id) {
        try {
            // If construction throws, aesCrypt stays null, so every decrypt call in
            // onBindViewHolder throws and its catch block shows the undecrypted text instead.
            aesCrypt=new AESCrypt("ENCRYPTION_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.recordList = recordList;
        this.onClickListener = onClickListener;
        this.id = id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.studenlist_recyclerview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,int position) {
        // The location text and its icon are shown only when lastLocation is non-null; otherwise
        // both are set to GONE, so a recycled row never keeps an earlier student's location.
        if (recordList.get(position).lastLocation != null) {
            DateHelper.getReadableDateCopy(DateHelper.dateFromServerStr(recordList.get(position).lastTrackedTime));
            holder.trackingLast.setVisibility(View.VISIBLE);
            holder.locIcon.setVisibility(View.VISIBLE);
            holder.trackingLast.setText(recordList.get(position).lastLocation);
            Log.e("lastLocation", "" + recordList.get(position).lastLocation);

        } else {
            holder.trackingLast.setVisibility(View.GONE);
            holder.locIcon.setVisibility(View.GONE);
        }

        try{
            holder.campusName.setText(aesCrypt.decrypt(recordList.get(position).campusName));
        } catch (Exception e){
            holder.campusName.setText(recordList.get(position).campusName);
            e.printStackTrace();
        }
        try{
            holder.name.setText(aesCrypt.decrypt(recordList.get(position).name));
        } catch (Exception e){
            holder.name.setText(recordList.get(position).name);
            e.printStackTrace();
        }

        // Only a non-empty value starting with "http" is loaded from the network, with the default
        // image as placeholder; null, empty or any other value loads the bundled default image
        // directly.
        if(!TextUtils.isEmpty(recordList.get(position).profileImage) && recordList.get(position).profileImage.startsWith("http")) {
            Picasso.get()
                    .load(recordList.get(position).profileImage)
                    .fit()
                    .placeholder(R.drawable.user_image)
                    .into(holder.imageview);
        }else{
            Picasso.get()
                    .load(R.drawable.user_image)
                    .fit()
                    .into(holder.imageview);
        }

        try {
            // Primary contacts get the listener and position tag; for other rows the profile click
            // is removed, because a recycled holder may still carry the listener from an earlier
            // row. A NullPointerException raised in this block is caught and logged, and the row
            // keeps whatever was set before it.
            if (recordList.get(position).isPrimaryContactPerson) {
                holder.profileLayout.setOnClickListener(onClickListener);
                holder.profileLayout.setTag(tagKey1, position);

                holder.manage.setVisibility(View.VISIBLE);
                holder.manage.setOnClickListener(onClickListener);
                holder.manage.setTag(tagKey1, position);
            } else {
                holder.manage.setVisibility(View.GONE);
                holder.profileLayout.setOnClickListener(null);
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // This check runs after the primary-contact branch, so id 6 hides the manage button even
        // for primary contacts.
        if (id == 6) {
                holder.manage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return recordList == null ? 0 : recordList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView campusName;
        public TextView trackingLast;
        CircleImageView imageview;
        RelativeLayout profileLayout;
        ImageView locIcon;
        Button manage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            manage = itemView.findViewById(R.id.manage);

            imageview = itemView.findViewById(R.id.imageview);
            campusName = itemView.findViewById(R.id.campusName);
            profileLayout = itemView.findViewById(R.id.profileLayout);
            trackingLast = itemView.findViewById(R.id.trackingLast);
            locIcon = itemView.findViewById(R.id.locIcon);
        }
    }


}
