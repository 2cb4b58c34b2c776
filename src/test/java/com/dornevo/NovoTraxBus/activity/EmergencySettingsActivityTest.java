/*
 * Checks that tapping each row of the emergency settings screen flips its check box, and that the
 * ticks persist into a newly built instance of the screen rather than living only in one
 * activity's views.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;

import com.dornevo.NovoTraxBus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmergencySettingsActivityTest {

    /**
     * Robolectric's setup() runs the activity through create, start and resume. Each call builds a
     * fresh instance, so the second instance's boxes can only reflect stored state.
     */
    private static EmergencySettingsActivity open() {
        return Robolectric.buildActivity(EmergencySettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmergencySettingsActivity.class)).setup().get();
    }

    @Test
    public void eachRowTogglesItsBoxAndTheChoiceIsKept() {
        int[] rows = {R.id.myLocationRL, R.id.childLocationPoliceRL, R.id.childLocationFireRL, R.id.childLocationambulanceRl};
        int[] boxes = {R.id.myLocationCb, R.id.childLocationPoliceCb, R.id.childLocationFireCb, R.id.childLocationambulanceCb};
        EmergencySettingsActivity first = open();
        // Trace of the clicks: row 1 is tapped once (true), row 3 twice (back to false), row 2
        // once (true) and row 0 never (false). That gives the expected array below.
        first.findViewById(rows[1]).performClick();
        first.findViewById(rows[3]).performClick();
        first.findViewById(rows[3]).performClick();
        first.findViewById(rows[2]).performClick();

        EmergencySettingsActivity again = open();
        boolean[] expected = {false, true, true, false};
        for (int i = 0; i < boxes.length; i++) {
            assertEquals(expected[i], ((CheckBox) again.findViewById(boxes[i])).isChecked());
        }
    }
}
