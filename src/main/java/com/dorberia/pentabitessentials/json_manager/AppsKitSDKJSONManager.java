package com.dorberia.pentabitessentials.json_manager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/** Reads members of JSON replies (Gson trees or raw OkHttp bodies) into typed values. */
public class AppsKitSDKJSONManager {
    private static AppsKitSDKJSONManager instance;
    private final Gson gson = new Gson();

    public static synchronized AppsKitSDKJSONManager getInstance() {
        if (instance == null) instance = new AppsKitSDKJSONManager();
        return instance;
    }

    /** The member {@code key} of a JSON object reply as {@code type}; null when it is missing. */
    public <T> T getFormattedResponse(String key, Object json, Type type) {
        JsonElement element;
        if (json instanceof ResponseBody) {
            try {
                element = JsonParser.parseString(((ResponseBody) json).string());
            } catch (IOException e) {
                return null;
            }
        } else element = (JsonElement) json;
        if (element == null || !element.isJsonObject() || !element.getAsJsonObject().has(key)) return null;
        return gson.fromJson(element.getAsJsonObject().get(key), type);
    }

    public <T> T convertJsonToObject(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
