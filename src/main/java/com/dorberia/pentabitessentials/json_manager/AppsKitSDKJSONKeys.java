package com.dorberia.pentabitessentials.json_manager;

/** Member names of the JSON replies the SDK and the app read. */
public class AppsKitSDKJSONKeys {
    public static final String MESSAGE = "message";
    public static final String DATA = "data";
}
