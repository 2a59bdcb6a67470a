/*
 * Draws the "OrderID" extra across the screen width as either a QR code or a CODE_128 barcode,
 * also sets it as text, and closes on any tap.
 */
package com.mivonia.JTClient.ui.order;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityCodeViewerBinding;

/**
 * 订单二维码/条形码大图：extra "OrderID" 为码的内容，"ViewType" 为 QRCode 或 BarCode，点击任意处关闭
 */
public class CodeViewerAcitivty extends BaseAppCompatActivity<ActivityCodeViewerBinding> {

    @Override
    public void initView() {
        String orderID = getIntent().getStringExtra("OrderID");
        // Any ViewType other than exactly "QRCode", including a missing one, produces a barcode.
        boolean isQRCode = "QRCode".equals(getIntent().getStringExtra("ViewType"));
        binding.codeTv.setText(orderID);
        try {
            int width = getResources().getDisplayMetrics().widthPixels;
            // A QR code is square; a barcode is one third as tall as it is wide. For example, a
            // 1080 px wide screen gives 1080×1080 or 1080×360.
            binding.codeIv.setImageBitmap(new BarcodeEncoder().encodeBitmap(orderID,
                    isQRCode ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128, width, isQRCode ? width : width / 3));
        } catch (Exception e) {
            // Any encoding failure is only printed, and the image view is left without a bitmap.
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        binding.root.setOnClickListener(v -> finish());
    }
}
