package com.bytedance.applog.devtools.ui.console

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.bytedance.applog.AppLogManager
import com.bytedance.applog.devtools.AppSession
import com.bytedance.applog.devtools.R
import kotlin.random.Random

class RandomSignInConsoleItem : ConsoleItem(
    R.drawable.applog_devtools_console_item_icon_user_sign_in, "随机用户登录"
) {
    /**
     * The tip shows the new ID right away, without waiting for an observer.
     */
    override fun onClick(view: View) {
        val random = Random.nextInt(1, 99999)
        val uuid = "random_u_${random}"
        AppLogManager.getInstance(AppSession.currentAppId.getValue())?.setUserUniqueID(uuid)
        Toast.makeText(view.context, "已设置随机用户：$uuid", Toast.LENGTH_SHORT).show()
        setUuid(uuid)
    }

    /**
     * The tip also follows values emitted by the session's uuidLiveData.
     */
    private val uuidObserver = Observer<String> { t -> setUuid(t) }

    /**
     * Each app id change moves uuidObserver from the previous session's live data to that
     * session's, so earlier sessions no longer update the tip.
     */
    private var observedAppId: String? = null
    private val appIdChangeObserver = Observer<String> { t ->
        observedAppId?.let { AppSession.getOrCreate(it).uuidLiveData.removeObserver(uuidObserver) }
        observedAppId = t
        AppSession.getOrCreate(t).uuidLiveData.observeForever(uuidObserver)
    }

    override fun onFirstBind() {
        super.onFirstBind()
        AppSession.currentAppId.observeForever(appIdChangeObserver)

    }

    private fun setUuid(uuid: String?) {
        tip = uuid ?: ""
    }
}
