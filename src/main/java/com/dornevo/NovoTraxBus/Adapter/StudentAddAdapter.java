/*
 * Shows found students as plain RecyclerView rows with a name, a campus name and a profile photo,
 * with no click handling and no decryption. The list passed to the constructor is kept as the same
 * reference and read on each bind.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.PostStudentFindModelclass;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentAddAdapter extends RecyclerView.Adapter<StudentAddAdapter.MyViewHolder> {

    private List<PostStudentFindModelclass.Record> recordList;

    public StudentAddAdapter(List<PostStudentFindModelclass.Record> recordList) {
        this.recordList = recordList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.addstudentlist_layout_item, parent, false);

        return new MyViewHolder(itemView);
    }

   @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        holder.name.setText(recordList.get(position).name);
        // The campus name is written into the view held as studentIdTv.
        holder.studentIdTv.setText(recordList.get(position).campusName);

        // A null profileImage throws NullPointerException on toString and an empty one makes
        // Picasso throw IllegalArgumentException; both show the default image instead.
        try{
            Picasso.get()
                    .load(recordList.get(position).profileImage.toString())
                    .fit()
                    .placeholder(R.drawable.user_image)
                    .into(holder.imageview);
        }catch (NullPointerException | IllegalArgumentException e){
            e.printStackTrace();
            // This fallback loads the bundled default image without fit(), so here the image is
            // not resized to the view's bounds.
            Picasso.get().load(R.drawable.user_image).placeholder(R.drawable.user_image).into(holder.imageview);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return recordList == null ? 0 : recordList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name,studentIdTv;

        CircleImageView imageview;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder's name field is bound to R.id.studentTv and its image to R.id.image in
            // addstudentlist_layout_item.
            name = itemView.findViewById(R.id.studentTv);
            imageview = itemView.findViewById(R.id.image);
            studentIdTv = itemView.findViewById(R.id.studentIdTv);


        }
    }


}
