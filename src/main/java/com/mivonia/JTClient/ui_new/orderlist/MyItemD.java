/*
 * Draws a 40dp section band across the top of the list after the rows are drawn. It reads the
 * month of the first visible row from the CalendarList adapter, then finds the first visible row
 * with view type 2. When that row carries a different month and its top has entered the band, the
 * band is shifted up by the overlap, so the incoming row pushes it off.
 */
package com.mivonia.JTClient.ui_new.orderlist;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyItemD extends RecyclerView.ItemDecoration {

    Paint paint = new Paint();
    Paint colorPaint = new Paint();
    Paint linePaint = new Paint();

    public MyItemD() {
        paint.setColor(Color.parseColor("#ffffff"));//背景色
        paint.setStyle(Paint.Style.FILL);
        colorPaint.setColor(Color.parseColor("#ffffff"));//设置字体颜色
        colorPaint.setAntiAlias(true);//设置抗锯齿
        linePaint.setAntiAlias(true);//设置抗锯齿
        linePaint.setColor(Color.parseColor("#ffffff"));//设置分割线颜色
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();//Y轴可见的项数
        if (childCount <= 0) {
            return;
        }

        float density = parent.getContext().getResources().getDisplayMetrics().density;
        // The 40dp band height is converted to pixels and rounded; at density 2.75 this gives
        // (int) 110.5 = 110.
        int sectionHeight = (int) (40 * density + 0.5f);


        /**
         * 获得适配器
         */
        CalendarList.CalendarAdapter adapter = (CalendarList.CalendarAdapter) parent.getAdapter();
        // The cast requires the list's adapter to be a CalendarList.CalendarAdapter, and the data
        // lookup needs this first child to have a bound adapter position.
        View child = parent.getChildAt(0);
        int bottom;
        int top;
        /**
         * 获取标题内容信息
         */
        //当前子view所在position(从不可见的项数开始)
        String oneMonth = adapter.data.get(parent.getChildAdapterPosition(child)).getMonthStr();
        String currentMonth = "";//新的分组名称
        int titleTop = 0;
        // Only the first visible type-2 row counts, so its month and top edge decide the shift.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            boolean headView = 2 == parent.getChildViewHolder(view).getItemViewType();
            if (headView) {
                int viewPos = parent.getChildAdapterPosition(view);
                currentMonth = adapter.data.get(viewPos).getMonthStr();
                titleTop = view.getTop();
                break;
            }
        }
        int move = 0;
        // Example: with sectionHeight 110 and a header row whose top is 40, move is 70, so the
        // band spans -70 to 40 instead of 0 to 110.
        if (!currentMonth.equals(oneMonth) && titleTop < sectionHeight) {
            move = sectionHeight - titleTop;
        }


        /**
         * 绘制第一个固定不动可视为[实际滑动]的标题
         */
        bottom = sectionHeight - move;
        top = 0 - move;
        canvas.drawRect(12, top, 12, bottom, paint);


        colorPaint.setTextAlign(Paint.Align.LEFT);
        colorPaint.setTextSize(15 * density + 0.5f);
        // The text is left-aligned, so offX is its left edge at half the list width. offY follows
        // bottom, so the label moves up with the band.
        int offX = parent.getRight() / 2;
        //修正高度为盒子高度的一半
        int offY = bottom / 2;
        canvas.drawText("", offX, offY, colorPaint);
    }
}
