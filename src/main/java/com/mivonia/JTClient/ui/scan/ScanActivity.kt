/*
 * Prepares the scan screen when the base activity calls init: a spacer view is sized to the status
 * bar height, the scan layout is started, moved 90 dp down from the top, and given a callback for
 * scan results.
 */
package com.mivonia.JTClient.ui.scan

import android.os.Bundle

import com.zenvetix.android.common.base.JTBaseViewBindActivity
import com.mivonia.JTClient.databinding.ActivityScanNewBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class ScanActivity : JTBaseViewBindActivity<ActivityScanNewBinding>(ActivityScanNewBinding::inflate) {

    override fun init(savedInstanceState: Bundle?) {
        binding.apply {
            val s = QMUIStatusBarHelper.getStatusbarHeight(getContext())
            viewSpace.layoutParams.height = s;
            binding.scanLayout.start()

            scanLayout.let {
                it.setMarginTop(QMUIDisplayHelper.dpToPx(90))
                // Null or empty results end the callback early, so setSkip(true) runs only once a
                // scan delivers at least one result.
                it.setScanResultCallBack { result ->
                    if (result.isNullOrEmpty()) return@setScanResultCallBack
                    //扫码结果回调处理,返回的是扫码结果集合
                    scanLayout.setSkip(true)
                }
            }
        }
    }


}
