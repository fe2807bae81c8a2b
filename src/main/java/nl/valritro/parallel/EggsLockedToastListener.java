/*
 * Shows a long, vertically centred custom toast explaining that the eggs mode unlocks after
 * matching 10 eggs in 15 seconds; it does not start any round.
 */
package nl.valritro.parallel;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

class EggsLockedToastListener implements View.OnClickListener {
    final MainActivity activity;

    EggsLockedToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity's R.id.toastRoot view as parent; if none is found, inflate returns the
        // freshly inflated toast layout.
        View view = activity.getLayoutInflater().inflate(R.layout.toast,
                (ViewGroup) activity.findViewById(R.id.toastRoot));

        TextView name = (TextView) view.findViewById(R.id.toastTextView);
        name.setText("Match 10 eggs in 15 seconds to unlock this mode!");

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
