/*
 * Runs one timed matching round: nine option images are filled at random from the image set picked
 * by the "mode" string, and the answer image copies the drawable of one of them. onStart fills the
 * options, picks an answer and starts a PlayCountDownTimer whose length comes from "last_mode";
 * check, given a tapped option view, compares its drawable with the answer's, reshuffles on a
 * match and passes the "score_ingame" value up by one or down by two. pendingView carries the last
 * tapped view to HintRunnable, which picks the answer again 50 ms later. The exit paths (back,
 * onBackPressed, onPause, onStop) pass 0 for "score_ingame"; onPause also cancels the timer and
 * finishes, and onDestroy deletes the cache directory.
 */
package nl.valritro.parallel;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.Random;

public class PlayActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Read only by revealHint in this class, which animates every image when this lies strictly
     * between 200 and 400.
     */
    int remainingTime;
    /**
     * Last view handed over for a delayed runnable; HintRunnable reads it when it runs, so a later
     * tap overwrites what an earlier pending post will use.
     */
    View pendingView;
    /**
     * Created and started in onStart and cancelled in onPause; it stays null until the first
     * onStart.
     */
    CountDownTimer countDownTimer;
    /**
     * Passed as the view argument to shuffleOptions and onAnswerAnimation from onStart and check;
     * shuffleOptions copies it into pendingView.
     */
    TextView hintView;
    Context appContext;
    public static String lastError;
    public int playedGames;
    /**
     * Resource ids for the set used by any mode other than "eggs" or "gems", indexed 0 to 55 by
     * shuffleOptions; each array's length must match the bound passed to nextInt there (56 here,
     * 40 for eggImages, 56 for gemImages), or an index would fall outside the array.
     */
    int[] optionImages = {R.drawable.options_01, R.drawable.options_02, R.drawable.options_03, R.drawable.options_04, R.drawable.options_05, R.drawable.options_06, R.drawable.options_07, R.drawable.options_08, R.drawable.options_09, R.drawable.options_10, R.drawable.options_11, R.drawable.options_12, R.drawable.options_13, R.drawable.options_14, R.drawable.options_15, R.drawable.options_16, R.drawable.options_17, R.drawable.options_18, R.drawable.options_19, R.drawable.options_20, R.drawable.options_21, R.drawable.options_22, R.drawable.options_23, R.drawable.options_24, R.drawable.options_25, R.drawable.options_26, R.drawable.options_27, R.drawable.options_28, R.drawable.options_29, R.drawable.options_30, R.drawable.options_31, R.drawable.options_32, R.drawable.options_33, R.drawable.options_34, R.drawable.options_35, R.drawable.options_36, R.drawable.options_37, R.drawable.options_38, R.drawable.options_39, R.drawable.options_40, R.drawable.options_41, R.drawable.options_42, R.drawable.options_43, R.drawable.options_44, R.drawable.options_45, R.drawable.options_46, R.drawable.options_47, R.drawable.options_48, R.drawable.options_49, R.drawable.options_50, R.drawable.options_51, R.drawable.options_52, R.drawable.options_53, R.drawable.options_54, R.drawable.options_55, R.drawable.options_56};
    int[] eggImages = {R.drawable.egg_01, R.drawable.egg_02, R.drawable.egg_03, R.drawable.egg_04, R.drawable.egg_05, R.drawable.egg_06, R.drawable.egg_07, R.drawable.egg_08, R.drawable.egg_09, R.drawable.egg_10, R.drawable.egg_11, R.drawable.egg_12, R.drawable.egg_13, R.drawable.egg_14, R.drawable.egg_15, R.drawable.egg_16, R.drawable.egg_17, R.drawable.egg_18, R.drawable.egg_19, R.drawable.egg_20, R.drawable.egg_21, R.drawable.egg_22, R.drawable.egg_23, R.drawable.egg_24, R.drawable.egg_25, R.drawable.egg_26, R.drawable.egg_27, R.drawable.egg_28, R.drawable.egg_29, R.drawable.egg_30, R.drawable.egg_31, R.drawable.egg_32, R.drawable.egg_33, R.drawable.egg_34, R.drawable.egg_35, R.drawable.egg_36, R.drawable.egg_37, R.drawable.egg_38, R.drawable.egg_39, R.drawable.egg_40};
    int[] gemImages = {R.drawable.gem_01, R.drawable.gem_02, R.drawable.gem_03, R.drawable.gem_04, R.drawable.gem_05, R.drawable.gem_06, R.drawable.gem_07, R.drawable.gem_08, R.drawable.gem_09, R.drawable.gem_10, R.drawable.gem_11, R.drawable.gem_12, R.drawable.gem_13, R.drawable.gem_14, R.drawable.gem_15, R.drawable.gem_16, R.drawable.gem_17, R.drawable.gem_18, R.drawable.gem_19, R.drawable.gem_20, R.drawable.gem_21, R.drawable.gem_22, R.drawable.gem_23, R.drawable.gem_24, R.drawable.gem_25, R.drawable.gem_26, R.drawable.gem_27, R.drawable.gem_28, R.drawable.gem_29, R.drawable.gem_30, R.drawable.gem_31, R.drawable.gem_32, R.drawable.gem_33, R.drawable.gem_34, R.drawable.gem_35, R.drawable.gem_36, R.drawable.gem_37, R.drawable.gem_38, R.drawable.gem_39, R.drawable.gem_40, R.drawable.gem_41, R.drawable.gem_42, R.drawable.gem_43, R.drawable.gem_44, R.drawable.gem_45, R.drawable.gem_46, R.drawable.gem_47, R.drawable.gem_48, R.drawable.gem_49, R.drawable.gem_50, R.drawable.gem_51, R.drawable.gem_52, R.drawable.gem_53, R.drawable.gem_54, R.drawable.gem_55, R.drawable.gem_56};

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can resolve
        // vector drawables from resources for every image set below.
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Deletes the app's cache directory and everything in it, the directory itself included; d
     * holds the deleteRecursive result and is only logged, and any exception is caught and
     * dropped, so callers never see a failure.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                boolean d = deleteRecursive(dir);
                Log.i("TAG", "**************** File /data/data/APP_PACKAGE/ DELETED *******************");
                Log.e("After pressing Exit ","cache memory clear result is::  "+d);

            }
        } catch (Exception e) {}
    }

    /**
     * Walks the tree depth first, deleting each child and then the folder itself, and stops at the
     * first child that returns false. A null argument returns true.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                // Recursion goes depth first, so a folder's contents are gone before the folder's
                // own delete is tried at the end.
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // For a plain file this is just its delete result; for a folder it runs only after every
        // child went, since a non-empty folder cannot be deleted, e.g. cache/a/b.txt deletes
        // b.txt, then a, then cache.
        return dir == null || dir.delete();
    }

    /**
     * Randomly shuffles the option images.
     */
    void shuffleOptions(View v) {
        // The nine views are looked up again on every call rather than kept in fields.
        ImageView optionImage1 = (ImageView) findViewById(R.id.option1);
        ImageView optionImage2 = (ImageView) findViewById(R.id.option2);
        ImageView optionImage3 = (ImageView) findViewById(R.id.option3);
        ImageView optionImage4 = (ImageView) findViewById(R.id.option4);
        ImageView optionImage5 = (ImageView) findViewById(R.id.option5);
        ImageView optionImage6 = (ImageView) findViewById(R.id.option6);
        ImageView optionImage7 = (ImageView) findViewById(R.id.option7);
        ImageView optionImage8 = (ImageView) findViewById(R.id.option8);
        ImageView optionImage9 = (ImageView) findViewById(R.id.option9);

        Random r = new Random();
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        // The mode string picks the image set: "eggs" uses eggImages, "gems" uses gemImages, and
        // any other string, "elements" included, uses optionImages.
        String mode = com.b.a.a.a.a("mode", "elements");
        if(mode.equals("eggs")) {
            // nextInt(40) gives 0 to 39, the full index range of eggImages; each view draws on its
            // own, so two views can get the same image, e.g. option2 and option8 both index 17.
            int option1 = r.nextInt(40);
            int option2 = r.nextInt(40);
            int option3 = r.nextInt(40);
            int option4 = r.nextInt(40);
            int option5 = r.nextInt(40);
            int option6 = r.nextInt(40);
            int option7 = r.nextInt(40);
            int option8 = r.nextInt(40);
            int option9 = r.nextInt(40);
            // Assertions run only when enabled; otherwise a missing view shows up as a
            // NullPointerException on the next line.
            assert optionImage1 != null;
            optionImage1.setImageDrawable(getResources().getDrawable(eggImages[option1]));
            assert optionImage2 != null;
            optionImage2.setImageDrawable(getResources().getDrawable(eggImages[option2]));
            assert optionImage3 != null;
            optionImage3.setImageDrawable(getResources().getDrawable(eggImages[option3]));
            assert optionImage4 != null;
            optionImage4.setImageDrawable(getResources().getDrawable(eggImages[option4]));
            assert optionImage5 != null;
            optionImage5.setImageDrawable(getResources().getDrawable(eggImages[option5]));
            assert optionImage6 != null;
            optionImage6.setImageDrawable(getResources().getDrawable(eggImages[option6]));
            assert optionImage7 != null;
            optionImage7.setImageDrawable(getResources().getDrawable(eggImages[option7]));
            assert optionImage8 != null;
            optionImage8.setImageDrawable(getResources().getDrawable(eggImages[option8]));
            assert optionImage9 != null;
            optionImage9.setImageDrawable(getResources().getDrawable(eggImages[option9]));
        } else if (mode.equals("gems")) {
            // 56 matches gemImages' length, so indexes run 0 to 55.
            int option1 = r.nextInt(56);
            int option2 = r.nextInt(56);
            int option3 = r.nextInt(56);
            int option4 = r.nextInt(56);
            int option5 = r.nextInt(56);
            int option6 = r.nextInt(56);
            int option7 = r.nextInt(56);
            int option8 = r.nextInt(56);
            int option9 = r.nextInt(56);
            assert optionImage1 != null;
            optionImage1.setImageDrawable(getResources().getDrawable(gemImages[option1]));
            assert optionImage2 != null;
            optionImage2.setImageDrawable(getResources().getDrawable(gemImages[option2]));
            assert optionImage3 != null;
            optionImage3.setImageDrawable(getResources().getDrawable(gemImages[option3]));
            assert optionImage4 != null;
            optionImage4.setImageDrawable(getResources().getDrawable(gemImages[option4]));
            assert optionImage5 != null;
            optionImage5.setImageDrawable(getResources().getDrawable(gemImages[option5]));
            assert optionImage6 != null;
            optionImage6.setImageDrawable(getResources().getDrawable(gemImages[option6]));
            assert optionImage7 != null;
            optionImage7.setImageDrawable(getResources().getDrawable(gemImages[option7]));
            assert optionImage8 != null;
            optionImage8.setImageDrawable(getResources().getDrawable(gemImages[option8]));
            assert optionImage9 != null;
            optionImage9.setImageDrawable(getResources().getDrawable(gemImages[option9]));
        } else {
            // Any mode other than "eggs" or "gems" lands here; 56 matches optionImages' length.
            int option1 = r.nextInt(56);
            int option2 = r.nextInt(56);
            int option3 = r.nextInt(56);
            int option4 = r.nextInt(56);
            int option5 = r.nextInt(56);
            int option6 = r.nextInt(56);
            int option7 = r.nextInt(56);
            int option8 = r.nextInt(56);
            int option9 = r.nextInt(56);
            assert optionImage1 != null;
            optionImage1.setImageDrawable(getResources().getDrawable(optionImages[option1]));
            assert optionImage2 != null;
            optionImage2.setImageDrawable(getResources().getDrawable(optionImages[option2]));
            assert optionImage3 != null;
            optionImage3.setImageDrawable(getResources().getDrawable(optionImages[option3]));
            assert optionImage4 != null;
            optionImage4.setImageDrawable(getResources().getDrawable(optionImages[option4]));
            assert optionImage5 != null;
            optionImage5.setImageDrawable(getResources().getDrawable(optionImages[option5]));
            assert optionImage6 != null;
            optionImage6.setImageDrawable(getResources().getDrawable(optionImages[option6]));
            assert optionImage7 != null;
            optionImage7.setImageDrawable(getResources().getDrawable(optionImages[option7]));
            assert optionImage8 != null;
            optionImage8.setImageDrawable(getResources().getDrawable(optionImages[option8]));
            assert optionImage9 != null;
            optionImage9.setImageDrawable(getResources().getDrawable(optionImages[option9]));
        }

        // Picking the answer only after all nine drawables are set makes it equal one of the
        // visible options; picking earlier would copy an image from the previous set.
        revealHint(v);
        // Stored before the delayed post so the runnable built with this activity can read it;
        // check overwrites it with the tapped view later.
        pendingView = v;
        // A Handler made without a Looper attaches to the calling thread's Looper, here the thread
        // running these lifecycle and view callbacks, and the runnable runs on it 50 ms later.
        new Handler().postDelayed(
                new PlayActivityRunnable(this), 50L);

        // The option views are passed in order from 1 to 9, each followed by 150L, and c() ends
        // the chain.
        com.a.a.a.e.a(new View[]{optionImage1}).g().a(150L).a(new View[]{optionImage2}).g().a(150L).a(new View[]{optionImage3}).g().a(150L).a(new View[]{optionImage4}).g().a(150L).a(new View[]{optionImage5}).g().a(150L).a(new View[]{optionImage6}).g().a(150L).a(new View[]{optionImage7}).g().a(150L).a(new View[]{optionImage8}).g().a(150L).a(new View[]{optionImage9}).g().a(150L).c();
    }


    /**
     * Animates the answer image.
     */
    public void answerEasterEgg(View v) {
        ImageView optionAnswer = (ImageView) findViewById(R.id.optionanswer);
        com.a.a.a.e.a(new View[]{optionAnswer}).i().a(1000L).c();
    }

    /**
     * Copies the drawable of a randomly picked option into the answer image; all images
     * are animated when the remaining time lies between 200 and 400.
     */
    void revealHint(View v) {
        // Answer and option views are looked up on every call, so the answer always copies what
        // the options show right now.
        ImageView optionAnswer = (ImageView) findViewById(R.id.optionanswer);
        ImageView optionImage1 = (ImageView) findViewById(R.id.option1);
        assert optionImage1 != null;
        ImageView optionImage2 = (ImageView) findViewById(R.id.option2);
        assert optionImage2 != null;
        ImageView optionImage3 = (ImageView) findViewById(R.id.option3);
        assert optionImage3 != null;
        ImageView optionImage4 = (ImageView) findViewById(R.id.option4);
        assert optionImage4 != null;
        ImageView optionImage5 = (ImageView) findViewById(R.id.option5);
        assert optionImage5 != null;
        ImageView optionImage6 = (ImageView) findViewById(R.id.option6);
        assert optionImage6 != null;
        ImageView optionImage7 = (ImageView) findViewById(R.id.option7);
        assert optionImage7 != null;
        ImageView optionImage8 = (ImageView) findViewById(R.id.option8);
        assert optionImage8 != null;
        ImageView optionImage9 = (ImageView) findViewById(R.id.option9);
        assert optionImage9 != null;

        // Both bounds are exclusive: 300 animates, while 200 and 400 do not.
        if (remainingTime < 400 && remainingTime > 200) {
            com.a.a.a.e.a(new View[]{optionImage1}).f().a(150L).a(new View[]{optionImage2}).f().a(150L).a(new View[]{optionImage3}).f().a(150L).a(new View[]{optionImage4}).f().a(150L).a(new View[]{optionImage5}).f().a(150L).a(new View[]{optionImage6}).f().a(150L).a(new View[]{optionImage7}).f().a(150L).a(new View[]{optionImage8}).f().a(150L).a(new View[]{optionImage9}).f().a(150L).a(new View[]{optionAnswer}).f().a(150L).c();
        }


        Random r = new Random();
        // nextInt(9) gives 0 to 8, so option runs 1 to 9 and exactly one branch below fires, each
        // with equal chance.
        int option = r.nextInt(9) + 1;

        assert optionAnswer != null;
        if (option == 1) {
            // The answer view gets the option's Drawable object itself, so check finds the same
            // ConstantState when that option is tapped.
            optionAnswer.setImageDrawable(optionImage1.getDrawable());
        } else if (option == 2) {
            optionAnswer.setImageDrawable(optionImage2.getDrawable());
        } else if (option == 3) {
            optionAnswer.setImageDrawable(optionImage3.getDrawable());
        } else if (option == 4) {
            optionAnswer.setImageDrawable(optionImage4.getDrawable());
        } else if (option == 5) {
            optionAnswer.setImageDrawable(optionImage5.getDrawable());
        } else if (option == 6) {
            optionAnswer.setImageDrawable(optionImage6.getDrawable());
        } else if (option == 7) {
            optionAnswer.setImageDrawable(optionImage7.getDrawable());
        } else if (option == 8) {
            optionAnswer.setImageDrawable(optionImage8.getDrawable());
        } else if (option == 9) {
            optionAnswer.setImageDrawable(optionImage9.getDrawable());
        }
    }

    /**
     * Resets the in-game score and closes this screen.
     */
    public void back(View v) {
        // finish() comes last, after 0 has been passed for "score_ingame".
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        com.b.a.a.a.b("score_ingame", 0);
        finish();
    }

    void onAnswerAnimation(View v) {

    }

    /**
     * Checks whether the tapped option shows the same drawable as the answer image.
     * A match reshuffles the options and raises the score by one; a miss lowers it by two.
     */
    public void check(View v) {
        // v must be an ImageView, or the cast below throws ClassCastException; the answer view
        // must already hold a drawable.
        ImageView optionAnswer = (ImageView) findViewById(R.id.optionanswer);
        // Comparing ConstantState compares the drawable's source rather than the view; options
        // loaded from the same resource id, as duplicates from shuffleOptions can be, may share
        // one state, so tapping a duplicate of the answer also matches.
        if (((ImageView) v).getDrawable().getConstantState().equals(optionAnswer.getDrawable().getConstantState())) {
            // shuffleOptions sets new images, picks an answer and stores hintView in pendingView;
            // the tapped view replaces it there further down before HintRunnable is posted.
            shuffleOptions(hintView);
            // Each revealHint call re-picks the answer from the same nine current images, so only
            // the last pick of this run counts, and the HintRunnable posted below picks once more
            // after 50 ms.
            revealHint(v);
            revealHint(v);
            if (com.b.a.a.a.a("setting_vibrations", true)) {
                // A match vibrates for 35 ms and a miss for 300 ms.
                Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(35L);

            }
            onAnswerAnimation(hintView);
            revealHint(v);
            revealHint(v);
            com.a.a.a.e.a(new View[]{optionAnswer}).k().a(100L).c();
            new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
            // The new value is the current one plus one, e.g. 4 becomes 5.
            com.b.a.a.a.b("score_ingame", com.b.a.a.a.a("score_ingame", 0) + 1);
            Random r = new Random();
            // nextInt(3) + 1 gives 1, 2 or 3.
            int i1 = r.nextInt(3) + 1;
            if(com.b.a.a.a.a("setting_audio", true)) {
                // The mode is matched against "elements", "gems" and "eggs"; any other mode string
                // plays no success sound, and in "elements" every branch plays good3.
                if (com.b.a.a.a.a("mode", "elements").equals("elements")) {
                    if (i1 == 1) {
                        SoundPlayer.play(this, R.raw.good3);
                    } else if (i1 == 2) {
                        SoundPlayer.play(this, R.raw.good3);
                    } else if (i1 == 3) {
                        SoundPlayer.play(this, R.raw.good3);
                    } else if (i1 == 4) {
                        SoundPlayer.play(this, R.raw.good3);
                    }
                } else if (com.b.a.a.a.a("mode", "elements").equals("gems")) {
                    if (i1 == 1) {
                        SoundPlayer.play(this, R.raw.gem1);
                    } else if (i1 == 2) {
                        SoundPlayer.play(this, R.raw.gem2);
                    } else if (i1 == 3) {
                        SoundPlayer.play(this, R.raw.gem3);
                    } else if (i1 == 4) {
                        SoundPlayer.play(this, R.raw.gem4);
                    }
                } else if (com.b.a.a.a.a("mode", "elements").equals("eggs")) {
                    if (i1 == 1) {
                        SoundPlayer.play(this, R.raw.egg1);
                    } else if (i1 == 2) {
                        SoundPlayer.play(this, R.raw.egg2);
                    } else if (i1 == 3) {
                        SoundPlayer.play(this, R.raw.egg3);
                    } else if (i1 == 4) {
                        SoundPlayer.play(this, R.raw.egg4);
                    }
                }
            }
            // Set just before posting so HintRunnable reads the tapped view; a second tap within
            // 50 ms overwrites it before the first post runs.
            pendingView = v;
            new Handler().postDelayed(
                    new HintRunnable(this), 50L);
        } else {
            // A miss also re-picks the answer, twice, so after a wrong tap the target image
            // changes too.
            revealHint(v);
            if (com.b.a.a.a.a("setting_vibrations", true)) {
                Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(300L);
            }
            if(com.b.a.a.a.a("setting_audio", true)) {
                SoundPlayer.play(this, R.raw.wrong);
            }
            revealHint(v);
            com.a.a.a.e.a(new View[]{optionAnswer}).i().a(200L).c();
            // Two is taken off with no lower bound: from 4 a miss gives 2, and from 1 it gives -1.
            com.b.a.a.a.b("score_ingame", com.b.a.a.a.a("score_ingame", 0) - 2);
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity before 0 is passed for the score; onPause and
        // onStop pass 0 again as the screen closes.
        super.onBackPressed();
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        com.b.a.a.a.b("score_ingame", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        appContext = getApplicationContext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Deletes the whole cache directory each time this screen is destroyed, so anything
            // other screens stored there goes too; clearCache already catches its own exceptions.
            clearCache(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        com.b.a.a.a.b("score_ingame", 0);
        // onStart always runs before onPause, so the timer exists here.
        countDownTimer.cancel();
        // The end sound plays on every pause, so leaving the screen any way sounds the same as a
        // finished round.
        if(com.b.a.a.a.a("setting_audio", true)){
            SoundPlayer.play(this, R.raw.end);
        }
        // Finishing here means any pause, such as switching apps, ends the round instead of
        // suspending it.
        finish();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Options must be filled before revealHint below, which copies one of their drawables into
        // the answer view.
        shuffleOptions(hintView);
        TextView timeBar = (TextView) findViewById(R.id.timer);
        revealHint(timeBar);
        // Round length in milliseconds from "last_mode", with 15000 passed as the second argument;
        // e.g. 15000 with the 500 ms interval gives about 30 ticks.
        int duration = com.b.a.a.a.a("last_mode", 15000);
        if(com.b.a.a.a.a("setting_audio", true)){
            SoundPlayer.play(this, R.raw.start);
        }
        // start() returns the timer itself, keeping the reference onPause needs to cancel it.
        countDownTimer = new PlayCountDownTimer(this, duration, 500L, timeBar).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        new com.b.a.a.b().a(this).a(MODE_PRIVATE).a(getPackageName()).a(true).a();
        com.b.a.a.a.b("score_ingame", 0);
    }

}
