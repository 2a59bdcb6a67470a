/*
 * Draws a selection marker for one calendar cell, as a centred circle alone or with a rectangle
 * filling its left or right half. showRectBg stores the colour resource, visibility, mode and
 * callback, then invalidates the view so that onDraw paints from those fields. Nothing is drawn
 * while color is still -1. When isShow is false every paint is transparent. In the left-rectangle
 * mode, every draw calls the callback with 2.
 */
package com.mivonia.JTClient.ui_new.orderlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout

import com.mivonia.JTClient.R

class DrawView : LinearLayout {
    private var ctx: Context
    private var canvas: Canvas? = null

    /**
     * -1 means no colour has been set yet, and onDraw skips all drawing until showRectBg supplies
     * one.
     */
    private var color = -1

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context,
        attrs,
        defStyle) {
        ctx = context
    }

    interface Callback {
        fun selectType(type: Int) //选择的类型
    }

    private var callback: Callback? = null

    //0：只画圆，1：画右侧矩形背景和圆，其他：画左侧矩形背景和圆
    private var leftOrRight: Int? = 0
    private var isShow: Boolean? = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        this.canvas = canvas
        // It is really the x offset that centres the circle. With width 100 and height 60 it is
        // 20, so the circle is centred at x 50 with radius 30. Integer division drops any odd
        // pixel.
        val radius = (width - height) / 2

        //画背景
        if (color != -1) {
            if (leftOrRight == 0) {
                //只画圆
                val circlePaint = Paint()
                // The circle always uses the fixed red resource, and color only picks the
                // rectangle's fill.
                if (isShow == true) {
                    circlePaint.color = ctx.resources.getColor(R.color.color_E60000)
                } else {
                    circlePaint.color = ctx.resources.getColor(android.R.color.transparent)
                }
                circlePaint.strokeWidth = 5f
                circlePaint.isAntiAlias = true
                canvas.drawCircle(radius + (height / 2).toFloat(),
                    (height / 2).toFloat(),
                    (height / 2).toFloat(),
                    circlePaint)
            } else if (leftOrRight == 1) {
                //画右侧矩形背景和圆
                val rectPaint = Paint()
                if (isShow == true) {
                    rectPaint.color = ctx.resources.getColor(color)
                } else {
                    rectPaint.color = ctx.resources.getColor(android.R.color.transparent)
                }
                rectPaint.strokeWidth = 5f
                rectPaint.isAntiAlias = true
                // The rectangle runs from height/2 to the right edge. With width 100 and height 60
                // that is x 30 to 100, under the circle and out to the right.
                canvas.drawRect((height / 2).toFloat(),
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    rectPaint)
                val circlePaint = Paint()
                if (isShow == true) {
                    circlePaint.color = ctx.resources.getColor(R.color.color_E60000)
                } else {
                    circlePaint.color = ctx.resources.getColor(android.R.color.transparent)
                }
                circlePaint.strokeWidth = 5f
                circlePaint.isAntiAlias = true
                canvas.drawCircle(radius + (height / 2).toFloat(),
                    (height / 2).toFloat(),
                    (height / 2).toFloat(),
                    circlePaint)
            } else {
                //画左侧矩形背景和圆
                val rectPaint = Paint()
                if (isShow == true) {
                    rectPaint.color = ctx.resources.getColor(color)
                } else {
                    rectPaint.color = ctx.resources.getColor(android.R.color.transparent)
                }
                rectPaint.strokeWidth = 5f
                rectPaint.isAntiAlias = true
                // The rectangle runs from the left edge to height/2. With height 60 that is x 0 to
                // 30.
                canvas.drawRect(0f,
                    0f,
                    (height / 2).toFloat(),
                    height.toFloat(),
                    rectPaint)
                val circlePaint = Paint()
                if (isShow == true) {
                    circlePaint.color = ctx.resources.getColor(R.color.color_E60000)
                } else {
                    circlePaint.color = ctx.resources.getColor(android.R.color.transparent)
                }
                circlePaint.strokeWidth = 5f
                circlePaint.isAntiAlias = true
                canvas.drawCircle(radius + (height / 2).toFloat(),
                    (height / 2).toFloat(),
                    (height / 2).toFloat(),
                    circlePaint)
                // This fires on every redraw in this mode, so selectType(2) can reach the callback
                // many times for one showRectBg call.
                callback?.selectType(2)
            }
        }
    }

    /**
     * 设置背景颜色、是否显示及绘制方式，并重绘
     * @param color 矩形背景的颜色资源
     */
    fun showRectBg(color: Int, isShow: Boolean, leftOrRight: Int, callback: Callback) {
        this.callback = callback
        this.leftOrRight = leftOrRight
        this.color = color
        this.isShow = isShow
        invalidate()
    }
}
