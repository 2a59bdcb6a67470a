/*
 * Small extension helpers used across the app for logging, toasts, input checks, image loading,
 * password visibility, view snapshots, list setup and ViewModel lookup. Each function stands alone
 * and shares no state, mostly passing straight through to a platform or library call.
 */
package com.zenvetix.android.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenvetix.android.common.base.BaseViewModel
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle2.components.support.RxFragment

import java.util.regex.Pattern

fun Any?.logDebug() {
    Logger.d(this)
}

fun String.logJson() {
    Logger.json(this)
}

fun String.toastSuccess() {
    MyToastUtils.showSuccessToast(this)
}

fun String.toastFail() {
    MyToastUtils.showErrorToast(this)
}

fun CharSequence?.isNumber(): Boolean {
    val text = this ?: return false
    // With matches() the whole text must be digits, so "123" is true, "12a" is false, and an empty
    // string is true; only null gives false.
    val pattern = Pattern.compile("[0-9]*")
    return pattern.matcher(text).matches()
}

fun ImageView.loadUrl(url: String?) {
    Glide.with(context).load(url).into(this)
}

fun EditText.hidePassword() {
    this.transformationMethod = PasswordTransformationMethod.getInstance()
    // Puts the caret after the last character so it stays at the end when the visibility changes.
    this.setSelection(this.text.toString().length)
}


fun EditText.showPassword() {
    this.transformationMethod = HideReturnsTransformationMethod.getInstance()
    this.setSelection(this.text.toString().length)
}

/**
 * View转换成Bitmap
 */
fun View.toBitmap(windowManager: WindowManager): Bitmap {
    // Lays the view out at full screen width and lets it grow up to 10000 px tall, then sizes the
    // bitmap to the measured result; a view whose measured height is 0 makes createBitmap throw.
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    val width = dm.widthPixels
    layout(0, 0, width, dm.heightPixels)
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST)
    )
    layout(0, 0, measuredWidth, measuredHeight)
    val w = this.width
    val h = this.height
    val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val c = Canvas(bmp)
    // Fills the canvas white first, so transparent parts of the view come out white rather than
    // clear.
    c.drawColor(Color.WHITE)
    layout(0, 0, w, h)
    draw(c)
    return bmp
}


/**
 * 简化recyclerView初始化
 */
fun RecyclerView.initLinearLayoutManager(
    rvAdapter: RecyclerView.Adapter<*>,
    orientation: Int = LinearLayoutManager.VERTICAL,
    reverseLayout: Boolean = false
) {
    this.layoutManager = LinearLayoutManager(context, orientation, reverseLayout)
    this.adapter = rvAdapter
}

fun RecyclerView.initGridLayoutManager(spanCount: Int, rvAdapter: RecyclerView.Adapter<*>) {
    this.layoutManager = GridLayoutManager(context, spanCount);
    this.adapter = rvAdapter
}


/**
 * NewInstanceFactory needs a no-argument constructor on the ViewModel class; within one activity
 * the same class always gives the same instance.
 */
fun <VM : BaseViewModel> AppCompatActivity.getVM(vmClass: Class<VM>): VM {
    return this.run {
        ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(vmClass)
    }
}

/**
 * Same as owner.getVM(vmClass), for callers that pass the activity explicitly.
 */
@JvmName("getVMOf")
fun <VM : BaseViewModel> getVM(owner: AppCompatActivity, vmClass: Class<VM>): VM = owner.getVM(vmClass)

/**
 * Scoped to the fragment, so it gives a different instance than the activity version for the same
 * class.
 */
fun <VM : BaseViewModel> RxFragment.getVM(vmClass: Class<VM>): VM {
    return this.run {
        ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(vmClass)
    }
}
