/*
 * Dialog whose content is set from MenuDialogBinding in the constructor; it has no other
 * behaviour.
 */
package com.mivonia.JTClient.widget;

import android.app.Dialog;
import android.content.Context;

import com.mivonia.JTClient.databinding.MenuDialogBinding;

/**
 * 菜单对话框（menu_dialog布局），旧下单页只声明了该类型的字段
 */
public class MenuDialog extends Dialog {

    public MenuDialog(Context context) {
        super(context);
        setContentView(MenuDialogBinding.inflate(getLayoutInflater()).getRoot());
    }
}
