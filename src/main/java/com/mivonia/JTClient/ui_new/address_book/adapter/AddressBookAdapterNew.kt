/*
 * Binds address book rows in a list adapter that behaves in one of four modes, chosen by
 * operationType for the whole adapter. Each bind in convert fills the row's text, sets the check
 * box and default-sender visibility for the mode, and reflects the item's selected, isTop and
 * isDefault flags in icons and the border. It also wires click handlers that validate locally and
 * then call OnClickListener. Row clicks and check box taps change the selected flag on the beans
 * themselves, then call notifyDataSetChanged so every visible row redraws from the updated flags.
 */
package com.mivonia.JTClient.ui_new.address_book.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvetix.android.common.utils.MyToastUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.bean.RespAddressBookItemBean
import com.mivonia.JTClient.util.CityNameUtils
import com.mivonia.JTClient.util.ConvertUtils
import com.mivonia.JTClient.util.PhoneNumberUtils
import com.mivonia.JTClient.util.StringUtils

/**
 * The adapter starts with null data, so rows come from data set later, while list is a separate
 * reference used only to clear the selection in single-select mode; batchUsableCount lowers the
 * batch selection cap below ten.
 */
class AddressBookAdapterNew(
    private val operationType: Int,
    private val list: ArrayList<RespAddressBookItemBean>?,
    private val batchUsableCount: Int,
    private val listener: OnClickListener,
) :
    BaseQuickAdapter<RespAddressBookItemBean, BaseViewHolder>(
        R.layout.item_address_book,
        null
    ) {

    /**
     * The three fonts are loaded from assets once per adapter instance, not on every bind.
     */
    val typefaceRegular: Typeface =
        Typeface.createFromAsset(JtApplication.getInstance().assets, "fonts/SourceSansPro-Regular.ttf")
    val typefaceBold: Typeface =
        Typeface.createFromAsset(JtApplication.getInstance().assets, "fonts/SourceSansPro-Bold.ttf")
    val typefaceSemi: Typeface =
        Typeface.createFromAsset(JtApplication.getInstance().assets, "fonts/SourceSansPro-SemiBold.ttf")


    /**
     * Holders are recycled, so every view state and click listener is set on each bind; a branch
     * that skipped a view would leave the previous row's state on it.
     */
    override fun convert(holder: BaseViewHolder, item: RespAddressBookItemBean) {
        val itemParent = holder.getView<LinearLayoutCompat>(R.id.llAddressBookItemParent)
        val batchCheckBox = holder.getView<AppCompatImageView>(R.id.ivBatchCb)
        val nameText = holder.getView<TextView>(R.id.tvName)
        val phoneText = holder.getView<TextView>(R.id.tvPhone)
        val topImage = holder.getView<AppCompatImageView>(R.id.ivTop)
        val addressText = holder.getView<TextView>(R.id.tvAddress)
        val addressDetailsText = holder.getView<TextView>(R.id.tvAddressDetails)
        val defSenderParent = holder.getView<LinearLayoutCompat>(R.id.llDefSenderParent)
        val defSenderImage = holder.getView<AppCompatImageView>(R.id.ivDefSender)
        val editParent = holder.getView<LinearLayoutCompat>(R.id.llEditParent)
        val shareParent = holder.getView<LinearLayoutCompat>(R.id.llShearParent)
        val deleteParent = holder.getView<LinearLayoutCompat>(R.id.llDeleteParent)
        val defaultSenderText = holder.getView<TextView>(R.id.default_sender)
        val editText = holder.getView<TextView>(R.id.tv_edit)
        val shareText = holder.getView<TextView>(R.id.tv_share)
        val deleteText = holder.getView<TextView>(R.id.tv_delete)

        nameText.typeface = typefaceBold
        nameText.text = StringUtils.strLengthOmit(item.Name, 15)

        phoneText.typeface = typefaceRegular
        // A null phone number is normalized as an empty string.
        phoneText.text = PhoneNumberUtils.normalizePhoneNumber(item.PhoneNumber ?: "")

        addressText.typeface = typefaceRegular
        addressText.text = CityNameUtils.getSelectedCity(3, item.city)

        addressDetailsText.typeface = typefaceRegular
        addressDetailsText.text = item.Address

        defaultSenderText.typeface = typefaceRegular

        deleteText.typeface = typefaceSemi
        shareText.typeface = typefaceSemi
        editText.typeface = typefaceSemi



        // operationType 3 is batch selection with check boxes
        when (operationType) {
            // INVISIBLE in modes 1 and 3 hides the default-sender control but keeps its space,
            // while GONE removes the check box from the layout.
            0 -> {
                defSenderParent.visibility = View.VISIBLE
                batchCheckBox.visibility = View.GONE
            }

            1 -> {
                defSenderParent.visibility = View.INVISIBLE
                batchCheckBox.visibility = View.GONE
            }

            2 -> {
                defSenderParent.visibility = View.VISIBLE
                batchCheckBox.visibility = View.GONE
                itemParent.setBackgroundResource(R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
            }

            // Only mode 3 hides the pin icon, and no mode makes it visible again, which holds
            // because operationType cannot change for an adapter.
            3 -> {
                defSenderParent.visibility = View.INVISIBLE
                batchCheckBox.visibility = View.VISIBLE
                topImage.visibility = View.GONE
            }
        }


        holder.itemView.setOnClickListener {
            // In mode 2 a row click does nothing, and selection stays unchanged.
            if (operationType != 2) {
                // Before anything is selected, a shared city check runs with the item's city,
                // address and mode; a positive result shows an error toast and drops the tap.
                if (StringUtils.senderAndReceiverCityIsSame(context, item.city, item.Address, operationType)) {
                    MyToastUtils.showErrorToast(
                        context.resources.getString(R.string.jt_address_book_select_sender_and_receiver_address_repeat)
                    )
                    return@setOnClickListener
                }
                if (operationType == 3) {

                    val selectAdderList = data.filter {
                        it.selected
                    }

                    /*限制可选择数量*/
                    if (selectAdderList.size == 10 - batchUsableCount && !item.selected) {
                        return@setOnClickListener
                    }
                    item.selected = !item.selected
                    listener.onBatchSelect(holder.layoutPosition, item)
                } else {

                    // Single-select mode clears the flag on every bean in list, not on the adapter
                    // data, then marks only the tapped item. A null list clears nothing.
                    list?.forEach {
                        it.selected = false
                    }
                    item.selected = true
                    listener.onItemClick(holder.layoutPosition, item)
                }
                // The full rebind is needed because the selection change also affects other rows'
                // borders and check box icons.
                notifyDataSetChanged()
            }
        }

        // Both branches set the border, and in mode 3 the icon, so recycled views never keep a
        // stale highlight.
        if (item.selected) {
            if (operationType == 3) {
                batchCheckBox.setImageResource(R.drawable.ic_address_book_sel)
            }
            itemParent.setBackgroundResource(R.drawable.bg_cir_12_ffffff_bor_e60000_1)
        } else {
            if (operationType == 3) {
                batchCheckBox.setImageResource(R.drawable.ic_address_book_def)
            }
            itemParent.setBackgroundResource(R.drawable.bg_cir_12_ffffff_bor_e9e9e9_1)
        }


        // The check box repeats the row click's city check and cap. It also sets its icon at once,
        // before the rebind redraws it again.
        batchCheckBox.setOnClickListener {
            if (StringUtils.senderAndReceiverCityIsSame(context, item.city, item.Address, operationType)) {
                MyToastUtils.showErrorToast(
                    context.resources.getString(R.string.jt_address_book_select_sender_and_receiver_address_repeat)
                )
                return@setOnClickListener
            }
            val selectAdderList = data.filter {
                it.selected
            }

            /*限制可选择数量*/
            if (selectAdderList.size == 10 - batchUsableCount && !item.selected) {
                return@setOnClickListener
            }
            item.selected = !item.selected
            if (item.selected) {
                batchCheckBox.setImageResource(R.drawable.ic_address_book_sel)
            } else {
                batchCheckBox.setImageResource(R.drawable.ic_address_book_def)
            }
            listener.onBatchSelect(holder.layoutPosition, item)
            notifyDataSetChanged()
        }

        // The pin icon offers cancel when isTop is 1 and add for any other value.
        if (item.isTop == 1) {
            topImage.setImageResource(R.drawable.ic_top_cancel)
        } else {
            topImage.setImageResource(R.drawable.ic_top_add)
        }
        topImage.setOnClickListener {
            // Only pinning is limited. With exactly 5 pinned items in data, another pin is refused
            // with a toast, and unpinning always reaches the listener.
            if (item.isTop == 0) {

                val topAddressList: List<RespAddressBookItemBean> = data.filter {
                    it.isTop == 1
                }
                val size = topAddressList.size
                if (size == 5) {
                    // 置顶拦截
                    MyToastUtils.showErrorToast(context.getString(R.string.jt_address_book_top_intercept))
                    return@setOnClickListener
                }
            }
            // The adapter does not change isTop itself; the listener must update the bean and
            // refresh.
            listener.setAddressTop(holder.layoutPosition, item)
        }

        // The default-sender icon reuses the check box drawables, chosen from isDefault being 1.
        if (item.isDefault == 1) {
            defSenderImage.setImageResource(R.drawable.ic_address_book_sel)
        } else {
            defSenderImage.setImageResource(R.drawable.ic_address_book_def)
        }

        // Default-sender, edit and delete taps go straight to the listener with no local checks.
        defSenderParent.setOnClickListener {
            listener.setDefSender(holder.layoutPosition, item)
        }
        editParent.setOnClickListener {
            listener.onChange(holder.layoutPosition, item)
        }

        // Each share line fills a string resource template with one field, null fields becoming
        // empty.
        shareParent.setOnClickListener {
            val replaceAllName = StringUtils.replaceAllStr(
                context.getString(R.string.jt_address_copy_name),
                item.Name ?: ""
            )
            val replaceAllPhone = StringUtils.replaceAllStr(
                context.getString(R.string.jt_address_copy_phone),
                PhoneNumberUtils.normalizePhoneNumber(item.PhoneNumber ?: "")
            )
            val replaceAllArea = StringUtils.replaceAllStr(
                context.getString(R.string.jt_address_copy_area),
                item.city ?: ""
            )
            val replaceAllAddress = StringUtils.replaceAllStr(
                context.getString(R.string.jt_address_copy_address),
                item.Address ?: ""
            )
            // The four filled lines are joined with newlines in the order name, phone, area,
            // address, copied to the clipboard, and confirmed with a toast.
            val result =
                "$replaceAllName" + "\n" + "$replaceAllPhone" + "\n" + "$replaceAllArea" + "\n" + "$replaceAllAddress"
            ConvertUtils.copyText(context, result)
            MyToastUtils.showSuccessToast(context.getString(R.string.R_code_copied_to_clipboard))
        }

        deleteParent.setOnClickListener {
            listener.onDelete(holder.layoutPosition, item)
        }
    }


    /**
     * Every callback gets the holder's layoutPosition at the time of the tap along with the bound
     * bean, so a position read after the data changes may no longer match.
     */
    interface OnClickListener {
        fun onItemClick(position: Int, bean: RespAddressBookItemBean)
        fun setAddressTop(position: Int, bean: RespAddressBookItemBean)
        fun setDefSender(position: Int, bean: RespAddressBookItemBean)
        fun onChange(position: Int, bean: RespAddressBookItemBean)
        fun onDelete(position: Int, bean: RespAddressBookItemBean)
        fun onBatchSelect(position: Int, bean: RespAddressBookItemBean)

    }
}
