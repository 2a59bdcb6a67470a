/*
 * Edits the goods part of an order: document or goods type, item name, weight, quantity, optional
 * dimensions and a note for the courier. initData copies the incoming bean into the views, shows
 * the weights and requests both dictionaries. observe marks the previous choice in each list when
 * data arrives. Input listeners keep the volume and charged weights current through showWeights.
 * Save copies the views back into the bean, stops if any intercept check fires, then stores the
 * weights and returns the bean.
 */
package com.mivonia.JTClient.ui_new.sent

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zenvetix.android.common.utils.ViewClickUtils
import com.zenvetix.android.common.utils.getVM
import com.mivonia.JTClient.R
import com.mivonia.JTClient.adapter.GoodsTypeAdapter
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.DataDictionary
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.databinding.ActivityGoodsInfoLayoutBinding
import com.mivonia.JTClient.ui_new.sent.vm.OrderAboutViewModel
import com.mivonia.JTClient.widget.ViewAddAndSubtract
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 物品信息（route goodsInfoPage）：读取 receiver_info_bean，保存后以 goods_info_bean 回传。
 * 物品类型（APP_CUS_ITEM）与给快递员的话（APP_CUS_REMARK）取自数据字典，isOther == 0 的一项为手填
 */
class GoodsInfoActivity : BaseAppCompatActivity<ActivityGoodsInfoLayoutBinding>() {

    /**
     * Replaced by the incoming extra in initData. Save writes into this object, so fields this
     * screen does not edit are returned unchanged.
     */
    private var bean = ReqOrderRecipientsInfoBean()
    /**
     * lateinit and set in initOperation; any use before that throws.
     */
    private lateinit var viewModel: OrderAboutViewModel
    /**
     * Each adapter gets showOthers as its callback, so the manual-entry fields follow the list
     * state.
     */
    private val goodsTypeAdapter = GoodsTypeAdapter { showOthers() }
    private val talkAdapter = GoodsTypeAdapter { showOthers() }

    override fun initOperation() {
        super.initOperation()
        viewModel = getVM(OrderAboutViewModel::class.java)
    }

    override fun initView() {
        binding.includeTitleBar.titleNameTv.text = getString(R.string.information)
        binding.includeTitleBar.tvTitleRight.visibility = View.GONE
        binding.rvGoodsType.adapter = goodsTypeAdapter
        binding.rvTalk.adapter = talkAdapter
    }

    override fun observe() {
        // Reads bean when the data arrives, so the restored choice comes from whatever initData
        // put there.
        viewModel.allGoodsTypeData.observe(this) { select(goodsTypeAdapter, it.dataDictionaryList, bean.isSelectOther, bean.goodsName) }
        viewModel.allRemarkData.observe(this) { select(talkAdapter, it.dataDictionaryList, bean.isSelectTalkOther, bean.note) }
    }

    /** 回显已选的一项：手填时选 isOther == 0 的一项，否则选同名的一项 */
    private fun select(adapter: GoodsTypeAdapter, list: List<DataDictionary>?, isOther: Boolean?, name: String?) {
        // Marks at most one item. If the previous choice was manual, it marks the first item with
        // isOther == 0; otherwise it marks the first item whose name equals the saved name. A null
        // list or no match marks nothing.
        list?.firstOrNull { if (isOther == true) it.isOther == 0 else it.name == name }?.isSelected = true
        adapter.setList(list)
        // Runs after setList, so the manual fields match the restored selection.
        showOthers()
    }

    /**
     * Selection lives on the DataDictionary items, not in the activity; the first selected item
     * wins.
     */
    private fun selected(adapter: GoodsTypeAdapter): DataDictionary? = adapter.data.firstOrNull { it.isSelected == true }

    /** 选中“其他”时才显示手填框 */
    private fun showOthers() {
        binding.llOtherParent.visibility = if (selected(goodsTypeAdapter)?.isOther == 0) View.VISIBLE else View.GONE
        binding.etTalk.visibility = if (selected(talkAdapter)?.isOther == 0) View.VISIBLE else View.GONE
    }

    /** 体积重（长×宽×高/6000，未开尺寸时为空）与计费重（实际重与体积重中的较大者） */
    private fun weights(): Pair<String?, String?> {
        val weight = value(binding.cusRealWeightView)
        // Blank or non-numeric sides count as zero, which gives 0.00. For example, 30×20×10 =
        // 6000, divided by 6000 gives 1.00, rounded half-up to two places.
        val volume = if (binding.cbVolumeSwitch.isChecked) listOf(binding.cusLengthView, binding.cusWidthView, binding.cusHeightView)
            .map { value(it)?.toBigDecimalOrNull() ?: BigDecimal.ZERO }.reduce(BigDecimal::multiply)
            .divide(BigDecimal("6000"), 2, RoundingMode.HALF_UP) else null
        // The volume wins only when it is strictly greater than the real weight, and a blank real
        // weight counts as zero. When the volume does not win, the real weight string is returned
        // as-is, which can be null.
        val charged = if (volume != null && volume > (weight?.toBigDecimalOrNull() ?: BigDecimal.ZERO)) volume.toString() else weight
        return volume?.toString() to charged
    }

