/*
 * Shows one order's details and its tracking trail in two switchable tabs, and offers the actions
 * tied to that order: cancelling, showing a QR code, calling or rating the courier, finding nearby
 * points, copying and unmasking contacts, and filing work orders. Intent extras read in initData
 * start the first OrderDetailsViewModel requests. Each view-model result lands in an observer that
 * stores it (the order in bean, the trail in trackList) and redraws the matching views. The order
 * observer also starts the decryption and arrival-time requests, then calls the four update
 * methods to rebuild the screen from bean. Sign pictures, arrival time and help links go straight
 * through the shared request object, and onResume reloads data after the rating page or a new work
 * order.
 */
package com.mivonia.JTClient.ui_new.home.order_details

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import com.zenvetix.android.common.utils.MyToastUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.zenvetix.android.common.utils.getVM
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.WorkOrderBannerAdapter
import com.mivonia.JTClient.application.BroadCastManager
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.RespAddressBookItemBean
import com.mivonia.JTClient.databinding.ActivityOrderDetailsLayoutBinding
import com.mivonia.JTClient.dialog.PopReturnOrderConfirmDialog
import com.mivonia.JTClient.dialog.PopReturnReasonSelectDialog
import com.mivonia.JTClient.dialog.QrOrBarCodeImageDialog
import com.mivonia.JTClient.model.Request.ReqOrderArrivalTime
import com.mivonia.JTClient.model.Request.ReqOrderSignPicture
import com.mivonia.JTClient.model.Response.RspBillDetailNew
import com.mivonia.JTClient.model.Response.RspFaqList
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.model.Response.RspOrderArrivalTime
import com.mivonia.JTClient.model.Response.RspOrderSignPicture
import com.mivonia.JTClient.model.Response.WorkOrder
import com.mivonia.JTClient.multipleflutters.NearByActivity
import com.mivonia.JTClient.multipleflutters.NearByHmsActivity
import com.mivonia.JTClient.multipleflutters.WorkOrderDetailActivity
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui_new.common.WebViewCommonNoTitleBarActivity
import com.mivonia.JTClient.ui_new.home.order_details.adapter.OrderTrackDetailsAdapter
import com.mivonia.JTClient.ui_new.home.vm.OrderDetailsViewModel
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.CityNameUtils
import com.mivonia.JTClient.util.ConvertUtils
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.PermissionUtil
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.widget.ImagePreviewActivity
import com.mivonia.JTClient.widget.WorkOrderPopupWindow
import com.therouter.TheRouter
import java.util.Locale
import retrofit2.Response

class ActivityOrderDetails : BaseAppCompatActivity<ActivityOrderDetailsLayoutBinding>() {

    /**
     * Created in initView and used by initData, every listener and every observer, so initView has
     * to run before any of them touches it.
     */
    lateinit var viewModel: OrderDetailsViewModel

    /**
     * Order id taken from the intent. It keys every details, work-order and reload request, and it
     * is also passed to the address-edit route. It is a public JVM field, so Java code can read it
     * directly.
     */
    @JvmField
    var orderID: String? = null

    /**
     * Passed unchanged to every getOrderDetails call, including the reloads in onResume,
     * onActivityResult and the cancel observer.
     */
    private var queryType: String? = null

    /**
     * Nullable but starts as false and is overwritten from the intent. Only the back button reads
     * it, to decide whether to broadcast a tab switch before finishing.
     */
    private var isSuccessPageEnter: Boolean? = false

    /**
     * When true, setListener schedules a click on the track tab, and the track observer refreshes
     * the tab content once trail data arrives.
     */
    private var isEnterTrack: Boolean = false

    /**
     * Only the value "My Order" turns on the enter/leave analytics in onResume and onStop.
     */
    private var onEventType: String? = null

    /**
     * Set in onResume and read in onStop. Both happen only for the "My Order" event type, so the
     * stay time is measured per visible session.
     */
    private var enterTime: Long = 0
    private var stayDuration: Long = 0
    /**
     * Set just before the rating web page opens. onResume consumes it once, reloads the order, and
     * clears it.
     */
    private var isEvaluate = false
    /**
     * Set when a work order is created. onResume consumes it once to query the work-order state
     * again after returning from its detail page.
     */
    private var isWorkOrder = false

    /**
     * Latest order returned by the details request. Every update method, copy handler and toggle
     * reads it through safe calls, so a null bean yields null texts rather than a crash. The
     * decrypt observer later writes the decrypted contact fields into this same object.
     */
    @JvmField
    var bean: RspOrder? = null
    /**
     * Built once in initView. Its picture-click callback feeds getSignImage.
     */
    private var adapter: OrderTrackDetailsAdapter? = null

    /**
     * Starts from the intent extra for the first trail request. The order observer then replaces
     * it with the order's billcode. tabChange treats it as empty when choosing between the trail
     * list and the empty-data view.
     */
    private var billCodes: String? = null

    /**
     * Details of the first bill in the latest trail response. tabChange shows the list only when
     * this and billCodes are both non-empty.
     */
    private var trackList: MutableList<RspBillDetailNew>? = null

    /**
     * Creates the view model, sets the title texts and wires the trail list. The adapter is reused
     * if it already exists, but its picture listener is set again every time.
     */
    override fun initView() {
        // 创建ViewModel
        viewModel = getVM(this, OrderDetailsViewModel::class.java)

        binding.titleBar.titleNameTv.text = getString(R.string.jt_order_details_title)
        binding.titleBar.tvTitleRight.text = getString(R.string.jt_order_details_contact_service)
        if (adapter == null) {
            adapter = OrderTrackDetailsAdapter()
        }
        // A tapped picture in the trail passes its waybill number here, which opens the
        // sign-picture request and then the preview screen.
        adapter?.setOnPictureClickListener(object : OrderTrackDetailsAdapter.OnPictureClickListener {
            override fun onPictureClick(waybillNo: String) {
                getSignImage(waybillNo)
            }
        })
        // The trail is a plain vertical, non-reversed list.
        binding.includeTrackDetailsParent.rvTrack.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.includeTrackDetailsParent.rvTrack.adapter = adapter
    }

    /**
     * Reads all launch extras, then starts the details, work-order-state and trail requests. A
     * missing orderID skips only the order requests. An empty orderID returns from the whole
     * method, so the trail request for billCodes is skipped as well.
     */
    override fun initData() {
        isSuccessPageEnter = intent.getBooleanExtra("isSuccessPageEnter", false)
        isEnterTrack = intent.getBooleanExtra("isEnterTrack", false)
        queryType = intent.getStringExtra("queryType")
        orderID = intent.getStringExtra("orderID")
        billCodes = intent.getStringExtra("billCodes")
        onEventType = intent.getStringExtra("onEventType")
        // The details and work-order-state requests are independent; their results arrive in
        // separate observers in observe.
        orderID?.let {
            if (it.isEmpty()) {
                return
            }
            // 获取订单详情
            viewModel.getOrderDetails(this, it, queryType)
            viewModel.workOrderJudge(this, it)
        }

        // The trail can load from the intent's billCodes before the order itself has arrived.
        billCodes?.let {
            if (!TextUtils.isEmpty(it)) {
                // 获取轨迹详情
                viewModel.getOrderTrackDetails(this, it)
            }
        }
    }

    /**
     * @Description 返回真实的城市名称
     */
    private fun getRealCityName(name: String?): String {
        // Maps a name through the application's proCityAreasMap. Null or empty gives "", a key
        // whose value is present gives the mapped value, and a missing key or null value gives the
        // input back unchanged. The order observer uses it to fill City for the address-edit page.
        if (name.isNullOrEmpty()) {
            return ""
        } else {
            // The map is read twice from JtApplication: once for containsKey and once for the
            // lookup.
            val proCityAreasMap: MutableMap<String, String?> =
                JtApplication.getInstance().proCityAreasMap
            if (proCityAreasMap.containsKey(name)) {
                val s: String? = JtApplication.getInstance().proCityAreasMap[name]
                if (s != null) {
                    return s
                }
            }
            return name
        }
    }

