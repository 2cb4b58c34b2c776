/*
 * Eagerly created singleton that fetches advertisements through Retrofit and caches them in
 * PowerPreference files. getAdd and getAddlogout send the same request with a second argument of 1
 * or 0 and the stored "country", then write the records as JSON to the "ad" or "adlogout" file
 * under key "list". Both run asynchronously and return at once, and both ignore network failures.
 */
package com.dornevo.NovoTraxBus.Helper;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.Retrofit.AddvertismentBean;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.preference.PowerPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdSingleTon {

    private static final AdSingleTon ourInstance = new AdSingleTon();

     SimpleArcDialog mDialog;

    public static AdSingleTon getInstance() {
        return ourInstance;
    }

    private AdSingleTon() {
    }


    public void getAdd(Context context) {

        ApiInterface apiInterface = ApiClient.getApiClient(context).create(ApiInterface.class);
        Call<AddvertismentBean> call = apiInterface.getAdvertisement(5, 1, PowerPreference.getDefaultFile().getString("country"));
        call.enqueue(new Callback<AddvertismentBean>() {
            @Override
            public void onResponse(Call<AddvertismentBean> call, Response<AddvertismentBean> response) {
                AddvertismentBean beanAdd = response.body();
                Log.d("TAG", "onResponse: advertisement status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // A non-200 response returns before anything is written, so the previously cached
                // list stays in place.
                if (response.code() != 200) {
                    return;
                }
                // A false status or a null record clears "list" to an empty string, so readers see
                // no ads rather than stale ones.
                if(beanAdd.isStatus()) {
                    if (beanAdd.getRecord() != null) {
                        PowerPreference.getFileByName("ad").putString("list", new Gson().toJson(beanAdd.getRecord()));
                        Log.e("TAG", "onResponse: adddd");
                    } else {
                        PowerPreference.getFileByName("ad").putString("list", "");
                    }
                }else{
                    PowerPreference.getFileByName("ad").putString("list", "");
                }
            }

            @Override
            public void onFailure(Call<AddvertismentBean> call, Throwable t) {
            }
        });

    }


    public void getAddlogout(Context context) {

        ApiInterface apiInterface = ApiClient.getApiClient(context).create(ApiInterface.class);
        // Same request as getAdd, except that 0 replaces 1 as the second argument.
        Call<AddvertismentBean> call = apiInterface.getAdvertisement(5, 0, PowerPreference.getDefaultFile().getString("country"));
        call.enqueue(new Callback<AddvertismentBean>() {
            @Override
            public void onResponse(Call<AddvertismentBean> call, Response<AddvertismentBean> response) {
                AddvertismentBean beanadd = response.body();
                Log.d("TAG", "onResponse: advertisement status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                if (response.code() != 200) {
                    return;
                }

                // Unlike getAdd, a false status leaves the old value in place. A null record is
                // stored as the text "null", because Gson serializes null that way.
                if(beanadd.isStatus()) {
                        PowerPreference.getFileByName("adlogout").putString("list", new Gson().toJson(beanadd.getRecord()));
                }
            }

            @Override
            public void onFailure(Call<AddvertismentBean> call, Throwable t) {

            }
        });

    }
}
