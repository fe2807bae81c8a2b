/*
 * Toggles Play Games sign-in from a settings dialog. When googleApiClient exists and d() returns
 * true it signs out, passes signed_in false and first_launch true, and relaunches the app;
 * otherwise it calls onGpgSignedIn and passes signed_in true. The dialog is dismissed after either
 * branch.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.b.a.a.a;

class SignInToggleListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    SignInToggleListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (a.a("setting_audio", true)) {
            SoundPlayer.play(activity, R.raw.point);
        }

        // A null client takes the same path as one whose d() is false, the sign-in branch.
        if (activity.googleApiClient != null && activity.googleApiClient.d()) {
            activity.signOutGpg();
            Toast.makeText(activity, "Signed out!", Toast.LENGTH_SHORT).show();
            a.b("signed_in", false);
            a.b("first_launch", true);
            // The launch intent comes from the app's own package name.
            Intent mStartActivity = activity.getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
            // Restart the app from its launch activity
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(mStartActivity);
        } else {
            activity.onGpgSignedIn();
            Toast.makeText(activity, "Signing in...", Toast.LENGTH_SHORT).show();
            a.b("signed_in", true);
        }
        // Runs after both branches, so the dialog closes whether the user signed in or out.
        dialog.dismiss();
    }
}
