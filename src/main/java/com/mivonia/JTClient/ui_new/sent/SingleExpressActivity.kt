/*
 * Drives a single-parcel order screen: it gathers a sender, a receiver, goods details, a pickup or
 * drop-off choice, a shipping server, insurance, a coupon and a payment method, and then submits
 * the order through OrderAboutViewModel. Most work is asynchronous. Methods fill in the request
 * beans and ask the view model for data, and the observers registered in observe() react to the
 * replies by updating the beans, the views and the running total. calculationCharges() adds the
 * fee fields shared across the class into finalFee. Nearly every user change resets the dependent
 * data that follows it: new addresses or goods info clear the fees and the server, a new server
 * clears insurance and the coupon, and a new rate clears the coupon. On success, online payments
 * go to a payment status screen, and other payments go to an order success page.
 */
package com.mivonia.JTClient.ui_new.sent

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetix.android.common.utils.GsonUtils
import com.zenvetix.android.common.utils.MyToastUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.zenvetix.android.common.utils.getVM
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.DocInsuranceAdapter
import com.mivonia.JTClient.application.BroadCastManager
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.ExpectedPickupTimeItemBean
import com.mivonia.JTClient.bean.ExpectedPickupTimeVO
import com.mivonia.JTClient.bean.InsuranceRate
import com.mivonia.JTClient.bean.Rate
import com.mivonia.JTClient.bean.ReqOrderBean
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.bean.ReqOrderSenderInfoBean
import com.mivonia.JTClient.bean.ReqRatesNewBean
import com.mivonia.JTClient.bean.RespAddressBookItemBean
import com.mivonia.JTClient.bean.RespOnlinePaymentBean
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager
import com.mivonia.JTClient.databinding.ActivitySingleExpressLayoutBinding
import com.mivonia.JTClient.dialog.PopBackConfirmInterceptDialog
import com.mivonia.JTClient.dialog.PopChangeSenderTip
import com.mivonia.JTClient.dialog.PopCostDetails
import com.mivonia.JTClient.dialog.PopCreateOrder
import com.mivonia.JTClient.dialog.PopExpectPickupTime
import com.mivonia.JTClient.dialog.PopSelectExpressTypeServer
import com.mivonia.JTClient.dialog.PopSelectPayment
import com.mivonia.JTClient.model.Request.ReqCouponFee
import com.mivonia.JTClient.model.Request.ReqInsuranceBean
import com.mivonia.JTClient.model.Request.ReqOrderID
import com.mivonia.JTClient.model.Response.RspCoupon
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.home.adapter.OrderSentServerAdapter
import com.mivonia.JTClient.ui.orderpay.ShopeePayStatusActivity
import com.mivonia.JTClient.ui_new.sent.vm.OrderAboutViewModel
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.CityNameUtils
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.DisplayUtil
import com.mivonia.JTClient.util.FoldingFeatureUtil
import com.mivonia.JTClient.util.PhoneNumberUtils
import com.mivonia.JTClient.util.SharePreferenceUitls
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.StringUtils
import com.therouter.TheRouter
import java.math.BigDecimal

class SingleExpressActivity : BaseAppCompatActivity<ActivitySingleExpressLayoutBinding>() {

    /**
     * Set in onResume and read in onStop to measure how long the screen stayed visible.
     */
    private var enterTime: Long = 0
    private var stayDuration: Long = 0

    /**
     * Built once in initView and reused by the coupon click handler for the "remove coupon"
     * confirmation.
     */
    private var dialog: AlertDialog? = null
    /**
     * The order-success observer builds this intent for the online payment status screen. The
     * order-details observer starts it and finishes the activity, and it returns early while this
     * is still null.
     */
    private var skipIntent: Intent? = null

    var tabOperationType = 0 // 0 pickup , 1 dropoff
    var selectDateType = 0 // 0 today , 1 tomorrow
    /**
     * Comes from the expectPickupTime observer; it is passed to the pickup time popup and read by
     * expectedPickupTimeUpdate().
     */
    private var expectedPickupTimeVO: ExpectedPickupTimeVO? = null
    private var onlinePaymentBean: RespOnlinePaymentBean? = null
    /**
     * Order request whose sender bean and one-element receiver list are pointed at the current
     * beans at the end of initData; isDropoff and paymentMethodName are written directly as the
     * tab and payment change.
     */
    var reqBean = ReqOrderBean()
    var senderAddrBean: RespAddressBookItemBean? = null
    private var receiverAddrBean: RespAddressBookItemBean? = null
    var reqSenderInfoBean = ReqOrderSenderInfoBean()
    var reqReceiverInfoBean = ReqOrderRecipientsInfoBean()
    /**
     * Shipping fee of the selected rate, kept as text. It is null or "0" before a rate is chosen,
     * and calculationCharges() replaces an empty value with "0".
     */
    var expressTypeFee: String? = null
    private var serviceChargeFee: String? = null // 手续费用总额度
    private var couponFee: String? = null
    private var insuranceFee: String? = null
    var mOtherFee: String? = null // 其他费用
    /**
     * Rounded total from calculationCharges(). It is passed as the subtotal to the coupon list
     * page and to the cost details popup, and it is set to null whenever goods or addresses
     * change.
     */
    private var finalFee: Float? = null

    /**
     * True while the screen was opened for a repeat order. The top-address observer then skips
     * replacing the sender with the default contact once, and then sets this back to false.
     */
    private var isAgainOrder = false
    /**
     * Tab read from the launching intent. A value of 1 makes initData simulate a tap on the
     * drop-off tab.
     */
    private var fixedTabOperationType = 0
    lateinit var viewModel: OrderAboutViewModel

    var adapter: OrderSentServerAdapter? = null
    /**
     * Rates shown in the horizontal server list, always followed by one Rate(isMore = true) entry
     * that acts as the "more" chip.
     */
    var expressTypesUsableBean: MutableList<Rate>? = ArrayList()
    /**
     * Full rate list shown in the server popup after the "more" chip triggers a request with type
     * "2".
     */
    var expressTypesAllBean: MutableList<Rate>? = ArrayList()

    private var docInsuranceAdapter: DocInsuranceAdapter? = null

    /**
     * themeColor is assigned before super.initOperation() so the base class sees the white theme
     * when it runs; the view model is created afterwards for the other init steps.
     */
    override fun initOperation() {
        themeColor = Color.WHITE
        super.initOperation()
        viewModel = getVM(OrderAboutViewModel::class.java)
    }

    /**
     * Shows the pickup time row, applies the goods-info dependent layout, and starts three
     * requests whose replies arrive in the observers: pickup times, online payment methods, and
     * saved top addresses.
     */
    override fun initView() {
        if (dialog == null) {
            dialog = AlertDialog.Builder(this, R.style.DialogStyle).create()
        }

        binding.llPickupTimeParent.visibility = View.VISIBLE
        updateGoodsInfoUI()
        updateStyleByGoodsInfo()

        getPickupTimeData()
        getPaymentData()
        viewModel.getTopExpAddress(this)
    }

    /**
     * Sets up the pickup/drop-off tabs, the server and insurance lists, and, for a repeat order,
     * the sender and receiver carried in the intent.
     */
    override fun initData() {
        reqBean.isDropoff = "pickup"

        // The tab click listeners are installed here, so this must run before
        // tvDelivery.performClick() below, or the simulated tap would do nothing.
        selectTab()
        // The intent's tabOperationType defaults to the current field value (0, pickup), so only
        // an explicit 1 switches to drop-off.
        fixedTabOperationType = intent.getIntExtra("tabOperationType", tabOperationType)
        if (fixedTabOperationType == 1) {
            binding.tvDelivery.performClick()
        }

        // 下面是初始化 server 列表
        initRv()

        // 再来一单
        isAgainOrder = intent.getBooleanExtra("isUpdateOrEditGoodsInfo", false)
        // The repeat-order extras are read with the class-typed getSerializableExtra on Android 13
        // (TIRAMISU) and later, and with an unchecked cast before that; a missing extra in either
        // case falls back to an empty bean.
        if (isAgainOrder) {
            // 接收到寄件人 收件人，物品数据
            reqSenderInfoBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("sender_info_bean", ReqOrderSenderInfoBean::class.java)
                    ?: ReqOrderSenderInfoBean()
            } else {
                (intent.getSerializableExtra("sender_info_bean") as ReqOrderSenderInfoBean?)
                    ?: ReqOrderSenderInfoBean()
            }
            System.out.println("hgz_, 展示再来一单的寄件人信息：$reqSenderInfoBean")
            reqReceiverInfoBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("receiver_info_bean", ReqOrderRecipientsInfoBean::class.java)
                    ?: ReqOrderRecipientsInfoBean()
            } else {
                (intent.getSerializableExtra("receiver_info_bean") as ReqOrderRecipientsInfoBean?)
                    ?: ReqOrderRecipientsInfoBean()
            }
            System.out.println("hgz_, 展示再来一单的收件人信息：$reqReceiverInfoBean")

