package com.pritedor.teacher.hwpay;

import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Request envelope: the fields of a request are written as one JSON object of strings and
 * encrypted with the server's RSA public key (2048 bits, RSA/ECB/PKCS1Padding). Data longer than
 * one block is cut into 245-byte pieces whose 256-byte cipher blocks are joined, then Base64.
 */
public class RSAUtils {

    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApz+eJad3fIUm+82mLqFmhz6Jb7CaZJXiY5HmdFzNktmn1wrx/gi56nrzdBlIzNPEG+EyXcmMJY52HhQE2papCWbwBwsqDOQlZYIYbpjRbHhlUQjJYMk6pjZiMoqCFRe2thrrYk0G8btQn3vsFwLOPle42dypnJwQvmqDsTEsgpcMGhEceLZpAskv+XGF5E2l3PCNH2Ar+GxGw4iw9IAQTsbaSQGLk6SMDiJhAMkki4Iep59gxTjYc1+b8687n3SGkcjT9kx5pJEQczbTKDtGQ/RuW88NiA8pWtBKoEpK2HpBkpRxfl0e6D5AFYR50Sg5EH89i0bhqQPcLeK7lGbITQIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final int PLAIN_BLOCK = 245;

    /**
     * The map as a JSON object; every value is written as its text, null values are left out.
     * Characters beyond ASCII are written as JSON unicode escapes, so the caller's getBytes() gives the
     * same bytes whatever the default charset.
     */
    public static String getString(Map map) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (entry.getKey() != null && entry.getValue() != null) {
                fields.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        String json = new Gson().toJson(fields);
        StringBuilder sb = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c < 0x80) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Same as getString, for maps of strings.
     */
    public static String getStringS(Map map) {
        return getString(map);
    }

    /**
     * Encrypts data with the public key, block by block, and returns the Base64 text (no line
     * breaks).
     */
    public static String encryptData(byte[] data) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += PLAIN_BLOCK) {
                out.write(cipher.doFinal(data, i, Math.min(PLAIN_BLOCK, data.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
