/*
 * Runs a batch shipping order screen: one sender, up to ten receivers, each with goods and service
 * details, then payment choice and order creation. All order state sits in reqBean, whose sender
 * part is the same object as reqSenderInfoBean and whose receiver list backs the adapter. Edits
 * happen on routed screens opened with request codes 100 to 103, and onActivityResult merges their
 * results back at operationIndex. After each change, feeDetailsTotal rebuilds the fee sums,
 * calculationCharges turns them into the total label, and the button refreshers restyle the page.
 * ViewModel LiveData delivers pickup times, payment methods, the default sender, created orders
 * and order details.
 */
package com.mivonia.JTClient.ui_new.sent

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetix.android.common.utils.GsonUtils
import com.zenvetix.android.common.utils.MyToastUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.zenvetix.android.common.utils.getVM
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.BroadCastManager
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.ExpectedPickupTimeItemBean
import com.mivonia.JTClient.bean.ExpectedPickupTimeVO
import com.mivonia.JTClient.bean.ReqOrderBean
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.bean.ReqOrderSenderInfoBean
import com.mivonia.JTClient.bean.ReqRatesNewBean
import com.mivonia.JTClient.bean.RespAddressBookItemBean
import com.mivonia.JTClient.bean.RespOnlinePaymentBean
import com.mivonia.JTClient.databinding.ActivityBatchExpressLayoutBinding
import com.mivonia.JTClient.dialog.PopBackConfirmInterceptDialog
import com.mivonia.JTClient.dialog.PopBatchCostDetailsDialog
import com.mivonia.JTClient.dialog.PopChangeSenderTip
import com.mivonia.JTClient.dialog.PopCreateOrder
import com.mivonia.JTClient.dialog.PopDeleteReceiverTip
import com.mivonia.JTClient.dialog.PopExpectPickupTime
import com.mivonia.JTClient.dialog.PopSelectPayment
import com.mivonia.JTClient.model.Request.ReqOrderID
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.home.adapter.AddReceiverAdapter
import com.mivonia.JTClient.ui.orderpay.ShopeePayStatusActivity
import com.mivonia.JTClient.ui_new.sent.vm.OrderAboutViewModel
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.CityNameUtils
import com.mivonia.JTClient.util.PhoneNumberUtils
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.StringUtils
import com.therouter.TheRouter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Objects

/**
 * The screen lives as long as the user is editing. Every receiver edit runs on the main thread
 * through routed screens and their results, so the fields below are read and written without
 * locking.
 */
class BatchExpressActivity : BaseAppCompatActivity<ActivityBatchExpressLayoutBinding>() {

    lateinit var viewModel: OrderAboutViewModel
    /**
     * Switched only by the two tab listeners in selectTab. It decides whether the created order's
     * success bundle carries the pickup time text.
     */
    var tabOperationType = 0    //0：揽件、1：派件
    /**
     * Request body sent when the order is created. isDropoff is "pickup" or "dropoff", following
     * the selected tab.
     */
    var reqBean = ReqOrderBean()
    /**
     * Shared by reference as reqBean.batchSenderOrderDto, so filling this bean fills the request.
     * Several buttons use its senderInfoEmptyIntercept result as their enable rule.
     */
    var reqSenderInfoBean = ReqOrderSenderInfoBean()
    /**
     * Set from the default contact, or from result code 100. clickReceiverInfo refuses to open
     * receiver editing while it is null, and getReqExpressTypeBean returns null while it is null.
     */
    var senderAddrBean: RespAddressBookItemBean? = null
    /**
     * Holds the last receiver address returned by code 101. The sender click handlers only check
     * whether it is non-null.
     */
    private var receiverAddrBean: RespAddressBookItemBean? = null
    /**
     * Built only for online payments when an order is created. The order-details observer launches
     * it only when this is non-null.
     */
    private var skipIntent: Intent? = null
    var adapter: AddReceiverAdapter? = null
    private var expectedPickupTimeVO: ExpectedPickupTimeVO? = null
    /**
     * 0 when the default pickup slot came from today's list, 1 when it came from tomorrow's list.
     */
    var selectDateType = 0    //选中的期望取件时间
    /**
     * Handling fees of the two online methods, as strings. They are "0" when the server sends an
     * empty value, and they are passed to the payment picker.
     */
    private var handlingFeesShopeePay: String? = null
    private var handlingFeesGoPay: String? = null
    private var onlinePaymentBean: RespOnlinePaymentBean? = null
    /**
     * Index into batchReceiverOrderDtos of the receiver being edited. -1 means a new receiver
     * should be appended. Result codes 101 to 103 write at this index.
     */
    private var operationIndex = 0
    /**
     * Payment method name: "SHOPEEPAY", "GOPAY", "CC_CASH" or null. Null falls into the cash
     * branch of displaySelectPaymentData.
     */
    var whoSelected: String? = null
    /**
     * Handling fee for one order under the selected method. feeDetailsTotal adds it once per
     * complete receiver into serviceChargeFeeTotal.
     */
    private var serviceChargeFee: String? = null
    private var expressTypeFee: String? = null
    /**
     * Starts at "0" rather than null. calculationCharges still treats an empty value as zero.
     */
    private var serviceChargeFeeTotal: String? = "0"
    private var mOtherFee: String? = null
    private var insuranceFee: String? = null
    var couponFee: String? = null
    /**
     * Rounded grand total from calculationCharges. It is reset to null whenever no receiver is
     * complete.
     */
    private var finalFee: Float? = null
    /**
     * Tab requested by the launching intent. When absent it falls back to the current
     * tabOperationType, which starts at 0.
     */
    private var fixedTabOperationType: Int = 0
    /**
     * enterTime and stayDuration measure visible time in milliseconds for the analytics events in
     * onResume and onStop.
     */
    private var enterTime: Long = 0L
    private var stayDuration: Long = 0L

    override fun initOperation() {
        // Set before super.initOperation() runs, so the base class sees the white theme value
        // during its own setup.
        themeColor = Color.WHITE
        super.initOperation()
        viewModel = this.getVM(OrderAboutViewModel::class.java)
    }

    override fun initView() {
        // The pickup time row starts visible because pickup is the default tab. The delivery tab
        // hides it.
        binding.llPickupTimeParent.visibility = View.VISIBLE
        // Sets the order button label from the current receiver list. If the list has not been
        // built yet, the label shows 0.
        updateOrderNowBtn()
    }

    override fun initData() {
        // Pickup is the default mode. This matches tabOperationType starting at 0.
        reqBean.isDropoff = "pickup"
        // pickup tab selected
        selectTab()
        // selectTab must run before this, because performClick on the delivery tab only switches
        // mode once the tab listeners are installed.
        fixedTabOperationType = intent.getIntExtra("tabOperationType", tabOperationType)
        if (fixedTabOperationType == 1) {
            binding.tvDelivery.performClick()
        }
        // The receiver list starts with one empty receiver as a placeholder. updateReceiverInfo
        // fills that first item before it appends new ones.
        reqBean.batchSenderOrderDto = reqSenderInfoBean
        val reqReceiverInfoBean = ReqOrderRecipientsInfoBean()
        reqBean.batchReceiverOrderDtos = arrayListOf(reqReceiverInfoBean)
        // Runs after the list exists, so the adapter is handed the one-item list straight away.
        initRv()
        // These three requests answer through the LiveData observers registered in observe().
        getPickupTimeData()
        getPaymentData()
        viewModel.getTopExpAddress(this)
    }

