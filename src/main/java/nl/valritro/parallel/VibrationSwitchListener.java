/*
 * Passes the vibration switch's new state to a.b under "setting_vibrations", the key
 * PlayCountDownTimer checks before its end-of-round vibration.
 */
package nl.valritro.parallel;

import android.content.Context;
import android.os.Vibrator;
import android.widget.CompoundButton;

import com.b.a.a.a;

class VibrationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    VibrationSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        a.b("setting_vibrations", b);
        if (b) {
            // The vibrator comes from appContext, and it buzzes only when the switch is turned on,
            // as a check that vibration works.
            Vibrator vibrator = (Vibrator) activity.appContext.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrate for 30 milliseconds
            vibrator.vibrate(30);
        }
    }
}
