package com.elnotor.mom.ui.payment.ccavenue.utility;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of short strings with a Base64-encoded X.509 public key.
 */
public class RSAUtility {
    /**
     * Returns null on any failure: a bad key, an unsupported algorithm, or a plaintext that is too
     * long. Callers must check for null.
     */
    public static String encrypt(String plainText, String publicKeyBase64) {
        try {
            // Decode the Base64 encoded public key
            byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);

            // Generate public key object
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // The key must be a DER SubjectPublicKeyInfo. A bare PKCS#1 key fails here.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            // Create Cipher instance and initialize it for encryption
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // PKCS#1 v1.5 padding caps the input at the key size minus 11 bytes. For example, a
            // 2048-bit key allows 256 - 11 = 245 UTF-8 bytes.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // Encrypt the plaintext
            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes("UTF-8"));

            // Encode the encrypted bytes using Base64
            String encryptedText = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);

            // Base64.DEFAULT wraps lines and adds a trailing newline, so the result may contain
            // '\n'.
            return encryptedText;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
