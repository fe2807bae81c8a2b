/*
 * Starts a 35-second elements round: closes the dialog, plays the point sound if audio is on,
 * passes 35000 and "elements" to a.b, then opens PlayActivity with a fade transition.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.b.a.a.a;

class ElementsLevel35sListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ElementsLevel35sListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (a.a("setting_audio", true)) {
            SoundPlayer.play(activity, R.raw.point);
        }
        // 35000 ms is the round total for the wave: 17500 ms left gives (17500 / 35000) * 100 =
        // 50.
        a.b("last_mode", 35000);
        a.b("mode", "elements");
        Intent launch = new Intent(activity, PlayActivity.class);
        activity.startActivity(launch);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
