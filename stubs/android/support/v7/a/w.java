// Stand-in for the support library's compat-vector switch: it only keeps the flag.
package android.support.v7.a;

public final class w {
    static boolean vectorsFromResources;

    public static void a(boolean enabled) {
        vectorsFromResources = enabled;
    }
}
