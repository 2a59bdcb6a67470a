/*
 * Collects a parcel recipient's name, phone, area and detail address and returns them to the
 * caller as the "Contact" extra. The form can be prefilled from an incoming bean, the device
 * contacts, the address book, a row of recent contacts or a name-suggestion popup. Each source
 * copies its data into a fresh mContact bean and calls updateSelectItemData, which writes the bean
 * into the edit fields; the text watchers then write any edits back into mContact and recolour the
 * submit button. OrderAboutViewModel supplies the recent contacts, which feed both the horizontal
 * row (first five) and the suggestion popup (all), and saves the contact when the save box is
 * ticked. A background thread builds the allowed "province/city/area" list, and submission checks
 * the chosen area against it before finishing through realReturnData.
 */
package com.mivonia.JTClient.ui_new.sent

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.os.Build
import android.provider.ContactsContract
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvetix.android.common.utils.MyToastUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.zenvetix.android.common.utils.getVM
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.SelectContactAdapter
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.RespAddressBookItemBean
import com.mivonia.JTClient.databinding.ActivityDeliveryOrderSenderRecipientBinding
import com.mivonia.JTClient.dialog.PopBackConfirmInterceptDialog
import com.mivonia.JTClient.model.Request.ReqAddExpAddress
import com.mivonia.JTClient.model.Response.RspProCityAreas
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui_new.sent.vm.OrderAboutViewModel
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.CitiesComparator
import com.mivonia.JTClient.util.CityNameUtils
import com.mivonia.JTClient.util.DisplayUtil
import com.mivonia.JTClient.util.PermissionUtil
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.StringUtils
import com.mivonia.JTClient.util.ToastUtils
import com.mivonia.JTClient.util.ValidatorUtil
import com.therouter.TheRouter

import java.io.Serializable
import java.util.ArrayList
import java.util.Collections

class RecipientAddActivity : BaseAppCompatActivity<ActivityDeliveryOrderSenderRecipientBinding>() {
    /**
     * Passed unchanged to CityNameUtils.getSelectedCity whenever the area field is filled, so the
     * area text is formatted the same way whichever source supplied it.
     */
    private val citySelectedType = 3
    private var index = 0
    /**
     * Recent contacts shown in the horizontal row, at most five entries; the row click handler
     * reads it by position, so it must stay in the order last given to setList.
     */
    private val addressListBean = ArrayList<RespAddressBookItemBean>()
    private var selectContactAdapter: SelectContactAdapter? = null
    /**
     * Recipient being edited and finally returned. Each selection replaces it with a new bean
     * holding copies of nine fields, so later typing writes into that copy and never into list
     * items or the caller's bean.
     */
    private var mContact = RespAddressBookItemBean()
    /**
     * Area key chosen for the recipient, in the same "province/city/area" shape as the
     * mReceiverCities entries; submission is rejected unless this exact string is one of them.
     */
    private var mDestinationCode: String? = null
    /**
     * Allowed destination areas, filled by initLocationList on a background thread; while it is
     * still empty every submit fails with the area-not-allowed toast.
     */
    private var mReceiverCities = ArrayList<String>()
    private val mCitiesComparator = CitiesComparator()
    private var contactSuggestionAdapter: ContactSuggestionAdapter? = null
    private var contactPopupWindow: PopupWindow? = null
    /**
     * Copies of all recent contacts, used as the search pool for the name suggestion popup; unlike
     * addressListBean it is not cut to five.
     */
    private var contactSuggestionList: ArrayList<RespAddressBookItemBean> = arrayListOf()

    /**
     * enterTime and stayDuration measure the time between onResume and onStop for the analytics
     * events.
     */
    private var enterTime: Long = 0
    private var stayDuration: Long = 0

    /**
     * Assigned in initOperation; initData, setListener and observe all call into it, so
     * initOperation has to run before them.
     */
    private lateinit var viewModel: OrderAboutViewModel
    override fun initOperation() {
        super.initOperation()
        viewModel = getVM(this@RecipientAddActivity, OrderAboutViewModel::class.java)
    }

    override fun initView() {
        binding?.titleBar?.titleNameTv?.text = this.getString(R.string.order_receiver)
        binding?.tvInfo?.text = this.getString(R.string.jt_order_receiver_info_hint)
        // The popup and its adapter are built once here and reused; showContactSuggestionPopup
        // only refills and shows them.
        initContactSuggestionPopup()
    }

