/*
 * Runs a countdown for a button. Each tick disables the button and shows the remaining whole
 * seconds, either on the button or in codeTimeTv, whose container replaces the hidden button. On
 * finish the button is enabled again, gets its text back and is shown, and the container is
 * hidden. Counting begins when the caller invokes CountDownTimer's start.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复按钮文字
 * 带codeTimeTv/codeTimeLl时，计时中隐藏按钮，剩余秒数显示在codeTimeTv中
 */
public class EnhancedCountDownTimer extends CountDownTimer {

    private final Button btn;
    private final TextView codeTimeTv;
    private final LinearLayout codeTimeLl;
    private final String text;

    public EnhancedCountDownTimer(long millisInFuture, long countDownInterval, Button btn, String text) {
        // Passing nulls makes the seconds appear on the button itself.
        this(millisInFuture, countDownInterval, btn, null, null, null, text);
    }

    public EnhancedCountDownTimer(long millisInFuture, long countDownInterval, Button btn, TextView codeTimeTv,
                                  LinearLayout codeTimeLl, Context context, String text) {
        // The context parameter is not kept.
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.codeTimeTv = codeTimeTv;
        this.codeTimeLl = codeTimeLl;
        this.text = text;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors: 59,500 ms left shows "59s", and anything under 1000 ms shows
        // "0s".
        String seconds = (millisUntilFinished / 1000) + "s";
        btn.setEnabled(false);
        // Only codeTimeTv is null-checked, so codeTimeLl must be non-null whenever codeTimeTv is
        // given.
        if (codeTimeTv != null) {
            btn.setVisibility(View.GONE);
            codeTimeLl.setVisibility(View.VISIBLE);
            codeTimeTv.setText(seconds);
        } else {
            btn.setText(seconds);
        }
    }

    @Override
    public void onFinish() {
        btn.setEnabled(true);
        // text is the label restored here, replacing the seconds left by onTick.
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        if (codeTimeLl != null) {
            codeTimeLl.setVisibility(View.GONE);
        }
    }
}
