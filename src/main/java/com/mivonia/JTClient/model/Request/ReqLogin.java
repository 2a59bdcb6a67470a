/*
 * Login request. The constructor takes an account, an area code, a raw password and a login type,
 * and stores the password after DESUtils.encrypt. The three public string constants name the login
 * types. The verify and captcha fields are public and filled afterwards.
 */
package com.mivonia.JTClient.model.Request;

import com.mivonia.JTClient.util.DESUtils;

import java.io.Serializable;

public class ReqLogin implements Serializable {
    //账号登录类型 1：手机号登录， 2：用户名登录 3:邮箱登录：常量
    public static final String LOGIN_WITH_PHONE="1";
    public static final String LOGIN_WITH_NAME="2";
    public static final String LOGIN_WITH_EMAIL="3";

    private String areaCode;
    private String account;
    private String password;
    private String loginType;
    public String verifyCode;
    public String captchaCode;
    public String captchaToken;
    public String vck;

    /**
     * Account comes before areaCode in the arguments, though the fields are declared the other way
     * round. loginType is stored as given and not checked against the constants. A throw from
     * encryption prints its trace and leaves password null.
     */
    public ReqLogin(String account, String areaCode, String password, String loginType) {
        this.areaCode = areaCode;
        this.account = account;
        this.loginType = loginType;
        try {
            this.password = DESUtils.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
