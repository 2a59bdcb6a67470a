/*
 * Exercises three screens of the old UI: the coach-mark guide opened with a tab height, the static
 * user-guide page, and the barcode scanner. The scanner test first sets up ML Kit and CameraX as a
 * device would, then opens the screen. It waits for CameraX's background start and drains the main
 * looper, so that the start's callbacks finish inside this test.
 */
package com.mivonia.JTClient.oldb

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.internal.BarcodeRegistrar
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.mivonia.JTClient.R
import com.mivonia.JTClient.ui.UserGuideActivity
import com.mivonia.JTClient.ui.scan.ScanActivity
import com.zenvetix.android.scan.ScanFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class GuidesTest : OldbBase() {

    /**
     * The first child of the content frame is the inflated layout, and clicks on it advance the
     * coach marks.
     */
    private fun root(a: android.app.Activity): View = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    @Test
    fun coachMarksStepThroughSixScenesAndClose() {
        val guide = open(UserGuideActivity::class.java, Intent(RuntimeEnvironment.getApplication(), UserGuideActivity::class.java).putExtra("tabHeight", 120))
        // Five clicks move through scenes one to six without finishing, and the sixth click closes
        // the guide.
        repeat(5) {
            root(guide).performClick()
            assertFalse(guide.isFinishing)
        }
        root(guide).performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun staticGuidePageShowsItsTitleAndGoesBack() {
        // This is a different UserGuideActivity, in the ui.me package, with a title bar and a back
        // button.
        val guide = open(com.mivonia.JTClient.ui.me.UserGuideActivity::class.java)
        assertEquals(guide.getString(R.string.User_guide), (guide.findViewById<View>(R.id.title_name_tv) as TextView).text.toString())
        guide.findViewById<View>(R.id.back_btn).performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun scanStubOpensTheCameraFrame() {
        // what the ML Kit libraries' own manifest entries register on a device
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar(), BarcodeRegistrar()))
        // Configuring CameraX a second time in the same process throws, and runCatching lets later
        // tests keep the first configuration.
        runCatching { ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig()) }
        val scan = open(ScanActivity::class.java)
        // The scan layout counts as built once it holds three children.
        waitUntil { scan.findViewById<ScanFrameLayout>(R.id.scanLayout).childCount == 3 }
        // CameraX starts in the background: let it finish and its main-thread listener run here, not in a later test
        val camera = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication())
        waitUntil { camera.isDone }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, scan.findViewById<ScanFrameLayout>(R.id.scanLayout).containerView.visibility)
    }
}
