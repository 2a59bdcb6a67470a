/*
 * Returns a context whose configuration uses the app's chosen language, stored under "language".
 * On first use it seeds that value from the device language, keeping only "in", "en" or "zh" and
 * using "en" for anything else.
 */
package com.mivonia.JTClient.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public class SetLanguageUtil {

    public static Context checkLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        String poLanguage = resources.getConfiguration().locale.getLanguage();
        // The String default makes the get helper use getString.
        String selectLanguage = (String) SharePreferenceUitls.get(context, "language", "");

        if (TextUtils.isEmpty(selectLanguage)) {
            if ("in".equals(poLanguage)) {
                SharePreferenceUitls.put(context, "language", "in");
            } else if ("en".equals(poLanguage)) {
                SharePreferenceUitls.put(context, "language", "en");
            } else if ("zh".equals(poLanguage)) {
                SharePreferenceUitls.put(context, "language", "zh");
            } else {
                SharePreferenceUitls.put(context, "language", "en");
            }
            // Reading back right after put works because apply updates the in-memory preferences
            // immediately.
            selectLanguage = (String) SharePreferenceUitls.get(context, "language", "");
        }

        switch (selectLanguage) {
            case "in":
                // The Locale constructor lowercases the language, so "IN" becomes "in".
                configuration.locale = new Locale("IN");
                break;
            case "en":
                configuration.locale = new Locale("EN");
                break;
            case "zh":
                configuration.locale = new Locale("ZH");
                break;
            // A stored value other than these three leaves the configuration's current locale.
            default:
                break;
        }
        configuration.setLocale(configuration.locale);
        // Callers must use the returned context for resources to resolve in the selected language.
        Context updateContext = context.createConfigurationContext(configuration);
        return updateContext;
    }
}
