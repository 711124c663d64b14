/*
 * Computes an MD5 digest and writes it as 32 lower-case hex characters, or returns null if MD5
 * isn't available.
 */
package app.browser.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * md5 of the bytes, as lower-case hex
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff drops the byte's sign, so -1 becomes 255 and is written "ff".
                String hex = Integer.toHexString(b & 0xff);
                // Pads small values to two digits: 10 gives "a", which is written "0a".
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
