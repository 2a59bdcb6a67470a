/*
 * Builds the devtools main panel as three tabs (status, event and console), each pairing a nav
 * button with a content view and an event name. onCreate hands the status and console views their
 * buttons, builds the key-to-tab map, shows the tab saved under "nav_btn", then installs the click
 * listeners. Selecting a tab shows its view, hides the others and sends a "_show" or "_hidden"
 * event for every tab. A click also saves the key, sends the tab's own event and hides the soft
 * keyboard.
 */
package com.bytedance.applog.devtools.ui

import android.view.View

import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.EventBuilder
import com.bytedance.applog.devtools.PreferenceStore
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.component.BaseDialogView
import com.bytedance.applog.devtools.ui.component.NavItemView

internal class MainPanel : BaseDialogView(R.layout.applog_devtools_main_panel, "AppLogDevTools") {
    override fun onCreate(view: View) {
        val statusFragment: StatusFragment = view.findViewById(R.id.statusFragment)
        val eventFragment: EventFragment = view.findViewById(R.id.eventFragment)
        val consoleFragment: ConsoleFragment = view.findViewById(R.id.consoleFragment)

        val statusNavBtn: NavItemView = view.findViewById(R.id.nav_status)
        val eventNavBtn: NavItemView = view.findViewById(R.id.nav_event)
        val consoleNavBtn: NavItemView = view.findViewById(R.id.nav_console)

        statusFragment.setNavBtn(statusNavBtn)
        consoleFragment.navBtn = consoleNavBtn

        // These keys are the values stored under "nav_btn". mapOf keeps insertion order, so
        // "status" is the first key and is the fallback used by select.
        val navGroup = mapOf(
            "status" to NavFragment(statusNavBtn, statusFragment, "devtools_tab_status"),
            "event" to NavFragment(eventNavBtn, eventFragment, "devtools_tab_event"),
            "console" to NavFragment(consoleNavBtn, consoleFragment, "devtools_tab_console")
        )

        // restore the last selected tab, defaulting to the event tab
        select(navGroup, PreferenceStore.getString("nav_btn", "event"))
        initListener(navGroup)
    }

    override fun onDestroy() {
    }

    private fun initListener(navGroup: Map<String, NavFragment>) {
        for (entry in navGroup) {
            entry.value.btn?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    select(navGroup, entry.key)
                    PreferenceStore.putString("nav_btn", entry.key)
                    // This runs after select, so a click sends the three show/hidden events first
                    // and then the tab's plain event, for example devtools_tab_console.
                    entry.value.clickEvent?.let { event -> EventBuilder(event).send() }
                    DevToolsUtils.hideSoftInput()
                }
            })
        }
    }

    private fun select(navGroup: Map<String, NavFragment>, key: String) {
        var targetKey = key
        // An unknown saved key, for example "logs", falls back to "status", and that fallback is
        // written back so later restores match.
        if (navGroup.keys.contains(targetKey).not()) {
            targetKey = navGroup.keys.first()
            PreferenceStore.putString("nav_btn", targetKey)
        }
        // For example, selecting "event" sends devtools_tab_status_hidden, devtools_tab_event_show
        // and devtools_tab_console_hidden, in map order.
        for (navFragment in navGroup) {
            if (navFragment.key == targetKey) {
                navFragment.value.btn?.select()
                navFragment.value.fragment?.visibility = View.VISIBLE
                navFragment.value.clickEvent?.let { event ->
                    EventBuilder("${event}_show").send()
                }
            } else {
                navFragment.value.btn?.unselect()
                navFragment.value.fragment?.visibility = View.GONE
                navFragment.value.clickEvent?.let { event ->
                    EventBuilder("${event}_hidden").send()
                }
            }
        }
    }
}
