package com.mivonia.JTClient.benefits

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.multipleflutters.ManageCoinActivity
import com.mivonia.JTClient.multipleflutters.SafeSettingActivity
import com.mivonia.JTClient.multipleflutters.WithDrawCoinDetailActivity
import com.mivonia.JTClient.ui.home.UpdateAppTipsActivity
import com.mivonia.JTClient.ui_new.LaunchActivity
import com.mivonia.JTClient.ui_new.mine.MeFragment
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class MeTabTest : BenefitsBase() {

    private fun me(): MeFragment = tab(R.id.navigationAboutMe, MeFragment::class.java)

    private fun confirm() = ShadowDialog.getLatestDialog().window!!.findViewById<View>(R.id.dialog_ok_tv).performClick()

    @Test
    fun loggingOutEndsTheSessionAndRestartsSignedOut() {
        val sid = signIn(phone())
        val me = me()
        tap(me.requireView().findViewById(R.id.tvQuit))
        confirm()
        assertNull(JtApplication.getInstance().sessionId)
        assertTrue(generateSequence { shadowOf(me.requireActivity()).nextStartedActivity }.any { it.component?.className == LaunchActivity::class.java.name })
        waitUntil { dartCode("cus.getUserProfile", sid) == 401 }
    }

    /** The result code of a router.do call made with [sid]. */
    private fun dartCode(method: String, sid: String): Int {
        val c = URL(BackendServer.baseUrl() + "app-web/router.do").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("method=$method&format=json&v=1.0&sessionid=$sid&data=".toByteArray()) }
        return Regex("\"code\":(\\d+)").find(c.inputStream.bufferedReader().readText())!!.groupValues[1].toInt()
    }

    @Test
    fun theCoinsEntryOpensTheCoinScreensOnTheirRoutes() {
        signIn(phone())
        val me = me()
        val entry = me.requireView().findViewById<View>(R.id.clWithdrawCoin)
        waitUntil { entry.visibility == View.VISIBLE }
        tap(entry)
        val coins = next(me.requireActivity(), ManageCoinActivity::class.java)
        assertEquals("/manager_coins", coins.flutterEngine!!.dartExecutor.initialRoute)
        val detail = Robolectric.buildActivity(WithDrawCoinDetailActivity::class.java, Intent().putExtra("withdrawCode", "WD001")).setup().get()
        assertEquals("/manager_coins/detail?withdrawCode=WD001", detail.flutterEngine!!.dartExecutor.initialRoute)
    }

    @Test
    fun securitySettingsOpenWithThePasswordFlag() {
        signIn(phone())
        val me = me()
        waitUntil { me.requireView().findViewById<TextView>(R.id.tvUserName).text.startsWith("Tester") }
        tap(me.requireView().findViewById(R.id.rlChangePwdParent))
        val safe = next(me.requireActivity(), SafeSettingActivity::class.java)
        assertEquals("0", safe.intent.getStringExtra("oldPwdFlag"))
        assertEquals("/login/safe_setting", safe.flutterEngine!!.dartExecutor.initialRoute)
    }

    @Test
    fun checkingForANewVersionOffersTheUpdate() {
        val me = me()
        BackendServer.setUpdate("2", "V9.9.9")
        try {
            tap(me.requireView().findViewById(R.id.rlUpdateVersionParent))
            val tips = next(me.requireActivity(), UpdateAppTipsActivity::class.java)
            assertEquals("Version V9.9.9 is available.", tips.findViewById<TextView>(R.id.update_desc).text.toString())
        } finally {
            BackendServer.setUpdate(null, null)
        }
    }

    @Test
    fun clearingTheCacheEmptiesIt() {
        val me = me()
        val file = File(me.requireContext().cacheDir, "old.bin").apply { writeBytes(ByteArray(4096)) }
        tap(me.requireView().findViewById(R.id.rlClearCacheParent))
        confirm()
        assertFalse(file.exists())
        assertEquals("", me.requireView().findViewById<TextView>(R.id.tvCacheSize).text.toString())
    }

    @Test
    fun tappingTheVersionUploadsTheLogs() {
        val me = me()
        // a track file as the native log library writes it (the library can't load in the JVM)
        val file = File(File(me.requireContext().filesDir, "jtAppTrack").apply { mkdirs() }, "me_tab_track.xlog").apply { writeText("[I][Me] tap\n") }
        tap(me.requireView().findViewById(R.id.tvVersion))
        waitUntil { !file.exists() }
        assertTrue(BackendServer.appliedLogs().any { it.endsWith("_" + file.name) })
    }
}
