/*
 * Lists help categories for the ID that arrives in the "id" intent extra and opens
 * HelpDescriptionActivity for the tapped one. onCreate wires the RecyclerView to an adapter given
 * the same optionsList this activity fills, then calls gethelplist. gethelplist requests the
 * categories with the stored token, the literal "Parent" and that ID. A non-empty result is
 * appended to the list and the adapter is told to redraw, while an empty one reveals the no-data
 * view.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dornevo.NovoTraxBus.Adapter.BaseRecyclerViewAdapter;
import com.dornevo.NovoTraxBus.Adapter.HelpOptionRecyclerViewAdapter;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetHelpMessageCategoryListModelclass;
import com.preference.PowerPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends AppCompatActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    List<GetHelpMessageCategoryListModelclass.Record> optionsList;
    HelpOptionRecyclerViewAdapter mAdapter;
    RecyclerView recyclerView;
    LinearLayout nodata, loading;
    /**
     * getStringExtra returns null when the "id" extra is absent, and that null replaces this empty
     * default.
     */
    String SID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        optionsList = new ArrayList<>();
        recyclerView = findViewById(R.id.helprecycler);
        nodata = findViewById(R.id.nodata);
        loading = findViewById(R.id.loading);
        SID = getIntent().getStringExtra("id");
        Log.d("TAG", "onCreate: siidd-" + SID);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // optionsList is handed to the adapter here; gethelplist later adds to that same list and
        // calls notifyDataSetChanged to refresh the rows.
        mAdapter = new HelpOptionRecyclerViewAdapter(this, optionsList, this);
        recyclerView.setAdapter(mAdapter);

        gethelplist();
    }

    private void gethelplist() {
        // The loading view is hidden again in both callbacks, so it clears on success, on an error
        // code and on a network failure.
        loading.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<GetHelpMessageCategoryListModelclass> call = apiService.getHelpMessageCategoryList(PowerPreference.getDefaultFile().getString("token"), "Parent", SID);
        call.enqueue(new Callback<GetHelpMessageCategoryListModelclass>() {
            @Override
            public void onResponse(Call<GetHelpMessageCategoryListModelclass> call, Response<GetHelpMessageCategoryListModelclass> response) {
                loading.setVisibility(View.GONE);
                GetHelpMessageCategoryListModelclass modelclass = response.body();
                Log.d("TAG", "onResponse: getHelpMessageCategoryListModelclass status- " + new Gson().toJson(modelclass) + "   --code-" + response.code());
                // Error responses carry no body
                if (modelclass != null && modelclass.status) {
                    // Rows are appended to whatever optionsList already holds rather than
                    // replacing it.
                    if (!modelclass.record.isEmpty()) {
                        optionsList.addAll(modelclass.record);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<GetHelpMessageCategoryListModelclass> call, Throwable t) {
                Log.d("TAG", "onFailure:postUserProfileImage " + t.getMessage());
                loading.setVisibility(View.GONE);
                Log.d("TAG", "onFailure:postUserProfileImage " + t.getMessage());

            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position is used directly as an index into optionsList, the list handed to the
        // adapter.
        GetHelpMessageCategoryListModelclass.Record item = optionsList.get(position);
        Log.d("TAG", "onItemClickvtrxtrjfv: " + new Gson().toJson(item));
        Intent intent = new Intent(getApplicationContext(), HelpDescriptionActivity.class);
        intent.putExtra("value", item.helpCategoryDesc);
        // The category ID is passed as a string under "int", beside its description under "value".
        intent.putExtra("int", item.pKHelpCategoryID.toString());
        startActivity(intent);

    }
}
