/*
 * ListView whose measured height is capped: onMeasure turns the parent's height spec into an
 * AT_MOST limit of listViewHeight. setListViewHeight sets that cap to the screen height in pixels
 * read from the window manager's default display.
 */
package com.mivonia.JTClient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ListView;

public class MaxListView extends ListView {

    private int listViewHeight;

    public int getListViewHeight() {
        return listViewHeight;
    }

    public void setListViewHeight(Context context) {
        this.listViewHeight = getScreenHeight(context);
    }

    public MaxListView(Context context) {
        super(context);
    }

    public MaxListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A cap of -1 or below keeps the parent's spec unchanged; any other value, including the
        // initial 0, becomes the limit. Example: on a screen 2400 px high the list may measure at
        // most 2400 px tall.
        int xHeightSpec = this.listViewHeight <= -1 ? heightSpec : MeasureSpec.makeMeasureSpec(this.listViewHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, xHeightSpec);
    }
}
