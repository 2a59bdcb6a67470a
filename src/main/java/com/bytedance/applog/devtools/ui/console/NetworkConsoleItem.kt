/*
 * Opens the network viewer and tracks network errors for this item. The listener is passed in
 * through the constructor. onFirstBind observes the network store's record list and submits a
 * NetworkErrorUpdater to throttle for each change.
 */
package com.bytedance.applog.devtools.ui.console

import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.applog.devtools.NetworkErrorUpdater
import com.bytedance.applog.devtools.NetworkLogStore
import com.bytedance.applog.devtools.NetworkRecord
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.ui.sub.NetworkViewer

class NetworkConsoleItem : ClickConsoleItem(
    R.drawable.applog_devtools_console_item_icon_network,
    "网络抓包",
    ShowViewerListener
) {

    override fun onFirstBind() {
        NetworkLogStore.instanceHolder.get().networksLiveData.observeForever(object : Observer<List<NetworkRecord>>, NetworkItemCallback {
            override val consoleItem get() = this@NetworkConsoleItem

            override fun onChanged(list: List<NetworkRecord>) {
                throttle.submit(NetworkErrorUpdater(this, list))
            }
        })
    }

    /**
     * This is a singleton object, so every instance of the item shares one listener.
     */
    private object ShowViewerListener : View.OnClickListener {
        override fun onClick(v: View) {
            NetworkViewer().show()
        }
    }
}
