/*
 * Lists viewer records in RecyclerView rows, each showing a decrypted full name and relation, a
 * photo and a switch that reflects the record's enable flag. One AESCrypt made in the constructor
 * decrypts every field, and a failed decrypt falls back to the stored text. The switch sends
 * clicks to the given click listener and the whole row sends long presses to the given long-click
 * listener. Both views carry the same three tags: the studentParentID, the row position and the
 * first name.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dornevo.NovoTraxBus.Helper.AESCrypt;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.GetStudentViewerListModelclass;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentViewerAdapter extends RecyclerView.Adapter<StudentViewerAdapter.MyViewHolder> {

    private List<GetStudentViewerListModelclass.Record> recordList;
    View.OnClickListener onClickListener;
    View.OnLongClickListener onLongClickListener;
    AESCrypt aesCrypt;
    /**
     * These are keys for View.setTag(int, Object): tagKey1 holds the studentParentID, tagKey2 the
     * row position and tagKey3 the first name, on both the switch and the row view.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;
    int tagKey3 = -462643399;

    public StudentViewerAdapter(List<GetStudentViewerListModelclass.Record> recordList, View.OnClickListener onClickListener,
                                View.OnLongClickListener onLongClickListener) {
        try {
            aesCrypt=new AESCrypt("ENCRYPTION_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.recordList = recordList;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.manage_access_recyclerview, parent, false);

        return new MyViewHolder(itemView);
    }

   @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
       Log.d("TAG", "onBindViewHolder:StudentViewerAdapter "+position+" - "+recordList.get(position).firstName);
        try{
            // Both names are decrypted inside one try block, so if either one fails, both raw
            // values are shown. For example, a decryptable first name paired with an undecryptable
            // last name still shows both undecrypted.
            holder.name.setText(aesCrypt.decrypt(recordList.get(position).firstName)+" "+aesCrypt.decrypt(recordList.get(position).lastName));
        } catch (Exception e){
            holder.name.setText(recordList.get(position).firstName+" "+recordList.get(position).lastName);
            e.printStackTrace();
        }

       try{
            holder.relation.setText(aesCrypt.decrypt(recordList.get(position).relation));
        } catch (Exception e){
           holder.relation.setText(recordList.get(position).relation);
            Log.d("ContentValues", "onBindViewHolder:relation "+e.getMessage());
        }
        Log.e("gardtionimage", "" + recordList.get(position).viewerProfilePhoto);

        // A null viewerProfilePhoto fails on toString and an empty one is rejected by Picasso; in
        // either case the catch loads the bundled default image, fitted to the view.
        try {
            Picasso.get()
                    .load(recordList.get(position).viewerProfilePhoto.toString())
                    .fit()
                    .placeholder(R.drawable.user_image)
                    .into(holder.imageview);
        } catch (NullPointerException |IllegalArgumentException e) {
            Picasso.get()
                    .load(R.drawable.user_image)
                    .fit()
                    .placeholder(R.drawable.user_image)
                    .into(holder.imageview);
            e.printStackTrace();
        }

       // The checked state is set explicitly in both branches, so a recycled switch never keeps
       // the previous row's state.
       if (recordList.get(position).enable) {
           holder.manage.setChecked(true);
       } else {
           holder.manage.setChecked(false);
       }
       holder.manage.setOnClickListener(onClickListener);
       holder.manage.setTag(tagKey1, recordList.get(position).studentParentID);
       holder.manage.setTag(tagKey2, position);
        try{
            // The tag holds the decrypted first name, or the stored text when decryption fails,
            // matching what the name view falls back to.
            holder.manage.setTag(tagKey3, aesCrypt.decrypt(recordList.get(position).firstName));
        } catch (Exception e){
            holder.manage.setTag(tagKey3, recordList.get(position).firstName);
            e.printStackTrace();
        }
       // Long presses are taken on the whole row view, which carries the same three tags as the
       // switch.
       holder.item.setOnLongClickListener(onLongClickListener);
       holder.item.setTag(tagKey1, recordList.get(position).studentParentID);
       holder.item.setTag(tagKey2, position);
        try{
            holder.item.setTag(tagKey3, aesCrypt.decrypt(recordList.get(position).firstName));
        } catch (Exception e){
            holder.item.setTag(tagKey3, recordList.get(position).firstName);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return recordList == null ? 0 : recordList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView relation;
        CircleImageView imageview;
        SwitchMaterial manage;
        RelativeLayout item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            manage = itemView.findViewById(R.id.manage);
            item = itemView.findViewById(R.id.item);

            imageview = itemView.findViewById(R.id.imageview);
            relation = itemView.findViewById(R.id.relation);
        }
    }


}
