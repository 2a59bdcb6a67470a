/*
 * Page carousel: a horizontal RecyclerView that a PagerSnapHelper settles on one page at a time,
 * with a second RecyclerView of indicator dots along the bottom. initView reads styled attributes
 * and builds both lists. setAdapter must be called to supply the pages; it records the page count,
 * adds a scroll listener that tracks the snapped page, informs the change listener and redraws the
 * dots, and then starts auto-play. Auto-play is a single-thread scheduler whose ticks post a
 * scroll to the next page on the UI thread. setPlaying starts and stops it in response to touches,
 * scrolling, window attach and detach, and window visibility.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Deprecated
public class MembershipBannerLayout extends FrameLayout {

    /**
     * Drawables for the current dot and for the other dots; the same two instances are set on
     * every dot view.
     */
    private Drawable mSelectedDrawable;
    private Drawable mUnselectedDrawable;

    private int indicatorMargin;
    private boolean showIndicator;
    /**
     * Resource ids from the attributes, 0 when the attribute is absent.
     */
    private int selectedDrawable;
    private int unSelectedDrawable;
    /**
     * In milliseconds, default 4000; used as both the first delay and the period, and read only
     * when a schedule starts.
     */
    private int autoPlayDuration;
    int itemSpace;
    float centerScale;
    float moveSpeed;

    private IndicatorAdapter indicatorAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView indicatorContainer;
    /**
     * Replaced by a fresh executor on every pause, because a shut-down executor cannot take new
     * tasks.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private PagerSnapHelper mPagerSnapHelper;
    /**
     * True while a repeating task is scheduled on the current executor; it stops a second task
     * from being added.
     */
    private boolean hasRunSchedule = false;
    /**
     * setPlaying ignores calls until setAdapter has finished installing the adapter and listener.
     */
    private boolean hasInit;
    private int WHAT_AUTO_PLAY = 1000;
    /**
     * Adapter position of the page being shown; the auto-play tick and the scroll listener both
     * write it on the UI thread.
     */
    private int currentIndex;
    /**
     * Page count taken from the adapter in setAdapter; it is also the indicator dot count.
     */
    private int bannerSize = 1;
    /**
     * isPlaying tells whether a schedule is running; isAutoPlaying tells whether auto-play is
     * allowed at all.
     */
    private boolean isPlaying = false;
    private boolean isAutoPlaying = false;

    public OnBannerItemChangeListener onBannerItemChangeListener;
    private OnBannerItemClickListener onBannerItemClickListener ;

    public MembershipBannerLayout(@NonNull Context context) {
        this(context,null);
    }

    public MembershipBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MembershipBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Created before initView because initView attaches it to the page list.
        mPagerSnapHelper = new PagerSnapHelper();
        initView(context,attrs);
    }

    /**
     * 初始化view
     */

    protected void initView(Context context, AttributeSet attrs) {

        // With null attrs, as from the one-argument constructor, every value below falls back to
        // its given default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerLayout);

        showIndicator = typedArray.getBoolean(R.styleable.BannerLayout_showIndicator, true);
        autoPlayDuration = typedArray.getInt(R.styleable.BannerLayout_interval,4000);
        isAutoPlaying = typedArray.getBoolean(R.styleable.BannerLayout_autoPlaying,false);
        itemSpace = typedArray.getInt(R.styleable.BannerLayout_itemSpace,0);
        centerScale = typedArray.getFloat(R.styleable.BannerLayout_centerScale,1.2f);
        moveSpeed = typedArray.getFloat(R.styleable.BannerLayout_moveSpeed, 12.0f);
        selectedDrawable = typedArray.getResourceId(R.styleable.BannerLayout_selectedDrawable,0);
        unSelectedDrawable = typedArray.getResourceId(R.styleable.BannerLayout_unSelectedDrawable,0);

        // A drawable from the attributes wins; otherwise the built-in red and grey rounded shapes
        // are used.
        if (mSelectedDrawable == null) {
            if (selectedDrawable != 0) {
                mSelectedDrawable = ContextCompat.getDrawable(context, selectedDrawable);
            } else {
                mSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.selected_rectangle_round_red);
            }
        }
        if (mUnselectedDrawable == null) {
            if (unSelectedDrawable != 0) {
                mUnselectedDrawable = ContextCompat.getDrawable(context, unSelectedDrawable);
            } else {
                mUnselectedDrawable = ContextCompat.getDrawable(context, R.drawable.selected_rectangle_round_gray);
            }
        }

        scheduledExecutorService = Executors.newScheduledThreadPool(1);
        // Each dot gets this margin on all four sides, so neighbouring dots sit 8 dp apart; at
        // density 2.0 that is a 16 px gap.
        indicatorMargin = dp2px(4);
        dp2px(0);
        dp2px(0);
        dp2px(11);

        int orientation = typedArray.getInt(R.styleable.BannerLayout_orientation, 0);

        // Attribute value 1 gives a vertical layout and any other value horizontal. It applies to
        // the dot list, since the page list is set horizontal further down.
        if (orientation != 0 && orientation == 1) {
            orientation = RecyclerView.VERTICAL;
        } else {
            orientation = RecyclerView.HORIZONTAL;
        }
        typedArray.recycle();

        mRecyclerView = new RecyclerView(context);

        FrameLayout.LayoutParams mRvParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(mRecyclerView, mRvParams);
        // The auto-play attribute picks the slower SpeedyLinearLayoutManager so timed scrolls move
        // at its fixed speed; setAutoPlaying later does not swap the manager.
        if (isAutoPlaying){
            //自动播放，设置减速器，
            mLayoutManager = new SpeedyLinearLayoutManager(getContext());
        }else {
            mLayoutManager = new LinearLayoutManager(getContext());
        }
        // Pages scroll sideways regardless of the orientation attribute; setOrientation can change
        // this for the page list only.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView);

        indicatorContainer = new RecyclerView(context);
        SpeedyLinearLayoutManager linearLayoutManager = new SpeedyLinearLayoutManager(context, orientation, false);
        indicatorContainer.setLayoutManager(linearLayoutManager);
        indicatorAdapter = new IndicatorAdapter();
        indicatorContainer.setAdapter(indicatorAdapter);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom-centred and added after the page list, so the dots draw on top of the pages.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.setMargins(0, 0, 0, 0);
        addView(indicatorContainer, params);
        if (!showIndicator) {
            indicatorContainer.setVisibility(View.GONE);
        }
    }
    /**
     * Stores the flag and asks setPlaying to match it; setPlaying returns early while auto-play is
     * off or before setAdapter has run.
     */
    public void setAutoPlaying(boolean autoPlaying){
        isAutoPlaying = autoPlaying;
        setPlaying(isAutoPlaying);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 是否显示指示器
     *
     * @param showIndicator true显示，false不显示
     */
    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        indicatorContainer.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
    }
    public void setCenterScale(float centerScale){
        this.centerScale = centerScale;
    }
    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
    }
    public void setItemSpace(int dp){
        itemSpace = dp;
    }
    /**
     * 设置自动播放间隔时间，4000ms代表4s，以此类推
     * @param  duration 毫秒
     */
    public void setAutoPlayDuration(int duration){
        // Takes effect at the next start of the schedule, since a running task keeps the period it
        // was scheduled with.
        autoPlayDuration = duration;
    }
    /**
     * 设置布局方向
     */
    public void setOrientation(int orientation) {
        // Changes the page list's layout manager; the dot list keeps the orientation read from the
        // attributes.
        mLayoutManager.setOrientation(orientation);
    }

    /**
     * 设置是否需要自动播放
     *
     * @param playing true自动播放，false暂停自动播放
     */
    protected synchronized void setPlaying(boolean playing) {
        // Both guards must pass: auto-play enabled and an adapter installed by setAdapter.
        if (!isAutoPlaying || !hasInit) return;

        // Only a change of state acts, so repeated start or stop calls from touches, scrolls and
        // lifecycle callbacks do nothing extra.
        if (!isPlaying && playing) {
            isPlaying = true;
            // The task is scheduled once per start. Pausing shuts its executor down and puts a new
            // one, with no thread yet, in its place for the next start.
            if (!hasRunSchedule) {
                //4秒后开始，以后每4秒播放一次
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Wraps around. With bannerSize 3 the ticks go 0 → 1 → 2 → 0.
                        if (currentIndex + 1 < bannerSize) {
                            //smoothScrollToPosition只是滚动到指定item，不会停留在item中间，最终还是由PagerSnapHelper控制，滚动后自动修复
                            currentIndex = currentIndex + 1;
                        } else {
                            //回到第0个位置
                            currentIndex = 0;
                        }
                        mRecyclerView.smoothScrollToPosition(currentIndex);
                    }
                };
                // The first tick comes autoPlayDuration ms after the start and then every
                // autoPlayDuration ms. Each tick is posted to the UI thread, where currentIndex and
                // the scroll belong.
                this.scheduledExecutorService.scheduleAtFixedRate(() -> post(runnable), autoPlayDuration, autoPlayDuration, TimeUnit.MILLISECONDS);
                hasRunSchedule = true;
            }
        } else if (isPlaying && !playing) {
            isPlaying = false;
            // Cancels the repeating task. A tick already posted to the UI thread can still run
            // once after this.
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = Executors.newScheduledThreadPool(1);
            hasRunSchedule = false;
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Blocks setPlaying until the new adapter and scroll listener are in place.
        hasInit = false;

        mRecyclerView.setAdapter(adapter);
        bannerSize = adapter.getItemCount();
        // The dot adapter reports bannerSize as its count, so it is refreshed after the count is
        // updated.
        indicatorAdapter.notifyDataSetChanged();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //dx>0,向右滚动
                if (dx!=0){
                    setPlaying(false);
                }
            }
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // findSnapView returns null when no item is laid out, for example when there are
                // no items; the current page is then kept.
                View centerView = mPagerSnapHelper.findSnapView(mLayoutManager);
                // The adapter position of the view the snap helper picks as centred is taken as
                // the current page.
                int pos = centerView == null ? currentIndex : ((RecyclerView.LayoutParams) centerView.getLayoutParams()).getViewAdapterPosition();

                // The listener hears only real page changes, not every scroll-state change.
                if (currentIndex != pos){
                    currentIndex = pos;
                    if (onBannerItemChangeListener != null){
                        onBannerItemChangeListener.onItemChange(currentIndex);
                    }
                }

                //newState == 0 表示滚动停止
                if (newState == 0 ) {
                    setPlaying(true);
                }

                refreshIndicator();

            }
        });
        //设置开始播放
        hasInit = true;
        // Starts auto-play if the attribute or setAutoPlaying enabled it.
        setPlaying(true);

    }

    /**
     * 跳转至pos位置
     * @param position 跳转位置
     */
    public void setItemShow(int position){
        // The scroll listener updates currentIndex and the dots once this scroll moves and
        // settles.
        mRecyclerView.smoothScrollToPosition(position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pressing pauses and lifting or cancelling resumes; the event is then passed on unchanged
        // so the list still scrolls.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下时暂停自动播放
                setPlaying(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPlaying(true);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and detach pair a start with a stop, so the scheduler does not keep ticking for a
        // view that is off screen.
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setPlaying(false);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any state other than VISIBLE, such as the window being hidden behind another screen,
        // pauses playback.
        if (visibility == View.VISIBLE) {
            setPlaying(true);
        } else {
            setPlaying(false);
        }
    }

    public void setOnBannerItemChangeListener(OnBannerItemChangeListener onBannerItemChangeListener) {
        this.onBannerItemChangeListener = onBannerItemChangeListener;
    }

    protected int dp2px(int value) {
        // Uses the system display metrics, and the cast drops the fraction: 4 dp at density 2.625
        // gives 10.5, stored as 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }

    protected synchronized void refreshIndicator() {
        // Nothing is redrawn when the dots are hidden or there are 0 or 1 pages; the guard also
        // keeps the modulo below from dividing by zero.
        if (!showIndicator || bannerSize <= 1) return;
        // With 3 pages, index 4 would map to dot 1.
        indicatorAdapter.setPosition(currentIndex % bannerSize);
        indicatorAdapter.notifyDataSetChanged();
    }

    /**
     * Shows one ImageView dot per page; the dot whose position equals currentPosition shows the
     * selected drawable.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {

        int currentPosition = 0;

        public void setPosition(int position) {
            currentPosition = position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
            imageView.setLayoutParams(params);

            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the plain
            // ImageView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) (holder.itemView)).setImageDrawable(currentPosition == position ? mSelectedDrawable : mUnselectedDrawable);
        }

        @Override
        public int getItemCount() {
            return bannerSize;
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Receives the new adapter position after the snapped page changes.
     */
    public interface OnBannerItemChangeListener{
        void onItemChange (int position);
    }

    /**
     * Smooth scrolls run at a fixed 75 ms per inch. Example: at 440 dpi that is about 0.17 ms per
     * pixel, so a 1080-pixel page takes about 184 ms.
     */
    public static class SpeedyLinearLayoutManager extends LinearLayoutManager {

        private static final float MILLISECONDS_PER_INCH = 75f ;

        public SpeedyLinearLayoutManager(Context context) {
            super(context);
        }

        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {
                        @Nullable
                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            // Direction comes from LinearLayoutManager, so targets before or after
                            // the current item scroll the correct way.
                            return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                        }

                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                        }

                    };

            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }
}
