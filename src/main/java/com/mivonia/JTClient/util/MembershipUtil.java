/*
 * Maps a points string to a membership tier from the list cached in shared preferences under
 * "pointAndLevel". All three methods run the same lookup and return, in turn, the matching entry,
 * its index, or a localized tier name. The lookup scans the list from last to first and takes the
 * first entry whose threshold is at or below the points, which assumes the list is sorted by
 * ascending point. Points of zero or less always map to the first entry.
 */
package com.mivonia.JTClient.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspPointAndLevel;

import java.util.List;

public class MembershipUtil {

    /**
     * 根据积分返回对应的会员等级
     *
     * @param context
     * @param point
     * @return
     */
    public static RspPointAndLevel memberLevel(Context context, String point) {
        // Stays null if Float.valueOf throws, so non-numeric input returns null from this method.
        RspPointAndLevel pointAndLevel = null;
        float memberPoint;
        try {
            memberPoint = Float.valueOf(point);
            // Empty entry returned when the list is missing or when the points fall below every
            // threshold.
            pointAndLevel = new RspPointAndLevel();
            List<RspPointAndLevel> list = SharePreferenceUitls.getDataList(context, "pointAndLevel", new TypeToken<List<RspPointAndLevel>>() {
            }.getType());

            if (list == null || list.size() <= 0) {
                return pointAndLevel;
            }

            if (memberPoint <= 0) {
                pointAndLevel = list.get(0);
                return pointAndLevel;
            }

            // Example with thresholds [0, 1000, 5000] and points 1200: index 2 fails because 1200
            // < 5000, and index 1 matches because 1200 >= 1000.
            for (int i = list.size() - 1; i >= 0; i--) {
                RspPointAndLevel level = list.get(i);
                if (memberPoint >= level.point) {
                    return level;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return pointAndLevel;
    }

    /**
     * 返回所在 等级集合的下标
     *
     * @param context
     * @param point
     * @return
     */
    public static int memberLevelListPosition(Context context, String point) {
        // No try here, so a non-numeric string throws NumberFormatException to the caller.
        float memberPoint = Float.valueOf(point);
        List<RspPointAndLevel> list = SharePreferenceUitls.getDataList(context, "pointAndLevel", new TypeToken<List<RspPointAndLevel>>() {
        }.getType());

        if (list == null || list.size() <= 0) {
            return 0;
        }

        if (memberPoint <= 0) {
            return 0;
        }

        // Same scan as memberLevel. With thresholds [0, 1000, 5000], points 1200 give index 1 and
        // points 6000 give index 2.
        for (int i = list.size() - 1; i >= 0; i--) {
            RspPointAndLevel pointAndLevel = list.get(i);
            if (memberPoint >= pointAndLevel.point) {
                return i;
            }
        }
        // Points above zero but below every threshold fall back to index 0.
        return 0;
    }

    /**
     * 翻译成语言
     *
     * @param context
     * @param point
     * @return
     */
    public static String translateMember(Context context, String point) {
        String msg = null;
        float memberPoint;
        try {
            memberPoint = Float.valueOf(point);
            RspPointAndLevel pointAndLevel = new RspPointAndLevel();
            List<RspPointAndLevel> list = SharePreferenceUitls.getDataList(context, "pointAndLevel", new TypeToken<List<RspPointAndLevel>>() {
            }.getType());

            // With a missing list, or with no threshold matched, pointAndLevel stays the empty
            // entry, and its memberLevel falls through to the level-1 string.
            if (list != null && list.size() > 0) {
                if (memberPoint <= 0) {
                    pointAndLevel = list.get(0);
                } else {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        RspPointAndLevel level = list.get(i);
                        if (memberPoint >= level.point) {
                            pointAndLevel = level;
                            break;
                        }
                    }
                }
            }


            // Names are compared case-sensitively; any unrecognized name, including null, gives
            // member_level_1.
            if ("Silver".equals(pointAndLevel.memberLevel)) {
                msg = context.getString(R.string.member_level_2);
            } else if ("Gold".equals(pointAndLevel.memberLevel)) {
                msg = context.getString(R.string.member_level_3);
            } else if ("Platinum".equals(pointAndLevel.memberLevel)) {
                msg = context.getString(R.string.member_level_4);
            } else if ("Diamond".equals(pointAndLevel.memberLevel)) {
                msg = context.getString(R.string.member_level_5);
            } else if ("SVIP".equals(pointAndLevel.memberLevel)) {
                msg = context.getString(R.string.member_level_6);
            } else {
                msg = context.getString(R.string.member_level_1);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Null only when the points string could not be parsed.
        return msg;
    }
}
