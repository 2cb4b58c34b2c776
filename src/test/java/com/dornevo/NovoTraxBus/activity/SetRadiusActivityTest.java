/*
 * Drives SetRadiusActivity against the local backend. A spinner lists the students, the map shows
 * the chosen student's stop marker and a circle, and a seek bar sets the radius in feet. Saving
 * sends the radius, in miles, to the server. The tests check that a saved radius comes back on the
 * next visit, that a stop with no coordinates is refused, and that saving with no students asks to
 * select one.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.Retrofit.GetStudentswithRadiusModelclass;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetRadiusActivityTest {

    private SetRadiusActivity screen;
    private GoogleMap map;

    @Before
    public void setUp() {
        Backend.start();
    }

    private void open() {
        screen = Robolectric.buildActivity(SetRadiusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetRadiusActivity.class)).setup().get();
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
    }

    private SeekBar seekBar() {
        return screen.findViewById(R.id.seekDistanceBar);
    }

    @Test
    public void savedRadiusIsShownOnTheNextVisit() {
        ServerCalls.logIn("parent@example.com", "Secret123");
        open();
        Spinner spinner = screen.findViewById(R.id.spinnerstudent);
        // The spinner count and the circle arrive separately, so both are awaited before reading
        // the first student's stop.
        Backend.waitFor(() -> spinner.getCount() == 2 && map.getCircles().size() == 1);
        assertEquals("Oak St & 3rd Ave", ((TextView) screen.findViewById(R.id.stopText)).getText().toString());
        // Emma's 0.5 mile = 2640 ft on the bar, 804.672 m on the map.
        assertEquals(2640, seekBar().getProgress());
        assertEquals(39.7817, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(804.672, map.getCircles().get(0).getRadius(), 1e-3);

        spinner.setSelection(1);
        // The second student, Liam (id 2), has 1320 ft, a quarter mile.
        Backend.waitFor(() -> seekBar().getProgress() == 1320);
        assertEquals(39.7865, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        seekBar().setProgress(5280);
        // 5280 ft times 0.3048 gives 1609.344 m of circle radius.
        assertEquals(5280 * 0.3048, map.getCircles().get(0).getRadius(), 1e-3);
        screen.findViewById(R.id.btnsave).performClick();
        Backend.waitFor(() -> "Successfully Updated".equals(ShadowToast.getTextOfLatestToast()));
        // 5280 ft is stored as "1.0" mile for student 2.
        assertEquals("1.0", Backend.server.radius(2));

        // A new screen replaces the field. Its spinner starts on the first student, so the second
        // is selected again before the saved 5280 is checked.
        open();
        Spinner again = screen.findViewById(R.id.spinnerstudent);
        Backend.waitFor(() -> again.getCount() == 2);
        again.setSelection(1);
        Backend.waitFor(() -> seekBar().getProgress() == 5280);
    }

    @Test
    public void aStopWithoutCoordinatesIsNotSavedWithTheLastOne() {
        ServerCalls.logIn("parent@example.com", "Secret123");
        open();
        Spinner spinner = screen.findViewById(R.id.spinnerstudent);
        Backend.waitFor(() -> spinner.getCount() == 2 && map.getCircles().size() == 1);
        // As the server sends a student whose stop has no coordinates.
        List<GetStudentswithRadiusModelclass.Record> students = ReflectionHelpers.getField(screen, "studentList");
        students.get(1).stopLat = null;
        spinner.setSelection(1);
        Backend.waitFor(() -> seekBar().getProgress() == 1320);
        screen.findViewById(R.id.btnsave).performClick();
        assertEquals("Stop location not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutStudentsAsksToSelectOne() {
        ServerCalls.logIn("grace@example.com", "Viewer456");
        open();
        Spinner spinner = screen.findViewById(R.id.spinnerstudent);
        // Grace has no students, so the spinner's adapter appearing is the only sign that loading
        // finished.
        Backend.waitFor(() -> spinner.getAdapter() != null);
        screen.findViewById(R.id.btnsave).performClick();
        assertEquals("Select student", ShadowToast.getTextOfLatestToast());
    }
}
