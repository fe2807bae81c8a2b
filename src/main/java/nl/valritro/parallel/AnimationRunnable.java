/*
 * Delayed task that, when run, calls animateOptions on the TutorialActivity it was built with;
 * TutorialActivity posts it from onResume.
 */
package nl.valritro.parallel;

class AnimationRunnable implements Runnable {
    final TutorialActivity activity;

    AnimationRunnable(TutorialActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.animateOptions();
    }
}
