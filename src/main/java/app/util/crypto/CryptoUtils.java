package app.util.crypto;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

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
                value[i++] = hexDigits[(digest[j] >>> 4) & 0x0f];
                value[i++] = hexDigits[digest[j] & 0x0f];
            }
            out = new String(value);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return out;
    }
}
