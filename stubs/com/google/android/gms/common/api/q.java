// Stand-in for the Play Games client's connection callbacks.
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface q {
    void a(Bundle connectionHint);

    void a(int cause);
}
