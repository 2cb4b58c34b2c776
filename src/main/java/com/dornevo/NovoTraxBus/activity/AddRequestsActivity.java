/*
 * Lists a user's pending share requests from the server and lets them accept or reject each one.
 * onCreate binds stDataList to a GetPendingRequestAdapter built with this activity, then loads the
 * list once through getRequests. A click on a view with id accept or reject reaches onClick, which
 * reads the request ID and row position from the view's tags, asks for confirmation, and hands the
 * decision to postRequestVerifyapi. That method posts the decision with the stored token and, on a
 * true status, removes the row in place so the list and the adapter stay in step.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetPendingRequestModelclass;
import com.dornevo.NovoTraxBus.Retrofit.PostRequestVerifyModelclass;
import com.preference.PowerPreference;
import com.vistrav.pop.Pop;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRequestsActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * Panels that only getRequests toggles; posting a decision leaves them as they are.
     */
    LinearLayout nodata,loading;

    GetPendingRequestAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * The same list object the adapter was given, so it is changed in place (clear, addAll,
     * remove) and each change is followed by a notify call on the adapter.
     */
    ArrayList<GetPendingRequestModelclass.Record> stDataList = new ArrayList<>();

    /**
     * Modal spinner for postRequestVerifyapi; it is made non-cancellable below, so it stays up
     * until one of that call's callbacks hides it.
     */
    SimpleArcDialog mDialog;

    /**
     * Reason field of the reject dialog, looked up in the Pop prepare callback and read when that
     * dialog's confirm button is clicked.
     */
    EditText etName;
    /**
     * Body of the latest pending-request reply; null when the reply had no body.
     */
    GetPendingRequestModelclass getPendingRequestModelclass;

    /**
     * Tag keys under which each accept or reject view holds its request ID (tagKey1) and its row
     * position (tagKey2), as onClick reads them.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_requests);

        ActionBar actionBar= getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        recyclerView = findViewById(R.id.notifiRecycler);
        nodata = findViewById(R.id.nodata);
        loading = findViewById(R.id.loading);

        mAdapter = new GetPendingRequestAdapter(stDataList,getApplicationContext(),this);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // The list is fetched only here; accepting or rejecting edits the local list instead of
        // fetching again.
        getRequests();
    }

    /**
     * Shows the loading row and fetches pending requests with the stored token. If status is
     * false or the reply has no body, the list is left as it was and nodata is not shown. On
     * failure only the loading row is hidden.
     */
    private void getRequests() {
        loading.setVisibility(View.VISIBLE);

        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The value under "token" in the default preference file is passed as the first argument
        // of each call in this activity.
        Call<GetPendingRequestModelclass> responseBodyCall = apiService.getPendingRequest( PowerPreference.getDefaultFile().getString("token"));
        responseBodyCall.enqueue(new Callback<GetPendingRequestModelclass>() {


            @Override
            public void onResponse(Call<GetPendingRequestModelclass> call,
                                   Response<GetPendingRequestModelclass> response) {
                getPendingRequestModelclass = response.body();
                Log.d("TAG", "onResponse: getPendingRequestModelclass status- " + new Gson().toJson(response.body()) +"   --code-"+ response.code());

                // Loading is hidden before any check, so a reply of any code or shape ends the
                // loading state.
                loading.setVisibility(View.GONE);
                if (getPendingRequestModelclass != null && getPendingRequestModelclass.status) {
                    try {
                        // A null record list throws here, and the catch below shows nodata for it,
                        // as for an empty list.
                        if (getPendingRequestModelclass.record.isEmpty()) {
                            nodata.setVisibility(View.VISIBLE);
                        } else {
                            nodata.setVisibility(View.GONE);
                            // Clearing first makes a reply replace the rows rather than add to
                            // them.
                            stDataList.clear();
                            stDataList.addAll(getPendingRequestModelclass.record);
                            mAdapter.notifyDataSetChanged();
                        }
                    }catch (NullPointerException e){
                        nodata.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(Call<GetPendingRequestModelclass> call, Throwable t) {
                loading.setVisibility(View.GONE);

            }
        });



    }

    @Override
    public void onClick(final View v) {
        // Only the reject and accept ids are handled; a click on any other view does nothing.
        if (v.getId() == R.id.reject) {
            // Both tags must be set on the clicked view. The tagKey2 tag must hold integer text
            // such as "3", or parseInt throws, and it must still match the row's index, because
            // postRequestVerifyapi removes that index.
            final String ID = v.getTag(tagKey1).toString();
            final int Position = Integer.parseInt(v.getTag(tagKey2).toString());

            // The reject dialog can't be dismissed from outside; its prepare callback stores the
            // reason field, which the confirm callback then reads.
            Pop.on(this)
                    .with()
                    .title("Reject Request")
                    .cancelable(false)
                    .layout(R.layout.custom_pop)//pass your custom layout resource id
                    .when(new Pop.Yah() {
                        @Override
                        public void clicked(DialogInterface dialog, View view) {
                            // The reason is sent as typed, even when it is empty.
                            String description = etName.getText().toString();
                            postRequestVerifyapi(ID,false,description, Position);


                        }
                    })
                    .when(new Pop.Nah() {
                        // Declining sends nothing.
                        @Override
                        public void clicked(DialogInterface dialog, View view) {
                        }
                    })
                    .show(new Pop.View() {
                        @Override
                        public void prepare(View inflatedView) {
                            etName = inflatedView.findViewById(R.id.et_name);
                            Log.i("TAG", "etName :: " + etName.getText());
                        }
                    });


        } else if (v.getId() == R.id.accept) {
            final String ID = v.getTag(tagKey1).toString();
            final int Position = Integer.parseInt(v.getTag(tagKey2).toString());
            // An accept needs a yes in this dialog; no only closes it.
            new AlertDialog.Builder(this)
                    .setTitle("Accept Request")
                    .setMessage("Do you want to confirm this Share Request?")

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // An acceptance passes an empty description, which
                            // postRequestVerifyapi leaves out of the body anyway.
                            postRequestVerifyapi(ID,true,"",Position);
                        }
                    })

                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }


    /**
     * Sends one accept or reject decision and, on success, drops the row at Position from
     * stDataList. For example, rejecting ID "12" with reason "late" builds
     * {"pK_RequestID":"12","requestStatus":false,"discription":"late"}, while accepting the same
     * ID leaves out the reason key.
     */
    private void postRequestVerifyapi(String ID, boolean verify,String description,final int Position) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pK_RequestID",ID);
        jsonObject.addProperty("requestStatus",verify);
        if(!verify) {
            jsonObject.addProperty("discription",description);
        }
        Log.d("TAG", "postRequestVerifyapi: "+jsonObject.toString());
        // The spinner is shown before the call and hidden in both callbacks, so the activity can't
        // be tapped while a decision is in flight.
        mDialog.show();
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<PostRequestVerifyModelclass> responseBodyCall = apiService.postRequestVerify( PowerPreference.getDefaultFile().getString("token"),jsonObject);
        responseBodyCall.enqueue(new Callback<PostRequestVerifyModelclass>() {


            @Override
            public void onResponse(Call<PostRequestVerifyModelclass> call,
                                   Response<PostRequestVerifyModelclass> response) {
                PostRequestVerifyModelclass postRequestVerifyModelclass = response.body();
                Log.d("TAG", "onResponse:postRequestVerifyModelclass " + new Gson().toJson(postRequestVerifyModelclass));

                // The row is removed only when the server saved the decision. Otherwise, and on
                // onFailure, the row stays.
                if (postRequestVerifyModelclass != null && postRequestVerifyModelclass.status) {
                    // Example: with 4 rows and Position 1, the list falls to 3 rows, and the range
                    // change covers indices 1 and 2, the two rows that moved up.
                    stDataList.remove(Position);
                    mAdapter.notifyItemRemoved(Position);
                    // The rows below moved up: rebinding them renews the position tags their
                    // buttons carry.
                    mAdapter.notifyItemRangeChanged(Position, stDataList.size() - Position);
                } else {
                    Toast.makeText(AddRequestsActivity.this, "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
                }
                // The spinner is hidden whether or not the status was true.
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<PostRequestVerifyModelclass> call, Throwable t) {
                // Unlike a false status, a network failure shows no toast.
                Log.d("TAG", "onResponse:postRequestVerifyModelclass-Error " + t);
                mDialog.hide();


            }
        });
    }
}
