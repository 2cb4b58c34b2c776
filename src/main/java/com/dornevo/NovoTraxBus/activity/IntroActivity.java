/*
 * Intro screen that offers to add a student or skip, and meanwhile prefetches the list of relation
 * names for later screens. On creation it starts an asynchronous relation request with the saved
 * token. The callback saves the list through AppPreference only when the server returned at least
 * one relation. Skipping opens AddScreenActivity with type "intro" and closes this screen. Update
 * opens AddNewStudent, sets "skipintro" to true and leaves this screen in the back stack.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetRelationModelclass;
import com.dornevo.NovoTraxBus.storage.AppPreference;
import com.preference.PowerPreference;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroActivity extends AppCompatActivity {
Button Update;
Button cancel_button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        Update=findViewById(R.id.Update);
        cancel_button=findViewById(R.id.cancel_button);
        Log.e("Token", "present: "+!TextUtils.isEmpty(PowerPreference.getDefaultFile().getString("token")));
        callRelationApi();
        // finish() removes the intro from the stack, so pressing back from the next screen does
        // not return here.
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IntroActivity.this, AddScreenActivity.class).putExtra("type","intro");
                startActivity(intent);
                finish();
            }
        });
        // The flag is written after the new screen is started, but still within the same click, so
        // it is already set by the time that screen is in use.
        Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AddNewStudent.class);
                startActivity(intent);
                PowerPreference.getDefaultFile().setBoolean("skipintro",true);

            }
        });
    }

    /**
     * Builds a spinner list whose index 0 is always the "Please Select Relation" prompt, followed
     * by the server's relation values.
     */
    private void callRelationApi()
    {
        ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class).
                getRelation(PowerPreference.getDefaultFile().getString("token")).enqueue(new Callback<GetRelationModelclass>() {
            @Override
            public void onResponse(Call<GetRelationModelclass> call, Response<GetRelationModelclass> response) {

                GetRelationModelclass getRelationModelclass = response.body();
                Log.e("TAG", "onResponse: postStudentFindModelclass status- " +
                        new Gson().toJson(response.body()));
                ArrayList<String> array_spinner=new ArrayList<String>();
                array_spinner.add(0,"Please Select Relation");
                // With a null body (non-200 or empty response) the list holds only the prompt and
                // is not saved, so any earlier one stays. onFailure saves nothing either.
                if(getRelationModelclass !=null){
                    // Server order is kept after the prompt. For example, records "Father" and
                    // "Mother" give ["Please Select Relation", "Father", "Mother"], size 3.
                    for(int i=0;i<getRelationModelclass.record.size();i++)
                    {
                        array_spinner.add(getRelationModelclass.record.get(i).value);
                    }
                    Log.e("list", "" + array_spinner.size());
                }
                // A size of 1 means only the prompt is present, for example when the server
                // returns an empty record list. In that case nothing is saved, so the prompt alone
                // never replaces a saved list.
                if (array_spinner.size() > 1) {
                    AppPreference.saveUserInfoo(getApplicationContext(),array_spinner);
                }

            }
            @Override
            public void onFailure(Call<GetRelationModelclass> call, Throwable t) {
            }
        });

    }



}
