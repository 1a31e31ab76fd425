package com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling;

import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

/** Logs a caught exception under a tag: the message prefix followed by the exception's message. */
public final class AdErrorReporter {
    private AdErrorReporter() {}

    public static void report(Exception e, StringBuilder message, AppsKitSDKLogManager logManager, String tag, AppsKitSDKLogType type) {
        logManager.log(tag, type, message.append(e.getMessage()).toString());
    }

    public static void logException(Exception e, StringBuilder message, AppsKitSDKLogManager logManager, String tag, AppsKitSDKLogType type) {
        report(e, message, logManager, tag, type);
    }

    public static void reportError(Exception e, StringBuilder message, AppsKitSDKLogManager logManager, String tag, AppsKitSDKLogType type) {
        report(e, message, logManager, tag, type);
    }
}
