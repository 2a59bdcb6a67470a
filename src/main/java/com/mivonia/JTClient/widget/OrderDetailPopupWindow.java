/*
 * Bottom popup listing orders. The constructor inflates the layout and binds a vertical
 * RecyclerView to an OrderDetailsAdapter over the given list. It then sets the panel to three
 * fifths of the screen height, dims the activity while the popup is open and shows the popup at
 * once. Dismissing, including through the close icon, runs the reverse dimming animation.
 */
package com.mivonia.JTClient.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.android.common.utils.ScreenUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.ui.send.adapter.OrderDetailsAdapter;
import com.mivonia.JTClient.util.AnimationUtil;
import com.mivonia.JTClient.util.WindowUtils;

import java.util.ArrayList;

public class OrderDetailPopupWindow extends PopupWindow {
    private Activity mActivity;
    private View view;
    private LinearLayout layout;
    private ImageView ivClose;
    private RecyclerView rv;
    private OrderDetailsAdapter adapter = null;
    private ArrayList<RspOrder> orderList;

    public OrderDetailPopupWindow(Activity activity, View parent, ArrayList<RspOrder> orderList) {
        this.mActivity = activity;
        this.orderList = orderList;
        view = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.order_detail_popup_window, null);
        // initView fills the view fields that setListener and the height code below use, so it
        // must run first.
        initView();
        setListener();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: on a screen 2400 px high the panel is 2400*3/5 = 1440 px tall.
        int layoutHeight = ScreenUtils.getScreenHeight()*3/5;
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = layoutHeight;

        // 布局高度设为屏幕高度的3/5
        layout.setLayoutParams(params);
        // Lets the popup take key input such as back.
        setFocusable(true);
        setAnimationStyle(R.style.window_popup_anim);

        // Animates the activity window's alpha from 1.0 down to 0.55; the dismiss listener runs
        // the same range in reverse to restore it.
        ValueAnimator animOpen = AnimationUtil.setValueAnimator(1.0f, 0.55f, 300, animation -> {
            float f = (Float) animation.getAnimatedValue();
            WindowUtils.INSTANCE.backgroundAlpha(mActivity, f);
        });
        animOpen.start();

        setOnDismissListener(() -> {
            ValueAnimator animClose = AnimationUtil.setValueAnimator(0.55f, 1.0f, 300, animation -> {
                float f = (Float) animation.getAnimatedValue();
                WindowUtils.INSTANCE.backgroundAlpha(mActivity, f);
            });
            animClose.start();
        });

        // Shown from the constructor, so creating the object displays it; parent supplies the
        // window it is attached to.
        showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
    }

    private void initView() {
        layout = view.findViewById(R.id.layout);
        ivClose = view.findViewById(R.id.ivClose);
        rv = view.findViewById(R.id.rv);

        if (adapter == null) {
            adapter = new OrderDetailsAdapter(mActivity, orderList);
        }
        // A vertical list so orders stack inside the fixed-height panel.
        rv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    private void setListener() {
        ivClose.setOnClickListener(v -> dismiss());
    }

}
