/*
 * Delayed task that calls revealHint on a PlayActivity, passing whatever view the activity's
 * pendingView field holds at run time rather than when the task was posted.
 */
package nl.valritro.parallel;

class HintRunnable implements Runnable {
    final PlayActivity activity;

    HintRunnable(PlayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.revealHint(activity.pendingView);
    }
}
