package nl.valritro.parallel;

import android.view.View;

import com.b.a.a.a;
import com.google.android.gms.games.c_2;

/**
 * Opens the leaderboard screen while the client is connected. It uses request code 1, the same code
 * as AchievementsClickListener.
 */
class LeaderboardClickListener implements View.OnClickListener {
    final MainActivity activity;

    LeaderboardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (a.a("setting_audio", true)) {
            SoundPlayer.play(activity, R.raw.point);
        }
        if (activity.googleApiClient != null && activity.googleApiClient.d()) {
            activity.startActivityForResult(c_2.j.a(activity.googleApiClient), 1);
        }
    }
}
