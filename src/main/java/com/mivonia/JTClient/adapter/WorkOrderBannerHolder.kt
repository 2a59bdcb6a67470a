/*
 * Holds the three text views of one work-order row, found by id once when the holder is built, so
 * each bind reuses them.
 */
package com.mivonia.JTClient.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R

class WorkOrderBannerHolder(view: View): RecyclerView.ViewHolder(view) {
    var orderId:TextView = view.findViewById(R.id.tvOrderId)
    var orderStatus :TextView = view.findViewById(R.id.tvOrderStatus)
    var orderTime :TextView = view.findViewById(R.id.tvOrderTime)
}