    /**
     * Creates the adapter once and binds it to the receiver list. Its callbacks route each row
     * action to an editing screen or to the list and fee refreshers.
     */
    private fun initRv() {
        if (adapter == null) {
            adapter = AddReceiverAdapter(binding.layoutParent, object : AddReceiverAdapter.Callback {
                // Opens the receiver address screen for row index with code 101. If the row
                // already has complete receiver data, the screen is prefilled with it. With no
                // sender chosen, or no receiver list, only the sender error toast shows.
                override fun clickReceiverInfo(index: Int) {
                    // 校验发件人信息的完整性
                    if (senderAddrBean != null) {
                        operationIndex = index
                        val batchReceiverOrderDtos = reqBean.batchReceiverOrderDtos
                        if (batchReceiverOrderDtos != null) {
                            // An out-of-range index returns silently, without the toast.
                            if (batchReceiverOrderDtos.size <= index) {
                                return
                            }
                            val navigator = TheRouter.build("http://route/path/receiverAddressAddOrSelectPager")
                            if (!batchReceiverOrderDtos[index].receiverInfoEmptyIntercept(false)) {
                                // The prefill carries the display city from getRealCityName, and
                                // keeps the stored area as MappingCity.
                                val receiverOrSenderAddressBean = RespAddressBookItemBean(
                                    Name = batchReceiverOrderDtos[index].receiver, PhoneNumber = batchReceiverOrderDtos[index].receiverPhone,
                                    City = getRealCityName(batchReceiverOrderDtos[index].receiverArea), MappingCity = batchReceiverOrderDtos[index].receiverArea, Address = batchReceiverOrderDtos[index].receiverAddr
                                )
                                navigator.withSerializable("ReceiverOrSenderAddressBean", receiverOrSenderAddressBean)
                            }
                            navigator.navigation(this@BatchExpressActivity, 101)
                            return
                        }
                    }
                    MyToastUtils.showErrorToast(getString(R.string.jt_order_sender_info))
                }

                // Deletes a row only after the user confirms in the dialog. After that, the list,
                // both buttons and both fee steps are refreshed.
                override fun deleteCurrentReceiver(index: Int) {
                    PopDeleteReceiverTip(this@BatchExpressActivity, binding.layoutParent, object : PopDeleteReceiverTip.Callback {
                        override fun confirm() {
                            reqBean.batchReceiverOrderDtos?.let {
                                // Removal is skipped for an index past the end. The list and
                                // buttons are still refreshed.
                                if (it.size > index) {
                                    it.removeAt(index)
                                }
                                adapter?.setList(it)
                            }
                            updateReceiverBottomBtnStatus()
                            updateOrderNowBtn()
                            // feeDetailsTotal must run before calculationCharges, because the
                            // second only reads the sums the first rebuilds.
                            feeDetailsTotal()
                            calculationCharges()
                            updateNowOrderBtnStyle()
                        }
                    })
                }

                // Empties the first receiver in place instead of removing it, so the list keeps
                // its one placeholder row. It also drops every fee and shows "Rp-".
                override fun clearCurrentReceiverData() {
                    println("dbg_, 清除最后一条item收件人数据")
                    reqBean.batchReceiverOrderDtos?.get(0)?.clearAllData()
                    expressTypeFee = null
                    mOtherFee = null
                    insuranceFee = null
                    couponFee = null
                    finalFee = null
                    binding.llCostDetailsParent.visibility = View.GONE
                    binding.tvTotalValue.text = "Rp-"
                    // 按钮样式
                    updateReceiverBottomBtnStatus()
                    updateOrderNowBtn()
                    updateNowOrderBtnStyle()
                }

                // Opens the goods info screen for row index with code 102. isUpdateOrEditGoodsInfo
                // is true when the row's parcel type is already filled.
                override fun editGoodsInfo(index: Int) {
                    val batchReceiverOrderDtos = reqBean.batchReceiverOrderDtos
                    if (batchReceiverOrderDtos == null || batchReceiverOrderDtos.size <= index) {
                        return
                    }
                    // Recorded before navigating, because the code 102 result is written back to
                    // this index.
                    operationIndex = index
                    TheRouter.build("http://route/path/goodsInfoPage")
                        .withSerializable("receiver_info_bean", batchReceiverOrderDtos[index])
                        .withSerializable("isUpdateOrEditGoodsInfo", !batchReceiverOrderDtos[index].parcelTypeEmptyIntercept(false))
                        .navigation(this@BatchExpressActivity, 102)
                }

                // Opens the other-service screen with code 103, but only once the row's goods info
                // is filled. Otherwise an error toast shows.
                override fun editOtherInfo(index: Int) {
                    val batchReceiverOrderDtos = reqBean.batchReceiverOrderDtos
                    if (batchReceiverOrderDtos == null || batchReceiverOrderDtos.size <= index) {
                        return
                    }
                    // 校验上一页的信息是否完整
                    if (batchReceiverOrderDtos[index].goodsInfoEmptyIntercept(false)) {
                        MyToastUtils.showErrorToast(getString(R.string.jt_order_goods_info_empty_hint))
                        return
                    }
                    println("dbg_, 携带数据：${batchReceiverOrderDtos[index]}")
                    operationIndex = index
                    val bundle = Bundle()
                    // Coupon detail ids are collected from every receiver and passed to the
                    // other-service screen.
                    bundle.putStringArrayList("couponIdList", getCouponDetailsIdList())
                    TheRouter.build("http://route/path/otherServerBatchPage")
                        .withSerializable("receiver_info_bean", batchReceiverOrderDtos[index])
                        .withSerializable("isUpdateOrEditGoodsInfo", !batchReceiverOrderDtos[index].parcelTypeEmptyIntercept(false))
                        .withSerializable("reqExpressTypeBean", getReqExpressTypeBean())
                        .withString("serviceChargeFee", serviceChargeFee)
                        .withString("senderArea", getRealCityName(reqSenderInfoBean.senderArea))
                        .withString("whoSelected", whoSelected)
                        .withBundle("bundle", bundle)
                        .navigation(this@BatchExpressActivity, 103)
                }
            })
        }
        binding.rvReceiverList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvReceiverList.adapter = adapter
        reqBean.batchReceiverOrderDtos?.let {
            adapter?.setList(it)
        }
        // 底部按钮状态
        updateReceiverBottomBtnStatus()
    }

