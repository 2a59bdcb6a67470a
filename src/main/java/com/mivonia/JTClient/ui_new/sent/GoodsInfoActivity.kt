package com.mivonia.JTClient.ui_new.sent

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.base.BaseAppCompatActivity
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean
import com.mivonia.JTClient.databinding.ActivityGoodsInfoLayoutBinding
import com.mivonia.JTClient.widget.ViewAddAndSubtract
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 物品信息（route goodsInfoPage）：读取 receiver_info_bean，保存后以 goods_info_bean 回传
 */
class GoodsInfoActivity : BaseAppCompatActivity<ActivityGoodsInfoLayoutBinding>() {

    private var bean = ReqOrderRecipientsInfoBean()

    override fun initView() {
        binding.includeTitleBar.titleNameTv.text = getString(R.string.information)
        binding.includeTitleBar.tvTitleRight.visibility = View.GONE
    }

    override fun initData() {
        (intent.getSerializableExtra("receiver_info_bean") as ReqOrderRecipientsInfoBean?)?.let { bean = it }
        binding.apply {
            rbDoc.isChecked = "DOKUMEN" == bean.goodsType
            rbGoods.isChecked = !bean.goodsType.isNullOrEmpty() && "DOKUMEN" != bean.goodsType
            etOtherGoodsName.setText(bean.goodsName)
            cusRealWeightView.binding?.etValue?.setText(bean.weight)
            cusCountView.binding?.etValue?.setText(bean.quantity ?: "1")
            cbVolumeSwitch.isChecked = bean.isOpenVolumeSwitch == true
            cusLengthView.binding?.etValue?.setText(bean.dimensionL)
            cusWidthView.binding?.etValue?.setText(bean.dimensionW)
            cusHeightView.binding?.etValue?.setText(bean.dimensionH)
            etTalk.setText(bean.note)
        }
    }

    private fun text(view: TextView?): String? = view?.text?.toString()?.trim()?.ifEmpty { null }

    private fun value(view: ViewAddAndSubtract): String? = text(view.binding?.etValue)

    override fun setListener() {
        binding.includeTitleBar.backBtn.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            if (ViewClickUtils.isFastClick()) return@setOnClickListener
            binding.apply {
                bean.goodsType = if (rbDoc.isChecked) "DOKUMEN" else if (rbGoods.isChecked) "PAKET" else null
                bean.goodsName = text(etOtherGoodsName)
                bean.isSelectOther = true
                bean.weight = value(cusRealWeightView)
                bean.quantity = value(cusCountView)
                bean.isOpenVolumeSwitch = cbVolumeSwitch.isChecked
                bean.dimensionL = if (cbVolumeSwitch.isChecked) value(cusLengthView) else null
                bean.dimensionW = if (cbVolumeSwitch.isChecked) value(cusWidthView) else null
                bean.dimensionH = if (cbVolumeSwitch.isChecked) value(cusHeightView) else null
                bean.note = text(etTalk)
            }
            if (bean.parcelTypeEmptyIntercept() || bean.volumeEmptyIntercept()) return@setOnClickListener
            // 计费重取实际重与体积重（长×宽×高/6000）中的较大者
            val weight = bean.weight?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val volume = if (bean.isOpenVolumeSwitch == true) (bean.dimensionL?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                .multiply(bean.dimensionW?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                .multiply(bean.dimensionH?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                .divide(BigDecimal("6000"), 2, RoundingMode.HALF_UP) else null
            bean.volumeWeight = volume?.toString()
            bean.chargedWeight = if (volume != null && volume > weight) volume.toString() else bean.weight
            setResult(RESULT_OK, Intent().putExtra("goods_info_bean", bean))
            finish()
        }
    }
}
