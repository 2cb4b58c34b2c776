/*
 * Shows the signed-in user's notifications in a paged list and asks the server for more pages as
 * the user scrolls. onCreate builds the RecyclerView over stDataList and requests page 1. The
 * scroll listener then requests further pages while totalRecord is larger than the number of
 * loaded records. Each successful response appends its records to stDataList and notifies the
 * adapter, and the nodata and loading views show whether the list is empty or a request is
 * pending. Every request carries the value stored under "token" in the default preference file.
 */
package com.dornevo.NovoTraxBus.activity;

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
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.Adapter.EndlessRecyclerViewScrollListener;
import com.dornevo.NovoTraxBus.Adapter.NotificationAdapter;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetMessageListModelclass;
import com.dornevo.NovoTraxBus.Retrofit.GetNotificationListModelclass;
import com.preference.PowerPreference;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    NotificationAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    LinearLayout nodata,loading;
    SimpleArcDialog mDialog;
    GetNotificationListModelclass getNotificationListModelclass;
    /**
     * pageSize is sent with every request. The field PageNumber is used only for the first
     * request, because getNotificationPage has its own parameter of that name. totalRecord starts
     * at Integer.MAX_VALUE, so scrolling keeps requesting pages until an empty or record-less
     * answer lowers it.
     */
    Integer pageSize = 20, PageNumber = 1,totalRecord=Integer.MAX_VALUE;
    /**
     * Each received page's records are added here in the order the responses arrive; nothing in
     * this class removes entries.
     */
    ArrayList<GetNotificationListModelclass.Record> stDataList = new ArrayList<GetNotificationListModelclass.Record>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar is dereferenced without a check, so the activity's theme must
        // provide an action bar.
        supportActionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // Sets up a progress dialog that cannot be dismissed by touching outside it or pressing
        // back; the list requests below show progress through the loading view.
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);



        recyclerView = findViewById(R.id.notifiRecycler);
        nodata=findViewById(R.id.nodata);
        loading=findViewById(R.id.loading);

        mAdapter = new NotificationAdapter(stDataList);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        // Paging stops once a response lowers totalRecord. For example, if page 3 comes back
        // empty, totalRecord becomes 3; with 40 records loaded, 40 < 3 is false, so no further
        // request is made.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemCount, RecyclerView view) {
                Log.d("TAG", "onLoadMore: " +page+"-"+totalItemCount+" condition-" +stDataList.size() +"  "+totalRecord);
                if (stDataList.size()<totalRecord) {
                    getNotificationPage(page+1);
                }
            }
        });

        getNotificationPage(PageNumber);

    }


    /**
     * Shows the loading view and enqueues one asynchronous page request. Retrofit delivers the
     * callbacks on the main thread, which lets them change views directly. Several pages can be in
     * flight at once, and each callback reads its own PageNumber argument.
     */
    private void getNotificationPage(Integer PageNumber) {
        Log.d("TAG", "adminStudentList: PageNumber-"+PageNumber);
        loading.setVisibility(View.VISIBLE);

               ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).
                getNotificationList(PowerPreference.getDefaultFile().getString("token"), pageSize, PageNumber).
                enqueue(new Callback<GetNotificationListModelclass>() {
                    @Override
                    public void onResponse(Call<GetNotificationListModelclass> call, Response<GetNotificationListModelclass> response) {
                        // The response is kept in a field, so each response overwrites the one
                        // stored before it.
                        getNotificationListModelclass = response.body();
                        loading.setVisibility(View.GONE);
                        Log.d("TAG", "onResponse: getBusRouteListForDriverModelclxass status- " +new Gson().toJson(response.body()) +"   --code-"+response.code());

                        // An empty page, or an answer without a record list (e.g. a refused token),
                        // ends paging by setting totalRecord to its page number. The empty view
                        // appears only when page 1 is empty; the list and its visibility are left
                        // unchanged.
                        if(getNotificationListModelclass==null||getNotificationListModelclass.record==null||getNotificationListModelclass.record.isEmpty()){
                            totalRecord=PageNumber;
                            if(PageNumber==1){
                                nodata.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        // Records are appended only when status is true. With status false the
                        // page is dropped, the views keep their state, and totalRecord is left
                        // unchanged, so a later scroll can request pages again.
                        if (getNotificationListModelclass.status) {
                            try {
                                if (getNotificationListModelclass.record.isEmpty()) {
                                    nodata.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    return;
                                }
                                nodata.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // The adapter is told about the appended records with
                                // notifyDataSetChanged. Pages are appended in the order their
                                // responses arrive, which need not match page order when requests
                                // overlap.
                                stDataList.addAll(getNotificationListModelclass.record);
                                mAdapter.notifyDataSetChanged();
                            } catch (NullPointerException ex) {
                                nodata.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetNotificationListModelclass> call, Throwable t) {
                       // The spinner is hidden and, for page 1, the empty view shown; this page is
                       // not requested again here.
                       loading.setVisibility(View.GONE);
                       if(PageNumber==1){
                           nodata.setVisibility(View.VISIBLE);
                       }
                    }
                });

    }

    private void getNotificationApi(){
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).
                getMessageList(PowerPreference.getDefaultFile().getString("token")).
                enqueue(new Callback<GetMessageListModelclass>() {
                    @Override
                    public void onResponse(Call<GetMessageListModelclass> call, Response<GetMessageListModelclass> response) {
                        GetMessageListModelclass getMessageListModelclass = response.body();
                        Log.d("TAG", "onResponse: getMessageListModelclass status- " + getMessageListModelclass.status+"   --code-"+response.code());

                        try {
                            if(getMessageListModelclass.record.isEmpty()){
                                nodata.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                return;
                            }
                            nodata.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }catch (NullPointerException ex){
                            nodata.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetMessageListModelclass> call, Throwable t) {
                    }
                });

    }

}
