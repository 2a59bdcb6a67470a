/*
 * Binds one row per recipient in a batch-order cost breakdown, showing name, phone and each fee
 * line taken from a ReqOrderRecipientsInfoBean. The adapter reads from a nullable list fixed at
 * construction, plus one service charge string that is shared by every row. Each fee string is
 * parsed to a float, formatted by StringFormatUtils and has its commas replaced with dots.
 * Missing, empty or unparsable input falls back to "0". Each optional fee row is shown or hidden
 * by its own rule on every bind.
 */
package com.mivonia.JTClient.ui.send.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.widget.CustomFontWeightTextView

/**
 * Recycler view adapter that displays the cost details of each recipient
 */
class PopBatchCostDetailsItemAdapter(ctx: Context, private val list: List<ReqOrderRecipientsInfoBean>?, private val serviceChargeFee: String?) :
    RecyclerView.Adapter<PopBatchCostDetailsItemAdapter.MyHolderView>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    private val context: Context = ctx

    /**
     * Callback contract for row clicks; onBindViewHolder does not call it.
     */
    interface OnItemClickListener{
        fun onItemClick(view: View?, position: Int)
    }

    /**
     * Stores the listener, replacing any earlier one.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    /**
     * create the viewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolderView {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the layout params apply.
        val view =
            LayoutInflater.from(context).inflate(R.layout.pop_batch_cost_details_item_adapter_layout, parent, false)
        return MyHolderView(view)
    }

    /**
     * get the count of Item
     */
    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is not called in that case.
        return if (list != null){
            list.size
        }else{
            0
        }
    }

    /**
     * data binding
     */
    override fun onBindViewHolder(holder: MyHolderView, position: Int) {
        // Holds the bean for this row, despite its name.
        val listSize = list?.get(position)
        //set the receiver
        holder.tvReceiverName.text = listSize?.receiver.toString()
        //set the receiver phone
        holder.tvReceiverPhone.text = listSize?.receiverPhone.toString()
        //set the freight fee
        val tempFee = try {
            // A null or empty fee gives "0" directly. A non-numeric value such as "abc" makes
            // toFloat throw, and the catch also yields "0".
            val feeValue = listSize?.expressTypeFee
            if (feeValue != null){
                if (feeValue.isNotEmpty()){
                    StringFormatUtils.formatNumberValueToFee(feeValue.toFloat())
                }else{
                    "0"
                }
            }else{
                "0"
            }
        }catch (e: Exception){
            e.printStackTrace()
            "0"
        }
        // Commas from the formatter become dots, so a formatted "12,500" is shown as "Rp 12.500".
        holder.tvFreightValue.text = "Rp "+tempFee?.replace(",",".")
        //set the insurance fee
        val tempInsuranceFee = try {
            val insuranceVal = listSize?.insurance
            if (insuranceVal != null){
                if (insuranceVal.isNotEmpty()){
                    StringFormatUtils.formatNumberValueToFee(insuranceVal.toFloat())
                }else{
                    "0"
                }
            }else{
                "0"
            }
        }catch (e: Exception){
            e.printStackTrace()
            "0"
        }
        // Both branches set visibility explicitly, because a recycled holder would otherwise keep
        // the previous row's state. The shown amount comes from insurance, while visibility
        // depends on addInsurance.
        if (listSize?.isDisableInsurance == true){
            holder.llInsuranceFeeParent.visibility = View.GONE
        }else{
            val insurancePrice = listSize?.addInsurance
            // Only an exact "0" hides the row here; "0.0" still shows it.
            if (TextUtils.isEmpty(insurancePrice) || insurancePrice == "0"){
                holder.llInsuranceFeeParent.visibility = View.GONE
            }else{
                holder.llInsuranceFeeParent.visibility = View.VISIBLE
            }
        }
        holder.tvInsuranceFeeValue.text = "Rp "+tempInsuranceFee?.replace(",",".")
        //set the service charge fee
        val tempServiceChargeFee = try {
            // serviceChargeFee is the constructor value, so every row shows the same charge.
            if (serviceChargeFee != null){
                if (serviceChargeFee.isNotEmpty()){
                    StringFormatUtils.formatNumberValueToFee(serviceChargeFee.toFloat())
                }else{
                    "0"
                }
            }else{
                "0"
            }
        }catch (e: Exception){
            e.printStackTrace()
            "0"
        }
        if (TextUtils.isEmpty(serviceChargeFee) || ((serviceChargeFee ?: "0.0").toDoubleOrNull() ?: 0.0) <= 0){
            holder.llServiceChargeParent.visibility = View.GONE
        }else{
            holder.llServiceChargeParent.visibility = View.VISIBLE
        }
        holder.tvServiceChargeValue.text = "Rp "+tempServiceChargeFee?.replace(",",".")
        //set the coupon
        val tempCouponFee = try {
            val couponVal = listSize?.couponFee
            if (couponVal != null){
                if (couponVal.isNotEmpty()){
                    StringFormatUtils.formatNumberValueToFee(couponVal.toFloat())
                }else{
                    "0"
                }
            }else{
                "0"
            }
        }catch (e: Exception){
            e.printStackTrace()
            "0"
        }
        // Coupon visibility depends on couponCode, not couponFee, so a code with an empty fee
        // still shows "-Rp 0".
        val couponIsEmpty = TextUtils.isEmpty(listSize?.couponCode)
        if (couponIsEmpty){
            holder.llCouponParent.visibility = View.GONE
        }else{
            holder.llCouponParent.visibility = View.VISIBLE
        }
        // The leading minus marks the coupon as a deduction from the total.
        holder.tvCouponValue.text = "-Rp "+tempCouponFee?.replace(",",".")
        //other fee
        val tempOtherFee = try {
            // Parsed with the same null, empty and failure fallbacks as the other fees.
            val feeVal = listSize?.otherFee
            if (feeVal != null){
                if (feeVal.isNotEmpty()){
                    StringFormatUtils.formatNumberValueToFee(feeVal.toFloat())
                }else{
                    "0"
                }
            }else{
                "0"
            }
        }catch (e: Exception){
            e.printStackTrace()
            "0"
        }
        holder.tvOtherFeeValue.text = "Rp "+tempOtherFee?.replace(",",".")
        //other fee is only shown for documents with a non-zero fee
        if (listSize?.productType == "DOC"  && tempOtherFee != "0"){
            holder.llOtherFeeParent.visibility = View.VISIBLE
        }else{
            holder.llOtherFeeParent.visibility = View.GONE
        }
    }

    /**
     * viewHolder
     */
    class MyHolderView(itemView: View) : RecyclerView.ViewHolder(itemView){
        //receiver
        var tvReceiverName: CustomFontWeightTextView = itemView.findViewById(R.id.tvReceiverName)
        /**
         * Views are looked up once per holder, so each bind reuses these references instead of
         * searching the item tree again.
         */
        var tvReceiverPhone: CustomFontWeightTextView = itemView.findViewById(R.id.tvReceiverPhone)
        //freight
        var tvFreightValue: CustomFontWeightTextView = itemView.findViewById(R.id.tvFreightValue)
        //insurance fee
        var llInsuranceFeeParent: LinearLayoutCompat = itemView.findViewById(R.id.llInsuranceFeeParent)
        var tvInsuranceFeeValue: CustomFontWeightTextView = itemView.findViewById(R.id.tvInsuranceFeeValue)
        //service charge fee
        var llServiceChargeParent: LinearLayoutCompat = itemView.findViewById(R.id.llServiceChargeParent)
        var tvServiceChargeValue: CustomFontWeightTextView = itemView.findViewById(R.id.tvServiceChargeValue)
        //coupon
        var llCouponParent: LinearLayoutCompat = itemView.findViewById(R.id.llCouponParent)
        var tvCouponValue: CustomFontWeightTextView = itemView.findViewById(R.id.tvCouponValue)
        //other fee
        var tvOtherFeeValue: CustomFontWeightTextView = itemView.findViewById(R.id.tvOtherFeeValue)
        /**
         * Parent layouts are held separately from their value text views so that a whole fee line
         * can be hidden at once.
         */
        var llOtherFeeParent: LinearLayoutCompat = itemView.findViewById(R.id.llOtherFeeParent)
    }
}
