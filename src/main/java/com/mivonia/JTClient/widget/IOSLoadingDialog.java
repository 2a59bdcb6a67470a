/*
 * ProgressDialog whose content is replaced with the DialogLoadingIosBinding layout when it is
 * created.
 */
package com.mivonia.JTClient.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.mivonia.JTClient.databinding.DialogLoadingIosBinding;

/**
 * iOS风格的加载框：只显示居中的转圈
 */
public class IOSLoadingDialog extends ProgressDialog {

    public IOSLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has built ProgressDialog's own layout, so this layout replaces
        // it.
        setContentView(DialogLoadingIosBinding.inflate(getLayoutInflater()).getRoot());
    }
}
