/*
 * Each call to play makes its own MediaPlayer with a new listener, so sounds may overlap;
 * MediaPlayer hands that same player back to onCompletion, where it is released.
 */
package nl.valritro.parallel;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a sound once and releases its player when the sound completes, so the players of earlier
 * sounds do not pile up.
 */
class SoundPlayer implements MediaPlayer.OnCompletionListener {

    static void play(Context context, int sound) {
        MediaPlayer player = MediaPlayer.create(context, sound);
        player.setOnCompletionListener(new SoundPlayer());
        player.start();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
