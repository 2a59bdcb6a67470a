/*
 * Checks the Me tab of the new main screen: its rows, logging out, the coin, security and update
 * entries, cache clearing, sharing and log upload. Each test builds the main screen through tab(),
 * taps a row, and follows the started activity with next() or the shadow's started list. confirm()
 * presses OK on the latest dialog for rows that ask first. Tests that change the server's update
 * state restore it in finally. dartCode talks to router.do directly, to see how the server treats
 * a session after the app has let it go.
 */
package com.mivonia.JTClient.benefits

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.FacebookActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

class MeTabTest : BenefitsBase() {

    private fun me(): MeFragment = tab(R.id.navigationAboutMe, MeFragment::class.java)

    /**
     * Relies on the row's confirmation being the most recently shown dialog. It clicks the OK view
     * inside that dialog's window.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().window!!.findViewById<View>(R.id.dialog_ok_tv).performClick()

    /** Signed out and in, the tab has none of the old Me tab's rows (the old tab has its own layout). */
    @Test
    fun theTabHasNoneOfTheOldTabsRows() {
        // These ids come from the old Me tab's layout and still exist in R. findViewById returning
        // null for each one means the new layout contains none of them.
        val old = listOf(R.id.login_btn, R.id.Username_btn, R.id.shareBtn, R.id.languageSettingBtn, R.id.Userguide_btn, R.id.Contectus_btn,
            R.id.privacy_btn, R.id.Clearcache_btn, R.id.Version_btn, R.id.push_notification_btn)
        val signedOut = me().requireView()
        assertTrue(old.all { signedOut.findViewById<View>(it) == null })
        signIn(phone())
        val me = me()
        // The name appears only after the profile reply arrives. This makes the second check run
        // against the signed-in layout.
        waitUntil { me.requireView().findViewById<TextView>(R.id.tvUserName).text.startsWith("Tester") }
        assertTrue(old.all { me.requireView().findViewById<View>(it) == null })
    }

    @Test
    fun loggingOutEndsTheSessionAndRestartsSignedOut() {
        val sid = signIn(phone())
        val me = me()
        tap(me.requireView().findViewById(R.id.tvQuit))
        confirm()
        // The session is cleared locally at once. The server side of the logout is checked by
        // polling below.
        assertNull(JtApplication.getInstance().sessionId)
        // Drains the whole started list, so LaunchActivity is found even if other starts came
        // before it.
        assertTrue(generateSequence { shadowOf(me.requireActivity()).nextStartedActivity }.any { it.component?.className == LaunchActivity::class.java.name })
        // Polls until the server answers the old session id with 401, meaning the server no longer
        // accepts it.
        waitUntil { dartCode("cus.getUserProfile", sid) == 401 }
    }

    /** The result code of a router.do call made with [sid]. */
    private fun dartCode(method: String, sid: String): Int {
        // Sends a form-encoded body with an empty data field and no sign header, bypassing the
        // app's client. The code is pulled from the raw reply text with a regex; for example, a
        // reply containing "code":401 gives 401. If the reply has no code field, the !! throws.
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
        // The coin entry stays hidden until the profile reply makes it visible.
        waitUntil { entry.visibility == View.VISIBLE }
        tap(entry)
        val coins = next(me.requireActivity(), ManageCoinActivity::class.java)
        assertEquals("/manager_coins", coins.flutterEngine!!.dartExecutor.initialRoute)
        // Builds the detail screen directly with a withdrawCode extra. The extra becomes a query
        // parameter on the Flutter route: WD001 gives /manager_coins/detail?withdrawCode=WD001.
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
        // The flag is passed as a string extra, and for this freshly signed-in account it is "0".
        assertEquals("0", safe.intent.getStringExtra("oldPwdFlag"))
        assertEquals("/login/safe_setting", safe.flutterEngine!!.dartExecutor.initialRoute)
    }

    @Test
    fun checkingForANewVersionOffersTheUpdate() {
        val me = me()
        // Set after the main screen is built, so the UpdateAppTipsActivity found below follows the
        // tap on the version row.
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
    fun theCacheSizeShowsAndClearingEmptiesIt() {
        // Writes 1 MiB (1 shl 20 bytes) into the cache dir, so the size shown ends in MB.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "old.bin").apply { writeBytes(ByteArray(1 shl 20)) }
        val me = me()
        waitUntil { me.requireView().findViewById<TextView>(R.id.tvCacheSize).text.endsWith("MB") }
        tap(me.requireView().findViewById(R.id.rlClearCacheParent))
        confirm()
        assertFalse(file.exists())
        // After clearing, the size text is empty rather than showing a zero amount.
        assertEquals("", me.requireView().findViewById<TextView>(R.id.tvCacheSize).text.toString())
    }

    /** With the apps installed, the Share row's channels hand the link to Facebook's share dialog, Twitter, Line and WhatsApp. */
    @Test
    fun theShareRowHandsTheLinkToEachChannel() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET) // granted at install
        // Registers each channel's app package, so every channel is tried with its app present.
        listOf("com.facebook.katana", "com.twitter.android", "jp.naver.line.android", "com.whatsapp").forEach {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it; versionCode = 2 })
        }
        val me = me()
        val started = listOf(R.id.share_facebook_btn, R.id.share_twitter_btn, R.id.share_line_btn, R.id.share_whatsapp_btn).map {
            // The popup closes after each pick, so it is reopened from the Share row for every
            // channel.
            tap(me.requireView().findViewById(R.id.rlShareParent))
            tap(shadowOf(app).latestPopupWindow!!.contentView.findViewById(it))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the window fades out, then shares
            // Takes only the next started activity. Each entry of started therefore belongs to the
            // id at the same index above.
            shadowOf(app).nextStartedActivity
        }
        assertEquals(FacebookActivity::class.java.name, started[0].component?.className)
        // started[1] to started[3] follow the id order: Twitter's send action, Line's scheme and
        // WhatsApp's package.
        assertEquals(listOf(Intent.ACTION_SEND, "line", "com.whatsapp"), listOf(started[1].action, started[2].scheme, started[3].`package`))
    }

    @Test
    fun tappingTheVersionUploadsTheLogs() {
        val me = me()
        // a track file as the native log library writes it (the library can't load in the JVM)
        val file = File(File(me.requireContext().filesDir, "jtAppTrack").apply { mkdirs() }, "me_tab_track.xlog").apply { writeText("[I][Me] tap\n") }
        tap(me.requireView().findViewById(R.id.tvVersion))
        // The file disappears once its upload is done, so its absence marks the end of the upload.
        waitUntil { !file.exists() }
        // The server keeps each uploaded name behind a prefix ending in an underscore, so the
        // match is on the suffix.
        assertTrue(BackendServer.appliedLogs().any { it.endsWith("_" + file.name) })
    }
}
