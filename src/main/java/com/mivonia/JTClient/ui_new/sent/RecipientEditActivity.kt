/*
 * Lets the user edit the recipient phone, city and detail address of an existing order and hands
 * the edited contact back to the caller. initData copies the incoming contact into mContact and
 * pre-fills the fields. Text watchers and the city-picker result then keep mContact in step with
 * the form and recolour the submit button. Submit validates the form and asks the view model to
 * verify the change; a non-null verify result opens a confirmation popup whose confirm sends the
 * update. A non-null update result sets the activity result and finishes. A background thread
 * builds the list of serviceable areas that validation checks against, and until it assigns that
 * list, every city fails validation.
 */
package com.mivonia.JTClient.ui_new.sent

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.zenvetix.android.common.utils.ViewClickUtils
import com.zenvetix.android.common.utils.getVM
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.RespAddressBookItemBean
import com.mivonia.JTClient.databinding.ActivityDeliveryOrderEditRecipientBinding
import com.mivonia.JTClient.model.Response.RspProCityAreas
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui_new.sent.vm.OrderAboutViewModel
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.CitiesComparator
import com.mivonia.JTClient.util.CityNameUtils
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.ToastUtils
import com.mivonia.JTClient.util.ValidatorUtil
import com.mivonia.JTClient.widget.ReceiverAddressChangePopupWindow
import java.util.Collections

/**
 * description: 修改收件人信息
 */
class RecipientEditActivity : BaseAppCompatActivity<ActivityDeliveryOrderEditRecipientBinding>() {

    /**
     * Assigned in initOperation; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OrderAboutViewModel

    /**
     * Read from the "orderID" extra; when it is absent, both requests send an empty string
     * instead.
     */
    private var mOrderId: String? = null
    //是否需要显示用户初始传进来的数据
    private var isNeedShowData = false
    //收件人城市选择
    private val citySelectedType = 3
    //加载地区编码
    private var mDestinationCode: String? = null

    /**
     * Holds "province/city/area" strings; it stays empty, so every city fails the service-area
     * check, until initLocationList's thread replaces it.
     */
    private var mReceiverCities: ArrayList<String> = ArrayList()
    private val mCitiesComparator = CitiesComparator()
    /**
     * Working copy that the form edits and that is returned under the "Contact" extra.
     */
    var mContact = RespAddressBookItemBean()

    override fun initOperation() {
        super.initOperation()
        viewModel = getVM(OrderAboutViewModel::class.java)
    }
    override fun initView() {
        binding?.run {
            titleBar.titleNameTv.text = getString(R.string.change_order)
            tvInfo.text = getString(R.string.jt_order_receiver_info_hint)
        }
    }

    /**
     * From API 33 the typed getSerializableExtra is used; on older versions the as? cast turns an
     * extra of the wrong type into null, which skips prefill.
     */
    override fun initData() {
        //Android 13及以上
        val bean = when(Build.VERSION.SDK_INT >= 33) {
            true -> intent.getSerializableExtra("ReceiverOrSenderAddressBean", RespAddressBookItemBean::class.java)
            //Android 13以下
            else -> intent.getSerializableExtra("ReceiverOrSenderAddressBean") as? RespAddressBookItemBean
        }

        mOrderId = intent.getStringExtra("orderID")
        bean?.run {
            //本次用户初始就有收/寄居地址数据进入页面，需回显
            if (!TextUtils.isEmpty(Name) && !TextUtils.isEmpty(PhoneNumber) && !TextUtils.isEmpty(City) && !TextUtils.isEmpty(Address)) {
                isNeedShowData = true
            }
            //将数据拷贝一份
            mContact = RespAddressBookItemBean().apply {
                Name = bean.Name
                PhoneNumber = bean.PhoneNumber
                City = bean.City
                MappingCity = bean.MappingCity
                Address = bean.Address
                isDefault = bean.isDefault
                isSave = bean.isSave
                selected = bean.selected
                areaCode = bean.areaCode
            }
            // Fills only the non-empty fields; with no bean this never runs and the form starts
            // blank.
            runOnUiThread { updateSelectItemData() }
        }
        initLocationList()
    }