    /**
     * Attaches every click handler. Most of them ignore taps that ViewClickUtils.isFastClick
     * reports as too quick. The two tab handlers do not use that guard; they rely on
     * tabOperationType to skip a tab that is already selected.
     */
    override fun setListener() {
        // 跳转工单
        binding.includeDetailsParent.tvWorkOrder.setOnClickListener {
            // The popup's confirm callback ignores its type argument and always files a work order
            // for the current orderID. A null orderID is sent as "".
            WorkOrderPopupWindow(this, binding.llParent, object : WorkOrderPopupWindow.ConfirmListener {
                override fun onConfirm(type: String?) {
                    // The new work-order number comes back through the workOrderAdd observer,
                    // which opens its detail page.
                    viewModel.workOrderAdd(this@ActivityOrderDetails, orderID ?: "")
                }
            })
        }

        // 返回按钮
        binding.titleBar.backBtn.setOnClickListener {
            // The broadcast is sent before finish, so the main screen can switch to the my-order
            // tab when this page was opened from a success page.
            if (!ViewClickUtils.isFastClick()) {
                if (isSuccessPageEnter != null && isSuccessPageEnter == true) {
                    val intent = Intent()
                    intent.putExtra("tab_view_id", R.id.navigationMyOrder)
                    intent.action = "select_main_tab"
                    BroadCastManager.getInstance().sendBroadCast(this, intent)
                }
                finish()
            }
        }

        // 右上角
        binding.titleBar.tvTitleRight.setOnClickListener {
            if (!ViewClickUtils.isFastClick()) {
                getContactUs()
            }
        }

        // 评价
        binding.btnRiderScore.setOnClickListener {
            if (!ViewClickUtils.isFastClick()) {
                evaluatingOperation()
            }
        }

        // 拨打快递员号码
        binding.btnRiderContact.setOnClickListener {
            if (!ViewClickUtils.isFastClick()) {
                dialogPhoneCreate()
            }
        }

        // 附近网点
        binding.btnSentPoint.setOnClickListener {
            if (!ViewClickUtils.isFastClick()) {
                // NearByHmsActivity is chosen only when Google Play services report anything but
                // SUCCESS and Huawei Mobile Services report SUCCESS. Every other combination opens
                // NearByActivity.
                val googleApi = GoogleApiAvailability.getInstance()
                startActivity(
                    if (googleApi.isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
                        val huaweiApi = HuaweiApiAvailability.getInstance()
                        if (huaweiApi.isHuaweiMobileServicesAvailable(this) == ConnectionResult.SUCCESS) {
                            android.content.Intent(this, NearByHmsActivity::class.java)
                        } else {
                            android.content.Intent(this, NearByActivity::class.java)
                        }
                    } else {
                        android.content.Intent(this, NearByActivity::class.java)
                    }
                )
            }
        }

        // 二维码
        binding.btnQrcode.setOnClickListener {
            if (!ViewClickUtils.isFastClick()) {
                // The QR dialog is built from bean's orderID, not from the intent's orderID.
                // Nothing happens until the order has loaded with a non-empty id.
                bean?.orderID?.let {
                    if (!TextUtils.isEmpty(it)) {
                        val dialog = QrOrBarCodeImageDialog.newInstance(it)
                        dialog.show(supportFragmentManager, "QRCodeDialog")
                    }
                }
            }
        }

        // 取消订单
        binding.btnCancelOrder.setOnClickListener {
            if (!ViewClickUtils.isFastClick()) {
                // 取消订单
                val dialog = PopReturnOrderConfirmDialog(object : PopReturnOrderConfirmDialog.ClickCallback {
                    override fun onConfirm() {
                        // 获取取消原因
                        viewModel.getDataDictionary(this@ActivityOrderDetails)
                    }
                })
                dialog.show(supportFragmentManager, "return_order")
            }
        }

        // 详情
        binding.tvDetails.setOnClickListener {
            // The font weights change even when the tab is already selected, because the early
            // return comes after these two lines.
            binding.tvDetails.setFontWeight(700)
            binding.tvExpressTrack.setFontWeight(600)
            // tabOperationType is 0 for the details tab and 1 for the track tab. Re-selecting the
            // current tab changes nothing else.
            if (tabOperationType == 0) {
                return@setOnClickListener
            }
            binding.tabExpressTrackBgAnima.visibility = View.VISIBLE
            // The track tab's highlight slides left by the width of tvDetails. For example, with a
            // width of 360 px it moves from 0 to -360 over 300 ms. When it ends, the highlight is
            // hidden and reset, and the details highlight is shown in its place.
            val expressTrackAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                binding.tabExpressTrackBgAnima,
                "translationX",
                -binding.tvDetails.width.toFloat()
            )
            expressTrackAnimator.duration = 300
            expressTrackAnimator.interpolator = AccelerateInterpolator()
            expressTrackAnimator.doOnEnd {
                binding.tabExpressTrackBgAnima.visibility = View.INVISIBLE
                binding.tabExpressTrackBgAnima.translationX = 0f
                binding.tabDetailsBgAnima.visibility = View.VISIBLE
            }
            expressTrackAnimator.start()
            // The state and colours change immediately, while the animation is still running, so
            // tabChange swaps the content without waiting for it.
            tabOperationType = 0
            binding.tvDetails.setTextColor(ContextCompat.getColor(this, R.color.color_1F2021))
            binding.tvExpressTrack.setTextColor(ContextCompat.getColor(this, R.color.color_AAAAAA))
            tabChange()
        }

