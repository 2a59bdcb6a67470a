/*
 * Copies user identity from a JSON bus message into the app session for its app id. user_unique_id
 * and user_unique_id_type are posted only when present, and the whole message is posted as
 * userInfoResponse. Null values, non-JSON values and isTargetApp messages are skipped.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import org.json.JSONObject;

public final class UserInfoSubscriber implements EventBus.Subscription {

    public static final UserInfoSubscriber instance = new UserInfoSubscriber();

    @Override
    public final void sub(Object value) {
        try {
            if (value == null) {
                return;
            }

            if (value instanceof JSONObject) {
                JSONObject data = (JSONObject) value;
                if (AppIdParser.isTargetApp(data)) {
                    return;
                }

                // Reparsing the text gives a separate JSONObject, so the posted userInfoResponse
                // is a different instance from the bus message.
                JSONObject user = new JSONObject(value.toString());

                if (user.has("user_unique_id")) {
                    AppSession.Companion.obtainAppSession(AppIdParser.getAppIdFromJson(data)).userUniqueId.postValue(user.optString("user_unique_id"));
                }

                if (user.has("user_unique_id_type")) {
                    AppSession.Companion.obtainAppSession(AppIdParser.getAppIdFromJson(data)).userUniqueIdType.postValue(user.optString("user_unique_id_type"));
                }

                AppSession.Companion.obtainAppSession(AppIdParser.getAppIdFromJson(data)).userInfoResponse.postValue(user);
            }
        } catch (Throwable throwable) {
            // Any failure, such as the checked JSONException from reparsing, reaches the caller as
            // the same throwable rather than wrapped.
            throw sneakyRethrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
