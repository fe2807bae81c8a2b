/*
 * Dialog button handler that plays the point3 sound when a.a("setting_audio", true) is true and
 * then dismisses the dialog it was built with.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.view.View;

import com.b.a.a.a;

class CancelSoundListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    CancelSoundListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (a.a("setting_audio", true)) {
            SoundPlayer.play(activity, R.raw.point3);
        }
        // The dialog closes whatever the audio setting returned.
        dialog.dismiss();
    }
}