    /** 随输入更新体积重与计费重，尺寸区随开关显示 */
    private fun showWeights() {
        val (volume, charged) = weights()
        binding.llVolumeParent.visibility = if (binding.cbVolumeSwitch.isChecked) View.VISIBLE else View.GONE
        // A null value clears the text instead of showing a bare unit.
        binding.tvVolumeWeight.text = volume?.let { "$it kg" }
        binding.tvChargedWeight.text = charged?.let { "$it kg" }
    }

    override fun initData() {
        (intent.getSerializableExtra("receiver_info_bean") as ReqOrderRecipientsInfoBean?)?.let { bean = it }
        binding.apply {
            // A null or empty goodsType leaves both radio buttons unchecked; any value other than
            // "DOKUMEN" checks rbGoods.
            rbDoc.isChecked = "DOKUMEN" == bean.goodsType
            rbGoods.isChecked = !bean.goodsType.isNullOrEmpty() && "DOKUMEN" != bean.goodsType
            if (bean.isSelectOther == true) etOtherGoodsName.setText(bean.goodsName)
            cusRealWeightView.binding?.etValue?.setText(bean.weight)
            // Quantity defaults to 1 when absent.
            cusCountView.binding?.etValue?.setText(bean.quantity ?: "1")
            cbVolumeSwitch.isChecked = bean.isOpenVolumeSwitch == true
            cusLengthView.binding?.etValue?.setText(bean.dimensionL)
            cusWidthView.binding?.etValue?.setText(bean.dimensionW)
            cusHeightView.binding?.etValue?.setText(bean.dimensionH)
            if (bean.isSelectTalkOther == true) etTalk.setText(bean.note)
        }
        showWeights()
        // Both requests go out after the views are filled; their results are applied by the
        // observers set in observe.
        viewModel.getDataDictionary(this, "APP_CUS_ITEM")
        viewModel.getDataDictionary(this, "APP_CUS_REMARK")
    }

    /**
     * Trimmed, and blank becomes null, so empty fields are saved as null.
     */
    private fun text(view: TextView?): String? = view?.text?.toString()?.trim()?.ifEmpty { null }

    private fun value(view: ViewAddAndSubtract): String? = text(view.binding?.etValue)

    override fun setListener() {
        binding.includeTitleBar.backBtn.setOnClickListener { finish() }
        val weightListener = object : ViewAddAndSubtract.Listener {
            override fun doAfterTextChanged(value: String) = showWeights()
        }
        // Only the real weight and the three sides feed the weights; quantity is not watched.
        listOf(binding.cusRealWeightView, binding.cusLengthView, binding.cusWidthView, binding.cusHeightView).forEach { it.setListener(weightListener) }
        // The switch also changes the result, because weights() ignores the sides while it is off.
        binding.cbVolumeSwitch.setOnCheckedChangeListener { _, _ -> showWeights() }
        binding.tvSave.setOnClickListener {
            // A true result from isFastClick drops the tap before anything is written.
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            binding.apply {
                // If neither radio button is checked, the type is saved as null.
                bean.goodsType = if (rbDoc.isChecked) "DOKUMEN" else if (rbGoods.isChecked) "BARANG" else null
                bean.isSelectOther = selected(goodsTypeAdapter)?.isOther == 0
                // A manual choice takes the typed name, which is null when that field is blank.
                bean.goodsName = if (bean.isSelectOther == true) text(etOtherGoodsName) else selected(goodsTypeAdapter)?.name
                bean.weight = value(cusRealWeightView)
                bean.quantity = value(cusCountView)
                bean.isOpenVolumeSwitch = cbVolumeSwitch.isChecked
                // Sides are cleared while the switch is off, so reopening the screen starts with
                // them empty.
                bean.dimensionL = if (cbVolumeSwitch.isChecked) value(cusLengthView) else null
                bean.dimensionW = if (cbVolumeSwitch.isChecked) value(cusWidthView) else null
                bean.dimensionH = if (cbVolumeSwitch.isChecked) value(cusHeightView) else null
                bean.isSelectTalkOther = selected(talkAdapter)?.isOther == 0
                bean.note = if (bean.isSelectTalkOther == true) text(etTalk) else selected(talkAdapter)?.name
            }
            // If any intercept check returns true, the save stops here; bean already holds the
            // edited values, but no result is set.
            if (bean.parcelTypeEmptyIntercept() || bean.volumeEmptyIntercept() || bean.talkEmptyIntercept()) return@setOnClickListener
            // Weights are recomputed from the views at save time, not read from the labels.
            weights().let { (volume, charged) -> bean.volumeWeight = volume; bean.chargedWeight = charged }
            setResult(RESULT_OK, Intent().putExtra("goods_info_bean", bean))
            finish()
        }
    }
}
