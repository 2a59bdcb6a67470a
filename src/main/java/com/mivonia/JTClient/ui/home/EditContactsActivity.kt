/*
 * Drives one screen that adds a new address-book contact or edits an existing one, with name,
 * phone, city and detail-address fields. The start intent supplies the mode and any contact to
 * prefill; initData fills the fields and starts a background thread that builds the list of
 * allowed "province/city/area" paths. The city picker and contact picker return through
 * onActivityResult and update the fields and the `city` field. Save runs
 * inputContentEmptyIntercept first, then sends an add or modify request through
 * OrderAboutViewModel. The screen closes with RESULT_OK only when addExpAddressListData emits
 * true.
 */
package com.mivonia.JTClient.ui.home

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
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
import com.mivonia.JTClient.databinding.ActivityEditContactBinding
import com.mivonia.JTClient.dialog.PopBackConfirmInterceptDialog
import com.mivonia.JTClient.model.Request.ReqAddExpAddress
import com.mivonia.JTClient.model.Request.ReqModifyExpAddress
import com.mivonia.JTClient.model.Response.RspProCityAreas
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity
import com.mivonia.JTClient.ui_new.sent.vm.OrderAboutViewModel
import com.mivonia.JTClient.util.CitiesComparator
import com.mivonia.JTClient.util.CityNameUtils
import com.mivonia.JTClient.util.PermissionUtil
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.ToastUtils
import com.mivonia.JTClient.util.ValidatorUtil
import java.util.Collections

class EditContactsActivity : BaseAppCompatActivity<ActivityEditContactBinding>() {
    /**
     * Set from the "isEdit" extra; it picks the title text and whether save sends a modify request
     * or an add request.
     */
    private var isEdit: Boolean = false
    /**
     * Contact passed in under "Contact"; it is null in add mode or when the extra is absent, and
     * then no field is prefilled.
     */
    private var addressBean: RespAddressBookItemBean? = null
    /**
     * Picked city path, kept apart from the tvCity label because the label can show a different
     * format. Validation checks this value against mSenderCities, and save sends it through
     * getRealCityName.
     */
    private var city: String? = null
    private val cityShowType = 3

    private lateinit var viewModel: OrderAboutViewModel

    /**
     * Allowed "a/b/c" city paths. It stays empty until the initLocationList thread replaces it,
     * and while it is empty every save is rejected with the area-not-allowed toast.
     */
    private var mSenderCities: MutableList<String> = mutableListOf()

    private val mCitiesComparator = CitiesComparator()

    override fun initView() {
        isEdit = intent.getBooleanExtra("isEdit", false)
        if (isEdit) {
            binding.includeTitleBar.titleNameTv.text = getText(R.string.jt_order_edit_address)
        } else {
            binding.includeTitleBar.titleNameTv.text =
                getText(R.string.jt_order_add_address)
        }

        // sdk33升级适配
        addressBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the typed overload returns null on a missing or mismatched
            // extra; older versions cast the untyped result instead.
            intent.getSerializableExtra(
                "Contact",
                RespAddressBookItemBean::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("Contact") as RespAddressBookItemBean?
        }
    }

    override fun initOperation() {
        super.initOperation()
        viewModel = getVM(OrderAboutViewModel::class.java)
    }

    override fun initData() {
        addressBean?.run {
            // Prefills every field from the passed contact, then refreshes the button so an edit
            // opens with its save state already set.
            binding.etName.setText(ValidatorUtil.subValidName(this.Name))
            binding.etPhone.setText(StringFormatUtils.trimPhoneNumberPrefix(this.PhoneNumber))
            binding.tvCity.text = CityNameUtils.getSelectedCity(cityShowType, this.city)
            binding.etAddressDetails.setText(this.Address)
            // Copies the contact's city into the activity field so that an unchanged edit can
            // still pass the mSenderCities check.
            this@EditContactsActivity.city = this.city
            //初始化保存按钮状态
            updateSaveBtnStatus()
        }

        //提前加载城市列表
        initLocationList()
    }

