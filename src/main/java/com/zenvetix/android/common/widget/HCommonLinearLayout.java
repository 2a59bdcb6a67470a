/*
 * Builds a reusable row from the common_llh_view layout: a category area with an icon, a
 * description label, a status icon, and a content area holding an image and a text. The
 * three-argument constructor first inflates the layout and finds the child views, then reads the
 * HCommonLinearLayout XML attributes into fields, then calls initData, which replays those fields
 * through the public setters so XML values and later code calls go through the same path. Most
 * setters update the child view and store the value in its backing field, so the fields reflect
 * what was last applied.
 */
package com.zenvetix.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetix.android.common.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;

public class HCommonLinearLayout extends QMUIAlphaLinearLayout {

    private TextView tv_des;
    private int desTextColor;
    private Drawable categoryImage;
    private ImageView iv_category;
    private String desText;
    private float desTextSize;
    private LinearLayout ll_category;
    private boolean isShowCategoryImage; //是否显示分类左图
    private Drawable statusImage; //高级展示图片
    private ImageView iv_status;
    /**
     * Width and height for the status icon, in pixels; setStatusImageWH truncates them to int when
     * writing layout params.
     */
    private float statusImage_width,statusImage_height;
    private ImageView iv_content;
    private TextView tv_content;
    private Drawable contentImage;//middle
    private float contentImage_width,contentImage_height;
    private String contentText;
    private String contentTextHint;
    private float contentTextSize;
    /**
     * Typeface style constant passed to Typeface.defaultFromStyle, read from the contentTextStyle
     * attribute.
     */
    private int contentTextStyle;
    private int contentTextColor,contentTextHintColor;

