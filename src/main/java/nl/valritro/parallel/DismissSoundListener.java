/*
 * Dismisses its dialog first and only then plays point3 when a.a("setting_audio", true) is true,
 * the reverse order of the other point3 listeners.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.view.View;

import com.b.a.a.a;

class DismissSoundListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DismissSoundListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (a.a("setting_audio", true)) {
            SoundPlayer.play(activity, R.raw.point3);
        }
    }
}
