/*
 * Builds a password-change request. The constructor passes both passwords through DESUtils.encrypt
 * before storing them. It then derives a sign from the session id held by JtApplication and the
 * current time in milliseconds. Each encryption has its own try block, so a throw in one prints
 * its trace and leaves only that password field null, while the sign is still built.
 */
package com.mivonia.JTClient.model.Request;

import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.util.DESUtils;

import java.io.Serializable;

public class ReqChangePassword implements Serializable {

    private String newPassword;
    private String oldPassword;
    private String timeStamp;
    private String sign;

    public ReqChangePassword(String oldPassword, String newPassword) {
        try {
            this.oldPassword = DESUtils.encrypt(oldPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.newPassword = DESUtils.encrypt(newPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // sign = md5(md5(sessionId + timeStamp + salt))
        String timeStamp = System.currentTimeMillis() + "";
        // The session id, the timestamp and a fixed salt are joined in that order before the first
        // hash, and the result is then hashed again into Ret; changing the order changes the sign.
        String encryOldPassword = DESUtils.md5Encrypt(JtApplication.getInstance().getSessionId() + timeStamp + "SIGN_SALT_PLACEHOLDER");
        String Ret = DESUtils.md5Encrypt(encryOldPassword);

        // The local timeStamp shadows the field, so it is copied here; the field therefore holds
        // exactly the value that went into the sign.
        this.sign = Ret;
        this.timeStamp = timeStamp;

    }
}
