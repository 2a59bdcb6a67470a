/*
 * Resets one recipient row after the user confirms in PopDeleteReceiverTip; this is the path taken
 * when the last remaining row cannot be removed. It holds that row's views as captured when delete
 * was clicked. It restores the placeholder texts, hides the parcel and fee sections and the delete
 * icon, and shows the empty service-type placeholder. Only then does it ask the adapter's Callback
 * to clear the stored recipient data.
 */
package com.mivonia.JTClient.ui.home.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivonia.JTClient.R
import com.mivonia.JTClient.dialog.PopDeleteReceiverTip
import com.mivonia.JTClient.widget.CustomFontWeightTextView
import com.mivonia.JTClient.widget.SourceSansProBoldTextView
import com.mivonia.JTClient.widget.SourceSansProRegularTextView

class ReceiverDeleteConfirm(
    private val tvReceiver: SourceSansProBoldTextView,
    private val addReceiverAdapter: AddReceiverAdapter,
    private val tvReceiverPhone: SourceSansProBoldTextView,
    private val tvReceiverInfo: SourceSansProRegularTextView,
    private val tvGoodsInfo: CustomFontWeightTextView,
    private val tvGoodsInfoTag: CustomFontWeightTextView,
    private val llGoodsInfoParent: LinearLayoutCompat,
    private val llOtherInfoParent: LinearLayoutCompat,
    private val clOtherInfoEmptyParent: ConstraintLayout,
    private val clOtherInfoDataParent: LinearLayoutCompat,
    private val tvReceiverDelete: AppCompatImageView
) : PopDeleteReceiverTip.Callback {
    /**
     * The views are changed directly, without a rebind, so the row shows the cleared state before
     * the Callback updates the data.
     */
    override fun confirm() {
        tvReceiver.text = addReceiverAdapter.context.getString(R.string.jt_order_receiver)
        tvReceiverPhone.text = null
        tvReceiverInfo.text = addReceiverAdapter.context.getString(R.string.jt_order_receiver_info)

        tvGoodsInfo.text = addReceiverAdapter.context.getString(R.string.jt_order_parcel_details_parcel_weight)
        tvGoodsInfoTag.text = addReceiverAdapter.context.getString(R.string.jt_order_required_fields)
        llGoodsInfoParent.visibility = View.GONE
        llOtherInfoParent.visibility = View.GONE
        clOtherInfoEmptyParent.visibility = View.VISIBLE
        clOtherInfoDataParent.visibility = View.GONE

        tvReceiverDelete.visibility = View.GONE

        addReceiverAdapter.callback.clearCurrentReceiverData()
    }
}
