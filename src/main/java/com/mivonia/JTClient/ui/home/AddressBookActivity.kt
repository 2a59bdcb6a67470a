/*
 * Shows the saved addresses and lets the caller pick one contact, pick several, or open one for
 * editing, depending on intent extras. initData reads those extras first, then initRecycleView
 * builds the adapter and wires every click handler. The handlers change the isMultiSelect,
 * isDefault and isTop flags on items in mOtherContactsList in place. onResume, pull-to-refresh and
 * the search box all call queryExpAddress, which clears and refills that list from the server
 * response. Delete removes a row only after the server response validates, while the default and
 * pin actions change the list first and then send their request.
 */
package com.mivonia.JTClient.ui.home

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetix.android.common.utils.MyToastUtils
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.OtherContactsAdapter
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.RespAddressBookItemBean
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager
import com.mivonia.JTClient.databinding.ActivityAdressBookBinding
import com.mivonia.JTClient.model.Request.ReqDeleteExpAddress
import com.mivonia.JTClient.model.Request.ReqUpdateDefaultAddressBean
import com.mivonia.JTClient.model.Response.RspExpAddress
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.util.CityNameUtils
import com.mivonia.JTClient.util.ConvertUtils
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.StringFormatUtils
import com.mivonia.JTClient.util.ToastUtils
import retrofit2.Response
import java.io.Serializable

