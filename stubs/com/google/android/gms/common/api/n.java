// Stand-in for the Play Games sign-in service's client. No account is signed in unless a test sets
// accountSignedIn; then connecting reports success to each callback, else a SIGN_IN_REQUIRED
// failure to each failure listener.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

import java.util.List;

public final class n {
    public static boolean accountSignedIn;

    private final List<q> callbacks;
    private final List<r> failureListeners;
    private boolean connected;

    n(List<q> callbacks, List<r> failureListeners) {
        this.callbacks = callbacks;
        this.failureListeners = failureListeners;
    }

    public void b() {
        if (connected) {
            return;
        }
        // Callbacks run synchronously inside this call, whereas the real Play Games client
        // connects asynchronously and reports back later.
        if (accountSignedIn) {
            connected = true;
            for (q callback : callbacks) {
                callback.a((android.os.Bundle) null);
            }
        } else {
            for (r listener : failureListeners) {
                listener.a(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
            }
        }
    }

    public void c() {
        connected = false;
    }

    public boolean d() {
        return connected;
    }
}
