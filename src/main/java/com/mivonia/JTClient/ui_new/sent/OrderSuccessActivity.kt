/*
 * Shows the result page after orders are placed: order numbers, a single-or-batch flag and an
 * optional pick-up time come from the "bundle" extra, the order details are requested through
 * OrderAboutViewModel, and the page is drawn when its LiveData emits. In single mode it shows
 * sender, receiver, and a QR code and CODE_128 barcode for the first order number; in batch mode
 * it fills a RecyclerView through ReceiverInfoAdapter. The details and reorder buttons share
 * enterOperation, and the isAgainOrder flag set just before each call picks the route. Both
 * buttons do nothing until the details have loaded. The back button broadcasts a tab switch,
 * onDestroy posts "refreshPayList" on EventBus, and onResume/onStop report the time spent on the
 * page.
 */
package com.mivonia.JTClient.ui_new.sent

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.huawei.hms.api.HuaweiApiAvailability
import com.zenvetix.android.common.utils.ViewClickUtils
import com.zenvetix.android.common.utils.getVM
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.ReceiverInfoAdapter
import com.mivonia.JTClient.application.BroadCastManager
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.MessageEvent
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.bean.ReqOrderSenderInfoBean
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager
import com.mivonia.JTClient.databinding.ActivityOrderSuccessLayoutBinding
import com.mivonia.JTClient.dialog.QrOrBarCodeImageDialog
import com.mivonia.JTClient.model.Request.ReqOrderID
import com.mivonia.JTClient.model.Response.RspOrder
import com.mivonia.JTClient.model.Response.RspOrderDetailsListBean
import com.mivonia.JTClient.multipleflutters.NearByActivity
import com.mivonia.JTClient.multipleflutters.NearByHmsActivity
import com.mivonia.JTClient.ui_new.sent.vm.OrderAboutViewModel
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.ConvertUtils
import com.mivonia.JTClient.util.StringUtils
import com.therouter.TheRouter
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus

/**
 * 单据成功界面
 */
class OrderSuccessActivity : BaseAppCompatActivity<ActivityOrderSuccessLayoutBinding>() {

    // viewModel
    private lateinit var viewModel: OrderAboutViewModel

    /**
     * Created only in the batch branch of displayData, so single mode never touches it; each new
     * emission builds a fresh adapter.
     */
    private lateinit var adapter: ReceiverInfoAdapter

    /**
     * Order numbers from the bundle; they are sent as the details request, and the first one is
     * the bill code and the QR and barcode text.
     */
    private var orderList: Array<String>? = null
    /**
     * Becomes null when the intent has no "bundle" extra, and the == true test then treats the
     * page as batch.
     */
    private var isSingle: Boolean? = false
    /**
     * Set by the click listener right before enterOperation: true opens a prefilled new order,
     * false opens order details.
     */
    private var isAgainOrder: Boolean? = false

    /**
     * Latest details from the view model; it stays null until the first emission, and until then
     * enterOperation does nothing.
     */
    private var respOrderDetailsListBean: RspOrderDetailsListBean? = null

    /**
     * When not blank, it shows the pick-up block and, in single mode, hides the nearby drop-off
     * entry.
     */
    private var pickUpTime: String? = null

    override fun initOperation() {
        super.initOperation()
        // Must be assigned before observe or getOrderDetailsList use it, or the lateinit access
        // throws.
        viewModel = getVM(OrderAboutViewModel::class.java)
    }

    override fun initView() {
        // With no "bundle" extra, orderList and pickUpTime stay null and isSingle becomes null.
        val bundleExtra = intent.getBundleExtra("bundle")
        orderList = bundleExtra?.getStringArray("orderList")
        isSingle = bundleExtra?.getBoolean("isSingle")
        pickUpTime = bundleExtra?.getString("pickUpTime")

        // Null and blank strings are treated the same and both hide the pick-up block.
        if (!pickUpTime.isNullOrBlank()) {
            binding.llContent.visibility = View.VISIBLE
            binding.orderTime.text = pickUpTime
        } else {
            binding.llContent.visibility = View.GONE
        }
    }

