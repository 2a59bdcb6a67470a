/*
 * Refreshes the event metadata for one app id, meant to run as a Function0 away from the UI
 * thread. It fetches the config, writes it and posts it to the session's LiveData when it is
 * non-empty, then shows one of two toasts on the UI thread and dismisses the progress dialog.
 */
package com.bytedance.applog.devtools.ui

import android.app.ProgressDialog

import com.bytedance.applog.devtools.AccountKeyStore
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.EventMetaWriter
import com.bytedance.applog.devtools.MetaRefreshToast
import com.bytedance.applog.devtools.NoMetaToast
import com.bytedance.applog.devtools.ui.component.DialogView

import org.json.JSONArray

internal class PullRefreshTask(val appId: String, val dialog: ProgressDialog, val listener: PullRefreshListener) : Function0<Unit> {

    private fun doWork() {
        val eventMetaWriter = EventMetaWriter
        val metaConfig = AccountKeyStore.getInstance().fetchMetaConfig(appId, true)
        val result = if (metaConfig.length() > 0) {
            eventMetaWriter.writeEventMeta(appId, metaConfig)
            metaConfig
        } else {
            JSONArray()
        }
        if (result.length() > 0) {
            // postValue is used because this runs off the main thread.
            AppSession.getOrCreate(appId).eventMetaListLiveData.postValue(result)
            // If DialogView has no live context, no toast is shown, but the dialog is still
            // dismissed.
            DialogView.context?.get()?.runOnUiThread(MetaRefreshToast(this))
        } else {
            DialogView.context?.get()?.runOnUiThread(NoMetaToast(this))
        }
        dialog.dismiss()
    }

    override fun invoke() {
        doWork()
    }
}
