package com.mivonia.JTClient.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class ShowHintKeyBoardUtil {
    /**
     * 隐藏键盘
     */
    public static void hintKeyBoard(View view, Context context) {
        // Focus is cleared first so the view does not keep the cursor once the keyboard is gone.
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    };

    /**
     * 打开键盘
     */
    public static void showKeyBoard(final View allLl){
        allLl.requestFocus();
        // Even with zero delay, the task runs on the Timer's own thread after requestFocus has
        // returned; it posts the keyboard request to the view's UI thread.
        Timer s = new Timer();
        s.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) allLl.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                allLl.post(() -> imm.showSoftInput(allLl, 0));
            }
        }, 0);
    }
}
