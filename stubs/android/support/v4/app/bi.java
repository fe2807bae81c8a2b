// Replacement for the support library's share intent builder: hands on to ShareCompat.IntentBuilder
// of the served com.android.support:support-compat.
package android.support.v4.app;

import android.app.Activity;

public final class bi {
    private final ShareCompat.IntentBuilder builder;

    private bi(Activity activity) {
        builder = ShareCompat.IntentBuilder.from(activity);
    }

    public static bi a(Activity activity) {
        return new bi(activity);
    }

    public bi b(CharSequence text) {
        builder.setText(text);
        return this;
    }

    public bi a(String type) {
        builder.setType(type);
        return this;
    }

    public bi a(CharSequence chooserTitle) {
        builder.setChooserTitle(chooserTitle);
        return this;
    }

    public void c() {
        builder.startChooser();
    }
}
