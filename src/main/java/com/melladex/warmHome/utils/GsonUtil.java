package com.melladex.warmHome.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to beans.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    /** Null for null JSON; unreadable JSON throws. */
    public static <T> T getObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** A JSON array as a list of real cls elements; null for null or unreadable JSON. */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonArray()) {
                return null;
            }
            JsonArray array = element.getAsJsonArray();
            List<T> list = new ArrayList<>();
            for (JsonElement item : array) {
                list.add(gson.fromJson(item, cls));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
