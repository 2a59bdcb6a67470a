/*
 * Binds work orders into banner pages, showing the order number, the status text with a background
 * chosen by status, and the creation time. The Context is captured when a holder is created and
 * used later during binding. Tapping the order number copies it to the clipboard and shows a short
 * toast.
 */
package com.mivonia.JTClient.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources

import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.WorkOrder
import com.mivonia.JTClient.util.ToastUtils
import com.youth.banner.adapter.BannerAdapter

class WorkOrderBannerAdapter(beanList: ArrayList<WorkOrder>) : BannerAdapter<WorkOrder, WorkOrderBannerHolder>(beanList) {

    /**
     * Set in onCreateHolder. Binding that happens before any holder exists skips the background
     * and the click listener.
     */
    private var mContext: Context? = null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): WorkOrderBannerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.work_order_banner_item, parent, false)
        mContext = parent.context
        return WorkOrderBannerHolder(view)
    }

    override fun onBindView(holder: WorkOrderBannerHolder, data: WorkOrder?, position: Int, size: Int) {

        // A null page shows an empty number, "--" for the status and an empty time.
        holder.orderId.text = data?.workOrderNo ?: ""
        holder.orderStatus.text = data?.statusStr ?: "--"
        holder.orderTime.text = data?.createTime ?: ""

        mContext?.let { ctx ->
            holder.orderStatus.background = if (data?.status == 0) {
                AppCompatResources.getDrawable(ctx, R.drawable.worko_rder_round_status_0)
            } else {
                AppCompatResources.getDrawable(ctx, R.drawable.worko_rder_round_status_1)
            }

            holder.orderId.setOnClickListener {
                // The clip is labelled "text" and holds the number as it was at bind time, or an
                // empty string when there is no page.
                val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(
                    ClipData.newPlainText(
                        "text",
                        data?.workOrderNo ?: ""
                    )
                )
                ToastUtils.SingletonToastShortCenter(
                    ctx,
                    ctx.getString(R.string.R_code_copied_to_clipboard)
                )
            }
        }
    }
}
