/*
 * Defers a revealHint call on the held activity, passing whatever pendingView holds when run
 * executes.
 */
package nl.valritro.parallel;

class PlayActivityRunnable
        implements Runnable {

    final PlayActivity activity;

    PlayActivityRunnable(PlayActivity playactivity) {
        activity = playactivity;
    }

    @Override
    public void run() {
        activity.revealHint(activity.pendingView);
    }
}
