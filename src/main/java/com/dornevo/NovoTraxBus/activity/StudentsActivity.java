/*
 * Loads the parent's students from the server with the stored token, shows them through
 * StudentAdapter, and turns a click on a row or its button into the next screen for the mode in
 * the "id" extra. The activity and the adapter share one list. The adapter gets the same
 * studentList object that the response callback clears and refills, so notifyDataSetChanged is
 * enough to redraw. onClick reads the row position back from a view tag that the adapter set, and
 * looks it up in that same list.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.dornevo.NovoTraxBus.Adapter.StudentAdapter;
import com.dornevo.NovoTraxBus.Helper.AESCrypt;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.StudentListModelclass;
import com.dornevo.NovoTraxBus.databinding.ActivityStudentsBinding;
import com.preference.PowerPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The parent's students. Opened from the home tiles with the int extra "id": 2 lists them for
 * managing access (manage or the row opens ManageAccessActivity, the add button opens
 * AddNewStudent), 6 for help (a row opens HelpActivity for that student).
 */
public class StudentsActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityStudentsBinding binding;
    StudentAdapter mAdapter;
    /**
     * Handed to the adapter in onCreate and only refilled in place, never reassigned, so the
     * adapter always sees the current rows.
     */
    List<StudentListModelclass.Record> studentList = new ArrayList<>();
    int id;
    /**
     * StudentAdapter puts the row position under this key on the manage button and the row.
     */
    int tagKey1 = -462643401;
    /**
     * Built once per instance by the initializer below. If construction throws, the field stays
     * null, and the decrypt call in onClick throws as well; its catch then falls back to the
     * undecrypted name.
     */
    AESCrypt aesCrypt;

    {
        try {
            aesCrypt = new AESCrypt("ENCRYPTION_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // Without the extra the screen runs in mode 2. Any value other than 6 takes the same
        // branches as 2.
        id = getIntent().getIntExtra("id", 2);

        // Adding a student belongs to the students tile only.
        if (id == 6) {
            binding.addStudent.setVisibility(View.GONE);
        } else {
            binding.addStudent.setOnClickListener(view ->
                    startActivity(new Intent(getApplicationContext(), AddNewStudent.class)));
        }

        // The adapter gets the activity as its click listener, so every row and manage click lands
        // in onClick, along with the mode that decides what the rows show.
        mAdapter = new StudentAdapter(studentList, this, id);
        binding.studentid.setLayoutManager(new LinearLayoutManager(this));
        binding.studentid.setItemAnimator(new DefaultItemAnimator());
        binding.studentid.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        binding.studentid.setAdapter(mAdapter);

        getStudentList();
    }

    private void getStudentList() {
        binding.loading.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<StudentListModelclass> call = apiService.getstudentlist(PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<StudentListModelclass>() {
            @Override
            public void onResponse(Call<StudentListModelclass> call, Response<StudentListModelclass> response) {
                // The loading view is hidden first on every answer, including non-200 codes, where
                // body() is null.
                binding.loading.setVisibility(View.GONE);
                StudentListModelclass modelclass = response.body();
                Log.d("TAG", "onResponse: StudentListModelclass status- " + new Gson().toJson(modelclass) + "   --code-" + response.code());
                // A null body, from an error code or an unreadable answer, skips both branches and
                // only shows the no-data view with its layout text.
                if (modelclass != null && modelclass.status) {
                    // ManageAccessActivity looks the student up in this cached list.
                    PowerPreference.getDefaultFile().putString("studentListResp", new Gson().toJson(modelclass));
                    if (modelclass.record != null && !modelclass.record.isEmpty()) {
                        binding.nodata.setVisibility(View.GONE);
                        // Clearing before adding keeps a repeated load from doubling rows. The
                        // return skips the no-data view below.
                        studentList.clear();
                        studentList.addAll(modelclass.record);
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                } else if (modelclass != null && !TextUtils.isEmpty(modelclass.message)) {
                    binding.noStudentAvailable.setText(modelclass.message);
                }
                // An empty list keeps the layout's text; a refusal shows the server's message.
                binding.nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<StudentListModelclass> call, Throwable t) {
                Log.d("TAG", "onFailure: getstudentlist " + t.getMessage());
                // On a network failure only the loading view goes away; neither the list nor the
                // no-data view changes.
                binding.loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The tag holds a boxed Integer position; the cast unboxes it, so a clicked view without
        // that tag would throw.
        StudentListModelclass.Record record = studentList.get((int) view.getTag(tagKey1));
        if (id == 6) {
            Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
            // HelpActivity gets the student ID as a String, not as an int.
            intent.putExtra("id", String.valueOf(record.studentID));
            startActivity(intent);
        } else {
            String name;
            try {
                // Names are stored encrypted. Any failure to decrypt, including a null aesCrypt,
                // falls back to the raw value.
                name = aesCrypt.decrypt(record.name);
            } catch (Exception e) {
                name = record.name;
            }
            Intent intent = new Intent(getApplicationContext(), ManageAccessActivity.class);
            intent.putExtra("id", String.valueOf(record.studentID));
            intent.putExtra("name", name);
            intent.putExtra("Profile", record.profileImage);
            intent.putExtra("lastseen", record.lastTrackedTime);
            // Boolean.TRUE.equals avoids unboxing a null. For example, a null or false
            // onTheBusPaidVersion gives isfree true, and TRUE gives false.
            intent.putExtra("isfree", !Boolean.TRUE.equals(record.onTheBusPaidVersion));
            startActivity(intent);
        }
    }
}
