/*
 * Builds four rows through one helper, each tied to a check box and a preference key. There is no
 * save step, because every change is written as it happens. Keys that were never set read as
 * false, so all four options start unchecked.
 */
package com.dornevo.NovoTraxBus.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.databinding.ActivityEmergencySettingsBinding;
import com.preference.PowerPreference;

/**
 * Four emergency options. A tap anywhere on a row toggles its check box, and each box is kept in
 * the default preference file under its own key.
 */
public class EmergencySettingsActivity extends AppCompatActivity {
    ActivityEmergencySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmergencySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.bus_home_icon);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // These keys are the names the choices are stored under; renaming one loses the user's
        // earlier setting for that option.
        setupOption(binding.myLocationRL, binding.myLocationCb, "emergencyMyLocation");
        setupOption(binding.childLocationPoliceRL, binding.childLocationPoliceCb, "emergencyPolice");
        setupOption(binding.childLocationFireRL, binding.childLocationFireCb, "emergencyFire");
        setupOption(binding.childLocationambulanceRl, binding.childLocationambulanceCb, "emergencyAmbulance");
    }

    /**
     * Shows the stored state before the listener is set, so restoring it writes nothing.
     */
    private void setupOption(View row, CheckBox checkBox, String key) {
        checkBox.setChecked(PowerPreference.getDefaultFile().getBoolean(key, false));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs both for direct taps on the box and for toggles from the row, so either
                // path stores the new value at once.
                PowerPreference.getDefaultFile().setBoolean(key, isChecked);
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle() flips the state and so triggers the change listener above, which does
                // the writing.
                checkBox.toggle();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just closes the screen, since every choice has already been written.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
