/*
 * Lists the doses of one vaccine, one row per date record, labelled Dose-1, Dose-2 and so on. A
 * row whose date text contains a slash counts as recorded and shows an edit button. Any other row,
 * including one whose date is null, shows a complete button and the text Due. Whichever button is
 * visible gets the shared click listener passed in, plus nine view tags describing the dose, the
 * vaccine and the outer record index, so one listener can serve every row.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.GetStudentImmunizationModelclass;

import java.util.ArrayList;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.MyViewHolder> {
    Context context;
    private ArrayList<GetStudentImmunizationModelclass.Record.Date> recordList;
    View.OnClickListener onClickListener;
    /**
     * Vaccine id, name and outer record index are the same for every row. They are copied onto
     * each button's tags alongside the per-dose values.
     */
    Integer vaccinID;
    String vaccinName = null;
    Integer recordIndex;
    /**
     * The shared click listener reads the nine values back with these same keys.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;
    int tagKey3 = -462643399;
    int tagKey4 = -462643398;
    int tagKey5 = -462643397;
    int tagKey6 = -462643396;
    int tagKey7 = -462643395;
    int tagKey8 = -462643394;
    int tagKey9 = -462643393;


    /**
     * A null dates list yields no rows. The list is also logged as JSON through Gson on creation.
     */
    public ChildAdapter(ArrayList<GetStudentImmunizationModelclass.Record.Date> dates, Context context, View.OnClickListener click, Integer vaccinId, String vaccinNameStr, Integer recordIndex) {
        Log.d("TAG", "onBindViewHolder1111child:1 " + new Gson().toJson(dates));
        this.recordList = dates;
        this.context = context;
        onClickListener = click;
        this.vaccinID = vaccinId;
        this.vaccinName = vaccinNameStr;
        this.recordIndex = recordIndex;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vaccination_child_recycler, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GetStudentImmunizationModelclass.Record.Date model = recordList.get(position);
        Log.d("TAG", "onBindViewHolderss: " + recordList.size() + " date-- " + model.dateofImmunization + " POs-" + position);
        // Set before the tags because tagKey7 reads the label back from this button's text.
        holder.doseTvBtn.setText("Dose-" + (position + 1));
        try {
            // A recycled holder may still show the other state, so each branch sets both buttons'
            // visibility and the date text explicitly.
            if (model.dateofImmunization.contains("/")) {
                holder.editImg.setVisibility(View.VISIBLE);
                holder.completeBtn.setVisibility(View.GONE);
                holder.editImg.setOnClickListener(onClickListener);
                holder.editImg.setTag(tagKey1, vaccinID);
                holder.editImg.setTag(tagKey2, model.dateofImmunization);
                holder.editImg.setTag(tagKey3, model.doctor);
                holder.editImg.setTag(tagKey4, model.fKVaccineID);
                holder.editImg.setTag(tagKey5, model.location);
                holder.editImg.setTag(tagKey6, vaccinName);
                holder.editImg.setTag(tagKey7, holder.doseTvBtn.getText().toString());
                holder.editImg.setTag(tagKey8, recordIndex);
                // The tagged position is this row's zero-based index in the dose list, so Dose-3
                // carries 2.
                holder.editImg.setTag(tagKey9, position);
                holder.datebtn.setText(model.dateofImmunization);
            } else {
                // Date text without a slash, an empty string for example, is treated as a dose not
                // yet given.
                holder.completeBtn.setVisibility(View.VISIBLE);
                holder.editImg.setVisibility(View.GONE);
                holder.completeBtn.setOnClickListener(onClickListener);
                holder.completeBtn.setTag(tagKey1, vaccinID);
                holder.completeBtn.setTag(tagKey2, model.dateofImmunization);
                holder.completeBtn.setTag(tagKey3, model.doctor);
                holder.completeBtn.setTag(tagKey4, model.fKVaccineID);
                holder.completeBtn.setTag(tagKey5, model.location);
                holder.completeBtn.setTag(tagKey6, vaccinName);
                holder.completeBtn.setTag(tagKey7, holder.doseTvBtn.getText().toString());
                holder.completeBtn.setTag(tagKey8, recordIndex);
                holder.completeBtn.setTag(tagKey9, position);
                holder.datebtn.setText("Due");
            }

        } catch (NullPointerException e) {
            // Reached for example when dateofImmunization is null, since contains then throws. The
            // row is rendered exactly like the Due branch, with the null date stored under
            // tagKey2.
            holder.completeBtn.setVisibility(View.VISIBLE);
            holder.editImg.setVisibility(View.GONE);
            holder.completeBtn.setOnClickListener(onClickListener);
            holder.completeBtn.setTag(tagKey1, vaccinID);
            holder.completeBtn.setTag(tagKey2, model.dateofImmunization);
            holder.completeBtn.setTag(tagKey3, model.doctor);
            holder.completeBtn.setTag(tagKey4, model.fKVaccineID);
            holder.completeBtn.setTag(tagKey5, model.location);
            holder.completeBtn.setTag(tagKey6, vaccinName);
            holder.completeBtn.setTag(tagKey7, holder.doseTvBtn.getText().toString());
            holder.completeBtn.setTag(tagKey8, recordIndex);
            holder.completeBtn.setTag(tagKey9, position);
            holder.datebtn.setText("Due");
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return recordList == null ? 0 : recordList.size();
    }

    /**
     * Caches the four views found in vaccination_child_recycler. Each bind leaves only one of
     * editImg and completeBtn visible.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button datebtn, doseTvBtn;
        ImageButton editImg;
        Button  completeBtn;

        public MyViewHolder(View itemView) {
            super(itemView);
            datebtn = itemView.findViewById(R.id.datebtn);
            doseTvBtn = itemView.findViewById(R.id.doseTvBtn);
            editImg = itemView.findViewById(R.id.editImg);

            completeBtn = itemView.findViewById(R.id.completeBtn);
        }
    }
}
