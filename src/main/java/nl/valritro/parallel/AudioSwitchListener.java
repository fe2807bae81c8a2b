/*
 * Passes the audio switch's new state to a.b under "setting_audio", the key every listener here
 * checks before playing a sound.
 */
package nl.valritro.parallel;

import android.widget.CompoundButton;

import com.b.a.a.a;

class AudioSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    AudioSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        a.b("setting_audio", b);
        // Plays the point sound only when the switch is turned on, as an audible check that audio
        // now works.
        if (b) {
            SoundPlayer.play(activity, R.raw.point);
        }
    }
}
