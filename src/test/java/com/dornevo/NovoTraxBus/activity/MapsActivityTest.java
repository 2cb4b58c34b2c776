/*
 * Runs MapsActivity against the local backend with the real SupportMapFragment, and keeps the
 * GoogleMap it hands out so tests can read markers, circles and the camera. A parent login yields
 * two stop markers and two bus markers, and also a title and an ETA subtitle that arrive after the
 * markers. The tests check positions and geofence circles, the popups that tapping a bus or a stop
 * opens, and the screen for an account that has no student.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    private MapsActivity maps;
    /**
     * Set by the getMapAsync callback registered in open. Every wait and assertion on markers,
     * circles and the camera reads it.
     */
    private GoogleMap map;

    @Before
    public void setUp() {
        Backend.start();
    }

    private void open(String user, String password) {
        // The login must come before the activity is built, because setup already loads with the
        // stored session.
        ServerCalls.logIn(user, password);
        maps = Robolectric.buildActivity(MapsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)).setup().get();
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map = m);
    }

    /** Two stops, Emma's bus from GetMapTraxStudentsBus and Liam's from CalAmp, then the ETA. */
    private void openAsParent() {
        open("parent@example.com", "Secret123");
        // Markers and the ETA come from separate replies. Waiting for all four markers and for the
        // "ETA" text together keeps tests from reading a half-loaded map.
        Backend.waitFor(() -> map.getMarkers().size() == 4 && maps.binding.SubTitleTv.getText().toString().startsWith("ETA"));
    }

    /**
     * A linear search by title. A missing marker fails with its title in the message rather than
     * with a null pointer.
     */
    private Marker marker(String title) {
        for (Marker m : map.getMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    private PopupWindow popupAfterTap(Marker marker) {
        // The new popup is recognised by identity against the latest one before the tap, so a
        // popup left over from an earlier tap is not taken for this one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        maps.onMarkerClick(marker);
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void showsStopsBusesAndEta() {
        openAsParent();
        Marker stop = marker("Oak St & 3rd Ave");
        assertEquals(39.7817, stop.getPosition().latitude, 1e-9);
        assertEquals(39.7902, marker("Route A - Maple Grove").getPosition().latitude, 1e-9);
        // CalAmp's last known position of device 4412001 (a float there).
        assertEquals(39.8001, marker("Bus 12").getPosition().latitude, 1e-5);
        assertEquals(-89.6549, marker("Bus 12").getPosition().longitude, 1e-5);
        assertEquals(2, map.getCircles().size());
        // 0.5 mile times 1609.344 m per mile gives 804.672 m, the radius of the first circle.
        assertEquals(0.5 * 1609.344, map.getCircles().get(0).getRadius(), 1e-6);
        // The camera is centred on Emma's stop.
        assertEquals(stop.getPosition().latitude, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals("Emma Walker", maps.binding.TitleTv.getText().toString());
        // Bus 7 is about 1 km from Emma's stop: 2 minutes at the stand-in's 30 km/h.
        assertEquals("ETA: 2 mins", maps.binding.SubTitleTv.getText().toString());
    }

    @Test
    public void busTapShowsAssetsAndSanitization() {
        openAsParent();
        View view = popupAfterTap(marker("Route A - Maple Grove")).getContentView();
        assertEquals("Assets List of Emma Walker", ((TextView) view.findViewById(R.id.titleText)).getText().toString());
        ListView assets = view.findViewById(R.id.listview);
        assertEquals(3, assets.getAdapter().getCount());
        // The second of the bus's three assets.
        assertEquals("Fire extinguisher", assets.getAdapter().getItem(1));
        TextView sanitized = view.findViewById(R.id.lastSanetize);
        assertEquals(View.VISIBLE, sanitized.getVisibility());
        assertTrue(sanitized.getText().toString().startsWith("Last Bus Sanitized : "));
        assertEquals(View.GONE, view.findViewById(R.id.msg).getVisibility());
    }

    @Test
    public void stopPopupMessagesTheDriver() {
        openAsParent();
        PopupWindow popup = popupAfterTap(marker("Oak St & 3rd Ave"));
        View msg = popup.getContentView().findViewById(R.id.msg);
        assertEquals(View.VISIBLE, msg.getVisibility());
        msg.performClick();
        Intent next = shadowOf(maps).getNextStartedActivity();
        assertEquals(BoloActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Messaging", next.getStringExtra("value"));
        // After the tap, the stop's driver transporter id is stored as a string and the team id as
        // an int in default preferences.
        assertEquals("201", PowerPreference.getDefaultFile().getString("driverTransporterID"));
        assertEquals(31, PowerPreference.getDefaultFile().getInt("teamid", 0));
    }

    @Test
    public void noStudentSaysSo() {
        open("grace@example.com", "Viewer456");
        // With no student, the title is the only change, so the test waits for it to be non-empty.
        Backend.waitFor(() -> maps.binding.TitleTv.getText().length() > 0);
        assertEquals("No student found", maps.binding.TitleTv.getText().toString());
        assertEquals(0, map.getMarkers().size());
    }
}
