// Replacement for the AES text encryption library: hands on to AESCrypt of the served
// com.scottyab:aescrypt.
package com.c.a;

import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

public final class a {
    /** Debug log switch. */
    public static boolean a;

    public static String a(String password, String text) throws GeneralSecurityException {
        AESCrypt.DEBUG_LOG_ENABLED = a;
        return AESCrypt.encrypt(password, text);
    }

    public static String b(String password, String base64) throws GeneralSecurityException {
        AESCrypt.DEBUG_LOG_ENABLED = a;
        return AESCrypt.decrypt(password, base64);
    }
}
