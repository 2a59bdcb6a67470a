/*
 * Collects a sender's name, phone, city and address detail for an order and returns them to the
 * caller as a Serializable "Contact" extra. Data can come from several sources: the launch intent,
 * an address-book pick, a device contact, the city picker, a chip in the horizontal saved-address
 * row, or a name suggestion. All of it ends up in the single mContact field, and
 * updateSelectItemData copies mContact into the form. Text watchers write edits back into mContact
 * and rerun validation, which also depends on the city list that initLocationList builds on a
 * background thread. Submitting either saves the entry through the view model and returns when
 * addExpAddressListData emits, or returns at once.
 */
package com.mivonia.JTClient.ui_new.sent

import android.Manifest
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

import com.zenvetix.android.common.utils.getVM
import com.zenvetix.android.common.utils.ViewClickUtils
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
import com.mivonia.JTClient.util.ToastUtils
import com.mivonia.JTClient.util.ValidatorUtil
import com.therouter.TheRouter

import java.util.Collections

class SenderAddActivity : BaseAppCompatActivity<ActivityDeliveryOrderSenderRecipientBinding>() {
    private lateinit var viewModel: OrderAboutViewModel
    /**
     * Passed with a city string to CityNameUtils.getSelectedCity to format the text shown in
     * etCity; it is fixed at 3 and nothing reassigns it.
     */
    private val citySelectedType = 3//选择的是几级的类型
    /**
     * Holds the chip row's entries, at most five; SelectContactAdapter is built over this same
     * instance and is also handed it through setList after each change, so it is cleared and
     * refilled rather than replaced.
     */
    private val addressListBean = arrayListOf<RespAddressBookItemBean>()
    private var selectContactAdapter: SelectContactAdapter? = null
    /**
     * The working sender record. Each selection replaces it with a field-by-field copy, so later
     * writes from the text watchers do not alter the list item or intent object it came from.
     */
    private var mContact: RespAddressBookItemBean = RespAddressBookItemBean()
    /**
     * Raw city path checked against mSenderCities by inputContentEmptyIntercept; set from the city
     * picker result or from mContact.city in updateSelectItemData.
     */
    private var mDestinationCode: String? = null // 已选城市，用于校验是否可寄
    /**
     * Every "province/city/district" string built from mapping names. It stays empty until the
     * thread in initLocationList finishes, and while empty every submit is refused as an area not
     * allowed.
     */
    private var mSenderCities = arrayListOf<String>() // 发件人可选城市列表
    private val mCitiesComparator = CitiesComparator() // 英文排序用的
    /**
     * True when the incoming or address-book record has name, phone, city and address; the
     * saved-address observer then marks the entry equal to mContact instead of the default entry.
     */
    private var isNeedShowData = false
    /**
     * Time of the last onResume in milliseconds; onStop subtracts it to get stayDuration.
     */
    private var enterTime = 0L
    private var stayDuration = 0L

    /**
     * viewModel is lateinit, so initData, the submit handler and observe all need this assignment
     * to have happened before they touch it.
     */
    override fun initOperation() {
        super.initOperation()
        viewModel = getVM(this, OrderAboutViewModel::class.java)
    }

    /**
     * The suggestion popup and its adapter are created here; until then the ?. calls on
     * contactPopupWindow do nothing.
     */
    override fun initView() {
        binding?.titleBar?.titleNameTv?.text = getString(R.string.order_sender)
        binding?.tvInfo?.text = getString(R.string.jt_order_sender_info_hint)
        initContactSuggestionPopup()
    }