        // 物流轨迹
        binding.tvExpressTrack.setOnClickListener {
            binding.tvDetails.setFontWeight(600)
            binding.tvExpressTrack.setFontWeight(700)
            // Mirror of the details handler: the details highlight slides right by the width of
            // tvDetails, then hands over to the track highlight.
            if (tabOperationType == 1) {
                return@setOnClickListener
            }
            binding.tabDetailsBgAnima.visibility = View.VISIBLE
            val detailsAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
                binding.tabDetailsBgAnima,
                "translationX",
                binding.tvDetails.width.toFloat()
            )
            detailsAnimator.duration = 300
            detailsAnimator.interpolator = AccelerateInterpolator()
            detailsAnimator.doOnEnd {
                binding.tabDetailsBgAnima.visibility = View.INVISIBLE
                binding.tabDetailsBgAnima.translationX = 0f
                binding.tabExpressTrackBgAnima.visibility = View.VISIBLE
            }
            detailsAnimator.start()
            tabOperationType = 1
            binding.tvExpressTrack.setTextColor(ContextCompat.getColor(this, R.color.color_1F2021))
            binding.tvDetails.setTextColor(ContextCompat.getColor(this, R.color.color_AAAAAA))
            tabChange()
        }

        // 复制订单号
        binding.includeDetailsParent.tvOrderNum.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Copies bean's orderID and billcode, so both copy actions depend on the loaded order,
            // not the intent extras.
            ConvertUtils.copyText(this, bean?.orderID)
            MyToastUtils.showSuccessToast(getString(R.string.R_code_copied_to_clipboard))
        }

        // 复制快递单号
        binding.includeDetailsParent.tvWaybill.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            ConvertUtils.copyText(this, bean?.billcode)
            MyToastUtils.showSuccessToast(getString(R.string.R_code_copied_to_clipboard))
        }

        // 寄件人 解密
        binding.includeDetailsParent.includeSenderInfoParent.icCheck.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // isSenderInfoEncrypt is flipped on each tap. If it was true, the decrypted name and
            // phone are shown and it becomes false; otherwise the plain sender fields are shown
            // and it becomes true. The decrypted fields come from the decrypt observer, so they
            // are null until that response arrives.
            val decryptStatus = bean?.isSenderInfoEncrypt == true
            if (decryptStatus) {
                bean?.isSenderInfoEncrypt = false
                binding.includeDetailsParent.includeSenderInfoParent.icCheck.setImageResource(R.drawable.ic_order_details_encrypted_state)
                binding.includeDetailsParent.includeSenderInfoParent.tvName.text =
                    bean?.decryptSender
                binding.includeDetailsParent.includeSenderInfoParent.tvPhone.text =
                    bean?.decryptSenderPhone
            } else {
                bean?.isSenderInfoEncrypt = true
                // 加密
                binding.includeDetailsParent.includeSenderInfoParent.icCheck.setImageResource(R.drawable.ic_order_details_decryption_status)
                binding.includeDetailsParent.includeSenderInfoParent.tvName.text =
                    bean?.sender
                binding.includeDetailsParent.includeSenderInfoParent.tvPhone.text =
                    bean?.senderPhone
            }
        }

        // 寄件人 复制
        binding.includeDetailsParent.includeSenderInfoParent.icCopy.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Copies what the toggle currently shows: the plain sender fields while
            // isSenderInfoEncrypt is true, the decrypted ones otherwise. Kotlin concatenation
            // prints a null field as "null".
            var copyText = ""
            val decryptStatus = bean?.isSenderInfoEncrypt == true
            if (decryptStatus) {
                // For a "toMe" order whose source is not "5", only name, phone and area are
                // copied. This matches updateOtherAllData, which hides the sender's detailed
                // address in that same case.
                if (bean?.queryType == "toMe") {
                    if (bean?.orderSource != "5") {
                        copyText =
                            bean?.sender + "\n" + bean?.senderPhone + "\n" + bean?.senderArea
                        ConvertUtils.copyText(this, copyText)
                        MyToastUtils.showSuccessToast(getString(R.string.R_code_copied_to_clipboard))
                        return@setOnClickListener
                    }
                }
                copyText =
                    bean?.sender + "\n" + bean?.senderPhone + "\n" + bean?.senderArea + "\n" + bean?.senderAddr
            } else {
                if (bean?.queryType == "toMe") {
                    if (bean?.orderSource != "5") {
                        copyText =
                            bean?.decryptSender + "\n" + bean?.decryptSenderPhone + "\n" + bean?.senderArea
                        ConvertUtils.copyText(this, copyText)
                        MyToastUtils.showSuccessToast(getString(R.string.R_code_copied_to_clipboard))
                        return@setOnClickListener
                    }
                }
                copyText =
                    bean?.decryptSender + "\n" + bean?.decryptSenderPhone + "\n" + bean?.senderArea + "\n" + bean?.senderAddr
            }
            ConvertUtils.copyText(this, copyText)
            MyToastUtils.showSuccessToast(getString(R.string.R_code_copied_to_clipboard))
        }

        // 收件人 解密
        binding.includeDetailsParent.includeReceiverInfoParent.icCheck.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Same toggle as the sender side, driven by isReceiverInfoEncrypt and the
            // decryptReceiver fields.
            val decryptStatus = bean?.isReceiverInfoEncrypt == true
            if (decryptStatus) {
                bean?.isReceiverInfoEncrypt = false
                binding.includeDetailsParent.includeReceiverInfoParent.icCheck.setImageResource(R.drawable.ic_order_details_encrypted_state)
                binding.includeDetailsParent.includeReceiverInfoParent.tvName.text =
                    bean?.decryptReceiver
                binding.includeDetailsParent.includeReceiverInfoParent.tvPhone.text =
                    bean?.decryptReceiverPhone
            } else {
                bean?.isReceiverInfoEncrypt = true
                // 加密
                binding.includeDetailsParent.includeReceiverInfoParent.icCheck.setImageResource(R.drawable.ic_order_details_decryption_status)
                binding.includeDetailsParent.includeReceiverInfoParent.tvName.text =
                    bean?.receiver
                binding.includeDetailsParent.includeReceiverInfoParent.tvPhone.text =
                    bean?.receiverPhone
            }
        }

        // 收件人 复制
        binding.includeDetailsParent.includeReceiverInfoParent.icCopy.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            var copyText = ""
            val decryptStatus = bean?.isReceiverInfoEncrypt == true
            if (decryptStatus) {
                // The receiver address is left out for "fromMe" orders whose source is not "5",
                // the same case in which updateOtherAllData hides it on screen.
                if (bean?.queryType == "fromMe") {
                    if (bean?.orderSource != "5") {
                        copyText =
                            bean?.receiver + "\n" + bean?.receiverPhone + "\n" + bean?.receiverArea
                        ConvertUtils.copyText(this, copyText)
                        MyToastUtils.showSuccessToast(getString(R.string.R_code_copied_to_clipboard))
                        return@setOnClickListener
                    }
                }
                copyText =
                    bean?.receiver + "\n" + bean?.receiverPhone + "\n" + bean?.receiverArea + "\n" + bean?.receiverAddr
            } else {
                if (bean?.queryType == "fromMe") {
                    if (bean?.orderSource != "5") {
                        copyText =
                            bean?.decryptReceiver + "\n" + bean?.decryptReceiverPhone + "\n" + bean?.receiverArea
                        ConvertUtils.copyText(this, copyText)
                        MyToastUtils.showSuccessToast(getString(R.string.R_code_copied_to_clipboard))
                        return@setOnClickListener
                    }
                }
                copyText =
                    bean?.decryptReceiver + "\n" + bean?.decryptReceiverPhone + "\n" + bean?.receiverArea + "\n" + bean?.receiverAddr
            }
            ConvertUtils.copyText(this, copyText)
            MyToastUtils.showSuccessToast(getString(R.string.R_code_copied_to_clipboard))
        }

        // 打开轨迹帮助页面
        binding.includeTrackDetailsParent.tvEmptyDataHelp.setOnClickListener {
            if (!ViewClickUtils.isFastClick()) {
                getUrl()
            }
        }

        // The click is posted to the main looper 100 ms later rather than made directly. The track
        // animation reads tvDetails.width, and a view's width is zero until it has been laid out.
        if (isEnterTrack) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.tvExpressTrack.performClick()
            }, 100)
        }
    }

    /**
     * 快递员联系方式
     */
    private fun dialogPhoneCreate() {
        // Only requests the courier info. The dial dialog is built in the courierInfoData
        // observer, from the mobile number that comes back.
        viewModel.getCourierInfo(
            this,
            bean?.personnelInformation,
            bean?.personnelInformationCode
        )
    }

    /**
     * Shows the prompt and courier rows only when their text is non-empty. It also hides the fee
     * block for "toMe" orders. For waybill status codes "1" and "3" it swaps the call button for
     * the rating button, and hides rating again when the querying side has already rated.
     */
    private fun updateCourierInfoDisplay() {
        if (bean?.queryType == "toMe") {
            binding.includeDetailsParent.llFeeAboutParent.visibility = View.GONE
        }

        // 快递员信息
        binding.llRiderExpressInfoParent.visibility =
            if (TextUtils.isEmpty(bean?.promptInformation)) View.GONE else View.VISIBLE
        binding.tvRiderExpressInfo.text = bean?.promptInformation
        binding.view1.visibility =
            if (TextUtils.isEmpty(bean?.promptInformation)) View.GONE else View.VISIBLE

        // 快递员信息 姓名
        binding.llRiderInfoParent.visibility =
            if (TextUtils.isEmpty(bean?.personnelInformation)) View.GONE else View.VISIBLE
        binding.view2.visibility =
            if (TextUtils.isEmpty(bean?.personnelInformation)) View.GONE else View.VISIBLE
        binding.tvRiderName.visibility =
            if (TextUtils.isEmpty(bean?.personnelInformation)) View.GONE else View.VISIBLE
        binding.tvRiderName.text = bean?.personnelInformation

        // 快递员信息 评分
        binding.tvRiderScore.visibility =
            if (TextUtils.isEmpty(bean?.overallRating)) View.GONE else View.VISIBLE
        binding.tvRiderScore.text = bean?.overallRating

        // 快递员信息 按钮
        binding.llRiderInfoRightBtn.visibility =
            if (TextUtils.isEmpty(bean?.personnelInformation)) View.GONE else View.VISIBLE
        // The call button is reset to visible on every update, so a reload with another status
        // code brings it back.
        binding.btnRiderContact.visibility = View.VISIBLE
        if (bean?.waybillStatusCode == "1" || bean?.waybillStatusCode == "3") {
            // 拨打快递员号码和评分
            binding.btnRiderContact.visibility = View.GONE
            binding.btnRiderScore.visibility = View.VISIBLE
            if (bean?.queryType == "fromMe") {
                // String?.toBoolean is true only for "true" in any case; null or other text counts
                // as not rated. A "fromMe" order checks senderHasRate, and every other queryType
                // checks receiverHasRate.
                if (bean?.senderHasRate.toBoolean()) {
                    binding.btnRiderScore.visibility = View.GONE
                }
            } else {
                if (bean?.receiverHasRate.toBoolean()) {
                    binding.btnRiderScore.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each of the three top buttons has its own rule on queryType, orderStatus, isDropoff and
     * orderSource. The container is hidden when all three are gone. The QR divider is hidden when
     * QR or cancel is the only visible button. In every other case the divider keeps its current
     * visibility.
     */
    private fun updateTopBtnDisplay() {
        // 附近网点
        binding.btnSentPoint.visibility =
            if ((bean?.queryType == "fromMe" &&
                        bean?.isDropoff == "dropoff") &&
                (bean?.orderStatus == "PENDING") && bean?.orderSource == "5"
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // 生成二维码
        binding.btnQrcode.visibility =
            if (bean?.queryType == "fromMe" &&
                bean?.orderStatus == "PENDING"
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // 取消订单
        binding.btnCancelOrder.visibility =
            if (bean?.queryType == "fromMe" &&
                bean?.orderStatus == "PENDING" && bean?.orderSource == "5"
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Returning here leaves viewLineQrcode as it was, because the row is hidden anyway.
        if (binding.btnSentPoint.visibility == View.GONE &&
            binding.btnQrcode.visibility == View.GONE &&
            binding.btnCancelOrder.visibility == View.GONE
        ) {
            binding.llTopButtonParent.visibility = View.GONE
            return
        }
        binding.llTopButtonParent.visibility = View.VISIBLE
        // Case: only the QR button is visible, so the divider next to it has nothing to separate.
        if (binding.btnSentPoint.visibility == View.GONE &&
            binding.btnQrcode.visibility != View.GONE &&
            binding.btnCancelOrder.visibility == View.GONE
        ) {
            binding.viewLineQrcode.visibility = View.GONE
            return
        }
        // Continues past this point only when the cancel button is the sole visible button; every
        // other mix returns with the divider untouched.
        if (binding.btnSentPoint.visibility != View.GONE ||
            binding.btnQrcode.visibility != View.GONE ||
            binding.btnCancelOrder.visibility == View.GONE
        ) {
            return
        }
        binding.viewLineQrcode.visibility = View.GONE
    }

    /**
     * Sets the status pill's text and visibility from waybillStatus, then picks its background and
     * icon from waybillStatusCode. Codes "2" and "4" share the same look. Any code other than "1"
     * to "4" leaves the previous background and icon in place.
     */
    private fun updateOrderStatusDisplay() {
        binding.includeDetailsParent.llExpressTrackStatusParent.visibility =
            if (TextUtils.isEmpty(bean?.waybillStatus)) View.GONE else View.VISIBLE
        binding.includeDetailsParent.tvExpressTrackStatus.text = bean?.waybillStatus
        when (bean?.waybillStatusCode) {
            "1" -> {
                binding.includeDetailsParent.llExpressTrackStatusParent.setBackgroundResource(R.drawable.bg_cir_12_fce5e5)
                binding.includeDetailsParent.ivStatus.setImageDrawable(getDrawable(R.mipmap.flim_graphicon_truck))
            }

            "2" -> {
                binding.includeDetailsParent.llExpressTrackStatusParent.setBackgroundResource(R.drawable.bg_cir_12_e6f6fe)
                binding.includeDetailsParent.ivStatus.setImageDrawable(getDrawable(R.mipmap.flim_graphicon_truck))
            }

            "4" -> {
                binding.includeDetailsParent.llExpressTrackStatusParent.setBackgroundResource(R.drawable.bg_cir_12_e6f6fe)
                binding.includeDetailsParent.ivStatus.setImageDrawable(getDrawable(R.mipmap.flim_graphicon_truck))
            }

            "3" -> {
                binding.includeDetailsParent.llExpressTrackStatusParent.setBackgroundResource(R.drawable.bg_cir_12_e6faee)
                binding.includeDetailsParent.ivStatus.setImageDrawable(getDrawable(R.drawable.ic_order_details_complete_status))
            }
        }
    }

    /**
     * Fills the details tab from bean: route cities, source label, service type, ids, both contact
     * cards, goods fields, payment method and the fee breakdown. Many rows depend on whether the
     * source code is "5" and on queryType. Fee strings are formatted through StringFormatUtils and
     * then have every comma replaced by a dot.
     */
    private fun updateOtherAllData() {
        // The header shows only the city part of each area, while the contact cards below use
        // CityNameUtils.getSelectedCity with level 3.
        binding.tvDetailsSenderName.text = CityNameUtils.getCityOnly(bean?.senderArea)
        binding.tvDetailsReceiverName.text = CityNameUtils.getCityOnly(bean?.receiverArea)

        var orderSource = ""
        // Maps the numeric source code to a display label. Unknown or null codes become "Others",
        // so the label is never empty and the emptiness check on tvOrderSource always shows it.
        // Later checks compare against the label mapped from code "5".
        when (bean?.orderSource) {
            "1" -> orderSource = "Tokopedia"
            "2" -> orderSource = "Shopee"
            "3" -> orderSource = "Bukalapak"
            "4" -> orderSource = "Lazada"
            "5" -> orderSource = "Swift Courier"
            "7" -> orderSource = "TikTok"
            else -> orderSource = "Others"
        }

        // For orders not from source "5", the insurance and fee rows are only ever hidden here;
        // this method never sets them visible again.
        if (orderSource != "Swift Courier") {
            // 保价
            binding.includeDetailsParent.llGoodsInsuranceParent.visibility = View.GONE
            // 运费明细
            binding.includeDetailsParent.llFeeAboutParent.visibility = View.GONE
        }

        // For such orders, the counterpart's card loses its toggle, and for the receiver also its
        // copy button and address. Which card is affected depends on queryType.
        if (bean?.queryType == "fromMe" &&
            orderSource != "Swift Courier"
        ) {
            // 收件人
            binding.includeDetailsParent.includeReceiverInfoParent.icCheck.visibility = View.GONE
            binding.includeDetailsParent.includeReceiverInfoParent.icCopy.visibility = View.GONE
            binding.includeDetailsParent.includeReceiverInfoParent.tvDetailsAddress.visibility =
                View.GONE
        }
        if (bean?.queryType == "toMe" &&
            orderSource != "Swift Courier"
        ) {
            // 寄件人
            binding.includeDetailsParent.includeSenderInfoParent.icCheck.visibility = View.GONE
        }

        binding.includeDetailsParent.tvOrderSource.visibility =
            if (TextUtils.isEmpty(orderSource)) View.GONE else View.VISIBLE
        binding.includeDetailsParent.tvOrderSource.text = orderSource

        // 服务类型
        var orderType: String? = null
        // Any isDropoff value other than "pickup" or "dropoff" leaves orderType null, so the text
        // is cleared. The row is shown only for source "5".
        if (bean?.isDropoff == "pickup") {
            orderType = getString(R.string.jt_home_door_pickup)
        } else if (bean?.isDropoff == "dropoff") {
            orderType = getString(R.string.jt_home_door_delivery)
        }
        binding.includeDetailsParent.tvOrderType.visibility =
            if (orderSource == "Swift Courier") {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.includeDetailsParent.tvOrderType.text = orderType

        // 订单编号
        binding.includeDetailsParent.tvOrderNum.text = bean?.orderID
        // 下单时间
        binding.includeDetailsParent.tvOrderCreateTime.text = bean?.orderTimeNew
        // Without a billcode the waybill row loses its compound drawables and shows "-", so it
        // does not look copyable.
        if (TextUtils.isEmpty(bean?.billcode)) {
            binding.includeDetailsParent.tvWaybill.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        binding.includeDetailsParent.tvWaybill.text =
            if (TextUtils.isEmpty(bean?.billcode)) "-" else bean?.billcode

        // The icon is hidden when serviceTypePic is empty, and Glide loads it only when the value
        // is non-null.
        binding.includeDetailsParent.ivSentServerIc.visibility =
            if (TextUtils.isEmpty(bean?.serviceTypePic)) View.GONE else View.VISIBLE
        bean?.serviceTypePic?.let {
            Glide.with(this)
                .load(it)
                .placeholder(R.mipmap.placeholder_gray)
                .into(binding.includeDetailsParent.ivSentServerIc)
        }

        // 寄件人
        binding.includeDetailsParent
            .includeSenderInfoParent
            .tvName.text = bean?.sender
        binding.includeDetailsParent
            .includeSenderInfoParent
            .tvPhone.text = bean?.senderPhone
        binding.includeDetailsParent
            .includeSenderInfoParent
            .tvCity.text = CityNameUtils.getSelectedCity(3, bean?.senderArea)
        binding.includeDetailsParent
            .includeSenderInfoParent
            .tvDetailsAddress.text = bean?.senderAddr
        // The sender's detailed address is hidden only for "toMe" orders from a source other than
        // "5". The receiver rule below mirrors this for "fromMe". Both copy handlers follow the
        // same rules.
        if (bean?.queryType == "toMe" && bean?.orderSource != "5") {
            binding.includeDetailsParent
                .includeSenderInfoParent
                .tvDetailsAddress.visibility = View.GONE
        } else {
            binding.includeDetailsParent
                .includeSenderInfoParent
                .tvDetailsAddress.visibility = View.VISIBLE
        }

        // 收件人
        binding.includeDetailsParent
            .includeReceiverInfoParent
            .tvName.text = bean?.receiver
        binding.includeDetailsParent
            .includeReceiverInfoParent
            .tvPhone.text = bean?.receiverPhone
        binding.includeDetailsParent
            .includeReceiverInfoParent
            .tvCity.text = CityNameUtils.getSelectedCity(3, bean?.receiverArea)
        binding.includeDetailsParent
            .includeReceiverInfoParent
            .tvDetailsAddress.text = bean?.receiverAddr
        if (bean?.queryType == "fromMe" && bean?.orderSource != "5") {
            binding.includeDetailsParent
                .includeReceiverInfoParent
                .tvDetailsAddress.visibility = View.GONE
        } else {
            binding.includeDetailsParent
                .includeReceiverInfoParent
                .tvDetailsAddress.visibility = View.VISIBLE
        }

        // 物品名称
        binding.includeDetailsParent
            .tvGoodsName.text =
            if (TextUtils.isEmpty(bean?.goodsName)) "-" else bean?.goodsName

        // 物品重量
        if (TextUtils.isEmpty(bean?.weight)) {
            binding.includeDetailsParent
                .tvGoodsWeight.text = "-"
        } else {
            binding.includeDetailsParent
                .tvGoodsWeight.text = bean?.weight + " kg"
        }

        // 物品体积
        val l = bean?.dimensionL
        // Dimensions are shown as length*width*height, for example 10, 20 and 30 give "10*20*30".
        // A null dimension is printed as "null".
        val w = bean?.dimensionW
        val h = bean?.dimensionH
        binding.includeDetailsParent
            .tvGoodsVolume.text = "$l*$w*$h"

        // 物品类型
        var goodsType = ""
        // Only "DOKUMEN" and "BARANG" are mapped; any other goodsType shows "-".
        if (bean?.goodsType == "DOKUMEN") {
            goodsType = getString(R.string.jt_order_parcel_doc)
        } else if (bean?.goodsType == "BARANG") {
            goodsType = getString(R.string.jt_order_parcel_item)
        }
        binding.includeDetailsParent
            .tvGoodsType.text = if (TextUtils.isEmpty(goodsType)) "-" else goodsType

        // 物品价值
        var itemValue: String? = "0.0"
        // Parsing failures from toFloat are caught and printed, leaving itemValue at "0.0". The
        // label still uses the raw bean value for its empty check, so a non-numeric value shows
        // "Rp 0.0" rather than "-".
        try {
            bean?.itemValue?.let {
                itemValue = if (!TextUtils.isEmpty(it)) {
                    StringFormatUtils.formatNumberValueToFee(it.toFloat())
                } else {
                    "0.0"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Goods value and payment rows are shown only for the label mapped from code "5".
        binding.includeDetailsParent
            .llGoodsValue.visibility = if (orderSource == "Swift Courier") {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The comma-to-dot swap runs after formatting. For example, if the formatter returns
        // "12,500", the label reads "Rp 12.500".
        binding.includeDetailsParent
            .tvGoodsValue.text =
            if (TextUtils.isEmpty(bean?.itemValue)) "-" else "Rp ${itemValue?.replace(",", ".")}"

        // 物品保价
        if (bean?.productType == "DOC") {
            binding.includeDetailsParent.tvGoodsInsurance.text =
                if (TextUtils.isEmpty(bean?.insuredPriceName)) {
                    "-"
                } else {
                    bean?.insuredPriceName
                }
        } else {
            if (bean?.addInsurance == "1") {
                binding.includeDetailsParent.tvGoodsInsurance.text =
                    getString(R.string.jt_order_details_use_insurance)
            } else {
                binding.includeDetailsParent.tvGoodsInsurance.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                binding.includeDetailsParent.tvGoodsInsurance.text = "-"
            }
        }

        // payPaymentMethod 为空或 TUNAI 时按 paymentModeCode 显示：CC_CASH 为 DFOD，否则 Cash
        // 否则 SHOPEEPAY 显示 ShopeePay，其余显示 GoPay
        val paymentRule =
            if (TextUtils.isEmpty(bean?.payPaymentMethod) || bean?.payPaymentMethod?.uppercase(Locale.getDefault()) == "TUNAI") {
                // A null paymentModeCode falls back to Cash. The code comparison is
                // case-insensitive because both sides are upper-cased.
                if (bean?.paymentModeCode == null) {
                    getString(R.string.Cash)
                } else {
                    if (bean?.paymentModeCode?.uppercase(Locale.getDefault()) == "CC_CASH") {
                        "DFOD"
                    } else {
                        getString(R.string.Cash)
                    }
                }
            } else {
                if (bean?.payPaymentMethod?.uppercase(Locale.getDefault()) == "SHOPEEPAY") {
                    "ShopeePay / SPayLater"
                } else {
                    getString(R.string.jt_payment_gopay)
                }
            }
        binding.includeDetailsParent.llPaymentParent.visibility = if (orderSource == "Swift Courier") {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.includeDetailsParent.tvPayment.text = paymentRule

        // 运费value
        var shippingRate: String? = "0.0"
        // Same parse-and-format pattern as the item value. An empty or unparsable rate shows "Rp
        // 0.0".
        try {
            bean?.shippingRate?.let {
                shippingRate = if (!TextUtils.isEmpty(it)) {
                    StringFormatUtils.formatNumberValueToFee(it.toFloat())
                } else {
                    "0.0"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.includeDetailsParent.tvFreightValue.text =
            "Rp ${shippingRate?.replace(",", ".")}"

        // 保费
        val insurance =
            bean?.addInsurance == "1" && !(TextUtils.isEmpty(bean?.insurance) || ((bean?.insurance ?: "0.0").toDoubleOrNull() ?: 0.0) <= 0)
        binding.includeDetailsParent.llInsuranceFeeParent.visibility =
            if (insurance) View.VISIBLE else View.GONE
        var insuranceFee: String? = "0.0"
        try {
            bean?.insurance?.let {
                insuranceFee = if (!TextUtils.isEmpty(it)) {
                    StringFormatUtils.formatNumberValueToFee(it.toFloat())
                } else {
                    "0.0"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.includeDetailsParent.tvInsuranceFeeValue.text =
            "Rp ${insuranceFee?.replace(",", ".")}"

        // 服务费
        val serviceFeeFlag = !(TextUtils.isEmpty(bean?.handlingFee) || ((bean?.handlingFee ?: "0.0").toDoubleOrNull() ?: 0.0) <= 0)
        // Shown only when handlingFee parses above zero; the text is still formatted when the row
        // is hidden.
        binding.includeDetailsParent.llServiceChargeParent.visibility =
            if (serviceFeeFlag) View.VISIBLE else View.GONE
        var serviceFee: String? = "0.0"
        try {
            bean?.handlingFee?.let {
                serviceFee = if (!TextUtils.isEmpty(it)) {
                    StringFormatUtils.formatNumberValueToFee(it.toFloat())
                } else {
                    "0.0"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.includeDetailsParent.tvServiceChargeValue.text =
            "Rp ${serviceFee?.replace(",", ".")}"

        // 优惠券
        val couponPriceFlag = !(TextUtils.isEmpty(bean?.couponPrice) || ((bean?.couponPrice ?: "0.0").toDoubleOrNull() ?: 0.0) <= 0)
        // The coupon row uses the same above-zero test, and its value is prefixed with a minus
        // sign because it is a deduction.
        binding.includeDetailsParent.llCouponParent.visibility =
            if (couponPriceFlag) View.VISIBLE else View.GONE
        var couponPrice: String? = "0.0"
        try {
            bean?.couponPrice?.let {
                couponPrice = if (!TextUtils.isEmpty(it)) {
                    StringFormatUtils.formatNumberValueToFee(it.toFloat())
                } else {
                    "0.0"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.includeDetailsParent.tvCouponValue.text =
            "-Rp ${couponPrice?.replace(",", ".")}"

        // Total总费用
        var totalFreight: String? = "0.0"
        try {
            bean?.totalFreight?.let {
                totalFreight = if (!TextUtils.isEmpty(it)) {
                    StringFormatUtils.formatNumberValueToFee(it.toFloat())
                } else {
                    "0.0"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.includeDetailsParent.tvTotalValue.text =
            "Rp ${totalFreight?.replace(",", ".")}"

        // 其他费用
        var otherFee: String? = "0.0"
        // Unlike the other fees, an empty otherFee keeps the "0.0" default without a branch of its
        // own.
        try {
            bean?.otherFee?.let {
                if (!TextUtils.isEmpty(it)) {
                    otherFee = StringFormatUtils.formatNumberValueToFee(it.toFloat())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Visible only for "DOC" products whose formatted other-fee text is not exactly "0".
        binding.includeDetailsParent.llOtherFeeParent.visibility =
            if (bean?.productType == "DOC" && otherFee != "0") {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.includeDetailsParent.tvOtherFeeValue.text =
            "Rp ${otherFee?.replace(",", ".")}"
    }

    /**
     * 0 means the details tab is selected and 1 means the track tab; it starts on details. Written
     * only by the tab click handlers.
     */
    private var tabOperationType = 0

    /**
     * Swaps the two tab bodies to match tabOperationType. On the track tab it shows the list only
     * when billCodes and trackList are both non-empty, and the empty-data view with its help link
     * otherwise. It is called again when trail data arrives, so an early switch to the track tab
     * is corrected later.
     */
    private fun tabChange() {
        if (tabOperationType == 0) {
            binding.includeDetailsParent.llDetailsParent.visibility = View.VISIBLE
            binding.includeTrackDetailsParent.llTrackDetailsParent.visibility = View.GONE
        } else {
            binding.includeDetailsParent.llDetailsParent.visibility = View.GONE
            binding.includeTrackDetailsParent.llTrackDetailsParent.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(billCodes) && !trackList.isNullOrEmpty()) {
                binding.includeTrackDetailsParent.llEmptyDataParent.visibility = View.GONE
                binding.includeTrackDetailsParent.rvTrack.visibility = View.VISIBLE
            } else {
                binding.includeTrackDetailsParent.llEmptyDataParent.visibility = View.VISIBLE
                binding.includeTrackDetailsParent.rvTrack.visibility = View.GONE
            }
        }
    }

    /**
     * Registers every observer with this activity as owner, so results are delivered only while it
     * is active. The order observer is the hub: it stores bean, derives billCodes and starts the
     * follow-up requests before redrawing.
     */
    override fun observe() {
        // 观察订单详情数据
        viewModel.orderDetails.observe(this) { rspOrder ->
            bean = rspOrder
            System.out.println("dbg_, 单子详情：$rspOrder")
            runOnUiThread {
                // Decryption is always requested with "fromMe", whatever the screen's queryType.
                // Its result only updates bean's decrypted fields and does not redraw, so the
                // toggles pick it up on their next tap.
                bean?.orderID?.let {
                    // 解密数据
                    viewModel.orderDecrypt(this, it, "fromMe")
                }
                // From here on tabChange and the rest of the screen use the order's billcode
                // instead of the intent extra.
                billCodes = bean?.billcode
                // The arrival-time tip is requested only for orders in "ON PROCESS". A missing
                // billcode is sent as "".
                if (bean?.orderStatus == "ON PROCESS") {
                    queryOrderArrivalTime(bean?.billcode ?: "")
                }
                // 修改地址提示
                binding.includeDetailsParent.llAddressChangeTip.visibility =
                    if (bean?.modifyFlag == "2") View.VISIBLE else View.GONE
                // The listener is attached only when modifyFlag is "2". It reads bean when it is
                // tapped, so it uses whatever order was loaded last.
                if (bean?.modifyFlag == "2") {
                    // 跳转到修改地址页面
                    binding.includeDetailsParent.tvChangeAddress.setOnClickListener {
                        // The address-edit page is prefilled from the decrypted receiver fields.
                        // Request code 101 makes onActivityResult reload the order when it returns
                        // RESULT_OK.
                        TheRouter.build("http://route/path/receiverAddressEditPager")
                            .withSerializable("ReceiverOrSenderAddressBean", RespAddressBookItemBean().apply {
                                Name = bean?.decryptReceiver
                                PhoneNumber = bean?.decryptReceiverPhone
                                MappingCity = bean?.receiverArea
                                City = getRealCityName(bean?.receiverArea)
                                Address = bean?.receiverAddr
                            })
                            .withString("orderID", orderID)
                            .navigation(
                                this,
                                101
                            )
                    }
                }
                // The four updates run in this order on every load. updateOtherAllData runs last
                // and can hide the fee block again after updateCourierInfoDisplay.
                updateCourierInfoDisplay()
                updateTopBtnDisplay()
                updateOrderStatusDisplay()
                updateOtherAllData()
            }
        }

        // 观察轨迹详情数据
        viewModel.orderTrackDetails.observe(this) { rspBill ->
            rspBill?.let { bean ->
                if (bean.bills != null && bean.bills.size > 0) {
                    // Inside this observer, bean is the trail response from the lambda parameter,
                    // not the order field. Only the first bill and its details are used.
                    if (bean.bills.isNullOrEmpty()) return@observe
                    if (bean.bills[0].details != null && bean.bills[0].details.size > 0) {
                        if (bean.bills[0].details.isNullOrEmpty()) return@observe
                        // Stores the first bill's detail list so tabChange can decide between the
                        // list and the empty view.
                        trackList = bean.bills[0].details
                        // The header time comes from the first detail's scanTime, with
                        // single-digit parts padded with a leading zero. For example, month 3, day
                        // 7, hour 9, minute 5 give "-03-07 09:05" after the year. If only time is
                        // present, the text starts with a space.
                        var time = ""
                        bean.bills[0].details[0].scanTime?.let {
                            if (it.date != null) {
                                val month =
                                    if (it.date!!.month.toString().length == 1) "0${it.date!!.month}" else it.date!!.month
                                val day =
                                    if (it.date!!.day.toString().length == 1) "0${it.date!!.day}" else it.date!!.day
                                time = "${it.date!!.year}-$month-$day"
                            }
                        }
                        bean.bills[0].details[0].scanTime?.let {
                            if (it.time != null) {
                                val hour =
                                    if (it.time!!.hour.toString().length == 1) "0${it.time!!.hour}" else it.time!!.hour
                                val minute =
                                    if (it.time!!.minute.toString().length == 1) "0${it.time!!.minute}" else it.time!!.minute
                                // Appends the time to whatever date text was built, so both parts
                                // end up in one label.
                                time = "$time $hour:$minute"
                            }
                        }
                        // The list and header are updated together. The tab body is refreshed only
                        // when the screen was opened on the track tab, because that tab may
                        // already be showing its empty state.
                        runOnUiThread {
                            binding.includeDetailsParent.tvExpressTrackStatusTime.text = time
                            bean.bills[0].details?.let {
                                adapter?.setList(it)
                            }
                            if (isEnterTrack) {
                                tabChange()
                            }
                        }
                    }
                }
            }
        }

        // 快递员信息
        viewModel.courierInfoData.observe(this) { courierInfoData ->
            if (courierInfoData != null) {
                // A null mobile number shows no dialog.
                courierInfoData.mobile?.let { mobile ->
                    val dialog =
                        AlertDialog.Builder(this, R.style.DialogStyle).create()
                    DialogUtils.showCustomOKCancelDialog(
                        dialog,
                        mobile,
                        resources.getText(R.string.Dial) as String
                    ) {
                        dialog.dismiss()
                        // CALL_PHONE is requested only after the user confirms. A grant places the
                        // call directly; a denial or any exception while starting the call shows
                        // the same permission toast.
                        PermissionUtil.requestPermission(
                            this,
                            arrayOf(Manifest.permission.CALL_PHONE)
                        ) { granted ->
                            try {
                                if (granted) {
                                    // The trim removes leading and trailing spaces and control
                                    // characters before building the tel: URI.
                                    val uri = Uri.parse("tel:" + mobile.trim { it <= ' ' })
                                    startActivity(Intent(Intent.ACTION_CALL, uri))
                                } else {
                                    MyToastUtils.showShortToast(
                                        this@ActivityOrderDetails,
                                        this@ActivityOrderDetails.getString(R.string.permission_phone)
                                    )
                                }
                            } catch (e: Exception) {
                                MyToastUtils.showShortToast(
                                    this@ActivityOrderDetails,
                                    this@ActivityOrderDetails.getString(R.string.permission_phone)
                                )
                            }
                        }
                    }
                }
            }
        }

        // 观察取消原因
        viewModel.cancelOrderReasons.observe(this) { rspCancelReasons ->
            if (rspCancelReasons.dataDictionaryList != null &&
                rspCancelReasons.dataDictionaryList!!.size > 0
            ) {
                // ReturnReasonCallback receives this activity and the same reason list shown in
                // the dialog.
                val dialog = PopReturnReasonSelectDialog(
                    rspCancelReasons.dataDictionaryList!!,
                    // 提交取消订单
                    ReturnReasonCallback(this@ActivityOrderDetails, rspCancelReasons.dataDictionaryList!!)
                )
                dialog.show(supportFragmentManager, "return_order_reason")
            }
        }

        // 观察取消订单
        viewModel.cancelOrder.observe(this) { success ->
            if (success)  {
                MyToastUtils.showSuccessToast(getString(R.string.jt_order_cancel_success))
                val oID = orderID
                if (!TextUtils.isEmpty(oID)) {
                    // After a successful cancel, the order is reloaded, so the order observer
                    // redraws the buttons and status.
                    viewModel.getOrderDetails(this, oID!!, queryType)
                }
            }
        }

        // 观察解密数据
        viewModel.decryptData.observe(this) { data ->
            data?.let{
                // Fills bean's decrypted fields in place. If bean is still null the values are
                // dropped. Visible texts change only on the next toggle tap.
                bean?.decryptSender = data.decryptSender
                bean?.decryptSenderPhone = data.decryptSenderPhone
                bean?.decryptReceiver = data.decryptReceiver
                bean?.decryptReceiverPhone = data.decryptReceiverPhone
            }
        }

        // 观察工单判断
        viewModel.workOrderDetails.observe(this) { data ->
            data?.let {
                // A true flag shows the submit entry and hides the existing-orders view. Otherwise
                // the submit entry is hidden and the banner shows the returned work orders, if
                // any.
                if (data.flag) {
                    binding.includeDetailsParent.clReportSubmit.visibility = View.VISIBLE
                    binding.includeDetailsParent.clReportView.visibility = View.GONE
                } else {
                    binding.includeDetailsParent.clReportSubmit.visibility = View.GONE
                    if (data.list.isNullOrEmpty()) {
                        binding.includeDetailsParent.clReportView.visibility = View.GONE
                    } else {
                        binding.includeDetailsParent.clReportView.visibility = View.VISIBLE
                        // The copy feeds both the banner adapter and the click lookup, so a
                        // clicked position indexes the same list that was displayed.
                        val items: ArrayList<WorkOrder> = ArrayList()
                        items.addAll(data.list)
                        binding.includeDetailsParent.banner
                            .setStartPosition(0)
                            .setAdapter(WorkOrderBannerAdapter(items), false)
                            .isAutoLoop(false)
                            .setBannerGalleryEffect(
                                0,
                                16,
                                0,
                                1f
                            )
                            .setIndicator(binding.includeDetailsParent.indicator, false)
                            .addBannerLifecycleObserver(this@ActivityOrderDetails)
                            .setOnBannerListener { bannerData, pos ->
                                this@ActivityOrderDetails.startActivity(
                                    Intent(
                                        this@ActivityOrderDetails,
                                        WorkOrderDetailActivity::class.java
                                    ).apply {
                                        // A tapped banner opens the detail page for the work order
                                        // at that position.
                                        putExtra("workOrderNo", items[pos].workOrderNo)
                                    }
                                )
                            }.start()
                    }
                }
            }
        }

        // 跳转工单详情
        viewModel.workOrderAdd.observe(this) { it ->
            if (it != null && it != "") {
                // Marks the return trip so onResume re-queries the work-order state once this
                // activity is visible again.
                isWorkOrder = true
                // 标记工单已提交，跳转工单详情
                this.startActivity(Intent(this, WorkOrderDetailActivity::class.java).apply {
                    putExtra("workOrderNo", it)
                })
            }
        }
    }

    /**
     * Fetches the estimated arrival for a waybill and shows it in the tips bar of the track tab.
     * Validation, parsing and the UI changes all happen inside the listener. Runtime exceptions
     * there are printed and leave the tips bar as it was.
     */
    private fun queryOrderArrivalTime(waybillNo: String) {
        // Each path below decides clTips' visibility: hidden when the parsed result or its
        // arrivalTime is null, visible otherwise.
        val listener =
            SubscriberOnNextListener<Response<ResponseEntity>> { rspArrivalTimeResponse ->
                try {
                    if (ResponseEntity.validateNotException(
                            this@ActivityOrderDetails,
                            rspArrivalTimeResponse
                        )
                        && rspArrivalTimeResponse.body() != null
                    ) {
                        if (!TextUtils.isEmpty(rspArrivalTimeResponse.body()!!.data)) {
                            val rspArrivalTime: RspOrderArrivalTime? = ResponseEntity.fromJson(
                                rspArrivalTimeResponse,
                                RspOrderArrivalTime::class.java
                            )
                            if (rspArrivalTime == null) {
                                binding.includeTrackDetailsParent.clTips.setVisibility(View.GONE)
                            } else {
                                if (rspArrivalTime.arrivalTime == null) {
                                    binding.includeTrackDetailsParent.clTips
                                        .setVisibility(View.GONE)
                                } else {
                                    // A dayType of 1 shows the red overtime message. Null or any
                                    // other value shows the blue tip with the arrival time
                                    // appended after a space.
                                    if (rspArrivalTime.dayType == null
                                        || rspArrivalTime.dayType != 1
                                    ) {
                                        binding.includeTrackDetailsParent.clTips
                                            .setBackgroundResource(R.drawable.bg_e6f6fe_round_8)
                                        binding.includeTrackDetailsParent.iconTips
                                            .setImageResource(R.mipmap.ic_filled_info_blue)
                                        binding.includeTrackDetailsParent.tips.text =
                                            this@ActivityOrderDetails
                                                .getString(R.string.arrival_time_tips) + " " +
                                                    rspArrivalTime.arrivalTime
                                    } else {
                                        binding.includeTrackDetailsParent.clTips
                                            .setBackgroundResource(R.drawable.bg_fce5e5_round_8)
                                        binding.includeTrackDetailsParent.iconTips
                                            .setImageResource(R.mipmap.ic_filled_info_red)
                                        binding.includeTrackDetailsParent.tips.setText(
                                            R.string.over_time_tips
                                        )
                                    }
                                    binding.includeTrackDetailsParent.clTips.setVisibility(
                                        View.VISIBLE
                                    )
                                }
                            }
                        }
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                return@SubscriberOnNextListener
            }

        // The shared request object is filled in lazily from JtApplication the first time any of
        // these direct calls needs it.
        if (request == null) {
            request = JtApplication.getInstance().getRequest()
        }
        // The waybill goes in as waybillId, wrapped in RequestDataEntity and sent as its string
        // form.
        val param = ReqOrderArrivalTime()
        param.waybillId = waybillNo
        request?.queryOrderArrivalTime(
            RequestDataEntity(param).toString(),
            ProgressSubscriber(listener, this@ActivityOrderDetails, 1)
        )
    }


    /**
     * Loads the sign pictures for a waybill tapped in the trail and opens the preview at the first
     * image. Nothing opens when the response is invalid, the data is empty or the list is empty.
     */
    private fun getSignImage(waybillNo: String) {
        val listener =
            SubscriberOnNextListener<Response<ResponseEntity>> { rspArrivalTimeResponse ->
                try {
                    if (ResponseEntity.validateNotException(
                            this@ActivityOrderDetails,
                            rspArrivalTimeResponse
                        )
                        && rspArrivalTimeResponse.body() != null
                    ) {
                        if (!TextUtils.isEmpty(rspArrivalTimeResponse.body()!!.data)) {
                            val rspImage: RspOrderSignPicture =
                                ResponseEntity.fromJson(
                                    rspArrivalTimeResponse,
                                    RspOrderSignPicture::class.java
                                )

                            // The preview opens only with at least one picture.
                            if (rspImage.list != null && rspImage.list.isNotEmpty()) {
                                ImagePreviewActivity.start(this@ActivityOrderDetails, rspImage.list, 0)
                            }
                        }
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                return@SubscriberOnNextListener
            }

        if (request == null) {
            request = JtApplication.getInstance().getRequest()
        }
        val param = ReqOrderSignPicture()
        param.billCodes = waybillNo
        request?.getSignImage(
            RequestDataEntity(param).toString(),
            ProgressSubscriber(listener, this@ActivityOrderDetails, 1)
        )
    }

    /**
     * Records the analytics entry for "My Order" visits. It then consumes the isEvaluate and
     * isWorkOrder flags set before leaving for the rating page or a new work order.
     */
    override fun onResume() {
        super.onResume()

        if (onEventType == "My Order") {
            enterTime = System.currentTimeMillis()
            BuriedPoint.onEventIn("Order Details", "01000013", "My Order")
        }

        if (isEvaluate) {
            orderID?.let {
                // An empty orderID returns from onResume entirely, so isEvaluate stays set and the
                // work-order check below is skipped.
                if (it.isEmpty()) {
                    return
                }
                viewModel.getOrderDetails(this, it, queryType)
            }
            isEvaluate = false
        }

        // Refreshes the work-order banner or submit entry after coming back from a newly created
        // work order.
        if (isWorkOrder) {
            orderID?.let {
                if (it != "") {
                    viewModel.workOrderJudge(this, it)
                }
            }
            isWorkOrder = false
        }
    }

    /**
     * 轨迹帮助页面
     */
    private fun getUrl() {
        // Fetches the FAQ list and opens the page of the first entry whose faqCode matches, in
        // WebViewWithTopbarActivity. If no entry matches, nothing happens. getContactUs follows
        // the same pattern with a different code.
        val listener =
            SubscriberOnNextListener<Response<ResponseEntity>> { response ->
                try {
                    if (ResponseEntity.validateNotException(
                            this@ActivityOrderDetails,
                            response
                        )
                        && response.body() != null
                    ) {
                        if (!TextUtils.isEmpty(response.body()!!.data)) {
                            val rspObj: RspFaqList? =
                                ResponseEntity.fromJson(response, RspFaqList::class.java)
                            if (rspObj != null && rspObj.faqList != null && rspObj.faqList.isNotEmpty()) {
                                val size = rspObj.faqList.size
                                for (i in 0 until size) {
                                    val faqBean = rspObj.faqList[i]
                                    // The loop stops at the first match, so duplicate codes open
                                    // only the earliest entry.
                                    if ("APCTRKTRK001" == faqBean.faqCode) {
                                        val siteUrl = faqBean.siteUrl
                                        val intent = android.content.Intent(
                                            this@ActivityOrderDetails,
                                            WebViewWithTopbarActivity::class.java
                                        )
                                        intent.putExtra("URL", siteUrl)
                                        startActivity(intent)
                                        break
                                    }
                                }
                            }
                        }
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                return@SubscriberOnNextListener
            }
        // Lazily filled, as in queryOrderArrivalTime.
        if (request == null) request = JtApplication.getInstance().getRequest()
        request?.getUrlList(ProgressSubscriber(listener, this@ActivityOrderDetails, 1))
    }

    /**
     * 联系客服
     */
    private fun getContactUs() {
        // Looks up the contact entry in the same FAQ list and opens it with an extra share title.
        // A missing entry leaves the tap without effect.
        val listener =
            SubscriberOnNextListener<Response<ResponseEntity>> { response ->
                try {
                    if (ResponseEntity.validateNotException(
                            this@ActivityOrderDetails,
                            response
                        )
                        && response.body() != null
                    ) {
                        if (!TextUtils.isEmpty(response.body()!!.data)) {
                            val rspObj: RspFaqList? =
                                ResponseEntity.fromJson(response, RspFaqList::class.java)
                            if (rspObj != null && rspObj.faqList != null && rspObj.faqList.isNotEmpty()) {
                                val size = rspObj.faqList.size
                                for (i in 0 until size) {
                                    val faqBean = rspObj.faqList[i]
                                    if ("IMCJNTEXPRESS" == faqBean.faqCode) {
                                        val siteUrl = faqBean.siteUrl
                                        val intent = android.content.Intent(
                                            this@ActivityOrderDetails,
                                            WebViewWithTopbarActivity::class.java
                                        )
                                        intent.putExtra("URL", siteUrl)
                                        // Only this page passes shareTitle; the trail help page
                                        // does not.
                                        intent.putExtra(
                                            "shareTitle",
                                            this@ActivityOrderDetails.getString(R.string.ask_jeni_whatsapp)
                                        )
                                        startActivity(intent)
                                        break
                                    }
                                }
                            }
                        }
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                return@SubscriberOnNextListener
            }
        if (request == null) request = JtApplication.getInstance().getRequest()
        request?.getUrlList(ProgressSubscriber(listener, this@ActivityOrderDetails, 1))
    }

    /**
     * 评价快递
     */
    private fun evaluatingOperation() {
        // Builds the rating page address from bean and opens it. isEvaluate is set first, so
        // onResume reloads the order, and with it the rating button state, when the user returns.
        try {
            val orderStatus = bean?.billcode
            // "toMe" orders are rated as type 2 and every other queryType as type 1.
            val type = if (bean?.queryType == "toMe") 2 else 1
            val createTime = bean?.orderTime
            val orderId = bean?.orderID
            // The billcode goes in as waybillNo, then the type, orderTime and orderID follow. Null
            // values are written as "null" in the query string.
            val url =
                "https://h5-app.courier.example/customer/#/customer/Score?waybillNo=" + orderStatus + "&type=" + type + "&createTime=" + createTime + "&orderID=" + orderId
            isEvaluate = true
            startActivity(
                Intent(this, WebViewCommonNoTitleBarActivity::class.java).apply {
                    this.putExtra("dynamicUrl", url)
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only request code 101 (the address-edit route) with RESULT_OK reloads the order. An empty
     * orderID returns without reloading.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> orderID?.let {
                    if (it.isEmpty()) {
                        return
                    }
                    viewModel.getOrderDetails(this, it, queryType)
                }
            }
        }
    }

    /**
     * Logs how long a "My Order" visit lasted, measured from the last onResume.
     */
    override fun onStop() {
        super.onStop()
        if (onEventType == "My Order") {
            // Integer division reports whole seconds. For example, 65,400 ms becomes "65".
            stayDuration = System.currentTimeMillis() - enterTime
            BuriedPoint.onEventOut("Order Details", "01000013", "My Order", (stayDuration / 1000).toString())
        }
    }

}
