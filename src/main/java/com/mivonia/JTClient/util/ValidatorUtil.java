/*
 * User-facing form checks for the shipping-order, login, registration and feedback screens. Every
 * check returns an empty string when the value passes, or else a localized message read from the
 * Context. Callers test the result for emptiness and can show it directly. Format rules come from
 * StringFormatUtils, and where several checks exist they run in order, with the first failure
 * deciding the message.
 */
package com.mivonia.JTClient.util;

import android.content.Context;
import android.text.TextUtils;

import com.mivonia.JTClient.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatorUtil {

    //------------------------↓↓---------------------↓↓----------------------
    // 文案类
    public static String checkName(Context mContext, String senderName) {
        String desc = "";
        if (TextUtils.isEmpty(senderName)) {
            desc = mContext.getString(R.string.name_can_not_empty);
        }
        return desc;
    }

    /**
     * 截取姓名
     *
     * @param name
     * @return
     */
    public static String subValidName(String name) {
        // Null and empty values come back as they are. Longer names are cut to 50 characters, the
        // same limit that validateName enforces.
        String desc = name;
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 50) {
                desc = name.substring(0, 50);
            } else {
                desc = name;
            }
        }
        return desc;
    }


    public static String checkPhoneNumber(Context mContext, String senderMobile) {
        String desc = "";
        if (TextUtils.isEmpty(senderMobile)) {
            desc = mContext.getString(R.string.phone_can_not_empty);
        } else if(!StringFormatUtils.validatePhoneForDistrict(senderMobile,"62")){
            return mContext.getString(R.string.Phone_lenght_incorrect);
        }
        return desc;
    }

    @Deprecated
    public static String checkAddressCode(Context mContext, String addressCode) {
        String desc = "";
        if (TextUtils.isEmpty(addressCode)) {
            desc = mContext.getString(R.string.city_can_not_empty);
        }
        return desc;
    }

    public static String checkCity(Context mContext, String senderAddressArea) {
        String desc = "";
        if (TextUtils.isEmpty(senderAddressArea)) {
            desc = mContext.getString(R.string.city_can_not_empty);
        } else {
            // Either separator style is accepted. split drops trailing empty parts, so
            // "Prov,City," counts as 2 parts and fails.
            String[] strings = senderAddressArea.split(",");
            String[] newStrings = senderAddressArea.split("/");

            // 至少要选到区一级
            if (strings.length < 3 && newStrings.length < 3) {
                desc = mContext.getString(R.string.City_select_to_district);
            }
        }
        return desc;
    }


    public static String checkAddress(Context mContext, String address) {
        String desc = "";
        if (TextUtils.isEmpty(address)) {
            desc = mContext.getString(R.string.address_can_not_empty);
        }
        else if (StringFormatUtils.containsEmoji(address)) {
            desc = mContext.getString(R.string.Address_incorrect);
        }
        else if (!StringFormatUtils.validateInput(address)) {
            desc = mContext.getString(R.string.Address_incorrect);
        }
        return desc;
    }

    public static String checkPostCode(Context mContext, String postCode) {
        String desc = "";
        if (TextUtils.isEmpty(postCode)) {
            desc = mContext.getString(R.string.postcode_can_not_empty);
        } else if (!StringFormatUtils.validatePostalCodeForDistrict(postCode,"62")) {
            desc = mContext.getString(R.string.Postal_code_length_incorrect);
        }
        return desc;
    }



    public static String checkItemName(Context mContext, String itemName) {
        String desc = "";
        if (TextUtils.isEmpty(itemName)) {
            desc = mContext.getString(R.string.item_name_can_not_empty);
        }
        else if (StringFormatUtils.containsEmoji(itemName)) {
            desc = mContext.getString(R.string.Item_incorrect);
        }
        else if (!StringFormatUtils.validateInput(itemName)) {
            desc = mContext.getString(R.string.Item_incorrect);
        }
        return desc;
    }

    public static String checkService(Context mContext, String serviceCode) {
        String desc = "";
        if (TextUtils.isEmpty(serviceCode)) {
            desc = mContext.getString(R.string.service_can_not_empty);
        }
        return desc;
    }

    public static String checkWeight(Context mContext, String weight) {
        String desc = "";
        if (TextUtils.isEmpty(weight)) {
            desc = mContext.getString(R.string.weight_can_not_empty);
        }
        return desc;
    }

    public static String checkWeight(Context mContext, String weight,String maxWeight,String minWeight,boolean isshowcost) {
        String desc = "";
        // With isshowcost false the weight is not checked at all and "" is returned.
        if (isshowcost){
            boolean isnull = TextUtils.isEmpty(weight);
            if (isnull) {
                desc = mContext.getString(R.string.weight_can_not_empty);
            }else {
                // All three strings must parse as doubles, or Double.valueOf throws
                // NumberFormatException.
                double maxValue = Double.valueOf(maxWeight);
                double minValue = Double.valueOf(minWeight);
                double weightValue = Double.valueOf(weight);
                // The limit message is filled with two format arguments. With min "1" and max
                // "30", weight "31" gives ("1","30"). A weight of exactly 0 uses "0.1" as the
                // lower bound in place of minWeight.
                if (weightValue > maxValue || weightValue < minValue || weightValue == 0) {
                    String string = mContext.getString(R.string.limit_weight);
                    if (weightValue == 0){
                        desc = String.format(string,"0.1",maxWeight);
                    }else {
                        desc = String.format(string, minWeight,maxWeight);
                    }
                }
            }
        }
        return desc;
    }

    /**
     * 校验备注
     * @param mContext
     * @param remark
     * @return
     */
    public static String checkRemarks(Context mContext, String remark) {
        String desc = "";
        // An empty remark passes both checks, since neither finds a flagged character.
        if (StringFormatUtils.containsEmoji(remark)) {
            desc = mContext.getString(R.string.Remark_incorrect);
        }
        else if (!StringFormatUtils.validateInput(remark)) {
            desc = mContext.getString(R.string.Remark_incorrect);
        }

        return desc;
    }

    //------------------------↓↓---------------------↓↓----------------------
    // 登陆类


    public static String checkLoginNameOrEmail(Context mContext, String username) {
        String desc = "";
        if (TextUtils.isEmpty(username)) {
            desc = mContext.getString(R.string.Please_enter_your_username_email);
        }
        return desc;
    }

    public static String checkLoginPhoneNumber(Context mContext, String mTextVerificationCodeET) {
        String desc = "";
        if (TextUtils.isEmpty(mTextVerificationCodeET)) {
            desc = mContext.getString(R.string.Please_enter_your_phone_number);
        }
        return desc;
    }


    public static String checkLoginPassword(Context mContext, String password) {
        String desc = "";
        if (TextUtils.isEmpty(password)) {
            desc = mContext.getString(R.string.Please_enter_your_password);
        }

        return desc;
    }

    //------------------------↓↓---------------------↓↓----------------------
    //注册界面
    public static String checkEmail(Context mContext, String email) {
        String desc = "";
        if (TextUtils.isEmpty(email)) {
            desc = mContext.getString(R.string.Enter_your_Email_address);
        } else if (!StringFormatUtils.isEmail(email)) {
            desc = mContext.getString(R.string.Please_enter_correct_email_address);
        }
        return desc;
    }


    public static String checkOldPassword(Context mContext, String oldPassword) {
        String desc = "";
        if (TextUtils.isEmpty(oldPassword)) {
            desc = mContext.getString(R.string.Please_enter_your_old_password);
        }
        return desc;
    }


    /**
     * 校验密码
     *
     * @param mContext
     * @param password
     * @return
     */
    public static String checkPassword(Context mContext, String password) {
        String desc = "";
        if (TextUtils.isEmpty(password)) {
            desc = mContext.getString(R.string.Please_enter_your_password);
        } else if (password.length() < 8) {
            desc = mContext.getString(R.string.Please_enter_6_limit_password);
        } else {
            // The letter test needs at least one ASCII letter. The digit loop uses
            // Character.isDigit, which also accepts non-ASCII digits. "abcdefgh" fails for lack of
            // a digit, and "abcd1234" passes.
            Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
            Matcher matcher = pattern.matcher(password);
            boolean letter = matcher.matches();

            boolean number = false;
            for (int i = 0; i < password.length(); i++) {
                if (Character.isDigit(password.charAt(i))) {
                    number = true;
                    break;
                }
            }

            if (!(letter && number)) {
                desc = mContext.getString(R.string.must_contain_number_and_character);
            }
        }


        return desc;
    }


    public static String checkConfirmPassword(Context mContext, String password, String confirmPassword) {
        String desc = "";
        if (TextUtils.isEmpty(confirmPassword)) {
            desc = mContext.getString(R.string.Please_check_the_confirm_password);
        } else if (!confirmPassword.equals(password)) {
            desc = mContext.getString(R.string.New_password_are_not_the_same);
        }
        return desc;
    }


    public static String checkUsername(Context mContext, String username) {
        String desc = "";
        if (TextUtils.isEmpty(username)) {
            desc = mContext.getString(R.string.Please_enter_your_username);
        } else if (!StringFormatUtils.validateUsername(username)) {
            desc = mContext.getString(R.string.Username_format_limit1);
        }
        return desc;
    }

    //------------------------↓↓---------------------↓↓----------------------
    //意见反馈界面
    public static String checkFeedback(Context mContext, String content) {
        String desc = "";
        if (TextUtils.isEmpty(content)) {
            desc = mContext.getString(R.string.Please_enter_Suggestions);
        }
        return desc;
    }

    public static String checkQuantity(Context mContext, String totalQty) {
        String desc = "";
        if (TextUtils.isEmpty(totalQty)) {
            desc = mContext.getString(R.string.pls_fill_quantity);
        }
        return desc;
    }

    public static String checkNull(Context mContext, String value,String desc) {
        if (TextUtils.isEmpty(value)) {
            // Returns the caller's own message when the value is empty, and "" otherwise.
            return desc;
        }
        return "";
    }
    //------------------------↓↓---------------------↓↓----------------------
    // 判断类

    public static String checkItemValue(Context mContext, String itemValue) {
        String desc = "";
        if (TextUtils.isEmpty(itemValue)) {
            desc =  mContext.getString(R.string.order_input_item_value);
        }else {
            // Non-numeric text throws NumberFormatException here. "0" and negative values get the
            // same message as empty input, and "0.5" passes.
            float itemVal = Float.valueOf(itemValue);
            if(itemVal <= 0){
                desc = mContext.getString(R.string.order_input_item_value);
            }
        }
        return desc;
    }



}