    public HCommonLinearLayout(Context context) {
        this(context, null);
    }
    public HCommonLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HCommonLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before the attributes are applied, because initData calls setters that
        // dereference the child views found there.
        init();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HCommonLinearLayout);
        desTextColor = typedArray.getColor(R.styleable.HCommonLinearLayout_desTextColor, Color.parseColor("#3C3C3C"));
        categoryImage = typedArray.getDrawable(R.styleable.HCommonLinearLayout_categoryImage);
        desText = typedArray.getString(R.styleable.HCommonLinearLayout_desText);
        // Sizes are read as pixel values, so the fallback 16 is 16 raw pixels, not dp;
        // setDesTextSize then applies it with COMPLEX_UNIT_PX.
        desTextSize = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_desTextSize,16);
        isShowCategoryImage = typedArray.getBoolean(R.styleable.HCommonLinearLayout_isShowCategoryImage,true);
        statusImage = typedArray.getDrawable(R.styleable.HCommonLinearLayout_statusImage);
        statusImage_width = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_statusImage_width,16);
        statusImage_height = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_statusImage_height,16);
        contentImage = typedArray.getDrawable(R.styleable.HCommonLinearLayout_contentImage);
        contentImage_width = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_contentImage_width,16);
        contentImage_height = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_contentImage_height,16);
        contentText = typedArray.getString(R.styleable.HCommonLinearLayout_contentText);
        contentTextHint = typedArray.getString(R.styleable.HCommonLinearLayout_contentTextHint);
        // The default 0 equals Typeface.NORMAL, so content text is plain unless the attribute says
        // otherwise.
        contentTextStyle = typedArray.getInt(R.styleable.HCommonLinearLayout_contentTextStyle,0);
        contentTextSize = typedArray.getDimensionPixelSize(R.styleable.HCommonLinearLayout_contentTextSize,16);
        contentTextColor = typedArray.getColor(R.styleable.HCommonLinearLayout_contentTextColor,Color.parseColor("#333333"));
        contentTextHintColor = typedArray.getColor(R.styleable.HCommonLinearLayout_contentTextHintColor,Color.parseColor("#B7B7B7"));
        // All attribute reads are finished here; initData works only from the fields, so the
        // TypedArray can be recycled before it runs.
        typedArray.recycle();
        initData();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search inside this row.
        View view = View.inflate(getContext(), R.layout.common_llh_view, this);
        iv_category = view.findViewById(R.id.common_llh_view_iv_category);
        ll_category = view.findViewById(R.id.common_llh_view_ll_category);
        iv_status = view.findViewById(R.id.common_llh_view_iv_status);
        tv_des = view.findViewById(R.id.common_llh_view_tv_des);
        iv_content = view.findViewById(R.id.common_llh_view_iv_content);
        tv_content = view.findViewById(R.id.common_llh_view_tv_content);
    }

    public TextView getTv_des() {
        return tv_des;
    }

    public void setSingleLine(boolean singleLine){
        if (tv_content != null)
            tv_content.setSingleLine(singleLine);
    }

    public TextView getContentView(){
        return tv_content;
    }

    /**
     * The cast drops fractions, e.g. 16.7f becomes 16 pixels; the existing layout params of
     * iv_status are edited in place and then reapplied.
     */
    public void setStatusImageWH(float statusImage_width,float statusImage_height) {
        ViewGroup.LayoutParams layoutParams = iv_status.getLayoutParams();
        layoutParams.width = (int) statusImage_width;
        layoutParams.height = (int) statusImage_height;
        iv_status.setLayoutParams(layoutParams);
        this.statusImage_width = statusImage_width;
        this.statusImage_height = statusImage_height;
    }

    public void setStatusClickListener(OnClickListener onClickListener){
        iv_status.setOnClickListener(onClickListener);
    }

    public void setStatusImage(Drawable statusImage) {
        // A null drawable hides the icon and leaves the stored statusImage as it was.
        if (statusImage != null){
            iv_status.setVisibility(VISIBLE);
            iv_status.setBackgroundDrawable(statusImage);
            this.statusImage = statusImage;
        }else {
            iv_status.setVisibility(GONE);
        }
    }

    public void setIsShowCategoryImage(boolean isShowCategoryImage) {
        if (isShowCategoryImage){
            ll_category.setVisibility(VISIBLE);
        }else {
            ll_category.setVisibility(GONE);
        }
        this.isShowCategoryImage = isShowCategoryImage;
    }

    public void setDesTextSize(float desTextSize) {
        tv_des.setTextSize(TypedValue.COMPLEX_UNIT_PX, desTextSize);
        this.desTextSize = desTextSize;
    }

    public void setDesText(String desText) {
        // A null or empty string changes nothing, so the label keeps whatever text the inflated
        // layout or an earlier call gave it.
        if (!TextUtils.isEmpty(desText)){
            tv_des.setText(desText);
            this.desText = desText;
        }
    }

    public String getDesText() {
        return desText;
    }

    public void setCategoryImage(Drawable categoryImage) {
        // A null drawable is ignored; the previous icon stays.
        if (categoryImage != null){
            iv_category.setBackgroundDrawable(categoryImage);
            this.categoryImage = categoryImage;
        }
    }

    public void setDesTextColor(int desTextColor) {
        tv_des.setTextColor(desTextColor);
        this.desTextColor = desTextColor;
    }

    public void setContentTextColor(int contentTextColor) {
        tv_content.setTextColor(contentTextColor);
        this.contentTextColor = contentTextColor;
    }

    public void setContentTextHintColor(int contentTextHintColor) {
        tv_content.setHintTextColor(contentTextHintColor);
        this.contentTextHintColor = contentTextHintColor;
    }

    public void setContentTextSize(float contentTextSize) {
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX,contentTextSize);
        this.contentTextSize = contentTextSize;
    }

    /**
     * Private, so the style can only come from the XML attribute through initData.
     */
    private void setContentTextStyle(int contentTextStyle) {
        this.contentTextStyle = contentTextStyle;
        tv_content.setTypeface(Typeface.defaultFromStyle(contentTextStyle));
    }

    public void setContentText(String contentText) {
        tv_content.setText(contentText);
        this.contentText = contentText;
        // Visibility follows the text: empty or null hides the content TextView, though a later
        // setContentTextHint with a non-empty hint shows it again.
        if (!TextUtils.isEmpty(contentText)){
            tv_content.setVisibility(VISIBLE);
        }else {
            tv_content.setVisibility(GONE);
        }
    }

    public void setContentTextHint(String contentTextHint) {
        // Only a non-empty hint has an effect; it also forces the content TextView visible, even
        // when the content text is empty.
        if (!TextUtils.isEmpty(contentTextHint)){
            tv_content.setVisibility(VISIBLE);
            tv_content.setHint(contentTextHint);
            this.contentTextHint = contentTextHint;
        }
    }

    public void setContentImageWH(float contentImage_width, float contentImage_height) {
        ViewGroup.LayoutParams layoutParams = iv_content.getLayoutParams();
        layoutParams.width = (int) contentImage_width;
        layoutParams.height = (int) contentImage_height;
        iv_content.setLayoutParams(layoutParams);
        this.contentImage_width = contentImage_width;
        this.contentImage_height = contentImage_height;
    }

    public void setContentImage(Drawable contentImage) {
        // A null drawable hides the content image and keeps the previous stored drawable.
        if (contentImage != null){
            iv_content.setVisibility(VISIBLE);
            iv_content.setBackgroundDrawable(contentImage);
            this.contentImage = contentImage;
        }else {
            iv_content.setVisibility(GONE);
        }
    }

    /**
     * Order matters: with no contentText but a hint of "Select", setContentText first hides the
     * TextView and setContentTextHint then shows it with the hint. Sizes are applied after each
     * image setter, so they take effect even when the image is hidden.
     */
    private void initData() {
        setDesTextColor(desTextColor);
        setCategoryImage(categoryImage);
        setDesText(desText);
        setDesTextSize(desTextSize);
        setIsShowCategoryImage(isShowCategoryImage);
        setStatusImage(statusImage);
        setStatusImageWH(statusImage_width,statusImage_height);
        setContentText(contentText);
        setContentTextHint(contentTextHint);
        setContentTextSize(contentTextSize);
        setContentTextStyle(contentTextStyle);
        setContentTextColor(contentTextColor);
        setContentTextHintColor(contentTextHintColor);
        setContentImage(contentImage);
        setContentImageWH(contentImage_width,contentImage_height);
    }

    public ImageView getContentImageView() {
        // Makes the content image visible as a side effect, even if setContentImage had hidden it.
        iv_content.setVisibility(VISIBLE);
        return iv_content;
    }
}
