/*
 * A title bar that inflates its own child layout into itself and fills it from XML attributes. The
 * constructor reads the back image and its size, the title text, style, color and size, the
 * background color and the bottom-line flag. It then passes each through the matching setter,
 * which stores the value in a field and updates the child view found by id. The left icon, right
 * icon, second right icon and right text keep the layout's own state until their setters show them
 * and attach listeners.
 */
package com.zenvetix.android.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvetix.android.common.R;
import com.qmuiteam.qmui.util.QMUIViewHelper;

public class TitleLayout extends RelativeLayout{

	/**
	 * Result of inflating with this layout as root, so it is this layout itself and every lookup
	 * by id searches its inflated children.
	 */
	private final View view;
    // 是否显示底部线
    private boolean show_bottom_line;
    // 标题
    private String title;
    // 标题式样
    private int titleStyle;
    // 标题颜色
    private int titleTextColor;
    // 背景颜色
    private int backgroundColor;
    // 标题字体大小
    private float titleTextSize;
    // 返回键
    private Drawable backImage;
    /**
     * Pixel size last applied through setBackImageWH; the single-value setters below only store a
     * new number without resizing the view.
     */
    private int backImageW;
    private int backImageH;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every attribute is read before recycle() below, since the array can't be used once
        // recycled.
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.TitleLayout);
        // 返回键图片
        Drawable image = a.getDrawable(R.styleable.TitleLayout_back_image);
        // 是否显示底部的线
        boolean show_bottom_line = a.getBoolean(R.styleable.TitleLayout_show_bottom_line, true);
        // 大小
        int backImageW = a.getDimensionPixelSize(R.styleable.TitleLayout_back_image_width, 16);
        // The fallback 16 is used as a raw pixel count, because getDimensionPixelSize returns the
        // default unconverted.
        int backImageH = a.getDimensionPixelSize(R.styleable.TitleLayout_back_image_height, 16);
        // 标题
        String titleText = a.getString(R.styleable.TitleLayout_title_text);
        // 标题式样
        int titleTextStyle = a.getInt(R.styleable.TitleLayout_title_text_style, 0);
        // 标题颜色
        int titleTextColor = a.getColor(R.styleable.TitleLayout_title_text_color, Color.parseColor("#333333"));
        // 背景颜色
        int backgroundColor = a.getInt(R.styleable.TitleLayout_backgroundColor, Color.parseColor("#ffffff"));
        // 标题大小
        float titleTextSize = a.getDimensionPixelSize(R.styleable.TitleLayout_title_text_size, 16);

        a.recycle();

        // Must run before the setters, because each finds its child through this view; with this
        // layout as root the children attach directly to it.
        view = View.inflate(getContext(), R.layout.title_layout, this);

        setTitle(titleText);
        setTitleStyle(titleTextStyle);
        setTitleTextColor(titleTextColor);
        setTitleTextSize(titleTextSize);
        setBottomLine(show_bottom_line);

        setBackImage(image);
        setBackImageWH(backImageW, backImageH);

        setBackgroundColor(backgroundColor);

        // Without a back image the back row keeps its layout visibility and gets no listener; with
        // one, passing null installs the default back handler.
        if(image != null){
            setBackListener(null);
        }
    }

    private void setBottomLine(boolean show_bottom_line) {
        this.show_bottom_line = show_bottom_line;
        // GONE rather than INVISIBLE, so a hidden line takes no height.
        view.findViewById(R.id.viewLine).setVisibility(show_bottom_line ? VISIBLE : GONE);
    }

    public TextView getTitleView() {
        return view.findViewById(R.id.title_tv_title);
    }

    public void setTitle(String title) {
        this.title = title;
        getTitleView().setText(title);
    }

    public void setTitleStyle(int titleStyle) {
        this.titleStyle = titleStyle;
        // The int is a Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic, so the XML
        // default of 0 gives normal text.
        getTitleView().setTypeface(Typeface.defaultFromStyle(titleStyle));
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        getTitleView().setTextColor(titleTextColor);
    }

    @Override
	public void setBackgroundColor(int backgroundColor) {
    	this.backgroundColor = backgroundColor;
    	RelativeLayout rlTitleBg = view.findViewById(R.id.rlTitleBg); 
    	rlTitleBg.setBackgroundColor(backgroundColor);
	}

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        // Always pixels, matching the constructor's value from getDimensionPixelSize; a call with
        // 48 draws 48 pixels on any screen density.
        getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    }

    public ImageView getBackImageView(){
        return view.findViewById(R.id.title_iv_back);
    }

    public ImageView getRightImageView(){
        return view.findViewById(R.id.title_iv_right);
    }

    public void setBackImage(Drawable image) {
        this.backImage = image;
        // Set as the background rather than the image content, so the drawable stretches to the
        // bounds set by setBackImageWH.
        getBackImageView().setBackgroundDrawable(image);
    }

    public void setBackImageWH(int backImageW, int backImageH) {
        this.backImageW = backImageW;
        this.backImageH = backImageH;

        ImageView imageView = getBackImageView();
        // Relies on the inflated layout having already given the image its params; reassigning
        // them asks for a new layout pass at the new size.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = backImageW;
        params.height = backImageH;
        imageView.setLayoutParams(params);
    }

    /**
     * Always makes the back row visible; a null listener installs one that calls onBackPressed
     * only when this view's context is an Activity, otherwise clicks do nothing.
     */
    public void setBackListener(OnClickListener listener) {
        RelativeLayout rl_back = view.findViewById(R.id.title_rl_back);
        rl_back.setVisibility(View.VISIBLE);
        if(listener != null) {
            rl_back.setOnClickListener(listener);
        } else {
            rl_back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = getContext();
                    if(context instanceof Activity){
                        ((Activity) context).onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * A null listener leaves any listener set earlier in place, so calling again with only new
     * text keeps the old click action.
     */
    public void setRightTv(String text, OnClickListener onClickListener) {
        TextView tv = getRightTextView();
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);

        if(onClickListener != null){
            tv.setOnClickListener(onClickListener);
        }
    }

    public void setRightTv(String text, int color, OnClickListener onClickListener) {
        TextView tv = getRightTextView();
        tv.setVisibility(View.VISIBLE);
        // The color argument is a color resource id resolved here, not a packed color value.
        tv.setTextColor(ContextCompat.getColor(getContext(),color));
        tv.setText(text);

        if(onClickListener != null){
            tv.setOnClickListener(onClickListener);
        }
    }
    public TextView getRightTextView(){
       return view.findViewById(R.id.title_tv_right);
    }

    public void setLeftIv(int resId, OnClickListener listener) {
        ImageView imageView = view.findViewById(R.id.title_iv_left);
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(resId);
        if(listener != null) {
            imageView.setOnClickListener(listener);
        }
    }
    public void setRightIv(int resId, OnClickListener listener) {
        ImageView imageView = view.findViewById(R.id.title_iv_right);
        imageView.setVisibility(View.VISIBLE);
        // Widens the tappable area of this icon by 20 through the QMUI helper; the left and second
        // right icons get no such expansion.
        QMUIViewHelper.expendTouchArea(imageView, 20);
        imageView.setBackgroundResource(resId);
        if(listener != null) {
            imageView.setOnClickListener(listener);
        }
    }
    public void setRightIv2(int resId, OnClickListener listener) {
        ImageView imageView = view.findViewById(R.id.title_iv_right_2);
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(resId);
        if(listener != null) {
            imageView.setOnClickListener(listener);
        }
    }

    /**
     * These getters return the values last passed to the setters, not values read back from the
     * child views.
     */
    public String getTitle() {
        return title;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    public Drawable getBackImage() {
        return backImage;
    }

    public int getBackImageW() {
        return backImageW;
    }

    public void setBackImageW(int backImageW) {
        this.backImageW = backImageW;
    }

    public int getBackImageH() {
        return backImageH;
    }

    public void setBackImageH(int backImageH) {
        this.backImageH = backImageH;
    }

}
