/*
 * Robolectric checks of MainActivity, each starting from a fresh activity built in open with every
 * clip set to decode and last one second. Two static helpers, also used by SoundboardRun, read the
 * activity's players by reflection and its buttons as Button siblings of the output view. The
 * tests check that 39 distinct clips load and are released on destroy, that each button starts a
 * new clip with its own caption, and how often taps log an interstitial request.
 */
package com.quatevia.trumpsoundboardpolished;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void open() {
        // The device's decoder: every clip decodes and lasts one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The provider is set before setup so it is already in place for any clip the activity
        // loads.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Collects the value of each field MainActivity declares whose type is exactly MediaPlayer, so
     * fields typed as a subclass are skipped.
     */
    static List<MediaPlayer> players(MainActivity activity) throws IllegalAccessException {
        List<MediaPlayer> players = new ArrayList<>();
        for (Field field : MainActivity.class.getDeclaredFields()) {
            if (field.getType() == MediaPlayer.class) {
                players.add((MediaPlayer) field.get(activity));
            }
        }
        return players;
    }

    static List<Button> buttons(MainActivity activity) {
        // Only direct children of the output view's parent are scanned, so buttons nested deeper
        // in the layout are not returned.
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.output).getParent();
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof Button) {
                buttons.add((Button) screen.getChildAt(i));
            }
        }
        return buttons;
    }

    @Test
    public void opensWithOutputAndEveryClip() throws Exception {
        assertNotNull(activity.findViewById(R.id.output));
        Set<Integer> clips = new HashSet<>();
        for (MediaPlayer player : players(activity)) {
            clips.add(shadowOf(player).getSourceResId());
        }
        // Counts distinct source resource ids rather than players, so two players on one clip
        // would count once.
        assertEquals(39, clips.size());

        // Closing the screen releases every clip.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        for (MediaPlayer player : players(closed)) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void everyButtonPlaysItsOwnClipAndShowsItsCaption() throws Exception {
        TextView output = activity.findViewById(R.id.output);
        List<Button> buttons = buttons(activity);
        assertEquals(39, buttons.size());
        Map<MediaPlayer, CharSequence> captions = new HashMap<>();
        for (Button button : buttons) {
            output.setText("");
            // The looper is not idled, so clips started by earlier clicks keep playing, and
            // captions keeps each player's first caption, the one shown when it started.
            button.performClick();
            for (MediaPlayer player : players(activity)) {
                if (player.isPlaying() && !captions.containsKey(player)) {
                    captions.put(player, output.getText());
                }
            }
            // After the k-th click exactly k players have played, so each click started one clip
            // not started before; the third button, for example, must bring the map to 3. The
            // button label is the failure message.
            assertEquals(button.getText().toString(), buttons.indexOf(button) + 1, captions.size());
            assertTrue(output.getText().length() > 0);
        }
        assertEquals("I will build a great great wall", captions.get(activity.wall).toString());
        // Each clip has a caption of its own.
        assertEquals(39, captions.values().stream().map(CharSequence::toString).distinct().count());

        // Once the clips have finished, a tap plays its clip again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        buttons.get(0).performClick();
        assertEquals(1, players(activity).stream().filter(MediaPlayer::isPlaying).count());
    }

    @Test
    public void aboutThreeTapsInElevenAskForAnInterstitial() {
        // At about three requests in eleven taps, 1100 taps give roughly 300, and the bounds 200
        // and 400 allow spread around that.
        for (int i = 0; i < 1100; i++) {
            buttons(activity).get(0).performClick();
        }
        // Requests are counted as log lines under this tag, and the first must carry the targeting
        // settings.
        List<ShadowLog.LogItem> asked = ShadowLog.getLogsForTag("Avocarrot");
        assertTrue(asked.size() + " of 1100", asked.size() > 200 && asked.size() < 400);
        assertEquals("interstitial asked for: app id YOUR_AVOCARROT_APP_ID, placement YOUR_AVOCARROT_PLACEMENT_KEY,"
                + " sandbox false, logger ALL, age 25, gender MALE", asked.get(0).msg);
    }
}
