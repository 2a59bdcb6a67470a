/*
 * Hosts the devtools bottom dialog: a navigation bar with a title and back icon, an app id picker
 * and a close button, all around the content holder that StackManager fills. A single instance
 * lives in the companion's inst. show() creates and binds it once, and later calls re-show the
 * same dialog through a weak reference. onBind wires the views, binds StackManager to the content
 * holder and then shows MainPanel, while StackManager calls back into setTitle and the back button
 * methods as pages change.
 */
package com.bytedance.applog.devtools.ui.stack

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bytedance.applog.devtools.AppLogDevTools
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.DevToolsTracker
import com.bytedance.applog.devtools.EventMetaObserver
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.MainPanel
import com.bytedance.applog.devtools.ui.component.DevToolsDropMenuPosition
import com.bytedance.applog.devtools.ui.component.DevToolsPopupMenu
import com.bytedance.applog.devtools.ui.component.DevToolsPopupMenuSelectListener
import com.bytedance.applog.devtools.ui.component.DialogBindView
import com.bytedance.applog.devtools.ui.component.DialogView

import java.lang.ref.WeakReference

import org.json.JSONObject

class UIFramework : DialogBindView(R.layout.applog_devtools_framwork) {

    private var navContainer: LinearLayout? = null
    private var navTitleTextView: TextView? = null
    private var navBackIcon: ImageView? = null
    /**
     * Held weakly, so once the reference is cleared the companion's show() and hide() silently do
     * nothing.
     */
    var dialogView: WeakReference<DialogView> = WeakReference(null)

    override fun onBind(dialog: DialogView, view: View) {
        dialogView = WeakReference(dialog)
        if (AppLogDevTools.isTrackEnabled()) {
            DevToolsTracker.init(view.context)
        }
        dialog.setBackgroundResource(R.drawable.applog_devtools_dialog_bkg_main)
        navContainer = view.findViewById(R.id.nav_container)
        navTitleTextView = view.findViewById(R.id.nav_title)
        navBackIcon = view.findViewById(R.id.nav_back)
        // The stack starts with a single page, so the back icon stays hidden until StackManager
        // has a second one.
        navBackIcon!!.visibility = View.GONE
        // The container listener pops without checking and relies on pop ignoring a one-page
        // stack, whereas the title listener checks canPop first.
        navContainer!!.setOnClickListener(NavContainerClickListener)
        navTitleTextView!!.setOnClickListener(NavTitleClickListener)

        val appIdBtn = view.findViewById<LinearLayout>(R.id.app_id_btn)
        val appIdTextView = view.findViewById<TextView>(R.id.app_id_text)
        appIdTextView.text = AppSession.currentAppId.value
        // The menu starts from the current app id list, or an empty list when that is null, and
        // the appIds observer below refreshes it.
        val appIdPopupMenu =
            DevToolsPopupMenu(appIdBtn,
                AppSession.appIds.value ?: emptyList(),
                DevToolsDropMenuPosition.RIGHT, object : DevToolsPopupMenuSelectListener {

                    override fun onSelected(item: String) {
                        // The previous id is read before activate so that the change event carries
                        // both the old and the new id.
                        val old = AppSession.currentAppId.value
                        AppSession.activate(item)
                        DevToolsTracker.trackEvent("change_app_id", JSONObject().also {
                            it.put("old_app_id", old)
                            it.put("new_app_id", item)
                        })
                    }

            })
        // Registered with observeForever, so updates arrive whatever the lifecycle state.
        AppSession.appIds.observeForever(object : Observer<List<String>> {
            override fun onChanged(t: List<String>) {
                appIdPopupMenu.updateData(t)
            }
        })
        AppSession.currentAppId.observeForever(object : Observer<String> {
            override fun onChanged(t: String) {
                appIdTextView.text = t
                // Each app id switch registers an EventMetaObserver on that app's event meta.
                AppSession.getOrCreate(t).eventMetaListLiveData.observeForever(EventMetaObserver(t))
            }

        })


        val closeBtn = view.findViewById<RelativeLayout>(R.id.close_btn)
        closeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.hide()
            }

        })
        // StackManager's rootContainer is lateinit, so this call must come before MainPanel is
        // shown or anything is pushed.
        StackManager.init(view.findViewById(R.id.content_fragment_holder))

        MainPanel().show()
    }

    override fun onHide() {
        super.onHide()
        // A close event is tracked on every hide, even when no flush follows.
        DevToolsTracker.trackEvent("close", null)
        // Only flush once tracking is enabled and the tracker has been set up
        if (AppLogDevTools.isTrackEnabled() && DevToolsTracker.initialized) {
            DevToolsTracker.getAppLog().flush()
        }
    }

    override fun destroyOnDismiss(): Boolean {
        return false
    }

    /**
     * The nav views are null before onBind, so these setters do nothing until then.
     */
    fun hideBackButton() {
        navBackIcon?.visibility = View.GONE
    }

    fun showBackButton() {
        navBackIcon?.visibility = View.VISIBLE
    }

    fun setTitle(str: String) {
        navTitleTextView?.text = str
    }

    object NavContainerClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            StackManager.pop()
        }

    }

    object NavTitleClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            if (StackManager.canPop()) {
                StackManager.pop()
            }
        }

    }

    companion object {
        /**
         * Shared instance that StackManager uses to update the title and back button. It is null
         * while the dialog does not exist.
         */
        var inst: UIFramework? = null

        @Synchronized fun show() {
            DevToolsTracker.trackEvent("open", null)
            // If creating the dialog fails, inst is reset to null so the next call tries again. An
            // open event is tracked in either case.
            if (inst == null) {
                inst = UIFramework()
                if (DialogView.showBottomDialog(inst!!) == null) {
                    Log.d("AppLogDevTools", "Create global dialog failed.")
                    inst = null
                }
            } else {
                inst?.dialogView?.get()?.show()
            }
        }

        @Synchronized fun hide() {
            inst?.dialogView?.get()?.hide()
        }
    }

}
