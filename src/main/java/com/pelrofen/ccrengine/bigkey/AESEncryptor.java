package com.pelrofen.ccrengine.bigkey;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC on strings: the cipher key is the first 16 bytes of the SHA-256 of the given key,
 * the text is the Base64 of a random IV followed by the cipher text.
 */
final class AESEncryptor {

    static String encrypt(String key, String data) throws Exception {
        byte[] iv = new byte[16];
        // A fresh IV for each call means the same text encrypts differently every time. decrypt
        // reads the IV back from the first 16 bytes.
        new SecureRandom().nextBytes(iv);
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    static String decrypt(String key, String data) throws Exception {
        byte[] in = Base64.decode(data, Base64.NO_WRAP);
        // The decoded input must start with the 16-byte IV. A wrong key usually makes doFinal
        // throw on the padding.
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        // Hashing accepts a key of any length; only its first 16 bytes are used.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // PKCS5 pads up to whole 16-byte blocks. A 13-byte text gives 16 cipher bytes, which with
        // the IV make 32 bytes, or 44 Base64 characters.
        cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
