/*
 * Takes the middle, payload segment of a dot-separated JWT and decodes it from URL-safe Base64
 * into a UTF-8 string.
 */
package com.dorberia.galleryvault.api;

import android.util.Base64;

import com.google.errorprone.annotations.Keep;

import java.io.UnsupportedEncodingException;

@Keep
public class JWTUtils {

    private JWTUtils() {

    }
    public  static String decoded(String JWTEncoded){
        try {
            String [] split= JWTEncoded.split("\\.");
           return getJson(split[1]);
        } catch (Exception ignored) {}
        // Any failure, such as null input, fewer than two segments or bad Base64, gives an empty
        // string.
        return "";
    }

    private static String getJson(String strEncoded) throws UnsupportedEncodingException{
        byte[] decodedBytes= Base64.decode(strEncoded,Base64.URL_SAFE);
        return new String(decodedBytes,"UTF-8");
    }
}
