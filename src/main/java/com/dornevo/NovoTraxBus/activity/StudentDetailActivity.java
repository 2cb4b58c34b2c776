/*
 * Builds a batch of student link requests and posts them together. The first student comes from
 * the launching intent, and each further one comes back from AddNewStudent through
 * onActivityResult. Every student is added twice: its record goes into list, which the adapter
 * shows, and a {dob, code, relation} object goes into jsonArray, the request body. Save posts the
 * whole array with the stored token. On success the screen closes, or first opens
 * AddScreenActivity when the "ad" preference file holds a non-empty list. Two helpers store and
 * load a record list as JSON in default SharedPreferences.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.Adapter.StudentAddAdapter;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.PostStudentFindModelclass;
import com.dornevo.NovoTraxBus.Retrofit.SaveRadiusModelclass;
import com.preference.PowerPreference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentDetailActivity extends AppCompatActivity {
    RecyclerView studentRecycler;
    TextView studentTv,studentIdTv;
    CircleImageView image;
    Button saveBtn;
    String id,date,Relation,studentFindId;
    /**
     * jsonArray and list grow together, one entry each per student, so row n on screen matches
     * object n in the request.
     */
    JsonArray jsonArray;
    ArrayList<PostStudentFindModelclass.Record> list=new ArrayList<>();
    ExtendedFloatingActionButton fab;
    PostStudentFindModelclass postStudentFindModelclass;
    SimpleArcDialog mDialog;
    StudentAddAdapter studentAdapter;
    /**
     * The array is created at construction so it exists before onCreate adds the first entry.
     */
    public StudentDetailActivity() {
        jsonArray = new JsonArray();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_detail);
        ActionBar actionBar = getSupportActionBar();
        // Set the action bar back button to look like an up button
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        saveBtn=findViewById(R.id.saveBtn);
        studentRecycler=findViewById(R.id.studentRecycler);
        fab=findViewById(R.id.fab);
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        Intent intent = getIntent();
        Bundle bundle=intent.getExtras();
        id=intent.getStringExtra("studentid");
        date=intent.getStringExtra("date");
        Relation=intent.getStringExtra("relationSt");
       studentFindId=intent.getStringExtra("studentFindId");


        // The record's dob and id are overwritten with the intent's date and student id, so the
        // shown row matches the dob and code sent to the server.
        postStudentFindModelclass = (PostStudentFindModelclass) bundle.getSerializable("dataclass");
        postStudentFindModelclass.record.setDob(date);
        postStudentFindModelclass.record.setId(id);
        Log.d("TAG", "onCreate:poastStudentFindModelclass " + new Gson().toJson(postStudentFindModelclass));
        // Example: date "2010-05-01", studentid "S12" and relation "Father" become
        // {"dob":"2010-05-01","code":"S12","relation":"Father"}.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("dob",date);
        jsonObject.addProperty("code",id);
        jsonObject.addProperty("relation",Relation);
        jsonArray.add(jsonObject);
        Log.d("TAG", "onCreate:jsonArray " + jsonArray.toString());
        list.add(postStudentFindModelclass.record);

        studentAdapter=new StudentAddAdapter(list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        studentRecycler.setLayoutManager(mLayoutManager);
        studentRecycler.setItemAnimator(new DefaultItemAnimator());
        studentRecycler.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL));
        studentRecycler.setAdapter(studentAdapter);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostStudentAddRequestApi();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 77 is not checked in onActivityResult; any result that carries data
                // is added as another student.
                startActivityForResult(new Intent(getApplicationContext(),AddNewStudent.class),77);
            }
        });
    }
    /**
     * Sends every entry collected so far in one call; the array is not cleared here, so nothing is
     * removed from the batch by posting it.
     */
    private void PostStudentAddRequestApi() {
        Log.e("TAG", "PostStudentAddRequestApi:jsonArray " +jsonArray);
        ApiInterface mApiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<SaveRadiusModelclass> mService = mApiInterface.postStudentAddRequest(PowerPreference.getDefaultFile().getString("token"), jsonArray);
        mService.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                SaveRadiusModelclass saveRadiusModelclass = response.body();
                Log.e("TAG", "onResponse: postStudentFindModelclass status- " + new Gson().toJson(response.body()) + " code-" + response.code() );


                    if (saveRadiusModelclass != null && saveRadiusModelclass.status) {
                        Toast.makeText(StudentDetailActivity.this, "succes"+saveRadiusModelclass.message, Toast.LENGTH_SHORT).show();
                        // An empty stored "list" means the screen just closes; otherwise the ad
                        // screen is opened with type "detail" before closing.
                        if (PowerPreference.getFileByName("ad").getString("list").equalsIgnoreCase("")){
                            finish();
                        }else {

                            startActivity ( new Intent ( StudentDetailActivity.this,AddScreenActivity.class ).putExtra ( "type","detail" ));
                            finish();

                        }

                    } else {
                        // A null body still shows the toast, with an empty message appended.
                        Toast.makeText(getApplicationContext(), "unsuccess" + (saveRadiusModelclass != null ? saveRadiusModelclass.message : ""), Toast.LENGTH_SHORT).show();

                    }


            }

            // On a failed request the screen stays open and the array is kept, so tapping save
            // again posts the same entries.
            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "unsuccess", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Stores the whole list under key as one Gson JSON string; apply writes in the background.
     */
    public void saveArrayList(ArrayList<PostStudentFindModelclass.Record> list, String key){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Reads back the JSON stored by saveArrayList; the TypeToken keeps the element type. When the
     * key is missing the stored value is null and Gson returns null, not an empty list.
     */
    public ArrayList<PostStudentFindModelclass.Record> getArrayList(String key){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Gson gson = new Gson();
        String json = sp.getString(key, null);
        Type type = new TypeToken<ArrayList<PostStudentFindModelclass.Record>>() {}.getType();
        return gson.fromJson(json, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing returned, e.g. the user backed out of the add screen
        if (data == null) {
            return;
        }
        // Each returned student replaces the current field values, so these fields always hold the
        // most recently added student.
        id=data.getStringExtra("studentid");
        date=data.getStringExtra("date");
        Relation=data.getStringExtra("relationSt");
        studentFindId=data.getStringExtra("studentFindId");

       postStudentFindModelclass=(PostStudentFindModelclass) data.getExtras().getSerializable("dataclass") ;

        postStudentFindModelclass.record.setDob(date);
        postStudentFindModelclass.record.setId(id);

        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("dob",date);
        jsonObject.addProperty("code",id);
        jsonObject.addProperty("relation",Relation);
        jsonArray.add(jsonObject);
        list.add(postStudentFindModelclass.record);
        // Rebinds the whole list so the new last row appears.
        studentAdapter.notifyDataSetChanged();

    }
}
