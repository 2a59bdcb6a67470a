/*
 * Three tests run the app's start-time update check against BackendServer, where setUpdate chooses
 * the kind of update on offer ("0" in the forced and dialog tests, "2" in the once-a-day test) and
 * the version V9.9.9. start builds MainActivity through setup(), which runs the check. tips waits
 * until the main screen has asked for the update tips screen, then builds that screen from the
 * same intent. The tests then act on the tips screen or the update dialog, and check what it
 * opens, whether it finishes, and the downloaded file.
 */
package com.zenvetix.android.update

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.R
import com.mivonia.JTClient.ui.home.UpdateAppTipsActivity
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.version.ConsoleManager
import com.zenvetix.android.update.http.TerminalViewModel
import jtserver.BackendServer
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.URL

/** The start's update check (JtApplication inits the console, MainActivity asks it) against the replacement's update console. */
class UpdateCheckTest : AppTest() {

    /**
     * After each test the offered update is reset with a null kind and version, so the next test's
     * start is not given this one's update.
     */
    @After
    fun noUpdate() = BackendServer.setUpdate(null, null)

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tips(from: Activity): UpdateAppTipsActivity {
        // peekNextStartedActivity only looks at the next intent, so polling here does not use it
        // up; the next line takes it with nextStartedActivity and builds the tips screen from it.
        waitUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == UpdateAppTipsActivity::class.java.name }
        return Robolectric.buildActivity(UpdateAppTipsActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun aForcedUpdateCannotBePutOffOrLeft() {
        BackendServer.setUpdate("0", "V9.9.9")
        val tips = tips(start())
        assertEquals(View.GONE, tips.findViewById<View>(R.id.late_tv).visibility)
        // Back is sent as a key down and then a key up, as a real press would be; the isFinishing
        // check at the end shows the screen stayed open.
        tips.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        tips.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        tips.findViewById<View>(R.id.update_tv).performClick()
        // The update button starts an activity whose data is the package link on the test server.
        assertEquals(BackendServer.baseUrl() + "download/app.apk", shadowOf(tips).nextStartedActivity.dataString)
        assertFalse(tips.isFinishing)
    }

    @Test
    fun aWeakUpdateIsOfferedOnceADay() {
        BackendServer.setUpdate("2", "V9.9.9")
        val tips = tips(start())
        tips.findViewById<View>(R.id.late_tv).performClick()
        assertTrue(tips.isFinishing)

        // the same day: the start's check (in the screen's console view model) comes back and offers nothing
        val c = Robolectric.buildActivity(MainActivity::class.java)
        // The view model's scope Job is taken before create(), so its child coroutines can be
        // watched from the moment the check is launched.
        val job = ViewModelProvider(c.get(), ViewModelProvider.NewInstanceFactory()).get(TerminalViewModel::class.java).viewModelScope.coroutineContext[Job]!!
        c.create().start().postCreate(null).resume()
        // launched from an IO thread, the check runs on the main looper, which turns only from visible() on
        val end = System.currentTimeMillis() + 30_000
        // This polls the real clock and sleeps 5 ms between tries until the check's coroutine
        // shows up as a child of the Job. The test fails once 30,000 ms have passed.
        while (job.children.none()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(5) }
        c.visible()
        // The check is over once the Job has no children left. No started activity after that
        // means no tips screen was offered that day.
        waitUntil { job.children.none() }
        assertNull(shadowOf(c.get()).nextStartedActivity)
    }

    /** The update console's own dialog (ConsoleManager.updateAppCheck with a completion) downloads the package it offers. */
    @Test
    fun theUpdateDialogDownloadsThePackage() {
        BackendServer.setUpdate("0", "V9.9.9")
        val main = start()
        // This asks the console directly, passing false and an empty completion. The dialog it
        // shows is found by its tag, "updateDialog".
        ConsoleManager.updateAppCheck(main, false) {}
        waitUntil { main.supportFragmentManager.findFragmentByTag("updateDialog") != null }
        val update = (main.supportFragmentManager.findFragmentByTag("updateDialog") as DialogFragment).requireDialog()
            .findViewById<TextView>(R.id.btnUpdate)
        // a device on line: the dialog checks the connection before it downloads
        val cm = main.getSystemService(ConnectivityManager::class.java)
        // The active network is given the internet capability through Robolectric's shadows,
        // because the dialog checks the connection before it downloads.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        update.performClick()
        // The button's text changing to the install-now string marks the end of the download.
        waitUntil { update.text == main.getString(R.string.update_dialog_install_rightnow) }
        // The saved file must match, byte for byte, what the server serves at the download link.
        // It is stored under externalCacheDir/ApkFile with the offered version in its name.
        assertArrayEquals(URL(BackendServer.baseUrl() + "download/app.apk").readBytes(),
            File(main.externalCacheDir, "ApkFile/IndonesiaCustomer_V9.9.9.apk").readBytes())
    }
}
