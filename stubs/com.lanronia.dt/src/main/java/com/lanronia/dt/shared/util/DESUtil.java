/* Stand-in for the maker's transformation engine shared library (com.lanronia.dt): encrypts
 * secrets (passwords) that task definitions hold, with DES and this stand-in's own key, as
 * Base64 text. */
package com.lanronia.dt.shared.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class DESUtil {

    private static final byte[] KEY = "dt-stand".getBytes(StandardCharsets.US_ASCII); //$NON-NLS-1$

    private DESUtil() {
    }

    /** @return the text encrypted; null for null */
    public static String encryptForTDF(String text) {
        if (text == null) {
            return null;
        }
        return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    /** @return the text encryptForTDF encrypted; null for null */
    public static String decryptForTDF(String text) {
        if (text == null) {
            return null;
        }
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding"); //$NON-NLS-1$
            cipher.init(mode, new SecretKeySpec(KEY, "DES")); //$NON-NLS-1$
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
