package com.bytedance.applog.devtools

import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ProviderInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.devtools.provider.AppLifeCycleProvider
import com.bytedance.applog.devtools.ui.EventRxAdaptor
import com.bytedance.applog.devtools.ui.EventViewHolder
import com.bytedance.applog.devtools.ui.component.ConfigInfoItemView
import com.bytedance.applog.devtools.ui.component.FloatingViewButton
import com.bytedance.applog.devtools.ui.component.TextInfoItemView
import com.bytedance.applog.devtools.ui.jsonviewer.JsonViewer
import com.bytedance.applog.devtools.ui.sub.AbRxAdaptor
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui_new.MainActivity
import jtserver.BackendServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@Config(application = ConsoleTest.StartWithConsole::class)
class ConsoleTest : AppTest() {

    /** The console was switched on in an earlier run; on a device the system creates the manifest's providers, with the
     *  application as their context, before the application's onCreate starts the analytics SDK. */
    class StartWithConsole : JtApplication() {
        override fun onCreate() {
            getSharedPreferences("applog_devtools_config_cache", Context.MODE_PRIVATE).edit().putInt("devtools_enabled", 1).commit()
            AppLifeCycleProvider().attachInfo(this, ProviderInfo().apply { authority = "com.mivonia.JTClient.devtools.lifecycle" })
            super.onCreate()
        }
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Opens the console's panel from its floating button on [tab]: the panel keeps the tab and page it was left on. */
    private fun openPanel(main: MainActivity, tab: Int) {
        val button = views(main.window.decorView).filterIsInstance<FloatingViewButton>().single()
        val t = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 10f, 0))
        tap(views(main.window.decorView).single { it.id == tab })
    }

    /** Switched on, the console's floating button shows on the main screen; its panel lists an event the app logs, with its properties,
     *  with the app's id, and the log's search keeps it for a property and hides it for another word. */
    @Test
    fun theConsoleListsAnEventTheAppLogs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Thread.sleep(510) // the app drops taps within 500 ms of the last one
        main.findViewById<View>(R.id.llPickupParent).performClick()   // Home logs bav2b_click through BuriedPoint
        openPanel(main, R.id.nav_event)

        var row: EventViewHolder? = null
        fun rowShown(): Boolean {
            val list = views(main.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is EventRxAdaptor }
            row = (0 until (list?.childCount ?: 0)).map { list!!.getChildViewHolder(list.getChildAt(it)) as EventViewHolder }
                .firstOrNull { it.name.text.endsWith("bav2b_click") }
            return row != null
        }
        waitUntil { rowShown() }
        // the list holds the events of the app that the panel's title bar names
        assertEquals("10000035", views(main.window.decorView).filterIsInstance<TextView>().single { it.id == R.id.app_id_text }.text.toString())
        // the search box applies its keyword 350 ms after the typing stops
        val keyword = views(main.window.decorView).filterIsInstance<EditText>().single { it.id == R.id.keyword }
        keyword.setText("no_such_event")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        waitUntil { !rowShown() }
        keyword.setText("Pick Up")   // a property of the event
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        waitUntil { rowShown() }
        row!!.itemView.performClick()
        var json: JsonViewer? = null
        waitUntil { json = views(main.window.decorView).filterIsInstance<JsonViewer>().firstOrNull(); json != null }
        json!!.scrollToPosition(json!!.adapter!!.itemCount - 1)
        waitUntil { views(json!!).any { it is TextView && it.text.contains("\"button_name\": \"Pick Up\"") } }
    }

    /** The app starts the analytics SDK with its id: the console's status shows that id started, and its AB page (实验分流)
     *  opens to its empty state, as the SDK holds no experiments. */
    @Test
    fun theConsoleShowsTheAppStartedAndAnEmptyAbPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openPanel(main, R.id.nav_status)
        val init = views(main.window.decorView).single { it.id == R.id.check_init }
        waitUntil { views(init).filterIsInstance<TextView>().map { it.text.toString() }.containsAll(listOf("10000035", "已启动")) }

        tap(views(main.window.decorView).single { it.id == R.id.nav_console })
        waitUntil { views(main.window.decorView).any { it is TextView && it.text == "实验分流" } }
        tap(views(main.window.decorView).single { it is TextView && it.text == "实验分流" }.parent as View)
        waitUntil { views(main.window.decorView).any { it is TextView && it.isShown && it.text == "获取实验列表前请先设置AK&SK" } }
        tap(views(main.window.decorView).single { it.id == R.id.nav_container })   // back to the panel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))   // the page slides out
    }

    /** The console's 配置信息 page shows the device id the SDK registered; its copy button copies that id, as shown. */
    @Test
    fun theAppInfoPageCopiesTheShownDeviceId() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openPanel(main, R.id.nav_console)
        waitUntil { views(main.window.decorView).any { it is TextView && it.text == "配置信息" } }
        tap(views(main.window.decorView).single { it is TextView && it.text == "配置信息" }.parent as View)
        var did: TextView? = null
        waitUntil {
            did = views(main.window.decorView).filterIsInstance<TextInfoItemView<*>>()
                .firstOrNull { row -> views(row).any { it is TextView && it.text == "DID" } }?.findViewById(R.id.text)
            !did?.text.isNullOrEmpty()
        }
        tap((did!!.parent as View).findViewById(R.id.copy_btn))
        val copied = main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        tap(views(main.window.decorView).single { it.id == R.id.nav_container })   // back to the panel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))   // the page slides out
        assertEquals(did!!.text.toString(), copied)
    }

    /** With the app's OpenAPI keys set, the AB page lists the experiment list fetched in the last ten minutes: a running
     *  experiment shows the days left to its end, and its details show its start and end dates. */
    @Test
    fun anExperimentShowsItsDaysLeftAndItsStartAndEndDates() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val start = System.currentTimeMillis() / 1000 - 2 * 86_400
        val end = System.currentTimeMillis() / 1000 + 30 * 86_400 + 3_600
        PreferenceStore.putCacheString("abtest_list@10000035", JSONArray().put(JSONObject().put("id", 7).put("name", "new_banner")
            .put("status", 1).put("start_time", "$start").put("end_time", "$end")).toString())
        AppLogDevTools.setOpenApiAuthKey("10000035", "ak", "sk")
        AppLogDevTools.setCustomDomain(BackendServer.baseUrl())   // the detail's own fetch goes to the loopback server
        try {
            openPanel(main, R.id.nav_console)
            waitUntil { views(main.window.decorView).any { it is TextView && it.text == "实验分流" } }
            tap(views(main.window.decorView).single { it is TextView && it.text == "实验分流" }.parent as View)
            waitUntil { views(main.window.decorView).any { it is TextView && it.isShown && it.text == "进行中 | 剩余30天" } }
            tap(views(main.window.decorView).filterIsInstance<RecyclerView>().single { it.adapter is AbRxAdaptor }.getChildAt(0))
            fun date(label: String) = views(views(main.window.decorView).filterIsInstance<ConfigInfoItemView>()
                .single { row -> views(row).any { it is TextView && it.text == label } }).filterIsInstance<TextView>().map { it.text.toString() }
            val day = SimpleDateFormat("yyyy.MM.dd")
            waitUntil { views(main.window.decorView).any { it is TextView && it.text == "实验开始时间" } }
            assertEquals(true, date("实验开始时间").contains(day.format(Date(start * 1000))))
            assertEquals(true, date("实验结束时间").contains(day.format(Date(end * 1000))))
            repeat(2) {   // back to the panel, past the details and the AB page
                tap(views(main.window.decorView).single { it.id == R.id.nav_container })
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))   // the page slides out
            }
        } finally {
            AccountKeyStore.authKeys.remove("10000035")
            AccountKeyStore.customDomain = ""
            ExperimentViewModel.getInstance("10000035").experiments.clear()
        }
    }
}
