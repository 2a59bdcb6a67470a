package com.bytedance.applog.devtools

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
import com.bytedance.applog.devtools.ui.component.FloatingViewButton
import com.bytedance.applog.devtools.ui.jsonviewer.JsonViewer
import com.mivonia.JTClient.AppTest
import com.mivonia.JTClient.ui_new.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ConsoleTest : AppTest() {

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Switched on, the console's floating button shows on the main screen; its panel lists an event the app logs, with its properties,
     *  and the log's search keeps it for a property and hides it for another word. */
    @Test
    fun theConsoleListsAnEventTheAppLogs() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("applog_devtools_config_cache", Context.MODE_PRIVATE).edit().putInt("devtools_enabled", 1).commit()
        // on a device the system creates the manifest's providers at start, with the application as their context
        AppLifeCycleProvider().attachInfo(app, ProviderInfo().apply { authority = "com.mivonia.JTClient.devtools.lifecycle" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val button = views(main.window.decorView).filterIsInstance<FloatingViewButton>().single()

        Thread.sleep(510) // the app drops taps within 500 ms of the last one
        main.findViewById<View>(R.id.llPickupParent).performClick()   // Home logs bav2b_click through BuriedPoint
        val t = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 10f, 0))

        var row: EventViewHolder? = null
        fun rowShown(): Boolean {
            val list = views(main.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is EventRxAdaptor }
            row = (0 until (list?.childCount ?: 0)).map { list!!.getChildViewHolder(list.getChildAt(it)) as EventViewHolder }
                .firstOrNull { it.name.text.endsWith("bav2b_click") }
            return row != null
        }
        waitUntil { rowShown() }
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
}
