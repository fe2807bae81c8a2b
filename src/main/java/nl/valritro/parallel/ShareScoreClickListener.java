/*
 * Opens a plain-text share chooser reporting the "score_ingame" value and the round length in
 * seconds, then closes the dialog, passes 0 for "score_ingame" to b and finishes the activity.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.support.v4.app.ShareCompat;
import android.view.View;

class ShareScoreClickListener implements android.view.View.OnClickListener {

    final Dialog dialog;
    final PlayCountDownTimer timer;

    ShareScoreClickListener(PlayCountDownTimer playcountdowntimer, Dialog dialog) {
        timer = playcountdowntimer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The round length is "last_mode" divided by 1000, so the fallback 15000 reads as 15
        // seconds.
        ShareCompat.IntentBuilder.from(timer.activity).setText("I just scored " + com.b.a.a.a.a("score_ingame", 0) + " in " + com.b.a.a.a.a("last_mode", 15000) / 1000 + " seconds on Parallel! (https://link.example/score)").setType("text/plain").setChooserTitle("Share your score!").startChooser();
        dialog.dismiss();
        // Unlike ScoreSaveClickListener, this path records no highs, unlocks or encrypted totals.
        com.b.a.a.a.b("score_ingame", 0);
        timer.activity.finish();
    }
}
