/*
 * Static helpers for keys and passwords: a decoded key cut or padded to 16 bytes, an MD5 hex
 * digest, and salted PBKDF2 password hashing with a matching check. The two-argument hashPassword
 * does the work both for the random-salt form and for checkPassword, which hashes again with the
 * salt kept in the stored string.
 */
package app.util.crypto;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import android.util.Base64;

import m.c.b_2;
import m.c.c_2;

public class CryptoUtils {

    public static b_2 logger = c_2.c(CryptoUtils.class);
    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };


    public static byte[] decodeKey(String tnbdString) {

        try {
            // copyOf fixes the result at 16 bytes, cutting longer input and padding shorter input
            // with zero bytes; a decoding failure returns an empty array instead.
            return Arrays.copyOf(k.a.a.a(tnbdString), 16);
        } catch (IOException e) {
            logger.a("Failed decoding Tbdn key");
            return new byte[0];
        }
    }


    public static String md5Hex(String password) {
        String out = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(password.getBytes());
            byte[] digest = md.digest();

            char[] value = new char[2 * digest.length];
            int i = 0;
            for (int j = 0; j < digest.length; j++) {
                // Each byte becomes two lowercase hex characters, high nibble first, and the 0x0f
                // mask removes the sign extension. For example, byte 0xAB gives "a" then "b", so a
                // 16-byte digest gives 32 characters.
                value[i++] = hexDigits[(digest[j] >>> 4) & 0x0f];
                value[i++] = hexDigits[digest[j] & 0x0f];
            }
            out = new String(value);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * A stored form of the password: a random salt and the password's PBKDF2 hash, as "salt:hash" in Base64.
     */
    public static String hashPassword(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return hashPassword(password, salt);
    }

    /**
     * True when the password hashes, with the stored form's salt, to the stored form.
     */
    public static boolean checkPassword(String password, String stored) {
        String[] parts = stored.split(":");
        // Unless the string splits into exactly two parts on ":", this returns false before any
        // hashing; otherwise the whole recomputed "salt:hash" string is compared byte for byte.
        return parts.length == 2 && MessageDigest.isEqual(stored.getBytes(), hashPassword(password, Base64.decode(parts[0], Base64.NO_WRAP)).getBytes());
    }

    public static String hashPassword(String password, byte[] salt) {
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new IllegalStateException(e);
        }
    }
}
