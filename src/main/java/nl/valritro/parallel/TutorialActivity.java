/*
 * Drives the tutorial screen through a fixed set of animations and a closing dialog. onCreate
 * moves bubble2 200 px down and passes it to the com.a.a.a.e chain; every onResume posts an
 * AnimationRunnable to the main thread that calls animateOptions 500 ms later, so the option views
 * animate again each time the screen comes back. startTut shows bubble2 and hides the view that
 * was tapped, and goodAnswer opens a dialog whose button gets a TutorialFinishListener built with
 * this activity and the dialog.
 */
package nl.valritro.parallel;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class TutorialActivity extends android.support.v7.app.AppCompatActivity {
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        TextView bubble = (TextView) findViewById(R.id.bubble2);

        assert bubble != null;
        // Moved 200 px below its layout position before the chain below runs, which receives -200
        // and 0 as its float values.
        bubble.setTranslationY(200);
        com.a.a.a.e.a(new View[]{bubble}).b(new float[]{-200f, 0.0f}).a(600L).b(new View[]{bubble}).b(new float[]{0.0f, 0.0f}).a(600L).c();
    }

    static {
        // Runs once at class load, before onCreate inflates any layout that uses vector drawables.
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting to the main Looper keeps the view calls in animateOptions on the UI thread; the
        // 500 ms delay repeats after every onResume, including a return from another screen.
        new Handler(Looper.getMainLooper()).postDelayed(
                new AnimationRunnable(this), 500L);
    }

    public void animateOptions(){
        ImageView iv1 = (ImageView) findViewById(R.id.option1);
        ImageView iv2 = (ImageView) findViewById(R.id.option2);
        ImageView iv3 = (ImageView) findViewById(R.id.option3);
        ImageView iv4 = (ImageView) findViewById(R.id.option4);
        ImageView iv5 = (ImageView) findViewById(R.id.option5);
        ImageView iv6 = (ImageView) findViewById(R.id.option6);
        ImageView iv7 = (ImageView) findViewById(R.id.option7);
        ImageView iv8 = (ImageView) findViewById(R.id.option8);
        ImageView iv9 = (ImageView) findViewById(R.id.option9);
        // The long values grow by 100 from option1 (100) to option9 (900).
        com.a.a.a.e.a(new View[]{iv1}).k().a(100L).c();
        com.a.a.a.e.a(new View[]{iv2}).k().a(200L).c();
        com.a.a.a.e.a(new View[]{iv3}).k().a(300L).c();
        com.a.a.a.e.a(new View[]{iv4}).k().a(400L).c();
        com.a.a.a.e.a(new View[]{iv5}).k().a(500L).c();
        com.a.a.a.e.a(new View[]{iv6}).k().a(600L).c();
        com.a.a.a.e.a(new View[]{iv7}).k().a(700L).c();
        com.a.a.a.e.a(new View[]{iv8}).k().a(800L).c();
        com.a.a.a.e.a(new View[]{iv9}).k().a(900L).c();
    }

    public void startTut(View v){
        // option7 and optionanswer are passed alternately into the chain below, three times each,
        // starting with optionanswer.
        ImageView symbol = (ImageView) findViewById(R.id.option7);
        ImageView newSymbol = (ImageView) findViewById(R.id.optionanswer);
        TextView bubble2 = (TextView) findViewById(R.id.bubble2);

        com.a.a.a.e.a(new View[]{newSymbol}).h().a(1000L).b(new View[]{symbol}).h().a(1000L).b(new View[]{newSymbol}).h().a(1000L).b(new View[]{symbol}).h().a(1000L).b(new View[]{newSymbol}).h().a(1000L).b(new View[]{symbol}).h().a(15).a(1000L).c();

        assert bubble2 != null;
        // bubble2 becomes visible here and the tapped view v hides, so it cannot be tapped again;
        // v must not be null.
        bubble2.setVisibility(View.VISIBLE);
        v.setVisibility(View.INVISIBLE);
        com.a.a.a.e.a(new View[]{bubble2}).a(new BounceInterpolator()).b(new float[]{50f, 0.0F}).a(300L).c();
    }

    public void goodAnswer(View v){
        final Dialog finishDialog = new Dialog(this);
        finishDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        finishDialog.setContentView(R.layout.dialog);
        finishDialog.setTitle("");
        // The description is built from the success text, a blank line, tip_start, a line break,
        // then tip_end, joined by the platform line separator.
        String newLine = System.getProperty("line.separator");
        // These lookups work only after setContentView above; a missing id gives null and a
        // NullPointerException at setText.
        TextView title = (TextView) finishDialog.findViewById(R.id.title);
        TextView description = (TextView) finishDialog.findViewById(R.id.description);
        title.setText(R.string.tutorial_success);
        description.setText(getString(R.string.tutorial_success_description) + newLine + newLine + getString(R.string.tip_start) + newLine + getString(R.string.tip_end));
         Button backButton = (Button) finishDialog.findViewById(R.id.button1);
        backButton.setText(R.string.back_navigation);
        backButton.setOnClickListener(new TutorialFinishListener(this, finishDialog));
        // The window animation is set before show() so it applies when the dialog opens.
        finishDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        finishDialog.show();
    }

}
