/*
 * Captures finger-drawn strokes as a signature and writes them to a PNG file. Each touch sequence
 * builds a smoothed curve in mPath, and onDraw shows it live on top of cacheBitmap. On ACTION_UP
 * the curve is drawn into cacheBitmap through cacheCanvas and mPath is reset. cacheBitmap is only
 * created in onSizeChanged, so drawing, clearing and saving need the view to have been laid out
 * with a non-zero size first. save can crop to the box of pixels that differ from the background
 * colour, padded by a margin.
 */
package com.zenvetix.android.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class JtSignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val mGesturePaint = Paint() //画笔
    private val mPath = Path() //保存历史path用于绘图
    /**
     * Last point used as a curve control point; touchDown sets it and touchMove measures each new
     * point against it.
     */
    private var mX = 0f
    private var mY = 0f
    private var cacheCanvas: Canvas? = null //缓存canvas用于保存bitmap
    private var cacheBitmap: Bitmap? = null //缓存bitmap用于返回文件
    private var mPenColor = Color.BLACK //画笔颜色
    /**
     * Fills each newly created cache bitmap and is the colour clearBlank treats as empty; 0 is
     * fully transparent.
     */
    private var mBackColor = 0 //背景颜色
    /**
     * Treated as dp in init, where QMUIDisplayHelper converts it; setPaintWidth applies its value
     * directly as a stroke width.
     */
    private var mPaintWidth = 5 //初始化画笔宽度
    /**
     * Set by any move and cleared by clear or a resize, so getTouched reports whether a stroke has
     * been drawn since then.
     */
    private var isTouched = false //是否接触屏幕
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new cache replaces the old one on every size change, so strokes drawn before a resize
        // are discarded.
        if (width > 0 && height > 0) {
            //这里cacheBitmap创建成和控件一样的大小
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            cacheCanvas = Canvas(cacheBitmap!!)
            cacheCanvas!!.drawColor(mBackColor) //初始色
            isTouched = false
        }
    }

    init {
        //设置抗锯齿
        mGesturePaint.isAntiAlias = true
        //设置空心
        mGesturePaint.style = Paint.Style.STROKE
        //设置画笔的宽度
        mGesturePaint.strokeWidth = QMUIDisplayHelper.dpToPx(mPaintWidth).toFloat()
        //设置画笔的颜色
        mGesturePaint.color = mPenColor
    }

    //绘制的回调
    private var touch: ((isTouch: Boolean) -> Unit)? = null

    fun setTouch(touch: (isTouch: Boolean) -> Unit) {
        this.touch = touch
    }

    /**
     * Returning true for every event keeps this view receiving the rest of the gesture after
     * ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchDown(event)
            MotionEvent.ACTION_MOVE -> {
                // Only a move counts as drawing; a tap with no movement leaves isTouched false and
                // does not call the listener.
                isTouched = true
                touch?.invoke(true)
                touchMove(event)
            }
            MotionEvent.ACTION_UP -> {
                // Stores the finished stroke in the cache bitmap and empties mPath, so onDraw does
                // not paint it a second time.
                cacheCanvas!!.drawPath(mPath, mGesturePaint)
                mPath.reset()
            }
        }
        // Every event triggers a redraw, so the stroke in progress appears at once.
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cacheBitmap != null) {
            // Committed strokes are drawn first, with the stroke in progress on top.
            canvas.drawBitmap(cacheBitmap!!, 0f, 0f, mGesturePaint)
            //实时的显示用户绘制的path
            canvas.drawPath(mPath, mGesturePaint)
        }
    }

    /**
     * 绘制初始位置
     */
    private fun touchDown(event: MotionEvent) {
        // Drops any unfinished curve before the new stroke starts at the touch point.
        mPath.reset()
        val x = event.x
        val y = event.y

        mX = x
        mY = y
        mPath.moveTo(x, y)
    }

    /**
     * 绘制移动位置
     */
    private fun touchMove(event: MotionEvent) {
        val x = event.x
        val y = event.y
        val previousX = mX
        val previousY = mY

        val dx = Math.abs(x - previousX)
        val dy = Math.abs(y - previousY)

        //两点之间的距离大于等于3时，生成贝塞尔绘制曲线
        if (dx >= 3 || dy >= 3) {
            //设置贝塞尔曲线的终点为起点和当前点的中点
            val cX = (x + previousX) / 2
            // Example: previous (10,10) and current (14,12) give dx 4, so the curve uses control
            // (10,10) and ends at (12,11).
            val cY = (y + previousY) / 2

            //二次贝塞尔，实现平滑曲线；previousX, previousY为操作点，cX, cY为终点
            mPath.quadTo(previousX, previousY, cX, cY)

            //第二次执行时，第一次结束调用的坐标值将作为第二次调用的初始坐标值
            mX = x
            // The raw point, not the midpoint, becomes the next control point, so consecutive
            // curves meet at midpoints and join smoothly.
            mY = y
        }
    }

    /**
     * 清空所有笔记
     */
    fun clear() {
        // Does nothing before the view has been given a size.
        if (cacheCanvas != null) {
            isTouched = false
            touch?.invoke(false)
            mGesturePaint.color = mPenColor
            // CLEAR mode erases every pixel to transparent whatever mBackColor holds.
            cacheCanvas!!.drawColor(mBackColor, PorterDuff.Mode.CLEAR)
            mGesturePaint.color = mPenColor
            invalidate()
        }
    }

    /**
     * 保存笔迹图片
     *
     * @param path 文件路径
     */
    fun save(path: String): Boolean {
        // Saves the full-size bitmap without cropping.
        return save(path, false, 0)
    }

    /**
     * 保存笔迹图片
     *
     * @param path 文件路径
     * @param clearBlank 是否去除空白
     * @param blank 空白间隙Int
     */
    fun save(path: String, clearBlank: Boolean, blank: Int): Boolean {
        // Throws if called before onSizeChanged has created the cache.
        var bitmap = cacheBitmap!!
        if (clearBlank) {
            // Cropping returns a new bitmap and leaves cacheBitmap unchanged.
            bitmap = clearBlank(bitmap, blank)
        }
        // Any failure while encoding or writing is printed and reported as false instead of being
        // thrown.
        try {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val byteArray = baos.toByteArray()

            val file = File(path)
            // An existing file is deleted and then written again with the encoded bytes.
            if (file.exists()) {
                file.delete()
            }
            val outputStream: OutputStream = FileOutputStream(file)
            outputStream.write(byteArray)
            outputStream.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 去除bitmap边缘空白
     */
    private fun clearBlank(bp: Bitmap, blankInt: Int): Bitmap {
        // Scans inward from each edge for the first row or column that holds a pixel different
        // from mBackColor, pads that box by blankInt and crops to it.
        val HEIGHT = bp.height
        val WIDTH = bp.width
        var top = 0
        var bottom = 0
        var left = 0
        var right = 0
        // One row is read at a time for the top and bottom scans.
        var pixs = IntArray(WIDTH)
        var isStop: Boolean
        //扫描上边距不是背景色的点
        run {
            var y = 0
            isStop = false
            while (y < HEIGHT) {
                // Reads row y into pixs; the first non-background pixel marks the edge.
                bp.getPixels(pixs, 0, WIDTH, 0, y, WIDTH, 1)
                for (pix in pixs) {
                    if (pix != mBackColor) {
                        top = y
                        isStop = true
                        break
                    }
                }
                if (isStop) {
                    break
                }
                y++
            }
        }

        run {
            var y = HEIGHT - 1
            isStop = false
            while (y >= 0) {
                bp.getPixels(pixs, 0, WIDTH, 0, y, WIDTH, 1)
                for (pix in pixs) {
                    if (pix != mBackColor) {
                        bottom = y
                        isStop = true
                        break
                    }
                }
                if (isStop) {
                    break
                }
                y--
            }
        }
        // Columns are HEIGHT pixels long, so the buffer is replaced before the left and right
        // scans.
        pixs = IntArray(HEIGHT)
        run {
            var x = 0
            isStop = false
            while (x < WIDTH) {
                // A stride of 1 with width 1 reads column x from top to bottom into pixs.
                bp.getPixels(pixs, 0, 1, x, 0, 1, HEIGHT)
                for (pix in pixs) {
                    if (pix != mBackColor) {
                        left = x
                        isStop = true
                        break
                    }
                }
                if (isStop) {
                    break
                }
                x++
            }
        }
        run {
            var x = WIDTH - 1
            isStop = false
            while (x > 0) {
                bp.getPixels(pixs, 0, 1, x, 0, 1, HEIGHT)
                for (pix in pixs) {
                    if (pix != mBackColor) {
                        right = x
                        isStop = true
                        break
                    }
                }
                if (isStop) {
                    break
                }
                x--
            }
        }
        //负的间隙按0处理
        val blank = if (blankInt < 0) 0 else blankInt
        // Example: left 20 with blank 5 becomes 15, while left 3 becomes 0 instead of going
        // negative.
        if (left - blank <= 0) {
            left = 0
        } else {
            left -= blank
        }
        if (top - blank <= 0) {
            top = 0
        } else {
            top -= blank
        }
        // Right and bottom are clamped to the last column and row, so the crop stays inside the
        // bitmap.
        if (right + blank > WIDTH - 1) {
            right = WIDTH - 1
        } else {
            right += blank
        }
        if (bottom + blank > HEIGHT - 1) {
            bottom = HEIGHT - 1
        } else {
            bottom += blank
        }
        // If every pixel matches the background, all four edges stay 0, so the crop is a
        // blank-by-blank corner and at least 1 by 1.
        return Bitmap.createBitmap(bp, left, top, (right - left).coerceAtLeast(1), (bottom - top).coerceAtLeast(1))
    }

    /**
     * 设置画笔的宽度
     */
    fun setPaintWidth(mPaintWidth: Int) {
        // Zero or negative widths fall back to 10.
        this.mPaintWidth = if (mPaintWidth > 0) mPaintWidth else 10
        //设置画笔的宽度
        mGesturePaint.strokeWidth = this.mPaintWidth.toFloat()
    }

    /**
     * 设置背景颜色
     */
    fun setBackColor(backColor: Int) {
        // Only later cache creation and blank cropping use this; the current cache is not
        // repainted.
        this.mBackColor = backColor
    }

    /**
     * 设置画笔的颜色
     */
    fun setPenColor(mPenColor: Int) {
        // Affects strokes drawn from now on; strokes already stored keep their colour.
        this.mPenColor = mPenColor
        //设置画笔的颜色
        mGesturePaint.color = this.mPenColor
    }

    fun getTouched(): Boolean {
        return isTouched
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Asks every ancestor not to intercept, so scrolling containers cannot take over a stroke.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
