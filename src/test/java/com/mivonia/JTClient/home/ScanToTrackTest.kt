// In the scan module's package: a decoded barcode comes in through ScanFrameLayout's package-private callback.
package com.zenvetix.android.scan

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.mivonia.JTClient.R
import com.mivonia.JTClient.home.HomeTest
import com.mivonia.JTClient.ui.home.CaptureActivity
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Follows a scanned label from the home scan button to the tracking screen. The decoded barcode is
 * fed straight into the scan layout's callback instead of coming from a camera frame.
 */
class ScanToTrackTest : HomeTest() {

    /** What the camera and ML Kit would hand over for a printed waybill label. */
    private fun label(text: String) = Barcode(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
        when (m.returnType) {
            // Any method of the source that returns an int, including the format, answers
            // CODE_128. Any method that returns a String answers the waybill text, and the rest
            // return null.
            Int::class.javaPrimitiveType -> Barcode.FORMAT_CODE_128
            String::class.java -> text
            else -> null
        }
    } as BarcodeSource)

    @Test
    fun scanningAWaybillLabelOpensItsTracking() {
        // shipParcel gives a waybill that exists on the test server, so the tracking screen can
        // find it.
        val waybill = shipParcel("8120000002")
        // what the ML Kit and CameraX libraries' own manifest entries register on a device
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar(), BarcodeRegistrar()))
        // configureInstance throws if a configuration is already set, and runCatching lets that
        // pass.
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = startHome()
        tap(home.findViewById(R.id.imgBtnScan))
        val capture = next(home, CaptureActivity::class.java)
        // Hands one label to the scan callback, just as a successful decode would.
        capture.findViewById<ScanFrameLayout>(R.id.scanLayout).scanResultCallBack.scanSuccess(listOf(label(waybill)))

        val result = next(capture, TrackingOrderNewActivity::class.java)
        assertEquals(waybill, result.findViewById<TextView>(R.id.title_name_tv).text.toString())
        // The tips view becomes visible once the tracking reply has loaded.
        waitUntil { result.findViewById<View>(R.id.cl_tips).visibility == View.VISIBLE }
        // The capture screen closes after handing off the scan.
        assertEquals(true, capture.isFinishing)
    }
}
