/*
 * Runs the game's main menu screen. Each public method that takes a View is a click handler. It
 * plays a sound and vibrates when the "setting_audio" and "setting_vibrations" values allow, then
 * opens a dialog (about, mode picker, scores, settings), a store page or another screen. Alongside
 * this it tracks Play Games sign-in across the lifecycle. onCreate creates googleApiClient with
 * this activity passed as both q and r. onStart calls b() on it, onStop calls c(), and the three
 * a(...) callbacks react to what it reports. The signedIn, signInRequested and resolvingError
 * fields are shared by those callbacks, onActivityResult and the sign-in helpers. Keys such as
 * "gpg", "signed_in" and "first_launch" carry the choice between launches. Once the Bundle
 * callback fires, encrypted stats are turned into achievement and leaderboard submissions.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.c_2;
import com.scottyab.aescrypt.AESCrypt;

/**
 * The class is both the q and the r passed to the client in onCreate, so the a(int), a(Bundle) and
 * a(ConnectionResult) overrides below are how it hears from googleApiClient.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity implements com.google.android.gms.common.api.q,
        com.google.android.gms.common.api.r {

    /**
     * Set once in onCreate to the application context.
     */
    Context appContext;


    /**
     * Assigned in onCreate, which runs before onStart and onResume call b() on it. Outside the
     * lifecycle methods and sign-in helpers, every use is guarded by a null check plus d().
     */
    com.google.android.gms.common.api.n googleApiClient;
    /**
     * Passed to com.google.a.a.a.a.a in the ConnectionResult callback and matched in
     * onActivityResult, so both places must keep using this same field.
     */
    private static int signInRequestCode = 9001;
    /**
     * Set true just before a resolution attempt so a further failure callback does not start a
     * second one. It is cleared when that attempt returns false or when onActivityResult sees
     * signInRequestCode.
     */
    private boolean resolvingError = false;
    /**
     * True only when onCreate finds the "gpg" value set. The failure callback reads it to decide
     * whether to attempt resolution, then clears it.
     */
    private boolean signInRequested = false;
    /**
     * Set by onGpgSignedIn when the Play Games package is present. Cleared by signOutGpg, by the
     * failure callback and by onActivityResult.
     */
    private boolean signedIn = false;


    static {
        // Runs when the class is loaded, so the setting is in place before onCreate inflates any
        // layout.
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The lookup uses flags 0. Only NameNotFoundException maps to false, so any other exception
     * from the package manager propagates to the caller.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        try {
            context.getPackageManager().getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Both outcomes leave a visible trace. With the package present, sign-in state is recorded and
     * the two icons appear. Without it, a toast and a store page are shown and "first_launch" is
     * reset.
     */
    final void onGpgSignedIn() {
        if (isPackageInstalled(getApplicationContext(), "com.google.android.play.games")) {
            signedIn = true;
            googleApiClient.b();
            // The com.b.a.a.b chain with this, MODE_PRIVATE and the package name precedes the
            // com.b.a.a.a calls here, as it does in every other method that uses those keys.
            new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
            com.b.a.a.a.b("gpg", true);
            com.b.a.a.a.b("signed_in", true);
            ImageView iconLeaderboard = (ImageView) findViewById(R.id.iconLeaderboards);
            ImageView iconAchievements = (ImageView) findViewById(R.id.iconAchievements);
            // The icons live in the activity layout and may not be found. Neither one changes
            // unless both are present.
            if (iconLeaderboard != null && iconAchievements != null) {
                iconLeaderboard.setVisibility(View.VISIBLE);
                iconAchievements.setVisibility(View.VISIBLE);
            }
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), R.string.gpg_not_installed, Toast.LENGTH_LONG);
            toast.show();
            // The market: scheme is tried first. If no installed app handles it, the same page
            // opens as an https URL instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.google.android.play.games")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.play.games")));
            }
            // Setting "first_launch" back to true makes the next onResume show the sign-in dialog
            // again.
            com.b.a.a.a.b("first_launch", true);
        }
    }

    /**
     * Mirrors onGpgSignedIn: clears signedIn, calls c_2.b on the client, writes false to both keys
     * and hides the icons. It does not check whether the Play Games package is installed.
     */
    final void signOutGpg() {
        signedIn = false;
        c_2.b(googleApiClient);
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        com.b.a.a.a.b("gpg", false);
        com.b.a.a.a.b("signed_in", false);
        ImageView iconLeaderboard = (ImageView) findViewById(R.id.iconLeaderboards);
        ImageView iconAchievements = (ImageView) findViewById(R.id.iconAchievements);
        if (iconLeaderboard != null && iconAchievements != null) {
            // INVISIBLE rather than GONE keeps the icons' space in the layout, so the menu does
            // not shift when they are hidden.
            iconLeaderboard.setVisibility(View.INVISIBLE);
            iconAchievements.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Reached only from the Bundle callback. For each of four keys, an unlock is sent when the
     * key's value is true and the client reports d(). The single-argument call on that key follows
     * whether or not an unlock was sent. The second half decrypts five numeric stats and submits
     * them.
     */
    private void unlockAchievements() {

        if (com.b.a.a.a.a("one_per_second", false)) {
            if (googleApiClient != null && googleApiClient.d()) {
                c_2.g.a(googleApiClient, "CgkI-qO6qL8NEAIQBQ"); // unlock achievement
            }
        }
        com.b.a.a.a.a("one_per_second");

        if (com.b.a.a.a.a("10_in_15", false)) {
            if (googleApiClient != null && googleApiClient.d()) {
                c_2.g.a(googleApiClient, "CgkI-qO6qL8NEAIQAg"); // unlock achievement
            }
        }
        com.b.a.a.a.a("10_in_15");

        if (com.b.a.a.a.a("25_in_25", false)) {
            if (googleApiClient != null && googleApiClient.d()) {
                c_2.g.a(googleApiClient, "CgkI-qO6qL8NEAIQAw"); // unlock achievement
            }
        }
        com.b.a.a.a.a("25_in_25");

        if (com.b.a.a.a.a("40_in_35", false)) {
            if (googleApiClient != null && googleApiClient.d()) {
                c_2.g.a(googleApiClient, "CgkI-qO6qL8NEAIQBA"); // unlock achievement
            }
        }
        com.b.a.a.a.a("40_in_35");

        // Unlike the four keys above, "tutorial_played" gets no single-argument follow-up call.
        if (com.b.a.a.a.a("tutorial_played", false)) {
            if (googleApiClient != null && googleApiClient.d()) {
                c_2.g.a(googleApiClient, "CgkI-qO6qL8NEAIQAQ"); // unlock achievement
            }
        }
        // All stat handling shares this one try. The first decrypt or parse failure skips every
        // submission after it and goes straight to the catch.
        try {
            AESCrypt.DEBUG_LOG_ENABLED = true;
            // key used to encrypt and decrypt the stored stats
            String statsKey = null;
            // If the package lookup fails, statsKey stays null and is still passed to every AESCrypt
            // call below. The key mixes in Build.MODEL and Build.BRAND, so it differs from one
            // device to another.
            try {
                statsKey = "paralleldo not modify" +
                        android.os.Build.MODEL +
                        android.os.Build.BRAND +
                        getPackageManager().getPackageInfo(getPackageName(), 0).packageName + "parallel";
            } catch (PackageManager.NameNotFoundException namenot) {
                namenot.printStackTrace();
            }

            // Each default goes through AESCrypt.encrypt with the same key as the stored values,
            // then the result goes through AESCrypt.decrypt. A missing key and a stored key
            // therefore take the same path.
            String playedGames = com.b.a.a.a.a("played_games", AESCrypt.encrypt(statsKey, "0"));
            playedGames = AESCrypt.decrypt(statsKey, playedGames);
            String elementsIn15Text = com.b.a.a.a.a("elements_in_15", AESCrypt.encrypt(statsKey, "1"));
            elementsIn15Text = AESCrypt.decrypt(statsKey, elementsIn15Text);
            // "elements_in_15" defaults to "1" while the other stats default to "0". A decrypted
            // value that is not a plain integer makes Integer.valueOf throw NumberFormatException,
            // which lands in the catch.
            int elementsIn15 = Integer.valueOf(elementsIn15Text);
            String perSecondText = com.b.a.a.a.a("per_second", AESCrypt.encrypt(statsKey, "0"));
            perSecondText = AESCrypt.decrypt(statsKey, perSecondText);
            int perSecond = Integer.valueOf(perSecondText);
            String elementsMatchedText = com.b.a.a.a.a("elements_matched", AESCrypt.encrypt(statsKey, "0"));
            elementsMatchedText = AESCrypt.decrypt(statsKey, elementsMatchedText);
            int elementsMatched = Integer.valueOf(elementsMatchedText);
            String secondsPlayedText = com.b.a.a.a.a("seconds_played", AESCrypt.encrypt(statsKey, "0"));
            secondsPlayedText = AESCrypt.decrypt(statsKey, secondsPlayedText);
            int secondsPlayed = Integer.valueOf(secondsPlayedText);
            // achievement unlocking
            if (Integer.valueOf(playedGames) < 11 && googleApiClient != null && googleApiClient.d()) {
                c_2.g.a(googleApiClient, "CgkI-qO6qL8NEAIQBg", 1);
            }
            if (Integer.valueOf(playedGames) < 31 && Integer.valueOf(playedGames) > 10 && googleApiClient != null && googleApiClient.d()) {
                c_2.g.a(googleApiClient, "CgkI-qO6qL8NEAIQBw", 1);
            }
            if (Integer.valueOf(playedGames) < 61 && Integer.valueOf(playedGames) > 30 && googleApiClient != null && googleApiClient.d()) {
                c_2.g.a(googleApiClient, "CgkI-qO6qL8NEAIQCA", 1);
            }
            // showing highscores in leadeboards
            if (googleApiClient != null && googleApiClient.d()) {
                c_2.j.a(googleApiClient, "CgkI-qO6qL8NEAIQCg", elementsIn15);
            }
            if (googleApiClient != null && googleApiClient.d()) {
                c_2.j.a(googleApiClient, "CgkI-qO6qL8NEAIQCw", perSecond);
            }
            if (googleApiClient != null && googleApiClient.d()) {
                c_2.j.a(googleApiClient, "CgkI-qO6qL8NEAIQDQ", elementsMatched);
            }
            if (googleApiClient != null && googleApiClient.d()) {
                c_2.j.a(googleApiClient, "CgkI-qO6qL8NEAIQDA", secondsPlayed);
            }
        } catch (Exception e) {
            // Whichever stat caused the failure, only "played_games" receives the single-argument
            // call.
            com.b.a.a.a.a("played_games");
        }
    }


    /**
     * Opened by onResume while "first_launch" is true. The positive button gets a
     * PlayGamesSignInListener holding the dialog and both activity icons, and the negative button
     * gets a SkipTutorialListener.
     */
    private void showSignInDialog() {
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        final Dialog signdialog = new Dialog(this);
        signdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        signdialog.setContentView(R.layout.dialog_twobuttons);
        signdialog.setTitle("");

        TextView title = (TextView) signdialog.findViewById(R.id.title);
        TextView description = (TextView) signdialog.findViewById(R.id.description);
        title.setText(R.string.gpg_signin_title);
        description.setText(R.string.gpg_signin_description);

        Button buttonPositive = (Button) signdialog.findViewById(R.id.button1);
        Button buttonNegative = (Button) signdialog.findViewById(R.id.button2);

        // These lookups run on the activity, not the dialog. They can return null and are handed
        // to the listener unchecked.
        ImageView iconLB = (ImageView) findViewById(R.id.iconLeaderboards);
        ImageView iconAV = (ImageView) findViewById(R.id.iconAchievements);

        buttonPositive.setText(R.string.gpg_signin_positive);
        buttonNegative.setText(R.string.gpg_signin_negative);

        buttonPositive.setOnClickListener(new PlayGamesSignInListener(this, signdialog, iconLB, iconAV));
        buttonNegative.setOnClickListener(new SkipTutorialListener(this, signdialog));
        // The animation is set on the window attributes before show() so it applies to the
        // dialog's appearance.
        signdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        signdialog.show();
        // "first_launch" becomes false as soon as the dialog is shown, whatever the user does with
        // it, so a later onResume will not show it again unless something sets the key back to
        // true.
        com.b.a.a.a.b("first_launch", false);
    }

    /**
     * The int argument is not read. b() runs for any value.
     */
    @Override
    public void a(int i) {
        // Attempt to reconnect
        googleApiClient.b();


    }

    /**
     * The Bundle is ignored. This callback is the only caller of unlockAchievements.
     */
    @Override
    public void a(Bundle connectionHint) {
        unlockAchievements();
    }

    /**
     * A resolution is attempted only when none is already in progress and the user is signed in or
     * has asked to sign in. Both flags are cleared first, so a repeated failure needs a new
     * request before another attempt. The "one_per_second" call runs whenever resolvingError was
     * false on entry.
     */
    @Override
    public void a(ConnectionResult result) {
        if (!resolvingError) {
            if (signedIn || signInRequested) {
                signInRequested = false;
                signedIn = false;
                resolvingError = true;
                // resolvingError is set before the call so failures reported while a resolution is
                // pending are ignored. A false return re-enables attempts at once, and
                // onActivityResult re-enables them after a result.
                if (!com.google.a.a.a.a.a(this, googleApiClient, result, signInRequestCode, "Error")) {
                    resolvingError = false;
                }
            }
            com.b.a.a.a.a("one_per_second");

        }
    }

    /**
     * Plays the sound, runs the j() effect for 450 ms on the tapped view, vibrates for 30 ms, then
     * shows the licence page from the app's assets in a dialog.
     */
    public void menuInfo(View v) {
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        if (com.b.a.a.a.a("setting_audio", true)) {
            SoundPlayer.play(MainActivity.this, R.raw.point);
        }
        com.a.a.a.e.a(new View[]{v}).j().a(450L).c();
        if (com.b.a.a.a.a("setting_vibrations", true)) {
            Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(30);
        }
        final Dialog dialog_info = new Dialog(this);
        dialog_info.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_info.setContentView(R.layout.dialog_about);
        dialog_info.setTitle("");
        Button closeInfo = (Button) dialog_info.findViewById(R.id.button_positive);
        WebView webview = (WebView) dialog_info.findViewById(R.id.webView);
        webview.loadUrl("file:///android_asset/licenses.html");
        // The WebView's layout params are replaced with wrap-content on both axes after the page
        // load is started, whatever the dialog layout declared.
        webview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        closeInfo.setOnClickListener(new CloseSoundListener(this, dialog_info));
        // show() is skipped while the activity is finishing, leaving the built dialog unused.
        if (!isFinishing()) {
            dialog_info.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog_info.show();
        }
    }

    /**
     * Builds the mode picker. All six images start as the coming_soon drawable, and only modes
     * whose unlock value is the string "true" get their own picture and a launching listener.
     * Locked modes keep the placeholder and get a toast listener instead.
     */
    public void menuPlay(View v) {
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        if (com.b.a.a.a.a("setting_audio", true)) {
            SoundPlayer.play(MainActivity.this, R.raw.point);
        }
        com.a.a.a.e.a(new View[]{v}).h().a(450L).c();
        if (com.b.a.a.a.a("setting_vibrations", true)) {
            Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
        }
        final Dialog dialog_mode = new Dialog(this);
        dialog_mode.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_mode.setContentView(R.layout.dialog_mode);
        dialog_mode.setTitle("");
        dialog_mode.setCancelable(true);
        Button modeDismiss = (Button) dialog_mode.findViewById(R.id.button1);
        ImageView mode_15 = (ImageView) dialog_mode.findViewById(R.id.mode15);
        ImageView mode_25 = (ImageView) dialog_mode.findViewById(R.id.mode25);
        ImageView mode_35 = (ImageView) dialog_mode.findViewById(R.id.mode35);
        ImageView mode_egg = (ImageView) dialog_mode.findViewById(R.id.eggs);
        ImageView mode_gem = (ImageView) dialog_mode.findViewById(R.id.gems);
        ImageView mode_cs = (ImageView) dialog_mode.findViewById(R.id.coming_soon);

        mode_15.setImageDrawable(getResources().getDrawable(R.drawable.coming_soon));
        mode_25.setImageDrawable(getResources().getDrawable(R.drawable.coming_soon));
        mode_35.setImageDrawable(getResources().getDrawable(R.drawable.coming_soon));
        mode_egg.setImageDrawable(getResources().getDrawable(R.drawable.coming_soon));
        mode_gem.setImageDrawable(getResources().getDrawable(R.drawable.coming_soon));
        mode_cs.setImageDrawable(getResources().getDrawable(R.drawable.coming_soon));

        // "mode_unlocked_15" is written as "true" immediately before it is read back for the check
        // below.
        com.b.a.a.a.b("mode_unlocked_15", "true");
        if (com.b.a.a.a.a("mode_unlocked_15", "true").equals("true")) {
            mode_15.setOnClickListener(new ElementsLevel15sListener(this, dialog_mode));
            mode_15.setImageDrawable(getResources().getDrawable(R.drawable.mode_15));
        }

        // Unlock values are compared as strings with equals, so only the exact lowercase "true"
        // unlocks a mode. Defaults are "false".
        if (com.b.a.a.a.a("mode_unlocked_25", "false").equals("true")) {
            mode_25.setOnClickListener(new ElementsLevel25sListener(this, dialog_mode));
            mode_25.setImageDrawable(getResources().getDrawable(R.drawable.mode_25));
        } else {
            mode_25.setOnClickListener(new LockedModeToast10Listener(this));
        }

        if (com.b.a.a.a.a("mode_unlocked_35", "false").equals("true")) {
            mode_35.setOnClickListener(new ElementsLevel35sListener(this, dialog_mode));
            mode_35.setImageDrawable(getResources().getDrawable(R.drawable.mode_35));
        } else {
            mode_35.setOnClickListener(new LockedModeToast20Listener(this));
        }

        if (com.b.a.a.a.a("mode_unlocked_eggs", "false").equals("true")) {
            mode_egg.setOnClickListener(new EggsLevel15sListener(this, dialog_mode));
            mode_egg.setImageDrawable(getResources().getDrawable(R.drawable.egg_14));
        } else {
            mode_egg.setOnClickListener(new LockedModeToast30Listener(this));
        }

        if (com.b.a.a.a.a("mode_unlocked_gems", "false").equals("true")) {
            mode_gem.setOnClickListener(new GemsLevel15sListener(this, dialog_mode));
            mode_gem.setImageDrawable(getResources().getDrawable(R.drawable.gem_07));
        } else {
            mode_gem.setOnClickListener(new EggsLockedToastListener(this));
        }

        // The coming-soon tile has no unlock check and keeps its placeholder image.
        mode_cs.setOnClickListener(new ComingSoonToastListener(this));
        modeDismiss.setText(R.string.cancel);
        modeDismiss.setOnClickListener(new DismissSoundListener(this, dialog_mode));
        dialog_mode.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog_mode.show();
    }

    /**
     * Opens this app's own store page. The market: URI is tried first, with the https form as
     * fallback when no activity handles it.
     */
    public void menuRate(View v) {
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        if (com.b.a.a.a.a("setting_audio", true)) {
            SoundPlayer.play(MainActivity.this, R.raw.point);
        }
        if (com.b.a.a.a.a("setting_vibrations", true)) {
            Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
        }
        com.a.a.a.e.a(new View[]{v}).h().a(450L).c();
        String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Shows the scores dialog. The achievements and leaderboard buttons are removed with GONE when
     * "signed_in" is false. The text lists the three local high scores unless the client reports
     * d(), in which case a fixed message replaces it.
     */
    public void menu_GPG(View v) {
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        if (com.b.a.a.a.a("setting_audio", true)) {
            SoundPlayer.play(MainActivity.this, R.raw.point);
        }
        if (com.b.a.a.a.a("setting_vibrations", true)) {
            Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
        }
        com.a.a.a.e.a(new View[]{v}).j().a(450L).c();
        final Dialog dialog_scores = new Dialog(this);
        dialog_scores.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_scores.setContentView(R.layout.dialog_scores);
        dialog_scores.setTitle("");
        // The platform line separator joins the three score lines. For example, scores 12, 0 and 7
        // give the three stats_mode labels followed by 12, 0 and 7 on separate lines.
        String newline = System.getProperty("line.separator");
        Button scoresDismiss = (Button) dialog_scores.findViewById(R.id.button_positive);
        Button signInButton = (Button) dialog_scores.findViewById(R.id.button_gpg);
        Button scoresLeaderboard = (Button) dialog_scores.findViewById(R.id.button4);
        Button scoresAchievements = (Button) dialog_scores.findViewById(R.id.button3);
        if (!com.b.a.a.a.a("signed_in", false)) {
            scoresAchievements.setVisibility(View.GONE);
            scoresLeaderboard.setVisibility(View.GONE);
        }
        TextView viewHighscores = (TextView) dialog_scores.findViewById(R.id.textview_des_mode);
        String prevscores = getString(R.string.stats_mode_15) + com.b.a.a.a.a("score_highest_15", 0) + newline +
                getString(R.string.stats_mode_25) + com.b.a.a.a.a("score_highest_25", 0) + newline +
                getString(R.string.stats_mode_35) + com.b.a.a.a.a("score_highest_35", 0);

        if (googleApiClient != null && googleApiClient.d()) {
            prevscores = "Stats are moving to Google Play Games. Please check the leaderboards for your highscores.";
        }
        viewHighscores.setText(prevscores);
        scoresAchievements.setOnClickListener(new AchievementsClickListener(this));
        scoresLeaderboard.setOnClickListener(new LeaderboardClickListener(this));
        signInButton.setOnClickListener(new SignInToggleListener(this, dialog_scores));
        scoresDismiss.setOnClickListener(new CancelSoundListener(this, dialog_scores));
        if (!isFinishing()) {
            dialog_scores.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog_scores.show();
        }

    }

    /**
     * Only results carrying signInRequestCode are handled. Both state flags are cleared first.
     * RESULT_OK leads to b(), and anything else goes to com.google.a.a.a.a.a with the request
     * code, result code and 32. Results for request code 1 from showAchievements and
     * showLeaderboards fall through untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == signInRequestCode) {
            signedIn = false;
            resolvingError = false;
            if (resultCode == RESULT_OK) {
                googleApiClient.b();
            } else {
                com.google.a.a.a.a.a(this, requestCode, resultCode, 32);
            }
        }
    }


    /**
     * The order matters: setContentView comes before any findViewById, the com.b.a.a.b chain
     * precedes reading "gpg", and signInRequested is set before the client exists, so the failure
     * callback can see it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = getApplicationContext();
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        if (com.b.a.a.a.a("gpg", false)) {
            signInRequested = true;
        }
        // this is passed twice with explicit casts, once as q and once as r, before c_2.c and
        // c_2.b are added and b() produces the client.
        googleApiClient = new com.google.android.gms.common.api.o(this)
                .a((com.google.android.gms.common.api.q) this)
                .a((com.google.android.gms.common.api.r) this)
                .a(c_2.c)
                .a(c_2.b)
                .b();
        // The tutorial label may be absent from the layout, so it is set only when found.
        TextView tutorialMenu = (TextView) findViewById(R.id.tutorialTextView);
        if (tutorialMenu != null) {
            tutorialMenu.setText(getText(R.string.tutorial_menu));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Re-applies the stored sign-in state on each resume, shows the sign-in dialog when
     * "first_launch" is true, and starts a new SignInTimer with the two icons.
     */
    @Override
    protected void onResume() {
        super.onResume();
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        ImageView iconLB = (ImageView) findViewById(R.id.iconLeaderboards);
        ImageView iconAV = (ImageView) findViewById(R.id.iconAchievements);
        if (com.b.a.a.a.a("signed_in", false)) {

            // onGpgSignedIn repeats both the package check and b(), so the client's b() runs twice
            // on this path.
            if (isPackageInstalled(getApplicationContext(), "com.google.android.play.games")) {
                googleApiClient.b();
                onGpgSignedIn();
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.gpg_not_installed, Toast.LENGTH_LONG);
                toast.show();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.play.games")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.play.games")));
                }
                // Because this sets "first_launch" to true just before the check below, the
                // sign-in dialog also opens during this same onResume.
                com.b.a.a.a.b("first_launch", true);
            }
        } else {
            if (iconLB != null && iconAV != null) {
                iconLB.setVisibility(View.INVISIBLE);
                iconAV.setVisibility(View.INVISIBLE);
            }
        }
        // The default is true, so on a run where the key has no value yet the sign-in dialog is
        // shown.
        if (com.b.a.a.a.a("first_launch", true)) {
            showSignInDialog();
        }
        // A new timer is created and started on each onResume call.
        new SignInTimer(this, 30L, 100L, iconLB, iconAV).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the c() call in onStop, so b() runs each time the activity becomes visible
        // again.
        googleApiClient.b();


    }

    @Override
    protected void onStop() {
        super.onStop();
        googleApiClient.c();
        // The "one_per_second" single-argument call runs after super.onStop and c().
        com.b.a.a.a.a("one_per_second");
    }

    public void playTutorial(View view) {
        Intent i = new Intent(this, TutorialActivity.class);
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        if (com.b.a.a.a.a("setting_audio", true)) {
            SoundPlayer.play(MainActivity.this, R.raw.point);
        }
        startActivity(i);
        // The fade transition must come right after startActivity so it applies to that launch.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The achievements screen opens only when the client reports d(), using request code 1, which
     * onActivityResult does not match. The sound plays either way.
     */
    public void showAchievements(View v) {
        if (googleApiClient != null && googleApiClient.d()) {
            startActivityForResult(c_2.g.a(googleApiClient), 1);
        }
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        if (com.b.a.a.a.a("setting_audio", true)) {
            SoundPlayer.play(MainActivity.this, R.raw.point);
        }
    }

    /**
     * Same pattern as showAchievements, with the intent from c_2.j instead of c_2.g.
     */
    public void showLeaderboards(View v) {
        if (googleApiClient != null && googleApiClient.d()) {
            startActivityForResult(c_2.j.a(googleApiClient), 1);
        }
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        if (com.b.a.a.a.a("setting_audio", true)) {
            SoundPlayer.play(MainActivity.this, R.raw.point);
        }

    }

    public void showSettings(View v) {
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        if (com.b.a.a.a.a("setting_audio", true)) {
            SoundPlayer.play(MainActivity.this, R.raw.point);
        }
        if (com.b.a.a.a.a("setting_vibrations", true)) {
            Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(30);
        }
        final Dialog dialog_settings = new Dialog(this);
        dialog_settings.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_settings.setContentView(R.layout.dialog_settings);
        dialog_settings.setTitle("");
        Button closeSettings = (Button) dialog_settings.findViewById(R.id.button_positive);
        CheckBox audioCheck = (CheckBox) dialog_settings.findViewById(R.id.audioCheckBox);
        CheckBox vibeCheck = (CheckBox) dialog_settings.findViewById(R.id.vibrationCheckBox);
        // The checkboxes get their stored states before their listeners are attached, so setting
        // the initial state does not trigger AudioSwitchListener or VibrationSwitchListener.
        audioCheck.setChecked(com.b.a.a.a.a("setting_audio", true));
        vibeCheck.setChecked(com.b.a.a.a.a("setting_vibrations", true));
        audioCheck.setOnCheckedChangeListener(new AudioSwitchListener(this));
        vibeCheck.setOnCheckedChangeListener(new VibrationSwitchListener(this));
        closeSettings.setOnClickListener(new ConfirmSoundListener(this, dialog_settings));
        if (!isFinishing()) {
            dialog_settings.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog_settings.show();
        }
    }
}
