/*
 * Shows one student's name, photo, last-seen text and infection or quarantine notice, then loads
 * the people who may view that student into a list where each person's tracking can be switched on
 * or off or removed. The student comes from intent extras, and the health details come from the
 * student list JSON cached in preferences. studentListApi rewrites that cache and the last-seen
 * text each time the handler posted in onStart fires, until onStop, onBackPressed or onDestroy
 * clears it. The list adapter gets this activity as both listeners, so onClick and onLongClick
 * read the tagged rows, confirm in a dialog, and call the permission or delete endpoint. Every
 * request shows the shared progress dialog, and its callbacks hide it again.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.Adapter.StudentViewerAdapter;
import com.dornevo.NovoTraxBus.Helper.CommonUtilities;
import com.dornevo.NovoTraxBus.Helper.DateHelper;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetStudentViewerListModelclass;
import com.dornevo.NovoTraxBus.Retrofit.SaveRadiusModelclass;
import com.dornevo.NovoTraxBus.Retrofit.StudentListModelclass;
import com.preference.PowerPreference;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageAccessActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

    public TextView name;
    TextView lastseenTv, infectedTv, accessHeadingTv;
    /**
     * lastseen starts empty and is then overwritten by the intent extra, which may be null when
     * the extra is absent.
     */
    String studentProfilImage, lastseen = "";
    CircleImageView imageview;

    RecyclerView recyclerView;
    StudentViewerAdapter mAdapter;
    LinearLayout nodata, linear_layout_infected,lastseenLl;
    RelativeLayout checkee3;
    /**
     * One non-cancelable progress dialog is shared by every request; each callback hides it, so
     * the user cannot dismiss it while a call is running.
     */
    SimpleArcDialog mDialog;

    /**
     * Created in onStart; onStop, onBackPressed and onDestroy all clear its pending runnables.
     */
    Handler handler;

    /**
     * Keys for View.getTag(int). The views passed to onClick and onLongClick must hold values
     * under these same keys: key 1 is the parent ID, key 2 the position and key 3 the name.
     */
    int tagKey1 = -462643401, tagKey2 = -462643400, tagKey3 = -462643399;
    /**
     * studentId is kept as a string and compared with each record's studentID.toString(), and it
     * is passed back to every request and to the vaccination screen.
     */
    String studentId, studentName;
    boolean isfree = true;
    StudentListModelclass studentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_access);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);


        name = findViewById(R.id.name);
        imageview = findViewById(R.id.imageview);
        lastseenTv = findViewById(R.id.lastseenTv);
        recyclerView = findViewById(R.id.studentid);
        nodata = findViewById(R.id.nodata);
        checkee3 = findViewById(R.id.checkee3);
        accessHeadingTv = findViewById(R.id.accessHeadingTv);
        linear_layout_infected = findViewById(R.id.linear_layout_infected);
        infectedTv = findViewById(R.id.infectedTv);
        lastseenLl = findViewById(R.id.lastseenLl);


        // The dialog must exist before getStudentViewerListApi runs at the end of onCreate,
        // because that method shows it at once.
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        Intent intent = getIntent();
        studentId = intent.getStringExtra("id");
        studentName = intent.getStringExtra("name");
        studentProfilImage = intent.getStringExtra("Profile");
        isfree = intent.getBooleanExtra("isfree", true);
        lastseen = intent.getStringExtra("lastseen");
        Log.e("lastSeen", "" + lastseen);


        name.setText(studentName);


        // Only a non-empty last-seen value is formatted. At first the student's name is passed as
        // the location line, and polling later replaces it with the server's last location.
        if (Objects.equals(lastseen, "") == false && lastseen != null) {

            lastseenTv.setVisibility(View.VISIBLE);
            changeDateFormat(lastseen, studentName);
        } else {
            lastseenTv.setVisibility(View.GONE);
            lastseenLl.setVisibility(View.GONE);
        }


        // Picasso exceptions from a bad path are only logged, leaving the image view as the layout
        // set it.
        try {

            Picasso.get().load(studentProfilImage).fit().placeholder(R.drawable.user_image).into(imageview);

        } catch (NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
        }


        // Opens the vaccination screen for the same student.
        checkee3.setOnClickListener(view -> goToImmunizationScreen(view));


        // get Student Data
        if (!PowerPreference.getDefaultFile().getString("studentListResp").equals("")) {

            String response = PowerPreference.getDefaultFile().getString("studentListResp");

            Gson gson = new Gson();
            studentList = gson.fromJson(response, StudentListModelclass.class);

            // Every record is checked, so a duplicated student ID applies its notice more than
            // once, with the last match winning.
            for (int i = 0; i < studentList.record.size(); i++) {

                if (studentList.record.get(i).studentID.toString().equals(studentId)) {


                    try {

                        // The notice block is shown when the student is infected, quarantined or
                        // both, and hidden otherwise.
                        if (studentList.record.get(i).infected || studentList.record.get(i).quarantine) {

                            linear_layout_infected.setVisibility(View.VISIBLE);

                            String uiString = "";
                            if (studentList.record.get(i).infected) {

                                infectedTv.setVisibility(View.VISIBLE);
                                uiString = "Student is infected";

                                // A null disease throws here and is caught, so " with " is
                                // skipped; Objects.toString below then appends "" instead of null.
                                // With disease "flu" the line reads "Student is infected with
                                // flu".
                                try {

                                    if (!studentList.record.get(i).disease.equals("")) {
                                        uiString += " with ";

                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }

                                uiString += Objects.toString(studentList.record.get(i).disease, "");


                            } else {
                                uiString = "";
                                infectedTv.setVisibility(View.GONE);
                            }

                            // When both flags are set, a newline puts the quarantine sentence
                            // under the infection sentence.
                            if (!uiString.equals("") && studentList.record.get(i).quarantine) {
                                uiString += "\n";
                            }
                            if (studentList.record.get(i).quarantine) {

                                infectedTv.setVisibility(View.VISIBLE);
                                Log.d("TAG", "onCrejhjhate: " + studentList.record.get(i).quarantineStartDate + "----" + studentList.record.get(i).quarantineEndDate);

                                // If building the quarantine sentence throws a
                                // NullPointerException, the whole text view is hidden, including
                                // any infection line already in uiString.
                                try {
                                    uiString += " Student is quarantined from " + DateHelper.getReadableDate(DateHelper.dateFromServerStr(studentList.record.get(i).quarantineStartDate)) + " to " + DateHelper.getReadableDate(DateHelper.dateFromServerStr(studentList.record.get(i).quarantineEndDate));

                                } catch (NullPointerException e) {
                                    infectedTv.setVisibility(View.GONE);
                                }

                            } else {

                                // Not quarantined: the infection line, if any, stays shown.
                                infectedTv.setVisibility(uiString.equals("") ? View.GONE : View.VISIBLE);
                            }

                            infectedTv.setText(uiString);

                        } else {
                            linear_layout_infected.setVisibility(View.GONE);
                        }


                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }


                }

            }


        }




        // Without a network the viewer list is never requested, and the list stays empty until the
        // screen is recreated.
        if (CommonUtilities.isNetworkAvailable(this)) {
            getStudentViewerListApi(studentId);
        } else {
            Toast.makeText(this, "No internet", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * studentID must be a decimal integer string, because Integer.valueOf throws otherwise. The
     * caller passes the student ID here.
     */
    private void studentListApi(String studentID) {

        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);

        Call<StudentListModelclass> call = apiInterface.getNewStudent(PowerPreference.getDefaultFile().getString("token"), Integer.valueOf(studentID));

        call.enqueue(new Callback<StudentListModelclass>() {
            @Override
            public void onResponse(Call<StudentListModelclass> call, Response<StudentListModelclass> response) {

                if (response.body() != null) {

                    StudentListModelclass studentListModelclass = response.body();
                    Log.d("getOrders", "onResponse:getOrders " + response.code() + "\n data-" + new Gson().toJson(studentListModelclass));
                    if (studentListModelclass.status) {

                        // The whole body is cached before the record search, so the next onCreate
                        // sees fresh health data even if the search below fails.
                        PowerPreference.getDefaultFile().putString("studentListResp", new Gson().toJson(response.body()));

                        try {

                            // An empty record list leaves the last-seen text unchanged. Otherwise
                            // this screen's student's time and location are shown; a list without
                            // that student throws below and is caught, leaving the text unchanged.
                            if (studentListModelclass.record.isEmpty()) {
                            } else {

                                StudentListModelclass.Record record = null;
                                // The last record whose ID matches is used if several match.
                                for (StudentListModelclass.Record r : studentListModelclass.record) {
                                    if (r.studentID.toString().equals(studentId)) record = r;
                                }

                                Log.e("locatin",""+record.lastLocation);
                                Log.e("time",""+record.lastTrackedTime);

                                Log.e("call","Api Call");
                                String  Lastime=record.lastTrackedTime;
                                changeDateFormat(Lastime,record.lastLocation);
                                Log.e("cutrre",""+DateHelper.localstringToLocalDate(Lastime));

                            }

                        } catch (NullPointerException e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentListModelclass> call, Throwable t) {

                Log.d("getOrders", "onResponse:getOrders " + t);

            }
        });
    }

    /**
     * Turns a server timestamp into two lines: the location, then the day and 12-hour time. The
     * parsed time is reformatted as "MM/dd/yyyy hh:mm a" and split on spaces into date, time and
     * marker. Its date part is compared with today's date in the same pattern, so a reading of
     * 15:05:00 taken today shows "Today 03:05 PM", and one from another day shows its date.
     */
    private void changeDateFormat(String time, String Lastloccation) {

        Date currentime = Calendar.getInstance().getTime();

        System.out.println("Current time => " + currentime);

        // Create an instance of SimpleDateFormat used for formatting
        // the string representation of date according to the chosen pattern
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        String systemCurrretnDate = df.format(currentime);
        Log.e("SystemCurrretnDate", "" + systemCurrretnDate);


        // This parser has no explicit locale, so it and the re-applied output pattern use the
        // device default, including the AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date newDate = null;
        try {
            newDate = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf.applyPattern("MM/dd/yyyy hh:mm a");
        String newDateString = sdf.format(newDate);

        Log.e("DATE", "" + newDateString);
        // The formatted string is expected to split into exactly three parts: date, time and
        // marker.
        String[] splitRes = newDateString.split(" ");
        String currentDate = splitRes[0];
        String splitTime = splitRes[1];
        String amOrPM = splitRes[2];


        Log.e("currentDate", "" + currentDate);

        // Both sides use the MM/dd/yyyy pattern, so a plain string comparison decides whether the
        // time is from today.
        if (systemCurrretnDate.equalsIgnoreCase(currentDate)) {
            lastseenTv.setText(Lastloccation + "\n" + "Today " + splitTime + " " + amOrPM + "\n");
        } else {

            lastseenTv.setText(Lastloccation + "\n" + currentDate + " " + splitTime + " " + amOrPM + "\n");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // pingTime is handed to postDelayed, which reads it in milliseconds; a value of 0 or less
        // uses the fixed 20000 ms interval instead.
        int dynmic_time = PowerPreference.getDefaultFile().getInt("pingTime");

        Log.e("dynmic_time",""+dynmic_time);

        // Poll the student list at the configured interval, or every 20 seconds if none is set
        if (dynmic_time >= 1)
        {
            // A fresh Handler is made on each start, so the stop methods always clear the one that
            // is currently polling.
            handler = new Handler();
            // The runnable re-posts itself after each call. Polling goes on until callbacks are
            // removed in onBackPressed, onStop or onDestroy.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The request is asynchronous, so the next run is timed from when this request
                    // was sent, not from when its reply arrives.
                    studentListApi(studentId);
                    handler.postDelayed(this, dynmic_time);
                }
            }, dynmic_time);
        } else {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    studentListApi(studentId);
                    handler.postDelayed(this, 20000);
                }
            }, 20000);

        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // onStart posts the polling again when the screen comes back.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Clears the polling here as well, so no further polls are posted while the screen is
        // closing.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Passes the same extra keys that onCreate reads, so the vaccination screen receives the same
     * student.
     */
    private void goToImmunizationScreen(View view) {
        Intent intent = new Intent(getApplicationContext(), VaccinationActivity.class);
        intent.putExtra("id", studentId);
        intent.putExtra("name", studentName);
        intent.putExtra("Profile", studentProfilImage);
        startActivity(intent);
    }


    /**
     * Loads the people with viewing access and rebuilds the adapter and layout manager on each
     * successful reply. It is called from onCreate and again after a successful delete.
     */
    private void getStudentViewerListApi(String studentID) {
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<GetStudentViewerListModelclass> call = apiInterface.getStudentViewerList(studentID, PowerPreference.getDefaultFile().getString("token"));
        call.enqueue(new Callback<GetStudentViewerListModelclass>() {
            @Override
            public void onResponse(Call<GetStudentViewerListModelclass> call, Response<GetStudentViewerListModelclass> response) {
                mDialog.hide();
                if (response.body() != null) {
                    GetStudentViewerListModelclass getStudentViewerListModelclass = response.body();
                    Log.e("getOrders", "onResponse:getStudentViewerListModelclass " + studentID + new Gson().toJson(response.body()));
                    if (getStudentViewerListModelclass.status) {

                        // An empty or missing list shows the no-data view, but the adapter is
                        // still built with that list.
                        if (getStudentViewerListModelclass.record == null || getStudentViewerListModelclass.record.isEmpty()) {
                            nodata.setVisibility(View.VISIBLE);
                        }
                        mAdapter = new StudentViewerAdapter(getStudentViewerListModelclass.record, ManageAccessActivity.this, ManageAccessActivity.this);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(mLayoutManager);
                        // Because this method runs again after each delete, the divider is added
                        // only once so that repeat loads do not stack dividers.
                        if (recyclerView.getItemDecorationCount() == 0)
                            recyclerView.addItemDecoration(new DividerItemDecoration(ManageAccessActivity.this, LinearLayoutManager.VERTICAL));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);

                    }
                }
            }

            @Override
            public void onFailure(Call<GetStudentViewerListModelclass> call, Throwable t) {
                mDialog.hide();
                Log.d("getOrders", "onResponse:getOrders " + t);

            }
        });
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.manage) {
            // The tags are parsed from toString(), so the adapter may store the ID and position as
            // either numbers or numeric strings.
            Integer studentParentID = Integer.parseInt(view.getTag(tagKey1).toString());
            Integer position = Integer.parseInt(view.getTag(tagKey2).toString());
            String studentParentName = view.getTag(tagKey3).toString();
            SwitchMaterial switchMaterial = (SwitchMaterial) view;
            String msg, title;
            switchMaterial.isChecked();

            // A switch has already toggled when its click listener runs, so isChecked() gives the
            // state the user is asking for, and the dialog wording follows it.
            if (switchMaterial.isChecked()) {
                msg = "Do you want to enable tracking for " + studentParentName + "?";
                title = "Enable tracking";
            } else {
                msg = "Do you want to disable tracking for " + studentParentName + "?";
                title = "Disable tracking";
            }
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(android.R.string.yes, (DialogInterface dialog, int which) -> {

                        dialog.cancel();
                        // The new checked state is sent as the permission status, and the switch
                        // is handed over so the callbacks can undo it.
                        postStudentViewerPermissionApi(studentParentID, switchMaterial.isChecked(), switchMaterial);


                    }).setNegativeButton(android.R.string.no, (DialogInterface dialog, int which) -> {

                dialog.cancel();

                // revert the switch to its previous state
                if (switchMaterial.isChecked()) {
                    switchMaterial.setChecked(false);
                } else {
                    switchMaterial.setChecked(true);
                }
            }).setIcon(android.R.drawable.ic_dialog_alert).show();


        }
    }

    /**
     * Sends a JSON body such as {"studentParentID":7,"status":true} with the saved token. The
     * switch already shows the requested state, so a null body, a null or false status, or a
     * network failure flips it back to match the server.
     */
    public void postStudentViewerPermissionApi(Integer studentParentID, Boolean status, SwitchMaterial switchMaterial) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentParentID", studentParentID);
        jsonObject.addProperty("status", status);

        Log.d("TAG", "postStudentViewerPermissionApi:jsonObject " + jsonObject.toString());

        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<SaveRadiusModelclass> call = apiInterface.postStudentViewerPermission((PowerPreference.getDefaultFile().getString("token")), jsonObject);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                SaveRadiusModelclass saveRadiusModelclass = response.body();
                Log.d("TAG", "onResponse: LoginModelclass status- " + new Gson().toJson(response.body()));

                if (saveRadiusModelclass == null || saveRadiusModelclass.status == null || !saveRadiusModelclass.status.booleanValue()) {
                    // The change was not saved: revert the switch, as onFailure does.
                    switchMaterial.setChecked(!switchMaterial.isChecked());
                }
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                // revert the switch since the change was not saved
                if (switchMaterial.isChecked()) {
                    switchMaterial.setChecked(false);
                } else {
                    switchMaterial.setChecked(true);
                }
                mDialog.hide();

            }
        });
    }

    @Override
    public boolean onLongClick(View view) {

        // Only a long press on a row's item view opens the removal dialog.
        if (view.getId() == R.id.item) {
            // The tags must hold the same integer ID and name that onClick reads.
            Integer studentParentID = Integer.parseInt(view.getTag(tagKey1).toString());
            String studentParentName = view.getTag(tagKey3).toString();
            // delete tracking
            new AlertDialog.Builder(this)
                    .setTitle("Remove tracking")
                    .setMessage("Do you want to remove tracking access from " + studentParentName + "?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Removal happens only after the positive button; the negative button
                            // just closes the dialog.
                            deletePersonAccessapi(studentParentID);
                        }
                    }).setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable.ic_dialog_alert).show();

        }


        // Returning false reports the long press as not consumed, even when the dialog was shown.
        return false;
    }

    /**
     * Sends the parent ID with status true to the delete endpoint. On a body whose status is true
     * it reloads the viewer list, which replaces the adapter so the removed person no longer
     * appears; otherwise only the progress dialog is hidden.
     */
    private void deletePersonAccessapi(Integer studentParentID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("studentParentID", studentParentID);
        jsonObject.addProperty("status", true);
        Log.d("TAG", "deletePersonAccessapi:jsonObject " + jsonObject.toString());
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<SaveRadiusModelclass> call = apiInterface.postStudentViewerDelete((PowerPreference.getDefaultFile().getString("token")), jsonObject);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                SaveRadiusModelclass saveRadiusModelclass = response.body();
                Log.d("TAG", "onResponse: deletePersonAccessapi status- " + new Gson().toJson(response.body()));

                if (saveRadiusModelclass != null && saveRadiusModelclass.status) {
                    getStudentViewerListApi(studentId);
                }
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                mDialog.hide();

            }
        });
    }
}
