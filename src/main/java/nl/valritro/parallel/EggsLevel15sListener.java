/*
 * Starts a 15-second eggs round from a mode dialog: closes the dialog, plays the point sound if
 * audio is on, records mode and length through a.b, then opens PlayActivity with a fade.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.b.a.a.a;

class EggsLevel15sListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    EggsLevel15sListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (a.a("setting_audio", true)) {
            SoundPlayer.play(activity, R.raw.point);
        }
        // Value is in milliseconds: PlayCountDownTimer reads "last_mode" as the round total for
        // its wave percentage and divides it by 1000 for the score text.
        a.b("last_mode", 15000);
        a.b("mode", "eggs");
        Intent launch = new Intent(activity, PlayActivity.class);
        activity.startActivity(launch);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
