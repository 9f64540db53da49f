/*
 * Checks the start screen: its grid has three columns and 51 apps, and each visible cell's name,
 * icon and store link belong to the same app even after reordering. A tap shows a toast when no
 * store can open, and the start button opens the menu.
 */
package com.garnodor.photolab.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void eachCellKeepsItsAppAfterTheShuffleAndOpensItsStorePage() {
        Activitystart start = Robolectric.setupActivity(Activitystart.class);
        // Constructed without onCreate, so it gives the lists as first filled, for looking up each
        // name's app.
        Activitystart unshuffled = new Activitystart();
        RecyclerView grid = start.findViewById(R.id.recyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(51, grid.getAdapter().getItemCount());

        // Only cells laid out on screen are children, so this checks those and not all 51.
        for (int i = 0; i < grid.getChildCount(); i++) {
            String name = ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString();
            int app = unshuffled.appNames.indexOf(name);
            ImageView icon = grid.getChildAt(i).findViewById(R.id.icon);
            // The icon resource must match the one at the name's index, so a shuffle must move all
            // three lists together.
            assertEquals(unshuffled.iconIds.get(app), shadowOf(icon.getDrawable()).getCreatedFromResId());

            grid.getChildAt(i).performClick();
            Intent store = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + unshuffled.packageNames.get(app), store.getDataString());
        }

        // From here on, intents that nothing resolves throw, so a tap on the first cell must show
        // the toast.
        shadowOf(start.getApplication()).checkActivities(true);
        grid.getChildAt(0).performClick();
        assertEquals("you_don_t_have_google_play_installed_or_internet_connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startOpensTheMenu() {
        Activitystart start = Robolectric.setupActivity(Activitystart.class);
        start.findViewById(R.id.start).performClick();
        assertEquals(Image_choose.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
