/*
 * Shows a long custom toast, centred vertically, that reads "Coming soon!" when the bound view is
 * tapped; no sound plays and no values are stored.
 */
package nl.valritro.parallel;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

class ComingSoonToastListener implements View.OnClickListener {
    final MainActivity activity;

    ComingSoonToastListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Inflates R.layout.toast with the activity's R.id.toastRoot view as parent; when that
        // lookup finds nothing, inflate gets a null parent and returns the new layout itself.
        View view = activity.getLayoutInflater().inflate(R.layout.toast,
                (ViewGroup) activity.findViewById(R.id.toastRoot));

        TextView name = (TextView) view.findViewById(R.id.toastTextView);
        name.setText("Coming soon!");

        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