    /**
     * Enables the add-receiver and address-book buttons only when sender info is complete and
     * fewer than 10 receivers exist. A null list counts as 1, so 9 receivers keep the buttons
     * enabled and 10 grey them out.
     */
    fun updateReceiverBottomBtnStatus() {
        if (!reqSenderInfoBean.senderInfoEmptyIntercept(false) && (reqBean.batchReceiverOrderDtos?.size ?: 1) < 10) {
            binding.llAddReceiverParent.isEnabled = true
            binding.llAddressBookSelectParent.isEnabled = true
            binding.ivAddReceiver.setImageResource(R.drawable.ic_add_receiver)
            binding.tvAddReceiverDes.setTextColor(ContextCompat.getColor(this, R.color.color_E60000))
            binding.ivAddressBook.setImageResource(R.drawable.ic_add_receiver_address_book_select)
            binding.tvAddressBookDes.setTextColor(ContextCompat.getColor(this, R.color.color_E60000))
        } else {
            binding.llAddReceiverParent.isEnabled = false
            binding.llAddressBookSelectParent.isEnabled = false
            binding.ivAddReceiver.setImageResource(R.drawable.ic_add_receiver_gray)
            binding.tvAddReceiverDes.setTextColor(ContextCompat.getColor(this, R.color.color_E0E0E0))
            binding.ivAddressBook.setImageResource(R.drawable.ic_add_receiver_address_book_select_gray)
            binding.tvAddressBookDes.setTextColor(ContextCompat.getColor(this, R.color.color_E0E0E0))
        }
    }

