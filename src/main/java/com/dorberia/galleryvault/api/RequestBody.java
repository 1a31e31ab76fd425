/*
 * Gathers key/value pairs into a map and serialises that map, or any given object, with Gson into
 * a JSON okhttp body.
 */
package com.dorberia.galleryvault.api;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class  RequestBody {
    Map<String , Object > map=new HashMap<>();

    @SafeVarargs
    public RequestBody(KeyValuePair <String,Object > ... pairs) {
        for (KeyValuePair < String, Object > pair : pairs) {
            // Pairs with null values are dropped, so their key is absent from the JSON; with
            // duplicate keys, the later pair wins.
            if (pair.getValue() != null)
                map.put(pair.getKey(), pair.getValue());
        }
    }

    public static okhttp3.RequestBody getRequestBody(Object o){
        return okhttp3.RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(o));
    }

    public okhttp3.RequestBody getRequestBody(){
        return okhttp3.RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
    }

}
