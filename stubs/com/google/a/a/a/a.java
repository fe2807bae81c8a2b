// Stand-in for the Play Games sign-in helper. There is no resolution here: a failure shows its
// message and reports that nothing was resolved.
package com.google.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.n;

public final class a {

    public static boolean a(Activity activity, n client, ConnectionResult result, int requestCode, String message) {
        show(activity, message + " (" + result.getErrorCode() + ")");
        return false;
    }

    public static void a(Activity activity, int requestCode, int resultCode, int errorCode) {
        show(activity, "Sign-in failed (" + resultCode + ")");
    }

    private static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
    }
}
