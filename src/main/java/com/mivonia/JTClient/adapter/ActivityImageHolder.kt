/*
 * Looks up the banner_img ImageView of one banner page once, at construction, so binding can reuse
 * it; the field stays null if the layout lacks that id.
 */
package com.mivonia.JTClient.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.mivonia.JTClient.R

class ActivityImageHolder : RecyclerView.ViewHolder {

    var imageView: ImageView?=null

    constructor(view: View) : super(view) {
        imageView = view.findViewById(R.id.banner_img)
    }
}
