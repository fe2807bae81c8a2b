/*
 * Tests of the main screen's menus: the settings dialog, how sound and vibration follow the stored
 * settings, the licences page, the rate link with its web fallback, and the tutorial. Each test
 * writes preferences before the activity or menu that reads them opens.
 */
package nl.valritro.parallel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends GameTestSupport {

    @Test
    public void settingsShowAndStoreAudioAndVibration() {
        // Only vibration is stored here; audio is left unset, and its checkbox still shows
        // checked.
        prefs().edit().putBoolean("setting_vibrations", false).commit();
        MainActivity main = main(false);
        main.showSettings(new View(main));
        Dialog settings = dialog();
        CheckBox audio = (CheckBox) settings.findViewById(R.id.audioCheckBox);
        CheckBox vibration = (CheckBox) settings.findViewById(R.id.vibrationCheckBox);
        assertTrue(audio.isChecked());
        assertFalse(vibration.isChecked());
        audio.performClick();
        vibration.performClick();
        // Each checkbox click is stored at once, before the positive button closes the dialog.
        assertFalse(prefs().getBoolean("setting_audio", true));
        assertTrue(prefs().getBoolean("setting_vibrations", false));
        click(settings, R.id.button_positive);
        assertFalse(settings.isShowing());
    }

    @Test
    public void soundAndVibrationFollowTheSettings() {
        prefs().edit().putBoolean("setting_audio", false).putBoolean("setting_vibrations", false).commit();
        MainActivity main = main(false);
        PlayActivity play = startRound(main, R.id.mode15);
        play.check(play.findViewById(R.id.option1));
        // 15000 ms covers the whole mode15 round, so any sound or vibration from the tap or from
        // the round's end would show here.
        idle(15000);
        assertEquals(0, sounds.size());
        assertEquals(0, vibrated());

        prefs().edit().putBoolean("setting_audio", true).putBoolean("setting_vibrations", true).commit();
        // The settings change while main is open; opening the play menu on its own then creates
        // one player and a 50 ms vibration.
        main.menuPlay(new View(main));
        assertEquals(1, sounds.size());
        assertEquals(50, vibrated());
        startRound(main, R.id.mode15);
        idle(15000);
        // vibrated gives the latest duration, so 300 comes from the round that ran out untouched;
        // three more players were created between the menu and the round's end.
        assertEquals(300, vibrated());
        assertEquals(4, sounds.size());
    }

    @Test
    public void infoShowsTheLicencesPage() throws Exception {
        MainActivity main = main(false);
        main.menuInfo(new View(main));
        Dialog info = dialog();
        WebView page = (WebView) info.findViewById(R.id.webView);
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());
        // read returns the first byte, or -1 for an empty file, so this checks that the asset
        // exists and has content.
        assertTrue(main.getAssets().open("licenses.html").read() > 0);
        click(info, R.id.button_positive);
        assertFalse(info.isShowing());
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPage() {
        MainActivity main = main(false);
        main.menuRate(new View(main));
        // Robolectric starts any intent unless told to check, so the market URI goes out as it is.
        assertEquals("market://details?id=nl.valritro.parallel", shadowOf(main).getNextStartedActivity().getDataString());

        // From here, intents that resolve to nothing fail to start, so menuRate falls back to the
        // https page, which the fake browser entry resolves.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=nl.valritro.parallel"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        main.menuRate(new View(main));
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void tutorialAnimatesAndStoresThatItWasPlayed() {
        MainActivity main = main(false);
        main.playTutorial(null);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View bubble = tutorial.findViewById(R.id.bubble2);
        View option = tutorial.findViewById(R.id.option9);
        // The bubble starts 200 px above its place and has settled after 1300 ms, while option9 is
        // still raised at that moment.
        assertEquals(-200f, bubble.getTranslationY(), 0.01f);
        idle(1300);
        assertEquals(0f, bubble.getTranslationY(), 0.01f);
        assertTrue(option.getTranslationY() < 0f);

        View start = ((android.view.ViewGroup) bubble.getParent()).getChildAt(0);
        start.performClick();
        assertEquals(View.INVISIBLE, start.getVisibility());
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // option7 is the tutorial's right answer: tapping it brings up the Well done! dialog,
        // whose button1 stores tutorial_played and finishes the tutorial.
        tutorial.findViewById(R.id.option7).performClick();
        Dialog success = dialog();
        assertEquals("Well done!", ((android.widget.TextView) success.findViewById(R.id.title)).getText().toString());
        click(success, R.id.button1);
        assertTrue(prefs().getBoolean("tutorial_played", false));
        assertTrue(tutorial.isFinishing());
    }
}