    override fun observe() {
        viewModel.addExpAddressListData.observe(this) { data ->
            if (data) {
                // The result intent carries no extras; the caller only learns that the save
                // succeeded.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun setListener() {
        binding.includeTitleBar.backBtn.setOnClickListener {
            // Each click handler drops clicks that ViewClickUtils flags as too fast, so that no
            // second picker or request is started.
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            backPressed()
        }
        binding.llCity.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }

            val intent =
                Intent(this@EditContactsActivity, GeometryLocationActivity::class.java)
            intent.putExtra("geometry_location_id", 0)
            intent.putExtra("key_is_sender", false)
            // Request code 99 routes the picker's reply to the FULL_ADDRESS_NAME branch of
            // onActivityResult.
            startActivityForResult(intent, 99)
        }

        binding.ivNameAddress.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // The contacts picker opens only after READ_CONTACTS is granted; a denial shows a
            // toast and nothing else.
            PermissionUtil.requestPermission(
                this,
                arrayOf("android.permission.READ_CONTACTS")
            ) { granted ->
                if (granted) {
                    startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI
                        ), 20188
                    )
                } else {
                    ToastUtils.ToastShortCenter(
                        this,
                        resources.getString(R.string.permission_contact)
                    )
                }
            }
        }

        binding.tvSaveBtn.setOnClickListener {
            // Save does not look at the button background. It repeats the full validation with
            // toasts, so a greyed button can still be tapped and will show the first failing rule.
            if (ViewClickUtils.isFastClick() || inputContentEmptyIntercept()) {
                return@setOnClickListener
            }
            if (isEdit) {
                changeExpAddress()
                return@setOnClickListener
            }
            addExpAddress()
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // All three text watchers do nothing except recompute the save button. The city label
            // is refreshed by onActivityResult instead.
            override fun afterTextChanged(s: Editable?) {
                //触发按钮状态更新
                updateSaveBtnStatus()
            }
        })

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //触发按钮状态更新
                updateSaveBtnStatus()
            }
        })

        binding.etAddressDetails.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //触发按钮状态更新
                updateSaveBtnStatus()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so every field keeps its earlier value.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {
                    val selectedCity = data?.getStringExtra("CityNameSelected")
                    // `city` is overwritten even when the extra is missing or empty, but the label
                    // changes only for a non-empty value.
                    city = selectedCity
                    if (!TextUtils.isEmpty(selectedCity)) {
                        city?.let { _city ->
                            runOnUiThread {
                                binding.tvCity.text =
                                    CityNameUtils.getSelectedCity(cityShowType, _city)
                                //触发按钮更新
                                updateSaveBtnStatus()
                            }
                        }
                    }
                }

                99 -> {
                    val newAddress = data?.getStringExtra("FULL_ADDRESS_NAME")
                    newAddress?.let { _newAddress ->
                        if (!TextUtils.isEmpty(_newAddress)) {
                            // Every comma becomes a slash to match the mSenderCities format; for
                            // example "A,B,C" becomes "A/B/C". The label still shows the original
                            // text with commas.
                            var _city = _newAddress
                            if (_city.contains(",")) {
                                _city = _city.replace(",".toRegex(), "/")
                            }
                            city = _city
                            // Also written into the passed contact, when there is one, so the
                            // contact holds the same slash path.
                            addressBean?.MappingCity = _city
                        }
                        runOnUiThread {
                            binding.tvCity.text = _newAddress
                            //触发按钮更新
                            updateSaveBtnStatus()
                        }
                    }
                }

                20301 -> {
                    val place = data?.getStringExtra("Place")
                    place?.let { _place ->
                        runOnUiThread {
                            // Only the detail-address field changes; its text watcher then
                            // refreshes the save button.
                            binding.etAddressDetails.setText(_place)
                        }
                    }
                }

                20188 -> {
                    try {
                        val contentResolver: ContentResolver = contentResolver
                        val uri: Uri? = data?.data
                        uri?.let { _uri ->
                            val cursor = managedQuery(_uri, null, null, null, null)
                            cursor.moveToFirst()
                            var displayName =
                                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                            val contactID = cursor.getString(cursor.getColumnIndex("_id"))
                            var phoneNo = ""

                            val phoneCursor = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(contactID ?: ""),
                                null
                            )

                            if (phoneCursor != null) {
                                // When the contact has several phone rows, the last one read wins.
                                while (phoneCursor.moveToNext()) {
                                    phoneNo = phoneCursor.getString(
                                        phoneCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER
                                        )
                                    )
                                }
                            }

                            if (!TextUtils.isEmpty(phoneNo)) {
                                // Removes every "+62" and every dash, then one leading zero. For
                                // example "0812-3456-7890" becomes "081234567890" and then
                                // "81234567890".
                                phoneNo = phoneNo.replace("+62", "")
                                phoneNo = phoneNo.replace("-", "")
                            }

                            if (!TextUtils.isEmpty(phoneNo)) {
                                phoneNo = phoneNo.replaceFirst("^0".toRegex(), "")
                            }

                            runOnUiThread {
                                binding.etName.setText(ValidatorUtil.subValidName(displayName))
                                binding.etPhone.setText(StringFormatUtils.trimPhoneNumberPrefix(phoneNo))
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while reading the contact is only logged, and the name and
                        // phone fields are left unchanged.
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun updateSaveBtnStatus() {
        val userName = binding.etName.text.toString().trim()
        val phoneNumStr = binding.etPhone.text.toString().trim()
        val userCity = binding.tvCity.text.toString().trim()
        val address1 = binding.etAddressDetails.text.toString().trim()

        // 全部填写且校验通过时高亮保存按钮
        if (!(TextUtils.isEmpty(userName) || TextUtils.isEmpty(phoneNumStr) || TextUtils.isEmpty(
                userCity
            ) || TextUtils.isEmpty(address1)
                    )) {
            if (!inputContentEmptyIntercept(false)) {
                binding.tvSaveBtn.background = ContextCompat.getDrawable(this, R.drawable.bg_cir_10_e60000)
                return
            }
        }
        binding.tvSaveBtn.background = ContextCompat.getDrawable(this, R.drawable.bg_cir_10_e0e0e0)
    }

    /**
     * Returns true when saving must be blocked. The checks run in order: name, phone, city label,
     * address, then membership of `city` in mSenderCities. Only the first failure is reported, and
     * only when isToast is true.
     */
    private fun inputContentEmptyIntercept(isToast: Boolean = true): Boolean {
        val userName = binding.etName.text.toString().trim()
        val phoneNumStr = binding.etPhone.text.toString().trim()
        val userCity = binding.tvCity.text.toString().trim()
        val address1 = binding.etAddressDetails.text.toString().trim()

        ValidatorUtil.checkName(
            this,
            userName
        ).let {
            if (!TextUtils.isEmpty(it)) {
                if (isToast) {
                    ToastUtils.SingletonToastShortCenter(this, it)
                }
                return true
            }
        }

        ValidatorUtil.checkPhoneNumber(this, phoneNumStr).let {
            if (!TextUtils.isEmpty(it)) {
                if (isToast) {
                    ToastUtils.SingletonToastShortCenter(this, it)
                }
                return true
            }
        }

        // This checks the visible label text, whereas the membership test below uses the `city`
        // field, so both must be filled.
        ValidatorUtil.checkCity(this, userCity).let {
            if (!TextUtils.isEmpty(it)) {
                if (isToast) {
                    ToastUtils.SingletonToastShortCenter(this, it)
                }
                return true
            }
        }

        ValidatorUtil.checkAddress(this, address1).let {
            if (!TextUtils.isEmpty(it)) {
                if (isToast) {
                    ToastUtils.SingletonToastShortCenter(this, it)
                }
                return true
            }
        }

        // Needs an exact string match against one "a/b/c" path, so a city that did not come from
        // the picker's slash format is rejected.
        if (TextUtils.isEmpty(city) || mSenderCities.isEmpty() || !mSenderCities.contains(city)) {
            if (isToast) {
                ToastUtils.SingletonToastShortCenter(
                    this,
                    getString(R.string.receiver_area_not_allow)
                )
            }
            return true
        }

        return false
    }

    private fun initLocationList() {
        // Paths collect in a local list and are published to mSenderCities only after the loop
        // ends or fails. After a failure the list holds only the paths added before the exception.
        val list: MutableList<String> = ArrayList()
        Thread {
            val backupProvinceList = RspProCityAreas()
            try {
                // Sorts a copy of the top-level list, but the child lists inside it are still the
                // application's own objects and are sorted in place.
                backupProvinceList.ProCityAreas =
                    ArrayList(JtApplication.getInstance().proCityAreas.ProCityAreas)
                Collections.sort(backupProvinceList.ProCityAreas, mCitiesComparator)
                for (beanA in backupProvinceList.ProCityAreas) {

                    val name1 = beanA.mappingName
                    Collections.sort(beanA.ChildNodes, mCitiesComparator)
                    for (proChildListBeanChild in beanA.ChildNodes) {
                        val name2 = proChildListBeanChild.mappingName
                        Collections.sort(proChildListBeanChild.ChildNodes, mCitiesComparator)
                        for (proChildListBeanChildChild in proChildListBeanChild.ChildNodes) {
                            // One entry per third-level node, joined as top/second/third mapping
                            // names; for example "P", "C" and "A" give "P/C/A".
                            list.add(
                                name1 + "/" + name2 + "/" + proChildListBeanChildChild.mappingName
                            )
                        }
                    }
                }
                mSenderCities = list
            } catch (e: Exception) {
                mSenderCities = list
            }
        }.start()
    }

    /**
     * 添加地址
     */
    private fun addExpAddress() {
        val addExpAddressItem = ReqAddExpAddress()

        addExpAddressItem.apply {
            name = binding.etName.text.toString().trim()
            // The area code is fixed at "62", which matches the "+62" prefix removed from picked
            // contact numbers; the postcode is always sent empty.
            areaCode = "62"
            phoneNumber =
                StringFormatUtils.trimPhoneNumberPrefix(binding.etPhone.text.toString().trim())
            city = getRealCityName(this@EditContactsActivity.city)
            address = binding.etAddressDetails.text.toString().trim()
            postcode = ""
        }

        // Success is reported through addExpAddressListData, which observe watches.
        viewModel.addExpAddress(this, addExpAddressItem)
    }

    private fun getRealCityName(city: String?): String {
        // An empty string returns "" at once. A null city is looked up in proCityAreasMap and,
        // when not found, also ends as "".
        if (city?.isEmpty() == true) {
            return ""
        }
        var name: String? = city
        // Converts the picked path through the application's map when it has a key for it, and
        // otherwise sends the path unchanged.
        if (JtApplication.getInstance().proCityAreasMap.containsKey(name)) {
            name = JtApplication.getInstance().proCityAreasMap[name] ?: name
        }
        return name ?: ""
    }

    /**
     * 更新地址
     */
    private fun changeExpAddress() {
        val changeExpAddressItem = ReqModifyExpAddress()

        changeExpAddressItem.apply {
            // Keeps the original contact's Id and Type; without a passed contact the Id is sent as
            // "".
            Id = addressBean?.Id ?: ""
            Name = binding.etName.text.toString().trim()
            areaCode = "62"
            PhoneNumber =
                StringFormatUtils.trimPhoneNumberPrefix(binding.etPhone.text.toString().trim())
            City = getRealCityName(this@EditContactsActivity.city)
            Address = binding.etAddressDetails.text.toString().trim()
            Postcode = ""
            Type = addressBean?.Type
        }

        viewModel.changeAddress(this, changeExpAddressItem)
    }

    override fun backPressed() {
        // The screen closes without asking only when all four fields are empty; otherwise the
        // confirm dialog must be accepted first.
        if (TextUtils.isEmpty(binding.etName.text)
            && TextUtils.isEmpty(binding.etPhone.text)
            && TextUtils.isEmpty(binding.etAddressDetails.text)
            && TextUtils.isEmpty(binding.tvCity.text)
        ) {
            finish()
        } else {
            PopBackConfirmInterceptDialog(this, findViewById(R.id.llParent), object : PopBackConfirmInterceptDialog.Callback {
                override fun confirm() {
                    finish()
                }
            })
        }
    }
}
