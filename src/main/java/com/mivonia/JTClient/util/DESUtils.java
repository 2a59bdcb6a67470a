/*
 * Encrypts and decrypts strings with DES through the JCE, encodes ciphertext as Base64 with
 * Android's DEFAULT flags, and builds a hex digest string with MessageDigest. encrypt(String) and
 * desDecrypt use the class key constant, while encrypt(String, String) takes the key from the
 * caller. Every DES path builds its key with DESKeySpec, which throws when given fewer than 8 key
 * bytes, and Cipher.getInstance with "DES" uses the provider's default mode and padding.
 */
package com.mivonia.JTClient.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtils {
    private static final String key = "";
    public static final String md5Key = "";
    private static final String DES = "DES";

    /**
     * Standalone entry point that prints a sample encryption to standard error.
     */
    public static void main(String[] args) throws Exception {
        System.err.println(key+""+ encrypt("", ""));
    }


    /**
     * Each digest byte is mapped into 0-255 (so -1 becomes 255) and appended in hex; when the
     * algorithm is unavailable, the input string itself is returned.
     */
    public static String md5Encrypt(String str) {
        byte[] secretBytes = null;
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(str.getBytes());
            secretBytes = md.digest();


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return str;
        }

        StringBuffer buf = new StringBuffer("");
        int i;
        byte[] bytes = secretBytes;
        for (int offset = 0; offset < bytes.length; offset++) {
            i = bytes[offset];
            if (i < 0) i += 256;
            if (i < 16)
                buf.append("");
            buf.append(Integer.toHexString(i));
        }

        return buf.toString();
    }


    public static String encrypt(String data, String key) throws Exception {

        // Data and key bytes use the platform default charset, and DEFAULT Base64 inserts line
        // breaks, so long output contains newlines.
        byte[] datas = encrypt(data.getBytes(), key.getBytes());

        String strs = Base64.encodeToString(datas, Base64.DEFAULT);

        return strs;
    }

    public static String encrypt(String data) throws Exception {
        byte[] datas = encrypt(data.getBytes(), key.getBytes());

        String strs = Base64.encodeToString(datas, Base64.DEFAULT);

        return strs;

    }

    private static byte[] encrypt(byte[] datas, byte[] key) throws Exception {

        SecureRandom sr = new SecureRandom();

        DESKeySpec dks = new DESKeySpec(key);

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);

        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance(DES);

        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);


        return cipher.doFinal(datas);
    }

    private static byte[] decrypt(byte[] datas, byte[] key) throws Exception {


        SecureRandom sr = new SecureRandom();

        DESKeySpec dks = new DESKeySpec(key);

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);

        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance(DES);

        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

        return cipher.doFinal(datas);

    }


    /**
     * Undoes encrypt(String): it Base64-decodes the input, decrypts with the class key and decodes
     * the plaintext with the platform default charset; a wrong key or corrupted input makes
     * doFinal throw.
     */
    public static String desDecrypt(String data) throws Exception {

        byte[] datas = Base64.decode(data.getBytes(), Base64.DEFAULT);

        Cipher c1 = Cipher.getInstance(DES);


        DESKeySpec dks = new DESKeySpec(key.getBytes(""));

        SecretKeyFactory factory = SecretKeyFactory.getInstance(DES);

        c1.init(Cipher.DECRYPT_MODE, factory.generateSecret(dks));

        byte[] pasByte = c1.doFinal(datas);

        return new String(pasByte);
    }

}
