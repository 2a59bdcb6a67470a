package com.mivonia.JTClient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.databinding.WidgetLoadingLayoutBinding;
import com.mivonia.JTClient.network.SubscriberOnRefreshListener;

/**
 * 加载状态视图：加载中、加载完成（无数据时显示空页面）、加载失败（点击重试）、隐藏
 */
public class LoadingView extends RelativeLayout {

    public static final int STATUE_LOADING = 0;
    public static final int STATUE_FINISH = 1;
    public static final int STATUE_ERROR = 2;
    public static final int STATUE_GONE = 4;

    /**
     * Set by the screens from each reply; read when the finished state is shown, so a false value
     * shows the empty page instead of hiding this view.
     */
    public boolean hasData = true;

    private final WidgetLoadingLayoutBinding binding;
    private SubscriberOnRefreshListener onRefreshListener;
    /**
     * The view starts in the loading state with no retry target, so taps on the panel do nothing
     * until a failure.
     */
    private int statue = STATUE_LOADING;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetLoadingLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // tvError always holds No_data; setStatue only changes whether it is visible.
        binding.tvError.setText(R.string.No_data);
        // 仅失败状态可点击重试
        binding.rlError.setOnClickListener(v -> {
            // Switching to loading before refresh means repeated taps do nothing until the next
            // failure.
            if (statue == STATUE_ERROR && onRefreshListener != null) {
                setStatue(STATUE_LOADING);
                onRefreshListener.refresh();
            }
        });
        // 先准备好加载中的内容但不显示，由setStatue或setVisibility显示（页面上未使用的加载视图不会挡住内容）
        setStatue(STATUE_LOADING);
        setVisibility(View.GONE);
    }

    public void setOnRefreshListener(SubscriberOnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /**
     * 0 loading, 1 finished (empty page when hasData is false, otherwise hidden), 2 failed with a
     * tap to retry, 4 hidden.
     */
    public void setStatue(int statue) {
        this.statue = statue;
        // hasData is read at this moment, so it must be set before calling
        // setStatue(STATUE_FINISH). A finished state with data hides the view, just like
        // STATUE_GONE.
        if (statue == STATUE_GONE || (statue == STATUE_FINISH && hasData)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        binding.llLoading.setVisibility(statue == STATUE_LOADING ? View.VISIBLE : View.GONE);
        // The same rlError panel serves both the empty page and the failure page; only its texts
        // differ.
        binding.rlError.setVisibility(statue == STATUE_LOADING ? View.GONE : View.VISIBLE);
        // 空页面显示"No_data"，失败页面显示布局中的重试文字
        binding.tvError.setVisibility(statue == STATUE_FINISH ? View.VISIBLE : View.GONE);
        binding.tvStatus.setVisibility(statue == STATUE_ERROR ? View.VISIBLE : View.GONE);
    }
}
