/*
 * Opens NotificationActivity against the local backend and checks how it pages. A first page of
 * twenty loads, scrolling to the last row asks for the next page, and the list stops growing once
 * a page comes back empty. Other tests check that an account with no notifications, and a refused
 * token, both end on the no-data view. Row colours are read from each row's message-type text.
 */
package com.dornevo.NovoTraxBus.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private NotificationActivity open() {
        return Robolectric.buildActivity(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)).setup().get();
    }

    private static int color(RecyclerView list, int position) {
        // findViewByPosition gives null for rows that are not laid out, so callers idle the looper
        // first to let the rows bind.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.msgtype)).getCurrentTextColor();
    }

    /** Scrolls to the last row and waits until what it asked for has been answered. */
    private static void scrollToEnd(NotificationActivity activity, RecyclerView list) {
        // Scrolling to the last index is what makes the screen ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The first idle lets the scroll listener run and show the loading view. The wait then
        // holds until that view is hidden, meaning the answer was handled, and the second idle
        // lays out any rows that were added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Backend.waitFor(() -> activity.findViewById(R.id.loading).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void pagesOfTwentyLoadOnScrollUntilAnEmptyPage() {
        ServerCalls.logIn("parent@example.com", "Secret123");
        NotificationActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.notifiRecycler);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Color.BLACK, color(list, 0));

        scrollToEnd(activity, list);
        // The second page adds 5 rows: 20 + 5 = 25.
        assertEquals(25, list.getAdapter().getItemCount());
        // Row 19 is drawn in #808080, while row 0 is black.
        assertEquals(Color.parseColor("#808080"), color(list, 19));
        // A further scroll gets an empty page. The count stays at 25, and no-data stays hidden
        // because the list is not empty.
        scrollToEnd(activity, list);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void noNotificationsShowsNoData() {
        ServerCalls.logIn("carol@example.com", "Viewer123");
        NotificationActivity activity = open();
        Backend.waitFor(() -> activity.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.notifiRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void refusedTokenShowsNoData() {
        // No login here: the stored token is replaced outright, so the server refuses the request
        // and the screen must fall back to no-data.
        PowerPreference.getDefaultFile().putString("token", "expired");
        NotificationActivity activity = open();
        Backend.waitFor(() -> activity.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
    }
}
