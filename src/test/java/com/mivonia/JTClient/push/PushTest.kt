/*
 * Checks what tapping a JPush notification does. Each test calls
 * MyJPushMessageService.onNotifyMessageOpened with a JSON extras string, then follows the intent
 * it starts into MainActivity. openMain passes through LaunchActivity when that is the target, and
 * runs the main looper for 100 ms so delayed routing can start its screen. started() then drains
 * every activity the application started. Each test picks the one its ActionType should open, or
 * checks the login dialog or the selected bottom tab.
 */
package com.mivonia.JTClient.push

import android.content.Intent
import android.os.Looper
import android.widget.RadioGroup
import cn.jpush.android.api.NotificationMessage
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.R
import com.mivonia.JTClient.multipleflutters.WithDrawCoinDetailActivity
import com.mivonia.JTClient.notification.MyJPushMessageService
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui_new.LaunchActivity
import com.mivonia.JTClient.ui_new.MainActivity
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class PushTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each nextStartedActivity call removes one intent, so the sequence ends at null and returns
     * everything started since the last drain.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** Opens [intent] on the main screen (through the launcher when the app was not running) and lets its 100 ms handler run. */
    private fun openMain(intent: Intent): MainActivity {
        var toMain = intent
        // When the notification's intent goes to LaunchActivity, the launcher is run, and the
        // intent it starts next is used for the main screen.
        if (toMain.component!!.className == LaunchActivity::class.java.name) {
            Robolectric.buildActivity(LaunchActivity::class.java, toMain).setup()
            toMain = shadowOf(app).nextStartedActivity
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return main
    }

    /** The user taps a JPush notification whose extras are [extras]. */
    private fun tap(extras: String): MainActivity {
        // The service is created and its callback is called directly with the extras the
        // notification carried.
        Robolectric.buildService(MyJPushMessageService::class.java).create().get()
            .onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = extras })
        return openMain(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun actionType1OpensTheWebPage() {
        val url = BackendServer.baseUrl() + "promo"
        tap("""{"ActionType":"1","loginRequired":"0","URL":"$url","TITLE":"Promo"}""")
        val web = started().single { it.component!!.className == WebViewWithTopbarActivity::class.java.name }
        assertEquals(url, web.getStringExtra("URL"))
    }

    @Test
    fun actionType1NeedingLoginAsksForItFirst() {
        tap("""{"ActionType":"1","loginRequired":"1","URL":"${BackendServer.baseUrl()}promo","TITLE":"Promo"}""")
        // With loginRequired set to 1, no web page opens and a dialog is shown instead.
        assertTrue(started().none { it.component!!.className == WebViewWithTopbarActivity::class.java.name })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun actionType2OpensTheOrdersTab() {
        // Signs in a fresh number, 84 plus eight digits of nanoTime, before the tap.
        signIn("84" + (System.nanoTime() % 100000000).toString().padStart(8, '0'))
        val main = tap("""{"ActionType":"2"}""")
        assertEquals(R.id.navigationMyOrder, main.findViewById<RadioGroup>(R.id.bottomNavigation).checkedRadioButtonId)
    }

    @Test
    fun actionType3OpensTheWithdrawal() {
        tap("""{"ActionType":"3","withdrawCode":"WD001"}""")
        val detail = started().single { it.component!!.className == WithDrawCoinDetailActivity::class.java.name }
        assertEquals("WD001", detail.getStringExtra("withdrawCode"))
    }

    @Test
    fun vendorChannelNotificationOpensItsScreen() {
        // This path hands MainActivity the payload directly as JMessageExtra, whose n_extras field
        // is itself an escaped JSON string, so openMain skips the launcher.
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("JMessageExtra", """{"n_extras":"{\"URL\":\"\",\"ActionType\":\"3\",\"withdrawCode\":\"WD002\"}"}""")
        openMain(intent)
        val detail = started().single { it.component!!.className == WithDrawCoinDetailActivity::class.java.name }
        assertEquals("WD002", detail.getStringExtra("withdrawCode"))
    }
}
