package com.dorberia.pentabitessentials.logs_manager;

public enum AppsKitSDKEventType {
    BUTTON, DIALOG, DIALOG_BTN, SCREEN
}
