/*
 * Starts a 15-second gems round: closes the dialog, plays the point sound if audio is on, passes
 * 15000 and "gems" to a.b, then opens PlayActivity with a fade.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.b.a.a.a;

class GemsLevel15sListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    GemsLevel15sListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (a.a("setting_audio", true)) {
            SoundPlayer.play(activity, R.raw.point);
        }
        // In milliseconds; PlayCountDownTimer uses it as the percentage base and divides by 1000
        // for the seconds in its result text.
        a.b("last_mode", 15000);
        a.b("mode", "gems");
        Intent launch = new Intent(activity, PlayActivity.class);
        activity.startActivity(launch);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
