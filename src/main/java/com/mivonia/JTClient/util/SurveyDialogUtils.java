/*
 * Shows the given AlertDialog with the survey_dialog layout, fills its message and OK text, and
 * attaches the OK and cancel listeners. dontRemainMe reads the checkbox from that same layout, so
 * it works only after showDialog has installed it.
 */
package com.mivonia.JTClient.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mivonia.JTClient.R;

/**
 * 问卷邀请弹窗（survey_dialog，带“不再提醒”）
 */
public class SurveyDialogUtils {

    public static void showDialog(AlertDialog dialog, String message, String okMessage,
                                  View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // show() must come first, because AlertDialog installs its own layout when it is created
        // during show, which would replace a content view set earlier.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.survey_dialog);
        dialog.getWindow().setWindowAnimations(R.style.fade);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_message)).setText(message);
        ((TextView) dialog.getWindow().findViewById(R.id.dialog_ok_tv)).setText(okMessage);
        // Neither view dismisses the dialog here; that is left to the listeners passed in.
        dialog.getWindow().findViewById(R.id.dialog_ok_tv).setOnClickListener(okListener);
        dialog.getWindow().findViewById(R.id.dialog_cancel_tv).setOnClickListener(cancelListener);
    }

    /**
     * 是否勾选了“不再提醒”
     */
    public static boolean dontRemainMe(AlertDialog dialog) {
        return ((CheckBox) dialog.getWindow().findViewById(R.id.dont_remind_me_cb)).isChecked();
    }
}
