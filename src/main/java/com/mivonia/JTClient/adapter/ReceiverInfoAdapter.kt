/*
 * Lists receivers as rows of name, phone and address, with a code icon that opens a QR or barcode
 * dialog. The list passed in is read by index alongside the adapter data, so the code for row i is
 * list[i]. The dialog is shown through the host's fragment manager, which means the adapter only
 * works inside OrderSuccessActivity.
 */
package com.mivonia.JTClient.adapter

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mivonia.JTClient.R
import com.mivonia.JTClient.dialog.QrOrBarCodeImageDialog
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.ui_new.sent.OrderSuccessActivity
import com.mivonia.JTClient.util.StringUtils

class ReceiverInfoAdapter(val list: Array<String>) :
    BaseQuickAdapter<RspOrder, BaseViewHolder>(R.layout.view_item_receiver_info) {
    override fun convert(holder: BaseViewHolder, item: RspOrder) {
        val tvReceiverName = holder.getView<TextView>(R.id.tvReceiverName)
        val tvReceiverPhone = holder.getView<TextView>(R.id.tvReceiverPhone)
        val tvReceiverAddress = holder.getView<TextView>(R.id.tvReceiverAddress)
        val ivOrderNum = holder.getView<AppCompatImageView>(R.id.ivOrderNum)
        val viewLineH = holder.getView<View>(R.id.viewLineH)
        // The receiver name is shortened with a limit of 15 by strLengthOmit.
        tvReceiverName.text = StringUtils.strLengthOmit(item.receiver, 15)
        tvReceiverPhone.text = item.receiverPhone
        tvReceiverAddress.text = item.receiverAddr
        // The divider is set in both directions so that recycled rows stay right. Only the last
        // row hides it.
        viewLineH.visibility = if (holder.layoutPosition == data.lastIndex) View.GONE else View.VISIBLE

        ivOrderNum.setOnClickListener {

            // adapterPosition is read at click time to index the array. A position past the
            // array's end throws, and so does any host context that is not OrderSuccessActivity.
            QrOrBarCodeImageDialog.newInstance(list[holder.adapterPosition])
                .show(
                    (context as OrderSuccessActivity).supportFragmentManager,
                    "QRCodeDialog"
                )
        }
    }

}
