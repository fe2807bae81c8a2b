/*
 * Starts a 25-second elements round: closes the dialog, plays the point sound if audio is on,
 * passes 25000 and "elements" to a.b, then opens PlayActivity with a fade transition.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.b.a.a.a;

class ElementsLevel25sListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ElementsLevel25sListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (a.a("setting_audio", true)) {
            SoundPlayer.play(activity, R.raw.point);
        }
        // 25000 ms is read back as "last_mode", so the final dialog reports 25000 / 1000 = 25
        // seconds.
        a.b("last_mode", 25000);
        a.b("mode", "elements");
        Intent launch = new Intent(activity, PlayActivity.class);
        activity.startActivity(launch);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
