/*
 * Binds one recipient row of a batch shipment form: recipient name, phone and address, a parcel
 * summary, and a fee block for service type, insurance, other fees and coupon. convert fills the
 * views from a ReqOrderRecipientsInfoBean and also writes values back into that bean: the derived
 * chargedWeight, and "0" for empty fee fields. Clicks on each section are debounced and forwarded
 * to the Callback with the holder's current position. The delete icon goes through
 * onDeleteReceiverClick, which either removes the row or, for the last row, opens a prompt whose
 * ReceiverDeleteConfirm resets the row.
 */
package com.mivonia.JTClient.ui.home.adapter

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.dialog.PopDeleteReceiverTip
import com.mivonia.JTClient.ui_new.sent.BatchExpressActivity
import com.mivonia.JTClient.util.PhoneNumberUtils
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.StringUtils
import com.mivonia.JTClient.widget.CustomFontWeightTextView
import com.mivonia.JTClient.widget.SourceSansProBoldTextView
import com.mivonia.JTClient.widget.SourceSansProRegularTextView
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView

/**
 * view is only used as the anchor handed to PopDeleteReceiverTip; callback is public so
 * ReceiverDeleteConfirm can reach it.
 */
class AddReceiverAdapter(val view: View, val callback: Callback) :
    BaseQuickAdapter<ReqOrderRecipientsInfoBean, BaseViewHolder>(R.layout.item_add_receiver_info_layout) {
    override fun convert(holder: BaseViewHolder, item: ReqOrderRecipientsInfoBean) {
        println("hgz_, convert：$item")
        val clReceiverInfoParent = holder.getView<ConstraintLayout>(R.id.clReceiverInfoParent)
        val tvReceiver = holder.getView<SourceSansProBoldTextView>(R.id.tvReceiver)
        val tvReceiverPhone = holder.getView<SourceSansProBoldTextView>(R.id.tvReceiverPhone)
        val tvReceiverInfo = holder.getView<SourceSansProRegularTextView>(R.id.tvReceiverInfo)

        val llGoodsInfoParent = holder.getView<LinearLayoutCompat>(R.id.llGoodsInfoParent)
        val tvGoodsInfo = holder.getView<CustomFontWeightTextView>(R.id.tvGoodsInfo)
        val tvGoodsInfoTag = holder.getView<CustomFontWeightTextView>(R.id.tvGoodsInfoTag)

        val llOtherInfoParent = holder.getView<LinearLayoutCompat>(R.id.llOtherInfoParent)
        val clOtherInfoEmptyParent = holder.getView<ConstraintLayout>(R.id.clOtherInfoEmptyParent)
        val clOtherInfoDataParent = holder.getView<LinearLayoutCompat>(R.id.clOtherInfoDataParent)
        val llExpressTypeFeeParent =
            holder.getView<LinearLayoutCompat>(R.id.llExpressTypeFeeParent)
        val llInsuranceFeeParent = holder.getView<LinearLayoutCompat>(R.id.llInsuranceFeeParent)
        val llCouponFeeParent = holder.getView<LinearLayoutCompat>(R.id.llCouponFeeParent)

        val tvReceiverDelete = holder.getView<AppCompatImageView>(R.id.tvReceiverDelete)

        val llOtherFeeParent = holder.getView<LinearLayoutCompat>(R.id.llOtherFeeParent)
        val tvExpressTypeDes = holder.getView<SourceSansProSemiBoldTextView>(R.id.tvExpressTypeDes)
        val tvExpressFee = holder.getView<SourceSansProSemiBoldTextView>(R.id.tvExpressFee)
        val tvInsuranceFee = holder.getView<SourceSansProSemiBoldTextView>(R.id.tvInsuranceFee)
        val tvOtherFee = holder.getView<SourceSansProSemiBoldTextView>(R.id.tvOtherFee)
        val tvCouponFee = holder.getView<SourceSansProSemiBoldTextView>(R.id.tvCouponFee)
        // Bare names such as volumeWeight and chargedWeight below are the item's own properties,
        // so assigning chargedWeight changes the bean itself.
        item.apply {
            //收件人信息
            tvReceiver.text = item.receiver?.let { StringUtils.strLengthOmit(it, 15) }
            tvReceiverPhone.text = item.receiverPhone?.let { PhoneNumberUtils.normalizePhoneNumber(it) }
            tvReceiverInfo.text = item.receiverAddr
            //包裹详情
            val goodsInfoNoWrite = item.goodsInfoEmptyIntercept(false)
            if (!goodsInfoNoWrite) {
                //已填写
                val isDoc = ("DOKUMEN" == item.goodsType)
                val showTypeName: String = if (isDoc) {
                    context.getString(R.string.jt_order_parcel_doc)
                } else {
                    context.getString(R.string.jt_order_parcel_item)
                }
                // The weight shown is chosen in this order: an existing chargedWeight, else weight
                // when volumeWeight is empty, else the larger of the two. The latter two cases
                // store the result in chargedWeight, so later binds of the same bean take this
                // first branch.
                if (!TextUtils.isEmpty(item.chargedWeight)) {
                    //计算重量已存在
                    tvGoodsInfo.text = StringUtils.replaceAllStr(
                        context.getString(R.string.jt_order_goods_info_data),
                        showTypeName,
                        "${item.chargedWeight}"
                    )
                } else {
                    if (TextUtils.isEmpty(volumeWeight)) {
                        //体积重量为空，使用自填重量
                        tvGoodsInfo.text = StringUtils.replaceAllStr(
                            context.getString(R.string.jt_order_goods_info_data),
                            showTypeName,
                            "${item.weight ?: "0.00"}"
                        )
                        chargedWeight = item.weight ?: "0.00"
                    } else {
                        //体积重量不为空，使用二者最大值
                        val selfWeight = (item.weight ?: "0.00").toDouble()
                        val volWeight = (item.volumeWeight ?: "0.00").toDouble()
                        var max = when {
                            selfWeight >= volWeight -> {
                                item.weight
                            }
                            else -> {
                                item.volumeWeight
                            }
                        }
                        // The chosen property can be null when weight is null and 0.00 still
                        // equals or beats volumeWeight.
                        max = max ?: "0.00"

                        tvGoodsInfo.text = StringUtils.replaceAllStr(
                            context.getString(R.string.jt_order_goods_info_data),
                            showTypeName,
                            "${max}"
                        )
                        chargedWeight = max
                    }
                }
                // Clears a required-fields tag that a recycled holder may still show from an
                // unfilled row.
                tvGoodsInfoTag.text = null
            } else {
                //没有填写
                tvGoodsInfo.text = context.getString(R.string.jt_order_parcel_details_parcel_weight)
                tvGoodsInfoTag.text = context.getString(R.string.jt_order_required_fields)
            }
            //服务类型
            val expressOtherInfoNoWrite = item.expressTypeEmptyIntercept(false)
            if (!expressOtherInfoNoWrite) {
                //已填写
                clOtherInfoEmptyParent.visibility = View.GONE
                clOtherInfoDataParent.visibility = View.VISIBLE
                //优惠券、保险费是否显示
                llExpressTypeFeeParent.visibility = View.VISIBLE
                // The insurance row needs addInsurance non-empty, not "0", and isDisableInsurance
                // false. The coupon row needs any couponCode, and the other-fee row needs otherFee
                // non-empty and not "0".
                llInsuranceFeeParent.visibility =
                    if (!TextUtils.isEmpty(item.addInsurance) && item.addInsurance != "0" && !item.isDisableInsurance) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                llCouponFeeParent.visibility =
                    if (!TextUtils.isEmpty(item.couponCode)) View.VISIBLE else View.GONE
                llOtherFeeParent.visibility =
                    if (!TextUtils.isEmpty(item.otherFee) && item.otherFee != "0") View.VISIBLE else View.GONE

                //服务类型
                tvExpressTypeDes.text = StringUtils.replaceAllStr(
                    context.getString(R.string.jt_order_server_freight),
                    "${item.productTypeName ?: ""}"
                )
                // Empty fee fields are written back to the item as "0" before display. Each amount
                // is formatted by formatNumberValueToFee, and every comma in the result becomes a
                // dot after the "Rp " prefix.
                if (TextUtils.isEmpty(item.expressTypeFee)) {
                    item.expressTypeFee = "0"
                }
                tvExpressFee.text = "Rp ${
                    StringFormatUtils.formatNumberValueToFee((item.expressTypeFee ?: "0").toFloat()).replace(",", ".")
                }"

                //保险费用
                if (TextUtils.isEmpty(item.insurance)) {
                    item.insurance = "0"
                }
                tvInsuranceFee.text = "Rp ${
                    StringFormatUtils.formatNumberValueToFee((item.insurance ?: "0").toFloat()).replace(",", ".")
                }"

                //其他费用
                tvOtherFee.text = "Rp ${
                    StringFormatUtils.formatNumberValueToFee(
                        (if (TextUtils.isEmpty(item.otherFee) || item.otherFee == "0") "0" else item.otherFee
                            ?: "0").toFloat()
                    ).replace(",", ".")
                }"

                //优惠金额
                if (TextUtils.isEmpty(item.couponFee)) {
                    item.couponFee = "0"
                }
                // The coupon is shown with a leading minus as a deduction. Unlike the other fees,
                // otherFee is not written back; it is only displayed as 0 when empty or "0".
                tvCouponFee.text = "-Rp ${
                    StringFormatUtils.formatNumberValueToFee((item.couponFee ?: "0").toFloat()).replace(",", ".")
                }"
            } else {
                //没有填写
                clOtherInfoEmptyParent.visibility = View.VISIBLE
                clOtherInfoDataParent.visibility = View.GONE
            }

            //强制修改删除按钮状态
            if (data.size == 1) {
                llGoodsInfoParent.visibility = View.GONE
                llOtherInfoParent.visibility = View.GONE
                tvReceiverDelete.visibility = View.GONE
            }

            if (data.size >= 1) {
                //收件人信息已填写时显示
                if (!receiverInfoEmptyIntercept(false)) {
                    llGoodsInfoParent.visibility = View.VISIBLE
                    llOtherInfoParent.visibility = View.VISIBLE
                    tvReceiverDelete.visibility = View.VISIBLE
                }
            }
        }

        //编辑收件人信息
        clReceiverInfoParent.setOnClickListener {
            // Each handler drops the click when isFastClickCustom(100) reports it. It passes
            // holder.layoutPosition read at click time, so the index follows the row after inserts
            // or removals.
            if (ViewClickUtils.isFastClickCustom(100)) return@setOnClickListener
            callback.clickReceiverInfo(holder.layoutPosition)
        }
        tvReceiverDelete.setOnClickListener {
            onDeleteReceiverClick(
                this@AddReceiverAdapter,
                item,
                holder,
                tvReceiver,
                tvReceiverPhone,
                tvReceiverInfo,
                tvGoodsInfo,
                tvGoodsInfoTag,
                llGoodsInfoParent,
                llOtherInfoParent,
                clOtherInfoEmptyParent,
                clOtherInfoDataParent,
                tvReceiverDelete,
                it
            )
        }
        //编辑包裹信息
        llGoodsInfoParent.setOnClickListener {
            if (ViewClickUtils.isFastClickCustom(100)) return@setOnClickListener
            callback.editGoodsInfo(holder.layoutPosition)
        }
        //选择运输方式
        clOtherInfoEmptyParent.setOnClickListener {
            if (ViewClickUtils.isFastClickCustom(100)) return@setOnClickListener
            callback.editOtherInfo(holder.layoutPosition)
        }
        clOtherInfoDataParent.setOnClickListener {
            if (ViewClickUtils.isFastClickCustom(100)) return@setOnClickListener
            callback.editOtherInfo(holder.layoutPosition)
        }
    }

    /**
     * With one row left, the row is never removed: a filled-in recipient gets a
     * PopDeleteReceiverTip, and an empty one gets nothing. With more rows, a filled-in recipient
     * is removed through deleteCurrentReceiver and an empty one is left alone.
     */
    private fun onDeleteReceiverClick(
        addReceiverAdapter: AddReceiverAdapter,
        item: ReqOrderRecipientsInfoBean,
        holder: BaseViewHolder,
        tvReceiver: SourceSansProBoldTextView,
        tvReceiverPhone: SourceSansProBoldTextView,
        tvReceiverInfo: SourceSansProRegularTextView,
        tvGoodsInfo: CustomFontWeightTextView,
        tvGoodsInfoTag: CustomFontWeightTextView,
        llGoodsInfoParent: LinearLayoutCompat,
        llOtherInfoParent: LinearLayoutCompat,
        clOtherInfoEmptyParent: ConstraintLayout,
        clOtherInfoDataParent: LinearLayoutCompat,
        tvReceiverDelete: AppCompatImageView,
        view: View
    ) {
        if (ViewClickUtils.isFastClickCustom(100)) return
        if (addReceiverAdapter.data.size == 1) {
            //最后一条收件信息
            val receiverNoWrite = item.receiverInfoEmptyIntercept(false)
            if (!receiverNoWrite) {
                //有收件人数据，弹出框提示
                PopDeleteReceiverTip(
                    context as BatchExpressActivity,
                    this.view,
                    ReceiverDeleteConfirm(
                        tvReceiver,
                        addReceiverAdapter,
                        tvReceiverPhone,
                        tvReceiverInfo,
                        tvGoodsInfo,
                        tvGoodsInfoTag,
                        llGoodsInfoParent,
                        llOtherInfoParent,
                        clOtherInfoEmptyParent,
                        clOtherInfoDataParent,
                        tvReceiverDelete
                    )
                )
            }

        } else if (addReceiverAdapter.data.size > 1) {
            //收件人有2个及以上，执行删除行操作
            val receiverNoWrite = item.receiverInfoEmptyIntercept(false)
            if (!receiverNoWrite) {
                callback.deleteCurrentReceiver(holder.layoutPosition)
            }
        }
    }

    /**
     * Every index is the holder's layout position at click time. Here clearCurrentReceiverData is
     * reached through ReceiverDeleteConfirm when the last row is emptied.
     */
    interface Callback {
        fun clickReceiverInfo(index: Int)
        fun deleteCurrentReceiver(index: Int)
        fun clearCurrentReceiverData()
        fun editGoodsInfo(index: Int)
        fun editOtherInfo(index: Int)
    }
}
