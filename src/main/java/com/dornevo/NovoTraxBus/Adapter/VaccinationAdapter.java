/*
 * Shows one expandable card per vaccine record, titled with the vaccine name, each holding a
 * nested RecyclerView of that vaccine's dose dates. On every bind, a new
 * NestedRecyclerLinearLayoutManager and a new ChildAdapter are created for the inner list. The
 * ChildAdapter receives the dates, the shared context and click listener, the vaccine's
 * pKVaccineID and name, and the outer row position.
 */
package com.dornevo.NovoTraxBus.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.gson.Gson;
import com.dornevo.NovoTraxBus.Helper.NestedRecyclerLinearLayoutManager;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.GetStudentImmunizationModelclass;

import java.util.ArrayList;
import java.util.List;

public class VaccinationAdapter extends RecyclerView.Adapter<VaccinationAdapter.MyViewHolder> {

    private List<GetStudentImmunizationModelclass.Record> recordList;
    Context context;
    View.OnClickListener onClickListener;

    public VaccinationAdapter(List<GetStudentImmunizationModelclass.Record> recordList, Context context,View.OnClickListener onClickListener) {
        this.recordList = recordList;
        this.context=context;
        this.onClickListener=onClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vaccination_one_recycler, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Log.d("TAG", "onBindViewHolder1111Main:0 "+new Gson().toJson(recordList));
        GetStudentImmunizationModelclass.Record record=recordList.get(position);
        holder.vaccineName.setTitle(record.vaccineName);

        Log.d("TAG", "onBindViewHolder1111Main:1 "+new Gson().toJson(recordList.get(position).dates));
        
        // The record's dates list is handed to ChildAdapter without being copied here.
        ArrayList<GetStudentImmunizationModelclass.Record.Date> dates=recordList.get(position).dates;


        // A fresh layout manager is created on each bind because a LayoutManager can be attached
        // to only one RecyclerView at a time; the inner list is laid out vertically.
        LinearLayoutManager layoutManager=new NestedRecyclerLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.dose.setLayoutManager(layoutManager);
        // Every ChildAdapter receives the same onClickListener instance, together with the outer
        // position, pKVaccineID and vaccineName of the card it belongs to.
        ChildAdapter childAdapter=new ChildAdapter(dates,context,onClickListener,record.pKVaccineID,record.vaccineName,position);
        holder.dose.setAdapter(childAdapter);

    }

    @Override
    public int getItemCount() {
        // A null record list yields zero cards.
        return recordList == null ? 0 : recordList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ExpandableCardView vaccineName;
        RecyclerView dose;
        LinearLayout itemvieww;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            vaccineName = itemView.findViewById(R.id.vaccineName);
            dose = itemView.findViewById(R.id.dose);
            itemvieww = itemView.findViewById(R.id.itemvieww);

        }

    }


}