    override fun setListener() {
        // Broadcasts action "select_main_tab" with the my-order tab id so a receiver can switch
        // tabs, then closes this page.
        binding.backBtn.setOnClickListener {
            val intent = Intent()
            intent.putExtra("tab_view_id", R.id.navigationMyOrder)
            intent.action = "select_main_tab"
            BroadCastManager.getInstance().sendBroadCast(this@OrderSuccessActivity, intent)
            finish()
        }
        binding.rlDeliveryParent.setOnClickListener {
            // Repeated fast taps are dropped so the nearby screen is not started twice.
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Memeriksa apakah layanan Google Play tersedia di perangkat
            val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@OrderSuccessActivity)
            // Google Play services are tried first, then HMS; if neither reports success the
            // Google-based NearByActivity is still used.
            val intent = if (result == ConnectionResult.SUCCESS) {
                // Google Play tersedia
                Intent(this, NearByActivity::class.java)
            } else {
                // Google Play layanan tidak tersedia, periksa Huawei Mobile Services
                val mobileServices = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this@OrderSuccessActivity)
                if (mobileServices == ConnectionResult.SUCCESS) {
                    // Huawei Mobile Services (HMS) is available
                    Intent(this@OrderSuccessActivity, NearByHmsActivity::class.java)
                } else {
                    // HMS is not available
                    Intent(this@OrderSuccessActivity, NearByActivity::class.java)
                }
            }
            startActivity(intent)
        }
        binding.orderDetail.setOnClickListener {
            // Ignored while orderList is null; enterOperation also needs the details already
            // loaded.
            if (!ViewClickUtils.isFastClick() && orderList != null) {
                isAgainOrder = false
                enterOperation()
            }
        }
        binding.singleArea.setOnClickListener {
            if (!ViewClickUtils.isFastClick()) {
                // Only the first order number is used; a missing or empty number shows no dialog.
                val orderNo = orderList?.get(0) ?: ""
                if (!TextUtils.isEmpty(orderNo)) {
                    val dialog = QrOrBarCodeImageDialog.newInstance(orderNo)
                    dialog.show(supportFragmentManager, "QRCodeDialog")
                }
            }
        }
        binding.reorder.setOnClickListener {
            if (!ViewClickUtils.isFastClick()) {
                BuriedPoint.onEventClick(
                    "Order Details",
                    "01000013",
                    "Order Again",
                    "02000004"
                )
                if (orderList != null) {
                    // Set the order again
                    isAgainOrder = true
                    enterOperation()
                }
            }
        }

        // Uses orderList read in initView; if it is null no request is sent and nothing is drawn.
        // Results arrive through observe.
        orderList?.let { getOrderDetailsList(it) }
    }

    override fun observe() {
        //查询成功数据
        viewModel.orderDetailsListData.observe(this) {
            respOrderDetailsListBean = it

            displayData()
        }
    }

    /**
     * 呈现数据
     */
    private fun displayData() {
        // Sender data always comes from the first entry, is written to both the single and batch
        // views, and the name is passed to strLengthOmit with a limit of 15.
        respOrderDetailsListBean?.let {
            // 设置发件人信息
            val senderInfo = it[0]
            binding.senderName.text = StringUtils.strLengthOmit(senderInfo.sender ?: "", 15)
            binding.senderPhone.text = senderInfo.senderPhone ?: ""
            binding.senderAddress.text = senderInfo.senderAddr ?: ""

            binding.tvBatchSenderName.text = StringUtils.strLengthOmit(senderInfo.sender ?: "", 15)
            binding.tvBatchSenderPhone.text = senderInfo.senderPhone ?: ""
            binding.tvBatchSenderAddress.text = senderInfo.senderAddr ?: ""

            if (isSingle == true) {
                val singleInfo = it[0]
                // The first entry is cast to RspOrder to read the receiver fields for the single
                // layout.
                val onceData = singleInfo as RspOrder
                binding.singleArea.visibility = View.VISIBLE
                binding.mulArea.visibility = View.GONE
                binding.clSingleInfoParent.visibility = View.VISIBLE
                binding.clBatchInfoParent.visibility = View.GONE

                // Jika pickUpTime ada, sembunyikan rlDeliveryParent
                if (!pickUpTime.isNullOrBlank()) {
                    binding.rlDeliveryParent.visibility = View.GONE
                } else {
                    binding.rlDeliveryParent.visibility = View.VISIBLE
                }
                binding.bottom.visibility = View.VISIBLE

                // 生成二维码和条形码
                val qrCode = orderList?.get(0) ?: ""
                // The same first order number is drawn twice, once as a QR code and once as a
                // CODE_128 barcode.
                generateQRCode(qrCode, BarcodeFormat.QR_CODE, binding.qrCode)
                val barCode = orderList?.get(0) ?: ""
                generateQRCode(barCode, BarcodeFormat.CODE_128, binding.barCode)

                binding.billCode.text = orderList?.get(0) ?: ""
                binding.receiverName.text = onceData.receiver ?: ""
                binding.receiverPhone.text = onceData.receiverPhone ?: ""
                binding.receiverAddress.text = onceData.receiverAddr ?: ""
            } else {
                // The adapter receives the order numbers, and the detail list is passed separately
                // through setList below.
                adapter = ReceiverInfoAdapter(orderList ?: emptyArray())
                binding.singleArea.visibility = View.GONE
                binding.mulArea.visibility = View.VISIBLE
                binding.clSingleInfoParent.visibility = View.GONE
                binding.clBatchInfoParent.visibility = View.VISIBLE
                binding.rlDeliveryParent.visibility = View.GONE
                binding.bottom.visibility = View.GONE

                binding.rvReceiverList.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.rvReceiverList.adapter = adapter

                // 刷新数据
                adapter.setList(it)
            }
        }
    }

    /**
     * 进入操作
     */
    private fun enterOperation() {
        respOrderDetailsListBean?.let {
            // Both routes read only the first entry, so reordering from a batch copies just that
            // order.
            val orderInfo = it[0]
            val senderBean = ReqOrderSenderInfoBean()
            val receiverBean = ReqOrderRecipientsInfoBean()
            if (isAgainOrder == true) {
                //设置发件人信息
                senderBean.sender = orderInfo.sender
                // A leading "62" is stripped once, so "6281234567" becomes "81234567"; other
                // numbers pass unchanged.
                senderBean.senderPhone = if (orderInfo.senderPhone.startsWith("62")) {
                    orderInfo.senderPhone.removePrefix("62")
                } else {
                    orderInfo.senderPhone
                }
                senderBean.senderAddr = orderInfo.senderAddr
                senderBean.senderArea = orderInfo.senderArea
                //设置收件人信息
                receiverBean.receiver = orderInfo.receiver
                receiverBean.receiverPhone = if (orderInfo.receiverPhone.startsWith("62")) {
                    orderInfo.receiverPhone.removePrefix("62")
                } else {
                    orderInfo.receiverPhone
                }
                receiverBean.receiverAddr = orderInfo.receiverAddr
                receiverBean.receiverArea = orderInfo.receiverArea
                receiverBean.goodsType = orderInfo.goodsType
                receiverBean.goodsName = orderInfo.goodsName
                receiverBean.weight = orderInfo.weight

                // 当volume存在并且<=0, 则修改体积字段为空
                if (orderInfo.dimensionL <= 0f || orderInfo.dimensionW <= 0f || orderInfo.dimensionH <= 0f) {
                    receiverBean.dimensionL = null
                    receiverBean.dimensionW = null
                    receiverBean.dimensionH = null
                    receiverBean.volumeWeight = null
                    receiverBean.isOpenVolumeSwitch = false
                } else {
                    receiverBean.dimensionL = orderInfo.dimensionL.toString()
                    receiverBean.dimensionW = orderInfo.dimensionW.toString()
                    receiverBean.dimensionH = orderInfo.dimensionH.toString()
                    // Example: L=30, W=20, H=10 gives 6000, and 6000/6000 = "1.00". The
                    // BigDecimals are built from the float's toString to avoid binary float
                    // digits. divide already rounds to scale 2 HALF_UP, so setScale leaves the
                    // value unchanged.
                    val weight = BigDecimal(orderInfo.dimensionL.toString())
                        .multiply(BigDecimal(orderInfo.dimensionW.toString()))
                        .multiply(BigDecimal(orderInfo.dimensionH.toString()))
                        .divide(BigDecimal("6000"), 2, RoundingMode.HALF_UP)
                        .setScale(2, RoundingMode.HALF_UP)
                    receiverBean.volumeWeight = weight.toString()
                    receiverBean.isOpenVolumeSwitch = true
                }

                receiverBean.quantity = orderInfo.quantity
                receiverBean.note = orderInfo.note
                receiverBean.productType = orderInfo.productType
                receiverBean.productTypeName = orderInfo.productTypeName
                // Any value other than "pickup", null included, gives tab 1; only "pickup" gives
                // 0.
                val tabOperationType = if (orderInfo.isDropoff != "pickup") 1 else 0
                TheRouter.build("http://route/path/singleExpress")
                    .withSerializable("sender_info_bean", senderBean)
                    .withSerializable("receiver_info_bean", receiverBean)
                    .withInt("tabOperationType", tabOperationType)
                    .withBoolean("isUpdateOrEditGoodsInfo", true)
                    .navigation()
                // The reorder route closes this page, while the details route below leaves it on
                // the back stack.
                finish()
            } else {
                // Opens details for the first entry's orderID and bill code, flagged as entered
                // from this success page.
                TheRouter.build("http://route/path/orderDetails")
                    .withString("queryType", "fromMe")
                    .withString("orderID", orderInfo.orderID)
                    .withString("billCodes", orderInfo.billcode)
                    .withBoolean("isSuccessPageEnter", true)
                    .navigation()
            }
        }
    }

    /**
     * 生成二维码
     * @param text String 二维码包含的文本
     * @param barcodeFormat BarcodeFormat 二维码的格式
     * @param imageView ImageView 用于显示二维码的 ImageView
     */
    private fun generateQRCode(text: String, barcodeFormat: BarcodeFormat, imageView: ImageView) {
        val width: Int
        val height: Int
        // Sizes are in dp converted to pixels: 200×200 for QR and 300×65 for any other format.
        if (barcodeFormat === BarcodeFormat.QR_CODE) {
            width = ConvertUtils.dip2px(this, 200f)
            height = ConvertUtils.dip2px(this, 200f)
        } else {
            width = ConvertUtils.dip2px(this, 300f)
            height = ConvertUtils.dip2px(this, 65f)
        }
        val writer = MultiFormatWriter()
        val bitMatrix = writer.encode(text, barcodeFormat, width, height)
        // The result is cropped to its dark modules so the image view scales the code with no
        // white margin.
        val whiteSpaceClipBitMatrix = removeWhiteBorders(bitMatrix)
        val encoder = BarcodeEncoder()
        // 生成二维码的图像
        val bitmap = encoder.createBitmap(whiteSpaceClipBitMatrix)
        // 将二维码图像设置到 ImageView 上
        imageView.setImageBitmap(bitmap)
    }

    /**
     * 去除边缘白色区域
     */
    private fun removeWhiteBorders(bitMatrix: BitMatrix): BitMatrix {
        // The minimums start past the last index and the maximums at -1, so the first set bit
        // updates all four bounds.
        var minX = bitMatrix.width
        var minY = bitMatrix.height
        var maxX = -1
        var maxY = -1

        // Temukan batas-batas area yang berisi warna
        for (y in 0 until bitMatrix.height) {
            for (x in 0 until bitMatrix.width) {
                if (bitMatrix[x, y]) {
                    if (x < minX) minX = x
                    if (x > maxX) maxX = x
                    if (y < minY) minY = y
                    if (y > maxY) maxY = y
                }
            }
        }

        // Buat BitMatrix baru berdasarkan area yang berisi warna
        val width = maxX - minX + 1
        val height = maxY - minY + 1
        val newBitMatrix = BitMatrix(width, height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Bits are copied shifted by minX and minY, so the box's corner becomes (0, 0).
                if (bitMatrix[x + minX, y + minY]) {
                    newBitMatrix.set(x, y)
                }
            }
        }

        return newBitMatrix
    }

    /**
     * 查询邮件详情
     */
    private fun getOrderDetailsList(orderIdList: Array<String>) {
        // The whole array goes in one request; the result comes back through orderDetailsListData,
        // not as a return value.
        val reqUnpaidOrderBean = ReqOrderID()
        reqUnpaidOrderBean.orderList = orderIdList
        viewModel.orderBillPaidOrderMessage(this, reqUnpaidOrderBean)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Posted on every destroy, whichever way the page was left, so a subscriber refreshes its
        // payment list.
        val messageEvent = MessageEvent("refreshPayList")
        EventBus.getDefault().post(messageEvent)
    }

    override fun onResume() {
        super.onResume()
        // Reset on each resume, so onStop measures only the latest visible span.
        enterTime = System.currentTimeMillis()
        BuriedPoint.onEventIn(
            "Order Success",
            "01000005",
            "Single Order"
        )
    }

    override fun onStop() {
        super.onStop()
        stayDuration = System.currentTimeMillis() - enterTime
        // Integer division truncates, so 2999 ms is reported as "2".
        val seconds = stayDuration / 1000
        BuriedPoint.onEventOut("Order Success",
            "01000005",
            "Single Order",
            seconds.toString()
        )
    }

    private var enterTime = 0L
    private var stayDuration = 0L

    interface Callback {
        fun callback()
    }
}
