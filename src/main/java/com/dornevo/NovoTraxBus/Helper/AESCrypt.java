/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, carrying the ciphertext
 * as Base64 text. Key and IV both come from a SHA-256 hash of the password, so equal passwords
 * always yield the same key and IV. Each call sets up the one shared Cipher again for its
 * direction.
 */
package com.dornevo.NovoTraxBus.Helper;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {
    private final Cipher cipher;
    private final SecretKeySpec key;
    private final AlgorithmParameterSpec spec;


    public AESCrypt(String password) throws Exception {
        // hash password with SHA-256 for the key; the first 128 bits of the hash form the IV


        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // A 32-byte digest gives a 256-bit AES key.
        byte[] keyBytes = digest.digest(password.getBytes(StandardCharsets.UTF_8));
        byte[] ivBytes = new byte[16];
        final byte[] update = digest.digest(password.getBytes(StandardCharsets.UTF_8));

        // The digest is the same as keyBytes, so the IV is the key's first 16 bytes.
        System.arraycopy(update, 0, ivBytes, 0, 16);

        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        key = new SecretKeySpec(keyBytes, "AES");
        spec = new IvParameterSpec(ivBytes);
        Log.d("TAG", "AESCrypt: "+cipher+"-|||-"+key+"-|||-"+spec);
    }

    public String encrypt(String string) throws Exception {
        // Setting up the shared cipher on every call lets encrypt and decrypt alternate on one
        // instance. Calls on the same instance must not overlap.
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        byte[] encryptedTextBytes = cipher.doFinal(string.getBytes("UTF-8"));
        String encrypted =  new String( Base64.encode(encryptedTextBytes, Base64.DEFAULT), "UTF-8" );

        // Base64.DEFAULT ends its output with a newline, which is removed. For example, 20
        // plaintext bytes pad to 32 bytes, which encode to 44 characters plus "\n", and 44
        // characters are returned. Longer output still keeps its inner line breaks every 76
        // characters.
        if(encrypted.endsWith("\n")){
            return encrypted.substring(0, encrypted.length()-1);
        }

        return encrypted;
    }


    public String decrypt(String string) throws Exception {

        cipher.init(Cipher.DECRYPT_MODE, key, spec);
        byte[] encryptedTextBytes =  Base64.decode(string, Base64.DEFAULT);
        byte[] decryptedTextBytes = cipher.doFinal(encryptedTextBytes);
        return new String(decryptedTextBytes, "UTF-8");
    }

}
