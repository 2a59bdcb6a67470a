// Stand-in for the JPush SDK's NotificationMessage, only the field the app reads.
package cn.jpush.android.api;

public class NotificationMessage {
    /**
     * Only one of JPush's several notification fields.
     */
    public String notificationExtras;
}