            // Runs after both beans are read, because it builds the address beans and the goods
            // summary from them.
            againOrderUpdateAllData()

        }

        // reqBean gets the bean objects held at this moment; a later assignment of a new object to
        // reqReceiverInfoBean does not update this list by itself.
        reqBean.batchSenderOrderDto = reqSenderInfoBean
        reqBean.batchReceiverOrderDtos = arrayListOf(reqReceiverInfoBean)
    }

    /**
     * 再来一单，更新全部信息展示
     */
    private fun againOrderUpdateAllData() {
        // 赋值辅操作（更新数据用途）
        binding.tvSender.text = StringUtils.strLengthOmit(reqSenderInfoBean.sender, 15)
        binding.tvSenderPhone.text = PhoneNumberUtils.normalizePhoneNumber(reqSenderInfoBean.senderPhone ?: "")
        binding.tvSenderInfo.text = reqSenderInfoBean.senderAddr
        binding.tvReceiver.text = StringUtils.strLengthOmit(reqReceiverInfoBean.receiver, 15)
        binding.tvReceiverPhone.text = PhoneNumberUtils.normalizePhoneNumber(reqReceiverInfoBean.receiverPhone ?: "")
        binding.tvReceiverInfo.text = reqReceiverInfoBean.receiverAddr

        // Rebuilds the sender and receiver address-book beans from the repeat-order request beans.
        // City is passed through getRealCityName, while MappingCity keeps the raw area text;
        // senderAddrBean and receiverAddrBean being non-null is what the UI checks treat as
        // "address chosen".
        senderAddrBean = RespAddressBookItemBean()
        senderAddrBean?.let {
            it.Name = reqSenderInfoBean.sender
            it.PhoneNumber = reqSenderInfoBean.senderPhone
            it.City = getRealCityName(reqSenderInfoBean.senderArea)
            it.MappingCity = reqSenderInfoBean.senderArea
            it.Address = reqSenderInfoBean.senderAddr
        }
        receiverAddrBean = RespAddressBookItemBean()
        receiverAddrBean?.let {
            it.Name = reqReceiverInfoBean.receiver
            it.PhoneNumber = reqReceiverInfoBean.receiverPhone
            it.City = getRealCityName(reqReceiverInfoBean.receiverArea)
            it.MappingCity = reqReceiverInfoBean.receiverArea
            it.Address = reqReceiverInfoBean.receiverAddr
        }

        // Both address beans now exist, so the line and goods row appear. updateStyleByGoodsInfo
        // at the end is the step that asks for new rates when the goods info is complete.
        updateTranspositionUI()
        updateGoodsInfoUI()
        // 重新拉取运费
        judgeGoodsInfoEmpty()
        displayGoodsInfoData()
        updateStyleByGoodsInfo()

    }

    /**
     * Registers one LiveData observer per view-model reply; these observers are where server data
     * turns into bean fields, list contents and a recalculated total.
     */
    override fun observe() {
        viewModel.let { vm ->
            vm.expectPickupTime.observe(this) {
                // A reply without expectedPickupTimeVO is ignored, so the previous selection stays
                // in place.
                if (it.expectedPickupTimeVO != null) {
                    expectedPickupTimeVO = it.expectedPickupTimeVO
                    expectedPickupTimeUpdate()
                }
            }

            vm.onlinePaymentData.observe(this) {
                // Only a non-empty method list is used. Each entry named "SHOPEEPAY" or "GOPAY"
                // records its handling fee, or "0" when the fee is empty, for the payment popup;
                // an entry with isDefault == 1 becomes the preselected method. When several
                // defaults exist, the last one in the list wins. Other method names are ignored
                // here.
                if (it != null && it.payPaymentMethod != null && (it.payPaymentMethod?.size ?: 0) > 0) {
                    onlinePaymentBean = it
                    it.payPaymentMethod?.let { list ->
                        for (index in list.indices) {
                            val indexBean = list[index]
                            if (indexBean != null) {
                                if ("SHOPEEPAY" == indexBean.paymentMethodName) {
                                    handlingFeesShopeePay = if (TextUtils.isEmpty(indexBean.handlingFees)) {
                                        "0"
                                    } else {
                                        indexBean.handlingFees
                                    }
                                    // 服务器返回默认选项
                                    if (indexBean.isDefault != null && indexBean.isDefault == 1) {
                                        // The raw handlingFees may be empty here;
                                        // calculationCharges() turns an empty serviceChargeFee
                                        // into "0" when it next runs.
                                        whoSelected = indexBean.paymentMethodName
                                        serviceChargeFee = indexBean.handlingFees
                                    }
                                } else if ("GOPAY" == indexBean.paymentMethodName) {
                                    handlingFeesGoPay = if (TextUtils.isEmpty(indexBean.handlingFees)) {
                                        "0"
                                    } else {
                                        indexBean.handlingFees
                                    }
                                    // 服务器返回默认选项
                                    if (indexBean.isDefault != null && indexBean.isDefault == 1) {
                                        whoSelected = indexBean.paymentMethodName
                                        serviceChargeFee = indexBean.handlingFees
                                    }
                                }
                            }
                        }
                    }
                    // 更新界面UI及对应值，是否需要计算费用
                    displaySelectPaymentData(false)
                }
            }

            // The sender is set from the last contact with isDefault == 1 in MyContacts. If no
            // contact is marked default, the sender is left unchanged.
            vm.topExpAddressListData.observe(this) { book ->
                if (book?.MyContacts != null && book.MyContacts?.isNotEmpty() == true) {
                    var defaultAddressBean: RespAddressBookItemBean? = null
                    for (addrBean in book.MyContacts!!) {
                        if (addrBean.isDefault == 1) {
                            defaultAddressBean = addrBean
                        }
                    }
                    runOnUiThread {
                        if (!isAgainOrder) {
                            defaultAddressBean?.let {
                                senderAddrBean = it
                                updateSenderInfo(it)
                            }
                        }
                        // This reset happens only when the reply has at least one contact, so an
                        // empty list leaves the repeat-order flag set.
                        isAgainOrder = false
                    }
                }
            }

            vm.expressTypeRates.observe(this) {
                System.out.println("hgz_, 空数据：$it")
                // A null rate reply resets the server list to only the "more" chip, drops
                // insurance and coupon data, restyles insurance from the switch state, and cancels
                // any pending goods-value insurance lookup.
                if (it == null) {
                    runOnUiThread {
                        expressTypesUsableBean?.clear()
                        expressTypesUsableBean?.add(Rate(isMore = true))
                        adapter?.setList(expressTypesUsableBean)

                        clearOtherData()
                        clearCouponData()
                        updateStyleByInsuredSwitch(binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked)
                        goodValueHandler.removeMessages(1)
                    }
                    return@observe
                }
                // The reply is copied into a new mutable list, and its Rate objects get isSelected
                // flags written onto them below.
                val orgData = it.Rates?.toMutableList()
                orgData?.let { data ->
                    var haveDOC = false
                    var haveEZ = false
                    var haveHBO = false

                    // The "more" flow shows every rate in a popup with the current server
                    // preselected and leaves the inline list and the current choice alone. The
                    // flag is cleared first, so the next reply is treated as a normal refresh.
                    if (isCheckMore) {
                        isCheckMore = false
                        expressTypesAllBean?.clear()
                        for (dataBean in data) {
                            if (dataBean.productType == reqReceiverInfoBean.productType) {
                                dataBean.isSelected = true
                            } else {
                                dataBean.isSelected = false
                            }
                        }
                        expressTypesAllBean?.addAll(data)
                        expressTypesAllBean?.let {allRates ->
                            PopSelectExpressTypeServer(this, binding.layoutParent, allRates, SingleExpressExpressTypeCallback(this))
                        }

                    } else {
                        // Normal refresh: the previous server is forgotten, and a default is
                        // picked by goods type. "DOKUMEN" prefers DOC, then EZ, and other goods
                        // prefer HBO, then EZ. For example, a document with rates EZ and DOC
                        // selects DOC; a parcel with only DOC available selects nothing.
                        var result: Rate? = null
                        reqReceiverInfoBean.productType = null
                        reqReceiverInfoBean.productTypeName = null

                        expressTypesUsableBean?.clear()
                        if ("DOKUMEN" == reqReceiverInfoBean.goodsType) {
                            // 文件
                            for (dataBean in data) {
                                if (dataBean.productType == "DOC") {
                                    haveDOC = true
                                }
                                if (dataBean.productType == "EZ") {
                                    haveEZ = true
                                }
                            }
                            if (haveDOC) {
                                reqReceiverInfoBean.productType = "DOC"
                            } else if (haveEZ) {
                                // 默认 选择EZ
                                reqReceiverInfoBean.productType = "EZ"
                            }
                        } else {
                            // 包裹
                            for (dataBean in data) {
                                if (dataBean.productType == "HBO") {
                                    haveHBO = true
                                }
                                if (dataBean.productType == "EZ") {
                                    haveEZ = true
                                }
                            }
                            if (haveHBO) {
                                reqReceiverInfoBean.productType = "HBO"
                            } else if (haveEZ) {
                                // 默认 选择EZ
                                reqReceiverInfoBean.productType = "EZ"
                            }
                        }
                        // 选中与默认类型一致的 server
                        for (dataBean in data) {
                            // Every rate whose productType matches is flagged selected, and the
                            // last match becomes result. When nothing matched, productType is
                            // null, no rate whose productType is non-null matches, and the blocks
                            // below that depend on result are skipped.
                            if (dataBean.productType == reqReceiverInfoBean.productType) {
                                dataBean.isSelected = true
                                result = dataBean
                            }
                        }

                        // The "more" chip is appended after the real rates, so it is always the
                        // last item in the list.
                        expressTypesUsableBean?.addAll(data)
                        expressTypesUsableBean?.add(Rate(isMore = true))

                        runOnUiThread {
                            adapter?.setList(expressTypesUsableBean)

                            result?.let { rate ->
                                binding.includeServerInsuranceCoupon.llOtherServerLayout.visibility = View.VISIBLE
                                // rate.insurance "1" means insurance is mandatory:
                                // isDisableInsurance becomes true and addInsurance is "1". Any
                                // other non-empty value makes isDisableInsurance false. With "0",
                                // addInsurance is "1" for DOC or when the switch is on, and "0"
                                // otherwise. A value other than "1" or "0" leaves addInsurance as
                                // it was.
                                if (!TextUtils.isEmpty(rate.insurance)) {
                                    if (rate.insurance != null) {
                                        reqReceiverInfoBean.isDisableInsurance = "1" == rate.insurance
                                        if ("1" == rate.insurance) {
                                            // 必保
                                            reqReceiverInfoBean.addInsurance = "1"
                                        } else if ("0" == rate.insurance) {
                                            // 不强制
                                            reqReceiverInfoBean.addInsurance = if (rate.productType == "DOC" || binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked) {
                                                "1"
                                            } else {
                                                "0"
                                            }
                                        }
                                    }
                                } else {
                                    reqReceiverInfoBean.isDisableInsurance = false
                                    reqReceiverInfoBean.addInsurance = if (rate.productType == "DOC" || binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked) {
                                        "1"
                                    } else {
                                        "0"
                                    }
                                }
                                // productType is written back here from the chosen rate before
                                // resetServerInsuredCouponData, which reads isDisableInsurance and
                                // clears the insurance and coupon fields for the new server.
                                reqReceiverInfoBean.productType = rate.productType
                                reqReceiverInfoBean.productTypeName = rate.productTypeName
                                // 针对server 重置保险与优惠券UI和数据（包括计算）
                                resetServerInsuredCouponData(rate.productType)

                                // otherFee and shippingRate are copied only when present, so a
                                // rate without them keeps the previous values.
                                if (rate.otherFee != null) {
                                    mOtherFee = rate.otherFee
                                }
                                if (rate.shippingRate != null) {
                                    // 运费初始值 用于展示明细
                                    expressTypeFee = rate.shippingRate
                                    reqReceiverInfoBean.expressTypeFee = rate.shippingRate
                                    // 已匹配到新的运费，优惠券清空，需要重新计费
                                    clearCouponData()
                                }
                            }

                            // Runs even when no server was selected, so the order button turns
                            // grey while no server is chosen.
                            updateNowOrderBtnStyle()
                        }
                    }
                }
            }

            // A non-null reply stores couponFee and shows the coupon name with a negative amount;
            // if the amount cannot be parsed, "-Rp 0" is shown. A null reply clears the coupon
            // fields and labels. Either way, the total is recalculated at the end.
            vm.couponFeeData.observe(this) { coupon ->
                if (coupon != null) {
                    couponFee = coupon.couponFee
                    runOnUiThread {
                        binding.includeServerInsuranceCoupon.tvCouponName.text = reqReceiverInfoBean.couponName
                        var couponMoney: String? = "0"
                        try {
                            val fee = couponFee
                            if (fee != null && !TextUtils.isEmpty(fee)) {
                                couponMoney = StringFormatUtils.formatNumberValueToFee(fee.toFloat())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Commas in the formatted amount are replaced by dots before display, as
                        // in the total.
                        binding.includeServerInsuranceCoupon.tvCouponMoney.text = "-Rp ${couponMoney?.replace(",", ".")}"
                    }
                } else {
                    couponFee = null
                    reqReceiverInfoBean.couponName = ""
                    reqReceiverInfoBean.couponCode = ""
                    reqReceiverInfoBean.couponDetailId = ""
                    binding.includeServerInsuranceCoupon.tvCouponName.text = getString(R.string.jt_order_coupon)
                    binding.includeServerInsuranceCoupon.tvCouponMoney.text = ""
                }

                calculationCharges()
            }

            // Replaces the insurance option list with the reply and preselects the first option.
            // Its fee becomes insuranceFee, or "0" when insurance is mandatory, and its fee and
            // type go into the request. An empty reply leaves insuranceFee and the request
            // untouched but still clears the list.
            vm.docInsuranceData.observe(this) {
                insuranceBeanList?.clear()
                insuranceBeanList?.addAll(it.insuranceRate?.toMutableList() ?: mutableListOf())
                insuranceBeanList?.let { list ->
                    for ((index, bean) in list.withIndex()) {
                        if (index == 0) {
                            bean.isSelect = true

                            // When insurance is mandatory, the request still carries the option's
                            // fee in reqReceiverInfoBean.insurance, but the local total counts it
                            // as 0.
                            insuranceFee = if (reqReceiverInfoBean.isDisableInsurance) {
                                "0"
                            } else {
                                bean.fee
                            }
                            reqReceiverInfoBean.addInsurance = "1"
                            reqReceiverInfoBean.insurance = bean.fee
                            reqReceiverInfoBean.insuredType = bean.insuranceType

                            // The insurance summary label is rewritten only after the user has
                            // switched insurance on; otherwise the label set by
                            // resetServerInsuredCouponData stays.
                            if (isNeedCalculate) {
                                binding.includeServerInsuranceCoupon.tvInsuranceFee.text = StringUtils.replaceAllStr(getString(R.string.jt_order_insurance_value), "Rp ${insuranceFee ?: "0"}")
                            }
                            calculationCharges()
                        }
                    }
                }

                docInsuranceAdapter?.setList(insuranceBeanList)
            }

            // Online methods ("SHOPEEPAY", "GOPAY") do not navigate yet. They prepare skipIntent
            // with the order numbers, the order id and the pickup/drop-off flag, and then request
            // order details; the orderDetailsListData observer finishes the hand-off. Every other
            // method goes straight to the success route. Nothing happens if orderList is null or
            // empty.
            vm.createOrderSuccessData.observe(this) { it ->
                // shopeePay & GoPay
                if ("SHOPEEPAY" == whoSelected || "GOPAY" == whoSelected) {
                    skipIntent = Intent(this, ShopeePayStatusActivity::class.java)
                    if (it.orderList != null && it.orderList.size > 0) {
                        val array: Array<String?> = arrayOfNulls(it.orderList.size)
                        for (i in it.orderList.indices) {
                            array[i] = it.orderList[i]
                        }
                        // 所有单号
                        skipIntent?.putExtra("orderList", array)
                        skipIntent?.putExtra("orderId", it.orderID)
                        // 从创建订单界面进入
                        skipIntent?.putExtra("isCreateOrderEnter", true)
                        // pickup or dropoff
                        skipIntent?.putExtra("IsDropoff", reqBean.isDropoff)
                        // The reply to this request arrives in the orderDetailsListData observer,
                        // which starts skipIntent.
                        getOrderDetailsList(array)
                    }
                } else {
                    // other 现金 和信用卡 Cash
                    if (it.orderList != null && it.orderList.size > 0) {
                        val array: Array<String?> = arrayOfNulls(it.orderList.size)
                        for (i in it.orderList.indices) {
                            array[i] = it.orderList[i]
                        }

                        val bundle = Bundle()
                        bundle.putBoolean("isSingle", true)
                        // The pickup time text is only sent for the pickup tab; for drop-off an
                        // empty string is passed.
                        bundle.putString("pickUpTime", if (tabOperationType == 0) {
                            binding.tvPickupTime.text.toString()
                        } else {
                            ""
                        })
                        bundle.putStringArray("orderList", array)
                        TheRouter.build("http://route/path/orderSuccess").withBundle("bundle", bundle).navigation()
                        finish()
                    }
                }
            }

            // For drop-off orders, a non-empty maxOrderTime on the first detail is trimmed and
            // formatted into a "dropOffTips" extra. The status screen is then started, an
            // "ui.order.OrderFragment" broadcast with type 1 is sent two seconds later, and this
            // screen returns RESULT_OK and finishes.
            vm.orderDetailsListData.observe(this) {
                if (skipIntent == null) {
                    return@observe
                }
                if ("dropoff" == reqBean.isDropoff) {
                    // 需要回传截单时间
                    if (!TextUtils.isEmpty(it[0].maxOrderTime)) {
                        skipIntent?.putExtra("dropOffTips", String.format(getString(R.string.drop_off_time), it[0].maxOrderTime.trim { trim -> trim <= ' ' }))
                    }
                }
                // shopeePay & GoPay
                skipIntent?.let {
                    startActivityForResult(it, 20099)
                    // 发送广播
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
    }

    /**
     * Wraps the created order numbers in a ReqOrderID for the paid-order details request.
     */
    private fun getOrderDetailsList(array: Array<String?>) {
        val reqOrderId = ReqOrderID()
        reqOrderId.orderList = array
        viewModel.orderBillPaidOrderMessage(this, reqOrderId)
    }

    /**
     * Handling fees per online method, stored from the payment reply ("0" when empty) and shown in
     * the payment popup.
     */
    private var handlingFeesShopeePay: String? = null
    private var handlingFeesGoPay: String? = null

    /**
     * Selected payment method: "SHOPEEPAY", "GOPAY", "CC_CASH", or null for the default cash
     * option.
     */
    var whoSelected: String? = null
    /**
     * Applies whoSelected to serviceChargeFee, the payment icon, the request's paymentModeCode and
     * reqBean.paymentMethodName. With isSelect false, as in the payment observer, the
     * online-method loop has no effect and no recalculation runs.
     */
    fun displaySelectPaymentData(isSelect: Boolean) {
        if (whoSelected == "SHOPEEPAY" || whoSelected == "GOPAY") {
            onlinePaymentBean?.let {
                if (it.payPaymentMethod != null) {
                    val dataList = it.payPaymentMethod
                    // 选择器选中数据
                    if (dataList != null) {
                        for (index in dataList.indices) {
                            val bean = dataList[index]
                            // This match only re-reads the handling fee of the already chosen
                            // method, so a new pick in the popup picks up its current fee.
                            if (bean != null && whoSelected == bean.paymentMethodName && isSelect) {
                                whoSelected = bean.paymentMethodName
                                serviceChargeFee = bean.handlingFees
                            }
                        }
                    }
                }
            }
        } else if (whoSelected == "CC_CASH") {
            // Card and cash options have no handling fee. Any unknown value falls back to null,
            // which means the default cash option.
            whoSelected = "CC_CASH"
            serviceChargeFee = "0"
        } else {
            // 继续默认选项 cash
            whoSelected = null
            serviceChargeFee = "0"
        }
        // Both online methods and default cash send paymentModeCode "PP_CASH". Only the two online
        // methods also send a paymentMethodName. "CC_CASH" sends its own code.
        if (whoSelected == "SHOPEEPAY") {
            // sp 图标
            binding.ivPayment.setImageResource(R.drawable.ic_sp_pay)
            reqReceiverInfoBean.paymentModeCode = "PP_CASH"
            reqBean.paymentMethodName = whoSelected
        } else if (whoSelected == "GOPAY") {
            // go 图标
            binding.ivPayment.setImageResource(R.drawable.ic_go_pay)
            reqReceiverInfoBean.paymentModeCode = "PP_CASH"
            reqBean.paymentMethodName = whoSelected
        } else if (whoSelected == "CC_CASH") {
            // 信用卡
            binding.ivPayment.setImageResource(R.drawable.icon_cc_cash)
            reqReceiverInfoBean.paymentModeCode = "CC_CASH"
            reqBean.paymentMethodName = null
        } else {
            // 继续默认选项 cash
            binding.ivPayment.setImageResource(R.drawable.ic_cash)
            reqReceiverInfoBean.paymentModeCode = "PP_CASH"
            reqBean.paymentMethodName = null
        }

        // Only a user choice triggers a recalculation; the initial display after the payment reply
        // does not.
        if (isSelect) {
            calculationCharges()
        }
    }

    /**
     * Set by the "more" chip so that the next rate reply opens the full popup instead of
     * refreshing the inline list. It also makes getExpressTypeData send type "2".
     */
    private var isCheckMore = false // server 标签更多按钮
    private fun initRv() { // 设置 Server 列表
        if (adapter == null) {
            adapter = OrderSentServerAdapter(object : OrderSentServerAdapter.Callback {
                // Tapping the current server does nothing. Any other server goes through the same
                // insurance, fee and coupon reset as the default pick in the rate observer.
                override fun itemClick(expressType: Rate) {
                    // 同一个数据不做变更
                    if (expressType.productType == reqReceiverInfoBean.productType) {
                        return
                    }

                    runOnUiThread {
                        binding.includeServerInsuranceCoupon.llOtherServerLayout.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(expressType.insurance)) {
                            if (expressType.insurance != null) {
                                // isDisableInsurance is true only for "1". The DOC-or-switch rule
                                // applies when insurance is "0" or empty.
                                reqReceiverInfoBean.isDisableInsurance = "1" == expressType.insurance
                                if ("1" == expressType.insurance) {
                                    // 必保
                                    reqReceiverInfoBean.addInsurance = "1"
                                } else if ("0" == expressType.insurance) {
                                    // 不强制
                                    reqReceiverInfoBean.addInsurance = if (expressType.productType == "DOC" || binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked) {
                                        "1"
                                    } else {
                                        "0"
                                    }
                                }
                            }
                        } else {
                            reqReceiverInfoBean.isDisableInsurance = false
                            reqReceiverInfoBean.addInsurance = if (expressType.productType == "DOC" || binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked) {
                                "1"
                            } else {
                                "0"
                            }
                        }
                        // The choice is written before resetServerInsuredCouponData, which uses it
                        // through getDocInsuranceData for DOC servers.
                        reqReceiverInfoBean.productType = expressType.productType
                        reqReceiverInfoBean.productTypeName = expressType.productTypeName
                        resetServerInsuredCouponData(expressType.productType)

                        if (expressType.otherFee != null) {
                            mOtherFee = expressType.otherFee
                        }
                        if (expressType.shippingRate != null) {
                            // 运费初始值 用于展示明细
                            expressTypeFee = expressType.shippingRate
                            reqReceiverInfoBean.expressTypeFee = expressType.shippingRate
                            // 已匹配到新的运费，优惠券清空，需要重新计费
                            clearCouponData()
                        }
                    }
                }

                // Marks the next rate reply as a "more" request and fetches again;
                // getExpressTypeData sends nothing when the addresses or parcel type are missing.
                override fun onMore() {
                    isCheckMore = true
                    getExpressTypeData()
                }
            })
        }
        // The adapters are created only once, but the layout managers and the adapter links are
        // reset on every call.
        binding.includeServerInsuranceCoupon.rvServiceType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.includeServerInsuranceCoupon.rvServiceType.adapter = adapter

        if (docInsuranceAdapter == null) {
            docInsuranceAdapter = DocInsuranceAdapter { data ->
                val index = data as Int
                // The adapter reports the tapped option as an Int index. An index outside the list
                // is ignored; a valid one sets the insurance fee and type and then recalculates.
                insuranceBeanList?.let {
                    if (it.size > index) {
                        insuranceFee = it[index].fee
                        reqReceiverInfoBean.insuredType = it[index].insuranceType
                        reqReceiverInfoBean.insurance = it[index].fee
                        calculationCharges()
                    }
                }
            }
        }
        binding.includeServerInsuranceCoupon.rvInsurance.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.includeServerInsuranceCoupon.rvInsurance.adapter = docInsuranceAdapter
    }

    override fun setListener() {
        binding.nsvParent.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            // 顶部标题展示
            binding.llTopTitleParent.visibility = if (15 >= scrollY) View.GONE else View.VISIBLE
            binding.ivBackBtn.visibility = if (80 < scrollY) View.INVISIBLE else View.VISIBLE
            if (10 < scrollY && scrollY <= 255) {
                binding.llTopTitleParent.setBackgroundColor(Color.argb(scrollY, 255, 255, 255))
            } else if (scrollY > 255) {
                binding.llTopTitleParent.setBackgroundColor(Color.argb(255, 255, 255, 255))
            } else {
                binding.llTopTitleParent.setBackgroundColor(Color.argb(0, 255, 255, 255))
            }
        })
        // Both back buttons go through backPressed(), so a chosen sender triggers the leave
        // confirmation.
        binding.ivBack.setOnClickListener { v: View? ->
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            backPressed()
        }
        binding.ivBackBtn.setOnClickListener { v: View? ->
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            backPressed()
        }
        // 寄件人地址簿
        binding.clSenderParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Once both addresses and goods info are set, changing the sender first shows a tip
            // popup, since a new sender clears the fee data. Otherwise the picker opens directly,
            // and its result returns with request code 100.
            if (senderAddrBean != null  && receiverAddrBean != null && !reqReceiverInfoBean.goodsInfoEmptyIntercept(false)) {
                // 更新收寄件人信息，需要提示会清空物品信息数据
                PopChangeSenderTip(this, binding.layoutParent, SingleExpressSenderAddressCallback(this))
                return@setOnClickListener
            }
            TheRouter
                .build("http://route/path/senderAddressAddOrSelectPager")
                .withSerializable("ReceiverOrSenderAddressBean", senderAddrBean)
                .navigation(this, 100)
        }
        binding.tvSenderBook.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Same guard as the sender card, but it opens the address book with operationType 0.
            // The result also returns under request code 100.
            if (senderAddrBean != null && receiverAddrBean != null && !reqReceiverInfoBean.goodsInfoEmptyIntercept(false)) {
                // 更新收寄件人信息，需要提示会清空物品信息数据
                PopChangeSenderTip(this, binding.layoutParent, object : PopChangeSenderTip.Callback {
                    override fun confirm() {
                        // 寄件人地址簿
                        TheRouter
                            .build("http://route/path/singleAddressBook")
                            .withInt("operationType", 0)
                            .withSerializable("ReceiverOrSenderAddressBean", senderAddrBean)
                            .navigation(this@SingleExpressActivity, 100)
                    }
                })
                return@setOnClickListener
            }
            TheRouter
                .build("http://route/path/singleAddressBook")
                .withInt("operationType", 0)
                .withSerializable("ReceiverOrSenderAddressBean", senderAddrBean)
                .navigation(this, 100)
        }
        // 收件人地址簿
        binding.clReceiverParent.setOnClickListener {
            // 判断寄件人信息，没有跳转提示相关信息
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }

            // The receiver can only be chosen once the sender passes senderInfoEmptyIntercept();
            // results return with request code 101.
            if (reqSenderInfoBean.senderInfoEmptyIntercept()) {
                return@setOnClickListener
            }
            TheRouter
                .build("http://route/path/receiverAddressAddOrSelectPager")
                .withSerializable("ReceiverOrSenderAddressBean", receiverAddrBean)
                .navigation(this, 101)
        }
        binding.tvReceiverBook.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (reqSenderInfoBean.senderInfoEmptyIntercept()) {
                return@setOnClickListener
            }
            TheRouter
                .build("http://route/path/singleAddressBook")
                .withInt("operationType", 1)
                .withSerializable("ReceiverOrSenderAddressBean", receiverAddrBean)
                .navigation(this, 101)
        }
        // 收寄件人调位
        binding.ivLocationSwap.setOnClickListener {
            // Swapping asks for confirmation under the same conditions as changing the sender.
            // Both paths then refresh the order button.
            if (senderAddrBean != null && receiverAddrBean != null && !reqReceiverInfoBean.goodsInfoEmptyIntercept(false)) {
                // 更新收寄件人信息，需要提示会清空物品信息数据
                PopChangeSenderTip(this, binding.layoutParent, object : PopChangeSenderTip.Callback {
                    override fun confirm() {
                        updateSenderAndReceiverTransposition()
                        updateNowOrderBtnStyle()
                    }
                })
                return@setOnClickListener
            }
            // 直接操作
            updateSenderAndReceiverTransposition()
            updateNowOrderBtnStyle()
        }
        // 预计揽件时间
        binding.llPickupTimeParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // The popup gets the last pickup-time reply, which may be null before it arrives, and
            // reports back through SingleExpressPickupTimeCallback.
            PopExpectPickupTime(this, binding.layoutParent, expectedPickupTimeVO, SingleExpressPickupTimeCallback(this))
        }
        // 物品信息
        binding.llGoodsInfoParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }

            System.out.println("hgz_, 点击进入物品信息：$reqReceiverInfoBean")

            // Sends the current receiver bean to the goods page, plus a Boolean that is true when
            // parcelTypeEmptyIntercept(false) is false. The edited bean returns under request code
            // 102.
            TheRouter
                .build("http://route/path/goodsInfoPage")
                .withSerializable("receiver_info_bean", reqReceiverInfoBean)
                .withSerializable("isUpdateOrEditGoodsInfo", !reqReceiverInfoBean.parcelTypeEmptyIntercept(false))
                .navigation(this, 102)
        }
        // 直达保险
        binding.includeServerInsuranceCoupon.tvCheckRules.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(this, WebViewWithTopbarActivity::class.java)
            intent.putExtra("URL", "https://parcel-terms.example/information/terms")
            intent.putExtra("shareTitle", getString(R.string.jt_order_insurance_rule))
            startActivity(intent)
        }
        // 保险帮助
        binding.includeServerInsuranceCoupon.tvInsuranceHelp.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Asks the view model for a help page URL using a fixed key.
            viewModel.getWebViewSkipUrl(this, "APCINSINS001")
        }
        // 条款与条件
        binding.includeServerInsuranceCoupon.tvTermsAndConditions.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(this, WebViewWithTopbarActivity::class.java)
            intent.putExtra("URL", "https://parcel-terms.example/information/terms")
            intent.putExtra("shareTitle", getString(R.string.jt_order_terms_and_conditions))
            startActivity(intent)
        }
        binding.includeServerInsuranceCoupon.cbInsuredSwitch.setOnCheckedChangeListener{ compoundButton: CompoundButton, isChecked: Boolean ->
            System.out.println("hgz_, 保价开关操作状态：$isChecked")
            // Only a pressed switch runs this block, so code that sets isChecked (such as
            // resetServerInsuredCouponData) only reaches the restyle elsewhere. Without a chosen
            // server, the switch is turned back off and nothing else changes.
            if (compoundButton.isPressed) {
                if (reqReceiverInfoBean.expressTypeEmptyIntercept(true)) {
                    binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked = false
                    return@setOnCheckedChangeListener
                }

                // isNeedCalculate remembers that the user turned insurance on, which lets the
                // insurance reply update the summary label.
                isNeedCalculate = isChecked
                if (!isChecked) {
                    // 关闭
                    // 1.DOC类型下需要使用保费列表数据
                    // 2.Parcel开关关闭，证明不保 addInsurance 为 0
                    if (reqReceiverInfoBean.productType != "DOC") {
                        reqReceiverInfoBean.addInsurance = "0"
                    }
                }
                updateStyleByInsuredSwitch(isChecked)
                updateNowOrderBtnStyle()
            }
        }
        // Goods value is typed as digits only. Each change may schedule an insurance lookup.
        binding.includeServerInsuranceCoupon.etInsuranceFee.inputType = EditorInfo.TYPE_CLASS_NUMBER
        binding.includeServerInsuranceCoupon.etInsuranceFee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim { it <= ' ' }
                // Empty input shows "free" for mandatory insurance and "Rp 0" otherwise.
                if (TextUtils.isEmpty(text)) {
                    // 保险汇总金额 展示 0
                    if (reqReceiverInfoBean.isDisableInsurance) {
                        binding.includeServerInsuranceCoupon.tvInsuranceFee.text = StringUtils.replaceAllStr(getString(R.string.jt_order_insurance_value), getString(R.string.jt_order_insurance_free))
                    } else {
                        binding.includeServerInsuranceCoupon.tvInsuranceFee.text = StringUtils.replaceAllStr(getString(R.string.jt_order_insurance_value), "Rp 0")
                    }
                }
                // 物品价值值改变，直达保险将动态获取保费用作费用计算
                goodValueHandler.removeMessages(1)
                System.out.println("hgz_, ${"物品价值改变，是否禁用保价：" + reqReceiverInfoBean.isDisableInsurance}")
                // Removing message 1 first and resending it after 100 ms debounces typing: only a
                // value left unchanged for 100 ms triggers getDocInsuranceData through
                // goodValueHandler. Mandatory insurance never schedules a lookup.
                if (!reqReceiverInfoBean.isDisableInsurance) {
                    // 强制保险时不查询保费
                    goodValueHandler.sendEmptyMessageDelayed(1, 100)
                }
                // The trimmed text is stored as the goods value, even when empty.
                reqReceiverInfoBean.itemValue = text

                // 更新按钮样式
                updateNowOrderBtnStyle()
            }
        })
        // 优惠券
        binding.includeServerInsuranceCoupon.llCouponParent.setOnClickListener{
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (reqReceiverInfoBean.expressTypeEmptyIntercept(true)) {
                return@setOnClickListener
            }

            // With no coupon applied, the tap opens the coupon list with the sender city, charged
            // weight, current total, server, goods type, payment mode and receiver area, and the
            // result returns under request code 103. With a coupon applied, the same tap asks to
            // remove it.
            if (TextUtils.isEmpty(reqReceiverInfoBean.couponCode)) {
                // 没优惠券的跳转选择，有点击清除
                TheRouter
                    .build("http://route/path/couponListPage")
                    .withString("city", CityNameUtils.getCityOnly(getRealCityName(reqSenderInfoBean.senderArea)))
                    .withString("Weight", reqReceiverInfoBean.chargedWeight)
                    .withFloat("subtotal", finalFee ?: 0.0f)
                    .withString("ExpressService", reqReceiverInfoBean.productType)
                    .withString("goodsType", reqReceiverInfoBean.goodsType)
                    .withString("productType", reqReceiverInfoBean.productType)
                    .withString("paymentModeCode", reqReceiverInfoBean.paymentModeCode)
                    .withString("receiverArea", getRealCityName(reqReceiverInfoBean.receiverArea))
                    .withString("receiverAreaId", reqReceiverInfoBean.receiverAreaCode)
                    .navigation(this, 103)
                return@setOnClickListener
            }
            dialog?.let { alertDialog ->
                // 尝试清空
                DialogUtils.showCustomOKCancelDialog(alertDialog, resources.getString(R.string.are_you_sure_delete), resources.getString(R.string.OK)) {
                    alertDialog.dismiss()
                    clearCouponData()
                }
            }
        }
        // 支付方式
        binding.llPaymentParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // The popup gets both handling fees and the current method, and returns the pick
            // through SingleExpressPaymentCallback.
            PopSelectPayment(this, binding.layoutParent, handlingFeesShopeePay, handlingFeesGoPay, whoSelected, SingleExpressPaymentCallback(this))
        }
        // 费用明细
        binding.llCostDetailsParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Before the details popup, fee fields that do not apply are set to null so they are
            // left out of the breakdown: insurance when it is off or mandatory, the coupon without
            // a code, and the service fee without a method. calculationCharges() turns them back
            // into "0" the next time it runs.
            if (reqReceiverInfoBean.addInsurance != "1" || reqReceiverInfoBean.isDisableInsurance) {
                insuranceFee = null
            }
            if (TextUtils.isEmpty(reqReceiverInfoBean.couponCode)) {
                // 没优惠券
                couponFee = null
            }
            if (TextUtils.isEmpty(whoSelected)) {
                serviceChargeFee = null
            }
            System.out.println("hgz_, 费用详情：$serviceChargeFee")
            PopCostDetails(this, binding.layoutParent, expressTypeFee, insuranceFee, serviceChargeFee, couponFee, mOtherFee, finalFee, reqReceiverInfoBean.productType ?: "")
        }
        // 立即下单
        binding.tvOrderNow.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // The four checks run in order and stop at the first failure; they are called without
            // arguments here, unlike the (false) form used for silent checks elsewhere.
            if (reqSenderInfoBean.senderInfoEmptyIntercept()
                || reqReceiverInfoBean.receiverInfoEmptyIntercept()
                || reqReceiverInfoBean.goodsInfoEmptyIntercept()
                || reqReceiverInfoBean.expressTypeEmptyIntercept()) {
                return@setOnClickListener
            }

            // With insurance switched on, a goods value is required; the grey button style in
            // updateNowOrderBtnStyle follows the same rule.
            if (binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked && TextUtils.isEmpty(binding.includeServerInsuranceCoupon.etInsuranceFee.text.toString().trim())) {
                MyToastUtils.showErrorToast(getString(R.string.jt_input_goods_value))
                return@setOnClickListener
            }

            // Final confirmation popup; the order is created from
            // SingleExpressCreateOrderCallback, and its reply reaches the createOrderSuccessData
            // observer.
            PopCreateOrder(this, binding.layoutParent, SingleExpressCreateOrderCallback(this)) { }
        }
        binding.tvAgreeTerms.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(this, WebViewWithTopbarActivity::class.java)
            intent.putExtra("URL", "https://parcel-terms.example/information/terms")
            intent.putExtra("shareTitle", getString(R.string.jt_order_terms_and_conditions))
            startActivity(intent)
        }
        // 软键盘展开，获取焦点 输入框相关事件
        binding.includeServerInsuranceCoupon.etInsuranceFee.setOnClickListener {
            // 软键盘输入框占位展示问题
            Handler(Looper.getMainLooper()).postDelayed({
                // Tapping or focusing the goods value field scrolls the page to 260 dp after 100
                // ms, a delay that lets the keyboard open first.
                binding.nsvParent.scrollTo(0, FoldingFeatureUtil.dp2px(260))
            }, 100)
        }
        binding.includeServerInsuranceCoupon.etInsuranceFee.setOnFocusChangeListener { _, _ ->
            // 软键盘输入框占位展示问题
            Handler(Looper.getMainLooper()).postDelayed({
                binding.nsvParent.scrollTo(0, FoldingFeatureUtil.dp2px(260))
            }, 100)
        }
    }

    /**
     * 揽件/寄件 TAB 切换
     */
    private fun selectTab() {
        // The font weights change before the early return, so tapping the active tab still
        // reapplies them. Switching slides the drop-off highlight left by one tab width; when the
        // animation ends, that highlight is hidden and reset to 0 and the pickup highlight is
        // shown.
        binding.tvPickup.setOnClickListener {
            binding.tvPickup.setFontWeight(700)
            binding.tvDelivery.setFontWeight(600)
            if (tabOperationType == 0) {
                return@setOnClickListener
            }
            binding.tabDeliveryBgAnima.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(binding.tabDeliveryBgAnima, "translationX", -binding.tvPickup.width.toFloat())
            animator.duration = 300L
            animator.interpolator = AccelerateInterpolator()
            animator.doOnEnd {
                binding.tabDeliveryBgAnima.visibility = View.INVISIBLE
                binding.tabDeliveryBgAnima.translationX = 0f
                binding.tabPickupBgAnima.visibility = View.VISIBLE
            }
            animator.start()
            // The tab state and the request's "pickup" flag change as soon as the tab is tapped.
            // The animation only affects how the highlight looks while it moves.
            tabOperationType = 0
            reqBean.isDropoff = "pickup"
            binding.tvPickup.setTextColor(ContextCompat.getColor(this, R.color.color_1F2021))
            binding.tvDelivery.setTextColor(ContextCompat.getColor(this, R.color.color_AAAAAA))
            binding.llPickupTimeParent.visibility = View.VISIBLE
            updateGoodsInfoUI()
        }
        // Mirror of the pickup tab: it slides the pickup highlight right, sets "dropoff", and
        // hides the pickup time row. That row is only used for pickup orders.
        binding.tvDelivery.setOnClickListener {
            binding.tvPickup.setFontWeight(600)
            binding.tvDelivery.setFontWeight(700)
            if (tabOperationType == 1) {
                return@setOnClickListener
            }
            binding.tabPickupBgAnima.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(binding.tabPickupBgAnima, "translationX", binding.tvPickup.width.toFloat())
            animator.duration = 300L
            animator.interpolator = AccelerateInterpolator()
            animator.doOnEnd {
                binding.tabPickupBgAnima.visibility = View.INVISIBLE
                binding.tabPickupBgAnima.translationX = 0f
                binding.tabDeliveryBgAnima.visibility = View.VISIBLE
            }
            animator.start()
            tabOperationType = 1
            reqBean.isDropoff = "dropoff"
            binding.tvDelivery.setTextColor(ContextCompat.getColor(this, R.color.color_1F2021))
            binding.tvPickup.setTextColor(ContextCompat.getColor(this, R.color.color_AAAAAA))
            binding.llPickupTimeParent.visibility = View.GONE
            updateGoodsInfoUI()
        }
    }

    /**
     * 物品名称未填写时标红提示
     */
    private fun judgeGoodsInfoEmpty() {
        // Only the goods name is checked. An empty name shows the goods row in red at weight 400,
        // and a filled name shows it in dark grey at weight 600.
        if (TextUtils.isEmpty(reqReceiverInfoBean.goodsName)) {
            binding.tvGoodsInfo.setColor(R.color.color_E60000)
            binding.tvGoodsInfo.setFontWeight(400)
            return
        }
        binding.tvGoodsInfo.setColor(R.color.color_464646)
        binding.tvGoodsInfo.setFontWeight(600)
    }

    /**
     * 根据保价开关更新样式与数据
     */
    private fun updateStyleByInsuredSwitch(isChecked: Boolean = false) {
        System.out.println("hgz_, updateStyleByInsuredSwitch() isChecked：$isChecked - ${reqReceiverInfoBean.addInsurance}")
        // Without confirmed insurance, the insurance fee, amount and type are cleared; the goods
        // value is cleared in every case.
        if (reqReceiverInfoBean.addInsurance != "1") {
            System.out.println("hgz_, updateStyleByInsuredSwitch() 清空物品价值相关数据")
            insuranceFee = null
            reqReceiverInfoBean.insurance = null
            reqReceiverInfoBean.insuredType = null
        }
        reqReceiverInfoBean.itemValue = null
        // The open state has a top-rounded background with extra bottom padding, which makes room
        // for the goods value panel shown below it.
        if (isChecked) {
            binding.includeServerInsuranceCoupon.llInsuranceSwitchParent.background = ContextCompat.getDrawable(this, R.drawable.bg_cir_12_fce5e5_top)
            binding.includeServerInsuranceCoupon.llInsuranceSwitchParent.setPadding(DisplayUtil.dp2px(12.0f), DisplayUtil.dp2px(12.0f), DisplayUtil.dp2px(12.0f), DisplayUtil.dp2px(24.0f))
        } else {
            binding.includeServerInsuranceCoupon.llInsuranceSwitchParent.background = ContextCompat.getDrawable(this, R.drawable.bg_cir_12_fce5e5)
            binding.includeServerInsuranceCoupon.llInsuranceSwitchParent.setPadding(DisplayUtil.dp2px(12.0f), DisplayUtil.dp2px(12.0f), DisplayUtil.dp2px(12.0f), DisplayUtil.dp2px(12.0f))
            binding.includeServerInsuranceCoupon.etInsuranceFee.setText("")
            binding.includeServerInsuranceCoupon.tvInsuranceFee.text = StringUtils.replaceAllStr(getString(R.string.jt_order_insurance_value), "Rp 0")
            // setText("") above runs the text watcher, which may schedule message 1. Removing it
            // here cancels that lookup before the total is recalculated without insurance.
            goodValueHandler.removeMessages(1)
            calculationCharges()
        }
        binding.includeServerInsuranceCoupon.llInsuranceParent.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Handles message 1, the debounced goods-value lookup. Returning false also passes the message
     * on to Handler.handleMessage, which this Handler leaves as-is.
     */
    private val goodValueHandler = Handler(Looper.getMainLooper()) {
        getDocInsuranceData()
        false
    }

    /**
     * Set only by the insurance switch listener.
     */
    private var isNeedCalculate = false

    /**
     * Insurance options from the last insurance reply; the option adapter shows this list, and its
     * click callback reads fees from it by index.
     */
    private var insuranceBeanList: MutableList<InsuranceRate>? = mutableListOf()

    /**
     * Only RESULT_OK replies are used. Codes 100 and 101 return a "Contact" for the sender or the
     * receiver, 102 returns an edited receiver bean, and 103 returns a chosen coupon.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100, 101 -> {
                    // 101 收件人操作
                    data?.getSerializableExtra("Contact")?.let {
                        if (requestCode == 100) {
                            // 寄件人
                            senderAddrBean = it as RespAddressBookItemBean?
                            senderAddrBean?.let { bean ->
                                updateSenderInfo(bean)
                            }
                        }
                        if (requestCode == 101) {
                            // 收件人
                            receiverAddrBean = it as RespAddressBookItemBean?
                            receiverAddrBean?.let { bean ->
                                updateReceiverInfo(bean)
                            }
                        }
                    }
                }
                // The goods page returns a whole receiver bean, which replaces the current one,
                // and then the fee and server data that depended on the old goods info are reset.
                102 -> { // 物品信息回执
                    data?.getSerializableExtra("goods_info_bean")?.let {
                        reqReceiverInfoBean = it as ReqOrderRecipientsInfoBean
                        System.out.println("hgz_, 物品信息回执：$reqReceiverInfoBean")
                        goodsInfoResultUpdateOther()
                        return
                    }
                }
                // The coupon reply is read with the class-typed getter on Android 13 and later.
                // The code, name and detail id are stored at once, but the amount arrives later
                // through the couponFeeData observer.
                103 -> {
                    data?.let {
                        val cou: RspCoupon? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializableExtra("SelCoupon", RspCoupon::class.java) else it.getSerializableExtra("SelCoupon") as RspCoupon?
                        cou?.let { coupon ->
                            reqReceiverInfoBean.couponName = coupon.name
                            reqReceiverInfoBean.couponCode = coupon.code
                            reqReceiverInfoBean.couponDetailId = coupon.detailId

                            // 查询优惠券金额 LiveData监听返回，重新计算费用
                            val reqCouponFee = ReqCouponFee()
                            reqCouponFee.couponCode = coupon.code
                            // A missing shipping fee is sent as 0.00.
                            reqCouponFee.freightChare = (expressTypeFee ?: "0.00").toFloat()
                            reqCouponFee.city = CityNameUtils.getCityOnly(getRealCityName(reqSenderInfoBean.senderArea))
                            viewModel.getCouponFee(this, reqCouponFee)
                        }
                    }
                }
            }
        }
    }

    /**
     * 物品信息回执，更新其他项目相关
     */
    private fun goodsInfoResultUpdateOther() {
        // 清空费用相关的数据
        expressTypeFee = null
        insuranceFee = null
        couponFee = null
        finalFee = null
        mOtherFee = null
        // Clears every fee, hides the cost details, shows "Rp-", and drops the chosen server and
        // its mandatory-insurance flag.
        binding.llCostDetailsParent.visibility = View.GONE
        binding.tvTotalValue.text = "Rp-"
        // 清空 server
        reqReceiverInfoBean.productType = null
        reqReceiverInfoBean.productTypeName = null
        reqReceiverInfoBean.isDisableInsurance = false
        // Placed after the clearing, so updateStyleByGoodsInfo requests new rates for the current
        // goods and addresses; a rate reply then picks a new server.
        updateStyleByGoodsInfo()
        // 数据校验动态数据更新
        judgeGoodsInfoEmpty()
        displayGoodsInfoData()
        // 最终数据判断
        updateNowOrderBtnStyle()
    }

    /**
     * 更新寄件人信息
     * @param bean contact model
     */
    private fun updateSenderInfo(bean: RespAddressBookItemBean) {
        // 将寄件人信息转化为json 保存
        SharePreferenceUitls.put(this, "SenderInfo", GsonUtils.bean2Json(bean))
        // The contact is also saved as JSON under "SenderInfo"; onDestroy blanks that key. The
        // name is cut with strLengthOmit at 15.
        binding.tvSender.text = StringUtils.strLengthOmit(bean.Name, 15)
        binding.tvSenderPhone.text = PhoneNumberUtils.normalizePhoneNumber(bean.PhoneNumber ?: "")
        binding.tvSenderInfo.text = bean.Address
        reqSenderInfoBean.sender = bean.Name
        reqSenderInfoBean.senderPhone = bean.PhoneNumber
        // senderArea comes from bean.city, not from the City field that againOrderUpdateAllData
        // sets.
        reqSenderInfoBean.senderArea = bean.city
        reqSenderInfoBean.senderAddr = bean.Address
        reqSenderInfoBean.saveSender = bean.isSave
        // 物品信息已填写时，刷新相关信息
        if (!reqReceiverInfoBean.goodsInfoEmptyIntercept(false)) {
            updateTranspositionUI()
            updateGoodsInfoUI()
            goodsInfoResultUpdateOther()
        }
    }

    /**
     * Looks up an address-book city name in the application's proCityAreasMap and returns the
     * mapped value; a missing key or a null mapping returns the input. Null or empty input gives
     * "".
     */
    fun getRealCityName(name: String?): String {
        if (name == null || name.isEmpty()) {
            return ""
        }
        // 地址簿城市名称映射
        val cityName = if (JtApplication.getInstance().proCityAreasMap.containsKey(name)) {
            JtApplication.getInstance().proCityAreasMap[name] ?: name
        } else {
            name
        }
        return cityName
    }

    /**
     * 更新收件人信息
     * @param bean contact model
     */
    private fun updateReceiverInfo(bean: RespAddressBookItemBean) {
        // Unlike the sender update, a new receiver always resets the fees and the server and asks
        // for new rates.
        SharePreferenceUitls.put(this, "ReceiverInfo", GsonUtils.bean2Json(bean))
        binding.tvReceiver.text = StringUtils.strLengthOmit(bean.Name, 15)
        binding.tvReceiverPhone.text = PhoneNumberUtils.normalizePhoneNumber(bean.PhoneNumber ?: "")
        binding.tvReceiverInfo.text = bean.Address
        reqReceiverInfoBean.receiver = bean.Name
        reqReceiverInfoBean.receiverPhone = bean.PhoneNumber
        reqReceiverInfoBean.receiverArea = bean.city
        reqReceiverInfoBean.receiverAddr = bean.Address
        reqReceiverInfoBean.saveReceiver = bean.isSave

        updateTranspositionUI()
        updateGoodsInfoUI()
        goodsInfoResultUpdateOther()
    }

    /**
     * 收寄件人信息互换，并更新UI
     */
    fun updateReceiverAndSenderInfo() {
        // 将收寄件人 全部信息填充调换
        val temp = senderAddrBean
        // Swaps the two address beans through a temporary and writes each side to its preferences
        // key, the views and the request bean, then runs one shared refresh. A null side is
        // skipped, so its request bean keeps its old values.
        senderAddrBean = receiverAddrBean
        // 填充寄件人
        senderAddrBean?.let {
            SharePreferenceUitls.put(this, "SenderInfo", GsonUtils.bean2Json(it))
            binding.tvSender.text = StringUtils.strLengthOmit(it.Name, 15)
            binding.tvSenderPhone.text = PhoneNumberUtils.normalizePhoneNumber(it.PhoneNumber ?: "")
            binding.tvSenderInfo.text = it.Address
            reqSenderInfoBean.sender = it.Name
            reqSenderInfoBean.senderPhone = it.PhoneNumber
            reqSenderInfoBean.senderArea = it.city
            reqSenderInfoBean.senderAddr = it.Address
            reqSenderInfoBean.saveSender = it.isSave
        }
        receiverAddrBean = temp
        // 填充收件人
        receiverAddrBean?.let {
            SharePreferenceUitls.put(this, "ReceiverInfo", GsonUtils.bean2Json(it))
            binding.tvReceiver.text = StringUtils.strLengthOmit(it.Name, 15)
            binding.tvReceiverPhone.text = PhoneNumberUtils.normalizePhoneNumber(it.PhoneNumber ?: "")
            binding.tvReceiverInfo.text = it.Address
            reqReceiverInfoBean.receiver = it.Name
            reqReceiverInfoBean.receiverPhone = it.PhoneNumber
            reqReceiverInfoBean.receiverArea = it.city
            reqReceiverInfoBean.receiverAddr = it.Address
            reqReceiverInfoBean.saveReceiver = it.isSave
        }

        // One refresh covers both sides, which clears the fees and may ask for new rates.
        updateTranspositionUI()
        updateGoodsInfoUI()
        goodsInfoResultUpdateOther()
    }

    /**
     * 收寄件人调位后，更新UI
     */
    private fun updateTranspositionUI() {
        // The solid connector line replaces the dashed one only when both addresses are chosen.
        if (senderAddrBean != null  && receiverAddrBean != null) {
            // 虚线隐藏
            binding.vLineNotFilled.visibility = View.GONE
            // 实线展示
            binding.llLineFilled.visibility = View.VISIBLE
        } else {
            binding.vLineNotFilled.visibility = View.VISIBLE
            binding.llLineFilled.visibility = View.GONE
        }
    }

    /**
     * 收寄件人调位操作
     * 1. 收寄件人信息是否存在
     * 2. 更新填充完善UI展示信息
     */
    private fun updateSenderAndReceiverTransposition() {
        // Both beans are cached before either field is overwritten. Each update call then runs
        // only for a non-null side; a receiver update always resets the fees, and a sender update
        // does so once goods info is filled.
        val senderCache = senderAddrBean
        val receiverCache = receiverAddrBean
        // 更新寄件人
        senderAddrBean = receiverCache
        senderAddrBean?.let { updateSenderInfo(it) }
        // 更新收件人
        receiverAddrBean = senderCache
        receiverAddrBean?.let { updateReceiverInfo(it) }
    }

    /**
     * 更新物品信息标题UI状态
     */
    private fun updateGoodsInfoUI() {
        // The goods row needs both addresses. The divider under it shows only on the pickup tab,
        // which also shows the pickup time row.
        if (senderAddrBean != null  && receiverAddrBean != null) {
            binding.llGoodsInfoParent.visibility = View.VISIBLE
            // pickup
            if (tabOperationType == 0) {
                binding.viewLineH.visibility = View.VISIBLE
            } else {
                binding.viewLineH.visibility = View.GONE
            }
        } else {
            binding.llGoodsInfoParent.visibility = View.GONE
            binding.viewLineH.visibility = View.GONE
        }
    }

    /**
     * Sets these receiver bean fields to null; it leaves the addresses, goods, server and fees as
     * they are.
     */
    fun clearAllInvalidParams() {
        reqReceiverInfoBean.rspCoupon = null
        reqReceiverInfoBean.rspService = null
        reqReceiverInfoBean.serverTypeUrl = null
        reqReceiverInfoBean.serviceTypeETA = null
        reqReceiverInfoBean.isFold = null
        reqReceiverInfoBean.chargedWeight = null
        reqReceiverInfoBean.isSelectOther = null
        reqReceiverInfoBean.isSelectTalkOther = null
        reqReceiverInfoBean.isOpenVolumeSwitch = null
    }

    /**
     * 清空物品信息内容
     */
    private fun clearGoodsInfoData() {
        // Clears the goods fields and recolors the goods row. It leaves the fees and the server as
        // they are.
        reqReceiverInfoBean.goodsName = null
        reqReceiverInfoBean.goodsType = null
        reqReceiverInfoBean.volumeWeight = null
        reqReceiverInfoBean.weight = null
        reqReceiverInfoBean.quantity = null
        reqReceiverInfoBean.note = null
        reqReceiverInfoBean.isSelectOther = false
        reqReceiverInfoBean.isSelectTalkOther = false
        judgeGoodsInfoEmpty()
    }

    /**
     * Resets the insurance and coupon fields in the request and the local insurance fee. It leaves
     * the couponFee field and the coupon labels unchanged.
     */
    private fun clearOtherData() {
        insuranceFee = null // 保险费用
        reqReceiverInfoBean.itemValue = null
        reqReceiverInfoBean.insurance = null
        reqReceiverInfoBean.insuredType = null
        // addInsurance becomes "0" here, so callers that need mandatory insurance must set it back
        // to "1" afterwards.
        reqReceiverInfoBean.addInsurance = "0" // 0 不保 1 保

        reqReceiverInfoBean.couponCode = null // 优惠券相关
        reqReceiverInfoBean.couponDetailId = null
        reqReceiverInfoBean.couponFee = null
    }

    /**
     * Clears the coupon from the request, the local fee and the labels, then recalculates the
     * total without a discount.
     */
    fun clearCouponData() {
        reqReceiverInfoBean.couponCode = null // 优惠券相关
        reqReceiverInfoBean.couponDetailId = null
        reqReceiverInfoBean.couponFee = null
        couponFee = null
        binding.includeServerInsuranceCoupon.tvCouponName.text = getString(R.string.jt_order_coupon)
        binding.includeServerInsuranceCoupon.tvCouponMoney.text = ""
        calculationCharges()
    }

    /**
     * 针对server 重置保险与优惠券UI和数据（包括计算）
     */
    fun resetServerInsuredCouponData(productType: String?) {
        // DOC servers show the insurance option list and request its options. Other servers show
        // the goods value input instead.
        if (productType == "DOC") {
            binding.includeServerInsuranceCoupon.llParentInsuredParent.visibility = View.VISIBLE
            binding.includeServerInsuranceCoupon.llParentGoodsValueParent.visibility = View.GONE
            getDocInsuranceData()
        } else {
            binding.includeServerInsuranceCoupon.llParentInsuredParent.visibility = View.GONE
            binding.includeServerInsuranceCoupon.llParentGoodsValueParent.visibility = View.VISIBLE
        }
        // 检测直达保险（根据场景更新显示相关）
        if (reqReceiverInfoBean.isDisableInsurance) {
            // 开启且不可关闭
            binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked = true
            // Mandatory insurance locks the switch on and shows "free". Otherwise the switch is
            // unlocked and off, and "Rp 0" is shown. Setting isChecked here does not pass the
            // listener's isPressed check.
            binding.includeServerInsuranceCoupon.cbInsuredSwitch.isEnabled = false
            // 费用汇总为free
            binding.includeServerInsuranceCoupon.tvInsuranceFee.text = StringUtils.replaceAllStr(getString(R.string.jt_order_insurance_value), getString(R.string.jt_order_insurance_free))
        } else {
            // 关闭操作
            binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked = false
            binding.includeServerInsuranceCoupon.cbInsuredSwitch.isEnabled = true
            // 费用汇总为 0
            binding.includeServerInsuranceCoupon.tvInsuranceFee.text = StringUtils.replaceAllStr(getString(R.string.jt_order_insurance_value), "Rp 0")
        }

        // The goods value input and the coupon labels are cleared for the new server.
        binding.includeServerInsuranceCoupon.etInsuranceFee.setText("")
        // 优惠券
        binding.includeServerInsuranceCoupon.tvCouponName.text = getString(R.string.jt_order_coupon)
        binding.includeServerInsuranceCoupon.tvCouponMoney.text = ""
        clearOtherData()
        // clearOtherData just set addInsurance to "0", so mandatory insurance is put back here.
        // This must happen before updateStyleByInsuredSwitch, which clears the insurance amount
        // and type whenever addInsurance is not "1".
        if (reqReceiverInfoBean.isDisableInsurance) {
            reqReceiverInfoBean.addInsurance = "1"
        }
        // Cancels any lookup the cleared text field scheduled, because the insurance state was
        // just rebuilt for the new server.
        updateStyleByInsuredSwitch(binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked)
        goodValueHandler.removeMessages(1)
    }

    /**
     * 判断其他功能展示 物品信息是否完善
     */
    private fun updateStyleByGoodsInfo() {
        // Complete goods info shows the server, insurance and coupon block, resets it with no
        // server, and requests inline rates; the isCheckMore reset makes sure the reply refreshes
        // the list and does not open the popup. Incomplete goods info hides the block and clears
        // the insurance and coupon data.
        if (judgeGoodsInfoWhetherComplete()) {
            // 展示运费列表
            binding.includeServerInsuranceCoupon.llOtherFunctionParent.visibility = View.VISIBLE
            resetServerInsuredCouponData(null)
            isCheckMore = false
            getExpressTypeData()
        } else {
            binding.includeServerInsuranceCoupon.llOtherFunctionParent.visibility = View.GONE
            clearOtherData()
        }
    }

    /**
     * 判断物品信息是否完善
     */
    private fun judgeGoodsInfoWhetherComplete(): Boolean {
        // Goods info counts as complete when the name, type and weight are all non-empty; volume
        // is optional.
        val name = reqReceiverInfoBean.goodsName
        val type = reqReceiverInfoBean.goodsType
        val weight = reqReceiverInfoBean.weight
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(weight)
    }

    /**
     * 展示物品信息汇总数据
     */
    private fun displayGoodsInfoData() {
        // Chooses and stores the charged weight shown in the goods summary. An existing
        // chargedWeight is reused as it is. Without a volume weight, the actual weight is used.
        // Otherwise the larger of the two is used; for example, weight 2.5 and volume 3.1 charge
        // 3.1, and equal values keep the actual weight.
        if (reqReceiverInfoBean.goodsInfoEmptyIntercept(false)) {
            return
        }
        val goodsType = if ("DOKUMEN" == reqReceiverInfoBean.goodsType) getString(R.string.jt_order_parcel_doc) else getString(R.string.jt_order_parcel_item)
        // 计费重 chargedWeight
        if (!TextUtils.isEmpty(reqReceiverInfoBean.chargedWeight)) {
            binding.tvGoodsInfo.text = StringUtils.replaceAllStr(getString(R.string.jt_order_goods_info_data), goodsType, reqReceiverInfoBean.chargedWeight.toString())
            return
        }

        if (TextUtils.isEmpty(reqReceiverInfoBean.volumeWeight)) {
            binding.tvGoodsInfo.text = StringUtils.replaceAllStr(getString(R.string.jt_order_goods_info_data), goodsType, reqReceiverInfoBean.weight ?: "0.00")
            reqReceiverInfoBean.chargedWeight = reqReceiverInfoBean.weight ?: "0.00"
            return
        }
        val realWeight: String? = if ((reqReceiverInfoBean.weight ?: "0.00").toDouble() >= (reqReceiverInfoBean.volumeWeight ?: "0.00").toDouble()) {
            reqReceiverInfoBean.weight
        } else {
            reqReceiverInfoBean.volumeWeight
        }
        binding.tvGoodsInfo.text = StringUtils.replaceAllStr(getString(R.string.jt_order_goods_info_data), goodsType, realWeight ?: "0.00")
        reqReceiverInfoBean.chargedWeight = realWeight ?: "0.00"
    }

    /**
     * The reply arrives in the expectPickupTime observer.
     */
    private fun getPickupTimeData() {
        viewModel.getExpectPickupTime(this)
    }

    /**
     * The reply arrives in the onlinePaymentData observer.
     */
    private fun getPaymentData() {
        viewModel.getOnlinePaymentMethod(this)
    }

    /**
     * 收寄件人（详细地址）.city
     * 体积数据可选填
     */
    private fun getExpressTypeData(isReqData: Boolean = true): ReqRatesNewBean? {
        // 收寄件人校验
        if (senderAddrBean != null  && receiverAddrBean != null) {
            // 物品信息校验
            if (reqReceiverInfoBean.parcelTypeEmptyIntercept(false)) {
                return null
            }
            // Built only when both addresses are chosen and parcelTypeEmptyIntercept(false) is
            // false; otherwise the method returns null. It uses the charged weight, the two
            // simplified city names and the optional dimensions. With isReqData false, the body is
            // returned without calling the view model.
            val body = ReqRatesNewBean()
            body.goodsType = reqReceiverInfoBean.goodsType // 物品类型
            body.weight = reqReceiverInfoBean.chargedWeight // 计费重
            body.senderAddr = CityNameUtils.getSimplyCity(1, getRealCityName(reqSenderInfoBean.senderArea)) // 收寄件人地区，简化字段
            body.receiverAddr = CityNameUtils.getSimplyCity(2, getRealCityName(reqReceiverInfoBean.receiverArea))
            body.dimensionL = reqReceiverInfoBean.dimensionL // 体积/长度
            body.dimensionW = reqReceiverInfoBean.dimensionW // 体积/宽度
            body.dimensionH = reqReceiverInfoBean.dimensionH // 体积/高度
            // 1 展示标签 2 展示弹窗所有标签
            body.type = if (isCheckMore) "2" else "1"
            // 目前接口调用查询，监听刷新server item界面
            if (isReqData) {
                viewModel.getExpressTypeData(this, body)
            }
            return body
        }
        return null
    }

    /**
     * 预计揽件时间更新，默认选中的时间（UI视图效果展示）
     */
    fun expectedPickupTimeUpdate() {
        // Picks the default pickup slot marked isDefault == 1. Today's slots are checked first and
        // tomorrow's after them, so a default for tomorrow wins, and within one day the last
        // default wins. selectDateType records which day was picked. With no default slot, the
        // label is empty and the start and end times become null.
        expectedPickupTimeVO?.let { time ->
            var selectBean: ExpectedPickupTimeItemBean? = null
            var result: String? = null
            var tips: String? = null
            if (time.expectedPickupTimeTodayVOS != null && time.expectedPickupTimeTodayVOS!!.size > 0) {
                for (value in time.expectedPickupTimeTodayVOS!!) {
                    if (value.isDefault != null && value.isDefault == 1) {
                        selectBean = value
                        result = time.todayDescribe
                        tips = value.pickUpTimeExhibition
                        selectDateType = 0
                    }
                }
            }
            // 明天的默认时间优先
            time.expectedPickupTimeTomorrowVOS?.let {
                if (it.size > 0) {
                    for (value in it) {
                        if (value.isDefault != null && value.isDefault == 1) {
                            selectBean = value
                            result = time.tomorrowDescribe
                            tips = value.pickUpTimeExhibition
                            selectDateType = 1
                        }
                    }
                }
            }

            // The label needs either the day text or the slot text; otherwise it is left blank.
            if (TextUtils.isEmpty(result) && TextUtils.isEmpty(tips)) {
                // 无默认时间
                binding.tvPickupTime.text = ""
            } else {
                binding.tvPickupTime.text = StringUtils.replaceAllStr(getString(R.string.jt_order_select_pickup_time_data), result ?: "", tips ?: "")
            }

            // 默认时间存入实体类字段（发单使用）
            reqSenderInfoBean.startPickUpTime = selectBean?.startPickUpTime
            // These fields carry the chosen slot into the order request.
            reqSenderInfoBean.endPickUpTime = selectBean?.endPickUpTime
        }

    }

    /**
     * Total = shipping + insurance + handling fee + other fees − coupon, rounded half up to whole
     * units. For example, 12000 + 500 + 1500 + 0 − 2000 = 12000, and 10499.5 would round to 10500.
     * Empty fields are first written back as "0".
     */
    private fun calculationCharges() {
        if (TextUtils.isEmpty(expressTypeFee)) {
            expressTypeFee = "0"
        }
        if (TextUtils.isEmpty(insuranceFee)) {
            insuranceFee = "0"
        }
        if (TextUtils.isEmpty(couponFee)) {
            couponFee = "0"
        }
        if (TextUtils.isEmpty(serviceChargeFee)) {
            serviceChargeFee = "0"
        }
        if (TextUtils.isEmpty(mOtherFee)) {
            mOtherFee = "0"
        }
        System.out.println("hgz_, calculationCharges() expressTypeFee：$expressTypeFee - insuranceFee：$insuranceFee - couponFee：$couponFee - serviceChargeFee：$serviceChargeFee - otherFee：$mOtherFee")

        // finalFee is updated before the completeness check, so it holds the sum even while the
        // label still shows "Rp-".
        val fee = toBigDecimalSafe(expressTypeFee).add(toBigDecimalSafe(insuranceFee)).add(toBigDecimalSafe(serviceChargeFee)).add(toBigDecimalSafe(mOtherFee)).subtract(toBigDecimalSafe(couponFee)).setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()
        finalFee = fee
        val displayFee = StringFormatUtils.formatNumberValueToFee(fee)

        // 收寄件人 物品信息填写完成后才能展示
        if (reqSenderInfoBean.senderInfoEmptyIntercept(false) || reqReceiverInfoBean.receiverInfoEmptyIntercept(false) || reqReceiverInfoBean.goodsInfoEmptyIntercept(false) || reqReceiverInfoBean.expressTypeEmptyIntercept(false)) {
            // 总和费用
            binding.tvTotalValue.text = "Rp-"
            binding.llCostDetailsParent.visibility = View.GONE
            return
        }
        // The total is shown only when the sender, the receiver, the goods and the server all pass
        // the silent checks; commas in the formatted amount become dots.
        binding.tvTotalValue.text = "Rp ${displayFee.replace(",", ".")}"
        binding.llCostDetailsParent.visibility = View.VISIBLE
    }

    /**
     * 空值校验 快速转换 BigDecimal
     */
    fun toBigDecimalSafe(value: String?): BigDecimal {
        // Null, blank or unparseable text gives zero, so one bad fee field counts as nothing
        // instead of throwing; for example, text containing a comma parses as 0.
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
     * 保险相关，请求接口，获取数据
     */
    private fun getDocInsuranceData() {
        // 物品信息与 server 校验
        if (reqReceiverInfoBean.goodsInfoEmptyIntercept(false) || reqReceiverInfoBean.expressTypeEmptyIntercept(false)) {
            return
        }
        val body = ReqInsuranceBean()
        body.expressTypeCode = reqReceiverInfoBean.productType // server
        body.goodsType = reqReceiverInfoBean.goodsType // 物品类型:文件或者包裹
        val text = binding.includeServerInsuranceCoupon.etInsuranceFee.text.toString().trim()
        // An empty goods value field is sent as "0". The reply arrives in the docInsuranceData
        // observer, which preselects the first option.
        body.goodsValue = if (TextUtils.isEmpty(text)) {
            "0"
        } else {
            text
        }
        body.insuranceType = null
        viewModel.getDocInsuranceData(this, body)
    }

    /**
     * 检测收寄件人货必要数据，更新下单按钮样式
     */
    fun updateNowOrderBtnStyle() {
        // Red means the order can be placed: all four silent checks pass, and when insurance is on
        // a goods value has been typed. Otherwise the button is grey. These rules match the checks
        // in the order-now click handler.
        if (!reqSenderInfoBean.senderInfoEmptyIntercept(false)
            && !reqReceiverInfoBean.receiverInfoEmptyIntercept(false)
            && !reqReceiverInfoBean.goodsInfoEmptyIntercept(false)
            && !reqReceiverInfoBean.expressTypeEmptyIntercept(false)) {
            // 保险 按钮样式变更和点击拦截条件一致
            if (binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked) {
                // 物品价值金额，按钮样式变更
                if (TextUtils.isEmpty(binding.includeServerInsuranceCoupon.etInsuranceFee.text.toString().trim())) {
                    binding.tvOrderNow.setBackgroundResource(R.drawable.bg_cir_8_e0e0e0)
                } else {
                    binding.tvOrderNow.setBackgroundResource(R.drawable.bg_cir_8_e60000)
                }
            } else {
                binding.tvOrderNow.setBackgroundResource(R.drawable.bg_cir_8_e60000)
            }
        } else {
            binding.tvOrderNow.setBackgroundResource(R.drawable.bg_cir_8_e0e0e0)
        }
    }

    /**
     * Pending goods-value lookups are dropped, and the saved sender and receiver JSON is blanked
     * so it does not outlive this screen.
     */
    override fun onDestroy() {
        goodValueHandler.removeCallbacksAndMessages(null)
        SharePreferenceUitls.put(this, "SenderInfo", "")
        SharePreferenceUitls.put(this, "ReceiverInfo", "")
        super.onDestroy()
    }

    /**
     * A chosen sender makes leaving ask for confirmation first.
     */
    override fun backPressed() {
        // 已选择寄件人时，返回需确认
        if (senderAddrBean != null) {
            PopBackConfirmInterceptDialog(this, binding.layoutParent, object : PopBackConfirmInterceptDialog.Callback {
                override fun confirm() {
                    finish()
                }
            })
            return
        }
        finish()
    }

    override fun setStatusBarPadding(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Each visit is timed from onResume, and onStop reports it with the page event.
        enterTime = System.currentTimeMillis()
        BuriedPoint.onEventIn("Single Order", "01000001", "Home")
    }

    override fun onStop() {
        super.onStop()
        // The time spent is reported in whole seconds using integer division; for example, 65432
        // ms is sent as "65".
        stayDuration = System.currentTimeMillis() - enterTime
        BuriedPoint.onEventOut("Single Order", "01000001", "Home", (stayDuration / 1000).toString())
    }
}
