/*
 * Drives CameraX on the back camera for a PreviewView. The constructor picks an aspect ratio and
 * target size from the screen and builds the preview, capture and optional analysis use cases.
 * init binds them once the camera provider is ready, and destroy unbinds everything and stops the
 * executor. setFlashStatus does nothing until init's binding succeeds.
 */
package com.zenvetix.android.scan.camera

import android.content.Context
import android.util.Log
import android.util.Size
import android.view.WindowManager
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * @description: CameraX 管理类
 */
class CameraXManager(
    private val pvCamera: PreviewView,
    private val context: Context,
    private val cameraXConfig: JTCameraXConfig
) {
    /**
     * Set, like cameraControl and mCameraInfo, only when init binds successfully; it stays null
     * before that or after a failed bind.
     */
    private var camera: Camera? = null
    /**
     * Placeholder; the constructor always replaces it with the result of aspectRatio.
     */
    private var mAspectRatio = AspectRatio.RATIO_16_9
    private var preview: Preview
    private var cameraControl: CameraControl? = null
    private var mImageCapture: ImageCapture
    private var mCameraInfo: CameraInfo? = null

    private var scanSize: Size
    /**
     * Null when openImageAnalysis is false; otherwise init binds it alongside preview and capture.
     */
    var imageAnalyzer: ImageAnalysis? = null
        private set


    private val mExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        executorService = mExecutor
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        // For a 1080x2400 screen the ratio is about 2.22, nearer 16:9 than 4:3, so RATIO_16_9 is
        // chosen.
        mAspectRatio = aspectRatio(widthPixels, heightPixels)
        //计算拍照宽度，如果当前屏幕宽度超过1080，会压缩到1080
        if (widthPixels < heightPixels) {//竖屏
            // Portrait, with the short side capped at 1080: a 1200x1600 screen gives 0.75, above
            // 0.7, so the size is 1080x1440 (4:3); a 1080x2400 screen gives 0.45 and becomes
            // 1080x1920 (16:9).
            val maxWidth = min(widthPixels, 1080)
            scanSize = if (widthPixels / heightPixels.toFloat() > 0.7) {//宽高比例 0.7 为4:3
                Size(maxWidth, (maxWidth / 3f * 4).toInt())
            } else {
                Size(maxWidth, (maxWidth / 9f * 16).toInt())
            }
        } else {//横屏
            // Landscape mirrors this, with the height as the short side: 2400x1080 gives 0.45 and
            // becomes 1920x1080.
            val maxWidth = min(heightPixels, 1080)
            scanSize =
                if (heightPixels.toFloat() / widthPixels > 0.7) {//宽高比例 0.7 为4:3
                    Size((maxWidth / 3f * 4).toInt(), maxWidth)
                } else {
                    Size((maxWidth / 9f * 16.0).toInt(), maxWidth)
                }
        }

        //----------------------------------配置需要使用的功能信息----------------------------------------------

        //如果需要是要识别的
        if (cameraXConfig.openImageAnalysis) {
            // Without an attached display, the default display's rotation is used.
            val rotation = pvCamera.display?.rotation
                ?: (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
            // With analysis on, capture favors quality, and preview and analysis follow the
            // display rotation; STRATEGY_KEEP_ONLY_LATEST hands a slow analyzer the newest frame
            // instead of a queue.
            mImageCapture = ImageCapture.Builder()
                .setFlashMode(ImageCapture.FLASH_MODE_OFF)
                .setTargetAspectRatio(mAspectRatio)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .build()
            preview = Preview.Builder()
                .setTargetResolution(scanSize)
                .setTargetRotation(rotation)
                .build()
            imageAnalyzer = ImageAnalysis.Builder()
                .setTargetResolution(scanSize)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setTargetRotation(rotation)
                .build()
        } else {
            // Without analysis, capture favors latency and preview sets no target rotation.
            mImageCapture = ImageCapture.Builder()
                .setFlashMode(ImageCapture.FLASH_MODE_OFF)
                .setTargetAspectRatio(mAspectRatio)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()

            preview = Preview.Builder()
                .setTargetResolution(scanSize)
                .build()
        }
    }

    /**
     * 初始化相机参数
     */
    fun init() {
        // Binding runs later on the main thread, once the provider future completes, so camera is
        // still null when init returns.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()
                // Clears all use cases bound to the process-wide provider, so a repeated init
                // starts from a clean binding.
                cameraProvider.unbindAll()
                try {
                    //分析相机
                    if (cameraXConfig.openImageAnalysis) {
                        // context must be a LifecycleOwner; otherwise the cast throws inside this
                        // try, the failure is only logged and camera stays null.
                        camera = cameraProvider.bindToLifecycle(
                            context as LifecycleOwner,
                            CameraSelector.DEFAULT_BACK_CAMERA,
                            preview,
                            mImageCapture,
                            imageAnalyzer
                        )
                    } else {
                        //不需要分析相机
                        camera = cameraProvider.bindToLifecycle(
                            context as LifecycleOwner,
                            CameraSelector.DEFAULT_BACK_CAMERA,
                            preview,
                            mImageCapture
                        )
                    }
                    //设置相机预览界面
                    preview.setSurfaceProvider(pvCamera.surfaceProvider)
                    cameraControl = camera?.cameraControl
                    mCameraInfo = camera?.cameraInfo
                } catch (exc: Exception) {
                    exc.printStackTrace()
                    Log.e(TAG, "Use case binding failed", exc)
                }
            },
            ContextCompat.getMainExecutor(context)
        )
    }

    /**
     * 设置开启闪光灯状态
     */
    fun setFlashStatus(isOpenFlash: Boolean) {
        cameraControl?.enableTorch(isOpenFlash)
    }

    //根据宽高选择最接近的预览比例（4:3 或 16:9）
    private fun aspectRatio(width: Int, height: Int): Int {
        // Long side over short side, so orientation doesn't matter; a tie goes to 4:3 because of
        // <=.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    /**
     * 拍照
     */
    fun takePhoto(file: File, callBack: ImageCapture.OnImageSavedCallback) {
        // The photo is written straight to the given file; mImageCapture must already be bound by
        // init for the capture to run.
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        // The callback runs on this manager's single-thread executor, not the main thread.
        mImageCapture.takePicture(
            outputFileOptions,
            mExecutor,
            callBack
        )
    }

    /**
     * 释放相机
     */
    fun destroy() {
        // get() blocks the caller until the provider is available, then unbinds every use case on
        // it, including those bound by other code.
        ProcessCameraProvider.getInstance(context).get().unbindAll()
        runCatching {
            mExecutor.shutdown()
            // Waits up to one second for queued callbacks before forcing shutdown; if the wait is
            // interrupted, onFailure forces it too.
            if (!mExecutor.awaitTermination(1, TimeUnit.SECONDS)) {
                mExecutor.shutdownNow()
            }
        }.onFailure {
            it.printStackTrace()
            mExecutor.shutdownNow()
        }
    }

    companion object {
        private const val TAG = "CameraXManager"
        /**
         * Refers to the executor of the most recently constructed manager; each manager shuts
         * down only its own executor.
         */
        lateinit var executorService: ExecutorService
        private const val RATIO_4_3_VALUE = 4.0 / 3.0 // aspect ratio 4x3
        private const val RATIO_16_9_VALUE = 16.0 / 9.0 // aspect ratio 16x9
    }
}
