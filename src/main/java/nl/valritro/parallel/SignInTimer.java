/*
 * Checks on every countdown tick whether MainActivity's googleApiClient exists and its d() returns
 * true, passes the result for "signed_in" and "gpg", and shows or hides the leaderboard and
 * achievements icons to match. onFinish does nothing, so the icons keep whatever the last tick
 * set.
 */
package nl.valritro.parallel;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

class SignInTimer extends CountDownTimer {

    final MainActivity activity;
    final ImageView leaderboardIcon;
    final ImageView achievementsIcon;

    /**
     * millisInFuture and countDownInterval go straight to CountDownTimer, which calls onTick once
     * per interval until the time runs out; either icon may be null.
     */
    SignInTimer(MainActivity activity, long millisInFuture, long countDownInterval, ImageView leaderboardIcon, ImageView achievementsIcon) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.leaderboardIcon = leaderboardIcon;
        this.achievementsIcon = achievementsIcon;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Any exception thrown while checking or passing the values skips to the catch, which
        // hides both icons but passes no values for "signed_in" or "gpg".
        try {
            // When googleApiClient is non-null and d() returns true, both values get true and the
            // icons are shown. Otherwise both get false and the icons are hidden.
            if (activity.googleApiClient != null && activity.googleApiClient.d()) {
                com.b.a.a.a.b("signed_in", true);
                com.b.a.a.a.b("gpg", true);
                // Both icons must be non-null: if either is null, neither icon's visibility
                // changes, though the values above are still passed.
                if(leaderboardIcon != null && achievementsIcon != null) {
                    leaderboardIcon.setVisibility(View.VISIBLE);
                    achievementsIcon.setVisibility(View.VISIBLE);
                }
            } else {
                com.b.a.a.a.b("signed_in", false);
                com.b.a.a.a.b("gpg", false);
                if (leaderboardIcon != null && achievementsIcon != null) {
                    leaderboardIcon.setVisibility(View.INVISIBLE);
                    achievementsIcon.setVisibility(View.INVISIBLE);
                }

            }
        } catch(Exception e) {
            if (leaderboardIcon != null && achievementsIcon != null) {
                leaderboardIcon.setVisibility(View.INVISIBLE);
                achievementsIcon.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public void onFinish() {
    }
}
