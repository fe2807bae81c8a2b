/*
 * Base for the game's Robolectric tests. Before each test, setUpHost registers every raw sound as
 * 100 ms media, collects each created media player into sounds, and clears the static state of n
 * and c_2. Tests then build MainActivity through main and drive a round through startRound or
 * saveRound. They move the clock only with idle, so timers, sounds and animations advance in 10 ms
 * frames.
 */
package nl.valritro.parallel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.c_2;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the game's tests share: the host set up as a phone, and the way into the main screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {
    Context context;
    /**
     * One shadow for each MediaPlayer created during the test, in creation order; tests count the
     * sounds played by its size.
     */
    final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void setUpHost() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Reads each static int id in R.raw by reflection and registers it under its
        // android.resource URI, so that creating a player for any sound finds media info.
        for (Field raw : R.raw.class.getFields()) {
            // MediaInfo(100, 0) means a 100 ms duration and no preparation delay, so a started
            // sound completes after 100 ms of idle clock.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + raw.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        // Animation frames follow the clock, as on a phone, instead of running to their end at once.
        ShadowChoreographer.setPaused(true);
        // These fields are static, so without this reset an account flag, an unlocked ID or a
        // posted score from one test would leak into the next.
        n.accountSignedIn = false;
        c_2.g.unlocked.clear();
        c_2.g.steps.clear();
        c_2.j.scores.clear();
    }

    SharedPreferences prefs() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    /** The main screen, past its first-launch dialog unless firstLaunch. */
    MainActivity main(boolean firstLaunch) {
        if (!firstLaunch) {
            prefs().edit().putBoolean("first_launch", false).commit();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** Lets the clock run, a frame at a time. */
    void idle(long millis) {
        // Steps in slices of 10 ms so every frame and timer tick runs at its own time; for
        // example, idle(25) idles 10, 10, then 5.
        for (long left = millis; left > 0; left -= 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, left)));
        }
    }

    long vibrated() {
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    void installPlayGames() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.play.games";
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Taps a mode tile of the play menu and opens the round that it starts. */
    PlayActivity startRound(MainActivity main, int tile) {
        main.menuPlay(new View(main));
        click(dialog(), tile);
        Intent round = shadowOf(main).getNextStartedActivity();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, round).setup().get();
        idle(20);
        return play;
    }

    /** Ends a round at the given score and taps save on the result dialog. */
    void saveRound(MainActivity main, int tile, int score) {
        PlayActivity play = startRound(main, tile);
        // Cancelling stops the clock from also ending the round, so only the direct onFinish call
        // below shows the result, and its button1 saves.
        play.countDownTimer.cancel();
        com.b.a.a.a.b("score_ingame", score);
        ((PlayCountDownTimer) play.countDownTimer).onFinish();
        click(dialog(), R.id.button1);
    }
}
