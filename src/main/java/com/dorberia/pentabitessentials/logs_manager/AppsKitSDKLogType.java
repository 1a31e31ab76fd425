package com.dorberia.pentabitessentials.logs_manager;

public enum AppsKitSDKLogType {
    INFO, WARNING, ERROR
}
