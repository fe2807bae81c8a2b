/*
 * Confirm-style dialog button: plays point3 when a.a("setting_audio", true) is true, then
 * dismisses the dialog.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.view.View;

import com.b.a.a.a;

class ConfirmSoundListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ConfirmSoundListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (a.a("setting_audio", true)) {
            SoundPlayer.play(activity, R.raw.point3);
        }
        // The dialog closes whether or not a sound played.
        dialog.dismiss();
    }
}