    /**
     * Registers the LiveData observers for the five requests this screen sends through the view
     * model.
     */
    override fun observe() {
        // 期望取件时间
        viewModel.expectPickupTime.observe(this) { expectPickupTimeBean ->
            expectPickupTimeBean.let { it1 ->
                it1.expectedPickupTimeVO?.let { expectedPickupTimeVO1 ->
                    expectedPickupTimeVO = expectedPickupTimeVO1
                    // Recomputes the shown slot and the sender's pickup window from the newly
                    // stored value.
                    expectedPickupTimeUpdate()
                }
            }
        }
        // 支付方式
        viewModel.onlinePaymentData.observe(this) {
            // Lists that are null or empty are ignored, so the previous payment state is kept.
            if (it != null && it.payPaymentMethod != null && (it.payPaymentMethod?.size ?: 0) > 0) {
                onlinePaymentBean = it
                it.payPaymentMethod?.forEach { onlinePaymentBeanItem ->
                    onlinePaymentBeanItem?.let { it1 ->
                        if ("SHOPEEPAY" == it1.paymentMethodName) {
                            // An empty handling fee is stored as "0" for display. serviceChargeFee
                            // still takes the raw value, and toBigDecimalSafe later treats it as
                            // zero.
                            handlingFeesShopeePay = if (!TextUtils.isEmpty(it1.handlingFees)) it1.handlingFees else "0"
                            // When a method is flagged as default, it becomes the selection. If
                            // both are flagged, the one later in the list wins.
                            if (it1.isDefault != null && it1.isDefault?.toInt() == 1) {
                                whoSelected = it1.paymentMethodName
                                serviceChargeFee = it1.handlingFees
                            }
                        } else if ("GOPAY" == it1.paymentMethodName) {
                            handlingFeesGoPay = if (!TextUtils.isEmpty(it1.handlingFees)) it1.handlingFees else "0"
                            if (it1.isDefault != null && it1.isDefault?.toInt() == 1) {
                                whoSelected = it1.paymentMethodName
                                serviceChargeFee = it1.handlingFees
                            }
                        }
                    }
                }
                // Passing false leaves serviceChargeFee as set above and skips fee recalculation.
                displaySelectPaymentData(false)
            }
        }
        // 发件人常用地址
        viewModel.topExpAddressListData.observe(this) {
            // Scans every contact, and the last one whose isDefault is 1 becomes the sender. With
            // no default contact, the sender stays unset.
            if (it?.MyContacts != null && it.MyContacts?.size ?: 0 > 0) {
                var senderDefultAddr: RespAddressBookItemBean? = null
                it.MyContacts.forEach { respAddressBookItemBean ->
                    if (respAddressBookItemBean.isDefault == 1) {
                        senderDefultAddr = respAddressBookItemBean
                    }
                }
                // Posted to the UI thread because updateSenderInfo writes views.
                runOnUiThread {
                    senderDefultAddr?.let { senderDefultAddrTmp ->
                        senderAddrBean = senderDefultAddrTmp
                        updateSenderInfo(senderDefultAddrTmp)
                    }
                }
            }
        }
        // 创建订单
        viewModel.createOrderSuccessData.observe(this) {
            // Online payments first fetch order details, and the observer below opens the payment
            // status screen. Every other method goes straight to the success route.
            if (whoSelected == "SHOPEEPAY" || whoSelected == "GOPAY") {
                skipIntent = Intent(this, ShopeePayStatusActivity::class.java)
                if (it.orderList != null && it.orderList.size > 0) {
                    // Copies the returned order ids into an array for the intent extra and the
                    // details request.
                    val batchOrderList = Array(it.orderList.size) { i ->
                        it.orderList[i]
                    }
                    skipIntent?.putExtra("orderList", batchOrderList)
                    skipIntent?.putExtra("orderId", it.orderID)
                    skipIntent?.putExtra("isCreateOrderEnter", true)
                    skipIntent?.putExtra("IsDropoff", reqBean.isDropoff)
                    getOrderDetailsList(batchOrderList)
                }
            } else {
                if (it.orderList != null && it.orderList.size > 0) {
                    val batchOrderList = Array(it.orderList.size) { i ->
                        it.orderList[i]
                    }
                    val data = Bundle()
                    data.putBoolean("isSingle", false)
                    // The pickup time text is sent only in pickup mode. Drop-off sends an empty
                    // string.
                    data.putString("pickUpTime", if (tabOperationType == 0) binding.tvPickupTime.text.toString() else "")
                    data.putStringArray("orderList", batchOrderList)
                    data.putSerializable("senderAndReceivers", reqBean)
                    TheRouter.build("http://route/path/orderSuccess").withBundle("bundle", data).navigation()
                    finish()
                }
            }
        }
        // 获取订单详情
        viewModel.orderDetailsListData.observe(this) {
            // Acts only when an online-payment intent was prepared. Any other details delivery is
            // ignored.
            skipIntent?.let { skipIntentTmp ->
                // drop off时拼接订单时间显示格式
                if (Objects.equals("dropoff", reqBean.isDropoff) && !TextUtils.isEmpty(it[0].maxOrderTime)) {
                    val dropOffTips = String.format(getString(R.string.drop_off_time), it[0].maxOrderTime.trim())
                    skipIntentTmp.putExtra("dropOffTips", dropOffTips)
                }
                startActivityForResult(skipIntentTmp, 20099)
                // After 2000 ms a broadcast with action "ui.order.OrderFragment" and type 1 goes
                // out. This screen sets RESULT_OK and finishes right away.
                Handler().postDelayed({
                    val intent = Intent()
                    intent.putExtra("type", 1)
                    intent.action = "ui.order.OrderFragment"
                    BroadCastManager.getInstance().sendBroadCast(this, intent)
                }, 2000)
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun setListener() {
        // Fades in the top title bar as the page scrolls. Example: at scrollY 100 the bar shows
        // with background alpha 100 out of 255. Beyond 255 it is opaque, and at 10 or less it is
        // transparent.
        binding.nsvParent.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.llTopTitleParent.visibility = if (15 < scrollY) View.VISIBLE else View.GONE
            binding.ivBackBtn.visibility = if (80 >= scrollY) View.VISIBLE else View.INVISIBLE
            when {
                scrollY in 11..255 -> {
                    binding.llTopTitleParent.setBackgroundColor(Color.argb(scrollY, 255, 255, 255))
                }

                scrollY > 255 -> {
                    binding.llTopTitleParent.setBackgroundColor(Color.argb(255, 255, 255, 255))
                }

                else -> {
                    binding.llTopTitleParent.setBackgroundColor(Color.argb(0, 255, 255, 255))
                }
            }
        })
        // Both back buttons share backPressed, so the leave confirmation also applies here.
        binding.ivBack.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            backPressed()
        }
        binding.ivBackBtn.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            backPressed()
        }
        // When sender, receiver and every goods info are all set, a confirmation dialog opens
        // instead of the sender editor. Otherwise the sender address screen opens with code 100,
        // prefilled with the current sender.
        binding.clSenderParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            if (senderAddrBean != null && receiverAddrBean != null && !goodsInfoEmptyIntercept()) {
                PopChangeSenderTip(this, binding.layoutParent, object : PopChangeSenderTip.Callback {
                    override fun confirm() {
                        senderAddrBean = null
                    }
                })
            } else {
                TheRouter.build("http://route/path/senderAddressAddOrSelectPager")
                    .withSerializable("ReceiverOrSenderAddressBean", senderAddrBean)
                    .navigation(this, 100)
            }
        }
        // Same gate as the sender row above, but this opens the address book with operationType 0
        // and the same code 100.
        binding.tvSenderBook.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            if (senderAddrBean != null && receiverAddrBean != null && !goodsInfoEmptyIntercept()) {
                PopChangeSenderTip(this, binding.layoutParent, object : PopChangeSenderTip.Callback {
                    override fun confirm() {
                        senderAddrBean = null
                    }
                })
            } else {
                TheRouter.build("http://route/path/singleAddressBook")
                    .withInt("operationType", 0)
                    .withSerializable("ReceiverOrSenderAddressBean", senderAddrBean)
                    .navigation(this, 100)
            }
        }
        binding.llPickupTimeParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            // The dialog gets the current slots and reports the choice through
            // ExpectedPickupTimeCallback.
            PopExpectPickupTime(this, binding.layoutParent, expectedPickupTimeVO, ExpectedPickupTimeCallback(this))
        }
        // Adds one receiver through the address screen. operationIndex -1 makes updateReceiverInfo
        // append, unless the placeholder row is still empty.
        binding.llAddReceiverParent.setOnClickListener {
            // 添加收件人
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            // 校验发件人信息的完整性
            if (reqSenderInfoBean.senderInfoEmptyIntercept()) return@setOnClickListener
            operationIndex = -1
            TheRouter.build("http://route/path/receiverAddressAddOrSelectPager")
                .withSerializable("ReceiverOrSenderAddressBean", RespAddressBookItemBean())
                .navigation(this, 101)
        }
        // Picks several receivers at once from the address book with operationType 3. The result
        // comes back under code 101 as batchAddressList.
        binding.llAddressBookSelectParent.setOnClickListener {
            // 收件人地址簿
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            // 校验发件人信息的完整性
            if (reqSenderInfoBean.senderInfoEmptyIntercept()) return@setOnClickListener
            operationIndex = -1
            // 第一条收件人仍为空时计为0，否则为已有收件人数量
            var batchUsableCount = 0
            val firstReceiver = reqBean.batchReceiverOrderDtos?.get(0)
            if (firstReceiver == null || !firstReceiver.receiverInfoEmptyIntercept(false)) {
                batchUsableCount = reqBean.batchReceiverOrderDtos?.size ?: 1
            }
            TheRouter.build("http://route/path/singleAddressBook")
                .withInt("operationType", 3)
                .withInt("batchUsableCount", batchUsableCount)
                .navigation(this, 101)
        }
        // The picker receives both handling fees and the current selection. PaymentSelectCallback
        // handles the user's choice.
        binding.llPaymentParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            PopSelectPayment(this, binding.layoutParent, handlingFeesShopeePay, handlingFeesGoPay, whoSelected, PaymentSelectCallback(this))
        }
        // Before showing the breakdown, fees with no source are cleared. couponFee is cleared when
        // no receiver has a coupon code. insuranceFee is cleared when no receiver has addInsurance
        // "1". The service fee is cleared for cash or no selection.
        binding.llCostDetailsParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            // 判断是否选择过优惠券
            var isSelectCouponCode = false
            // 是否选择了保险
            var isSelectInsurance = false
            reqBean.batchReceiverOrderDtos?.let {
                for (i in 0..it.size - 1) {
                    if (!TextUtils.isEmpty(it[i].couponCode)) {
                        isSelectCouponCode = true
                    }
                    if (Objects.equals(it[i].addInsurance, "1")) {
                        isSelectInsurance = true
                    }
                }
            }
            if (!isSelectCouponCode) {
                couponFee = null
            }
            if (!isSelectInsurance) {
                insuranceFee = null
            }
            if (TextUtils.isEmpty(whoSelected) || TextUtils.equals(whoSelected, "CC_CASH")) {
                serviceChargeFee = null
            }
            reqBean.batchReceiverOrderDtos?.let { receiverList ->
                val tempList = receiverList.filter {
                    !it.expressTypeEmptyIntercept(false)
                }
                println("dbg_, 费用详情：$serviceChargeFee")
                PopBatchCostDetailsDialog(this, binding.layoutParent, tempList.toMutableList(), serviceChargeFee, finalFee.toString())
            }
        }
        // Validates the sender, then each receiver in order, checking receiver, goods and express
        // type. The first failing check stops the click, and the create-order dialog opens only
        // when all pass.
        binding.tvOrderNow.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            // 校验发件人信息的完整性
            if (reqSenderInfoBean.senderInfoEmptyIntercept()) return@setOnClickListener
            // 校验收件人信息的完整性
            reqBean.batchReceiverOrderDtos?.let { reqBeanTmp ->
                for (i in reqBeanTmp.indices) {
                    if (reqBeanTmp[i].receiverInfoEmptyIntercept() || reqBeanTmp[i].goodsInfoEmptyIntercept() || reqBeanTmp[i].expressTypeEmptyIntercept()) {
                        return@setOnClickListener
                    }
                }
            }
            PopCreateOrder(this, binding.layoutParent, CreateOrderCallback(this)) { }
        }
        // Opens the terms page in the in-app web view with a localized title.
        binding.tvAgreeTerms.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            val intent = Intent(this, WebViewWithTopbarActivity::class.java)
            intent.putExtra("URL", "https://courier.example/information/terms")
            intent.putExtra("shareTitle", getString(R.string.jt_order_terms_and_conditions))
            startActivity(intent)
        }
    }

    /**
     * Installs the two tab listeners. Each tab slides its overlay by the width of the pickup tab,
     * then hides the overlay, and switches mode, colours and the pickup time row.
     */
    private fun selectTab() {
        binding.tvPickup.setOnClickListener {
            // Font weights are set before the early return, so tapping the selected tab still
            // reapplies them.
            binding.tvPickup.setFontWeight(700)
            binding.tvDelivery.setFontWeight(600)
            if (tabOperationType == 0) {
                return@setOnClickListener
            }
            binding.tabDeliveryBgAnima.visibility = View.VISIBLE
            val animator =
                ObjectAnimator.ofFloat(binding.tabDeliveryBgAnima, "translationX", -binding.tvPickup.width.toFloat())
            animator.duration = 300
            animator.interpolator = AccelerateInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    binding.tabDeliveryBgAnima.visibility = View.GONE
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            animator.start()
            tabOperationType = 0
            // Pickup mode shows the pickup time row. The drop-off branch below hides it.
            reqBean.isDropoff = "pickup"
            binding.tvPickup.setTextColor(ContextCompat.getColor(this, R.color.color_1F2021))
            binding.tvDelivery.setTextColor(ContextCompat.getColor(this, R.color.color_AAAAAA))
            binding.llPickupTimeParent.visibility = View.VISIBLE
        }
        binding.tvDelivery.setOnClickListener {
            binding.tvPickup.setFontWeight(600)
            binding.tvDelivery.setFontWeight(700)
            if (tabOperationType == 1) {
                return@setOnClickListener
            }
            binding.tabPickupBgAnima.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(binding.tabPickupBgAnima, "translationX", binding.tvPickup.width.toFloat())
            animator.duration = 300
            animator.interpolator = AccelerateInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    binding.tabPickupBgAnima.visibility = View.GONE
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            animator.start()
            tabOperationType = 1
            reqBean.isDropoff = "dropoff"
            binding.tvDelivery.setTextColor(ContextCompat.getColor(this, R.color.color_1F2021))
            binding.tvPickup.setTextColor(ContextCompat.getColor(this, R.color.color_AAAAAA))
            binding.llPickupTimeParent.visibility = View.GONE
        }
    }

    // 期望取件时间
    fun expectedPickupTimeUpdate() {
        // Picks the slot flagged isDefault from today's list, then from tomorrow's list. A later
        // match overwrites an earlier one, so a default tomorrow slot beats a default today slot.
        // The result sets the label and the sender's pickup window.
        expectedPickupTimeVO?.let { expectedPickupTimeVO ->
            var pickupDateDescribe: String? = null
            var pickupTimeExhibition: String? = null
            var selectTemp: ExpectedPickupTimeItemBean? = null
            if (expectedPickupTimeVO.expectedPickupTimeTodayVOS != null) {
                val todayPickupTimeList = expectedPickupTimeVO.expectedPickupTimeTodayVOS
                if (todayPickupTimeList?.size ?: 0 > 0 && todayPickupTimeList != null) {
                    todayPickupTimeList.forEach {
                        if (it.isDefault != null && it.isDefault?.toInt() == 1) {
                            pickupDateDescribe = expectedPickupTimeVO.todayDescribe
                            pickupTimeExhibition = it.pickUpTimeExhibition
                            selectDateType = 0
                            selectTemp = it
                        }
                    }
                }
            }
            if (expectedPickupTimeVO.expectedPickupTimeTomorrowVOS != null) {
                val tomorrowPickupTimeList = expectedPickupTimeVO.expectedPickupTimeTomorrowVOS
                if (tomorrowPickupTimeList?.size ?: 0 > 0 && tomorrowPickupTimeList != null) {
                    tomorrowPickupTimeList.forEach {
                        if (it.isDefault != null && it.isDefault?.toInt() == 1) {
                            pickupDateDescribe = expectedPickupTimeVO.tomorrowDescribe
                            pickupTimeExhibition = it.pickUpTimeExhibition
                            selectDateType = 1
                            selectTemp = it
                        }
                    }
                }
            }
            // With no default slot in either list, the label is emptied.
            if (TextUtils.isEmpty(pickupDateDescribe) && TextUtils.isEmpty(pickupTimeExhibition)) {
                binding.tvPickupTime.text = ""
            } else {
                binding.tvPickupTime.text = StringUtils.replaceAllStr(getString(R.string.jt_order_select_pickup_time_data), pickupDateDescribe ?: "", pickupTimeExhibition ?: "")
            }
            // Copied even when no slot was found, so both window times become null in that case.
            reqSenderInfoBean.startPickUpTime = selectTemp?.startPickUpTime
            reqSenderInfoBean.endPickUpTime = selectTemp?.endPickUpTime
        }
    }

    /**
     * Normalises whoSelected and serviceChargeFee, then shows the method's icon and sets
     * reqBean.paymentMethodName. Only ShopeePay and GoPay send a method name; cash and no
     * selection send null. Fees are recalculated only when isSpGpSelected is true.
     */
    fun displaySelectPaymentData(isSpGpSelected: Boolean) {
        // 更新支付方式
        if (Objects.equals(whoSelected, "SHOPEEPAY") || Objects.equals(whoSelected, "GOPAY")) {
            onlinePaymentBean?.payPaymentMethod?.let {
                for (i in it.indices) {
                    // Runs only when isSpGpSelected is true. It reloads the handling fee from the
                    // stored method list so serviceChargeFee matches the selected method.
                    if (Objects.equals(whoSelected, it[i]?.paymentMethodName) && isSpGpSelected) {
                        whoSelected = it[i]?.paymentMethodName
                        serviceChargeFee = it[i]?.handlingFees
                    }
                }
            }
        } else if (Objects.equals(whoSelected, "CC_CASH")) {
            // 货到付款
            whoSelected = "CC_CASH"
            serviceChargeFee = "0"
        } else {
            // Any unknown or empty selection collapses to null with a zero fee, and the cash icon
            // shows.
            whoSelected = null
            serviceChargeFee = "0"
        }
        // 装配订单数据，选择的是哪种付款方式
        if (Objects.equals(whoSelected, "SHOPEEPAY")) {
            binding.ivPayment.setImageResource(R.drawable.ic_sp_pay)
            reqBean.paymentMethodName = whoSelected
        } else if (Objects.equals(whoSelected, "GOPAY")) {
            binding.ivPayment.setImageResource(R.drawable.ic_go_pay)
            reqBean.paymentMethodName = whoSelected
        } else if (Objects.equals(whoSelected, "CC_CASH")) {
            binding.ivPayment.setImageResource(R.drawable.icon_cc_cash)
            reqBean.paymentMethodName = null
        } else {
            binding.ivPayment.setImageResource(R.drawable.ic_cash)
            reqBean.paymentMethodName = null
        }
        // 计算运费
        if (isSpGpSelected) {
            feeDetailsTotal()
            calculationCharges()
        }
    }

    /**
     * Only RESULT_OK is handled. Codes 100 and 101 carry address beans, and 102 and 103 carry a
     * full receiver bean that replaces the row at operationIndex.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100, 101 -> {
                    data?.let { dataTmp ->
                        val addressBookBean = if (Build.VERSION.SDK_INT >= 33) {
                            dataTmp.getSerializableExtra("Contact", RespAddressBookItemBean::class.java)
                        } else {
                            dataTmp.getSerializableExtra("Contact") as RespAddressBookItemBean?
                        }
                        addressBookBean?.let {
                            println("dbg_, 选择的地址：$it")
                            // 发件人/从地址簿添加的数据
                            if (requestCode == 100) {
                                senderAddrBean = it
                                updateSenderInfo(senderAddrBean!!)
                                updateNowOrderBtnStyle()
                            }
                            // 收件人/从地址簿添加的数据
                            if (requestCode == 101) {
                                receiverAddrBean = it
                                updateReceiverInfo(receiverAddrBean!!)
                                updateOrderNowBtn()
                                updateNowOrderBtnStyle()
                            }
                        }
                        // 收件人批量添加
                        if (requestCode == 101) {
                            val batchAddressList = dataTmp.getSerializableExtra("batchAddressList")
                            (batchAddressList as List<*>?)?.let {
                                for (i in it.indices) {
                                    val addressBean = it[i] as RespAddressBookItemBean
                                    println("dbg_, 批量添加的收件人：$addressBean")
                                    receiverAddrBean = addressBean
                                    updateReceiverInfo(receiverAddrBean!!)
                                }
                                updateOrderNowBtn()
                                updateNowOrderBtnStyle()
                            }
                        }
                    }
                }

                102, 103 -> {
                    data?.let { dataTmp ->
                        val temp = if (Build.VERSION.SDK_INT >= 33) {
                            dataTmp.getSerializableExtra("goods_info_bean", ReqOrderRecipientsInfoBean::class.java)
                        } else {
                            dataTmp.getSerializableExtra("goods_info_bean") as ReqOrderRecipientsInfoBean?
                        }
                        temp?.let {
                            println("dbg_, 信息回执数据：$it")
                            // New goods info clears product type, insurance, item value and coupon
                            // fields. A code 103 result keeps them.
                            if (requestCode == 102) {
                                // 物品信息更改后，清除遗留数据
                                temp.productType = null
                                temp.productTypeName = null
                                temp.insurance = null
                                temp.insuredType = null
                                temp.isDisableInsurance = false
                                temp.itemValue = null
                                temp.couponCode = null
                                temp.couponDetailId = null
                                temp.couponFee = null
                            }
                            reqBean.batchReceiverOrderDtos?.let { reqReceiverInfoBeanListTmp ->
                                // 替换新数据
                                if (reqReceiverInfoBeanListTmp.size <= operationIndex) return
                                reqReceiverInfoBeanListTmp[operationIndex] = temp
                                println("dbg_, 替换新数据后：${reqReceiverInfoBeanListTmp[operationIndex]}")
                            }
                            // 收件人是否填写完整
                            var isIncludeCompleteData = false
                            reqBean.batchReceiverOrderDtos?.let { reqReceiverInfoBeanListTmp ->
                                if (reqReceiverInfoBeanListTmp.size <= operationIndex) return
                                for (i in reqReceiverInfoBeanListTmp.indices) {
                                    println("dbg_, 遍历数据：$i - $requestCode - ${reqReceiverInfoBeanListTmp[i]}")
                                    // A receiver counts as complete only when receiver info,
                                    // express type and goods info are all filled. One complete
                                    // receiver is enough to show a total.
                                    if (!reqReceiverInfoBeanListTmp[i].receiverInfoEmptyIntercept(false)
                                        && !reqReceiverInfoBeanListTmp[i].expressTypeEmptyIntercept(
                                            false
                                        )
                                        && !reqReceiverInfoBeanListTmp[i].goodsInfoEmptyIntercept(false)
                                    ) {
                                        isIncludeCompleteData = true
                                    }
                                }
                            }
                            println("dbg_, 物品信息回执：operationIndex：$operationIndex - isIncludeCompleteData：$isIncludeCompleteData")
                            // When no receiver is complete, all fee sums are dropped and the total
                            // shows "Rp-". Otherwise they are rebuilt in order.
                            if (!isIncludeCompleteData) {
                                expressTypeFee = null
                                mOtherFee = null
                                insuranceFee = null
                                couponFee = null
                                finalFee = null
                                binding.llCostDetailsParent.visibility = View.GONE
                                binding.tvTotalValue.text = "Rp-"
                            } else {
                                feeDetailsTotal()
                                calculationCharges()
                            }
                            reqBean.batchReceiverOrderDtos?.let { reqReceiverInfoBeanListTmp ->
                                adapter?.setList(reqReceiverInfoBeanListTmp)
                            }
                            updateNowOrderBtnStyle()
                        }
                    }
                }

                else -> {

                }
            }
        }
    }

    // 更新发件人信息显示
    private fun updateSenderInfo(respBean: RespAddressBookItemBean) {
        // The sender is also saved as JSON under "SenderInfo". onDestroy overwrites that key with
        // an empty string.
        SharePreferenceUitls.put(this, "SenderInfo", GsonUtils.bean2Json(respBean))
        binding.tvSender.text = StringUtils.strLengthOmit(respBean.Name, 15)
        binding.tvSenderPhone.text = PhoneNumberUtils.normalizePhoneNumber(respBean.PhoneNumber ?: "")
        binding.tvSenderInfo.text = respBean.Address
        reqSenderInfoBean.sender = respBean.Name
        reqSenderInfoBean.senderPhone = respBean.PhoneNumber
        // The area stored is the bean's getCity() value. Later calls map it through
        // getRealCityName when building rate requests.
        reqSenderInfoBean.senderArea = respBean.getCity()
        reqSenderInfoBean.senderAddr = respBean.Address
        reqSenderInfoBean.saveSender = respBean.isSave
        // 物品信息已填写的收件人，清除遗留数据
        reqBean.batchReceiverOrderDtos?.let { reqReceiverInfoBeanListTmp ->
            for (i in reqReceiverInfoBeanListTmp.indices) {
                if (!reqReceiverInfoBeanListTmp[i].goodsInfoEmptyIntercept(false)) {
                    resetOtherData(reqReceiverInfoBeanListTmp[i])
                }
            }
        }
        updateReceiverBottomBtnStatus()
        updateNowOrderBtnStyle()
    }

    // 获取正确的city 值
    fun getRealCityName(name: String?): String {
        // A null or empty name gives "". A name found in proCityAreasMap with a non-null value
        // gives the mapped value; any other name is returned unchanged.
        name?.let { nameTmp ->
            if (nameTmp.isEmpty()) return ""
            if (JtApplication.getInstance().proCityAreasMap.containsKey(name)) {
                JtApplication.getInstance().proCityAreasMap[name]?.let { c ->
                    return c
                }
            }
            return name
        }
        return ""
    }

    // 更新收件人信息显示
    private fun updateReceiverInfo(respBean: RespAddressBookItemBean) {
        println("dbg_, updateReceiverInfo() $operationIndex : $respBean")
        // Chooses where the address goes. An empty first row is filled first whatever
        // operationIndex holds. Otherwise -1 appends a new row, and any other index overwrites
        // that row.
        reqBean.batchReceiverOrderDtos?.let { reqReceiverInfoBeanListTmp ->
            // 更新第一条数据的收件人信息
            if (reqReceiverInfoBeanListTmp[0] != null && reqReceiverInfoBeanListTmp[0].receiverInfoEmptyIntercept(false)) {
                reqReceiverInfoBeanListTmp[0].let {
                    it.receiver = respBean.Name
                    it.receiverPhone = respBean.PhoneNumber
                    it.receiverArea = respBean.getCity()
                    it.receiverAddr = respBean.Address
                    it.saveReceiver = respBean.isSave
                    // The payment mode code is "CC_CASH" only when cash on delivery is selected.
                    // Every other case is "PP_CASH".
                    it.paymentModeCode = if (Objects.equals(whoSelected, "CC_CASH")) "CC_CASH" else "PP_CASH"
                }
            } else {
                // 新增数据
                if (operationIndex == -1) {
                    val addressReceiverInfoBean = ReqOrderRecipientsInfoBean()
                    addressReceiverInfoBean.let {
                        it.receiver = respBean.Name
                        it.receiverPhone = respBean.PhoneNumber
                        it.receiverArea = respBean.getCity()
                        it.receiverAddr = respBean.Address
                        it.saveReceiver = respBean.isSave
                        it.paymentModeCode = if (Objects.equals(whoSelected, "CC_CASH")) "CC_CASH" else "PP_CASH"
                    }
                    // 校验，如果不完整，则丢弃
                    if (addressReceiverInfoBean.receiverInfoEmptyIntercept(false)) return
                    reqReceiverInfoBeanListTmp.add(addressReceiverInfoBean)
                } else {
                    if (reqReceiverInfoBeanListTmp.size <= operationIndex) return
                    reqReceiverInfoBeanListTmp[operationIndex].let {
                        it.receiver = respBean.Name
                        it.receiverPhone = respBean.PhoneNumber
                        it.receiverArea = respBean.getCity()
                        it.receiverAddr = respBean.Address
                        it.saveReceiver = respBean.isSave
                        it.paymentModeCode = if (Objects.equals(whoSelected, "CC_CASH")) "CC_CASH" else "PP_CASH"
                        // Editing an existing row resets its product, fee and coupon fields, and
                        // recalculates totals.
                        resetOtherData(it)
                    }
                }
            }
        }
        updateReceiverBottomBtnStatus()
        // The full list is pushed to the adapter on every path, including the return paths above.
        adapter?.setList(reqBean.batchReceiverOrderDtos)
    }

    /**
     * Builds the rate request for the receiver at operationIndex, from its goods type, charged
     * weight and dimensions. The sender city is passed to getSimplyCity with 1 and the receiver
     * city with 2.
     */
    private fun getReqExpressTypeBean(): ReqRatesNewBean? {
        if (senderAddrBean == null) return null
        reqBean.batchReceiverOrderDtos?.let {
            if (it.size <= operationIndex) return null
            val receiver = it[operationIndex]
            // A receiver with no parcel type gets no rate request, so the other-service screen
            // receives null.
            if (receiver.parcelTypeEmptyIntercept(true)) return null
            val reqRatesBean = ReqRatesNewBean()
            reqRatesBean.let { reqRatesNewBeanTmp ->
                reqRatesNewBeanTmp.goodsType = receiver.goodsType
                reqRatesNewBeanTmp.weight = receiver.chargedWeight
                reqRatesNewBeanTmp.senderAddr = CityNameUtils.getSimplyCity(1, getRealCityName(reqSenderInfoBean?.senderArea))  //发件地址
                reqRatesNewBeanTmp.receiverAddr = CityNameUtils.getSimplyCity(2, getRealCityName(receiver.receiverArea))   //收件地址
                reqRatesNewBeanTmp.dimensionL = receiver.dimensionL
                reqRatesNewBeanTmp.dimensionW = receiver.dimensionW
                reqRatesNewBeanTmp.dimensionH = receiver.dimensionH
            }
            return reqRatesBean
        }
        return null
    }

    private fun getPickupTimeData() {
        viewModel.getExpectPickupTime(this)
    }

    private fun getPaymentData() {
        viewModel.getOnlinePaymentMethod(this)
    }


    /**
     * Asks for details of the created orders. The answer arrives in orderDetailsListData, which
     * launches skipIntent.
     */
    private fun getOrderDetailsList(orderID: Array<String?>) {
        val reqOrderID = ReqOrderID()
        reqOrderID.orderList = orderID
        viewModel.orderBillPaidOrderMessage(this, reqOrderID)
    }

    /**
     * Computes the grand total from the sums left by feeDetailsTotal. It shows the total only when
     * the sender and at least one receiver are complete, and "Rp-" otherwise.
     */
    fun calculationCharges() {
        println("dbg_, calculationCharges()：$expressTypeFee - $insuranceFee - $couponFee - $serviceChargeFeeTotal - $mOtherFee")
        // Any empty sum is set to "0" in the field itself, so later reads see a number string.
        if (TextUtils.isEmpty(expressTypeFee)) {
            expressTypeFee = "0"
        }
        if (TextUtils.isEmpty(insuranceFee)) {
            insuranceFee = "0"
        }
        if (TextUtils.isEmpty(couponFee)) {
            couponFee = "0"
        }
        if (TextUtils.isEmpty(serviceChargeFeeTotal)) {
            serviceChargeFeeTotal = "0"
        }
        if (TextUtils.isEmpty(mOtherFee)) {
            mOtherFee = "0"
        }
        // Example: express 18000, insurance 500, service total 2000, other 0, coupon 3000 gives
        // 17500. Half-up rounding to whole units turns 17500.5 into 17501.
        finalFee = toBigDecimalSafe(expressTypeFee)
            .add(toBigDecimalSafe(insuranceFee))
            .add(toBigDecimalSafe(serviceChargeFeeTotal))
            .add(toBigDecimalSafe(mOtherFee))
            .subtract(toBigDecimalSafe(couponFee))
            .setScale(0, RoundingMode.HALF_UP).toFloat()
        val hTotalValue = StringFormatUtils.formatNumberValueToFee(finalFee ?: 0f)
        // 校验是否已填写完整
        val senderInfoEmptyIntercept = reqSenderInfoBean.senderInfoEmptyIntercept(false)
        var isIncludeCompleteData = false
        reqBean.batchReceiverOrderDtos?.let { reqReceiverInfoBeanListTmp ->
            for (i in reqReceiverInfoBeanListTmp.indices) {
                if (!reqReceiverInfoBeanListTmp[i].receiverInfoEmptyIntercept(false) && !reqReceiverInfoBeanListTmp[i].goodsInfoEmptyIntercept(false) && !reqReceiverInfoBeanListTmp[i].expressTypeEmptyIntercept(
                        false
                    )
                ) {
                    isIncludeCompleteData = true
                }
            }
        }
        if (!senderInfoEmptyIntercept && isIncludeCompleteData) {
            // Commas in the formatted value become dots. For example, a formatted "17,500"
            // displays as "Rp 17.500".
            binding.tvTotalValue.text = "Rp " + hTotalValue.replace(",", ".")
            // 可点击查看更多费用详情
            binding.llCostDetailsParent.visibility = View.VISIBLE
        } else {
            binding.tvTotalValue.text = "Rp-"
            // 是否可点击查看更多费用详情
            binding.llCostDetailsParent.visibility = View.GONE
        }
    }

    /**
     * Rebuilds every fee sum from zero over receivers whose goods info and express type are both
     * filled. Receiver info is not checked here. It must run before calculationCharges, which
     * reads these fields.
     */
    fun feeDetailsTotal() {
        println("dbg_, feeDetailsTotal() serviceChargeFee：$serviceChargeFee")
        expressTypeFee = "0"
        mOtherFee = "0"
        insuranceFee = "0"
        couponFee = "0"
        // The running total starts at zero. The loop below adds one service charge for each
        // complete receiver. For example, with a fee of 1000 and complete receivers at
        // indices 0, 1 and 2, the total is 1000 + 1000 + 1000 = 3000.
        serviceChargeFeeTotal = "0"
        reqBean.batchReceiverOrderDtos?.let { it ->
            for (i in it.indices) {
                println("dbg_, feeDetailsTotal：$i - ${it[i].goodsInfoEmptyIntercept(false)} - ${it[i].expressTypeEmptyIntercept(false)}")
                if (!it[i].goodsInfoEmptyIntercept(false) && !it[i].expressTypeEmptyIntercept(
                        false
                    )
                ) {
                    // Each addition goes through toBigDecimalSafe, so a missing or bad
                    // per-receiver value adds 0 instead of failing.
                    expressTypeFee = toBigDecimalSafe(expressTypeFee).add(toBigDecimalSafe(it[i].expressTypeFee)).toString()
                    mOtherFee = toBigDecimalSafe(mOtherFee).add(toBigDecimalSafe(it[i].otherFee)).toString()
                    insuranceFee = toBigDecimalSafe(insuranceFee).add(toBigDecimalSafe(it[i].insurance)).toString()
                    couponFee = toBigDecimalSafe(couponFee).add(toBigDecimalSafe(it[i].couponFee)).toString()
                    // 每个完整的收件人累加一笔serviceChargeFee
                    serviceChargeFeeTotal = toBigDecimalSafe(serviceChargeFeeTotal).add(toBigDecimalSafe(serviceChargeFee)).toString()
                    println("dbg_, feeDetailsTotal：$i - expressTypeFee：$expressTypeFee - insuranceFee：$insuranceFee - couponFee：$couponFee - serviceChargeFeeTotal：$serviceChargeFeeTotal - mOtherFee：$mOtherFee")
                }
            }
        }
    }

    /**
     * Parses a fee string into a BigDecimal, returning zero on failure. Null or blank gives zero,
     * and so does an unparseable value: both "abc" and " 12 " throw NumberFormatException, so each
     * becomes 0, while "12.5" parses normally.
     */
    fun toBigDecimalSafe(value: String?): BigDecimal {
        return try {
            if (value.isNullOrBlank()) {
                BigDecimal.ZERO
            } else {
                BigDecimal(value)
            }
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
    }

    /**
     * Counts rows with complete receiver info and writes that count into the order button label.
     * From 10 rows upward the label shows 10, and the add buttons are refreshed so they grey out.
     */
    fun updateOrderNowBtn() {
        val effectiveList = reqBean.batchReceiverOrderDtos?.filter {
            !it.receiverInfoEmptyIntercept(false)
        }
        if (effectiveList == null) {
            binding.tvOrderNow.text = StringUtils.replaceAllStr(getString(R.string.jt_order_now_batch), "0")
            return
        }
        if (effectiveList.size >= 10) {
            binding.tvOrderNow.text = StringUtils.replaceAllStr(getString(R.string.jt_order_now_batch), "10")
            updateReceiverBottomBtnStatus()
            return
        }
        binding.tvOrderNow.text = StringUtils.replaceAllStr(getString(R.string.jt_order_now_batch), effectiveList.size.toString())
    }

    /**
     * Collects non-empty coupon detail ids from every receiver, in list order. Duplicates are
     * kept.
     */
    private fun getCouponDetailsIdList(): ArrayList<String> {
        val couponDetailsIdList = arrayListOf<String>()
        reqBean.batchReceiverOrderDtos?.let { it ->
            for (i in it.indices) {
                if (!TextUtils.isEmpty(it[i].couponDetailId)) {
                    it[i].couponDetailId?.let { it1 -> couponDetailsIdList.add(it1) }
                }
            }
        }
        return couponDetailsIdList
    }

    /**
     * 修改收件人信息后，清除因选择物品类型后所需的遗留数据
     */
    private fun resetOtherData(reqReceiverInfoBean: ReqOrderRecipientsInfoBean) {
        // Clears the product, fee, insurance and coupon fields of one receiver, and sets
        // addInsurance back to "0". The list, the button style and the totals are then refreshed.
        reqReceiverInfoBean.let {
            it.productType = null
            it.productTypeName = null
            it.expressTypeFee = null
            it.otherFee = null
            it.itemValue = null
            it.insuredType = null
            it.insurance = null
            it.addInsurance = "0"
            it.couponCode = null
            it.couponDetailId = null
            it.couponFee = null
        }
        reqBean.batchReceiverOrderDtos?.let { it ->
            adapter?.setList(it)
        }
        updateNowOrderBtnStyle()
        feeDetailsTotal()
        calculationCharges()
    }

    /**
     * Only restyles the order button: grey when sender info or any receiver's express type is
     * missing, red otherwise. The click handler still runs its own checks.
     */
    fun updateNowOrderBtnStyle() {
        var isExpressTypeEmpty = false
        reqBean.batchReceiverOrderDtos?.forEach {
            if (it.expressTypeEmptyIntercept(false)) {
                isExpressTypeEmpty = true
            }
        }
        if (reqSenderInfoBean.senderInfoEmptyIntercept(false) || isExpressTypeEmpty) {
            binding.tvOrderNow.setBackgroundResource(R.drawable.bg_cir_8_e0e0e0)
        } else {
            binding.tvOrderNow.setBackgroundResource(R.drawable.bg_cir_8_e60000)
        }
    }

    /**
     * True when any receiver lacks goods info. The sender click handlers use this to decide
     * whether the change-sender confirmation is needed.
     */
    private fun goodsInfoEmptyIntercept(): Boolean {
        var isEmpty = false
        reqBean.batchReceiverOrderDtos?.let {
            for (i in it.indices) {
                if (it[i].goodsInfoEmptyIntercept(false)) {
                    isEmpty = true
                }
            }
        }
        return isEmpty
    }

    override fun backPressed() {
        // Leaving asks for confirmation only once the sender is filled. An empty form closes at
        // once.
        if (!reqSenderInfoBean.senderInfoEmptyIntercept(false)) {
            PopBackConfirmInterceptDialog(this, binding.layoutParent, object : PopBackConfirmInterceptDialog.Callback {
                override fun confirm() {
                    finish()
                }
            })
        } else {
            finish()
        }
    }

    override fun setStatusBarPadding(): Boolean {
        return false
    }

    /**
     * Clears the saved sender written by updateSenderInfo before the activity is torn down.
     */
    override fun onDestroy() {
        SharePreferenceUitls.put(this, "SenderInfo", "")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        enterTime = System.currentTimeMillis()
        // Marks entry to the page for analytics. onStop reports the time spent since this call.
        BuriedPoint.onEventIn("Mass Order", "01000007", "Home")
    }

    override fun onStop() {
        super.onStop()
        stayDuration = System.currentTimeMillis() - enterTime
        // The duration is sent in whole seconds, truncated. For example, 4500 ms is reported as
        // "4".
        BuriedPoint.onEventOut("Mass Order", "01000007", "Home", (stayDuration / 1000).toString())
    }

}
