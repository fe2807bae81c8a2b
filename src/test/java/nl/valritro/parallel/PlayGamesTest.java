/*
 * Tests of the Play Games side of the main screen: the first-launch sign-in dialog, the scores
 * dialog, sign-out and sign-in, the connection's life cycle, and what a connection sends to c_2.
 * Tests steer the outcome with two inputs, whether the Play Games package is installed and
 * n.accountSignedIn. They read the result from preferences, toasts, started intents, view
 * visibility and main.googleApiClient.d(). setUpHost clears the statics before each test but not
 * between the steps of one test, so later steps inherit earlier settings.
 */
package nl.valritro.parallel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.c_2;
import com.scottyab.aescrypt.AESCrypt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PlayGamesTest extends GameTestSupport {

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchDialogSignsInWithPlayGamesOrKeepsAskingWithout() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher resolves to MainActivity, the class that main builds.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = main(true);
        Dialog signIn = dialog();
        assertEquals("Google Play Games", text(signIn, R.id.title));
        // button1 asks to sign in. With the package missing, the app shows a toast, opens the
        // store page for the package and keeps first_launch true, so the dialog comes back.
        click(signIn, R.id.button1);
        assertFalse(signIn.isShowing());
        assertEquals("Google Play Games is not installed.", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.google.android.play.games", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(prefs().getBoolean("first_launch", false));

        installPlayGames();
        n.accountSignedIn = true;
        // first_launch is still true, so the new activity shows the dialog again, this time with
        // the package installed and the account flag set.
        main = main(true);
        signIn = dialog();
        assertEquals("Google Play Games", text(signIn, R.id.title));
        click(signIn, R.id.button1);
        assertFalse(prefs().getBoolean("first_launch", true));
        assertTrue(prefs().getBoolean("gpg", false) && prefs().getBoolean("signed_in", false));
        // A successful sign-in clears first_launch, stores both gpg and signed_in, and shows the
        // achievements icon.
        assertTrue(main.googleApiClient.d());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iconAchievements).getVisibility());
    }

    @Test
    public void skippingTheFirstLaunchDialogClosesItForGood() {
        main(true);
        Dialog signIn = dialog();
        // button2 skips. main(true) writes nothing itself, so only this tap keeps the second
        // activity from showing a new dialog.
        click(signIn, R.id.button2);
        assertFalse(signIn.isShowing());
        main(true);
        assertEquals(signIn, dialog());
    }

    @Test
    public void scoresDialogShowsLocalBestsOrThePlayGamesMessage() {
        // No best is stored for 25 seconds, so that line shows 0.
        prefs().edit().putInt("score_highest_15", 12).putInt("score_highest_35", 31).commit();
        MainActivity main = main(false);
        main.menu_GPG(new View(main));
        Dialog scores = dialog();
        assertEquals("Best in 15 seconds: 12\nBest in 25 seconds: 0\nBest in 35 seconds: 31", text(scores, R.id.textview_des_mode));
        // Without a connection the two extra buttons stay GONE.
        assertEquals(View.GONE, scores.findViewById(R.id.button3).getVisibility());
        assertEquals(View.GONE, scores.findViewById(R.id.button4).getVisibility());
        click(scores, R.id.button_positive);
        assertFalse(scores.isShowing());

        n.accountSignedIn = true;
        main = main(false);
        // idle(200) lets the connection complete before the menu opens; the dialog then shows the
        // move message and both buttons.
        idle(200);
        main.menu_GPG(new View(main));
        scores = dialog();
        assertTrue(text(scores, R.id.textview_des_mode).startsWith("Stats are moving to Google Play Games."));
        assertEquals(View.VISIBLE, scores.findViewById(R.id.button3).getVisibility());
        assertEquals(View.VISIBLE, scores.findViewById(R.id.button4).getVisibility());
    }

    @Test
    public void signInButtonSignsOutAndRestartsOrSignsIn() {
        n.accountSignedIn = true;
        MainActivity main = main(false);
        main.menu_GPG(new View(main));
        // While connected, button_gpg signs out: the client and the account flag drop, both stored
        // flags clear, first_launch is set again and MainActivity is restarted.
        click(dialog(), R.id.button_gpg);
        assertFalse(main.googleApiClient.d() || n.accountSignedIn);
        assertEquals("Signed out!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("signed_in", true) || prefs().getBoolean("gpg", true));
        assertTrue(prefs().getBoolean("first_launch", false));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        installPlayGames();
        // The restarted activity is never built; the same main is reused, and with the package now
        // installed the same button signs in.
        main.menu_GPG(new View(main));
        click(dialog(), R.id.button_gpg);
        assertEquals("Signing in...", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("signed_in", false) && prefs().getBoolean("gpg", false));
    }

    @Test
    public void sessionConnectsDisconnectsResolvesAndSyncsTheIcons() {
        // No opt-in: a failed connection resolves nothing; the timer hides the icons.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Built without main(false), so gpg is not stored and n.accountSignedIn is still false
        // from setUpHost.
        MainActivity main = controller.get();
        idle(200);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(prefs().getBoolean("signed_in", true));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iconLeaderboards).getVisibility());

        // An earlier opt-in sends the failure to the sign-in helper; a good result reconnects.
        prefs().edit().putBoolean("gpg", true).commit();
        main = main(false);
        // With gpg stored and no account, the failed connection shows an AlertDialog.
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        n.accountSignedIn = true;
        // With RESULT_CANCELED under request code 9001, the client stays unconnected even though
        // the account flag is now true, and the first alert dialog is no longer the latest. Only
        // the RESULT_OK that follows reconnects.
        main.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertNotSame(error, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(main.googleApiClient.d());
        main.onActivityResult(9001, Activity.RESULT_OK, null);
        assertTrue(main.googleApiClient.d());

        // A suspension reconnects; onStop disconnects; the timer shows the icons while connected.
        main.googleApiClient.c();
        main.a(1);
        assertTrue(main.googleApiClient.d());
        // A second activity, built while gpg and signed_in are still stored, shows the leaderboard
        // icon once 200 ms have let the timer run.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(200);
        assertTrue(prefs().getBoolean("signed_in", false) && prefs().getBoolean("gpg", false));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.iconLeaderboards).getVisibility());
        // pause().stop() runs onPause and then onStop, after which d() reports false.
        controller.pause().stop();
        assertFalse(controller.get().googleApiClient.d());
    }

    @Test
    public void connectionUnlocksTheFlaggedAchievementsAndThePlayedGamesBand() {
        // Five flags are stored before the connection. Connecting unlocks five IDs, removes
        // one_per_second and 40_in_35, sets one step and posts four scores.
        prefs().edit().putBoolean("one_per_second", true).putBoolean("10_in_15", true).putBoolean("25_in_25", true)
                .putBoolean("40_in_35", true).putBoolean("tutorial_played", true).commit();
        n.accountSignedIn = true;
        main(false);
        assertEquals(5, c_2.g.unlocked.size());
        assertTrue(c_2.g.unlocked.contains("CgkI-qO6qL8NEAIQBQ") && c_2.g.unlocked.contains("CgkI-qO6qL8NEAIQAQ"));
        assertFalse(prefs().contains("one_per_second") || prefs().contains("40_in_35"));
        assertEquals(Integer.valueOf(1), c_2.g.steps.get("CgkI-qO6qL8NEAIQBg"));
        assertEquals(4, c_2.j.scores.size());
    }

    @Test
    public void playedGamesBandFollowsTheCount() throws Exception {
        MainActivity main = main(false);
        // Each count is stored encrypted with AESCrypt under this key, which is built from the
        // device model and brand and the package name.
        String key = "paralleldo not modify" + android.os.Build.MODEL + android.os.Build.BRAND + main.getPackageName() + "parallel";
        String[] bands = {"CgkI-qO6qL8NEAIQBg", "CgkI-qO6qL8NEAIQBw", "CgkI-qO6qL8NEAIQCA"};
        // Pairs of a stored count and the expected index into bands. Counts up to 10 pick the
        // first, 11 to 30 the second and 31 to 60 the third; each pair sits on a boundary.
        int[][] counts = {{10, 0}, {11, 1}, {30, 1}, {31, 2}, {60, 2}};
        for (int[] count : counts) {
            // steps is cleared on every pass, so keySet holds only what this connection set, and
            // it must be exactly one ID.
            c_2.g.steps.clear();
            prefs().edit().putString("played_games", AESCrypt.encrypt(key, String.valueOf(count[0]))).commit();
            n.accountSignedIn = true;
            main = main(false);
            assertEquals("played " + count[0], java.util.Collections.singleton(bands[count[1]]), c_2.g.steps.keySet());
        }
        c_2.g.steps.clear();
        // Past 60 no ID gets a step. n.accountSignedIn is still true from the loop, because
        // setUpHost runs only once per test.
        prefs().edit().putString("played_games", AESCrypt.encrypt(key, "61")).commit();
        main(false);
        assertTrue(c_2.g.steps.isEmpty());
    }

    @Test
    public void iconsAndScoreButtonsOpenTheirOwnScreensOnceConnected() {
        // Signed in by the toggle, but with no account the client stays unconnected: taps open nothing.
        installPlayGames();
        MainActivity main = main(false);
        main.menu_GPG(new View(main));
        // After the toggle, showLeaderboards and button3 start nothing for result while the client
        // is unconnected.
        click(dialog(), R.id.button_gpg);
        ShadowActivity shadow = shadowOf(main);
        main.showLeaderboards(null);
        main.menu_GPG(new View(main));
        click(dialog(), R.id.button3);
        assertEquals(null, shadow.getNextStartedActivityForResult());

        n.accountSignedIn = true;
        // Once the account flag is set and googleApiClient.b() is called, the same taps start the
        // Play Games screens.
        main.googleApiClient.b();
        main.showAchievements(null);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", shadow.getNextStartedActivityForResult().intent.getAction());
        main.showLeaderboards(null);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", shadow.getNextStartedActivityForResult().intent.getAction());
        main.menu_GPG(new View(main));
        click(dialog(), R.id.button3);
        ShadowActivity.IntentForResult achievements = shadow.getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", achievements.intent.getAction());
        // The scores dialog starts the achievements screen with request code 1. button4 is tapped
        // on that same dialog, which is still the latest.
        assertEquals(1, achievements.requestCode);
        click(dialog(), R.id.button4);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", shadow.getNextStartedActivityForResult().intent.getAction());
    }
}
