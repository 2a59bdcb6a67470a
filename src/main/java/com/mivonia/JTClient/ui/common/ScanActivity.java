/*
 * Shows a full-screen barcode scanner and returns the first readable code to the caller. Camera
 * permission is requested on create; only when it is granted does ScanFrameLayout start and report
 * detected barcodes. The first barcode of a non-empty batch with a non-empty display value
 * triggers a beep and vibration, then the activity finishes with that value as the "scanResult"
 * extra and RESULT_OK. A button toggles the flash, the screen is kept on, and the BeepManager is
 * closed on destroy.
 */
package com.mivonia.JTClient.ui.common;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.zenvetix.android.scan.ScanFrameLayout;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityScanBinding;
import com.mivonia.JTClient.scancode.utils.BeepManager;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class ScanActivity extends BaseAppCompatActivity<ActivityScanBinding> {
    private static final String TAG = "ScanActivity";
    private ScanFrameLayout scanLayout;
    private AppCompatImageView ivBack;
    private RelativeLayout flashButtonLl;
    private ImageView flashButtonIv;
    private View viewSpace;
    /**
     * Tracks the flash state the button last requested. It starts off, so the first tap turns the
     * flash on.
     */
    private boolean flashOpen = false;
    private BeepManager beepManager;

    @Override
    public void initOperation() {
        themeColor = Color.WHITE;
        super.initOperation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan);
        super.onCreate(savedInstanceState);
        // Keeps the screen from sleeping while the camera is scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        beepManager = new BeepManager(this);

        initView();
        setListener();
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        // The spacer view is given the status bar's height in pixels, which pushes the scanner
        // content below the status bar.
        viewSpace.getLayoutParams().height = statusbarHeight;

        permissionCheck();
    }

    private void permissionCheck() {
        // On denial only a dialog is shown and scanning never starts, so the user can only leave
        // with the back button.
        PermissionUtil.requestPermission(this, new String[]{Manifest.permission.CAMERA}, granted -> {
            if (granted) {
                startScan();
            } else {
                DialogUtils.showOKDialog(this, getString(R.string.No_camera_permission));
            }
        });
    }

    @Override
    public void initView() {
        scanLayout = findViewById(R.id.scanLayout);
        viewSpace = findViewById(R.id.viewSpace);
        ivBack = findViewById(R.id.ivBack);
        flashButtonLl = findViewById(R.id.flash_button_Rl);
        flashButtonIv = findViewById(R.id.flash_button_iv);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });

        flashButtonLl.setOnClickListener(v -> {
            clickFlashlight();
        });
    }

    private void startScan() {
        scanLayout.start();
        // The offset is given as 90 dp and converted to pixels for the current screen density.
        scanLayout.setMarginTop(QMUIDisplayHelper.dpToPx(90));
        scanLayout.setScanResultCallBack(barcodes -> {
            if (barcodes != null&&barcodes.size()>0) {
                // Skip is set as soon as any non-empty batch arrives, even when the first value
                // turns out to be empty and the activity stays open.
                scanLayout.setSkip(true);
                Barcode barcode = barcodes.get(0);
                String value = barcode.getDisplayValue();
                // An empty display value gives no beep and no result.
                if (!TextUtils.isEmpty(value)) {
                    beepManager.playBeepSoundAndVibrate();
                    Intent intent = new Intent();
                    intent.putExtra("scanResult", value);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    public void clickFlashlight() {
        // Each tap inverts the stored state and then applies it, so the flash and the on/off icon
        // always change together.
        flashOpen = !flashOpen;
        if (flashOpen) {
            scanLayout.openFlash();
        } else {
            scanLayout.closeFlash();
        }
        int image = flashOpen ? R.mipmap.flash_on : R.mipmap.flash_off;
        flashButtonIv.setImageResource(image);
    }

    @Override
    protected void onDestroy() {
        // The BeepManager is closed before the base class finishes destruction.
        beepManager.close();
        super.onDestroy();
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }
}
