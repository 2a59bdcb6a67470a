// Stand-in for the JPush SDK's JPushMessage (the app reads none of its fields).
package cn.jpush.android.api;

/**
 * Holds nothing, unlike JPush's alias, tags and error code.
 */
public class JPushMessage {
}
