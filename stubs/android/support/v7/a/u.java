// Stand-in for the support library's compat activity: a plain android.app.Activity.
package android.support.v7.a;

public class u extends android.app.Activity {
}
