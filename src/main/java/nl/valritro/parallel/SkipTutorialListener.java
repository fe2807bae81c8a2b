/*
 * Closes the first-run dialog without a sound and passes false for "first_launch", the same value
 * PlayGamesSignInListener passes when sign-in proceeds.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.view.View;

import com.b.a.a.a;

class SkipTutorialListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    SkipTutorialListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        a.b("first_launch", false);
    }
}
