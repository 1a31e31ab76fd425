package com.dorberia.pentabitessentials.ads_manager;

import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

/** Logs a caught exception: the message prefix followed by the exception's message. */
public final class AdsErrorLogger {
    private AdsErrorLogger() {}

    public static void logError(Exception e, StringBuilder message, AppsKitSDKLogManager logManager, AppsKitSDKLogType type) {
        logManager.log(type, message.append(e.getMessage()).toString());
    }

    public static void logException(Exception e, StringBuilder message, AppsKitSDKLogManager logManager, AppsKitSDKLogType type) {
        logError(e, message, logManager, type);
    }

    public static void report(Exception e, StringBuilder message, AppsKitSDKLogManager logManager, AppsKitSDKLogType type) {
        logError(e, message, logManager, type);
    }
}
