/*
 * Lets the user pick an express product type, insurance and a coupon for one shipment, keeps a
 * running total, and returns the edited receiver bean to the caller. initData reads the request
 * beans from the intent and asks the view model for express type rates. The rates observer picks a
 * type and passes it to updateExpressTypeSelectStatus, which calls resetServerInsuredCouponData to
 * rebuild the insurance and coupon sections. Goods value edits, coupon selection and insurance
 * options each reach the view model and return through observers, and each fee change ends in
 * calculationCharges. reqReceiverBean is the shared state every path writes to, and isEditOrUpdate
 * decides whether its existing values survive a reset.
 */
package com.mivonia.JTClient.ui_new.sent

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetix.android.common.utils.MyToastUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.zenvetix.android.common.utils.getVM
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.DocInsuranceAdapter
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.InsuranceRate
import com.mivonia.JTClient.bean.Rate
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.bean.ReqRatesNewBean
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager
import com.mivonia.JTClient.databinding.ActivityServerInsuranceCouponLayoutBinding
import com.mivonia.JTClient.dialog.PopCostDetails
import com.mivonia.JTClient.dialog.PopSelectExpressTypeServer
import com.mivonia.JTClient.model.Request.ReqCouponFee
import com.mivonia.JTClient.model.Request.ReqInsuranceBean
import com.mivonia.JTClient.model.Response.RspCoupon
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.home.adapter.OrderSentServerAdapter
import com.mivonia.JTClient.ui_new.sent.vm.OrderAboutViewModel
import com.mivonia.JTClient.util.CityNameUtils
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.DisplayUtil
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.StringUtils
import com.therouter.TheRouter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Objects

/**
 * Screen state lives in the fields below; reqReceiverBean is changed in place and is the object
 * handed back on save.
 */
class ServerInsuranceCouponActivity : BaseAppCompatActivity<ActivityServerInsuranceCouponLayoutBinding>() {

    /**
     * Set from the insured switch, or when an edited order already has an item value; only while
     * it is true does a document insurance response rewrite the insurance fee label.
     */
    private var isNeedCalculate: Boolean = false
    private var reqExpressTypesBean: ReqRatesNewBean? = null
    private var serviceChargeFee: String? = null
    /**
     * When this is empty or "CC_CASH", the cost details popup gets no service charge.
     */
    private var whoSelected: String? = null
    private var senderArea: String? = null
    /**
     * Created once in initData and reused for every coupon removal confirmation.
     */
    private var dialog: AlertDialog? = null
    private var insuranceFee: String? = null
    private var couponFee: String? = null
    /**
     * True when the incoming bean already has a product type. While it is true, clearOtherData and
     * the coupon clearing in updateExpressTypeSelectStatus leave the bean's item value, insurance
     * and coupon alone. It becomes false after the first rates response, when the user picks
     * another type, or when updateStyleByInsuredSwitch wipes the insurance values.
     */
    private var isEditOrUpdate: Boolean = false
    var reqReceiverBean: ReqOrderRecipientsInfoBean? = null
    private var docInsuranceAdapter: DocInsuranceAdapter? = null
    /**
     * Passed unchanged to the coupon list page inside a bundle.
     */
    private var couponIdList: ArrayList<String>? = null
    /**
     * Rates shown in the horizontal row, followed by one extra Rate that has only isSelected set.
     */
    var expressTypesUsableBean = mutableListOf<Rate>()
    /**
     * Full rate list shown in the popup after the user asks for more types.
     */
    var expressTypesAllBean = mutableListOf<Rate>()
    private lateinit var viewModel: OrderAboutViewModel
    var adapter: OrderSentServerAdapter? = null
    /**
     * Marks the next rates request as the "more" request, type "2", so the response opens the
     * popup instead of refreshing the row.
     */
    private var isCheckMore: Boolean = false
    var expressTypeFee: String? = null // 快件类型价格，即运费
    var mOtherFee: String? = null // 其它费用
    /**
     * Rounded whole-number total. It is sent as the coupon list subtotal (0 if it was never
     * computed) and shown in the cost details popup.
     */
    private var finalFee: Float? = null // 费用总计
    /**
     * Message 1, sent with a 100 ms delay, debounces goods value typing. Every new keystroke
     * removes the pending message, so a burst of typing produces one insurance request. The
     * handler runs on the main looper, so getDocInsuranceData can read the EditText directly.
     */
    private val goodValueHandler = Handler(Looper.getMainLooper()) {
        getDocInsuranceData()
        false
    }
    /**
     * Options from the latest document insurance response. DocInsuranceAdapter positions index
     * into this list.
     */
    private val insuranceBeanList = mutableListOf<InsuranceRate>()

    override fun initView() {
        // viewModel is lateinit, so any use before this assignment throws; observe() and the data
        // requests all depend on it.
        viewModel = getVM(this, OrderAboutViewModel::class.java)

        binding.includeTitleBar.titleNameTv.text =
            getString(R.string.jt_order_select_server_type_insurance_coupon)
        binding.includeTitleBar.tvTitleRight.visibility = View.GONE
    }

