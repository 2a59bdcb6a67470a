/*
 * Posts the "config" array of a JSON bus message to the metaDatas of the app session for its app
 * id. Null or non-JSON values and messages where AppIdParser.isTargetApp holds are dropped.
 */
package com.bytedance.applog.devtools;

import com.bytedance.applog.log.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MetaDataSubscriber implements EventBus.Subscription {

    public static final MetaDataSubscriber instance = new MetaDataSubscriber();

    @Override
    public final void sub(Object value) {
        if (value == null) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject data = (JSONObject) value;
            if (AppIdParser.isTargetApp(data)) {
                return;
            }

            JSONArray config = data.optJSONArray("config");
            // Missing or empty arrays are skipped, so metaDatas never receives an empty array
            // here.
            if (config == null || config.length() == 0) {
                return;
            }

            AppSession.Companion.obtainAppSession(AppIdParser.getAppIdFromJson(data)).metaDatas.postValue(config);
        }
    }
}