class AddressBookActivity :
    BaseAppCompatActivity<ActivityAdressBookBinding>() {
    /**
     * Shared with the adapter by reference, and every handler indexes into it by adapter position,
     * so it is only mutated in place and each change is followed by a notify call.
     */
    private val mOtherContactsList: ArrayList<RespAddressBookItemBean> =
        ArrayList()
    private var mOtherContactsAdapter: OtherContactsAdapter? = null
    /**
     * Header contact taken from the last "1"-type entry of the most recent query; it is read again
     * when the header row is tapped.
     */
    private var mMyContact: RespAddressBookItemBean? = null
    /**
     * Nullable, but initData sets it with a default of true when the extra is missing; all checks
     * use == true, so null would act as false.
     */
    private var forSelect: Boolean? = null
    private var isRecipient: Boolean = false
    private var isMultiSelect: Boolean = false
    private val menuTextList = ArrayList<String>()
    /**
     * Receivers the caller already holds; 10 minus this value is how many more rows may be ticked
     * here.
     */
    private var multiSelectCount: Int = 1


    override fun initView() {
        binding.includeTitleBar.titleNameTv.setText(getText(R.string.saved_address))
    }

    override fun initData() {
        // Each extra falls back to its default when absent, so a plain launch gives select mode,
        // not recipient, single choice.
        forSelect = getIntent().getBooleanExtra("forSelect", true)
        isRecipient = getIntent().getBooleanExtra("Recipient", false)
        isMultiSelect = getIntent().getBooleanExtra("isMultiSelectAddress", false)
        multiSelectCount = getIntent().getIntExtra("ReceiverCount", 1)
        if (isMultiSelect == true) {
            // The label starts from the held count over a cap of 10, e.g. ReceiverCount 3 shows
            // "(3/10)" before any row is ticked.
            binding.selectBtn.setText(resources.getString(R.string.addressbook_select) + "(" + multiSelectCount + "/10)")
        }
        if (isMultiSelect==true){
            binding.llTips.visibility = View.GONE
        }
        // Must come after the extras are read, because the adapter receives isMultiSelect and
        // isRecipient when it is constructed.
        initRecycleView()
    }

    override fun setListener() {
        binding.includeTitleBar.backBtn.setOnClickListener { v: View? ->
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            finish()
        }

        // 刷新
        binding.loadingView.setOnRefreshListener {
            // Refresh reloads with an empty search string, the same query onResume sends.
            queryExpAddress("")
        }

        // 添加地址
        binding.addAddressBtn.setOnClickListener { v: View? ->
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            val intent = Intent(
                this@AddressBookActivity,
                EditContactsActivity::class.java
            )
            // Add mode is signalled by "ClassType", while edit mode elsewhere uses the "isEdit"
            // extra.
            intent.putExtra("ClassType", "AddContacts")
            startActivity(intent)
        }
    }

    private fun initRecycleView() {
        // Keeps a single adapter instance, so the list reference it holds stays the one the
        // handlers mutate.
        if (mOtherContactsAdapter == null) {
            mOtherContactsAdapter = OtherContactsAdapter(
                this@AddressBookActivity, mOtherContactsList, isMultiSelect, isRecipient
            )
        }
        binding.otherContactRv.layoutManager = WrapContentLinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        binding.otherContactRv.adapter = mOtherContactsAdapter

        // The result depends on the mode: a list of ticked rows in multi-select, otherwise one
        // ticked contact returned or opened for editing.
        binding.selectBtn.setOnClickListener { v: View? ->
            if (isMultiSelect == true) {
                // Gathers every ticked row in list order; it may be empty and is still returned
                // with RESULT_OK.
                val list: MutableList<RespAddressBookItemBean> = ArrayList()
                for (contact in mOtherContactsList) {
                    if (contact.isMultiSelect) {
                        list.add(contact)
                    }
                }
                val intent = Intent()
                // The list is cast to Serializable and returned under "multiSelectReceivers".
                intent.putExtra("multiSelectReceivers", list as Serializable)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // Starts from a fresh bean so an untouched list still has something to check
                // below; the loop keeps the last ticked row, and single mode keeps at most one
                // ticked.
                var contact: RespAddressBookItemBean? = RespAddressBookItemBean()
                for (bean in mOtherContactsList) {
                    if (bean.isMultiSelect) {
                        contact = bean
                    }
                }
                // The check is true only when Id is an empty string; a null Id makes the safe call
                // yield null, so the flow continues.
                if (contact!!.Id?.isEmpty() == true) {
                    ToastUtils.show(this, "请选择地址")
                    return@setOnClickListener
                }
                if (forSelect == true) { // 选择地址
                    if (isRecipient == true) { // 收件人只能选到区
                        // city is slash-separated and trailing empty parts are dropped; e.g.
                        // "A/B/C" gives 3 parts and passes, "A/B" gives 2 and shows the district
                        // toast. The !! throws if city is null.
                        val selectCity = contact!!.city!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        if (selectCity.size < 3) {
                            ToastUtils.ToastShortCenter(
                                this,
                                getString(R.string.City_select_to_district)
                            )
                            return@setOnClickListener
                        } else {
                            val intent = Intent()
                            intent.putExtra("Contact", contact as Serializable)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    } else {
                        // Senders, or any non-recipient pick, are returned without the district
                        // check.
                        val intent = Intent()
                        intent.putExtra("Contact", contact as Serializable)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                } else { // 跳转编辑
                    // Outside select mode the chosen row opens in the editor with isEdit set.
                    val intent = Intent(
                        this@AddressBookActivity,
                        EditContactsActivity::class.java
                    )
                    intent.putExtra("isEdit", true)
                    intent.putExtra("Contact", contact as Serializable)
                    startActivity(intent)
                }
            }
        }

        /**
         * 输入框监听
         */
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // 获取输入框中的内容
                val searchContent: String = s.toString()

                // Every text change sends a new query with the full current text.
                queryExpAddress(searchContent)
            }
        })

        mOtherContactsAdapter!!.setOnItemClickListener(object : OtherContactsAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if (isMultiSelect == true) {
                    // The cap applies only when ticking, so unticking is always allowed; e.g. with
                    // multiSelectCount 3 the cap is 7, and an eighth tick is ignored with no
                    // message.
                    if (!mOtherContactsList[position].isMultiSelect) {
                        val maxSelectCount = 10 - multiSelectCount
                        var selectCount = 0
                        for (contact in mOtherContactsList) {
                            if (contact.isMultiSelect) {
                                selectCount++
                            }
                        }
                        if (selectCount >= maxSelectCount) {
                            return
                        }
                    }
                    mOtherContactsList[position].isMultiSelect =
                        !mOtherContactsList[position].isMultiSelect
                    mOtherContactsAdapter!!.notifyItemChanged(position)
                    // The label count restarts from the held receivers each time, e.g. 3 held plus
                    // 2 ticked shows "(5/10)".
                    var count = multiSelectCount
                    for (contact in mOtherContactsList) {
                        if (contact.isMultiSelect) {
                            count++
                        }
                    }
                    binding.selectBtn.text =
                        resources.getString(R.string.addressbook_select) + "(" + count + "/10)"
                } else {
                    // Clearing every flag before ticking one keeps single mode to one ticked row;
                    // a full refresh is used since any other row may have changed.
                    for (contact in mOtherContactsList) {
                        contact.isMultiSelect = false
                    }
                    mOtherContactsList[position].isMultiSelect = true
                    mOtherContactsAdapter!!.notifyDataSetChanged()
                }
            }
        })

        // 点击编辑按钮
        mOtherContactsAdapter!!.setOnEditBtnClickListener(object : OtherContactsAdapter.OnEditBtnClickListener {
            override fun onEditBtnClick(v: View?, position: Int) {
                val intent = Intent(
                    this@AddressBookActivity,
                    EditContactsActivity::class.java
                )
                intent.putExtra("isEdit", true)
                // Passes the list item itself as the extra; the list is rebuilt on resume, so
                // edits come back through queryExpAddress.
                intent.putExtra("Contact", mOtherContactsList[position] as Serializable)
                startActivity(intent)
            }
        })

        // 点击分享
        mOtherContactsAdapter!!.setOnShareBtnClickListener(object :
            OtherContactsAdapter.OnShareBtnClickListener {
            override fun onShareBtnClick(v: View?, position: Int) {
                val contact = mOtherContactsList[position]
                // Fields are joined with commas; a null field appears as "null" through Kotlin
                // string concatenation.
                val clipboardText =
                    contact.Name + "," + contact.PhoneNumber + "," + contact.city + "," + contact.Address
                ConvertUtils.copyText(this@AddressBookActivity, clipboardText)
                ToastUtils.show(
                    this@AddressBookActivity,
                    getString(R.string.R_code_copied_to_clipboard)
                )
            }
        })

        // 点击删除
        mOtherContactsAdapter!!.setOnDeleteBtnClickListener(object :
            OtherContactsAdapter.OnDeleteBtnClickListener {
            override fun onDeleteBtnClick(v: View?, position: Int) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(
                    this@AddressBookActivity, R.style.DialogStyle
                )
                val dialog: AlertDialog = builder.create()
                // Deletion happens only inside the confirm callback, after the dialog is
                // dismissed.
                DialogUtils.showCustomOKCancelDialog(
                    dialog,
                    getString(R.string.Is_Delete),
                    getString(R.string.Delete)
                ) { v ->
                    dialog.dismiss()
                    // A null Id is sent as an empty string; the position captured here is used
                    // again when the delete response arrives.
                    deleteExpAddress(mOtherContactsList[position].Id ?: "", position)
                }
            }
        })

        // 点击默认按钮
        mOtherContactsAdapter!!.setOnDefaultBtnListener(object:OtherContactsAdapter.OnDefaultBtnClickListener{

            override fun onDefaultBtnClick(v: View?, position: Int) {
                // All rows are cleared first so only one row is default locally; the request then
                // sends isDefault 1 and -1 for isTop, which leaves the pin field unset.
                for (i in 0 until mOtherContactsList.size) {
                    mOtherContactsList[i].isDefault = 0
                }
                mOtherContactsList[position].isDefault = 1
                mOtherContactsAdapter!!.notifyDataSetChanged()
                modifyExpAddress(mOtherContactsList[position].Id ?: "", mOtherContactsList[position].isDefault,-1)
            }
        })

        // 置顶，最多5个
        mOtherContactsAdapter!!.setOnPinClickListener(object:OtherContactsAdapter.OnPinBtnClickListener{

            override fun onPinBtnClick(v: View?, position: Int) {
                // Unpinning is never blocked; pinning counts the rows already pinned and, with 5
                // or more, shows an error and sends no request.
                if (mOtherContactsList[position].isTop == 1) {
                    mOtherContactsList[position].isTop = 0
                } else {
                    var size = 0
                    for (i in 0 until mOtherContactsList.size) {
                        if (mOtherContactsList[i].isTop == 1) {
                            size++
                        }
                    }
                    if (size >= 5) {
                        MyToastUtils.showErrorToast(getString(R.string.jt_address_book_top_intercept))
                        return
                    }
                    mOtherContactsList[position].isTop = 1
                }
                mOtherContactsAdapter!!.notifyItemChanged(position)
                // -1 for isDefault means only isTop is set in the request.
                modifyExpAddress(mOtherContactsList[position].Id ?: "", -1,mOtherContactsList[position].isTop)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made in EditContactsActivity show when the user
        // returns.
        queryExpAddress("")
    }

    /**
     * 查询地址
     */
    private fun queryExpAddress(searchData: String) {
        val onNext: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(response: Response<ResponseEntity>) {
                    // Proceeds only when the response validates, has a body and has non-empty
                    // data; otherwise the current list is kept as it is.
                    if (ResponseEntity.validateNotException(
                            this@AddressBookActivity, response
                        ) && response.body() != null && !TextUtils.isEmpty(response.body()!!.data)
                    ) {
                        val contactResponse: RspExpAddress? =
                            ResponseEntity.fromJson(
                                response,
                                RspExpAddress::class.java
                            )
                        if (null != contactResponse) {
                            // The list is cleared only after parsing succeeds, so a bad response
                            // never empties it.
                            mOtherContactsList.clear()
                            if (contactResponse.MyContacts != null && contactResponse.MyContacts.size > 0) {
                                binding.loadingView.hasData = true
                                for (contact in contactResponse.MyContacts) {
                                    // Type "1" fills the header, type "2" fills the list, and any
                                    // other type is dropped.
                                    if ("1" == contact.Type) {
                                        mMyContact = contact
                                        binding.myContactNameTv.text = mMyContact!!.Name
                                        binding.myContactPhoneTv.text = StringFormatUtils.formatPhoneNumber(
                                            mMyContact!!.PhoneNumber
                                        )
                                        binding.myContactAddressTv1.text = CityNameUtils.getSelectedCity(
                                            3,
                                            mMyContact!!.city
                                        )
                                        binding.myContactAddressTv2.text = mMyContact!!.Address
                                        // 任意一项不为空时隐藏补充信息
                                        if (TextUtils.isEmpty(mMyContact!!.Name)) {
                                            if (TextUtils.isEmpty(mMyContact!!.PhoneNumber)) {
                                                if (TextUtils.isEmpty(mMyContact!!.city)) {
                                                    if (!TextUtils.isEmpty(mMyContact!!.Address)) {
                                                        binding.supplementaryInformation.visibility = View.GONE
                                                    }
                                                } else {
                                                    binding.supplementaryInformation.visibility = View.GONE
                                                }
                                            } else {
                                                binding.supplementaryInformation.visibility = View.GONE
                                            }
                                        } else {
                                            binding.supplementaryInformation.visibility = View.GONE
                                        }
                                        // Tapping the header returns the header contact only in
                                        // select mode; otherwise the tap does nothing.
                                        binding.myContactLayout.setOnClickListener { v ->
                                            if (forSelect == true) {
                                                val intent = Intent()
                                                intent.putExtra(
                                                    "Contact",
                                                    mMyContact as Serializable?
                                                )
                                                setResult(RESULT_OK, intent)
                                                finish()
                                            }
                                        }
                                    } else if ("2" == contact.Type) {
                                        mOtherContactsList.add(contact)
                                    }
                                }
                                // In select mode, and only when not picking a recipient, the
                                // default row is pre-ticked, so the select button can return it
                                // without a tap.
                                if (isRecipient == false) {
                                    for (contact in mOtherContactsList) {
                                        if (contact.isDefault == 1 && forSelect == true) {
                                            contact.isMultiSelect = true
                                        }
                                    }
                                }
                                mOtherContactsAdapter?.notifyDataSetChanged()
                            } else {
                                // 无数据
                                binding.loadingView.hasData = false
                                mOtherContactsAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        // The shared request object is fetched from the application once and reused by later
        // calls.
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        // Only this query passes loadingView to the subscriber, unlike the delete and update
        // calls.
        request?.queryExpAddress(
            searchData,
            ProgressSubscriber(
                onNext,
                this@AddressBookActivity,
                binding.loadingView
            )
        )
    }

    /**
     * 构建复制、删除菜单项
     */
    private fun showCopyAndDeleteMenuDialog(
        contact: RespAddressBookItemBean,
        position: Int,
    ) {
        // Rebuilds menuTextList from scratch: Copy always, Delete only when position is not -1.
        menuTextList.clear()
        menuTextList.add(resources.getString(R.string.Copy))
        if (position != -1) {
            menuTextList.add(resources.getString(R.string.Delete))
        }
    }

    /**
     * 删除地址
     */
    private fun deleteExpAddress(id: String, position: Int) {
        val onNext: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(response: Response<ResponseEntity>) {
                    // On a failed validation the row stays in the list.
                    if (!ResponseEntity.validateNotException(this@AddressBookActivity, response)) {
                        return
                    }
                    // Removes by the position captured when delete was tapped.
                    mOtherContactsList.removeAt(position)
                    mOtherContactsAdapter!!.notifyDataSetChanged()
                }
            }
        val reqDeleteExpAddress = ReqDeleteExpAddress()
        // The Id is wrapped in RequestDataEntity, and its toString is what gets sent.
        reqDeleteExpAddress.Id = id
        val requestEntity: RequestDataEntity =
            RequestDataEntity(reqDeleteExpAddress as Serializable)
        if (request == null) {
            request = JtApplication.getInstance().request
        }
        request?.deleteExpAddress(
            requestEntity.toString(),
            ProgressSubscriber(onNext, this@AddressBookActivity)
        )
    }

    /**
     * 修改地址
     */
    private fun modifyExpAddress(id: String, isDefault: Int, isTop: Int) {
        val reqExpAddress = ReqUpdateDefaultAddressBean()
        reqExpAddress.id = id
        // -1 is the "leave unset" marker, so one method serves both the default action and the pin
        // action.
        if (isDefault != -1) {
            reqExpAddress.isDefault = isDefault
        }
        if (isTop != -1) {
            reqExpAddress.isTop = isTop
        }
        val requestEntity: RequestDataEntity =
            RequestDataEntity(reqExpAddress as Serializable)
        val onNext: SubscriberOnNextListener<Response<ResponseEntity>> =
            object : SubscriberOnNextListener<Response<ResponseEntity>> {
                override fun onNext(response: Response<ResponseEntity>) {

                    // Returns early on any failed check; the local list was already changed before
                    // the request and nothing here reverts it.
                    if (response == null || !ResponseEntity.validateNotException(
                            this@AddressBookActivity,
                            response
                        ) || response.body() == null ||
                        TextUtils.isEmpty(response.body()!!.data)
                    ) {
                        return
                    }
                    val responseEntity: ResponseEntity = response.body()!!
                    if (null != responseEntity) {
                        val data: String? = responseEntity.data
                    }
                }
            }
        val subscriber: ProgressSubscriber<Response<ResponseEntity>> =
            object : ProgressSubscriber<Response<ResponseEntity>>(onNext, this@AddressBookActivity) {}
        // Calls the application's request directly instead of the cached request field.
        JtApplication.getInstance().request.updateDefaultAddress(
            requestEntity.toString(), subscriber
        )
    }

}
