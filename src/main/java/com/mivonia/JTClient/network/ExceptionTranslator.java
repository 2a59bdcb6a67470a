/*
 * Turns server error information into user-facing text from the app's string resources. Both
 * getString overloads switch on the numeric code and return the matching resource text. They
 * differ only for codes without a case: one falls back to the server's description through desStr,
 * the other builds a generic "Request error:" message. getStringFormDes works on the description
 * instead, matching exact server strings to the code_400 variants. All methods are static and keep
 * no state, so any caller with a Context can use them in any order.
 */
package com.mivonia.JTClient.network;

import android.content.Context;
import android.text.TextUtils;

import com.mivonia.JTClient.R;

public class ExceptionTranslator {

    /**
     * Returns localized text for a known code; desc matters only for codes without a case. For
     * example, code 999 with desc "Out of stock" returns "Out of stock", while code 401 ignores
     * desc entirely.
     */
    public static String getString(Context context, int code, String desc) {
        // Case order has no effect on matching. Codes between the listed ones, such as 416, 423 or
        // 426 to 439, have no case and reach the default branch.
        switch (code) {

            case 201:
                // getText reads from the passed Context's resources, so the text follows that
                // Context's configuration; toString drops any styling the CharSequence carries.
                return context.getResources().getText(R.string.code_201).toString();

            case 440:
                return context.getResources().getText(R.string.code_440).toString();


            case 500:
                return context.getResources().getText(R.string.code_500).toString();

            case 400:
                return context.getResources().getText(R.string.code_400).toString();

            case 401:
                return context.getResources().getText(R.string.code_401).toString();

            case 402:
                return context.getResources().getText(R.string.code_402).toString();


            // Four-digit codes are matched exactly like the rest; 4170 is not treated as 417, nor
            // 5100 as 500.
            case 4170:

                return context.getResources().getText(R.string.code_4170).toString();

            case 5100:

                return context.getResources().getText(R.string.code_5100).toString();

            case 424:
                return context.getResources().getText(R.string.code_424).toString();

            case 425:
                return context.getResources().getText(R.string.code_425).toString();

            case 410:
                return context.getResources().getText(R.string.code_410).toString();

            case 411:
                return context.getResources().getText(R.string.code_411).toString();

            case 412:
                return context.getResources().getText(R.string.code_412).toString();

            case 413:
                return context.getResources().getText(R.string.code_413).toString();

            case 414:
                return context.getResources().getText(R.string.code_414).toString();

            case 415:
                return context.getResources().getText(R.string.code_415).toString();


            case 417:
                return context.getResources().getText(R.string.code_417).toString();

            case 418:
                return context.getResources().getText(R.string.code_418).toString();

            case 419:
                return context.getResources().getText(R.string.code_419).toString();

            case 420:
                return context.getResources().getText(R.string.code_420).toString();

            case 421:
                return context.getResources().getText(R.string.code_421).toString();

            case 422:
                return context.getResources().getText(R.string.code_422).toString();

            case 444:
                return context.getResources().getText(R.string.code_444).toString();

            case 445:
                return context.getResources().getText(R.string.code_445).toString();

            case 446:
                return context.getResources().getText(R.string.code_446).toString();

            case 447:
                return context.getResources().getText(R.string.code_447).toString();

            case 448:
                return context.getResources().getText(R.string.code_448).toString();

            case 449:
                return context.getResources().getText(R.string.code_449).toString();

            case 450:
                return context.getResources().getText(R.string.code_450).toString();


            case 601:
                return context.getResources().getText(R.string.code_601).toString();


            case 602:
                return context.getResources().getText(R.string.code_602).toString();

            case 603:
                return context.getResources().getText(R.string.code_603).toString();

            case 604:
                return context.getResources().getText(R.string.code_604).toString();

            case 605:
                return context.getResources().getText(R.string.code_605).toString();

            case 606:
                return context.getResources().getText(R.string.code_606).toString();

            case 607:
                return context.getResources().getText(R.string.code_607).toString();


            // 608 is the one code whose text comes from a resource not named after its number, so
            // searching for code_608 will not find it.
            case 608:
                return context.getResources().getText(R.string.Pls_fill_captcha_code).toString();

            case 609:
                return context.getResources().getText(R.string.code_609).toString();


            // desc may be null or empty here; desStr turns both into the generic message, so this
            // method never returns null.
            default:
                // unknown codes fall back to the server's description
                return desStr(desc, code);

        }
    }

