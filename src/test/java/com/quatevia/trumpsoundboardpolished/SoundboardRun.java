/*
 * Reports what each requested tap did: the caption left in the output view, the resource name of
 * the clip that started and any interstitial log lines it produced. It reuses MainActivityTest's
 * button and player helpers and takes a snapshot of the playing players and the log count before
 * every tap, so only that tap's effects are printed.
 */
package com.quatevia.trumpsoundboardpolished;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Not a test: starts MainActivity in its host, Robolectric, taps the buttons whose labels -Dtap
 * names (comma-separated), prints what each tap did and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundboardRun {

    @Test
    public void run() throws Exception {
        // The device's decoder: every clip decodes and lasts one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView output = activity.findViewById(R.id.output);
        View screen = activity.getWindow().getDecorView();
        List<Button> buttons = MainActivityTest.buttons(activity);

        // With tap unset, split yields one empty string, which the empty check skips, so no button
        // is tapped.
        for (String tap : System.getProperty("tap", "").split(",")) {
            String label = tap.trim();
            if (label.isEmpty()) {
                continue;
            }
            // Labels must match exactly after trimming, and if two buttons share a label the first
            // in screen order is used.
            Button button = buttons.stream().filter(b -> b.getText().toString().equals(label)).findFirst().orElse(null);
            if (button == null) {
                System.out.println("tap \"" + label + "\": no button has that label");
                continue;
            }
            // Players already playing are recorded so that a clip still running from an earlier
            // tap is not reported as this tap's.
            List<MediaPlayer> playing = new ArrayList<>();
            for (MediaPlayer player : MainActivityTest.players(activity)) {
                if (player.isPlaying()) {
                    playing.add(player);
                }
            }
            // The log count before the tap lets the sublist below print only lines this tap added.
            int ads = ShadowLog.getLogsForTag("Avocarrot").size();
            button.performClick();
            String clip = "none started";
            for (MediaPlayer player : MainActivityTest.players(activity)) {
                // If several players start, the one that comes last in field order is named.
                if (player.isPlaying() && !playing.contains(player)) {
                    clip = activity.getResources().getResourceEntryName(shadowOf(player).getSourceResId());
                }
            }
            System.out.println("tap \"" + label + "\": caption \"" + output.getText() + "\", clip " + clip);
            List<ShadowLog.LogItem> asked = ShadowLog.getLogsForTag("Avocarrot");
            for (ShadowLog.LogItem ad : asked.subList(ads, asked.size())) {
                System.out.println("  ad: " + ad.msg);
            }
        }

        // Runs pending main-thread tasks so that the drawn screen reflects the taps.
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap takes the decor view's laid-out width and height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
