/*
 * Opens the help screen the way the help tile does: StudentsActivity is opened and its first row
 * clicked, and the intent that click starts is used to build HelpActivity. The category list loads
 * asynchronously from the backend. The test waits for the parent's five categories, then checks
 * that the second row opens HelpDescriptionActivity carrying its title and id.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        ServerCalls.logIn("parent@example.com", "Secret123");
    }

    @Test
    public void categoryOpensItsDescription() {
        // As the help tile's student list starts it.
        StudentsActivity students = StudentsActivityTest.open(6, 2);
        StudentsActivityTest.row(students, 0).performClick();
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, shadowOf(students).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.helprecycler);
        // The parent's categories only (the driver's one is left out).
        Backend.waitFor(() -> list.getChildCount() == 5);

        RecyclerView.ViewHolder missed = list.findViewHolderForAdapterPosition(1);
        assertEquals("Student missed the bus", ((TextView) missed.itemView.findViewById(R.id.message)).getText().toString());
        missed.itemView.performClick();
        Intent description = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpDescriptionActivity.class.getName(), description.getComponent().getClassName());
        assertEquals("Student missed the bus", description.getStringExtra("value"));
        // The category id is passed as the string "2" under the "int" key, not as an int extra.
        assertEquals("2", description.getStringExtra("int"));
    }
}
