// Stand-in for the JPush SDK's CustomMessage (the app reads none of its fields).
package cn.jpush.android.api;

/**
 * No fields, unlike JPush's, which carries the message.
 */
public class CustomMessage {
}
