// Stand-in for the Play Games client builder.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class o {
    private final List<q> callbacks = new ArrayList<>();
    private final List<r> failureListeners = new ArrayList<>();

    public o(Context context) {
    }

    public o a(q callback) {
        callbacks.add(callback);
        return this;
    }

    public o a(r listener) {
        failureListeners.add(listener);
        return this;
    }

    /**
     * The API and scope are ignored here; the real builder records both.
     */
    public o a(Api api) {
        return this;
    }

    public o a(Scope scope) {
        return this;
    }

    public n b() {
        return new n(callbacks, failureListeners);
    }
}
