/*
 * Drives a timed round in PlayActivity. Each tick stores the remaining milliseconds on the
 * activity, sets the wave view to the percentage left of the "last_mode" total, and refreshes the
 * timer text with seconds and in-game score. On finish it darkens the background, may vibrate,
 * runs the option views through an e chain, and shows a non-cancelable result dialog titled by
 * score. The dialog's save and share buttons get listeners built from this timer and the dialog.
 */
package nl.valritro.parallel;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.a.e;
import com.b.a.a.a;
import com.b.a.a.b;

import java.text.DecimalFormat;

import me.itangqi.waveloadingview.WaveLoadingView;

class PlayCountDownTimer extends CountDownTimer {
    final PlayActivity activity;
    final TextView timerView;

    /**
     * totalTime and updateTime go straight to CountDownTimer as round length and tick interval,
     * both in milliseconds.
     */
    PlayCountDownTimer(PlayActivity activity, long totalTime, long updateTime, final TextView timer) {
        super(totalTime, updateTime);
        this.activity = activity;
        this.timerView = timer;
    }

    @Override
    public void onTick(long countDown) {
        // Kept on the activity so its code can see how much of the round remains.
        activity.remainingTime = (int) countDown;

        double dToWave = (int) countDown;
        double dOutOfTotal = a.a("last_mode", 15000);
        // Worked example: 7500 ms left of 15000 gives (7500 / 15000) * 100 = 50.0.
        double dPercentLeft = (((dToWave / dOutOfTotal) * 100));
        DecimalFormat df = new DecimalFormat("#");

        // The "#" pattern drops the fraction with half-even rounding, so 82.3 becomes 82 and 49.5
        // becomes 50 before parsing back to a double.
        double progressValue = Double.valueOf(df.format(dPercentLeft));
        WaveLoadingView mWaveLoadingView = (WaveLoadingView) activity.findViewById(R.id.waveLoadingView);
        assert mWaveLoadingView != null;
        mWaveLoadingView.setProgressValue((int) progressValue);
        Log.e("test", String.valueOf(progressValue));

        // The same b builder chain TutorialFinishListener runs, repeated here on every tick.
        b builder = new b();
        builder.a(activity)
                .a(Context.MODE_PRIVATE)
                .a(activity.getPackageName())
                .a(true)
                .a();

        assert timerView != null;
        // countDown / 1000 + 1 rounds the seconds up: 14200 ms shows 15 and 999 ms shows 1, so
        // ticks show at least 1.
        timerView.setText(activity.getString(R.string.nothing) + (countDown / 1000 + 1) + activity.getString(R.string.divider) + a.a("score_ingame", 0) + activity.getString(R.string.elements_end));

        // A score below -2 is passed back to a.b as -2, e.g. -3 becomes -2; the text above was
        // already set, so the lower value can show for one tick.
        if (a.a("score_ingame", 0) < -2) {
            a.b("score_ingame", -2);
        }
    }

    @Override
    public void onFinish() {
        final RelativeLayout mainLayout = (RelativeLayout) activity.findViewById(R.id.play_activity_layout);
        // Animates the root layout's background from RGB 44,62,80 to the darker 30,43,56 over the
        // 500 ms set next.
        ObjectAnimator colorAnim = ObjectAnimator.ofObject(mainLayout, "backgroundColor", new ArgbEvaluator(), Color.argb(255, 44, 62, 80), Color.argb(255, 30, 43, 56));
        colorAnim.setDuration(500);
        colorAnim.start();
        // Vibrates for 300 ms only when a.a("setting_vibrations", true) is true, the key
        // VibrationSwitchListener passes to a.b.
        if (a.a("setting_vibrations", true)) {
            Vibrator vibrator = (Vibrator) activity.appContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(300);
        }
        final ImageView optionAnswer = (ImageView) activity.findViewById(R.id.optionanswer);
        final ImageView option1 = (ImageView) activity.findViewById(R.id.option1);
        final ImageView option2 = (ImageView) activity.findViewById(R.id.option2);
        final ImageView option3 = (ImageView) activity.findViewById(R.id.option3);
        final ImageView option4 = (ImageView) activity.findViewById(R.id.option4);
        final ImageView option5 = (ImageView) activity.findViewById(R.id.option5);
        final ImageView option6 = (ImageView) activity.findViewById(R.id.option6);
        final ImageView option7 = (ImageView) activity.findViewById(R.id.option7);
        final ImageView option8 = (ImageView) activity.findViewById(R.id.option8);
        final ImageView option9 = (ImageView) activity.findViewById(R.id.option9);
        // Each of the nine option views and then the answer view goes through f() and a(150) in
        // one e chain, closed by c().
        e.a(option1).f().a(150).a(option2).f().a(150).a(option3).f().a(150).a(option4).f().a(150).a(option5).f().a(150).a(option6).f().a(150).a(option7).f().a(150).a(option8).f().a(150).a(option9).f().a(150).a(optionAnswer).f().a(150).c();
        if (a.a("setting_audio", true)) {
        }

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image);
        dialog.setTitle("");
        // Not cancelable, so back presses and outside touches leave it open; only the two buttons
        // below act on it.
        dialog.setCancelable(false);
        final TextView title = (TextView) dialog.findViewById(R.id.title);
        final TextView description = (TextView) dialog.findViewById(R.id.description);
        // Checked top down with strict greater-than: 46 and up gets score_10, 41-45 goodjob, 26-40
        // wellplayed, 16-25 verygood, 13-15 nice, 9-12 good, 5-8 ok. Example: 13 fails > 15 and
        // passes > 12, giving score_nice.
        if (a.a("score_ingame", 0) > 45) {
            title.setText(R.string.score_10);
        } else if (a.a("score_ingame", 0) > 40) {
            title.setText(R.string.score_goodjob);
        } else if (a.a("score_ingame", 0) > 25) {
            title.setText(R.string.score_wellplayed);
        } else if (a.a("score_ingame", 0) > 15) {
            title.setText(R.string.score_verygood);
        } else if (a.a("score_ingame", 0) > 12) {
            title.setText(R.string.score_nice);
        } else if (a.a("score_ingame", 0) > 8) {
            title.setText(R.string.score_good);
        } else if (a.a("score_ingame", 0) > 4) {
            title.setText(R.string.score_ok);
        } else if (a.a("score_ingame", 0) < 5) {
            title.setText(R.string.score_oops);

        }
        // last_mode / 1000 is integer division, so 15000 reports 15 seconds and 25000 reports 25.
        description.setText(activity.getString(R.string.score_start) + a.a("score_ingame", 0) + activity.getString(R.string.elements_end) + activity.getString(R.string.in)
                + (a.a("last_mode", 15000) / 1000) + activity.getString(R.string.seconds_end));
        Button dialogButton = (Button) dialog.findViewById(R.id.button1);
        dialogButton.setText(R.string.save);
        Button dialogButton2 = (Button) dialog.findViewById(R.id.button2);
        dialogButton2.setText(R.string.share);
        // Both listeners receive this timer and the dialog; the save listener also gets the
        // application context.
        dialogButton.setOnClickListener(new ScoreSaveClickListener(this, dialog, activity.getApplicationContext()));
        dialogButton2.setOnClickListener(new ShareScoreClickListener(this, dialog));

        // show() is skipped once the activity is finishing, so no dialog is attached to a closing
        // activity.
        if (!activity.isFinishing()) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
        }

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        assert timerView != null;
        // The final text keeps only the score, replacing the seconds shown during ticks.
        timerView.setText(a.a("score_ingame", 0) + activity.getString(R.string.elements_end));
    }
}
