/*
 * Tests of a round: the play menu and its locks, scoring against the clock, the result titles,
 * saving with best scores, unlocks and achievement flags, sharing, leaving, and the answer's
 * shake. Most tests open a round with startRound, or end one at a chosen score with saveRound, and
 * then read the outcome from preferences and from the latest dialog or toast.
 */
package nl.valritro.parallel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.c_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class RoundTest extends GameTestSupport {

    /**
     * Looks for an option whose drawable has the same constant state as the answer's, or a
     * different one when matching is false. It returns the first that fits, checking option1 to
     * option9 in order, and fails the test if none fits.
     */
    private ImageView option(PlayActivity play, boolean matching) {
        ImageView answer = (ImageView) play.findViewById(R.id.optionanswer);
        int[] ids = {R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5, R.id.option6, R.id.option7, R.id.option8, R.id.option9};
        for (int id : ids) {
            ImageView option = (ImageView) play.findViewById(id);
            if (option.getDrawable().getConstantState().equals(answer.getDrawable().getConstantState()) == matching) {
                return option;
            }
        }
        throw new AssertionError("no option that " + (matching ? "matches" : "misses"));
    }

    private String toastText() {
        // Toasts here carry a custom view, so their text is read from its toastTextView.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastTextView)).getText().toString();
    }

    @Test
    public void playMenuOpensUnlockedModesAndHintsAtLockedOnes() {
        MainActivity main = main(false);
        main.menuPlay(new View(main));
        Dialog modes = dialog();
        // Each locked tile shows the condition that unlocks it, and none of them starts a round.
        click(modes, R.id.mode25);
        assertEquals("Get a score of 10 in 15 seconds to unlock this mode!", toastText());
        click(modes, R.id.mode35);
        assertEquals("Get a score of 20 in 25 seconds to unlock this mode!", toastText());
        click(modes, R.id.eggs);
        assertEquals("Get a score of 30 in 35 seconds to unlock this mode!", toastText());
        click(modes, R.id.gems);
        assertEquals("Match 10 eggs in 15 seconds to unlock this mode!", toastText());
        click(modes, R.id.coming_soon);
        assertEquals("Coming soon!", toastText());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        click(modes, R.id.button1);
        assertFalse(modes.isShowing());

        // Each row holds a tile and the round length in ms that it must store as last_mode;
        // modeNames gives the matching mode string.
        int[][] tiles = {{R.id.mode15, 15000}, {R.id.mode25, 25000}, {R.id.mode35, 35000}, {R.id.eggs, 15000}, {R.id.gems, 15000}};
        String[] modeNames = {"elements", "elements", "elements", "eggs", "gems"};
        // The four locks are lifted before the loop, so every tile starts a round.
        for (String unlock : new String[]{"25", "35", "eggs", "gems"}) {
            com.b.a.a.a.b("mode_unlocked_" + unlock, "true");
        }
        for (int i = 0; i < tiles.length; i++) {
            main.menuPlay(new View(main));
            click(dialog(), tiles[i][0]);
            // Starting a round also closes the menu.
            assertFalse(dialog().isShowing());
            Intent round = shadowOf(main).getNextStartedActivity();
            assertEquals(PlayActivity.class.getName(), round.getComponent().getClassName());
            assertEquals(tiles[i][1], prefs().getInt("last_mode", 0));
            assertEquals(modeNames[i], prefs().getString("mode", null));
        }
    }

    @Test
    public void roundScoresMatchesAndMissesFollowsTheClockAndShowsTheResult() {
        MainActivity main = main(false);
        PlayActivity play = startRound(main, R.id.mode15);
        TextView timer = (TextView) play.findViewById(R.id.timer);
        assertEquals("15 seconds left | 0 elements", timer.getText().toString());

        // A match adds 1 and each miss takes 2: the score goes 0, 1, -1, -3.
        option(play, true).performClick();
        assertEquals(1, prefs().getInt("score_ingame", 0));
        option(play, false).performClick();
        assertEquals(-1, prefs().getInt("score_ingame", 0));
        option(play, false).performClick();
        assertEquals(-3, prefs().getInt("score_ingame", 0));

        // After 7500 ms of the 15000 ms round, the wave shows 50 and the timer shows 8 for the 7.5
        // seconds left.
        idle(7500);
        assertEquals(50, ((me.itangqi.waveloadingview.WaveLoadingView) play.findViewById(R.id.waveLoadingView)).getProgressValue());
        assertEquals("8 seconds left | -2 elements", timer.getText().toString());
        assertEquals(-2, prefs().getInt("score_ingame", 0));
        // Each sound lasts 100 ms, so by now every player has completed and been released by
        // SoundPlayer, which leaves it in END.
        for (ShadowMediaPlayer sound : sounds) {
            assertEquals(ShadowMediaPlayer.State.END, sound.getState());
        }

        option(play, true).performClick();
        option(play, true).performClick();
        // Two more matches bring -2 to 0, and the rest of the clock ends the round, which reports
        // 0 under the title Oops!.
        idle(7500);
        Dialog result = dialog();
        assertTrue(result.isShowing());
        assertEquals("Oops!", ((TextView) result.findViewById(R.id.title)).getText().toString());
        assertEquals("You matched 0 elements in 15 seconds.", ((TextView) result.findViewById(R.id.description)).getText().toString());
        assertEquals("0 elements", timer.getText().toString());
    }

    @Test
    public void resultTitleFollowsTheScoreBand() {
        PlayActivity play = startRound(main(false), R.id.mode15);
        play.countDownTimer.cancel();
        // Scores are paired with titles on both sides of each boundary: 46 is Perfect!, 41 to 45
        // Good job!, 26 to 40 Well played!, 16 to 25 Very good!, 13 to 15 Nice!, 9 to 12 Good!, 5
        // to 8 OK, and 4 or less Oops!.
        int[] scores = {46, 45, 41, 40, 26, 25, 16, 15, 13, 12, 9, 8, 5, 4, -2};
        String[] titles = {"Perfect!", "Good job!", "Good job!", "Well played!", "Well played!", "Very good!", "Very good!", "Nice!",
                "Nice!", "Good!", "Good!", "OK", "OK", "Oops!", "Oops!"};
        for (int i = 0; i < scores.length; i++) {
            com.b.a.a.a.b("score_ingame", scores[i]);
            ((PlayCountDownTimer) play.countDownTimer).onFinish();
            // onFinish runs again on the same round each time, and dialog() reads the newest
            // result.
            assertEquals("score " + scores[i], titles[i], ((TextView) dialog().findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void saveKeepsTheBestScoreOpensTheNextModeAndStoresStatsThatReadBack() {
        MainActivity main = main(false);
        saveRound(main, R.id.mode15, 12);
        // Saving 12 stores the best, unlocks the 25-second mode and removes score_ingame; a later
        // 10 leaves the best at 12.
        assertEquals(12, prefs().getInt("score_highest_15", 0));
        assertEquals("true", prefs().getString("mode_unlocked_25", null));
        assertFalse(prefs().contains("score_ingame"));
        saveRound(main, R.id.mode15, 10);
        assertEquals(12, prefs().getInt("score_highest_15", 0));

        // The next connection decrypts the stats in MainActivity and sends them to the leaderboards.
        n.accountSignedIn = true;
        main(false);
        // The saved stats reach c_2 only when the next MainActivity connects with the account flag
        // set.
        assertEquals(Long.valueOf(10), c_2.j.scores.get("CgkI-qO6qL8NEAIQCg"));
        assertEquals(Long.valueOf(666), c_2.j.scores.get("CgkI-qO6qL8NEAIQCw"));
        assertEquals(Long.valueOf(22), c_2.j.scores.get("CgkI-qO6qL8NEAIQDQ"));
        assertEquals(Long.valueOf(30), c_2.j.scores.get("CgkI-qO6qL8NEAIQDA"));
        assertEquals(Integer.valueOf(1), c_2.g.steps.get("CgkI-qO6qL8NEAIQBg"));
    }

    @Test
    public void unlockChainNeedsEachThreshold() {
        // Each threshold is tried one below its value and then at it: 10 in 15 seconds opens 25,
        // 20 opens 35, 30 opens eggs, and 10 eggs open gems.
        MainActivity main = main(false);
        saveRound(main, R.id.mode15, 9);
        assertFalse(prefs().contains("mode_unlocked_25"));
        saveRound(main, R.id.mode15, 10);
        saveRound(main, R.id.mode25, 19);
        assertFalse(prefs().contains("mode_unlocked_35"));
        saveRound(main, R.id.mode25, 20);
        saveRound(main, R.id.mode35, 29);
        assertFalse(prefs().contains("mode_unlocked_eggs"));
        saveRound(main, R.id.mode35, 30);
        saveRound(main, R.id.eggs, 9);
        assertFalse(prefs().contains("mode_unlocked_gems"));
        saveRound(main, R.id.eggs, 10);
        assertEquals("true", prefs().getString("mode_unlocked_gems", null));
        assertEquals(20, prefs().getInt("score_highest_25", 0));
        assertEquals(30, prefs().getInt("score_highest_35", 0));
    }

    @Test
    public void achievementFlagsNeedExactScores() {
        // The flags need exact scores: 10 in 15 but not 11, 15 in 15 for one_per_second, 25 in 25,
        // and 40 in 35 but not 41. The 25- and 35-second rounds can be played because the saved 10
        // and 25 reach their unlock thresholds.
        MainActivity main = main(false);
        saveRound(main, R.id.mode15, 11);
        assertFalse(prefs().contains("10_in_15") || prefs().contains("one_per_second"));
        saveRound(main, R.id.mode15, 10);
        assertTrue(prefs().getBoolean("10_in_15", false));
        saveRound(main, R.id.mode15, 15);
        assertTrue(prefs().getBoolean("one_per_second", false));
        saveRound(main, R.id.mode25, 25);
        assertTrue(prefs().getBoolean("25_in_25", false));
        saveRound(main, R.id.mode35, 41);
        assertFalse(prefs().contains("40_in_35"));
        saveRound(main, R.id.mode35, 40);
        assertTrue(prefs().getBoolean("40_in_35", false));
    }

    @Test
    public void shareOpensAChooserWithTheScoreAndClosesTheRound() {
        // The 25-second mode is opened by storing its unlock string directly.
        prefs().edit().putString("mode_unlocked_25", "true").commit();
        PlayActivity play = startRound(main(false), R.id.mode25);
        play.countDownTimer.cancel();
        com.b.a.a.a.b("score_ingame", 7);
        ((PlayCountDownTimer) play.countDownTimer).onFinish();
        // button2 shares: the round sends a chooser around a text intent that holds the score and
        // the round length, resets score_ingame to 0 and finishes.
        click(dialog(), R.id.button2);
        Intent chooser = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I just scored 7 in 25 seconds"));
        assertEquals(0, prefs().getInt("score_ingame", -1));
        assertTrue(play.isFinishing());
    }

    @Test
    public void leavingResetsTheScoreClosesTheRoundAndClearsTheCache() throws Exception {
        MainActivity main = main(false);
        PlayActivity play = startRound(main, R.id.mode15);
        com.b.a.a.a.b("score_ingame", 5);
        // The back button and the back key both reset the score to 0 and finish the round.
        play.back(null);
        assertEquals(0, prefs().getInt("score_ingame", -1));
        assertTrue(play.isFinishing());

        play = startRound(main, R.id.mode15);
        com.b.a.a.a.b("score_ingame", 5);
        play.onBackPressed();
        assertEquals(0, prefs().getInt("score_ingame", -1));
        assertTrue(play.isFinishing());

        // This round is built without an intent. Pausing it alone resets the score and finishes
        // it, and destroying it deletes the cache, files in subfolders included.
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).setup();
        com.b.a.a.a.b("score_ingame", 5);
        File cached = new File(new File(context.getCacheDir(), "sub"), "file");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        controller.pause();
        assertEquals(0, prefs().getInt("score_ingame", -1));
        assertTrue(controller.get().isFinishing());
        controller.stop().destroy();
        assertFalse(cached.exists());
    }

    @Test
    public void tappingTheAnswerAnimatesIt() {
        PlayActivity play = startRound(main(false), R.id.mode15);
        View answer = play.findViewById(R.id.optionanswer);
        // The shake is still moving after 400 ms and back at rest by 1400 ms.
        play.answerEasterEgg(answer);
        idle(400);
        assertNotEquals(0f, answer.getTranslationX(), 0.01f);
        idle(1000);
        assertEquals(0f, answer.getTranslationX(), 0.01f);
    }
}
