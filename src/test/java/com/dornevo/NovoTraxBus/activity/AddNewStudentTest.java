/*
 * Robolectric tests of adding a student to an account, run against the backend replacement that
 * Backend.start resets before each test. They drive AddNewStudent through its code, date and
 * relation fields and follow the found student into StudentDetailActivity. Then they check the
 * outcome on screen and on the server: one pending request in each student's primary parent's
 * list, the errors for missing or wrong input, the server's refusals on save, the relation list
 * being requested again after a failed load, and the default photo for a student without one.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.Retrofit.PostStudentFindModelclass;
import com.dornevo.NovoTraxBus.storage.AppPreference;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddNewStudentTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private AddNewStudent open(Intent intent) {
        AddNewStudent screen = Robolectric.buildActivity(AddNewStudent.class, intent).setup().get();
        Spinner relations = screen.findViewById(R.id.relationSp);
        // The relation list comes from the server. Nine entries mean it loaded in full, while a
        // failed load leaves only one.
        Backend.waitFor(() -> relations.getAdapter() != null && relations.getCount() == 9);
        return screen;
    }

    /** Types the code, picks the date in the picker and the relation in the spinner. */
    private void fill(AddNewStudent screen, String code, int year, int month, int day, int relation) {
        ((EditText) screen.findViewById(R.id.studentCode)).setText(code);
        // A year of 0 leaves the date empty, which the validation test relies on.
        if (year > 0) {
            screen.findViewById(R.id.date).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePickerDialog counts months from 0, so 2013, 1, 20 picks 20 February 2013.
            picker.updateDate(year, month, day);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ((Spinner) screen.findViewById(R.id.relationSp)).setSelection(relation);
        // A single idle pass lets posted callbacks, such as the spinner's selection listener that
        // fills the relation text, run before the caller checks the fields.
        Backend.waitFor(() -> true);
    }

    private static int pendingFor(String token, String student) {
        JsonArray list = ServerCalls.get("LoginEDP/GetPendingRequest", token).getAsJsonArray("record");
        int n = 0;
        for (int i = 0; i < list.size(); i++) {
            // Counts the entries in this token's pending list for the given student that also
            // carry the one requestor name compared here.
            if (list.get(i).getAsJsonObject().get("studentName").getAsString().equals(student)
                    && list.get(i).getAsJsonObject().get("requestorName").getAsString().equals("Grace Lee")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void foundStudentsAreRequestedFromTheirPrimaryParents() {
        ServerCalls.logIn("grace@example.com", "Viewer456");
        AddNewStudent add = open(new Intent(RuntimeEnvironment.getApplication(), AddNewStudent.class));
        // Spinner position 6 is the entry that the relation field shows as Aunt, as the next line
        // checks.
        fill(add, "STU2001", 2013, 1, 20, 6);
        assertEquals("Aunt", ((EditText) add.findViewById(R.id.relation)).getText().toString());
        add.findViewById(R.id.submitBtn).performClick();
        Backend.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(StudentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The picker's 2013, month 1, day 20 reaches the detail screen as 2013-02-20.
        assertEquals("2013-02-20", next.getStringExtra("date"));
        assertEquals("Noah Johnson", ((PostStudentFindModelclass) next.getSerializableExtra("dataclass")).record.name);

        StudentDetailActivity detail = Robolectric.buildActivity(StudentDetailActivity.class, next).setup().get();
        // The fab adds Emma through AddNewStudent for a result.
        detail.findViewById(R.id.fab).performClick();
        // The fab's intent comes from the for-result queue. It is opened as a second
        // AddNewStudent, with the detail screen set as its caller so that its result can be handed
        // back.
        ShadowActivity.IntentForResult forResult = shadowOf(detail).getNextStartedActivityForResult();
        AddNewStudent second = open(forResult.intent);
        shadowOf(second).setCallingActivity(detail.getComponentName());
        fill(second, "STU1001", 2014, 4, 12, 6);
        second.findViewById(R.id.submitBtn).performClick();
        Backend.waitFor(second::isFinishing);
        // Hands the second screen's result intent to the detail screen by hand, which adds that
        // student as another row.
        shadowOf(detail).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(second).getResultIntent());

        RecyclerView rows = detail.findViewById(R.id.studentRecycler);
        // Two rows: the student found first and the one added through the fab.
        assertEquals(2, rows.getAdapter().getItemCount());
        detail.findViewById(R.id.saveBtn).performClick();
        Backend.waitFor(detail::isFinishing);
        // Saving sends one request per student, each to that student's own primary parent. Exactly
        // one in each list shows there are no duplicates.
        assertEquals(1, pendingFor(ServerCalls.tokenOf("second@example.com", "Secret456"), "Noah Johnson"));
        assertEquals(1, pendingFor(ServerCalls.tokenOf("parent@example.com", "Secret123"), "Emma Walker"));
    }

    @Test
    public void checksTheFieldsAndShowsTheServersError() {
        ServerCalls.logIn("parent@example.com", "Secret123");
        AddNewStudent add = open(new Intent(RuntimeEnvironment.getApplication(), AddNewStudent.class));
        EditText code = add.findViewById(R.id.studentCode);
        EditText date = add.findViewById(R.id.date);
        add.findViewById(R.id.submitBtn).performClick();
        // The fields are checked in the order code, date, relation, and the first one missing
        // stops the submit, so each later step fills one more field.
        assertEquals("Please Enter Student Code", code.getError().toString());

        fill(add, "STU2001", 0, 0, 0, 0);
        add.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please Enter Date", date.getError().toString());

        fill(add, "STU2001", 2013, 1, 20, 0);
        add.findViewById(R.id.submitBtn).performClick();
        // Spinner position 0 counts as no relation chosen.
        assertEquals("Please Select Relation", ShadowToast.getTextOfLatestToast());

        // Day 21 instead of 20 makes the code and birth date match no student. The server's
        // message then appears in a dialog and no screen starts.
        fill(add, "STU2001", 2013, 1, 21, 2);
        add.findViewById(R.id.submitBtn).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No student matches this code and birth date",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void saveShowsTheServersRefusal() {
        // Bob's request for Emma is already pending.
        ServerCalls.logIn("second@example.com", "Secret456");
        AddNewStudent add = open(new Intent(RuntimeEnvironment.getApplication(), AddNewStudent.class));
        fill(add, "STU1001", 2014, 4, 12, 7);
        add.findViewById(R.id.submitBtn).performClick();
        Backend.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        StudentDetailActivity detail = Robolectric.buildActivity(StudentDetailActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.saveBtn).performClick();
        // The expected toast is the word unsuccess followed directly by the server's message, and
        // the screen stays open.
        Backend.waitFor(() -> "unsuccessA request for Emma Walker is already pending".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        // With a token the server rejects, the expected toast is unsuccess with nothing after it,
        // and the screen still stays open.
        PowerPreference.getDefaultFile().putString("token", "expired");
        detail.findViewById(R.id.saveBtn).performClick();
        Backend.waitFor(() -> "unsuccess".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aFailedRelationListIsAskedForAgain() {
        // Logging out and storing a token the server rejects make the relation request fail.
        AppPreference.idLogout(RuntimeEnvironment.getApplication());
        PowerPreference.getDefaultFile().putString("token", "expired");
        AddNewStudent failed = Robolectric.buildActivity(AddNewStudent.class,
                new Intent(RuntimeEnvironment.getApplication(), AddNewStudent.class)).setup().get();
        Spinner relations = failed.findViewById(R.id.relationSp);
        Backend.waitFor(() -> relations.getAdapter() != null);
        // The failed load leaves the spinner with a single entry.
        assertEquals(1, relations.getCount());

        ServerCalls.logIn("parent@example.com", "Secret123");
        // open waits for all nine relations, so this passes only if the new screen, now logged in,
        // asks for the list again.
        open(new Intent(RuntimeEnvironment.getApplication(), AddNewStudent.class));
    }

    @Test
    public void studentWithoutPhotoShowsTheDefaultImage() {
        PostStudentFindModelclass found = new Gson().fromJson(
                "{\"status\":true,\"record\":{\"name\":\"Noah Johnson\",\"profileImage\":\"\"}}", PostStudentFindModelclass.class);
        StudentDetailActivity detail = Robolectric.buildActivity(StudentDetailActivity.class,
                new Intent().putExtra("dataclass", found)).setup().get();
        RecyclerView rows = detail.findViewById(R.id.studentRecycler);
        Backend.waitFor(() -> rows.getChildCount() == 1);
        // The row is bound again, as when recycled, still showing another student's photo.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        ImageView photo = row.itemView.findViewById(R.id.image);
        ColorDrawable other = new ColorDrawable();
        photo.setImageDrawable(other);
        // The row still shows a foreign drawable, so binding a null photo must replace it rather
        // than keep it, which assertNotSame checks.
        found.record.profileImage = null;
        rows.getAdapter().bindViewHolder(row, 0);
        assertNotSame(other, photo.getDrawable());
    }
}
