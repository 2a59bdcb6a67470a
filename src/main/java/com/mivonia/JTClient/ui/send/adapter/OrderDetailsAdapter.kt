/*
 * Binds a list of RspOrder records into RecyclerView cards, each showing a one-based index title,
 * a copyable order number and a foldable panel with receiver, goods and service details.
 * onBindViewHolder reads the order's isFold flag to pick the panel's visibility and arrow icon. It
 * then uses isHasRecipientsData to choose between the filled details from updateRecipientsData and
 * an empty placeholder. The fold flag lives on the RspOrder objects themselves, so a tap flips it
 * and asks RecyclerView to bind that row again, which redraws the panel from the new value.
 */
package com.mivonia.JTClient.ui.send.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.util.StringUtils
import com.mivonia.JTClient.util.ToastUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import java.util.Objects

/**
 * The list may be null, which counts as no rows; the adapter keeps the RspOrder objects it is
 * given and writes isFold back into them when a row is tapped.
 */
class OrderDetailsAdapter constructor(private val context: Context, private var reqOrderRecipientsInfoBeanList: List<RspOrder>?) : RecyclerView.Adapter<OrderDetailsAdapter.MyHolderView>() {
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolderView {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself;
        // passing parent still lets the layout parameters from the item layout apply.
        return MyHolderView(LayoutInflater.from(context).inflate(R.layout.item_order_details_layout, parent, false))
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never asked for a position in that
        // case.
        if (reqOrderRecipientsInfoBeanList != null) {
            return reqOrderRecipientsInfoBeanList!!.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: MyHolderView, position: Int) {
        val order = if (reqOrderRecipientsInfoBeanList != null) reqOrderRecipientsInfoBeanList!![position] else null
        // The one-based row number and the order_details_item_title template are handed to
        // StringUtils.replaceAllStr, so the first row gets 1 and the third gets 3.
        holder.tvReceiverFoldedIndex.text = StringUtils.replaceAllStr(context.getString(R.string.order_details_item_title), (holder.layoutPosition + 1).toString())
        holder.tvOrderNo.text = order?.orderID
        val isFold: Boolean? = order?.isFold
        // A missing order or an unset flag counts as folded. isFold true shows llReceiverParent
        // with icon_item_unfold, and false or null hides it with icon_item_fold.
        val expanded = if (order == null || isFold == null) false else isFold
        if (expanded) {
            holder.llReceiverParent.visibility = View.VISIBLE
            holder.ivReceiverFoldedArrow.setImageResource(R.drawable.icon_item_unfold)
        } else {
            holder.llReceiverParent.visibility = View.GONE
            holder.ivReceiverFoldedArrow.setImageResource(R.drawable.icon_item_fold)
        }
        // Both branches set the two inner panels explicitly, because a recycled holder may still
        // show the other state from an earlier row.
        if (isHasRecipientsData(order)) {
            println("hgz_, 有收件人信息，展示填充数据")
            updateRecipientsData(holder, order)
        } else {
            println("hgz_, 没有收件人信息 展示空数据")
            holder.llReceiverEmptyParent.visibility = View.VISIBLE
            holder.llReceiverAndGoodsInfoParent.visibility = View.GONE
        }
        holder.llReceiverFoldedArrowParent.setOnClickListener {
            // When ViewClickUtils.isFastClickCustom(50) reports a quick repeat, the tap is
            // ignored, so one fast double tap does not flip the fold twice.
            if (ViewClickUtils.isFastClickCustom(50)) {
                return@setOnClickListener
            }
            val isFold: Boolean? = order?.isFold
            // The views set here follow the flag as it was before this tap; the flipped value
            // reaches the screen when notifyItemChanged below makes RecyclerView bind the row
            // again.
            val wasExpanded = if (order == null || isFold == null) {
                false
            } else {
                isFold
            }
            if (wasExpanded) {
                holder.llReceiverParent.visibility = View.VISIBLE
                holder.ivReceiverFoldedArrow.setImageResource(R.drawable.icon_item_unfold)
            } else {
                holder.llReceiverParent.visibility = View.GONE
                holder.ivReceiverFoldedArrow.setImageResource(R.drawable.icon_item_fold)
            }
            if (order != null) {
                val isFold: Boolean? = order.isFold
                // A null flag counts as false, so the first tap on an unset order stores true and
                // the row opens on rebind; a second tap stores false.
                order.isFold = !(isFold ?: false)
            }
            if (isHasRecipientsData(order)) {
                println("hgz_, 展示填充数据")
                updateRecipientsData(holder, order)
            } else {
                println("hgz_, 展示空数据")
                holder.llReceiverEmptyParent.visibility = View.VISIBLE
                holder.llReceiverAndGoodsInfoParent.visibility = View.GONE
            }
            // Rebinding through onBindViewHolder applies the new flag and attaches fresh
            // listeners, each capturing the order at that row.
            notifyItemChanged(holder.layoutPosition)
        }
        holder.tvOrderNo.setOnClickListener {
            if (ViewClickUtils.isFastClickCustom(50)) {
                return@setOnClickListener
            }
            // Copies the order number to the system clipboard under the label orderId and confirms
            // with a short centred toast.
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("orderId", order?.orderID))
            ToastUtils.ToastShortCenter(context, context.getString(R.string.order_copied))
        }
    }

