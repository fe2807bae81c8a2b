/*
 * Shows a long, vertically centred custom toast giving the unlock rule of a score of 10 in 15
 * seconds; nothing is stored or started.
 */
package nl.valritro.parallel;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

class LockedModeToast10Listener implements View.OnClickListener {
    final MainActivity activity;

    LockedModeToast10Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The R.id.toastRoot view from the activity is the parent; a null lookup makes inflate
        // return the new toast layout.
        View view = activity.getLayoutInflater().inflate(R.layout.toast,
                (ViewGroup) activity.findViewById(R.id.toastRoot));

        TextView name = (TextView) view.findViewById(R.id.toastTextView);
        name.setText("Get a score of 10 in 15 seconds to unlock this mode!");

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
