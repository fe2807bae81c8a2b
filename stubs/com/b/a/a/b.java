// Replacement for the preferences library's builder: chooses the SharedPreferences file that the
// store com.b.a.a.a reads and writes.
package com.b.a.a;

import android.content.Context;

public final class b {
    private Context context;
    private int mode;
    private String name;
    private boolean useDefault;

    public b a(Context context) {
        this.context = context;
        return this;
    }

    public b a(int mode) {
        this.mode = mode;
        return this;
    }

    public b a(String name) {
        this.name = name;
        return this;
    }

    public b a(boolean useDefault) {
        this.useDefault = useDefault;
        return this;
    }

    public void a() {
        String file = useDefault ? context.getPackageName() + "_preferences" : name;
        a.preferences = context.getSharedPreferences(file, mode);
    }
}
