/*
 * Reads one dose's fields from the launching intent and shows them; a date picker and two text
 * fields can change them, and nothing is stored on this screen. Save checks that a date was
 * picked, then returns every field, changed or not, in a RESULT_OK intent.
 */
package com.dornevo.NovoTraxBus.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.databinding.ActivityEditVaccinationBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Edits ("edit") or completes ("update") one dose for VaccinationActivity. Save hands the date,
 * doctor and location back as the result; VaccinationActivity keeps them in its model until its
 * own Save. A date holding "/" marks the dose given, so the picked date is written as MM/dd/yyyy.
 */
public class EditVaccinationActivity extends AppCompatActivity {
    ActivityEditVaccinationBinding binding;
    int vaccinationId;
    String date, doctor, fKVaccineID, location, vaccineName, dose;
    /**
     * The same pattern is used to show the date, to parse it back for the picker and to return it,
     * so all three agree; Locale.US keeps it independent of the device language.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditVaccinationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        Intent dataIntent = getIntent();
        // The id is -1 when the "id" extra is missing, and it goes back on save as text, so that
        // case returns "-1".
        vaccinationId = dataIntent.getIntExtra("id", -1);
        date = dataIntent.getStringExtra("date");
        doctor = dataIntent.getStringExtra("doc");
        fKVaccineID = dataIntent.getStringExtra("vid");
        location = dataIntent.getStringExtra("loc");
        vaccineName = dataIntent.getStringExtra("name");
        dose = dataIntent.getStringExtra("dose");

        binding.name.setText(vaccineName);
        binding.doseNameTv.setText(dose);
        // A due dose has no given date yet, so only a date with "/" is shown.
        if (date != null && date.contains("/")) {
            binding.dateTv.setText(date);
        }
        binding.docterEt.setText(doctor);
        binding.locationEt.setText(location);

        binding.dateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the shown date, or today when there is none.
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(dateFormat.parse(binding.dateTv.getText().toString()));
                } catch (ParseException e) {
                }
                DatePickerDialog mDatePicker = new DatePickerDialog(EditVaccinationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                        Calendar picked = Calendar.getInstance();
                        // The month is zero-based, as DatePicker gives it, and the time of day
                        // stays that of now; only the formatted day is kept.
                        picked.set(selectedYear, selectedMonth, selectedDay);
                        binding.dateTv.setText(dateFormat.format(picked.getTime()));
                        // Removes any error mark left on the field.
                        binding.dateTv.setError(null);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // A given dose can't be dated after today.
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePicker.show();
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dateStr = binding.dateTv.getText().toString();
                // For a due dose the field starts empty, so this check fails until a date is
                // picked.
                if (!dateStr.contains("/")) {
                    Toast.makeText(EditVaccinationActivity.this, "Please Select Date", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent returnIntent = new Intent();
                returnIntent.putExtra("date", dateStr);
                returnIntent.putExtra("name", vaccineName);
                // Doctor and location are trimmed and returned as empty strings rather than null
                // when a field has no text. The doctor key is spelled "docter", and the vaccine
                // name goes under both "name" and "vaccinName", so a reader must use these exact
                // keys.
                returnIntent.putExtra("docter", binding.docterEt.getText() == null ? "" : binding.docterEt.getText().toString().trim());
                returnIntent.putExtra("location", binding.locationEt.getText() == null ? "" : binding.locationEt.getText().toString().trim());
                returnIntent.putExtra("vaccinID", String.valueOf(vaccinationId));
                returnIntent.putExtra("fKVaccineID", fKVaccineID);
                returnIntent.putExtra("vaccinName", vaccineName);
                returnIntent.putExtra("doseName", dose);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes without calling setResult, so any edits are dropped and the caller gets
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
