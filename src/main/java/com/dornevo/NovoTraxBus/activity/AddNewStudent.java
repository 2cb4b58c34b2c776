/*
 * Lets a user link a student by entering a student code, a date of birth and a relation, then
 * checks them against the server. onCreate wires the fields: the date field opens a picker, and
 * the relation field opens a spinner that getRelationList fills from a cached list or from the
 * relation endpoint. Submit validates the input before calling verifyStudent. verifyStudent posts
 * the three values with the stored token and decrypts the returned ID, name and campus with
 * aesCrypt. It then either opens StudentDetailActivity or, when this screen was started for a
 * result, returns the same extras to the caller.
 */
package com.dornevo.NovoTraxBus.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.Helper.AESCrypt;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetRelationModelclass;
import com.dornevo.NovoTraxBus.Retrofit.PostStudentFindModelclass;
import com.dornevo.NovoTraxBus.storage.AppPreference;
import com.preference.PowerPreference;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewStudent extends AppCompatActivity {

    /**
     * Relation names cached by AppPreference, which getRelationList uses when non-null and
     * otherwise fetches. A saved list includes the placeholder as its first entry, because it is
     * saved with it.
     */
    ArrayList<String> offline = new ArrayList<>();
    /**
     * Progress dialog shown during verifyStudent. It cannot be dismissed by touch or back, so each
     * response path hides it.
     */
    SimpleArcDialog mDialog;
    TextInputEditText relation;
    TextInputEditText date;
    TextInputEditText studentCode;
    Spinner relationSpinner;
    Button submitBtn;
    Button cancelbtn;
    boolean isClick = false;
    /**
     * Set to today on each date-field click, so the picker opens on the current date.
     */
    Integer mYear, mMonth, mDay;
    /**
     * The decrypted ID from a successful verification, or the raw message if decryption fails.
     */
    String studentFindId;

    AESCrypt aesCrypt;

    /**
     * aesCrypt is built when the activity object is created, before onCreate. If AESCrypt's
     * constructor throws, the trace is printed and aesCrypt stays null.
     */
    public AddNewStudent() {
        try {
            aesCrypt = new AESCrypt("AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_student);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        // setNavigationBarColor exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setNavigationBarColor(this.getResources().getColor(R.color.primarycolor));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before getRelationList, which chooses between the cache and the network from
        // this value.
        offline = AppPreference.getUserInfo(getApplicationContext());
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        date = findViewById(R.id.date);
        studentCode = findViewById(R.id.studentCode);
        submitBtn = findViewById(R.id.submitBtn);
        relation = findViewById(R.id.relation);
        relationSpinner = findViewById(R.id.relationSp);
        cancelbtn = findViewById(R.id.cancelbtn);

        getRelationList();


        // Focus alone would not open the picker. Turning focus into a click opens it on the first
        // tap instead of the second.
        date.setOnFocusChangeListener((view, b) -> {
            if (view.isFocused()) {
                date.performClick();
            }
        });

        // The same focus-to-click step for the relation field, which opens the spinner's popup.
        relation.setOnFocusChangeListener((view, b) -> {
            if (view.isFocused()) {
                isClick = true;
                relationSpinner.performClick();
            }
        });


        date.setOnClickListener(view -> {
            Calendar mcurrentDate = Calendar.getInstance();
            mYear = mcurrentDate.get(Calendar.YEAR);
            mMonth = mcurrentDate.get(Calendar.MONTH);
            mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog mDatePicker = new DatePickerDialog(AddNewStudent.this, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {

                    // Calendar months start at 0, so the picked month is shifted by one, and
                    // one-digit parts get a leading zero: selectedMonth 2 and selectedDay 5 become
                    // "03" and "05", giving year-03-05.
                    String day = String.valueOf(selectedDay);
                    String month = String.valueOf(selectedMonth + 1);
                    String year = String.valueOf(selectedYear);

                    if (day.length() == 1) {
                        day = "0" + day;
                    }

                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    date.setText(year + "-" + month + "-" + day);
                    date.setError(null);

                }
            }, mYear, mMonth, mDay);

            // Caps the picker at the current time so a date of birth cannot be in the future.
            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());//no dates after today

            mDatePicker.show();
        });

        // Copies the chosen entry into the relation field. When the spinner selects index 0 after
        // its adapter is set, the placeholder text is written, and Submit rejects it.
        relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("TAG", "onItemSelected:>>>>>> " + i);
                relation.setText(adapterView.getItemAtPosition(i).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        relation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relationSpinner.performClick();
            }
        });


        // Checks run in the order code, date, relation, and only the first failing one is
        // reported. The relation check compares against the placeholder that getRelationList puts
        // at index 0.
        submitBtn.setOnClickListener(view -> {
            String dob = Objects.requireNonNull(date.getText()).toString().trim();
            String stCode = Objects.requireNonNull(studentCode.getText()).toString().trim();

            if (stCode.equals("")) {
                studentCode.requestFocus();
                studentCode.setError("Please Enter Student Code");
            } else if (dob.equals("")) {
                date.requestFocus();
                date.setError("Please Enter Date");
            } else if (Objects.requireNonNull(relation.getText()).toString().equals("Please Select Relation")) {
                Toast.makeText(getApplicationContext(), "Please Select Relation", Toast.LENGTH_SHORT).show();
            } else {
                verifyStudent(dob, stCode, relation.getText().toString());
            }
        });
        cancelbtn.setOnClickListener(view -> finish());

    }

    private void getRelationList() {
        // A non-null cache, even an empty one, skips the network request entirely.
        if (offline != null) {
            Log.e("offline", String.valueOf(offline.size()));
            relationSpinner = findViewById(R.id.relationSp);
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinner_item_custom, offline);

            relationSpinner.setAdapter(spinnerArrayAdapter);
        } else {
            ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);

            Call<GetRelationModelclass> call = apiInterface.getRelation(PowerPreference.getDefaultFile().getString("token"));
            call.enqueue(new Callback<GetRelationModelclass>() {
                @Override
                public void onResponse(Call<GetRelationModelclass> call, Response<GetRelationModelclass> response) {
                    GetRelationModelclass relationModelclass = response.body();
                    Log.d("TAG", "onResponse: postStudentFindModelclass status- " + new Gson().toJson(response.body()));

                    // Index 0 is always the placeholder, followed by each record's value in the
                    // order the server sent them.
                    ArrayList<String> list = new ArrayList<>();
                    list.add("Please Select Relation");
                    // A null body still produces a placeholder-only list, shown but not cached.
                    if (relationModelclass != null) {
                        for (int i = 0; i < relationModelclass.record.size(); i++) {
                            list.add(relationModelclass.record.get(i).value);
                        }
                    }
                    // Saving here lets a later open with a non-null cache skip the request; a
                    // placeholder-only list is not saved, so the next open asks again.
                    if (list.size() > 1) {
                        AppPreference.saveUserInfoo(getApplicationContext(), list);
                    }


                    relationSpinner = findViewById(R.id.relationSp);
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinner_item_custom, list);

                    relationSpinner.setAdapter(spinnerArrayAdapter);


                }

                @Override
                public void onFailure(Call<GetRelationModelclass> call, Throwable t) {
                    mDialog.hide();
                }
            });
        }
    }

    /**
     * Builds a JSON body with the keys code, dob and relation, shows the progress dialog and posts
     * the body with the stored token. The callback decides where the user goes next.
     */
    private void verifyStudent(String dob, String stCode, String relation) {

        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("code", stCode);
        gsonObject.addProperty("dob", dob);
        gsonObject.addProperty("relation", relation);
        Log.e("TAG", "verifyStudent:>>>>>>> " + gsonObject);
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);

        Call<PostStudentFindModelclass> call = apiInterface.postStudentFind(PowerPreference.getDefaultFile().getString("token"), gsonObject);
        call.enqueue(new Callback<PostStudentFindModelclass>() {
            @Override
            public void onResponse(Call<PostStudentFindModelclass> call, Response<PostStudentFindModelclass> response) {

                PostStudentFindModelclass postStudentFindModelclass = response.body();
                Log.d("TAG", "onResponse: postStudentFindModelclass status- " + new Gson().toJson(response.body()));

                // A null body, as Retrofit gives for an error HTTP status, only hides the dialog
                // and shows the user no message.
                if (postStudentFindModelclass == null) {
                    mDialog.hide();
                    return;
                }

                if (postStudentFindModelclass.status) {
                    // If decryption throws, the undecrypted message is kept as the ID.
                    try {
                        studentFindId = aesCrypt.decrypt(postStudentFindModelclass.message);
                    } catch (Exception e) {
                        studentFindId = postStudentFindModelclass.message;
                        e.printStackTrace();
                    }
                    // Name and campus share one try: if name decryption throws, campusName is left
                    // undecrypted too, and if only the campus throws, the name has already been
                    // replaced.
                    try {
                        postStudentFindModelclass.record.setName(aesCrypt.decrypt(postStudentFindModelclass.record.name));
                        postStudentFindModelclass.record.setCampusName(aesCrypt.decrypt(postStudentFindModelclass.record.campusName));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The decrypted response object goes under "dataclass", which requires it to
                    // be Serializable for putSerializable.
                    Bundle args = new Bundle();
                    args.putSerializable("dataclass", postStudentFindModelclass);

                    // getCallingActivity is null when this screen was started with startActivity
                    // rather than for a result, so it opens StudentDetailActivity itself.
                    // Otherwise it hands the same extras back with RESULT_OK. In both cases
                    // "studentid" carries the typed student code, not the decrypted ID.
                    if (getCallingActivity() == null) {
                        Intent i = new Intent(getApplicationContext(), StudentDetailActivity.class);
                        i.putExtra("date", dob);
                        i.putExtra("studentid", stCode);
                        i.putExtra("relationSt", relation);
                        i.putExtras(args);
                        startActivity(i);
                        finish();
                    } else {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("date", dob);
                        returnIntent.putExtra("studentid", stCode);
                        returnIntent.putExtra("relationSt", relation);
                        returnIntent.putExtras(args);
                        setResult(AppCompatActivity.RESULT_OK, returnIntent);
                        finish();
                    }
                    // Runs after finish, which only schedules the activity's teardown, so the
                    // dialog is still hidden within this callback.
                    mDialog.hide();
                } else {
                    // A false status shows the server's message in an alert, and the form stays
                    // filled so the user can correct it.
                    mDialog.hide();
                    new AlertDialog.Builder(AddNewStudent.this)
                            .setTitle("Error")
                            .setMessage(postStudentFindModelclass.message)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<PostStudentFindModelclass> call, Throwable t) {

                mDialog.hide();

            }
        });
    }

    /**
     * The up button closes this screen, the same as Cancel.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) { switch (item.getItemId()){ case android.R.id.home:finish(); return true; default:return super.onOptionsItemSelected(item); } }
}
