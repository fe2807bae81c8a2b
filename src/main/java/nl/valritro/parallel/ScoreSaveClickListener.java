/*
 * Closes the result dialog, works out the round length in seconds, and checks the "score_ingame"
 * value against per-length highs, unlock thresholds and exact-score achievement keys. It then
 * reads, updates and writes back several AES-encrypted running totals under one device-derived key
 * before finishing the play activity. Each b call pairs a key with a new value, and each a call
 * pairs a key with a fallback.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

class ScoreSaveClickListener implements android.view.View.OnClickListener {

    /**
     * Used only to reach its activity, for the package info, the playedGames field and the final
     * finish call.
     */
    final PlayCountDownTimer timer;
    final Dialog dialog;
    /**
     * Used only as the context for the error toasts.
     */
    final Context context;

    ScoreSaveClickListener(PlayCountDownTimer playcountdowntimer, Dialog dialog, Context context) {
        timer = playcountdowntimer;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Integer division: the fallback 15000 gives 15, and a value such as 15500 would also give
        // 15.
        int seconds = com.b.a.a.a.a("last_mode", 15000) / 1000;
        // Uses <= so a tie still rewrites the per-length key, e.g. "score_highest_25" for a
        // 25-second round.
        if (com.b.a.a.a.a("score_highest_" + seconds, 0) <= com.b.a.a.a.a("score_ingame", 0))
            com.b.a.a.a.b("score_highest_" + seconds, com.b.a.a.a.a("score_ingame", 0));
        // The unlock checks form a chain: 15s with over 9 unlocks "25", 25s with over 19 unlocks
        // "35", 35s with over 29 unlocks "eggs", and eggs mode with over 9 unlocks "gems". The
        // gems check tests the mode string rather than the seconds.
        if (com.b.a.a.a.a("mode", "elements").equals("eggs") && com.b.a.a.a.a("score_ingame", 0) > 9)
            com.b.a.a.a.b("mode_unlocked_gems", "true");
        if (seconds == 35 && com.b.a.a.a.a("score_ingame", 0) > 29)
            com.b.a.a.a.b("mode_unlocked_eggs", "true");
        if (seconds == 25 && com.b.a.a.a.a("score_ingame", 0) > 19)
            com.b.a.a.a.b("mode_unlocked_35", "true");
        if (seconds == 15 && com.b.a.a.a.a("score_ingame", 0) > 9)
            com.b.a.a.a.b("mode_unlocked_25", "true");
        // Set when the score equals the length, e.g. 15 points in a 15-second round.
        if (seconds == com.b.a.a.a.a("score_ingame", 0))
            com.b.a.a.a.b("one_per_second", true);
        // These three need exact equality, so 11 points in 15 seconds does not set "10_in_15".
        if (seconds == 15 && com.b.a.a.a.a("score_ingame", 0) == 10)
            com.b.a.a.a.b("10_in_15", true);
        if (seconds == 25 && com.b.a.a.a.a("score_ingame", 0) == 25)
            com.b.a.a.a.b("25_in_25", true);
        if (seconds == 35 && com.b.a.a.a.a("score_ingame", 0) == 40)
            com.b.a.a.a.b("40_in_35", true);
        // Encryption key for the stored statistics, built from device and package info
        String statsKey = null;
        try {
            // Built only from build fields and the package name, so the key is the same on every
            // save on one device and install, and the same one MainActivity decrypts with.
            statsKey = "paralleldo not modify" + Build.MODEL + Build.BRAND + timer.activity.getPackageManager().getPackageInfo(timer.activity.getPackageName(), 0).packageName + "parallel";
        } catch (android.content.pm.PackageManager.NameNotFoundException namenotfoundexception) {
            namenotfoundexception.printStackTrace();
        }
        try {
            // The fallback is the encryption of "0", so the first game decrypts to 0 and is
            // counted as 1.
            String playedGames = AESCrypt.decrypt(statsKey, com.b.a.a.a.a("played_games", AESCrypt.encrypt(statsKey, "0")));
            timer.activity.playedGames = Integer.valueOf(playedGames) + 1;
            com.b.a.a.a.b("played_games", AESCrypt.encrypt(statsKey, String.valueOf(timer.activity.playedGames)));
        } catch (GeneralSecurityException generalsecurityexception) {
            // The error text is kept in PlayActivity.lastError and shown as a toast. The write
            // below passes back the current value, or encrypted "0" if there is none, so the count
            // is left unchanged.
            PlayActivity.lastError = generalsecurityexception.toString();
            Toast.makeText(context, generalsecurityexception.toString(), Toast.LENGTH_LONG).show();
            try {
                com.b.a.a.a.b("played_games", com.b.a.a.a.a("played_games", AESCrypt.encrypt(statsKey, "0")));
            } catch (Exception exception) {
                Toast.makeText(context, exception.toString(), Toast.LENGTH_LONG).show();
            }
        }
        // Overwritten with the latest 15-second score rather than added to.
        if (seconds == 15)
            try {
                com.b.a.a.a.b("elements_in_15", AESCrypt.encrypt(statsKey, Integer.toString(com.b.a.a.a.a("score_ingame", 0))));
            } catch (GeneralSecurityException generalsecurityexception1) {
                PlayActivity.lastError = generalsecurityexception1.toString();
                Toast.makeText(context, generalsecurityexception1.toString(), Toast.LENGTH_LONG).show();
                try {
                    // On failure it writes back the existing value, or encrypted "1" if none
                    // exists.
                    com.b.a.a.a.b("elements_in_15", com.b.a.a.a.a("elements_in_15", AESCrypt.encrypt(statsKey, "1")));
                } catch (Exception exception1) {
                    Toast.makeText(context, exception1.toString(), Toast.LENGTH_LONG).show();
                }
            }
        try {
            // Thousandths of a point per second: 12 points in 15 seconds gives 12000 / 15 = 800.
            // If seconds is 0, the division throws ArithmeticException, which this catch does not
            // handle.
            com.b.a.a.a.b("per_second", AESCrypt.encrypt(statsKey, Integer.toString((com.b.a.a.a.a("score_ingame", 0) * 1000) / seconds)));
        } catch (GeneralSecurityException generalsecurityexception2) {
            PlayActivity.lastError = generalsecurityexception2.toString();
            Toast.makeText(context, generalsecurityexception2.toString(), Toast.LENGTH_LONG).show();
            try {
                com.b.a.a.a.b("per_second", com.b.a.a.a.a("per_second", AESCrypt.encrypt(statsKey, "1")));
            } catch (Exception exception2) {
                Toast.makeText(context, exception2.toString(), Toast.LENGTH_LONG).show();
            }
        }

        try {
            // Running total: it decrypts the old value (fallback "0"), adds this round's seconds
            // and re-encrypts, e.g. 40 + 25 gives 65.
            com.b.a.a.a.b("seconds_played", AESCrypt.encrypt(statsKey, Integer.toString(Integer.valueOf(AESCrypt.decrypt(statsKey, com.b.a.a.a.a("seconds_played", AESCrypt.encrypt(statsKey, "0")))) + seconds)));
        } catch (GeneralSecurityException generalsecurityexception3) {
            PlayActivity.lastError = generalsecurityexception3.toString();
            Toast.makeText(context, generalsecurityexception3.toString(), Toast.LENGTH_LONG).show();
            try {
                com.b.a.a.a.b("seconds_played", com.b.a.a.a.a("seconds_played", AESCrypt.encrypt(statsKey, "1")));
            } catch (Exception exception3) {
                Toast.makeText(context, exception3.toString(), Toast.LENGTH_LONG).show();
            }
        }
        try {
            // Same decrypt, add and re-encrypt pattern as seconds_played, but it adds the round's
            // score instead of its length.
            com.b.a.a.a.b("elements_matched", AESCrypt.encrypt(statsKey, Integer.toString(Integer.valueOf(AESCrypt.decrypt(statsKey, com.b.a.a.a.a("elements_matched", AESCrypt.encrypt(statsKey, "0")))) + com.b.a.a.a.a("score_ingame", 0))));
        } catch (GeneralSecurityException generalsecurityexception4) {
            PlayActivity.lastError = generalsecurityexception4.toString();
            Toast.makeText(context, generalsecurityexception4.toString(), Toast.LENGTH_LONG).show();
            try {
                com.b.a.a.a.b("elements_matched", com.b.a.a.a.a("elements_matched", AESCrypt.encrypt(statsKey, "1")));
            } catch (Exception exception4) {
                Toast.makeText(context, exception4.toString(), Toast.LENGTH_LONG).show();
            }
        }
        com.b.a.a.a.a("score_ingame");
        // Runs after every write above, since all of them complete synchronously within onClick.
        timer.activity.finish();
    }
}
