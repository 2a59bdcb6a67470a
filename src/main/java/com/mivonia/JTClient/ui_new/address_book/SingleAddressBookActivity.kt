/*
 * Shows the user's saved address book in a list and, depending on the "operationType" extra, lets
 * the user pick one address (0 and 1), only browse with the select bar hidden (2), or pick several
 * (3). initData reads the extras, builds the adapter over addressList and asks OrderAboutViewModel
 * for the list. The observers in observe() refill addressList in place, and it carries the pin,
 * default and selected flags over from the previous contents by Id. Adapter callbacks change
 * addressList and call the view model to pin, set a default or delete. They first record the row
 * in index and the request kind in isTop, and the observers read those fields back when the reply
 * arrives. The select button returns the chosen address or addresses as the activity result.
 */
package com.mivonia.JTClient.ui_new.address_book

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetix.android.common.utils.ViewClickUtils
import com.zenvetix.android.common.utils.getVM
import com.mivonia.JTClient.R
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.RespAddressBookItemBean
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager
import com.mivonia.JTClient.databinding.ActivitySingleAdressBookLayoutBinding
import com.mivonia.JTClient.dialog.PopChangeDefSenderTip
import com.mivonia.JTClient.ui_new.address_book.adapter.AddressBookAdapterNew
import com.mivonia.JTClient.ui_new.sent.vm.OrderAboutViewModel
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.StringUtils
import com.therouter.TheRouter

class SingleAddressBookActivity : BaseAppCompatActivity<ActivitySingleAdressBookLayoutBinding>() {

    /**
     * Starts as the address passed in by the caller and is updated by item clicks; in modes 0 and
     * 1 it is returned under "Contact".
     */
    private var selectAddressBean: RespAddressBookItemBean? = null
    /**
     * Reused buffer for the mode 3 result; it is cleared before each fill.
     */
    private var selectAddressListBean = arrayListOf<RespAddressBookItemBean>()
    private var operationType = 0
    private var addressBookAdapter: AddressBookAdapterNew? = null
    /**
     * The adapter receives this same list instance, so it is always cleared and refilled in place
     * and never replaced.
     */
    val addressList: ArrayList<RespAddressBookItemBean> = arrayListOf()
    /**
     * Makes the caller's preselected address be matched only against the first list response, not
     * against later refreshes or searches.
     */
    private var isFirstEnter = false
    private var batchUsableCount = 0
    /**
     * Tells the topOrDef observer whether the pending request was a pin (true) or a default change
     * (false).
     */
    var isTop = false   //是否是置顶
    var index = 0  //操作置顶或默认设置的地址索引

    /**
     * enterTime and stayDuration feed the analytics stay-time event between onResume and onStop.
     */
    private var enterTime: Long = 0
    private var stayDuration: Long = 0

    /**
     * initData and observe both use this, so initOperation must run before them.
     */
    lateinit var viewModel: OrderAboutViewModel

    override fun initOperation() {
        super.initOperation()
        viewModel = getVM(OrderAboutViewModel::class.java)
    }

    override fun initView() {
        binding.includeTitleBar.tvTitleRight.text = getString(R.string.jt_order_add_address)
    }