    /**
     * Has the same cases and resources as the three-argument getString, for callers that have no
     * server description. The two switches are separate copies, so a code added to one must be
     * added to the other to give the same text.
     */
    public static String getString(Context context, int code) {
        switch (code) {

            case 201:
                return context.getResources().getText(R.string.code_201).toString();

            case 440:
                return context.getResources().getText(R.string.code_440).toString();


            case 500:
                return context.getResources().getText(R.string.code_500).toString();

            case 400:
                return context.getResources().getText(R.string.code_400).toString();

            case 401:
                return context.getResources().getText(R.string.code_401).toString();

            case 402:
                return context.getResources().getText(R.string.code_402).toString();


            case 4170:

                return context.getResources().getText(R.string.code_4170).toString();

            case 5100:

                return context.getResources().getText(R.string.code_5100).toString();

            case 424:
                return context.getResources().getText(R.string.code_424).toString();

            case 425:
                return context.getResources().getText(R.string.code_425).toString();

            case 410:
                return context.getResources().getText(R.string.code_410).toString();

            case 411:
                return context.getResources().getText(R.string.code_411).toString();

            case 412:
                return context.getResources().getText(R.string.code_412).toString();

            case 413:
                return context.getResources().getText(R.string.code_413).toString();

            case 414:
                return context.getResources().getText(R.string.code_414).toString();

            case 415:
                return context.getResources().getText(R.string.code_415).toString();


            case 417:
                return context.getResources().getText(R.string.code_417).toString();

            case 418:
                return context.getResources().getText(R.string.code_418).toString();

            case 419:
                return context.getResources().getText(R.string.code_419).toString();

            case 420:
                return context.getResources().getText(R.string.code_420).toString();

            case 421:
                return context.getResources().getText(R.string.code_421).toString();

            case 422:
                return context.getResources().getText(R.string.code_422).toString();

            case 444:
                return context.getResources().getText(R.string.code_444).toString();

            case 445:
                return context.getResources().getText(R.string.code_445).toString();

            case 446:
                return context.getResources().getText(R.string.code_446).toString();

            case 447:
                return context.getResources().getText(R.string.code_447).toString();

            case 448:
                return context.getResources().getText(R.string.code_448).toString();

            case 449:
                return context.getResources().getText(R.string.code_449).toString();

            case 450:
                return context.getResources().getText(R.string.code_450).toString();


            case 601:
                return context.getResources().getText(R.string.code_601).toString();


            case 602:
                return context.getResources().getText(R.string.code_602).toString();

            case 603:
                return context.getResources().getText(R.string.code_603).toString();

            case 604:
                return context.getResources().getText(R.string.code_604).toString();

            case 605:
                return context.getResources().getText(R.string.code_605).toString();

            case 606:
                return context.getResources().getText(R.string.code_606).toString();

            case 607:
                return context.getResources().getText(R.string.code_607).toString();


            case 608:
                return context.getResources().getText(R.string.Pls_fill_captcha_code).toString();

            case 609:
                return context.getResources().getText(R.string.code_609).toString();


            default:
                // Unlisted codes get a fixed English prefix plus the number, not a resource, so
                // this text is not localized; for example, 777 gives "Request error:777".
                return "Request error:" + String.valueOf(code);

        }
    }

    /**
     * Maps a server description to one code_400 resource text by exact equality, so case, spacing
     * or any extra text make it miss; the checks run in order and the first match returns.
     * parentProvinceCityAreaID is used only to choose between two texts for one description.
     */
    public static String getStringFormDes(Context context, String des, int parentProvinceCityAreaID) {


        // 该地址不存在
        if ("该地址不存在".equals(des)) {

            return context.getResources().getText(R.string.code_400_2).toString();
            // 省份/城市/地区不匹配
        } else if ("省份/城市/地区不匹配".equals(des)) {
            return context.getResources().getText(R.string.code_400_4).toString();
            // 省份/城市不匹配
        } else if ("省份/城市不匹配".equals(des)) {
            return context.getResources().getText(R.string.code_400_1).toString();
        }
        //该地区未启用
        else if ("该地区未启用".equals(des)) {
            // The same description gives code_400_3 when parentProvinceCityAreaID is 0 and
            // code_400_5 for any other value, negatives included; for example, 12 gives
            // code_400_5.
            if (parentProvinceCityAreaID == 0) {
                return context.getResources().getText(R.string.code_400_3).toString();
            } else {
                return context.getResources().getText(R.string.code_400_5).toString();
            }
        }
        //该地址信息不存在
        else if ("该地址信息不存在".equals(des)) {
            return context.getResources().getText(R.string.code_400_6).toString();
        }
        //城市不匹配
        else if ("城市不匹配".equals(des)) {
            return context.getResources().getText(R.string.code_400_7).toString();
        }
        //省份不匹配
        else if ("省份不匹配".equals(des)) {
            return context.getResources().getText(R.string.code_400_8).toString();
        } else {
            // Reached for any description not listed, including null, because each check calls
            // equals on the literal and never on des, so null cannot throw.
            return context.getResources().getText(R.string.code_400).toString();
        }


    }


    /**
     * TextUtils.isEmpty is true for both null and "", so either gives the generic text; for
     * example, (null, 777) returns "Request error:777". Any non-empty des, even one of only
     * spaces, is returned as it is.
     */
    private static String desStr(String des, int code) {
        if (TextUtils.isEmpty(des)) {
            return "Request error:" + String.valueOf(code);
        }
        return des;
    }

}
