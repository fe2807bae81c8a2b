/*
 * Ends the tutorial: closes the dialog, runs the b builder chain with the activity, private mode,
 * package name and true, passes true for "tutorial_played", then finishes TutorialActivity.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.b.a.a.a;
import com.b.a.a.b;

class TutorialFinishListener implements View.OnClickListener {
    final TutorialActivity activity;
    final Dialog dialog;

    TutorialFinishListener(TutorialActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();

        new b()
                .a(activity)
                .a(Context.MODE_PRIVATE)
                .a(activity.getPackageName())
                .a(true)
                .a();

        a.b("tutorial_played", true);
        // Finishing comes last, after the dismissal and the a.b call have run.
        activity.finish();

    }
}
