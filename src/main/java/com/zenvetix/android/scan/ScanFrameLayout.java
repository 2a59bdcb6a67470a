/*
 * Stacks a CameraX preview, an opaque black cover and a ScanAreaView overlay, and decodes barcodes
 * from camera frames with an ML Kit scanner chosen by scan type. start() queues camera setup on
 * the preview. That task creates the CameraXManager, copies the overlay window into the crop rect,
 * installs the frame analyzer and removes the black cover. The analyzer decodes one frame at a
 * time and passes each result list to the registered callback, so setScanResultCallBack must be
 * called before any frame is decoded. destroy() closes the scanner and camera, and a later start()
 * builds new ones.
 */
package com.zenvetix.android.scan;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.Image;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.ImageCapture;
import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.zenvetix.android.scan.camera.CameraXManager;
import com.zenvetix.android.scan.camera.JTCameraXConfig;

import java.io.File;
import java.util.List;

public class ScanFrameLayout extends FrameLayout {

    /**
     * These values also serve as ScanAreaView border types, where QR selects a dashed border.
     */
    public static final int SIMPLE = 0;
    public static final int QR = 1;

    /**
     * Crop rect in overlay pixels; it is null until start's queued task runs and again after
     * destroy.
     */
    private Rect analyzerAreaRectF;
    private final ScanAreaView containerView;
    private final PreviewView surfaceView;
    private int scanType;
    private BarcodeScanner mDetector;

    public interface ScanResultCallBack {
        void scanSuccess(List<Barcode> barcodes);
    }

    ScanResultCallBack scanResultCallBack;
    /**
     * While true, frames are closed without decoding.
     */
    private boolean isSkip = false;
    private boolean isFullScreen = false;
    private final ImageView bg;

    public ScanFrameLayout(Context c, AttributeSet attrs) {
        super(c, attrs);

        TypedArray typedArray = c.obtainStyledAttributes(attrs, R.styleable.ScanFrameLayout);
        int scanType = typedArray.getInt(R.styleable.ScanFrameLayout_scan_type, SIMPLE);
        int scanAreaMarginTop = typedArray.getDimensionPixelOffset(R.styleable.ScanFrameLayout_area_margin_top, dp2px(getContext(), 0));
        int areaStyle = typedArray.getInt(R.styleable.ScanFrameLayout_area_style, 0);
        // The default side margin is 0 for area style 0 and 60 dp for any other style, such as the
        // square style 1.
        int marginLeftOrRight = typedArray.getDimensionPixelOffset(R.styleable.ScanFrameLayout_area_margin_left_or_right, dp2px(getContext(), areaStyle == 0 ? 0 : 60));
        int scan_area_height = typedArray.getDimensionPixelOffset(R.styleable.ScanFrameLayout_area_height, dp2px(getContext(), 160));

        int borderType = typedArray.getInt(R.styleable.ScanFrameLayout_area_border_type, 0);
        int areaBorderWidth = typedArray.getDimensionPixelOffset(R.styleable.ScanFrameLayout_area_border_width, dp2px(getContext(), 0));
        int areaBorderColor = typedArray.getColor(R.styleable.ScanFrameLayout_area_border_color, Color.TRANSPARENT);
        int angleWidth = typedArray.getDimensionPixelOffset(R.styleable.ScanFrameLayout_angle_width, dp2px(getContext(), 10));
        int areaRadius = typedArray.getDimensionPixelOffset(R.styleable.ScanFrameLayout_area_radius, dp2px(getContext(), 0));
        int angleColor = typedArray.getColor(R.styleable.ScanFrameLayout_angle_color, Color.TRANSPARENT);
        String tip = typedArray.getString(R.styleable.ScanFrameLayout_tip_text);
        typedArray.recycle();

        // Child order sets drawing order: the preview at the bottom, then the black cover, then
        // the overlay on top.
        surfaceView = new PreviewView(c);
        addView(surfaceView);

        bg = new ImageView(c);
        bg.setBackgroundColor(Color.BLACK);
        addView(bg);

        containerView = new ScanAreaView(getContext(),
                scanAreaMarginTop,
                marginLeftOrRight,
                scan_area_height,
                areaBorderWidth,
                areaBorderColor,
                angleColor,
                angleWidth,
                borderType,
                areaRadius,
                areaStyle,
                tip);
        addView(containerView);

        setScanType(scanType);
    }

    private int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void start() {
        isSkip = false;
        // destroy nulls the scanner, so it is rebuilt here with the last scan type.
        if (mDetector == null) {
            setScanType(scanType);
        }

        if (containerView.getVisibility() == GONE) {
            containerView.setVisibility(VISIBLE);
        }

        // Setup is queued on the preview's message queue rather than run now; each start creates a
        // new CameraXManager and a new crop rect from the overlay's current bounds.
        surfaceView.post(() -> {
            JTCameraXConfig jtCameraXConfig = new JTCameraXConfig();
            cameraXManager = new CameraXManager(surfaceView, getContext(), jtCameraXConfig);
            cameraXManager.init();

            ScanAreaView scanAreaView = getContainerView();
            analyzerAreaRectF = new Rect(scanAreaView.getCurrentLeft(), scanAreaView.getCurrentTop(), scanAreaView.getCurrentRight(), scanAreaView.getCurrentBottom());
            initImageAnalyzer();
            // The parent check keeps a second start from removing the cover again.
            if (bg.getParent() != null) {
                removeView(bg);
            }
        });
    }

    public ScanAreaView getContainerView() {
        return containerView;
    }

