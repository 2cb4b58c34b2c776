/*
 * Checks the student list screen against the test backend. The id extra tells which home tile
 * opened it, and the logged-in account decides what each row offers. open and row are static and
 * package-visible so other tests can reach the same screen. open waits until loading is gone and
 * the list holds the expected number of rows; row returns the bound row at an adapter position.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.R;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class StudentsActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** StudentsActivity as the home tile starts it, once the server's list is shown. */
    static StudentsActivity open(int id, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentsActivity.class).putExtra("id", id);
        StudentsActivity activity = Robolectric.buildActivity(StudentsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.studentid);
        // With rows set to 0, only the loading flag decides. Otherwise the row count is waited on
        // too, so that row() finds its view holders laid out.
        Backend.waitFor(() -> activity.findViewById(R.id.loading).getVisibility() == View.GONE && list.getChildCount() == rows);
        return activity;
    }

    static View row(StudentsActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so call
        // this only after open has waited for the rows.
        return ((RecyclerView) activity.findViewById(R.id.studentid)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void studentsTileManagesAndAdds() {
        // ServerCalls.logIn signs in without going through the login screen; the account chosen
        // decides which buttons the rows show below.
        ServerCalls.logIn("parent@example.com", "Secret123");
        // Tile id 2 is opened with two students expected.
        StudentsActivity activity = open(2, 2);
        View emma = row(activity, 0);
        assertEquals("Emma Walker", ((TextView) emma.findViewById(R.id.name)).getText().toString());
        assertEquals("Oak St & 3rd Ave", ((TextView) emma.findViewById(R.id.trackingLast)).getText().toString());

        emma.findViewById(R.id.manage).performClick();
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManageAccessActivity.class.getName(), manage.getComponent().getClassName());
        // The student id travels as a string: Emma's is 1.
        assertEquals("1", manage.getStringExtra("id"));
        assertEquals("Emma Walker", manage.getStringExtra("name"));
        assertTrue(manage.getStringExtra("Profile").endsWith("/files/emma.png"));
        assertEquals("2024-12-02T07:42:10", manage.getStringExtra("lastseen"));
        assertTrue(manage.getBooleanExtra("isfree", false));

        activity.findViewById(R.id.addStudent).performClick();
        assertEquals(AddNewStudent.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpTileOpensHelpForTheStudent() {
        ServerCalls.logIn("parent@example.com", "Secret123");
        StudentsActivity activity = open(6, 2);
        // Under tile 6 the add-student button is hidden, and so is each row's manage button.
        assertEquals(View.GONE, activity.findViewById(R.id.addStudent).getVisibility());
        View liam = row(activity, 1);
        assertEquals(View.GONE, liam.findViewById(R.id.manage).getVisibility());

        // Here a tap on the row itself, not a button, opens help, carrying Liam's id 2.
        liam.performClick();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("2", help.getStringExtra("id"));
    }

    @Test
    public void viewerCannotManageAndNoStudentsShowsNoData() {
        // Carol only views her grandchildren: no manage button, the row opens nothing.
        ServerCalls.logIn("carol@example.com", "Viewer123");
        StudentsActivity activity = open(2, 2);
        View emma = row(activity, 0);
        assertEquals(View.GONE, emma.findViewById(R.id.manage).getVisibility());
        emma.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Dan's only access is disabled: the list is empty.
        ServerCalls.logIn("dan@example.com", "Viewer789");
        StudentsActivity empty = open(2, 0);
        // The no-data panel and its text are what show in place of rows.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.nodata).getVisibility());
        assertEquals(empty.getString(R.string.no_student_available),
                ((TextView) empty.findViewById(R.id.noStudentAvailable)).getText().toString());
    }
}