    /**
     * Set only when the incoming bean has name, phone, area and address all non-empty; the
     * recent-contacts observer then marks an equal entry as selected.
     */
    private var isNeedShowData: Boolean = false

    override fun initData() {
        // The typed getSerializableExtra overload exists from API 33; older versions use the
        // untyped call with a cast, which throws if the extra holds another type.
        val addrsData: RespAddressBookItemBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ReceiverOrSenderAddressBean", RespAddressBookItemBean::class.java)
        } else {
            val data: Serializable? = intent.getSerializableExtra("ReceiverOrSenderAddressBean")
            data?.let { it as RespAddressBookItemBean }
        }
        // Without the extra, mContact stays an empty bean and the form starts blank.
        addrsData?.let {
            if (!it.Name.isNullOrEmpty() &&
                !it.PhoneNumber.isNullOrEmpty() &&
                !it.getCity().isNullOrEmpty() &&
                !it.Address.isNullOrEmpty()
            ) {
                isNeedShowData = true
            }
            // Fresh bean so typing on this screen never changes the object the caller passed in.
            val bean = RespAddressBookItemBean()
            bean.Name = it.Name
            bean.PhoneNumber = it.PhoneNumber
            bean.City = it.City
            bean.MappingCity = it.MappingCity
            bean.Address = it.Address
            bean.isDefault = it.isDefault
            bean.isSave = it.isSave
            bean.selected = it.selected
            bean.areaCode = it.areaCode
            mContact = bean
            // When already on the UI thread runOnUiThread runs the block at once, so the fields
            // are filled before the recent contacts and area list load.
            this@RecipientAddActivity.runOnUiThread {
                updateSelectItemData()
            }
        }
        initRv()
        initLocationList()
        // The answer arrives through topExpAddressListData or expAddressListEmptyData, handled in
        // observe.
        viewModel.getTopExpAddress(this@RecipientAddActivity)
    }

    override fun setListener() {
        binding?.apply {
            titleBar.backBtn.setOnClickListener {
                // Taps that ViewClickUtils reports as too fast are dropped here and on the other
                // buttons, avoiding double navigation or double submit.
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                backPressed()
            }
            llCheck.setOnClickListener {
                // The whole row toggles the save checkbox; its state is read only when Submit is
                // pressed.
                cbCheck.isChecked = !cbCheck.isChecked
            }
            tvAddressBook.setOnClickListener {
                // Opens the address book with request code 101, passing the current contact; the
                // chosen bean comes back in onActivityResult under 101.
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                // 跳转地址簿
                TheRouter.build("http://route/path/singleAddressBook")
                    .withInt("operationType", 1)
                    .withSerializable("ReceiverOrSenderAddressBean", mContact)
                    .navigation(this@RecipientAddActivity, 101)
            }
            ivNameAddress.setOnClickListener {
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                // READ_CONTACTS must be granted before the system contact picker opens; the pick
                // returns under request code 20188, and a refusal only shows a toast.
                PermissionUtil.requestPermission(this@RecipientAddActivity, arrayOf(Manifest.permission.READ_CONTACTS)) { granted ->
                    if (granted) {
                        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                        startActivityForResult(intent, 20188)
                    } else {
                        ToastUtils.ToastShortCenter(this@RecipientAddActivity, resources.getString(R.string.permission_contact))
                    }
                }
            }
            llCity.setOnClickListener {
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                // The location picker answers under request code 102 with a comma-separated
                // FULL_ADDRESS_NAME, which onActivityResult turns into the area key.
                val intent = Intent(this@RecipientAddActivity, GeometryLocationActivity::class.java).apply {
                    putExtra("geometry_location_id", 0)
                    putExtra("key_is_sender", true)
                }
                startActivityForResult(intent, 102)
            }
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each watcher copies the new text into mContact and re-evaluates the submit
                    // colour; setText calls from updateSelectItemData fire them as well.
                    mContact.Name = s.toString()
                    this@RecipientAddActivity.checkInputContentValidity()
                    // 只有在焦点获取的时候说明是人为更改的数据，非人为更改则直接回显，此时则可以不用更新数据，不用弹出列表。
                    if (etName.hasFocus()) {
                        this@RecipientAddActivity.showContactSuggestionPopup()
                    }
                }
            })
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Raw field text is stored here; the prefix trimming applies only when text is
                    // written into the field or sent in the save request.
                    mContact.PhoneNumber = s.toString()
                    this@RecipientAddActivity.checkInputContentValidity()
                }
            })
            etAddressDetails.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mContact.Address = s.toString()
                    this@RecipientAddActivity.checkInputContentValidity()
                }
            })
            tvSubmit.setOnClickListener {
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                // inputContentEmptyIntercept shows a toast for the first failing check and returns
                // true, which stops the submit.
                if (inputContentEmptyIntercept()) return@setOnClickListener
                // 提交时进行原地址与详细地址不能一样
                if (StringUtils.senderAndReceiverCityIsSame(
                        this@RecipientAddActivity,
                        mContact.getCity(), mContact.Address, 1
                    )
                ) {
                    // senderAndReceiverCityIsSame receives the area key and detail address; when
                    // it reports true the submit stops with the repeated-address error.
                    MyToastUtils.showErrorToast(getString(R.string.jt_address_book_select_sender_and_receiver_address_repeat))
                    return@setOnClickListener
                }
                // With the box ticked the contact is saved through the view model first and the
                // screen closes only when addExpAddressListData emits; unticked, it returns at
                // once. isSave tells the caller which path ran.
                if (cbCheck.isChecked) {
                    mContact.isSave = "1"
                    val request = ReqAddExpAddress().apply {
                        name = etName.text.toString().trim()
                        // The save request always carries this fixed area code, whatever
                        // mContact.areaCode holds.
                        areaCode = "62"
                        phoneNumber = StringFormatUtils.trimPhoneNumberPrefix(etPhone.text.toString().trim())
                        // The saved city is the display name looked up from the area key, not the
                        // key itself.
                        city = getRealCityName(mContact.getCity())
                        address = etAddressDetails.text.toString().trim()
                    }
                    viewModel.addExpAddress(this@RecipientAddActivity, request)
                } else {
                    mContact.isSave = "0"
                    realReturnData()
                }
            }
        }
    }

    /**
     * 根据key获取真实城市名
     */
    private fun getRealCityName(name: String?): String {
        // Maps an area key to its name through the application's proCityAreasMap. Null gives "",
        // an empty string or a key missing from the map comes back unchanged, and a key mapped to
        // null also falls back to the key; a present key "A/B/C" mapped to "C City" returns "C
        // City".
        name?.let {
            if (it.isNotEmpty()) {
                val proCityAreasMap = JtApplication.getInstance().proCityAreasMap
                if (proCityAreasMap.containsKey(name)) {
                    return JtApplication.getInstance().proCityAreasMap[name] ?: it
                }
                return it
            }
            return it
        }
        return ""
    }

    override fun observe() {
        // Emitted after addExpAddress reports success; closes the screen with mContact as the
        // result.
        viewModel.addExpAddressListData.observe(this@RecipientAddActivity) { result ->
            realReturnData()
        }
        // No recent contacts: the title row and the horizontal list are hidden.
        viewModel.expAddressListEmptyData.observe(this@RecipientAddActivity) { result ->// 无最近联系人数据
            this@RecipientAddActivity.runOnUiThread {
                binding.apply {
                    llTopCheckAllParent.visibility = View.GONE
                    rvTopAddressBook.visibility = View.GONE
                }
            }
        }
        viewModel.topExpAddressListData.observe(this@RecipientAddActivity) { result ->// 获取最近联系人数据
            val data = result?.takeIf { it.MyContacts != null && (it.MyContacts?.size ?: 0) > 0 }
            if (data == null) {
                // 无最近联系人数据
                this@RecipientAddActivity.runOnUiThread {
                    binding.apply {
                        llTopCheckAllParent.visibility = View.GONE
                        rvTopAddressBook.visibility = View.GONE
                    }
                }
                return@observe
            }
            // Both lists are rebuilt on each emission, so the reload after an address-book pick
            // does not duplicate entries.
            addressListBean.clear()
            contactSuggestionList.clear()
            // Every recent contact is copied into the suggestion pool, so the selected flags set
            // below never reach the popup rows.
            result.MyContacts?.let {
                for (item in it) {
                    val bean = RespAddressBookItemBean()
                    bean.Name = item.Name
                    bean.PhoneNumber = item.PhoneNumber
                    bean.City = item.City
                    bean.MappingCity = item.MappingCity
                    bean.Address = item.Address
                    bean.isDefault = item.isDefault
                    bean.isSave = item.isSave
                    bean.selected = item.selected
                    bean.areaCode = item.areaCode
                    contactSuggestionList.add(bean)
                }
            }
            result.MyContacts?.let {
                // Only the first five contacts go into the row: with seven contacts, indices 0 to
                // 4 land in addressListBean while all seven stay searchable in the popup.
                if (it.size > 5) {// 最近联系人数据大于 5 个
                    for (i in 0..4) {
                        // When the screen opened with complete data, an entry equal on name,
                        // phone, area and address is marked selected and mContact becomes a copy
                        // of it; if several entries match, the last one wins.
                        val item = it[i]
                        // 需要修改地址簿时，进行锁定。
                        if (isNeedShowData &&
                            mContact.Name == item.Name &&
                            mContact.PhoneNumber == item.PhoneNumber &&
                            mContact.getCity() == item.getCity() &&
                            mContact.Address == item.Address
                        ) {
                            item.selected = true
                            val bean = RespAddressBookItemBean()
                            bean.Name = item.Name
                            bean.PhoneNumber = item.PhoneNumber
                            bean.City = item.City
                            bean.MappingCity = item.MappingCity
                            bean.Address = item.Address
                            bean.isDefault = item.isDefault
                            bean.isSave = item.isSave
                            bean.selected = item.selected
                            bean.areaCode = item.areaCode
                            mContact = bean
                        }
                        // The row keeps the original objects, so the selected flag set above is
                        // what the adapter draws.
                        addressListBean.add(item)
                    }
                } else {// 最近联系人数据 5 个以内
                    // Same matching as above, applied to every contact when there are five or
                    // fewer.
                    for (item in it) {
                        // 需要修改地址簿时，进行锁定。
                        if (isNeedShowData &&
                            mContact.Name == item.Name &&
                            mContact.PhoneNumber == item.PhoneNumber &&
                            mContact.getCity() == item.getCity() &&
                            mContact.Address == item.Address
                        ) {
                            item.selected = true
                            val bean = RespAddressBookItemBean()
                            bean.Name = item.Name
                            bean.PhoneNumber = item.PhoneNumber
                            bean.City = item.City
                            bean.MappingCity = item.MappingCity
                            bean.Address = item.Address
                            bean.isDefault = item.isDefault
                            bean.isSave = item.isSave
                            bean.selected = item.selected
                            bean.areaCode = item.areaCode
                            mContact = bean
                        }
                        addressListBean.add(item)
                    }
                }
            }
            // Shows the row, refills the form from mContact, which may have just been replaced by
            // a matching entry, and hands the list to the adapter.
            this@RecipientAddActivity.runOnUiThread {
                binding.apply {
                    llTopCheckAllParent.visibility = View.VISIBLE
                    rvTopAddressBook.visibility = View.VISIBLE
                }
                updateSelectItemData()
                selectContactAdapter?.setList(addressListBean)
            }
        }
    }

    private fun initRv() {
        // The adapter is created once over addressListBean itself; later setList calls pass that
        // same list back.
        if (selectContactAdapter == null) {
            selectContactAdapter = SelectContactAdapter(this@RecipientAddActivity, addressListBean)
        }
        binding?.apply {
            rvTopAddressBook.layoutManager = LinearLayoutManager(this@RecipientAddActivity, RecyclerView.HORIZONTAL, false)
            rvTopAddressBook.adapter = selectContactAdapter
        }
        selectContactAdapter?.setOnItemClickListener { view, position ->
            System.out.println("debug_, 点击的item下标：$position")
            // Ignores a position that no longer exists in the list.
            if (addressListBean.size <= position) return@setOnItemClickListener
            // Exactly one entry ends up selected: with three entries and position 1 the flags
            // become false, true, false.
            addressListBean.forEachIndexed {index, respAddressBookItemBean ->
                respAddressBookItemBean.selected = index == position
            }
            // mContact gets a copy, so edits in the form do not change the row entry.
            val bean = RespAddressBookItemBean()
            bean.Name = addressListBean[position].Name
            bean.PhoneNumber = addressListBean[position].PhoneNumber
            bean.City = addressListBean[position].City
            bean.MappingCity = addressListBean[position].MappingCity
            bean.Address = addressListBean[position].Address
            bean.isDefault = addressListBean[position].isDefault
            bean.isSave = addressListBean[position].isSave
            bean.selected = addressListBean[position].selected
            bean.areaCode = addressListBean[position].areaCode
            mContact = bean
            System.out.println("debug_, 点击的item内容：$mContact")
            // Redraws the row with the new selection flags before the form is refilled.
            selectContactAdapter?.setList(addressListBean)
            this@RecipientAddActivity.runOnUiThread {
                updateSelectItemData()
            }
        }
    }

    // 返回选中的联系人并关闭页面
    private fun realReturnData() {
        // Sets RESULT_OK carrying mContact, then closes the screen.
        resultReceipt(false)
        finish()
    }

    // 更新选中的 item
    private fun updateSelectItemData() {
        // Writes only the non-empty parts of mContact into the fields, so an empty part leaves the
        // current text in place. Each setText fires that field's watcher, which writes the same
        // value back into mContact.
        binding?.apply {
            if (!mContact.Name.isNullOrEmpty()) {
                etName.setText(mContact.Name)
                etName.clearFocus()
            }
            if (!mContact.PhoneNumber.isNullOrEmpty()) {
                etPhone.setText(StringFormatUtils.trimPhoneNumberPrefix(mContact.PhoneNumber))
                etPhone.clearFocus()
            }
            if (!mContact.getCity().isNullOrEmpty()) {
                // The field shows the formatted name, while mDestinationCode keeps the raw key
                // that validation compares against mReceiverCities.
                etCity.setText(CityNameUtils.getSelectedCity(citySelectedType, mContact.getCity()))
                mDestinationCode = mContact.getCity()
                etCity.clearFocus()
            }
            if (!mContact.Address.isNullOrEmpty()) {
                etAddressDetails.setText(mContact.Address)
                etAddressDetails.clearFocus()
            }
        }
        // Dismissed last because setText on a focused name field can open the suggestion popup
        // through its watcher.
        contactPopupWindow?.dismiss()
    }

    override fun backPressed() {
        // Closes the suggestion popup first, then asks for confirmation only if any of the four
        // fields has text; an empty form finishes without setting a result.
        contactPopupWindow?.dismiss()
        binding!!.apply {
            if (!etName.text.isNullOrEmpty()
                || !etPhone.text.isNullOrEmpty()
                || !etCity.text.isNullOrEmpty()
                || !etAddressDetails.text.isNullOrEmpty()
            ) {
                PopBackConfirmInterceptDialog(
                    this@RecipientAddActivity,
                    findViewById<View>(R.id.layout),
                    object : PopBackConfirmInterceptDialog.Callback {
                        override fun confirm() {
                            // Confirming the discard still uses RESULT_OK but omits the Contact
                            // extra; callers tell a cancel from a submit by that missing extra.
                            resultReceipt(true)
                            finish()
                        }
                    })
            } else {
                finish()
            }
        }
    }

    private fun resultReceipt(isCancel: Boolean) {
        val intent = Intent()
        if (!isCancel) {
            intent.putExtra("Contact", mContact)
        }
        setResult(Activity.RESULT_OK, intent)
    }

    @SuppressLint("Recycle", "Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    if (data != null) {
                        // Same API 33 split as in initData for reading the returned bean.
                        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getSerializableExtra("Contact", RespAddressBookItemBean::class.java)
                        } else {
                            val contact = data.getSerializableExtra("Contact")
                            contact?.let { it as RespAddressBookItemBean }
                        }
                        System.out.println("debug_, 选择地址簿数据回执：$item")
                        // mContact is replaced only when a bean came back, but recent contacts are
                        // reloaded in both cases; the form is refilled when the non-empty
                        // recent-contacts path calls updateSelectItemData.
                        this@RecipientAddActivity.runOnUiThread {
                            if (item != null) {
                                val bean = RespAddressBookItemBean()
                                bean.Name = item.Name
                                bean.PhoneNumber = item.PhoneNumber
                                bean.City = item.City
                                bean.MappingCity = item.MappingCity
                                bean.Address = item.Address
                                bean.isDefault = item.isDefault
                                bean.isSave = item.isSave
                                bean.selected = item.selected
                                bean.areaCode = item.areaCode
                                mContact = bean
                            }
                            viewModel.getTopExpAddress(this@RecipientAddActivity)
                        }
                    }
                }

                20188 -> {
                    try {
                        // Any failure while reading the picked contact is printed and swallowed,
                        // leaving the fields as they were.
                        var name: String?
                        var phoneNumber: String? = ""

                        val contentResolver: ContentResolver = this@RecipientAddActivity.getContentResolver()
                        val contactData = data?.data

                        // Reads the display name and id from the picked contact's row, then
                        // queries the phone table for rows with that contact id.
                        contactData?.let {
                            //查询联系人的名称
                            val managedQuery = managedQuery(it, null, null, null, null)
                            managedQuery.moveToFirst()
                            name = managedQuery.getString(managedQuery.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                            //查询联系人的id
                            val contactId =
                                managedQuery.getString(managedQuery.getColumnIndex(ContactsContract.Contacts._ID))
                            //根据id查询对应的电话号码
                            val phone = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, "contact_id = $contactId", null, null
                            )
                            phone?.let {
                                // When the contact has several numbers the loop keeps the number
                                // of the last row.
                                while (it.moveToNext()) {
                                    phoneNumber = it.getString(it.getColumnIndex("data1"))
                                }
                            }
                            // Normalises the number in three steps: remove every "+62", remove
                            // every "-", then drop one leading "0". Example: "0812-3456-789"
                            // becomes "08123456789" and then "8123456789".
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                phoneNumber = phoneNumber!!.replace("+62", "")
                            }
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                phoneNumber =
                                    phoneNumber!!.replace("-", "")
                            }
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                val regex = Regex("^0")// 只去掉第一个0
                                phoneNumber = regex.replaceFirst(phoneNumber!!, "")
                            }
                            // Only name and phone are filled; mContact picks them up through the
                            // field watchers, while area and address keep their values.
                            this@RecipientAddActivity.runOnUiThread {
                                binding?.apply {
                                    etName.setText(name)
                                    etPhone.setText(StringFormatUtils.trimPhoneNumberPrefix(phoneNumber))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Puts the returned place text into the detail address field; its watcher stores
                // it in mContact.Address.
                20301 -> {
                    val address = data?.getStringExtra("Place")
                    address?.let { addressString ->
                        this@RecipientAddActivity.runOnUiThread {
                            binding?.apply {
                                etAddressDetails.setText(addressString)
                            }
                        }
                    }
                }

                102 -> {
                    // FULL_ADDRESS_NAME uses commas; they become slashes to match the
                    // mReceiverCities entries, so "P,C,A" turns into "P/C/A".
                    var fullAddressName = data?.getStringExtra("FULL_ADDRESS_NAME")
                    if (!fullAddressName.isNullOrEmpty()) {
                        if (fullAddressName.contains(",")) {
                            val regex = Regex(",")
                            fullAddressName = regex.replace(fullAddressName, "/")
                        }
                        // MappingCity and mDestinationCode keep the slash key, while City holds
                        // the name found by getRealCityName.
                        val city = getRealCityName(fullAddressName)
                        mDestinationCode = fullAddressName
                        mContact.MappingCity = fullAddressName
                        mContact.City = city
                        this@RecipientAddActivity.runOnUiThread {
                            binding?.apply {
                                etCity.setText(CityNameUtils.getSelectedCity(citySelectedType, fullAddressName))
                            }
                            // The area field has no watcher, so the submit colour is refreshed
                            // here.
                            checkInputContentValidity()
                        }
                    }
                }
            }
        }
    }

    private fun initLocationList() {
        // Builds one "province/city/area" string per area from the application's region tree,
        // sorting each level with CitiesComparator, on a separate thread.
        val cities = java.util.ArrayList<String>()
        Thread {
            val data = RspProCityAreas().apply {
                try {
                    // The province list is copied before sorting, so the order of the
                    // application's own top-level list stays as it was.
                    ProCityAreas = JtApplication.getInstance().proCityAreas?.ProCityAreas
                            ?.let { ArrayList(it) }
                    Collections.sort(ProCityAreas, mCitiesComparator)
                    ProCityAreas?.forEach {
                        val provinceName = it.mappingName
                        Collections.sort(it.ChildNodes, mCitiesComparator)
                        it.ChildNodes.forEach { city ->
                            val cityName = city.mappingName
                            Collections.sort(city.ChildNodes, mCitiesComparator)
                            city.ChildNodes.forEach { area ->
                                cities.add("$provinceName/$cityName/${area.mappingName}")
                            }
                        }
                    }
                    // The list is published in one assignment at the end; if anything throws, the
                    // entries gathered so far are published instead.
                    mReceiverCities = cities
                } catch (e: Exception) {
                    mReceiverCities = cities
                }
            }
        }.start()
    }

    /**
     * 检测输入内容的合法性
     */
    private fun checkInputContentValidity() {
        binding?.apply {
            // Only swaps the submit background, red when all four fields are filled and every
            // silent check passes and grey otherwise; the button stays clickable and Submit
            // re-runs the checks with toasts.
            val name = etName.text.toString().trim()
            val phone = etPhone.text.toString().trim()
            val city = etCity.text.toString().trim()
            val address = etAddressDetails.text.toString().trim()

            if (!name.isNullOrEmpty() && !phone.isNullOrEmpty() && !city.isNullOrEmpty() && !address.isNullOrEmpty() && !inputContentEmptyIntercept(false)) {
                tvSubmit.background = ContextCompat.getDrawable(this@RecipientAddActivity, R.drawable.bg_cir_10_e60000)
            } else {
                tvSubmit.background = ContextCompat.getDrawable(this@RecipientAddActivity, R.drawable.bg_cir_10_e0e0e0)
            }
        }
    }

    /**
     * 判断输入框内容是否为空
     *
     * @return true-为空，false-不为空
     */
    private fun inputContentEmptyIntercept(isToast: Boolean = true): Boolean {
        // Runs the checks in a fixed order and stops at the first failure; each ValidatorUtil
        // check returns a non-empty message on failure, shown as a toast only when isToast is
        // true.
        binding?.apply {
            val name = etName.text.toString().trim()
            val phone = etPhone.text.toString().trim()
            val city = etCity.text.toString().trim()
            val address = etAddressDetails.text.toString().trim()

            val tempName = ValidatorUtil.checkName(this@RecipientAddActivity, name)
            if (!tempName.isNullOrEmpty()) {
                if (isToast) {
                    ToastUtils.SingletonToastShortCenter(this@RecipientAddActivity, tempName)
                }
                return true
            }

            val tempPhone = ValidatorUtil.checkPhoneNumber(this@RecipientAddActivity, phone)
            if (!tempPhone.isNullOrEmpty()) {
                if (isToast) {
                    ToastUtils.SingletonToastShortCenter(this@RecipientAddActivity, tempPhone)
                }
                return true
            }

            val tempCity = ValidatorUtil.checkCity(this@RecipientAddActivity, city)
            if (!tempCity.isNullOrEmpty()) {
                if (isToast) {
                    ToastUtils.SingletonToastShortCenter(this@RecipientAddActivity, tempCity)
                }
                return true
            }

            val tempAddress = ValidatorUtil.checkAddress(this@RecipientAddActivity, address)
            if (!tempAddress.isNullOrEmpty()) {
                if (isToast) {
                    ToastUtils.SingletonToastShortCenter(this@RecipientAddActivity, tempAddress)
                }
                return true
            }

            // city 判空
            if (mDestinationCode.isNullOrEmpty() ||
                mReceiverCities.isNullOrEmpty() ||
                !mReceiverCities.contains(mDestinationCode)
            ) {
                // Reached when the area key is missing, the allowed list is not built yet or the
                // key is not among its entries.
                if (isToast) {
                    ToastUtils.SingletonToastShortCenter(this@RecipientAddActivity, this@RecipientAddActivity.getString(R.string.receiver_area_not_allow))
                }
                return true
            }
        }
        // Also returned when binding is null, since no check runs then.
        return false
    }

    // 初始化联系人suggestion PopupWindow
    private fun initContactSuggestionPopup() {
        // Inflated without a parent because the view is hosted by the PopupWindow built below.
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_contact_suggestion, null)
        val rvSuggestion = popupView.findViewById<RecyclerView>(R.id.rvContactSuggestion)

        rvSuggestion.layoutManager = LinearLayoutManager(this)
        contactSuggestionAdapter = ContactSuggestionAdapter()
        rvSuggestion.adapter = contactSuggestionAdapter

        // 添加分割线
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line)!!)
        rvSuggestion.addItemDecoration(divider)

        // Not focusable, so the name field keeps focus and the keyboard while the popup is shown;
        // touches outside are handled in dispatchTouchEvent rather than by the window.
        contactPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isFocusable = false
            isTouchable = true
            isOutsideTouchable = false
            elevation = 8f // 设置elevation后，提供阴影效果
        }

        // Picking a suggestion copies it into mContact and fills the form the same way as a tap on
        // the recent row.
        contactSuggestionAdapter?.setOnItemClickListener { item ->
            val bean = RespAddressBookItemBean()
            bean.Name = item.Name
            bean.PhoneNumber = item.PhoneNumber
            bean.City = item.City
            bean.MappingCity = item.MappingCity
            bean.Address = item.Address
            bean.isDefault = item.isDefault
            bean.isSave = item.isSave
            bean.selected = item.selected
            bean.areaCode = item.areaCode
            mContact = bean
            this@RecipientAddActivity.runOnUiThread {
                updateSelectItemData()
            }
        }
    }

    // 显示联系人suggestion
    private fun showContactSuggestionPopup() {
        // Matches are recent contacts whose name contains the trimmed text, case ignored; no text
        // or no match closes the popup.
        val keyword = binding?.etName?.text?.toString()?.trim() ?: ""
        if (keyword.isEmpty()) {
            contactPopupWindow?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            return
        }

        val filteredList = contactSuggestionList.filter {
            it.Name?.contains(keyword, true) == true
        }
        if (filteredList.isEmpty()) {
            contactPopupWindow?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            return
        }

        // Refreshes the rows even when the popup is already visible, then returns early so it is
        // not shown a second time.
        contactSuggestionAdapter?.setData(filteredList, keyword)

        if (contactPopupWindow?.isShowing == true) {
            return
        }

        // 仅当宽度变化时才更新PopupWindow宽度
        if (contactPopupWindow?.width != binding?.llName?.width) {
            contactPopupWindow?.width = binding?.llName?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Anchored below the name field, shifted 14 dp lower.
        contactPopupWindow?.showAsDropDown(binding?.etName, 0, DisplayUtil.dp2px(14f))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the popup is open, a touch outside its on-screen bounds closes it and is consumed,
        // so that touch never reaches the views beneath; touches inside, edges included, pass
        // through normally.
        if (contactPopupWindow?.isShowing == true) {
            // 当前屏幕的坐标
            val x = ev.rawX.toInt()
            val y = ev.rawY.toInt()

            val popupView = contactPopupWindow?.contentView
            if (popupView != null) {
                val popupTopLeft = IntArray(2)
                popupView.getLocationOnScreen(popupTopLeft)

                // PopupWindow的边界
                val left = popupTopLeft[0]
                val top = popupTopLeft[1]
                val right = left + popupView.width
                val bottom = top + popupView.height

                // 判断点击点是否在PopupWindow内，如果不是则消失
                if (x < left || x > right || y < top || y > bottom) {
                    contactPopupWindow?.dismiss()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        enterTime = System.currentTimeMillis()
        // Paired with the onEventOut call in onStop using the same page and event labels.
        BuriedPoint.onEventIn("Recipient", "01000003", "Single Order")
    }

    override fun onStop() {
        super.onStop()
        // Seconds are truncated by integer division: a stay of 65,400 ms is reported as "65".
        stayDuration = System.currentTimeMillis() - enterTime
        BuriedPoint.onEventOut("Recipient", "01000003", "Single Order", (stayDuration / 1000).toString())
    }

    /**
     * Shows suggestion rows with the typed keyword highlighted; setData replaces the whole list
     * and redraws every row.
     */
    class ContactSuggestionAdapter : RecyclerView.Adapter<ContactSuggestionAdapter.ViewHolder>() {
        private var data: List<RespAddressBookItemBean> = emptyList()
        private var keyword: String = ""
        private var onItemClickListener: ((RespAddressBookItemBean) -> Unit)? = null

        fun setData(list: List<RespAddressBookItemBean>, keyword: String) {
            this.data = list
            this.keyword = keyword
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_contact_suggestion, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = data[position]

            // 红色高亮显示关键字
            val name = item.Name ?: ""
            val spannable = SpannableString(name)
            // Highlights only the first case-insensitive match: name "Bay Sand" with keyword "san"
            // starts at index 4, so characters 4 to 6 are coloured.
            val keywordStart = name.indexOf(keyword, 0, ignoreCase = true)
            if (keywordStart >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.colorRed)),
                    keywordStart,
                    keywordStart + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            holder.tvName.text = spannable

            holder.tvCity.text = item.getCity()
            // Phone text is the area code directly followed by the number, with a missing part
            // shown as empty text.
            holder.tvPhone.text = (item.areaCode ?: "") + (item.PhoneNumber ?: "")

            // The listener is set on each bind and passes the item bound to that row.
            holder.itemView.setOnClickListener {
                onItemClickListener?.invoke(item)
            }
        }

        fun setOnItemClickListener(listener: (RespAddressBookItemBean) -> Unit) {
            onItemClickListener = listener
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvName: TextView = itemView.findViewById(R.id.tvName)
            val tvCity: TextView = itemView.findViewById(R.id.tvCity)
            val tvPhone: TextView = itemView.findViewById(R.id.tvPhone)
        }
    }
}