    /**
     * Returns true only when receiver, receiverPhone, receiverArea and receiverAddr are all
     * non-null and non-empty. A null order yields nulls everywhere and so returns false. goodsName
     * and the service fields are not checked.
     */
    private fun isHasRecipientsData(reqRecipientsInfoBean: RspOrder?): Boolean {
        val receiver: String? = reqRecipientsInfoBean?.receiver
        val receiverPhone: String? = reqRecipientsInfoBean?.receiverPhone
        val receiverArea: String? = reqRecipientsInfoBean?.receiverArea
        val receiverAddr: String? = reqRecipientsInfoBean?.receiverAddr
        if (!TextUtils.isEmpty(receiver) && !TextUtils.isEmpty(receiverPhone) && !TextUtils.isEmpty(receiverArea) && !TextUtils.isEmpty(receiverAddr)) {
            return true
        }
        return false
    }

    /**
     * Shows the details panel in place of the empty one, then copies the order's receiver, goods
     * and service fields into the row's views.
     */
    private fun updateRecipientsData(holder: MyHolderView, reqRecipientsInfoBean: RspOrder?) {
        holder.llReceiverEmptyParent.visibility = View.GONE
        holder.llReceiverAndGoodsInfoParent.visibility = View.VISIBLE
        //收件人信息
        holder.tvReceiver.text = reqRecipientsInfoBean?.receiver
        holder.tvReceiverPhone.text = reqRecipientsInfoBean?.receiverPhone
        holder.tvReceiverAddress.text = reqRecipientsInfoBean?.receiverArea
        holder.tvReceiverAddressDetails.text = reqRecipientsInfoBean?.receiverAddr
        holder.tvGoodsDes.text = reqRecipientsInfoBean?.goodsName
        //快递类型、保险
        if (!TextUtils.isEmpty(reqRecipientsInfoBean?.serviceTypePic)) {
            Glide.with(context).load(reqRecipientsInfoBean?.serviceTypePic).into(holder.ivExpressType)
        }
        // productTypeName is preferred; when it is null or empty, the raw productType is shown
        // instead.
        if (TextUtils.isEmpty(reqRecipientsInfoBean?.productTypeName)) {
            holder.tvExpressTypeName.text = reqRecipientsInfoBean?.productType
        } else {
            holder.tvExpressTypeName.text = reqRecipientsInfoBean?.productTypeName
        }
        holder.tvExpressTypeTime.text = reqRecipientsInfoBean?.serviceTypeAgeing
        // Only the exact string "1" shows jt_yes; any other value, null or empty shows
        // dialog_good_type_to_file_cancel.
        if (!TextUtils.isEmpty(reqRecipientsInfoBean?.addInsurance) &&
                Objects.equals("1", reqRecipientsInfoBean?.addInsurance)
        ) {
            holder.tvInsurance.text = context.getString(R.string.jt_yes)
        } else {
            holder.tvInsurance.text = context.getString(R.string.dialog_good_type_to_file_cancel)
        }
    }

    /**
     * Holds the row's views, found once in init so that each bind only sets values.
     * item_order_details_layout must contain every id looked up here, with a matching view type.
     */
    class MyHolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var llReceiverFoldedArrowParent: RelativeLayout
        lateinit var ivReceiverFoldedArrow: AppCompatImageView
        lateinit var tvReceiverFoldedIndex: AppCompatTextView
        lateinit var tvOrderNo: AppCompatTextView
        lateinit var llReceiverParent: QMUIRoundLinearLayout
        lateinit var llReceiverEmptyParent: LinearLayoutCompat
        lateinit var llReceiverAndGoodsInfoParent: LinearLayoutCompat
        lateinit var llReceiverDataParent: LinearLayoutCompat
        lateinit var llGoodsDataParent: LinearLayoutCompat

        //收件人信息
        lateinit var tvReceiver: AppCompatTextView
        lateinit var tvReceiverPhone: AppCompatTextView
        lateinit var tvReceiverAddress: AppCompatTextView
        lateinit var tvReceiverAddressDetails: AppCompatTextView
        lateinit var tvGoodsDes: AppCompatTextView

        //服务信息
        lateinit var ivExpressType: AppCompatImageView
        lateinit var tvExpressTypeName: AppCompatTextView
        lateinit var tvExpressTypeTime: AppCompatTextView
        lateinit var tvInsurance: AppCompatTextView

        init {
            llReceiverFoldedArrowParent = itemView.findViewById(R.id.rlReceiverFoldedArrowParent)
            ivReceiverFoldedArrow = itemView.findViewById(R.id.ivReceiverFoldedArrow)
            tvReceiverFoldedIndex = itemView.findViewById(R.id.tvReceiverFoldedIndex)
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo)
            llReceiverParent = itemView.findViewById(R.id.llReceiverParent)
            llReceiverEmptyParent = itemView.findViewById(R.id.llReceiverEmptyParent)
            llReceiverAndGoodsInfoParent = itemView.findViewById(R.id.llReceiverAndGoodsInfoParent)
            llReceiverDataParent = itemView.findViewById(R.id.llReceiverDataParent)
            llGoodsDataParent = itemView.findViewById(R.id.llGoodsDataParent)

            //收件人信息
            tvReceiver = itemView.findViewById(R.id.tvReceiver)
            tvReceiverPhone = itemView.findViewById(R.id.tvReceiverPhone)
            tvReceiverAddress = itemView.findViewById(R.id.tvReceiverAddress)
            tvReceiverAddressDetails = itemView.findViewById(R.id.tvReceiverAddressDetails)
            tvGoodsDes = itemView.findViewById(R.id.tvGoodsDes)

            //服务信息
            ivExpressType = itemView.findViewById(R.id.ivExpressType)
            tvExpressTypeName = itemView.findViewById(R.id.tvExpressTypeName)
            tvExpressTypeTime = itemView.findViewById(R.id.tvExpressTypeTime)
            tvInsurance = itemView.findViewById(R.id.tvInsurance)

        }
    }

    /**
     * Callback type that setOnItemClickListener stores in mOnItemClickListener.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
