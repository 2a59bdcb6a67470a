/*
 * Holds one row whose root view must itself be an ImageFilterView, because the field initializer
 * casts it without a check.
 */
package com.mivonia.JTClient.adapter

import android.view.View

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    var imageView: ImageFilterView? = view as ImageFilterView
}
