/*
 * Stateless static helpers for form input and for display text. It has regex and length checks for
 * usernames, emails, names, free text, phone numbers and postcodes under the "62" code. It also
 * normalises phone prefixes, maps order-status codes to string resources, formats fees and numbers
 * with DecimalFormat, and turns date strings into numbers. A character scan flags anything outside
 * a set of allowed code ranges. Each method compiles its own Pattern or builds its own
 * DecimalFormat on every call, so calls share no state. ValidatorUtil builds its user-facing
 * checks on these methods.
 */
package com.mivonia.JTClient.util;

import android.content.Context;
import android.text.TextUtils;

import com.mivonia.JTClient.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFormatUtils {

    /**
     * 校验用户名 只允许英文和数字，4到20位
     */
    public static boolean validateUsername(String userName) {
        if (userName == null || Objects.equals("", userName)) {
            return false;
        } else {
            // The anchored pattern needs the whole string to be 4 to 20 ASCII letters or digits,
            // so "ab12" passes while "ab_12" and a 21-character name fail.
            String regexUserName = "^[A-Za-z0-9]{4,20}$";
            Pattern patternUserName = Pattern.compile(regexUserName);
            Matcher matcherUserName = patternUserName.matcher(userName);
            return matcherUserName.matches();
        }
    }

    public static boolean isEmail(String Email) {

        if (Email == null || Objects.equals("", Email)) {
            return false;
        } else {
            Pattern pattern = Pattern
                    .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
            Matcher matcher = pattern.matcher(Email);

            return matcher.matches();
        }
    }

    /**
     * 统一处理用户手机号码
     * 1、如果以0开头，把0替换为62
     * 2、如果不是62开头，在前面加上62
     *
     * @param phone
     * @return
     */
    public static String formatPhoneNumber(String phone) {

        // Null and empty input come back unchanged. "0812" becomes "62812", "812" becomes "62812",
        // and "62812" is kept.
        if (!TextUtils.isEmpty(phone)) {


            // Only one leading zero is replaced, so "0081" gives "62081".
            if (phone.startsWith("0")) {
                return "62" + phone.substring("0".length(), phone.length());
            }


            if (!phone.startsWith("62")) {
                return "62" + phone;
            }

        }

        return phone;
    }

    /**
     * 去掉前缀 0或者62
     *
     * @param phone
     * @return
     */
    public static String trimPhoneNumberPrefix(String phone) {

        // The "0" test runs first and at most one prefix is removed, so "0628" gives "628" and
        // "628" gives "8".
        if (phone != null) {
            if (phone.startsWith("0")) {
                return phone.substring("0".length(), phone.length());
            }

            if (phone.startsWith("62")) {
                return phone.substring("62".length(), phone.length());
            }


        }
        return phone;
    }

    public static boolean validateName(String str) {
        if (str == null || Objects.equals("", str)) {
            return false;
        } else {
            // The 50-character cap is the same length that ValidatorUtil.subValidName cuts names
            // down to.
            if (str.length() > 50) {
                return false;
            }

            // The trailing hyphen is literal inside the class. find() rejects the name if any one
            // listed symbol appears anywhere, including the curly right quotes.
            String tem_name = "[+~@#$%*=<>;:!'\"\u2019\u201d{}^-]";
            Pattern name_p = Pattern.compile(tem_name);
            Matcher name_pMatcher = name_p.matcher(str);

            return !name_pMatcher.find();
        }
    }

    public static boolean validateInput(String str) {

        // This is a smaller set than in validateName: colon, apostrophe and hyphen are allowed
        // here. An empty string has nothing to find and passes.
        String patut = "[+~@#$%*=<>;!\"\u2019\u201d{}^]";
        Pattern name_p = Pattern.compile(patut);
        Matcher name_pMatcher = name_p.matcher(str);

        return !name_pMatcher.find();

    }

    /**
     * <b>方法描述：</b> <br/>
     * 验证手机号码是否正确，只接受区号62，长度为8到15位
     *
     * @param str
     * @param areaCode
     * @return
     */
    public static boolean validatePhoneForDistrict(String str, String areaCode) {
        boolean result = false;
        // Any area code other than "62" is rejected. Only the length is checked, 8 to 15
        // characters, and digits are not.
        if ("62".equals(areaCode)) {
            if (!TextUtils.isEmpty(str) && (str.length() >= 8 && str.length() <= 15)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * <b>方法描述：</b>
     * 验证收件人地址的邮编是否正确
     *
     * @param str
     * @param areaCode
     * @return
     */
    public static boolean validatePostalCodeForDistrict(String str, String areaCode) {
        boolean result = false;
        if ("62".equals(areaCode)) {
            // Under "62" the postcode must be exactly 5 characters, whatever they are.
            if (!TextUtils.isEmpty(str) && str.length() == 5) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isEmpty(String str) {
        return str == null || Objects.equals("", str);
    }

    public static String formatOrderStatus(String scheduleType, String orderStatus, Context mContext) {
        String status = "";
        // The two schedule types share most labels. They differ only for PENDING and CANCEL_ORDER,
        // and any unmatched type or status leaves the result empty.
        if (Objects.equals("1", scheduleType)) {
            if (Objects.equals("PENDING", orderStatus)) {
                status = mContext.getString(R.string.Request_Pickup);
            } else if (Objects.equals("PUSAT_DISPATCH", orderStatus)) {
                status = mContext.getString(R.string.Scheduling);
            } else if (Objects.equals("DISPATCH", orderStatus)) {
                status = mContext.getString(R.string.Scheduled);
            } else if (Objects.equals("GOT", orderStatus)) {
                status = mContext.getString(R.string.on_shipment);
            } else if (Objects.equals("COMPLETED", orderStatus)) {
                status = mContext.getString(R.string.dropoff_completed);
            } else if (Objects.equals("CANCEL_ORDER", orderStatus)) {
                status = mContext.getString(R.string.Cancelled);
            } else if (Objects.equals("RETURNED", orderStatus)) {
                status = mContext.getString(R.string.order_returned);
            }
        } else if (Objects.equals("6", scheduleType)) {

            if (Objects.equals("PENDING", orderStatus)) {
                status = mContext.getString(R.string.waiting_dropoff);
            } else if (Objects.equals("PUSAT_DISPATCH", orderStatus)) {
                status = mContext.getString(R.string.Scheduling);
            } else if (Objects.equals("DISPATCH", orderStatus)) {
                status = mContext.getString(R.string.Scheduled);
            } else if (Objects.equals("GOT", orderStatus)) {
                status = mContext.getString(R.string.on_shipment);
            } else if (Objects.equals("COMPLETED", orderStatus)) {
                status = mContext.getString(R.string.dropoff_completed);
            } else if (Objects.equals("CANCEL_ORDER", orderStatus)) {
                status = mContext.getString(R.string.dropoff_cancelled);
            } else if (Objects.equals("RETURNED", orderStatus)) {
                status = mContext.getString(R.string.order_returned);
            }
        }

        return status;
    }

    public static String newFormatOrderStatus(String scheduleType, String orderStatus, Context mContext) {
        String status = "";
        // The label is chosen from orderStatus alone. CANCELLED and CANCEL_ORDER share a label,
        // and PUSAT_DISPATCH and DISPATCH both show as pending.
        if (Objects.equals("PENDING", orderStatus)) {
            status = mContext.getString(R.string.pending_order);
        } else if (Objects.equals("ON PROCESS", orderStatus)) {
            status = mContext.getString(R.string.process_order);
        } else if (Objects.equals("COMPLETE", orderStatus)) {
            status = mContext.getString(R.string.completed_order);
        } else if (Objects.equals("RETURN", orderStatus)) {
            status = mContext.getString(R.string.return_order);
        } else if (Objects.equals("DELIVERED", orderStatus)) {
            status = mContext.getString(R.string.delivered_order);
        } else if (Objects.equals("CANCELLED", orderStatus)) {
            status = mContext.getString(R.string.cancelled_order);
        } else if (Objects.equals("CANCEL_ORDER", orderStatus)) {
            status = mContext.getString(R.string.cancelled_order);
        } else if (Objects.equals("ON RETURN", orderStatus)) {
            status = mContext.getString(R.string.on_return);
        } else if (Objects.equals("PUSAT_DISPATCH", orderStatus)) {
            status = mContext.getString(R.string.pending_order);
        } else if (Objects.equals("DISPATCH", orderStatus)) {
            status = mContext.getString(R.string.pending_order);
        }
        return status;
    }

    public static boolean isPhoneNumber(String phoneNumber) {

        if (phoneNumber == null || Objects.equals("", phoneNumber)) {
            return false;
        } else {
            // Empty input was already rejected above, so only 1 to 15 ASCII digits pass.
            String regexPhoneNumber = "^\\d{0,15}$";
            Pattern patternPhoneNumber = Pattern.compile(regexPhoneNumber);
            Matcher matcherPhoneNumber = patternPhoneNumber
                    .matcher(phoneNumber);

            return matcherPhoneNumber.matches();
        }
    }

    /**
     * <b>方法描述：</b> <br/>
     * 格式化运费
     *
     * @param fee
     * @return
     */
    public static String formatShippingRate(String fee) {
        if (TextUtils.isEmpty(fee)) {
            return fee;
        }
        DecimalFormat df = null;
        // The pattern's decimal places follow the digits after the first dot: "1234.5" uses one
        // place and gives "1,234.5", while "1234" gives "1,234". A leading dot, as in ".5", is not
        // above index 0, so it takes the integer pattern. Grouping and decimal symbols come from
        // the default locale.
        if (fee.indexOf(".") > 0) {
            if (fee.length() - fee.indexOf(".") - 1 == 0) {
                df = new DecimalFormat("###,##0.");
            } else if (fee.length() - fee.indexOf(".") - 1 == 1) {
                df = new DecimalFormat("###,##0.0");
            } else {
                df = new DecimalFormat("###,##0.00");
            }
        } else {
            df = new DecimalFormat("###,##0");
        }
        // If parsing fails, d stays 0.0, so "abc" formats as "0".
        double d = 0.0;
        try {
            d = Double.parseDouble(fee);
        } catch (Exception ef) {

        }
        return df.format(d);
    }


    /**
     * 获取格式化的运费数值
     *
     * @param totalValue
     * @return
     */
    public static String formatNumberValueToFee(Float totalValue) {
        String returnValue = "0";
        if (totalValue != null) {
            // A whole value prints as an int, so 3.0f gives "3". Otherwise Float's text form is
            // used: 12.5f gives "12.5", which then selects the one-decimal pattern below.
            int itemValue = totalValue.intValue();
            if (totalValue > itemValue) {
                returnValue = String.valueOf(totalValue);
            } else {
                returnValue = String.valueOf(itemValue);
            }
            DecimalFormat df = null;

            // Float text switches to scientific notation at 1e7 and above and below 1e-3. Those
            // values go straight to the integer pattern, so 12345678f gives "12,345,678".
            if (returnValue.indexOf("E") > 0) {
                return new DecimalFormat("###,##0").format(totalValue);
            }

            if (returnValue.indexOf(".") > 0) {
                if (returnValue.length() - returnValue.indexOf(".") - 1 == 0) {
                    df = new DecimalFormat("###,##0.");
                } else if (returnValue.length() - returnValue.indexOf(".") - 1 == 1) {
                    df = new DecimalFormat("###,##0.0");
                } else {
                    df = new DecimalFormat("###,##0.00");
                }
            } else {
                df = new DecimalFormat("###,##0");
            }

            return df.format(totalValue);

        }
        return returnValue;
    }


    /**
     * 获取格式化的数值
     *
     * @param totalValue
     * @return
     */
    public static String formatNumberValue(Float totalValue) {
        String returnValue = "0";
        if (totalValue != null) {
            int itemValue = totalValue.intValue();
            // A fractional value always gets two decimals with English symbols, so 2.5f gives
            // "2.50", while 4.0f gives "4".
            if (totalValue > itemValue) {
                returnValue = String.valueOf(totalValue);
                returnValue = String.format(Locale.ENGLISH, "%.2f", totalValue);
            } else {
                returnValue = String.valueOf(itemValue);
            }
            return returnValue;
        }
        return returnValue;
    }


    /**
     * 如果字符串为空，返回desc
     *
     * @param str
     * @param desc
     * @return
     */
    public static String formatEmptyString(String str, String desc) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return desc;
    }

    /**
     * 如果字符串为空，返回desc，否则加上62前缀返回
     *
     * @param str
     * @param desc
     * @return
     */
    public static String formatEmptyPhone(String str, String desc) {
        if (!TextUtils.isEmpty(str)) {
            // "62" is added without checking for a prefix already present, so "812" gives "62812"
            // and "62812" gives "6262812".
            return "62" + str;
        }
        return desc;
    }


    public static boolean containsEmoji(String source) {
        int len = source.length();
        // The scan goes one UTF-16 unit at a time and returns at the first unit that
        // isEmojiCharacter flags. An empty string returns false.
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (isEmojiCharacter(codePoint)) {
                //判断到了这里表明，确认有表情字符
                return true;
            }
        }
        return false;
    }

    /**
     * 把yyyy-MM-DD格式的时间，转为数字
     *
     * @param createDate
     * @return
     */
    public static int formatTime(String createDate) {
        // The method takes characters 0-3, 5-6 and 8-9, so a yyyy-MM-dd string becomes the integer
        // yyyyMMdd.
        return Integer.parseInt(createDate.substring(0, 4) + createDate.substring(5, 7) + createDate.substring(8, 10));
    }

    /**
     * 转换成double类型
     *
     * @param createDate
     * @return
     */
    public static double formatDetailTime(String createDate) {

        // Colons are removed first so that substring(11) yields HHmmss. The date indices stay
        // valid because the colons lie past index 10, so "yyyy-MM-dd HH:mm:ss" becomes
        // yyyyMMddHHmmss as a double.
        String creData = createDate.replace(":","");
        return Double.parseDouble(creData.substring(0, 4) + creData.substring(5, 7) + creData.substring(8, 10)+creData.substring(11));
    }

    public static String getDate(Date date, int i) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar beginTime = Calendar.getInstance();
        beginTime.setTime(date);
        // Adding i to the day field lets Calendar roll into the next or previous month or year.
        // The result is then printed as yyyy-MM-dd.
        beginTime.set(Calendar.DATE, beginTime.get(Calendar.DATE)+i);
        Date beginDate = null;
        try {
            beginDate = dft.parse(dft.format(beginTime.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(beginDate);
    }

    /**
     * 最多保留两位小数
     *
     * @param f
     * @return
     */
    public static String formatFloat(Float f) {
        // "###.##" keeps at most two decimals and no grouping, so 3.456f gives "3.46" and 2.0f
        // gives "2". Null and zero both return "0".
        DecimalFormat df = new DecimalFormat("###.##");
        if (f != null && f != 0) {
            return df.format(f);
        } else {
            return "0";
        }
    }

    /**
     * A char is at most 0xFFFF, so the 0x10000-0x10FFFF range can never match here. Every
     * surrogate unit (0xD800-0xDFFF) that makes up a supplementary character, most emoji among
     * them, is therefore flagged. So are 0xFFFE, 0xFFFF and the control characters other than tab,
     * LF and CR.
     */
    public static boolean isEmojiCharacter(char codePoint) {
        //如果不能匹配,则该字符是Emoji表情
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF)));
    }

}
