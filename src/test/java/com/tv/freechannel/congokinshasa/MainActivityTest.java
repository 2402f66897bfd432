/*
 * Robolectric tests of MainActivity's channel grid, its banner frame and a channel tap, following
 * the tap into ContentActivity to check it is titled and playing. The expected channels come from
 * the contentlist/content.json asset. The AdView used here measures itself as 0 by 0 and loads
 * nothing.
 */
package com.tv.freechannel.congokinshasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, already
     * created, started and resumed by setup(), with the grid and adapter taken from it.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final GridView gView = (GridView) activity.findViewById(R.id.gView);
    private final ListAdapter adapter = gView.getAdapter();

    @Test
    public void gridShowsEveryChannelWithTitleAndCover() throws Exception {
        // Only the first line is read, so the whole JSON array must sit on one line of the asset.
        JSONArray channels = new JSONArray(new BufferedReader(new InputStreamReader(
                activity.getAssets().open("contentlist/content.json"), "UTF-8")).readLine());
        assertEquals(channels.length(), adapter.getCount());
        // A null convertView makes the adapter inflate a new tile for the second channel.
        View tile = adapter.getView(1, null, gView);
        assertEquals(channels.getJSONObject(1).getString("title"),
                ((TextView) tile.findViewById(R.id.txtName)).getText().toString());
        ImageView cover = (ImageView) tile.findViewById(R.id.imgCover);
        // The cover must have been decoded into a bitmap drawable, and its width is checked
        // against 160.
        assertEquals(160, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void missingCoverKeepsTitleAndContentThatIsNotJsonGivesEmptyGrid() throws Exception {
        ((ItemContent) adapter.getItem(0)).setCoverImage("missing.png");
        View tile = adapter.getView(0, null, gView);
        assertEquals("RTNC", ((TextView) tile.findViewById(R.id.txtName)).getText().toString());
        assertNull(((ImageView) tile.findViewById(R.id.imgCover)).getDrawable());

        // Points the private pathContent field at a PNG, so the bytes read fail to parse as JSON;
        // the call must not throw and must leave the adapter empty.
        Field path = MainActivity.class.getDeclaredField("pathContent");
        path.setAccessible(true);
        path.set(activity, "contentlist/images/rtnc.png");
        activity.convertDataToObject();
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void bannerFrameHoldsOneAdViewThroughPauseAndResume() {
        FrameLayout admob = (FrameLayout) activity.findViewById(R.id.admob);
        // Exactly one child is allowed, so the banner must be added only once during setup.
        assertEquals(1, admob.getChildCount());
        assertTrue(admob.getChildAt(0) instanceof AdView);
        // A positive grid height shows the layout still leaves room for the grid.
        assertTrue(gView.getHeight() > 0);
        // Passes if pause and resume complete without throwing.
        controller.pause().resume();
    }

    @Test
    public void tappingChannelOpensItTitledAndPlaying() {
        // Clicks position 2 with no view, which is the third channel.
        gView.performItemClick(null, 2, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        String url = "https://example.com/live/digitalcongo.m3u8";
        assertEquals(url, intent.getStringExtra("URL"));
        assertEquals("Digital Congo TV", intent.getStringExtra("TITLE_NAME"));

        // Starting ContentActivity from the captured intent checks the extras end to end.
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        assertEquals("Digital Congo TV", content.getTitle().toString());
        VideoView videoView = (VideoView) content.findViewById(R.id.videoView);
        assertEquals(url, shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());
    }
}
