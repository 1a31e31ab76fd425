/*
 * Describes folder trees as JSON objects. Each folder becomes a key holding its subfolders by
 * name, and its files are listed under the "/" key as name plus UTC modification time.
 * convertFoldersToJson runs processFolder on each non-null root. With several roots, it merges
 * their top-level objects one after another through mergeJsonObjects. The shared instance is
 * reached through getInstance.
 */
package com.dorberia.galleryvault.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class FolderToJson {
    private static FolderToJson instance;

    private FolderToJson() {
        // Private constructor to prevent instantiation
    }

    public static FolderToJson getInstance() {
        if (instance == null) {
            instance = new FolderToJson();
        }
        return instance;
    }

    /**
     * Gives {} for no usable folders and the single object for one root. For several roots, the
     * entries are merged in order, so a later root with the same name as an earlier one replaces
     * it: two roots both named Photos keep only the second.
     */
    public synchronized JSONObject convertFoldersToJson(File... folders) throws JSONException {
        List<JSONObject> folderJsonList = new ArrayList<>();

        for (File folder : folders) {
            if (folder != null) {
                JSONObject folderJson = new JSONObject();
                processFolder(folder, folderJson);
                folderJsonList.add(folderJson);
            }
        }

        // A null-only or empty argument list leaves the list empty.
        if (folderJsonList.isEmpty()) {
            return new JSONObject(); // Return an empty JSON object if no folders are provided
        } else if (folderJsonList.size() == 1) {
            return folderJsonList.get(0); // Return the JSON object if only one folder is provided
        } else {
            JSONObject mergedJson = new JSONObject();
            for (JSONObject folderJson : folderJsonList) {
                mergedJson = mergeJsonObjects(mergedJson, folderJson);
            }
            return mergedJson;
        }
    }

    /**
     * Adds one entry to parentJson, keyed by the folder's name. An empty folder yields {}, and a
     * folder with x.jpg and a subfolder Sub yields
     * {"/":[{"file":"x.jpg","updatedAt":...}],"Sub":{...}}.
     */
    private void processFolder(File folder, JSONObject parentJson) {
        JSONObject folderJson = new JSONObject();
        JSONArray fileArray = new JSONArray();

        // A null listing, such as an unreadable folder, is treated as empty.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    JSONObject fileJson = new JSONObject();
                    fileJson.put("file", file.getName());
                    fileJson.put("updatedAt", convertToUTC(file.lastModified()));
                    fileArray.add(fileJson);
                } else if (file.isDirectory()) {
                    // Subfolders write their entries into this folder's object, which builds the
                    // nesting.
                    processFolder(file, folderJson); // Recursive call for subfolders
                }
            }
        }

        // The "/" key appears only when the folder holds at least one file.
        if (!fileArray.isEmpty()) {
            folderJson.put("/", fileArray);
        }

        parentJson.put(folder.getName(), folderJson);
    }

    /**
     * Formats epoch milliseconds as ISO-8601 in UTC with milliseconds, so 0 becomes
     * "1970-01-01T00:00:00.000Z". File.lastModified gives 0 when it cannot read the time.
     */
    private String convertToUTC(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date(timestamp));
    }
    /**
     * Builds a new shallow merge of both objects, with obj2's value winning on a shared key.
     * Nested objects are shared, not copied.
     */
    private JSONObject mergeJsonObjects(JSONObject obj1, JSONObject obj2) throws JSONException {
        JSONObject mergedObject = new JSONObject();

        // Copy properties from obj1 to mergedObject
        for (Object key : obj1.keySet()) {
            mergedObject.put(key, obj1.get(key));
        }

        // Copy properties from obj2 to mergedObject
        for (Object key : obj2.keySet()) {
            mergedObject.put(key, obj2.get(key));
        }

        return mergedObject;
    }

}