    override fun initData() {
        // The dialog is only built once, even if initData runs again.
        if (null == dialog) {
            dialog = AlertDialog.Builder(this@ServerInsuranceCouponActivity, R.style.DialogStyle).create()
        }

        // API 33 and above use the typed getSerializableExtra; older versions cast the untyped
        // result.
        reqExpressTypesBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "reqExpressTypeBean",
                ReqRatesNewBean::class.java
            )
        } else {
            intent.getSerializableExtra("reqExpressTypeBean") as ReqRatesNewBean?
        }

        reqReceiverBean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "receiver_info_bean",
                    ReqOrderRecipientsInfoBean::class.java
                )
            } else {
                intent.getSerializableExtra("receiver_info_bean") as ReqOrderRecipientsInfoBean
            }

        println("hgz_, 收件人数据：$reqReceiverBean")

        // A bean that already carries a product type puts the screen into edit mode, which keeps
        // its insurance and coupon values.
        reqReceiverBean?.let {
            if (!it.expressTypeEmptyIntercept(false)) {
                isEditOrUpdate = true
            }
        }
        println("hgz_, 进入后状态：$isEditOrUpdate")

        serviceChargeFee = intent.getStringExtra("serviceChargeFee")
        senderArea = intent.getStringExtra("senderArea")
        whoSelected = intent.getStringExtra("whoSelected")

        // The coupon IDs arrive inside a nested bundle stored under "bundle", not as a top-level
        // extra.
        val cpBundle = intent.getBundleExtra("bundle")
        couponIdList = cpBundle?.getStringArrayList("couponIdList")

        // The adapters must be attached before the rates request, because the observer fills them.
        initRv()

        getExpressTypeData()
    }

    private fun initRv() {
        if (null == adapter) {
            // The adapter reports two events: a request for more types and a tap on one type.
            adapter = OrderSentServerAdapter(object : OrderSentServerAdapter.Callback {
                override fun onMore() {
                    // The flag has to be set first: getExpressTypeData reads it to send type "2",
                    // and the observer reads it to choose the popup branch.
                    isCheckMore = true

                    getExpressTypeData()
                }

                override fun itemClick(rate: Rate) {
                    println("hgz_, 选择快件类型：$rate")
                    // Tapping the type that is already chosen returns early, so the chosen coupon
                    // and insurance stay as they are.
                    if (Objects.equals(
                            rate.productType,
                            reqReceiverBean?.productType
                        )
                    ) {
                        return
                    }

                    runOnUiThread {
                        // Leaving edit mode before the update makes the new type a fresh choice,
                        // so clearOtherData and clearCouponData do wipe the old values.
                        isEditOrUpdate = false
                        binding.includeServerInsuranceCoupon.llOtherServerLayout.visibility =
                            View.VISIBLE

                        updateExpressTypeSelectStatus(rate)
                    }
                }
            })
        }

        binding.includeServerInsuranceCoupon.rvServiceType.layoutManager =
            LinearLayoutManager(
                this@ServerInsuranceCouponActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.includeServerInsuranceCoupon.rvServiceType.adapter = adapter

        if (null == docInsuranceAdapter) {
            // The bounds check ignores a position from a list that has since been replaced with a
            // shorter one. A valid pick stores its fee and type in the bean, then recomputes the
            // total.
            docInsuranceAdapter = DocInsuranceAdapter { position: Int ->
                if (insuranceBeanList.size > position) {
                    insuranceFee = insuranceBeanList[position].fee
                    reqReceiverBean?.insuredType = insuranceBeanList[position].insuranceType
                    reqReceiverBean?.insurance = insuranceBeanList[position].fee
                    calculationCharges()
                }
            }
        }

        binding.includeServerInsuranceCoupon.rvInsurance.layoutManager =
            WrapContentLinearLayoutManager(
                this@ServerInsuranceCouponActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.includeServerInsuranceCoupon.rvInsurance.adapter = docInsuranceAdapter
    }

    /**
     * Sets the bean's insurance flags from the rate before anything else. Example: insurance "1"
     * gives isDisableInsurance true and addInsurance "1". Insurance "0" on "HBO" with the switch
     * off gives addInsurance "0" for a new order, but keeps the bean's value while editing. "DOC"
     * or a checked switch always gives "1".
     */
    private fun updateExpressTypeSelectStatus(rate: Rate) {
        val insurance = rate.insurance // 1 禁用保险 0 可以保险
        if (!TextUtils.isEmpty(insurance)) {
            insurance?.let {
                reqReceiverBean?.isDisableInsurance = Objects.equals("1", it)
                if (Objects.equals("1", it)) {
                    reqReceiverBean?.addInsurance = "1"
                } else if (Objects.equals("0", it)) {
                    if (Objects.equals(rate.productType, "DOC")
                        || binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked) {
                        reqReceiverBean?.addInsurance = "1"
                    } else if (!isEditOrUpdate) {
                        reqReceiverBean?.addInsurance = "0"
                    }
                }
            }
        } else {
            // A rate with no insurance flag is handled like "0", with insurance allowed.
            reqReceiverBean?.isDisableInsurance = false
            if (Objects.equals(rate.productType, "DOC")
                || binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked) {
                reqReceiverBean?.addInsurance = "1"
            } else if (!isEditOrUpdate) {
                reqReceiverBean?.addInsurance = "0"
            }
        }

        reqReceiverBean?.productType = rate.productType
        reqReceiverBean?.productTypeName = rate.productTypeName

        // This call reads isDisableInsurance to lock or unlock the switch, so the flags above have
        // to be set first.
        resetServerInsuredCouponData(rate.productType)

        // The fees are stored after the reset. clearCouponData ends in calculationCharges, so for
        // a new order the total picks up this shipping rate.
        rate.otherFee?.let {
            mOtherFee = it
            reqReceiverBean?.otherFee = it
        }
        rate.shippingRate?.let {
            expressTypeFee = it
            reqReceiverBean?.expressTypeFee = it

            println("hgz_, updateExpressTypeSelectStatus() 清除优惠券信息 $isEditOrUpdate")

            // 不是编辑单子的时候清除优惠券信息
            if (!isEditOrUpdate) {
                clearCouponData()
            }
        }
    }

    override fun observe() {
        viewModel.expressTypeRates.observe(this@ServerInsuranceCouponActivity) {
            println("hgz_, 空数据：$it")
            // A null response means no usable types. A response with null Rates changes nothing.
            if (it != null) {
                it.Rates?.let { rateList ->
                    val tempRateList = rateList.toMutableList()

                    // In the "more" branch, the bean's current type is marked in the full list and
                    // the popup opens; the row and the bean are left untouched.
                    if (isCheckMore) {
                        isCheckMore = false
                        expressTypesAllBean.clear()
                        for (rate in tempRateList) {
                            rate.isSelected = Objects.equals(
                                rate.productType,
                                reqReceiverBean?.productType
                            )
                        }
                        expressTypesAllBean.addAll(tempRateList)
                        PopSelectExpressTypeServer(
                            this@ServerInsuranceCouponActivity,
                            binding.layoutParent,
                            expressTypesAllBean,
                            ServerInsuranceExpressTypeCallback(this@ServerInsuranceCouponActivity)
                        )
                    } else {
                        binding.includeServerInsuranceCoupon.llOtherServerLayout.visibility =
                            View.VISIBLE
                        expressTypesUsableBean.clear()

                        expressTypesUsableBean.addAll(tempRateList)

                        // This extra entry always comes last. In the no-data branch below, it is
                        // the only entry shown.
                        expressTypesUsableBean.add(Rate(isSelected = true))

                        var selectRate: Rate? = null
                        // When the bean already has a type, the matching entry is marked and
                        // becomes selectRate, and every other entry is unmarked.
                        if (reqReceiverBean?.expressTypeEmptyIntercept(false) == false) {
                            for (rate in expressTypesUsableBean) {
                                if (reqReceiverBean?.productType.equals(rate.productType)) {
                                    rate.isSelected = true
                                    selectRate = rate
                                } else {
                                    rate.isSelected = false
                                }
                            }
                        } else {
                            // With no type chosen yet, a default is picked. Example: goodsType
                            // "DOKUMEN" with rates [EZ, DOC] picks DOC, and with [EZ] alone picks
                            // EZ. Other goods prefer HBO, then EZ. If neither is found,
                            // productType is left as it was.
                            if (
                                Objects.equals(
                                    "DOKUMEN",
                                    reqReceiverBean?.goodsType
                                )
                            ) {
                                var existDoc = false
                                var existEz = false
                                for (rate in tempRateList) {
                                    if (rate.productType == "DOC") {
                                        existDoc = true
                                    }
                                    if (rate.productType == "EZ") {
                                        existEz = true
                                    }
                                }
                                if (existDoc) {
                                    for (rate in tempRateList) {
                                        reqReceiverBean?.productType = "DOC"
                                    }
                                } else if (existEz) {
                                    reqReceiverBean?.productType = "EZ"
                                }
                            } else {
                                var existHbo = false
                                var existEz = false
                                for (rate in tempRateList) {
                                    if (rate.productType == "HBO") {
                                        existHbo = true
                                    }
                                    if (rate.productType == "EZ") {
                                        existEz = true
                                    }
                                }
                                if (existHbo) {
                                    for (rate in tempRateList) {
                                        reqReceiverBean?.productType = "HBO"
                                    }
                                } else if (existEz) {
                                    reqReceiverBean?.productType = "EZ"
                                }
                            }

                            // The same Rate objects are in expressTypesUsableBean, so marking them
                            // here also marks them in the row. selectRate stays null when nothing
                            // matches.
                            for (rate in tempRateList) {
                                if (rate.productType == reqReceiverBean?.productType) {
                                    rate.isSelected = true
                                    selectRate = rate
                                }
                            }
                        }

                        // Observers are called on the main thread, where runOnUiThread runs the
                        // block at once. So this selection still sees edit mode before the line
                        // after the branch turns it off.
                        runOnUiThread {
                            adapter?.setList(expressTypesUsableBean)

                            selectRate?.let {
                                updateExpressTypeSelectStatus(it)
                            }

                            updateSaveBtnStyle()
                        }
                    }

                    // Edit mode ends after the first response. Any later type change resets
                    // insurance and coupon data.
                    isEditOrUpdate = false
                }
            } else {
                // 没有可用的快件类型数据，清空相关数据
                runOnUiThread {
                    // No rates: edit mode ends and the fees and coupon are cleared. The row then
                    // shows only the extra entry.
                    isEditOrUpdate = false
                    clearOtherData()
                    println("hgz_, expressTypeRates 清除优惠券信息")
                    clearCouponData()
                    binding.includeServerInsuranceCoupon.llOtherServerLayout.visibility = View.GONE
                    expressTypesUsableBean.clear()
                    expressTypesUsableBean.add(Rate(isSelected = true))
                    adapter?.setList(expressTypesUsableBean)

                    updateStyleByInsuredSwitch(binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked)

                    // Cancels any pending goods-value insurance request, since no type is left to
                    // price.
                    goodValueHandler.removeMessages(1)
                }
            }
        }

        // Both branches end by recomputing the total. A null response removes the coupon's fee,
        // name, code and detail id from the bean.
        viewModel.couponFeeData.observe(this@ServerInsuranceCouponActivity) {
            // 指定返回的是优惠金额
            it?.let {
                println("hgz_, 优惠金额数据：$it")
                // The fee is kept as a string for calculationCharges. In the display, commas from
                // the formatter are replaced with dots, and 0 is shown if parsing fails.
                couponFee = it.couponFee.toString()
                reqReceiverBean?.couponFee = couponFee
                runOnUiThread {
                    binding.includeServerInsuranceCoupon.tvCouponName.text =
                        reqReceiverBean?.couponName
                    var formatResultCoupon: String? = "0"
                    try {
                        couponFee?.let {
                            if (!TextUtils.isEmpty(it)) {
                                formatResultCoupon = StringFormatUtils.formatNumberValueToFee(it.toFloat())
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    binding.includeServerInsuranceCoupon.tvCouponMoney.text =
                        "-Rp ${formatResultCoupon?.replace(",", ".")}"
                }
            } ?: let {
                // 优惠券是否要清空
                couponFee = null
                reqReceiverBean?.couponFee = couponFee
                reqReceiverBean?.couponName = ""
                reqReceiverBean?.couponCode = ""
                reqReceiverBean?.couponDetailId = ""
            }

            calculationCharges()
        }

        // Only the first option is applied. It is marked selected, its fee and type go into the
        // bean, addInsurance becomes "1" whatever the switch says, and the total is recomputed.
        // The remaining options are only listed.
        viewModel.docInsuranceData.observe(this@ServerInsuranceCouponActivity) {
            insuranceBeanList.clear()
            insuranceBeanList.addAll(it.insuranceRate ?: mutableListOf())

            for ((index, insurance) in insuranceBeanList.withIndex()) {
                if (index == 0) {
                    insurance.isSelect = true
                    insuranceFee = if (reqReceiverBean?.isDisableInsurance == true) "0" else insurance.fee
                    insuranceFee = insurance.fee

                    // 此时不管保险开关状态，保险类型都需要设置
                    reqReceiverBean?.addInsurance = "1"

                    reqReceiverBean?.insurance = insurance.fee
                    reqReceiverBean?.insuredType = insurance.insuranceType
                    // The fee label only changes while insurance is being counted, that is, with
                    // the switch on.
                    if (isNeedCalculate) {
                        binding.includeServerInsuranceCoupon.tvInsuranceFee.text =
                            StringUtils.replaceAllStr(
                                getString(R.string.jt_order_insurance_value),
                                "Rp ${insuranceFee ?: "0"}"
                            )
                    }
                    calculationCharges()
                }
            }
            docInsuranceAdapter?.setList(insuranceBeanList)
        }
    }

    override fun setListener() {
        binding.includeTitleBar.backBtn.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener

            finish()
        }

        binding.includeServerInsuranceCoupon.tvCheckRules.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener

            val intent = Intent(this@ServerInsuranceCouponActivity, WebViewWithTopbarActivity::class.java)
            intent.putExtra("URL", "https://jet.example/information/terms")
            intent.putExtra("shareTitle", getString(R.string.jt_order_insurance_rule))
            startActivity(intent)
        }
        binding.includeServerInsuranceCoupon.tvTermsAndConditions.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener

            val intent = Intent(this@ServerInsuranceCouponActivity, WebViewWithTopbarActivity::class.java)
            intent.putExtra("URL", "https://jet.example/information/terms")
            intent.putExtra("shareTitle", getString(R.string.jt_order_insurance_rule))
            startActivity(intent)
        }

        // Without a product type, the switch is forced back off; that re-enters this listener,
        // which returns the same way. Switching off keeps addInsurance "1" for "DOC" only.
        binding.includeServerInsuranceCoupon.cbInsuredSwitch.setOnCheckedChangeListener { _, isChecked ->
            println("hgz_, 保价开关操作状态：$isChecked - ${reqReceiverBean?.expressTypeEmptyIntercept()}")
            reqReceiverBean?.let {
                if (it.expressTypeEmptyIntercept()) {
                    binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked = false
                    return@setOnCheckedChangeListener
                }
            }

            isNeedCalculate = isChecked

            if (!isChecked && !Objects.equals(reqReceiverBean?.productType, "DOC")) {
                reqReceiverBean?.addInsurance = "0"
            }

            updateStyleByInsuredSwitch(isChecked)

            updateSaveBtnStyle()
        }

        binding.includeServerInsuranceCoupon.etInsuranceFee.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // An empty value shows a free or zero insurance label. Any change cancels the pending
            // request and, if insurance is allowed, schedules a new one 100 ms later. The trimmed
            // text is stored as itemValue even when empty.
            override fun afterTextChanged(p0: Editable?) {
                println("hgz_, 物品价值录入：$p0")
                val inputValue = p0.toString().trim()

                // 如果输入的值是空的，则保价费等于0
                if (TextUtils.isEmpty(inputValue)) {
                    if (reqReceiverBean?.isDisableInsurance == true) {
                        binding.includeServerInsuranceCoupon.tvInsuranceFee.text =
                            StringUtils.replaceAllStr(
                                getString(R.string.jt_order_insurance_value),
                                getString(
                                    R.string.jt_order_insurance_free
                                )
                            )
                    } else {
                        binding.includeServerInsuranceCoupon.tvInsuranceFee.text =
                            StringUtils.replaceAllStr(
                                getString(R.string.jt_order_insurance_value),
                                "Rp 0"
                            )
                    }
                }

                goodValueHandler.removeMessages(1)
                println("hgz_, 物品价值改变，是否禁用保险：${reqReceiverBean?.isDisableInsurance}")
                // A null bean compares as not false here, so no request is scheduled.
                if (reqReceiverBean?.isDisableInsurance == false) {
                    // 未禁用保险时，延迟请求保险费用数据
                    goodValueHandler.sendEmptyMessageDelayed(1, 100)
                }
                reqReceiverBean?.itemValue = inputValue

                updateSaveBtnStyle()
            }
        })

        // With a coupon chosen, a tap asks to remove it. Otherwise it opens the coupon list for a
        // result under request code 103, which onActivityResult checks.
        binding.includeServerInsuranceCoupon.llCouponParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener

            if (!TextUtils.isEmpty(reqReceiverBean?.couponCode)) {
                dialog?.let { alertDialog ->
                    DialogUtils.showCustomOKCancelDialog(
                        alertDialog,
                        resources.getString(R.string.are_you_sure_delete),
                        resources.getString(R.string.OK)
                    ) {
                        alertDialog.dismiss()
                        println("hgz_, expressTypeRates 清除优惠券信息")
                        clearCouponData()
                    }
                }

                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putStringArrayList("couponIdList", couponIdList)

            TheRouter.build("http://route/path/couponListPage")
                .withString("city", CityNameUtils.getCityOnly(senderArea))
                .withString("Weight", reqReceiverBean?.chargedWeight)
                .withFloat("subtotal", finalFee ?: 0.0f)
                .withString("ExpressService", reqReceiverBean?.productTypeName)
                .withString("goodsType", reqReceiverBean?.goodsType ?: "")
                .withString("productType", reqReceiverBean?.productType ?: "")
                .withString("paymentModeCode", reqReceiverBean?.paymentModeCode ?: "")
                .withString("receiverArea", getRealCityName(reqReceiverBean?.receiverArea))
                .withString("receiverAreaId", reqReceiverBean?.receiverAreaCode)
                .withBundle("bundle", bundle)
                .navigation(
                    this,
                    103
                )
        }

        // Fees that do not apply are set to null before the popup is built. These are the same
        // fields calculationCharges reads, and it turns null back into "0" the next time it runs.
        binding.llCostDetailsParent.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener

            if (Objects.equals(reqReceiverBean?.addInsurance, "1")) {
                reqReceiverBean?.let {
                    if (it.isDisableInsurance) {
                        insuranceFee = null
                    }
                }
            } else {
                insuranceFee = null
            }

            if (TextUtils.isEmpty(reqReceiverBean?.couponCode)) {
                couponFee = null
            }
            if (TextUtils.isEmpty(whoSelected) || Objects.equals(whoSelected, "CC_CASH")) {
                serviceChargeFee = null
            }

            PopCostDetails(
                this@ServerInsuranceCouponActivity,
                binding.layoutParent,
                expressTypeFee,
                insuranceFee,
                serviceChargeFee,
                couponFee,
                mOtherFee,
                finalFee,
                reqReceiverBean?.productType ?: ""
            )
        }
        // Saving re-checks the form and shows the error toast. A bean with insurance disabled is
        // returned with insurance "0" and addInsurance "1".
        binding.tvSave.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            if (!updateSaveBtnStyle(true)) return@setOnClickListener

            println("hgz_, 其它信息：$reqReceiverBean")
            if (reqReceiverBean?.isDisableInsurance == true) {
                reqReceiverBean?.insurance = "0"
                reqReceiverBean?.addInsurance = "1"
            }

            val intent = Intent()
            intent.putExtra(
                "goods_info_bean",
                reqReceiverBean
            )
            setResult(Activity.RESULT_OK, intent)

            finish()
        }
    }

    /**
     * Looks the name up in the application's area map and falls back to the name itself. A null
     * name gives "".
     */
    private fun getRealCityName(name: String?): String {
        name?.let {
            return if (name.isNotEmpty() && JtApplication.getInstance().proCityAreasMap.containsKey(name)) {
                (JtApplication.getInstance().proCityAreasMap.get(name)) ?: name
            } else name
        }
        return ""
    }

    // 设置保存按钮的颜色与是否可以点击
    private fun updateSaveBtnStyle(isToast: Boolean = false): Boolean {
        println("hgz_, updateSaveBtnStyle() isToast：$isToast")
        reqReceiverBean?.let {
            if (it.expressTypeEmptyIntercept(isToast)) {
                binding?.tvSave?.setBackgroundResource(R.drawable.bg_cir_10_e0e0e0)
                return false
            }
        }

        // 如果开启保险但是未输入物品价值，则不可点击
        if (binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked) {
            if (TextUtils.isEmpty(binding.includeServerInsuranceCoupon.etInsuranceFee.text.toString().trim())) {
                if (isToast) {
                    MyToastUtils.showErrorToast(getString(R.string.jt_input_goods_value))
                }
                binding?.tvSave?.setBackgroundResource(R.drawable.bg_cir_10_e0e0e0)
                return false
            }
        }

        binding?.tvSave?.setBackgroundResource(R.drawable.bg_cir_10_e60000)
        return true
    }

    /**
     * Unless an edited order was already insured, this wipes the bean's insurance, insured type
     * and item value and leaves edit mode. Example: editing with addInsurance "1" keeps itemValue,
     * while addInsurance "0" clears it.
     */
    private fun updateStyleByInsuredSwitch(isChecked: Boolean = false) {
        println("hgz_, updateStyleByInsuredSwitch() isChecked：$isChecked - isEditOrUpdate：$isEditOrUpdate - ${reqReceiverBean?.addInsurance}")

        if (!isEditOrUpdate || !Objects.equals(reqReceiverBean?.addInsurance, "1")) { // 之前不是保险状态或者保险开关变更，会清空一次数据
            println("hgz_, updateStyleByInsuredSwitch() 清空物品价值相关数据")
            insuranceFee = null
            reqReceiverBean?.let {
                it.insurance = null
                it.insuredType = null
                it.itemValue = null
            }
            isEditOrUpdate = false
        }

        binding.apply {
            if (isChecked) {
                includeServerInsuranceCoupon.llInsuranceSwitchParent.background =
                    ContextCompat.getDrawable(
                        this@ServerInsuranceCouponActivity,
                        R.drawable.bg_cir_12_fce5e5_top
                    )
                includeServerInsuranceCoupon.llInsuranceSwitchParent.setPadding(
                    DisplayUtil.dp2px(12f),
                    DisplayUtil.dp2px(12f),
                    DisplayUtil.dp2px(12f),
                    DisplayUtil.dp2px(24f)
                )
            } else {
                includeServerInsuranceCoupon.llInsuranceSwitchParent.background =
                    ContextCompat.getDrawable(
                        this@ServerInsuranceCouponActivity,
                        R.drawable.bg_cir_12_fce5e5
                    )
                includeServerInsuranceCoupon.llInsuranceSwitchParent.setPadding(
                    DisplayUtil.dp2px(12f),
                    DisplayUtil.dp2px(12f),
                    DisplayUtil.dp2px(12f),
                    DisplayUtil.dp2px(12f)
                )
                // Clearing the text runs the TextWatcher right away, which may schedule an
                // insurance request. The removeMessages below cancels it, so these two lines must
                // stay in this order.
                includeServerInsuranceCoupon.etInsuranceFee.setText("")
                includeServerInsuranceCoupon.tvInsuranceFee.text = StringUtils.replaceAllStr(
                    getString(R.string.jt_order_insurance_value),
                    "Rp 0"
                )
                goodValueHandler.removeMessages(1)
                calculationCharges()
            }
            includeServerInsuranceCoupon.llInsuranceParent.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * 获取快件类型
     */
    private fun getExpressTypeData() {
        reqExpressTypesBean?.let {
            it.type = if (isCheckMore) "2" else "1"
            viewModel.getExpressTypeData(this@ServerInsuranceCouponActivity, it)
        }
    }

    /**
     * 获取文件保单的保险费用
     */
    private fun getDocInsuranceData() {
        // The request uses the bean's product and goods type and the field's current text, with
        // blank text sent as "0".
        val bean = ReqInsuranceBean()
        bean.expressTypeCode = reqReceiverBean?.productType
        bean.goodsType = reqReceiverBean?.goodsType
        val goodsValue = binding.includeServerInsuranceCoupon.etInsuranceFee.text.toString().trim()
        bean.goodsValue = if (TextUtils.isEmpty(goodsValue)) "0" else goodsValue
        bean.insuranceType = null
        viewModel.getDocInsuranceData(this@ServerInsuranceCouponActivity, bean)
    }

    /**
     * 费用计算，运费、保险费、优惠金额等这些数据若为空，则给默认值0
     */
    private fun calculationCharges() {
        println("hgz_, calculationCharges() 计算前：expressTypeFee：$expressTypeFee insuranceFee：$insuranceFee couponFee：$couponFee serviceChargeFee：$serviceChargeFee otherFee：$mOtherFee")

        if (TextUtils.isEmpty(expressTypeFee)) expressTypeFee = "0"
        if (TextUtils.isEmpty(insuranceFee)) insuranceFee = "0"
        if (TextUtils.isEmpty(couponFee)) couponFee = "0"
        if (TextUtils.isEmpty(serviceChargeFee)) serviceChargeFee = "0"
        if (TextUtils.isEmpty(mOtherFee)) mOtherFee = "0"

        println("hgz_, calculationCharges() 计算后：expressTypeFee：$expressTypeFee insuranceFee：$insuranceFee couponFee：$couponFee serviceChargeFee：$serviceChargeFee otherFee：$mOtherFee")

        val bigDecimalValue = toBigDecimalSafe(expressTypeFee)
            .add(toBigDecimalSafe(insuranceFee))
            .add(toBigDecimalSafe(serviceChargeFee))
            .add(toBigDecimalSafe(mOtherFee))
            .subtract(toBigDecimalSafe(couponFee))
            .setScale(0, RoundingMode.HALF_UP)

        // finalFee is always set before the formatter runs here. Commas from the formatter are
        // replaced with dots.
        finalFee = bigDecimalValue.toFloat()
        val formatResult = StringFormatUtils.formatNumberValueToFee(finalFee!!)
        binding.tvTotalValue.text = "Rp ${formatResult.replace(",", ".")}"

        binding.llCostDetailsParent.visibility = View.VISIBLE
    }

    /**
     * Null or blank input gives 0, and text BigDecimal cannot parse, such as "abc", also gives 0
     * instead of throwing.
     */
    fun toBigDecimalSafe(value: String?): BigDecimal {
        return try {
            BigDecimal(value?.takeIf { it.isNotBlank() } ?: "0")
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO // 解析失败，返回0
        }
    }

    /**
     * 根据快件类型重置大部分费用
     */
    fun resetServerInsuredCouponData(productType: String?) {
        println("hgz_, resetServerInsuredCouponData().")
        goodValueHandler.removeMessages(1)
        if (Objects.equals(productType, "DOC")) {
            binding.includeServerInsuranceCoupon.llParentInsuredParent.visibility = View.VISIBLE
            binding.includeServerInsuranceCoupon.llParentGoodsValueParent.visibility = View.GONE

            getDocInsuranceData()
        } else {
            binding.includeServerInsuranceCoupon.llParentInsuredParent.visibility = View.GONE
            binding.includeServerInsuranceCoupon.llParentGoodsValueParent.visibility = View.VISIBLE
        }

        // 此判断之前所有更新操作请务必保证 isDisableInsurance 成员变量有效性，否则会出现误判
        if (reqReceiverBean?.isDisableInsurance == true) {
            // Changing isChecked from code runs the switch listener whenever the state actually
            // changes.
            binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked = true
            binding.includeServerInsuranceCoupon.cbInsuredSwitch.isEnabled = false
        } else {
            binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked = false
            binding.includeServerInsuranceCoupon.cbInsuredSwitch.isEnabled = true
        }

        // 此处或为更新单子，也可能是进入更新状态后切换产品类型
        println("hgz_, resetServerInsuredCouponData() isEditOrUpdate：$isEditOrUpdate - ${reqReceiverBean?.itemValue}")
        // 此位置最好不要更换位置，物品价格的数据变化会影响保单价格，所以需要在其它处理之前判断状态与数据
        clearOtherData()
        if (isEditOrUpdate) {
            if (!TextUtils.isEmpty(reqReceiverBean?.itemValue)) {
                println("hgz_, 更新物品价值: ${reqReceiverBean?.itemValue}")
                // 如果存在物品价值数据，计算的时候就需要包含保险费了
                isNeedCalculate = true
                // setText runs the TextWatcher, which stores the item value again and schedules
                // the insurance request.
                binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked = true
                binding.includeServerInsuranceCoupon.etInsuranceFee.setText(reqReceiverBean?.itemValue)
            } else {
                binding.includeServerInsuranceCoupon.etInsuranceFee.setText("")
            }
        } else {
            binding.includeServerInsuranceCoupon.etInsuranceFee.setText("")
        }

        if (reqReceiverBean?.isDisableInsurance == true) {
            binding.includeServerInsuranceCoupon.tvInsuranceFee.text =
                StringUtils.replaceAllStr(
                    getString(R.string.jt_order_insurance_value),
                    getString(
                        R.string.jt_order_insurance_free
                    )
                )
        } else {
            binding.includeServerInsuranceCoupon.tvInsuranceFee.text = StringUtils.replaceAllStr(
                getString(R.string.jt_order_insurance_value),
                "Rp 0"
            )
        }

        // An edited order with both a coupon code and a fee gets its coupon shown again and
        // counted in the total.
        if (isEditOrUpdate
            && !TextUtils.isEmpty(reqReceiverBean?.couponCode)
            && !TextUtils.isEmpty(reqReceiverBean?.couponFee)) {
            binding.includeServerInsuranceCoupon.tvCouponName.text = reqReceiverBean?.couponName
            couponFee = reqReceiverBean?.couponFee
            println("hgz_, 更新优惠券 ${reqReceiverBean?.couponName} - $couponFee")
            var formatResult: String? = "0"
            try {
                couponFee?.let {
                    if (!TextUtils.isEmpty(it)) {
                        formatResult = StringFormatUtils.formatNumberValueToFee(it.toFloat())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.includeServerInsuranceCoupon.tvCouponMoney.text = "-Rp ${formatResult?.replace(",", ".")}"

            calculationCharges()
        } else {
            binding.includeServerInsuranceCoupon.tvCouponName.text = getString(R.string.jt_order_coupon)
            binding.includeServerInsuranceCoupon.tvCouponMoney.text = ""
        }

        // Styles the section for whatever state the switch ends in after the steps above.
        updateStyleByInsuredSwitch(binding.includeServerInsuranceCoupon.cbInsuredSwitch.isChecked)

        updateSaveBtnStyle()
    }

    private fun clearOtherData() {
        println("hgz_, clearOtherData(). isEditOrUpdate：$isEditOrUpdate")
        // Outside edit mode, insurance and coupon values are dropped and addInsurance is reset to
        // "0".
        if (!isEditOrUpdate) {
            insuranceFee = null
            couponFee = null
            reqReceiverBean?.run {
                itemValue = null
                insuredType = null
                insurance = null
                addInsurance = "0" // 未进入更新状态，这里默认设置为不保价
                couponCode = null
                couponDetailId = null
                couponFee = null
            }
        }

        println("hgz_, clearOtherData(). insuranceFee：$insuranceFee - insurance：${reqReceiverBean?.insurance} - couponFee：${reqReceiverBean?.couponFee}")
    }

    // 只清空优惠券相关，其它费用保持不变即可
    fun clearCouponData() {
        // The total is recomputed right away without the coupon.
        reqReceiverBean?.run {
            couponCode = null
            couponDetailId = null
            couponFee = null
        }

        couponFee = null
        binding.includeServerInsuranceCoupon.tvCouponName.text = getString(R.string.jt_order_coupon)
        binding.includeServerInsuranceCoupon.tvCouponMoney.text = ""

        calculationCharges()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A chosen coupon is stored in the bean, and its fee is requested using the current
        // express fee ("0.00" if unset) as freight. The couponFeeData observer handles the reply.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            data?.let {
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(
                        "SelCoupon",
                        RspCoupon::class.java
                    )
                } else {
                    it.getSerializableExtra("SelCoupon") as RspCoupon?
                }

                result?.let {
                    println("hgz_, 优惠券回执数据：$it")

                    reqReceiverBean?.couponName = it.name
                    reqReceiverBean?.couponCode = it.code
                    reqReceiverBean?.couponDetailId = it.detailId

                    val bean = ReqCouponFee()
                    bean.couponCode = it.code
                    bean.freightChare = (expressTypeFee ?: "0.00").toFloat()
                    bean.city = CityNameUtils.getCityOnly(senderArea)

                    viewModel.getCouponFee(this, bean)
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops any pending insurance request so it cannot run after the activity is gone.
        goodValueHandler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }
}
