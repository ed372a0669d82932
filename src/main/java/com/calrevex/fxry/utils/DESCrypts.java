/*
 * Encrypts and decrypts strings with DES using the shared KEY, producing and reading Base64, so
 * Decrypt(Encrypt(s)) returns s. Both methods pass null through and wrap any failure, such as bad
 * Base64 or bad padding, in IllegalStateException.
 */
package com.calrevex.fxry.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密（DES/ECB/PKCS5Padding，结果为 Base64），服务端用同一密钥解密
 */
public class DESCrypts {

    /** 与服务端共用的密钥 */
    public static final String KEY = "cx$fxry8";

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    public static String Encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String Decrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a new Cipher for each call, since Cipher objects are not thread-safe and so are not
     * shared.
     */
    private static Cipher cipher(int mode) throws Exception {
        // DESKeySpec uses the first 8 bytes of the key and throws if there are fewer.
        DESKeySpec spec = new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
        return cipher;
    }
}
