/*
 * Shows one student's immunization records in a list, lets an entry be opened in
 * EditVaccinationActivity, and sends the whole list back to the server. onCreate reads the student
 * from the intent extras and calls getStudentImmunizationModelclassApi, which stores the response
 * in getStudentImmunizationModelclass and binds it to the adapter. Clicks on an entry's edit or
 * complete button reach onClick, which copies the row's tags into the editor intent and remembers
 * recordIndex and dateIndex. onActivityResult writes the returned values into that entry of the
 * stored list. The save button runs postdata, which serializes the stored list and reloads it
 * after the server reports success.
 */
package com.dornevo.NovoTraxBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alespero.expandablecardview.ExpandableCardView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.NovoTraxBus.Adapter.VaccinationAdapter;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.ApiClient;
import com.dornevo.NovoTraxBus.Retrofit.ApiInterface;
import com.dornevo.NovoTraxBus.Retrofit.GetStudentImmunizationModelclass;
import com.dornevo.NovoTraxBus.Retrofit.SaveRadiusModelclass;
import com.preference.PowerPreference;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so row buttons can send their clicks to onClick; the adapter is
 * handed this activity when it is built.
 */
public class VaccinationActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    VaccinationAdapter vaccinationAdapter;
    /**
     * Last loaded server response; null until the first load succeeds, and read later by
     * onActivityResult and postdata.
     */
    GetStudentImmunizationModelclass getStudentImmunizationModelclass;
    String studentProfilImage, studentName, studentId;
    public TextView name;
    Button btnsave;
    Button cancelbtn;
    CircleImageView imageview;
    SimpleArcDialog mDialog;
    /**
     * Keys for View.getTag(int) in onClick, one per value of a clicked row: 1 vaccination id, 2
     * date, 3 doctor, 4 vaccine foreign id, 5 location, 6 vaccine name, 7 dose, 8 record index, 9
     * date index. They must equal the keys used wherever those tags are set, or every read falls
     * back to its default.
     */
    int tagKey1 = -462643401;
    int tagKey2 = -462643400;
    int tagKey3 = -462643399;
    int tagKey4 = -462643398;
    int tagKey5 = -462643397;
    int tagKey6 = -462643396;
    int tagKey7 = -462643395;
    int tagKey8 = -462643394;
    int tagKey9 = -462643393;
    /**
     * Which entry is being edited: the record in the list and the date within that record. onClick
     * sets them and onActivityResult reads them; while either is -1 the write-back fails its index
     * check and is skipped.
     */
    Integer recordIndex = -1, dateIndex = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination);

        //icon
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        name = findViewById(R.id.name);
        imageview = findViewById(R.id.imageview);
        btnsave = findViewById(R.id.btnsave);
        cancelbtn = findViewById(R.id.cancelbtn);

        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        // The user cannot close the dialog, so each request path has to hide it itself, and
        // onDestroy dismisses it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        Intent dataIntent = getIntent();
        studentId = dataIntent.getStringExtra("id");
        studentName = dataIntent.getStringExtra("name");
        studentProfilImage = dataIntent.getStringExtra("Profile");
        name.setText(studentName);
        // If building the image request throws, the default user image is loaded instead.
        try {
            Picasso.get().load(studentProfilImage)
                    .fit()
                    .placeholder(R.drawable.user_image)
                    .into(imageview);

        } catch (Exception e) {
            Picasso.get().load(R.drawable.user_image)
                    .fit()
                    .placeholder(R.drawable.user_image)
                    .into(imageview);
            e.printStackTrace();
        }

        cancelbtn.setOnClickListener(view -> onBackPressed());
        // Saving sends every record, not only the ones edited on this screen.
        btnsave.setOnClickListener(view -> postdata());

        recyclerView = findViewById(R.id.vaccination_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(false);

        // Called last, after the RecyclerView has its layout manager, because the response handler
        // sets the adapter on it.
        getStudentImmunizationModelclassApi(studentId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null)
            mDialog.dismiss();
    }

    private void getStudentImmunizationModelclassApi(String studentId) {
        Log.d("TAG", "getStudentImmunizationModelclassApi: id-" + studentId);
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<GetStudentImmunizationModelclass> call = apiInterface.getStudentImmunization(PowerPreference.getDefaultFile().getString("token"), studentId);
        call.enqueue(new Callback<GetStudentImmunizationModelclass>() {
            @Override
            public void onResponse(Call<GetStudentImmunizationModelclass> call, Response<GetStudentImmunizationModelclass> response) {
                // The body is read before the status code is checked; only a 200 response binds it
                // to the list.
                getStudentImmunizationModelclass = response.body();
                mDialog.hide();
                Log.d("TAG", "onResponse:getStudentImmunizationModelclass--- " + new Gson().toJson(getStudentImmunizationModelclass));
                switch (response.code()) {
                    case 200:
                        // onActivityResult later edits getStudentImmunizationModelclass.record and
                        // calls notifyDataSetChanged on this adapter to redraw the rows.
                        vaccinationAdapter = new VaccinationAdapter(getStudentImmunizationModelclass.record, getApplicationContext(), VaccinationActivity.this);
                        recyclerView.setAdapter(vaccinationAdapter);
                        if (!getStudentImmunizationModelclass.record.isEmpty()) {
                            // Waits 500 ms so the RecyclerView has laid out and bound row 0,
                            // because findViewHolderForAdapterPosition returns null for a position
                            // that has no view holder yet. The first record's card is then
                            // expanded.
                            new Handler().postDelayed(() -> {
                                // This method will be executed once the timer is over
                                View view = recyclerView.findViewHolderForAdapterPosition(0).itemView;
                                ExpandableCardView expandedJobsCard = view.findViewById(R.id.vaccineName);
                                Log.d("TAG", "onResponse:findViewHolderForAdapterPosition " + expandedJobsCard.getId() + "--" + R.id.vaccineName);
                                expandedJobsCard.expand();
                            }, 500);
                        }
                        break;
                    // Codes 304 and 401 bind no list and show no message; the dialog is already
                    // hidden at this point.
                    case 304:
                        break;
                    case 401:
                        break;
                }
            }

            @Override
            public void onFailure(Call<GetStudentImmunizationModelclass> call, Throwable t) {
                // A network failure binds no list, and getStudentImmunizationModelclass keeps its
                // earlier value. On a first load that value is null, so postdata shows its error
                // toast.
                mDialog.hide();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so the system treats every menu item as handled.
        return true;
    }

    @Override
    public void onClick(View view) {
        // Both branches read the same nine tags and build the same intent. They differ only in the
        // "type" extra: "edit" for editImg and "update" for completeBtn. A missing tag keeps its
        // default of -1 or an empty string, because requireNonNull throws a NullPointerException
        // that is caught.
        if (view.getId() == R.id.editImg) {
            int vaccinationId = -1;
            try {
                vaccinationId = Integer.parseInt(Objects.requireNonNull(view.getTag(tagKey1)).toString());
            } catch (NullPointerException e) {
            }
            String dateVaccination = "";
            try {
                dateVaccination = Objects.requireNonNull(view.getTag(tagKey2)).toString();
            } catch (NullPointerException e) {
            }
            String doctor = "";
            try {
                doctor = Objects.requireNonNull(view.getTag(tagKey3)).toString();
            } catch (NullPointerException e) {
            }
            String fk_vaccineID = "";
            try {
                fk_vaccineID = Objects.requireNonNull(view.getTag(tagKey4)).toString();
            } catch (NullPointerException e) {
            }
            String location = "";
            try {
                location = Objects.requireNonNull(view.getTag(tagKey5)).toString();
            } catch (NullPointerException e) {
            }
            String vaccineName = "";
            try {
                vaccineName = Objects.requireNonNull(view.getTag(tagKey6)).toString();
            } catch (NullPointerException e) {
            }
            String dose = "";
            try {
                dose = Objects.requireNonNull(view.getTag(tagKey7)).toString();
            } catch (NullPointerException e) {
            }
            // Both indexes are stored in fields rather than locals because the result arrives
            // later in onActivityResult. Only recordIndex goes into the intent; dateIndex stays
            // with this activity.
            try {
                recordIndex = Integer.parseInt(Objects.requireNonNull(view.getTag(tagKey8)).toString());
            } catch (NullPointerException e) {
            }
            try {
                dateIndex = Integer.parseInt(Objects.requireNonNull(view.getTag(tagKey9)).toString());
            } catch (NullPointerException e) {
            }
            Intent editIntent = new Intent(getApplicationContext(), EditVaccinationActivity.class);
            editIntent.putExtra("id", vaccinationId);
            editIntent.putExtra("date", dateVaccination);
            editIntent.putExtra("doc", doctor);
            editIntent.putExtra("vid", fk_vaccineID);
            editIntent.putExtra("loc", location);
            editIntent.putExtra("name", vaccineName);
            editIntent.putExtra("dose", dose);
            editIntent.putExtra("type", "edit");
            editIntent.putExtra("recordIndex", recordIndex);
            // The result comes back through onActivityResult, which does not compare the request
            // code 768.
            startActivityForResult(editIntent, 768);
        } else if (view.getId() == R.id.completeBtn) {
            int vaccinationId = -1;
            try {
                vaccinationId = Integer.parseInt(Objects.requireNonNull(view.getTag(tagKey1)).toString());
            } catch (NullPointerException e) {
            }
            String dateVaccination = "";
            try {
                dateVaccination = Objects.requireNonNull(view.getTag(tagKey2)).toString();
            } catch (NullPointerException e) {
            }
            String doctor = "";
            try {
                doctor = Objects.requireNonNull(view.getTag(tagKey3)).toString();
            } catch (NullPointerException e) {
            }
            String fk_vaccineID = "";
            try {
                fk_vaccineID = Objects.requireNonNull(view.getTag(tagKey4)).toString();
            } catch (NullPointerException e) {
            }
            String location = "";
            try {
                location = Objects.requireNonNull(view.getTag(tagKey5)).toString();
            } catch (NullPointerException e) {
            }
            String vaccineName = "";
            try {
                vaccineName = Objects.requireNonNull(view.getTag(tagKey6)).toString();
            } catch (NullPointerException e) {
            }
            String dose = "";
            try {
                dose = Objects.requireNonNull(view.getTag(tagKey7)).toString();
            } catch (NullPointerException e) {
            }
            try {
                recordIndex = Integer.parseInt(Objects.requireNonNull(view.getTag(tagKey8)).toString());
            } catch (NullPointerException e) {
            }
            try {
                dateIndex = Integer.parseInt(Objects.requireNonNull(view.getTag(tagKey9)).toString());
            } catch (NullPointerException e) {
            }
            Intent editIntent = new Intent(getApplicationContext(), EditVaccinationActivity.class);
            editIntent.putExtra("id", vaccinationId);
            editIntent.putExtra("date", dateVaccination);
            editIntent.putExtra("doc", doctor);
            editIntent.putExtra("vid", fk_vaccineID);
            editIntent.putExtra("loc", location);
            editIntent.putExtra("name", vaccineName);
            editIntent.putExtra("dose", dose);
            editIntent.putExtra("type", "update");
            editIntent.putExtra("recordIndex", recordIndex);
            startActivityForResult(editIntent, 768);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // requestCode and resultCode are not checked, so any returned intent is applied. A null
        // data intent makes getStringExtra throw, and the method then returns with nothing
        // changed.
        super.onActivityResult(requestCode, resultCode, data);
        String date, name, docter, location, vaccinID, fKVaccineID, vaccinName, doseName;
        try {
            date = data.getStringExtra("date");
        } catch (NullPointerException e) {
            return;
        }
        Log.d("TAG", "onActivTAGityResult: " + date);
        name = data.getStringExtra("name");
        docter = data.getStringExtra("docter");
        location = data.getStringExtra("location");
        vaccinID = data.getStringExtra("vaccinID");
        fKVaccineID = data.getStringExtra("fKVaccineID");
        vaccinName = data.getStringExtra("vaccinName");
        doseName = data.getStringExtra("doseName");
        try {
            // Only date, doctor and location are written back. For example, recordIndex 2 and
            // dateIndex 0 update the first date of the third record. An index of -1 or past the
            // end makes get throw IndexOutOfBoundsException; any setter that already ran keeps its
            // change.
            getStudentImmunizationModelclass.record.get(recordIndex).dates.get(dateIndex).setDateofImmunization(date);
            getStudentImmunizationModelclass.record.get(recordIndex).dates.get(dateIndex).setDoctor(docter);
            getStudentImmunizationModelclass.record.get(recordIndex).dates.get(dateIndex).setLocation(location);
        } catch (IndexOutOfBoundsException ex) {
        }
        // Redraws the rows so the edited values appear before the list is saved.
        vaccinationAdapter.notifyDataSetChanged();
    }

    /**
     * Serializes every record, edited or not, and saves them in one call. Shape: [{"doses",
     * "pK_VaccineID", "studentID", "vaccineName", "dates": [{"dateofImmunization", "fK_VaccineID",
     * "location", "doctor"}]}]. Without a loaded list there is nothing to save.
     */
    public void postdata() {
        if (getStudentImmunizationModelclass == null) {
            Toast.makeText(getApplicationContext(), "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonArray jsonarray = new JsonArray();
        // Records and their dates are written in list order, so the server receives the entries as
        // they appear on screen.
        for (GetStudentImmunizationModelclass.Record record : getStudentImmunizationModelclass.record) {
            JsonObject jsonobject = new JsonObject();
            jsonobject.addProperty("doses", record.doses);
            jsonobject.addProperty("pK_VaccineID", record.pKVaccineID);
            jsonobject.addProperty("studentID", record.studentID);
            jsonobject.addProperty("vaccineName", record.vaccineName);

            JsonArray datearray = new JsonArray();
            for (GetStudentImmunizationModelclass.Record.Date date : record.dates) {
                JsonObject datesobject = new JsonObject();
                datesobject.addProperty("dateofImmunization", date.dateofImmunization);
                datesobject.addProperty("fK_VaccineID", date.fKVaccineID);
                datesobject.addProperty("location", date.location);
                datesobject.addProperty("doctor", date.doctor);
                datearray.add(datesobject);
            }
            jsonobject.add("dates", datearray);
            jsonarray.add(jsonobject);
        }

        Log.d("TAG", "postdata: " + jsonarray.toString());
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The stored token is sent with the array; the reply carries only a status flag, checked
        // below.
        Call<SaveRadiusModelclass> call = apiInterface.saveStudentImmunization(PowerPreference.getDefaultFile().getString("token"), jsonarray);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                // Retrofit calls onResponse for non-2xx codes too: only a body with status true
                // counts as saved. Otherwise the edits stay on screen to be saved again.
                SaveRadiusModelclass saveRadiusModelclass = response.body();
                Log.d("TAG", "onResponse: postStudentFindModelclass status- " + new Gson().toJson(response.body()) + " code-" + response.code());
                // Hidden before the reload, which shows it again until the list is back.
                mDialog.hide();
                if (saveRadiusModelclass != null && saveRadiusModelclass.status) {
                    Toast.makeText(getApplicationContext(), "Record Updated", Toast.LENGTH_SHORT).show();
                    getStudentImmunizationModelclassApi(studentId);
                } else {
                    Toast.makeText(getApplicationContext(), "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                // No message is shown on failure; the edited list stays in memory, and tapping
                // save again posts it again.
                Log.d("TAG", "onFailure:SaveRadiusModelclass " + t.getMessage());
                mDialog.hide();
            }
        });
    }
}