    public void setMarginTop(int scanAreaMarginTop) {
        if (containerView != null) {
            containerView.setMarginTop(scanAreaMarginTop);
            // The crop rect is refreshed only once start has created it; before that, start reads
            // the bounds itself.
            if (analyzerAreaRectF != null) {
                analyzerAreaRectF = new Rect(containerView.getCurrentLeft(), containerView.getCurrentTop(), containerView.getCurrentRight(), containerView.getCurrentBottom());
            }
        }
    }

    public void setScanAreaHeight(int scan_area_height) {
        if (containerView != null) {
            containerView.setScanAreaHeight(scan_area_height);
            if (analyzerAreaRectF != null) {
                analyzerAreaRectF = new Rect(containerView.getCurrentLeft(), containerView.getCurrentTop(), containerView.getCurrentRight(), containerView.getCurrentBottom());
            }
        }
    }

    public void setTip(String t) {
        // Null or empty text is ignored, so this method cannot clear the tip.
        if (TextUtils.isEmpty(t)) {
            return;
        }
        containerView.setTip(t);
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
        BarcodeScannerOptions options;
        // SIMPLE selects Code 128, 93 and 39, QR selects QR only, and any other value selects all
        // four formats.
        if (scanType == SIMPLE) {
            options =
                    new BarcodeScannerOptions.Builder()
                            .setBarcodeFormats(
                                    Barcode.FORMAT_CODE_128,
                                    Barcode.FORMAT_CODE_93,
                                    Barcode.FORMAT_CODE_39)
                            .build();
        } else if (scanType == QR) {
            options =
                    new BarcodeScannerOptions.Builder()
                            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                            .build();
        } else {
            options =
                    new BarcodeScannerOptions.Builder()
                            .setBarcodeFormats(
                                    Barcode.FORMAT_CODE_128,
                                    Barcode.FORMAT_CODE_93,
                                    Barcode.FORMAT_CODE_39,
                                    Barcode.FORMAT_QR_CODE)
                            .build();
        }

        mDetector = BarcodeScanning.getClient(options);
    }

    public int getScanType() {
        return scanType;
    }


    public void openFlash() {
        // Flash and photo calls do nothing until start's queued task has created the camera
        // manager.
        if (cameraXManager == null) {
            return;
        }
        cameraXManager.setFlashStatus(true);
    }

    public void closeFlash() {
        if (cameraXManager == null) {
            return;
        }
        cameraXManager.setFlashStatus(false);
    }

    public void takePhoto(File imagePath, ImageCapture.OnImageSavedCallback callback) {
        if (cameraXManager == null) {
            return;
        }
        cameraXManager.takePhoto(imagePath, callback);
    }

    public void setSkip(boolean skip) {
        isSkip = skip;
    }

    public void setFullScreenDecode(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    /**
     * Set on the analyzer thread when a frame is taken, and cleared when its decode finishes or
     * fails.
     */
    private boolean analyzing = false;

    private void initImageAnalyzer() {
        if (cameraXManager == null || cameraXManager.getImageAnalyzer() == null) {
            Log.e("initImageAnalyzer", "false");
            return;
        }
        cameraXManager.getImageAnalyzer().setAnalyzer(CameraXManager.executorService, image -> {

            // Each exit path closes the frame, since CameraX does not deliver further frames while
            // one stays open.
            if (isSkip || scanResultCallBack == null) {
                Log.e("initImageAnalyzer", "skip");
                image.close();
                return;
            }

            // drop frames while a previous one is still being decoded
            if (analyzing) {
                image.close();
                return;
            }

            long start = System.currentTimeMillis();
            analyzing = true;
            Image mediaImage = null;
            try {
                mediaImage = image.getImage();
                // A frame without a media image is closed and releases the busy flag.
                if (mediaImage == null) {
                    image.close();
                    analyzing = false;
                    return;
                }
                if (!isFullScreen) {
                    // Unless full-screen decoding is on, decoding is limited to an image crop set
                    // from the overlay window rect.
                    mediaImage.setCropRect(analyzerAreaRectF);
                }
                // The frame's rotation is passed so the detector reads the image upright.
                InputImage inputImage = InputImage.fromMediaImage(mediaImage, image.getImageInfo().getRotationDegrees());
                Image finalMediaImage = mediaImage;
                mDetector.process(inputImage)
                        .addOnSuccessListener(barcodes -> {
                            // Called on every successful decode, including when the list is empty.
                            scanResultCallBack.scanSuccess(barcodes);
                            for (Barcode barcode : barcodes) {
                                android.util.Log.e("ScanFrameLayout", barcode.getDisplayValue());
                            }
                            // Logs the time in ms since this frame was accepted.
                            android.util.Log.e("ScanFrameLayout", "解码成功耗时：" + (System.currentTimeMillis() - start));
                        })
                        .addOnFailureListener(Throwable::printStackTrace)
                        .addOnCompleteListener(task -> {
                            // The complete listener runs after success or failure, so the flag is
                            // cleared and both images are closed either way.
                            analyzing = false;
                            finalMediaImage.close();
                            image.close();
                        });
            } catch (Exception e) {
                // Without this, an exception before the listeners are attached would leave the
                // flag set and stop all later decoding.
                analyzing = false;
                image.close();
                e.printStackTrace();
            }

        });
    }

    public void setScanResultCallBack(ScanResultCallBack callBack) {
        scanResultCallBack = callBack;
    }

    private CameraXManager cameraXManager;

    public void destroy() {
        // Hides the overlay, closes the scanner and shuts down the camera; start shows the overlay
        // again and recreates the scanner.
        containerView.setVisibility(GONE);
        surfaceView.removeAllViewsInLayout();
        if (mDetector != null) {
            mDetector.close();
            mDetector = null;
        }

        analyzerAreaRectF = null;
        if (cameraXManager != null) {
            cameraXManager.destroy();
        }
    }
}