    override fun initData() {
        operationType = intent.getIntExtra("operationType", 0)
        if (operationType == 2) {
            binding.llBottomSelectParent.visibility = View.GONE
        } else {
            binding.llBottomSelectParent.visibility = View.VISIBLE
            if (operationType == 3) {
                binding.clTopDesParent.visibility = View.GONE
                // Defaults to 1 when the extra is absent; it is added to the selected count shown
                // on the select button.
                batchUsableCount = intent.getIntExtra("batchUsableCount", 1)
                binding.tvSelBtn.text = StringUtils.replaceAllStr(getString(R.string.jt_order_select_count), batchUsableCount.toString())
            } else {
                binding.tvSelBtn.text = getString(R.string.jt_order_select)
            }
        }
        // From API 33 the typed overload is used; older versions cast with as?, so an extra of the
        // wrong type gives null instead of throwing.
        selectAddressBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ReceiverOrSenderAddressBean", RespAddressBookItemBean::class.java)
        } else {
            intent.getSerializableExtra("ReceiverOrSenderAddressBean") as? RespAddressBookItemBean
        }
        isFirstEnter = true
        binding.includeTitleBar.apply {
            // An operationType outside 0–3 leaves the title text unchanged.
            when (operationType) {
                0, 1 -> {
                    titleNameTv.text = getString(R.string.jt_order_address_book)
                }

                2 -> {
                    titleNameTv.text = getString(R.string.saved_address)
                }

                3 -> {
                    titleNameTv.text = getString(R.string.jt_order_address_book)
                }
            }
        }
        initRv()
        viewModel.getTopExpAddress(this@SingleAddressBookActivity)
    }

    override fun observe() {
        //空数据
        viewModel.expAddressListEmptyData.observe(this) {
            println("hgz_, 地址列表为空")
            // Only the adapter is cleared; addressList keeps its old items, so a later response
            // still merges flags from them.
            addressBookAdapter?.setList(null)
        }

        //地址列表
        viewModel.topExpAddressListData.observe(this) { data ->
            println("hgz_, 地址列表：$data")
            // Keeps at most the first 100 contacts; subList is a view backed by MyContacts.
            val newData = if (data.MyContacts.size > 100) {
                data.MyContacts.subList(0, 100)
            } else data.MyContacts
            //首次进入时，之前已选中的地址若在地址簿中可以查看到，需要匹配进行选中
            if (selectAddressBean != null && isFirstEnter) {
                newData.forEach {
                    // Matching uses name, phone, city and address rather than Id, so every entry
                    // identical in those four fields is marked selected.
                    if (selectAddressBean!!.Name == it.Name &&
                        selectAddressBean!!.PhoneNumber == it.PhoneNumber &&
                        selectAddressBean!!.getCity() == it.getCity() &&
                        selectAddressBean!!.Address == it.Address
                    ) {
                        it.selected = true
                    }
                }
                isFirstEnter = false
            }

            //列表重新刷新时，需要将原有的置顶、选中、默认进行赋值
            if (addressList.size > 0) {
                // Copies the local flags onto fresh items with the same Id, so optimistic toggles
                // and selections survive a reload; each pair of items is compared, so the cost is
                // size × size.
                addressList.forEach { sItem ->
                    newData.forEach { nItem ->
                        if (sItem.Id == nItem.Id) {
                            nItem.isDefault = sItem.isDefault
                            nItem.isTop = sItem.isTop
                            nItem.selected = sItem.selected
                        }
                    }
                }
            }
            addressList.clear()
            addressList.addAll(newData)
            addressBookAdapter?.setList(addressList)

            // The button shows selected plus usable count, e.g. 2 selected with batchUsableCount 3
            // shows 5.
            runOnUiThread {
                if (operationType == 3) {
                    val chooseCount = addressList.filter { it.selected }.size
                    binding.tvSelBtn.text = StringUtils.replaceAllStr(getString(R.string.jt_order_select_count), (chooseCount + batchUsableCount).toString())
                }
            }
        }

        //置顶或者默认设置
        viewModel.topOrDefExpAddressListData.observe(this) { data ->
            println("hgz_, 置顶默认设置回执成功与否：$data - ${addressList.getOrNull(index)}")
            // true means the server accepted the change; when a default was set, every other row
            // loses its default locally, because only one default is kept.
            if (data) {
                //默认时更新另外地址不默认
                if (!isTop && addressList.getOrNull(index)?.isDefault == 1) {
                    addressList.forEachIndexed { i, bean ->
                        if (index != i) {
                            bean.isDefault = 0
                        }
                    }
                }
            } else if (addressList.size > index) {
                // On failure the optimistic toggle made in setDefSender or setAddressTop is
                // flipped back, e.g. isTop 0→1 in the callback becomes 0 again here.
                if (isTop) {
                    val isTopState = addressList[index].isTop
                    addressList[index].isTop = if (isTopState != 0) 0 else 1
                } else {
                    val isDefaultState = addressList[index].isDefault
                    addressList[index].isDefault = if (isDefaultState != 0) 0 else 1
                }
            }

            //刷新数据
            val keyword = binding.etSearch.text.toString().trim()
            if (TextUtils.isEmpty(keyword)) {
                viewModel.getTopExpAddress(this@SingleAddressBookActivity, null, false)
            } else {
                viewModel.getTopExpAddress(this@SingleAddressBookActivity, keyword, false)
            }
        }

        //删除
        viewModel.deleteExpAddressListData.observe(this) { data ->
            if (data && addressList.size > index) {
                addressList.removeAt(index)
                addressBookAdapter?.setList(addressList)
            }

            // Recounts after deletion, because a removed row may have been selected.
            runOnUiThread {
                if (operationType == 3) {
                    val chooseCount = addressList.filter { it.selected }.size
                    binding.tvSelBtn.text = StringUtils.replaceAllStr(getString(R.string.jt_order_select_count), (chooseCount + batchUsableCount).toString())
                }
            }
        }
    }

    override fun setListener() {
        binding.includeTitleBar.apply {
            backBtn.setOnClickListener {
                if (ViewClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                // Back still reports RESULT_OK, but with an empty Intent that holds no address.
                this@SingleAddressBookActivity.setResult(Activity.RESULT_OK, Intent())
                this@SingleAddressBookActivity.finish()
            }
            tvTitleRight.setOnClickListener {
                if (ViewClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                // Opens the add screen with request code 101; onActivityResult reloads the list
                // when it returns.
                TheRouter
                    .build("http://route/path/addOrEditAddressBook")
                    .withBoolean("isEdit", false)
                    .navigation(this@SingleAddressBookActivity, 101)
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit of the search box starts a new fetch; a blank or whitespace-only keyword
            // is sent as null to load the full list.
            override fun afterTextChanged(s: Editable?) {
                val keyword = binding.etSearch.text.toString().trim()
                if (TextUtils.isEmpty(keyword)) {
                    viewModel.getTopExpAddress(this@SingleAddressBookActivity, null, false)
                } else {
                    viewModel.getTopExpAddress(this@SingleAddressBookActivity, keyword, false)
                }
            }

        })

        binding.tvSelBtn.setOnClickListener {
            if (ViewClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // When nothing is selected the button does nothing and the activity stays open.
            val isSelected = addressList.any { it.selected }
            if (isSelected) {
                val intent = Intent()
                if (operationType == 0 || operationType == 1) {
                    // If several rows were selected, the last one in list order is returned;
                    // onItemClick normally leaves at most one selected.
                    addressList.forEach {
                        if (it.selected) {
                            selectAddressBean = it
                        }
                    }
                    intent.putExtra("Contact", selectAddressBean)
                } else if (operationType == 3) {
                    selectAddressListBean.clear()
                    selectAddressListBean.addAll(addressList.filter { it.selected })
                    intent.putExtra("batchAddressList", selectAddressListBean)
                }
                // Mode 2 never reaches here with the bar hidden; any other mode still finishes
                // with an Intent holding no extras.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun initRv() {
        // The adapter is built once and bound to addressList, so later setList calls refresh the
        // same instance.
        if (addressBookAdapter == null) {
            addressBookAdapter = AddressBookAdapterNew(operationType, addressList, batchUsableCount, object : AddressBookAdapterNew.OnClickListener {
                override fun onItemClick(position: Int, bean: RespAddressBookItemBean) {
                    // Single-pick mode: the row whose Id matches takes the adapter's selected
                    // state and every other row is cleared, so at most one stays selected.
                    if (addressList.size > position) {
                        var selectIndex = position
                        addressList.forEachIndexed { index, it ->
                            if (it.Id == bean.Id) {
                                it.selected = bean.selected
                                selectIndex = index
                            } else {
                                it.selected = false
                            }
                        }
                        if (addressList.size > selectIndex) {
                            selectAddressBean = addressList[selectIndex]
                        }

                    }
                }

                // Batch mode only updates the matching row, so selections build up; the button
                // count is refreshed at once.
                override fun onBatchSelect(position: Int, bean: RespAddressBookItemBean) {
                    addressList.forEach {
                        if (it.Id == bean.Id) {
                            it.selected = bean.selected
                        }
                    }
                    if (operationType == 3) {
                        val chooseCount = addressList.filter { it.selected }.size
                        binding.tvSelBtn.text = StringUtils.replaceAllStr(getString(R.string.jt_order_select_count), (chooseCount + batchUsableCount).toString())
                    }
                }

                // The request is sent only after the user confirms in the popup.
                override fun setDefSender(position: Int, bean: RespAddressBookItemBean) {
                    //设置为默认发件人
                    PopChangeDefSenderTip(this@SingleAddressBookActivity, binding.layoutParent, object : PopChangeDefSenderTip.Callback {
                        override fun confirm() {
                            if (addressList.size > position) {
                                index = position
                                isTop = false
                                // The default flag is toggled locally before the request; the
                                // topOrDef observer reverts it if the server refuses.
                                val addressId = addressList[position].Id ?: ""
                                val isDef = if (addressList[position].isDefault == 0) 1 else 0  //1表示默认 0表示取消默认
                                addressList[position].isDefault = isDef
                                println("hgz_, 默认设置：${addressList[position].isDefault} - $isDef")
                                viewModel.topOrDefaultAddress(this@SingleAddressBookActivity, addressId, isDef, null)
                            }
                        }
                    })
                }

                // The exception handler drops any error from this block without a message.
                override fun setAddressTop(position: Int, bean: RespAddressBookItemBean) {
                    //地址置顶
                    try {
                        if (addressList.size > position) {
                            index = position
                            isTop = true
                            val addressId = addressList[position].Id ?: ""
                            // This local isTop shadows the field set just above, so the toggle
                            // value (1 pin, 0 unpin) is what gets stored and sent.
                            val isTop = if (addressList[position].isTop == 0) 1 else 0  //1表示置顶 0表示取消置顶
                            addressList[position].isTop = isTop
                            viewModel.topOrDefaultAddress(this@SingleAddressBookActivity, addressId, null, isTop)
                        }
                    } catch (_: Exception) {
                    }
                }

                // Edit uses request code 100 and passes the current bean under "Contact".
                override fun onChange(position: Int, bean: RespAddressBookItemBean) {
                    //修改
                    TheRouter
                        .build("http://route/path/addOrEditAddressBook")
                        .withBoolean("isEdit", true)
                        .withSerializable("Contact", bean)
                        .navigation(this@SingleAddressBookActivity, 100)
                }

                // The row index is saved before the dialog, because the deletion observer removes
                // by index.
                override fun onDelete(position: Int, bean: RespAddressBookItemBean) {
                    //删除
                    index = position
                    val isDeleteDialog = AlertDialog.Builder(this@SingleAddressBookActivity, R.style.DialogStyle).create()
                    // The deletion request is sent only from the dialog's OK action, by the row's
                    // Id, or an empty string when Id is null.
                    DialogUtils.showCustomOKCancelDialog(isDeleteDialog, getString(R.string.Is_Delete), getString(R.string.Delete)) {
                        isDeleteDialog.dismiss()
                        viewModel.deleteExpAddress(this@SingleAddressBookActivity, bean.Id ?: "")
                    }
                }
            })
        }
        binding.otherContactRv.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.otherContactRv.adapter = addressBookAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // After an add, clearing a non-empty search box fires afterTextChanged, which
                // reloads the list; with an empty box the list is reloaded here directly.
                101 -> {
                    if (!TextUtils.isEmpty(binding.etSearch.text.toString().trim())) {
                        binding.etSearch.setText(null)
                    } else {
                        viewModel.getTopExpAddress(this@SingleAddressBookActivity)
                    }
                }

                100 -> {
                    // After an edit, the reload runs 100 ms later on the main looper and keeps the
                    // current keyword if there is one.
                    Handler(Looper.getMainLooper()).postDelayed({
                        println("hgz_, 搜索内容：${binding.etSearch.text.toString().trim()}")
                        if (!TextUtils.isEmpty(binding.etSearch.text.toString().trim())) {
                            viewModel.getTopExpAddress(this@SingleAddressBookActivity, binding.etSearch.text.toString().trim())
                        } else {
                            viewModel.getTopExpAddress(this@SingleAddressBookActivity)
                        }
                    }, 100L)
                }
            }
        }
    }

    /**
     * 界面resume
     */
    override fun onResume() {
        super.onResume()
        // Marks the start of a visible period and logs the page-enter analytics event.
        enterTime = System.currentTimeMillis()
        BuriedPoint.onEventIn("Favourite Address", "01000018", "My")
    }

    /**
     * 界面stop
     */
    override fun onStop() {
        super.onStop()
        // Reports whole seconds visible, e.g. 12,500 ms gives "12", because integer division drops
        // the remainder.
        stayDuration = System.currentTimeMillis() - enterTime
        BuriedPoint.onEventOut(
            "Favourite Address",
            "01000018",
            "My",
            (stayDuration / 1000).toString()
        )
    }
}