    override fun initData() {
        // Reads an optional record from the launch intent, using the typed getSerializableExtra on
        // Android 13 and later and the deprecated untyped form below that.
        @Suppress("DEPRECATION")
        val senderData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "ReceiverOrSenderAddressBean",
                    RespAddressBookItemBean::class.java
                )
            } else {
                intent.getSerializableExtra("ReceiverOrSenderAddressBean") as RespAddressBookItemBean?
            }
        // isNeedShowData is set only when all four fields are present. With a partial record the
        // fields are still shown, but once the saved list arrives the default entry, if any,
        // replaces mContact.
        if(senderData!=null){
            if(!TextUtils.isEmpty(senderData.Name) && !TextUtils.isEmpty(senderData.PhoneNumber) && !TextUtils.isEmpty(senderData.city) && !TextUtils.isEmpty(senderData.Address)){
                isNeedShowData = true
            }
            // Copied field by field so later edits to mContact leave the intent's object
            // untouched.
            val addressBean = RespAddressBookItemBean()
            addressBean.Name = senderData.Name
            addressBean.PhoneNumber = senderData.PhoneNumber
            addressBean.City= senderData.City
            addressBean.MappingCity = senderData.MappingCity
            addressBean.Address = senderData.Address
            addressBean.isDefault = senderData.isDefault
            addressBean.isSave = senderData.isSave
            addressBean.selected = senderData.selected
            addressBean.areaCode = senderData.areaCode
            mContact = addressBean
            println("hgz_, 展示编辑的数据：$addressBean")
            updateSelectItemData()
        }

        // The chip adapter is created here, before the saved-address request is sent;
        // initLocationList only starts the city build and returns at once.
        initRv()
        initLocationList()
        viewModel.getTopExpAddress(this)

    }

    override fun setListener() {
        binding?.apply {
            // The title-bar back button goes through the same empty-check and confirm dialog as
            // the system back action.
            titleBar.backBtn.setOnClickListener {
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                backPressed()
            }
            // Tapping the whole row flips cbCheck, which decides on submit whether the entry is
            // also saved to the server list.
            llCheck.setOnClickListener {
                cbCheck.isChecked = !cbCheck.isChecked
            }
            tvAddressBook.setOnClickListener {
                // Opens the address-book screen with request code 100 and the current mContact;
                // its choice comes back in onActivityResult under code 100.
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                // 单选联系人（默认选中）
                TheRouter.build("http://route/path/singleAddressBook")
                    .withInt("operationType", 0)
                    .withSerializable("ReceiverOrSenderAddressBean",mContact)
                    .navigation(this@SenderAddActivity, 100)

            }
            ivNameAddress.setOnClickListener {
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                // READ_CONTACTS is requested first. The system contact picker is started with code
                // 20188 only when it is granted; otherwise a toast explains the missing
                // permission.
                PermissionUtil.requestPermission(
                    this@SenderAddActivity,
                    arrayOf(Manifest.permission.READ_CONTACTS)
                ) { allPermissionsGranted: Boolean ->
                    if (allPermissionsGranted) {

                        startActivityForResult(
                            Intent(
                                Intent.ACTION_PICK,
                                ContactsContract.Contacts.CONTENT_URI
                            ), 20188
                        )

                    } else {
                        ToastUtils.ToastShortCenter(
                            this@SenderAddActivity,
                            resources.getString(
                                R.string.permission_contact
                            )
                        )
                    }
                }
            }
            llCity.setOnClickListener {
                // Opens the location picker in sender mode with code 101; the chosen path returns
                // as the FULL_ADDRESS_NAME extra.
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                val intent = Intent(this@SenderAddActivity, GeometryLocationActivity::class.java)
                intent.putExtra("geometry_location_id", 0)
                intent.putExtra("key_is_sender", true)
                startActivityForResult(intent, 101)
            }

            //姓名
            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Each change copies the name into mContact and recolors the submit button;
                // programmatic setText calls pass through here too. The suggestion popup is
                // offered only while etName has focus.
                override fun afterTextChanged(editable: Editable?) {
                    mContact.Name = editable.toString()
                    checkInputContentValidity()
                    if (etName.hasFocus()) {
                        showContactSuggestionPopup()
                    }
                }
            })
            //电话
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Stores the phone as typed. The save request strips the prefix separately through
                // trimPhoneNumberPrefix.
                override fun afterTextChanged(editable: Editable?) {
                    mContact.PhoneNumber = editable.toString()
                    checkInputContentValidity()
                }
            })
            //地址详情
            etAddressDetails.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Keeps mContact.Address in step with the field, including text set from the 20301
                // result or updateSelectItemData.
                override fun afterTextChanged(editable: Editable?) {
                    mContact.Address = editable.toString()
                    checkInputContentValidity()
                }
            })
            tvSubmit.setOnClickListener {
                // Fast repeat clicks are dropped. inputContentEmptyIntercept then shows a toast
                // for the first failing check and blocks the submit.
                if (ViewClickUtils.isFastClick()) return@setOnClickListener
                if (inputContentEmptyIntercept()) return@setOnClickListener
                // With the box checked, the record goes to addExpAddress, and the activity returns
                // only when addExpAddressListData emits. Otherwise it returns immediately with
                // isSave "0".
                if (cbCheck.isChecked) {
                    //保存到列表
                    mContact.isSave = "1"
                    val addExpAddress = ReqAddExpAddress()
                    addExpAddress.name = etName.text.toString().trim()
                    // The request area code is the literal "62", whatever mContact.areaCode holds.
                    addExpAddress.areaCode = "62"
                    addExpAddress.phoneNumber = StringFormatUtils.trimPhoneNumberPrefix(etPhone.text.toString().trim())
                    // getRealCityName returns the input unchanged when the map has no entry for
                    // it, so an unmapped city is sent as is.
                    addExpAddress.city = getRealCityName(mContact.city) // 使用真实城市名
                    addExpAddress.address = etAddressDetails.text.toString().trim()
                    viewModel.addExpAddress(this@SenderAddActivity,addExpAddress)
                } else {
                    //不保存
                    mContact.isSave = "0"
                    realReturnData()
                }
            }
        }
    }

    /**
     *  根据映射名称获取真实城市名称
     */
    private fun getRealCityName(cityCode: String?): String{
        // Looks the string up in the application's proCityAreasMap. Null or empty input gives "",
        // and a missing key or null value gives the input back; for example, an unmapped "A/B/C"
        // returns "A/B/C".
        if (cityCode.isNullOrEmpty()) return ""
        val cityMap = JtApplication.getInstance().proCityAreasMap
        return if (cityMap.containsKey(cityCode)) cityMap[cityCode] ?: cityCode else cityCode
    }

    override fun observe() {
        // Fires once the save call posts to addExpAddressListData; the returned record carries
        // isSave "1", set before the request.
        viewModel.addExpAddressListData.observe(this){
            realReturnData()
        }
        // An empty saved-address result hides both the select-all row and the chip list.
        viewModel.expAddressListEmptyData.observe(this){
            runOnUiThread {
                binding.llTopCheckAllParent.visibility = View.GONE
                binding.rvTopAddressBook.visibility = View.GONE
            }
        }
        viewModel.topExpAddressListData.observe(this){
            // Every entry is copied into contactSuggestionList for name suggestions, while only
            // the first five go into addressListBean for the chip row.
            val dataList = it?.MyContacts
            if (dataList != null && dataList.size>0){
                addressListBean.clear()
                contactSuggestionList.clear()
                //复制数据
                for (item in dataList){
                    val newItem = RespAddressBookItemBean()
                    newItem.Name = item.Name
                    newItem.PhoneNumber = item.PhoneNumber
                    newItem.City = item.City
                    newItem.MappingCity = item.MappingCity
                    newItem.Address = item.Address
                    newItem.isDefault = item.isDefault
                    newItem.isSave = item.isSave
                    newItem.selected = item.selected
                    newItem.areaCode = item.areaCode
                    contactSuggestionList.add(newItem)

                }
                // With more than five entries only indices 0 to 4 are scanned and shown. For
                // example, 8 entries give 5 chips but 8 suggestion candidates, and 3 entries give
                // 3 of each.
                if(dataList.size > 5){
                    for (i in 0..4){
                        val item = dataList[i]
                        // In edit mode, an entry equal to mContact on name, phone, city and
                        // address is marked selected on the list item itself and copied into
                        // mContact. Otherwise an entry with isDefault == 1 is. If several match,
                        // each is marked but the last one scanned wins mContact.
                        if (isNeedShowData){
                            //数据比对
                            if (mContact.Name == item.Name && mContact.PhoneNumber == item.PhoneNumber && mContact.city == item.city && mContact.Address == item.Address){
                                println("hgz_, 匹配到数据：$item")
                                item.selected = true
                                val newItem = RespAddressBookItemBean()
                                newItem.Name = item.Name
                                newItem.PhoneNumber = item.PhoneNumber
                                newItem.City = item.City
                                newItem.MappingCity = item.MappingCity
                                newItem.Address = item.Address
                                newItem.isDefault = item.isDefault
                                newItem.isSave = item.isSave
                                newItem.selected = item.selected
                                newItem.areaCode = item.areaCode
                                mContact = newItem
                            }
                        }else{
                            //默认数据
                            if (item.isDefault == 1){
                                println("hgz_, 选择了默认数据：$item")
                                item.selected = true
                                val newItem = RespAddressBookItemBean()
                                newItem.Name = item.Name
                                newItem.PhoneNumber = item.PhoneNumber
                                newItem.City = item.City
                                newItem.MappingCity = item.MappingCity
                                newItem.Address = item.Address
                                newItem.isDefault = item.isDefault
                                newItem.isSave = item.isSave
                                newItem.selected = item.selected
                                newItem.areaCode = item.areaCode
                                mContact = newItem
                            }
                        }
                        // Every scanned entry joins the chip list, whether or not it matched.
                        addressListBean.add(item)
                    }
                }else{
                    // Same matching as the branch above, applied to the whole list of five or
                    // fewer.
                    for (item in dataList){
                        if (isNeedShowData){
                            //数据比对
                            if (mContact.Name == item.Name && mContact.PhoneNumber == item.PhoneNumber && mContact.city == item.city && mContact.Address == item.Address){
                                println("hgz_, 匹配到数据：$item")
                                item.selected = true
                                val newItem = RespAddressBookItemBean()
                                newItem.Name = item.Name
                                newItem.PhoneNumber = item.PhoneNumber
                                newItem.City = item.City
                                newItem.MappingCity = item.MappingCity
                                newItem.Address = item.Address
                                newItem.isDefault = item.isDefault
                                newItem.isSave = item.isSave
                                newItem.selected = item.selected
                                newItem.areaCode = item.areaCode
                                mContact = newItem
                            }
                        }else{
                            //默认数据
                            if (item.isDefault == 1){
                                println("hgz_, 选择了默认数据：$item")
                                item.selected = true
                                val newItem = RespAddressBookItemBean()
                                newItem.Name = item.Name
                                newItem.PhoneNumber = item.PhoneNumber
                                newItem.City = item.City
                                newItem.MappingCity = item.MappingCity
                                newItem.Address = item.Address
                                newItem.isDefault = item.isDefault
                                newItem.isSave = item.isSave
                                newItem.selected = item.selected
                                newItem.areaCode = item.areaCode
                                mContact = newItem
                            }
                        }
                        addressListBean.add(item)
                    }
                }
                // The form is refilled from the possibly replaced mContact before the chips are
                // redrawn with their selected flags.
                runOnUiThread {
                    binding.llTopCheckAllParent.visibility = View.VISIBLE
                    binding.rvTopAddressBook.visibility = View.VISIBLE
                    updateSelectItemData()
                    selectContactAdapter?.setList(addressListBean)
                }
            }else{
                // A null or empty MyContacts list hides the chip row, the same as the empty-data
                // LiveData.
                runOnUiThread {
                    binding.llTopCheckAllParent.visibility = View.GONE
                    binding.rvTopAddressBook.visibility = View.GONE
                }
            }
        }
    }

    private fun initRv() {
        // Created only once, so repeated calls keep the adapter bound to addressListBean.
        if (selectContactAdapter==null){
            selectContactAdapter = SelectContactAdapter(this, addressListBean)
        }
        binding?.apply {
            rvTopAddressBook.layoutManager = LinearLayoutManager(this@SenderAddActivity, LinearLayoutManager.HORIZONTAL, false)
            rvTopAddressBook.adapter = selectContactAdapter
        }
        selectContactAdapter?.setOnItemClickListener { v, pos: Int ->
            println("hgz_, 点击的item下标：$pos")
            // Positions at or past the list size are ignored. A valid tap selects only that chip,
            // clears all others, copies it into mContact and refills the form.
            if (addressListBean.size<=pos) return@setOnItemClickListener
            addressListBean.forEachIndexed { index, item ->
                item.selected = index==pos
            }
            val selectItem = RespAddressBookItemBean()
            selectItem.Name = addressListBean[pos].Name
            selectItem.PhoneNumber = addressListBean[pos].PhoneNumber
            selectItem.City = addressListBean[pos].City
            selectItem.MappingCity = addressListBean[pos].MappingCity
            selectItem.Address = addressListBean[pos].Address
            selectItem.isDefault = addressListBean[pos].isDefault
            selectItem.isSave = addressListBean[pos].isSave
            selectItem.selected = addressListBean[pos].selected
            selectItem.areaCode = addressListBean[pos].areaCode
            mContact = selectItem
            println("hgz_, 点击的item内容：$selectItem")
            selectContactAdapter?.setList(addressListBean)
            runOnUiThread {
                updateSelectItemData()
            }
        }
    }

    //返回
    private fun realReturnData() {
        // Puts mContact into the result as "Contact" and closes the screen.
        resultReceipt(false)
        finish()
    }
    //选中的item数据展示
    private fun updateSelectItemData(){
        // Only non-empty fields overwrite the form, so an empty field in mContact leaves the
        // user's text in place. The method ends by dismissing the suggestion popup, since picks
        // from it land here.
        if (mContact==null) return
        binding?.apply {
            if (!TextUtils.isEmpty(mContact.Name)){
                etName.setText(mContact.Name)
                etName.clearFocus()
            }
            if (!TextUtils.isEmpty(mContact.PhoneNumber)){
                etPhone.setText(StringFormatUtils.trimPhoneNumberPrefix(mContact.PhoneNumber))
                etPhone.clearFocus()
            }
            if (!TextUtils.isEmpty(mContact.city)){
                // mContact.city feeds both the formatted city text and mDestinationCode, which the
                // availability check compares with mSenderCities.
                etCity.text = CityNameUtils.getSelectedCity(citySelectedType,mContact.city)
                mDestinationCode = mContact.city
                etCity.clearFocus()
            }
            if (!TextUtils.isEmpty(mContact.Address)){
                etAddressDetails.setText(mContact.Address)
                etAddressDetails.clearFocus()
            }
        }
        contactPopupWindow?.dismiss()
    }


    /**
     * Closes at once when all four fields are empty. Otherwise a confirm dialog anchored on
     * R.id.layout must be accepted, and the result then carries no Contact extra.
     */
    override fun backPressed() {
        // 关闭联系人建议Popup
        contactPopupWindow?.dismiss()
        
        binding.apply {
            if (TextUtils.isEmpty(etName.text)  &&
                TextUtils.isEmpty(etPhone.text) &&
                TextUtils.isEmpty(etCity.text)  &&
                TextUtils.isEmpty(etAddressDetails.text)
            ){
                finish()
            }else{
                PopBackConfirmInterceptDialog(this@SenderAddActivity, findViewById(R.id.layout), object : PopBackConfirmInterceptDialog.Callback{
                    override fun confirm() {
                        resultReceipt(true)
                        finish()
                    }
                })
            }
        }
    }

    /**
     * The result code is RESULT_OK even on cancel; the caller can tell a cancel only by the
     * missing "Contact" extra.
     */
    private fun resultReceipt(isCancel: Boolean) {
        val intent = Intent()
        if (!isCancel) intent.putExtra("Contact", mContact)
        println("hgz_, 保存：$mContact")
        setResult(RESULT_OK, intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // An address-book pick becomes mContact with isNeedShowData set. The saved list is
                // fetched again so the matching chip gets marked; this happens even when the extra
                // is null.
                100 -> if (data != null) { //地址簿选择数据回执（默认选中）

                    @Suppress("DEPRECATION")
                    val mSelectContact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getSerializableExtra("Contact", RespAddressBookItemBean::class.java)
                    } else {
                        data.getSerializableExtra("Contact") as RespAddressBookItemBean?
                    }
                    println("hgz_, 选择地址簿数据回执：$mSelectContact")
                    runOnUiThread {
                        if (mSelectContact!=null){
                            val item = RespAddressBookItemBean()
                            item.Name = mSelectContact.Name
                            item.PhoneNumber = mSelectContact.PhoneNumber
                            item.City = mSelectContact.City
                            item.MappingCity = mSelectContact.MappingCity
                            item.Address = mSelectContact.Address
                            item.isDefault = mSelectContact.isDefault
                            item.isSave = mSelectContact.isSave
                            item.selected = mSelectContact.selected
                            item.areaCode = mSelectContact.areaCode
                            mContact = item
                            isNeedShowData = true
                            updateSelectItemData()
                        }
                        viewModel.getTopExpAddress(this)
                    }
                }
                
                101 -> { // 选择城市
                    // Commas in the picker's path become slashes to match mSenderCities entries.
                    // For example, "P,C,D" becomes "P/C/D", which is kept as MappingCity and
                    // mDestinationCode, while City gets its mapped real name.
                    var destinationCodes = data?.getStringExtra("FULL_ADDRESS_NAME")
                    if (!destinationCodes.isNullOrEmpty()) {
                        if (destinationCodes.contains(",")) {
                            destinationCodes = destinationCodes.replace(",", "/") // 全名，包括所有省份等
                        }
                        val realCityName  = getRealCityName(destinationCodes)
                        mDestinationCode = destinationCodes

                        mContact.MappingCity = destinationCodes//映射城市
                        mContact.City = realCityName//真实城市

                        // etCity is set directly, not through a watcher, so validity is rechecked
                        // by hand after its text changes.
                        runOnUiThread { // 转换成格式显示
                            binding?.etCity?.text = CityNameUtils.getSelectedCity(citySelectedType, destinationCodes)
                            checkInputContentValidity()
                        }
                    }
                }

                20301 -> { // 地址详情
                    // The returned place goes into the address field, whose watcher then updates
                    // mContact.Address.
                    val startPlaceName = data?.getStringExtra("Place")
                    if (startPlaceName != null) {
                        runOnUiThread {
                            binding?.etAddressDetails?.setText(startPlaceName)
                        }
                    }
                }

                20188 -> {
                    // Reads the picked contact's display name and id, then queries its phone rows
                    // by CONTACT_ID. When several rows exist, the number from the last row is
                    // kept.
                    try {
                        val contactData = data?.data
                        if (contactData!=null) {

                            @Suppress("DEPRECATION")
                            val cursor = managedQuery(contactData, null, null, null, null)
                            cursor.moveToFirst()
                            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                            val phoneCursor = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                                arrayOf(contactId ?: ""),
                                null
                            )
                            var phoneNo = ""
                            if (phoneCursor != null) {
                                while (phoneCursor.moveToNext()) {
                                    val phoneNumberColumn = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                    phoneNo = phoneCursor.getString(phoneNumberColumn)
                                }
                            }

                            // Normalizes the number by removing "+62" and dashes anywhere, then
                            // one leading 0. For example, "0812-3456-7890" becomes "081234567890"
                            // and then "81234567890".
                            if (!TextUtils.isEmpty(phoneNo))
                                phoneNo = phoneNo.replace("+62", "")
                            if (!TextUtils.isEmpty(phoneNo))
                                phoneNo = phoneNo.replace("-", "")

                            if (!TextUtils.isEmpty(phoneNo)) {
                                phoneNo = phoneNo.replaceFirst("^0".toRegex(), "")
                            }

                            // Name and phone go into the fields, and their watchers then copy them
                            // into mContact.
                            runOnUiThread {
                                binding?.run {
                                    etName.setText(name)
                                    etPhone.setText(StringFormatUtils.trimPhoneNumberPrefix(phoneNo))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while reading the contact is only printed, and the form
                        // stays as it was.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Builds mSenderCities on a plain thread. It copies the province list, sorts each level with
     * CitiesComparator and joins the three mapping names with slashes, so province P, city C and
     * district D give "P/C/D". Child lists are sorted in place on the application's shared data.
     */
    private fun initLocationList() {
        val destList = arrayListOf<String>()
        Thread {
            try {
                val rspProCityAreas = RspProCityAreas()
                rspProCityAreas.ProCityAreas = ArrayList(JtApplication.getInstance().proCityAreas.ProCityAreas)
                Collections.sort(rspProCityAreas.ProCityAreas, mCitiesComparator)

                for (selectCity in rspProCityAreas.ProCityAreas) {
                    val provinceName = selectCity.getMappingName()
                    Collections.sort(selectCity.ChildNodes, mCitiesComparator)

                    for (midcity in selectCity.ChildNodes) {
                        val cityName = midcity.getMappingName()
                        Collections.sort(midcity.ChildNodes, mCitiesComparator)

                        for (city in midcity.ChildNodes) {
                            destList.add("$provinceName/$cityName/${city.getMappingName()}")
                        }
                    }
                }
                mSenderCities = destList
            } catch (e: Exception) {
                // On an exception, whatever was collected so far is kept, so the list can be
                // partial.
                mSenderCities = destList
            }
        }.start()
    }

    /**
     * Only recolors the submit button: grey when a field is empty or any check in
     * inputContentEmptyIntercept fails (run without toasts), red otherwise. The click handler
     * validates again on its own.
     */
    private fun checkInputContentValidity() {
        binding?.run {

            val senderName = etName.text.toString().trim()
            val phoneNum = etPhone.text.toString().trim()
            val cityName = etCity.text.toString().trim()
            val addressDetail = etAddressDetails.text.toString().trim()

            if (TextUtils.isEmpty(senderName) || 
                TextUtils.isEmpty(phoneNum) ||
                TextUtils.isEmpty(cityName) ||
                TextUtils.isEmpty(addressDetail) ||
                inputContentEmptyIntercept(false)
            ) {
                tvSubmit.setBackground(ContextCompat.getDrawable(this@SenderAddActivity, R.drawable.bg_cir_10_e0e0e0))
            } else {
                tvSubmit.setBackground(ContextCompat.getDrawable(this@SenderAddActivity, R.drawable.bg_cir_10_e60000))
            }
        }
    }

    /**
     *   输入内容校验
     *
     *   @param  isToast 校验失败后是否需要显示输入错误的Toast
     */
    private fun inputContentEmptyIntercept(isToast: Boolean = true): Boolean {
        // Returns true on the first failing check, in the order name, phone, city, address, then
        // city availability. A non-empty message from a ValidatorUtil check counts as a failure,
        // and with no binding the result is false.
        binding?.run {
            val senderName = etName.text.toString().trim()
            val phoneNum = etPhone.text.toString().trim()
            val cityName = etCity.text.toString().trim()
            val addressDetail = etAddressDetails.text.toString().trim()

            val nameError = ValidatorUtil.checkName(this@SenderAddActivity, senderName)
            if (!TextUtils.isEmpty(nameError)) {
                if (isToast) ToastUtils.SingletonToastShortCenter(this@SenderAddActivity, nameError)
                return true
            }

            val phoneError = ValidatorUtil.checkPhoneNumber(this@SenderAddActivity, phoneNum)
            if (!TextUtils.isEmpty(phoneError)) {
                if (isToast) ToastUtils.SingletonToastShortCenter(this@SenderAddActivity, phoneError)
                return true
            }

            val cityError = ValidatorUtil.checkCity(this@SenderAddActivity, cityName)
            if (!TextUtils.isEmpty(cityError)) {
                if (isToast) ToastUtils.SingletonToastShortCenter(this@SenderAddActivity, cityError)
                return true
            }

            val addressError = ValidatorUtil.checkAddress(this@SenderAddActivity, addressDetail)
            if (!TextUtils.isEmpty(addressError)) {
                if (isToast) ToastUtils.SingletonToastShortCenter(this@SenderAddActivity, addressError)
                return true
            }

            // 校验城市是否可用
            if (TextUtils.isEmpty(mDestinationCode) ||
                mSenderCities.isEmpty() ||
                !mSenderCities.contains(mDestinationCode)
            ) {

                // The city passes only when mDestinationCode is set and found in mSenderCities, so
                // a submit made before the background list is ready fails here.
                if (isToast) ToastUtils.SingletonToastShortCenter(this@SenderAddActivity, getString(R.string.receiver_area_not_allow))
                return true
            }


            return false
        } ?: return false
    }

    // ==================== 联系人建议Popup相关 ====================
    
    private var contactPopupWindow: PopupWindow? = null
    /**
     * Shows name matches in the popup and reports taps back to the activity.
     */
    private var contactSuggestionAdapter: ContactSuggestionAdapter? = null
    /**
     * Filled with every saved entry, unlike the five-entry chip row; showContactSuggestionPopup
     * filters it by name.
     */
    private var contactSuggestionList: ArrayList<RespAddressBookItemBean> = arrayListOf()
    
    /**
     * The popup is not focusable, so keyboard input stays in etName while the list is shown. Its
     * width is set later, when it is first shown.
     */
    private fun initContactSuggestionPopup() {
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_contact_suggestion, null)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.rvContactSuggestion)
        
        recyclerView.layoutManager = LinearLayoutManager(this)
        contactSuggestionAdapter = ContactSuggestionAdapter()
        recyclerView.adapter = contactSuggestionAdapter
        
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! makes a missing divider drawable throw here.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line)!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        
        contactPopupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isFocusable = false
            isTouchable = true
            isOutsideTouchable = false  // 外部点击由dispatchTouchEvent处理
            elevation = 8f

        }
        
        // 设置点击回调
        contactSuggestionAdapter?.setOnItemClickListener { contact ->
            val item = RespAddressBookItemBean()
            // A tapped suggestion is copied into mContact and shown; updateSelectItemData then
            // dismisses the popup.
            item.Name = contact.Name
            item.PhoneNumber = contact.PhoneNumber
            item.City = contact.City
            item.MappingCity = contact.MappingCity
            item.Address = contact.Address
            item.isDefault = contact.isDefault
            item.isSave = contact.isSave
            item.selected = contact.selected
            item.areaCode = contact.areaCode
            mContact = item
            runOnUiThread {
                updateSelectItemData()
            }
        }
    }
    
    /**
     * Filters contactSuggestionList by case-insensitive substring on Name, so keyword "ab" matches
     * "xABy". An empty keyword or no match dismisses the popup instead.
     */
    private fun showContactSuggestionPopup() {
        val keyword = binding?.etName?.text?.toString()?.trim() ?: ""
        
        if (keyword.isEmpty()) {
            // 关键字为空，关闭Popup
            if (contactPopupWindow?.isShowing == true) {
                contactPopupWindow?.dismiss()
            }
            return
        }
        
        // 执行模糊匹配
        val filteredList = contactSuggestionList.filter { contact ->
            contact.Name?.contains(keyword, ignoreCase = true) == true
        }
        
        if (filteredList.isEmpty()) {
            // 没有匹配结果，关闭Popup
            if (contactPopupWindow?.isShowing == true) {
                contactPopupWindow?.dismiss()
            }
            return
        }
        
        // 更新数据并显示Popup
        contactSuggestionAdapter?.setData(filteredList, keyword)
        
        // When the popup is already showing, only its data changes. Otherwise its width is matched
        // to llName, and it opens 14dp below etName.
        if (contactPopupWindow?.isShowing == false) {
            // 设置popup宽度与etName输入框长度一致
            if (contactPopupWindow?.width != binding?.llName?.width ?: -1) {
                contactPopupWindow?.width = binding?.llName?.width ?: -1
            }
            contactPopupWindow?.showAsDropDown(binding?.etName, 0,
                DisplayUtil.dp2px(14f)
            )
        }

    }
    
    /**
     * 联系人建议Adapter
     */
    class ContactSuggestionAdapter : RecyclerView.Adapter<ContactSuggestionAdapter.ViewHolder>() {
        
        /**
         * The filtered list currently shown; it is replaced whole by setData, never edited in
         * place.
         */
        private var data: List<RespAddressBookItemBean> = emptyList()
        private var keyword: String = ""
        private var onItemClickListener: ((RespAddressBookItemBean) -> Unit)? = null
        
        /**
         * Replaces the list and keyword, then redraws every row; the keyword is kept for
         * highlighting in onBindViewHolder.
         */
        fun setData(list: List<RespAddressBookItemBean>, keyword: String) {
            data = list
            this.keyword = keyword
            notifyDataSetChanged()
        }
        
        fun setOnItemClickListener(listener: (RespAddressBookItemBean) -> Unit) {
            onItemClickListener = listener
        }
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_contact_suggestion, parent, false)
            return ViewHolder(view)
        }
        
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = data[position]
            
            // 高亮显示关键字
            val nameText = item.Name ?: ""
            val spannableString = SpannableString(nameText)
            // Only the first case-insensitive occurrence is colored. For example, name "Xanan"
            // with keyword "AN" colors indices 1 to 3, end exclusive.
            val startIndex = nameText.indexOf(keyword, ignoreCase = true)
            if (startIndex >= 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.colorRed)),
                    startIndex,
                    startIndex + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            
            holder.tvName.text = spannableString
            holder.tvCity.text = item.city
            // Area code and number are joined with no separator, and a null part shows as empty.
            holder.tvPhone.text = "${item.areaCode ?: ""}${item.PhoneNumber ?: ""}"

            
            // 设置点击监听
            holder.itemView.setOnClickListener {
                // The listener receives the list item itself; the activity copies it before
                // storing it.
                onItemClickListener?.invoke(item)
            }
        }
        
        override fun getItemCount(): Int = data.size
        
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Views are looked up once per holder and reused on each bind.
             */
            val tvName: TextView = itemView.findViewById(R.id.tvName)
            val tvCity: TextView = itemView.findViewById(R.id.tvCity)
            val tvPhone: TextView = itemView.findViewById(R.id.tvPhone)
        }
    }
    


    /**
     * While the popup is showing, a touch outside its content bounds on screen only dismisses it
     * and is consumed, so it does not reach the views below. Touches on the edge or inside, or any
     * touch with no popup shown, pass through normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (contactPopupWindow?.isShowing == true) {
            val x = ev.rawX.toInt()
            val y = ev.rawY.toInt()
            
            // 获取popup contentView的位置和尺寸
            val popupContentView = contactPopupWindow?.contentView
            if (popupContentView != null) {
                val location = IntArray(2)
                popupContentView.getLocationOnScreen(location)
                val left = location[0]
                val top = location[1]
                val right = left + popupContentView.width
                val bottom = top + popupContentView.height
                
                // 如果触摸点不在contentView区域内，关闭popup
                if (x < left || x > right || y < top || y > bottom) {
                    contactPopupWindow?.dismiss()
                    return true  // 阻止事件继续传递
                }
            }
        }
        
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        // Starts the stay timer and logs entry. onStop reports the elapsed whole seconds, so
        // 12,800 ms is sent as "12".
        enterTime = System.currentTimeMillis()
        BuriedPoint.onEventIn("Sender","01000002","Single Order")
    }
    override fun onStop() {
        super.onStop()
        stayDuration = System.currentTimeMillis()-enterTime
        BuriedPoint.onEventOut("Sender","01000002","Single Order",(stayDuration/1000).toString())
    }
}
