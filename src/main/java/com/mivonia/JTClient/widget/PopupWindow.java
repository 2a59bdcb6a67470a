/*
 * A Dialog that lists the given strings one per row, using popup_window_item's menu_text_tv, and
 * passes row clicks straight to the caller's listener. It never dismisses itself; that is left to
 * the listener.
 */
package com.mivonia.JTClient.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.databinding.WindowPopupBinding;

import java.util.List;

/**
 * 列表选择对话框：每行一个文字，点击行回调listener（是否关闭由调用方决定）
 */
public class PopupWindow extends Dialog {

    public PopupWindow(Context context, int themeResId, List<String> menuTextList, AdapterView.OnItemClickListener listener) {
        super(context, themeResId);
        WindowPopupBinding binding = WindowPopupBinding.inflate(getLayoutInflater());
        binding.menuListview.setAdapter(new ArrayAdapter<>(context, R.layout.popup_window_item, R.id.menu_text_tv, menuTextList));
        binding.menuListview.setOnItemClickListener(listener);
        setContentView(binding.getRoot());
    }
}
