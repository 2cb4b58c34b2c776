/*
 * Stores a list of strings as one JSON value in private shared preferences, reads it back into a
 * list, and wipes the whole preference file. The static helpers rely on a context that the
 * constructor sets, so an instance must be created before saveCartData or getSharedPreferences is
 * called.
 */
package com.dornevo.NovoTraxBus.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornevo.NovoTraxBus.Retrofit.GetRelationModelclass;

import java.util.ArrayList;

public class StorageUtil {
    private static final String STORAGE = AppConstants.cartSharedPrefName;
    private SharedPreferences preferences;
    /**
     * Static and shared by every instance; each constructor call replaces it with the application
     * context.
     */
    private static Context context;

    private ArrayList<GetRelationModelclass.Record> recordDTOS;

    public StorageUtil(Context context) {
        this.context = context.getApplicationContext();
        recordDTOS = new ArrayList<>();
    }

    public static SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
    }

    public static void saveCartData(ArrayList<String> list) {
        // used for store cart
        Gson gson = new Gson();
       String json = gson.toJson(list);
        // apply writes in the background; the key is the same constant as the file name.
        getSharedPreferences().edit().putString(AppConstants.cartSharedPrefName, json).apply();
    }

    /**
     * Extract previous saved cart.
     *
     * @return An array of the saved objects
     */
    public ArrayList<String> getCartData() {
        // With nothing saved, the fallback is the empty list turned into "[]", so Gson returns an
        // empty list, not null.
        String json = getSharedPreferences().getString(AppConstants.cartSharedPrefName, String.valueOf(recordDTOS));

        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * Remove the cart from the phone
     */
    public void clearAll() {
        // Removes every key in this preference file, not only the cart entry.
        getSharedPreferences().edit().clear().apply();
    }
}
