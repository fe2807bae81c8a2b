/*
 * Completes the first-run sign-in dialog: closes it, reveals two images, and either calls
 * MainActivity.onGpgSignedIn or, when the Play Games app is missing, shows a notice and opens its
 * store page. "first_launch" is passed false up front and true again only on the missing-app path.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.b.a.a.a;

class PlayGamesSignInListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;
    final ImageView firstImage;
    final ImageView secondImage;

    PlayGamesSignInListener(final MainActivity activity, Dialog dialog, ImageView firstImage, ImageView secondImage) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Either image may be null; they are shown only when both exist.
        if (firstImage != null && secondImage != null) {
            firstImage.setVisibility(View.VISIBLE);
            secondImage.setVisibility(View.VISIBLE);
        }
        a.b("first_launch", false);

        // Checks by package name, so sign-in is attempted only when the Play Games app is on the
        // device.
        if (MainActivity.isPackageInstalled(activity.getApplicationContext(), "com.google.android.play.games")) {
            activity.onGpgSignedIn();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.gpg_not_installed, Toast.LENGTH_LONG).show();
            // The market: scheme targets the store app; if no activity handles it, the
            // ActivityNotFoundException handler opens the store's web page instead.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.google.android.play.games")));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.play.games")));
            }
            // Passing true here cancels the false from above, so after a store redirect the last
            // value for "first_launch" is true.
            a.b("first_launch", true);
        }
    }
}
