// Stand-in for a Play Games client scope that a client is built with.
package com.google.android.gms.common.api;

public final class Scope {
    public final String name;

    public Scope(String name) {
        this.name = name;
    }
}
