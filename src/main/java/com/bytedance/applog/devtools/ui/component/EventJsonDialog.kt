/*
 * Shows an EventRecord in an EventJsonView whose close control hides the dialog. Nothing is bound
 * when the inflated view is another type or the event is null.
 */
package com.bytedance.applog.devtools.ui.component

import android.view.View
import com.bytedance.applog.devtools.EventRecord
import com.bytedance.applog.devtools.R

class EventJsonDialog(val appId: String, val event: EventRecord?):
    DialogBindView(R.layout.applog_devtools_event_jsonview) {

    override fun onBind(dialog: DialogView, view: View) {
        if (view is EventJsonView) {
            if (event == null) {
                return
            }
            view.setEvent(this.appId, event)
            view.setCloseOnClickListener(EventJsonDialogCloseListener(dialog))
        }
    }
}
