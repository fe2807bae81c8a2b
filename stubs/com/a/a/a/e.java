// Replacement for the view animation library: chains of plain effects run with android.animation.
// Views named with a(View...) animate together with the step before; b(View...) animates after it.
package com.a.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public final class e {

    public static Chain a(View... views) {
        return new Chain().step(views, false);
    }

    public static final class Chain {
        private final List<List<Step>> groups = new ArrayList<>();
        private Step step;

        Chain step(View[] views, boolean after) {
            if (after || groups.isEmpty()) {
                groups.add(new ArrayList<Step>());
            }
            step = new Step(views);
            groups.get(groups.size() - 1).add(step);
            return this;
        }

        private Chain effect(String property, float... values) {
            step.effects.add(new Effect(property, values));
            return this;
        }

        /** Fades in. */
        public Chain f() {
            return effect("alpha", 0f, 1f);
        }

        /** Grows from nothing. */
        public Chain g() {
            return effect("scaleX", 0f, 1f).effect("scaleY", 0f, 1f);
        }

        /** Pulses once. */
        public Chain h() {
            return effect("scaleX", 1f, 1.1f, 1f).effect("scaleY", 1f, 1.1f, 1f);
        }

        /** Shakes sideways. */
        public Chain i() {
            return effect("translationX", 0f, -20f, 20f, -20f, 20f, 0f);
        }

        /** Turns once. */
        public Chain j() {
            return effect("rotation", 0f, 360f);
        }

        /** Jumps once. */
        public Chain k() {
            return effect("translationY", 0f, -30f, 0f);
        }

        public Chain b(float... values) {
            return effect("translationY", values);
        }

        public Chain a(long duration) {
            step.duration = duration;
            return this;
        }

        public Chain a(Interpolator interpolator) {
            step.interpolator = interpolator;
            return this;
        }

        public Chain a(View... views) {
            return step(views, false);
        }

        public Chain b(View... views) {
            return step(views, true);
        }

        public void c() {
            List<Animator> sequence = new ArrayList<>();
            for (List<Step> group : groups) {
                List<Animator> together = new ArrayList<>();
                for (Step s : group) {
                    for (View view : s.views) {
                        for (Effect effect : s.effects) {
                            ObjectAnimator animator = ObjectAnimator.ofFloat(view, effect.property, effect.values);
                            animator.setDuration(s.duration);
                            if (s.interpolator != null) {
                                animator.setInterpolator(s.interpolator);
                            }
                            together.add(animator);
                        }
                    }
                }
                AnimatorSet set = new AnimatorSet();
                set.playTogether(together);
                sequence.add(set);
            }
            AnimatorSet all = new AnimatorSet();
            all.playSequentially(sequence);
            all.start();
        }
    }

    static final class Step {
        final View[] views;
        final List<Effect> effects = new ArrayList<>();
        long duration = 300L;
        Interpolator interpolator;

        Step(View[] views) {
            this.views = views;
        }
    }

    static final class Effect {
        final String property;
        final float[] values;

        Effect(String property, float[] values) {
            this.property = property;
            this.values = values;
        }
    }
}
