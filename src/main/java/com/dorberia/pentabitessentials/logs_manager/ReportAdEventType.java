package com.dorberia.pentabitessentials.logs_manager;

public enum ReportAdEventType {
    request, failed_to_load, impression, click
}
