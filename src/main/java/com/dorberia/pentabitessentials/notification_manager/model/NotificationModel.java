package com.dorberia.pentabitessentials.notification_manager.model;

/** One local notification: its preference key, texts, small icon, id and the activity a tap opens. */
public class NotificationModel {
    private final String key, title, description, activityClassName;
    private final int smallIcon, notificationId;

    public NotificationModel(String key, String title, String description, int smallIcon, int notificationId, String activityClassName) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.smallIcon = smallIcon;
        this.notificationId = notificationId;
        this.activityClassName = activityClassName;
    }

    public String getKey() { return key; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public int getSmallIcon() { return smallIcon; }

    public int getNotificationId() { return notificationId; }

    public String getActivityClassName() { return activityClassName; }
}