    override fun setListener() {
        binding?.run {
            titleBar.backBtn.setOnClickListener {
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                finish()
            }
            // Opens the location picker with request code 102; the chosen address comes back
            // through onActivityResult.
            llCity.setOnClickListener {
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                val intent = Intent(this@RecipientEditActivity, GeometryLocationActivity::class.java)
                intent.putExtra("geometry_location_id", 0)
                intent.putExtra("key_is_sender", true)
                startActivityForResult(intent, 102)
            }
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Stores the raw text, prefix included if typed, into the contact and recomputes
                // the button state on every edit.
                override fun afterTextChanged(s: Editable?) {
                    mContact.PhoneNumber = s.toString()
                    checkInputContentValidity()
                }
            })
            etAddressDetails.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mContact.Address = s.toString()
                    checkInputContentValidity()
                }
            })

            // Name is not editable here and is sent unchanged from mContact; the city is sent
            // through getRealCityName rather than as the slash path.
            tvSubmit.setOnClickListener {
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                if (inputContentEmptyIntercept()) return@setOnClickListener
                viewModel.updateOrderAddressVerify(
                    this@RecipientEditActivity,
                    mOrderId ?: "",
                    mContact.Name ?: "",
                    mContact.PhoneNumber ?: "",
                    getRealCityName(mContact.MappingCity),
                    mContact.Address ?: ""
                )
            }
        }
    }

    override fun observe() {
        viewModel.receiverChangeVerify.observe(this) {
            it?.run {
                // The popup is anchored to R.id.layout; confirm re-reads mContact, so it submits
                // the same fields that passed validation.
                ReceiverAddressChangePopupWindow(this@RecipientEditActivity,findViewById(R.id.layout),this, object : ReceiverAddressChangePopupWindow.ConfirmListener {
                    override fun confirm() {
                        viewModel.updateOrderAddress(
                            this@RecipientEditActivity,
                            mOrderId ?: "",
                            mContact.Name ?: "",
                            mContact.PhoneNumber ?: "",
                            getRealCityName(mContact.MappingCity),
                            mContact.Address ?: ""
                        )
                    }
                })
            }
        }
        viewModel.receiverChangeUpdate.observe(this) {
            it?.run {
                // On a successful update, isSave is set to "0" before the contact is returned.
                mContact.isSave = "0"
                realReturnData()
            }
        }
    }

    /**
     * setResult must come before finish so the caller receives the contact.
     */
    private fun realReturnData() {
        resultReceipt(false)
        finish()
    }

    /**
     * 将选择的数据填充
     */
    private fun updateSelectItemData() {
        // Phone is shown with its prefix trimmed by StringFormatUtils. The city text comes from
        // MappingCity but only when City is non-empty. That branch also seeds mDestinationCode, so
        // an unchanged prefilled city can pass validation without being picked again.
        binding?.run {
            if (!TextUtils.isEmpty(mContact.PhoneNumber)) {
                etPhone.setText(StringFormatUtils.trimPhoneNumberPrefix(mContact.PhoneNumber))
                etPhone.clearFocus()
            }
            if (!TextUtils.isEmpty(mContact.City)) {
                etCity.setText(CityNameUtils.getSelectedCity(citySelectedType, mContact.MappingCity))
                mDestinationCode = mContact.MappingCity
                etCity.clearFocus()
            }
            if (!TextUtils.isEmpty(mContact.Address)) {
                etAddressDetails.setText(mContact.Address)
                etAddressDetails.clearFocus()
            }
        }
    }

    /**
     * RESULT_OK is set in both cases; isCancel only controls whether the contact extra is
     * attached, and this class always passes false.
     */
    private fun resultReceipt(isCancel: Boolean) {
        val intent = Intent()
        if (!isCancel) {
            intent.putExtra("Contact", mContact)
        }
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                // Commas become slashes to match the mReceiverCities format: "A,B,C" is stored as
                // "A/B/C", while the field still shows "A,B,C". An empty name leaves
                // mDestinationCode unchanged but still clears the field.
                data?.getStringExtra("FULL_ADDRESS_NAME")?.let { full_address_name ->
                    if (!TextUtils.isEmpty(full_address_name)) {
                        //地址由","联接的地址
                        mDestinationCode = if(full_address_name.contains(",")) {
                            full_address_name.replace(",", "/")
                        }else {
                            full_address_name
                        }
                        mContact.MappingCity = mDestinationCode
                    }
                    runOnUiThread {
                        binding?.etCity?.setText(full_address_name)
                        checkInputContentValidity()
                    }
                }
            }
        }
    }

    /**
     * The local named name holds the phone text. The button gets the _e0e0e0 drawable when any
     * field is blank or the silent validation fails, and the _e60000 drawable otherwise.
     */
    private fun checkInputContentValidity() {
        binding?.run {
            val name = etPhone.text.toString().trim()
            val city = etCity.text.toString().trim()
            val address = etAddressDetails.text.toString().trim()
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(city) || TextUtils.isEmpty(address) || inputContentEmptyIntercept(false)) {
                tvSubmit.background = ContextCompat.getDrawable(this@RecipientEditActivity, R.drawable.bg_cir_10_e0e0e0)
            } else {
                tvSubmit.background = ContextCompat.getDrawable(this@RecipientEditActivity, R.drawable.bg_cir_10_e60000)
            }
        }
    }

    /**
     * Maps a stored city path to the value in the application's proCityAreasMap. Null or empty
     * input yields "", and a missing key or a null value yields the input unchanged.
     */
    fun getRealCityName(name: String?): String {
        return if (name.isNullOrEmpty()) {
            ""
        } else {
            val proCityAreasMap = JtApplication.getInstance().proCityAreasMap
            if (proCityAreasMap.containsKey(name)) {
                proCityAreasMap[name] ?: name
            } else {
                name
            }
        }
    }

    /**
     * Flattens the province, city and area tree into "province/city/area" strings, for example
     * province P with city C and area X gives "P/C/X". Branches without areas add nothing. The
     * top-level list is copied before sorting, but each ChildNodes list is sorted in place on the
     * application's own nodes. If an exception occurs, the entries built so far are kept.
     */
    private fun initLocationList() {
        val receiverCities = ArrayList<String>()
        Thread {
            val proAreasTemp = RspProCityAreas()
            try {
                proAreasTemp.ProCityAreas = ArrayList(JtApplication.getInstance().proCityAreas.ProCityAreas)
                // 按城市比较器排序
                Collections.sort(proAreasTemp.ProCityAreas, mCitiesComparator)
                for (item in proAreasTemp.ProCityAreas) {
                    val proName = item.mappingName
                    Collections.sort(item.ChildNodes, mCitiesComparator)
                    for (cityPar in item.ChildNodes) {
                        val cityName = cityPar.mappingName
                        Collections.sort(cityPar.ChildNodes, mCitiesComparator)
                        for (transPar in cityPar.ChildNodes) {
                            val transName = transPar.mappingName
                            receiverCities.add("$proName/$cityName/$transName")
                        }
                    }
                }
                mReceiverCities = receiverCities
            } catch (e: Exception) {
                mReceiverCities = receiverCities
            }
        }.start()
    }

    /**
     * 输入内容是否为零的拦截
     *
     * @return true为零，不让过；false为非零，放行
     */
    private fun inputContentEmptyIntercept(isToast: Boolean = true): Boolean {
        binding?.run {
            val phone = etPhone.text.toString().trim()
            val city = etCity.text.toString().trim()
            val address = etAddressDetails.text.toString().trim()
            ValidatorUtil.checkPhoneNumber(this@RecipientEditActivity, phone).run {
                if (!TextUtils.isEmpty(this)) {
                    if (isToast) {
                        ToastUtils.SingletonToastShortCenter(this@RecipientEditActivity, this)
                    }
                    return true
                }
            }
            ValidatorUtil.checkCity(this@RecipientEditActivity, city).run {
                if (!TextUtils.isEmpty(this)) {
                    if (isToast) {
                        ToastUtils.SingletonToastShortCenter(this@RecipientEditActivity, this)
                    }
                    return true
                }
            }
            ValidatorUtil.checkAddress(this@RecipientEditActivity, address).run {
                if (!TextUtils.isEmpty(this)) {
                    if (isToast) {
                        ToastUtils.SingletonToastShortCenter(this@RecipientEditActivity, this)
                    }
                    return true
                }
            }
            //判断可服务的区域限制
            if (TextUtils.isEmpty(mDestinationCode) || (mReceiverCities.isEmpty() || !mReceiverCities.contains(mDestinationCode))) {
                if (isToast) {
                    ToastUtils.SingletonToastShortCenter(this@RecipientEditActivity, getString(R.string.receiver_area_not_allow))
                }
                return true
            }
        }
        return false
    }

    //计时
    private var enterTime: Long = 0
    private var stayDuration: Long = 0

    /**
     * Restarts the timer on every resume, so each stop reports only the latest visible stretch.
     */
    override fun onResume() {
        super.onResume()
        enterTime = System.currentTimeMillis()
        BuriedPoint.onEventIn("Edit Address", "01000014", "Order Details")
    }

    override fun onStop() {
        super.onStop()
        // Integer division reports whole seconds, for example 2500 ms is sent as "2".
        stayDuration = System.currentTimeMillis() - enterTime
        val temp = stayDuration / 1000
        BuriedPoint.onEventOut("Edit Address", "01000014", "Order Details",temp.toString(),)
    }
}
