/*
 * Starts a QR scan when clicked and sends the scanned text through a chain of handlers. The
 * handlers are tried newest first, and the chain stops at the first one that returns true. A
 * default handler, always the oldest, opens valid URIs in WebViewActivity and shows any other text
 * in a toast.
 */
package com.bytedance.applog.devtools.ui.console

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.bytedance.applog.devtools.DevToolsUtils
import com.bytedance.applog.devtools.R
import com.bytedance.applog.devtools.thirdparty.zxing.integration.android.IntentIntegrator
import com.bytedance.applog.devtools.thirdparty.zxing.integration.android.QrCodeCallback
import com.bytedance.applog.devtools.ui.activity.WebViewActivity

class QrScanConsoleItem : ClickConsoleItem(R.drawable.applog_devtools_console_item_icon_scan, "扫一扫") {

    /**
     * Kept in the order handlers were added. handleQrResult reverses a copy of this list to decide
     * the calling order.
     */
    private val scanHandlers = mutableListOf<IScanResultHandler>()

    init {
        // 默认的扫码结果处理
        scanHandlers.add(0, object : IScanResultHandler {
            // The default handler always returns true, so no handler after it runs. It does
            // nothing visible when context is not an Activity.
            override fun handleResult(result: String): Boolean {
                (context as? Activity)?.let {
                    if (DevToolsUtils.isValidUri(result)) {
                        val intent = Intent(context, WebViewActivity::class.java).apply {
                            putExtra("url", result)
                        }
                        context?.startActivity(intent)
                    } else {
                        Toast.makeText(context, "扫码结果：$result", Toast.LENGTH_SHORT).show()
                    }
                }
                return true
            }
        })
    }

    /**
     * Handlers are appended, so a later handler runs before earlier ones. The block receives the
     * context as it is at the moment of the call.
     */
    fun addScanHandler(block: (result: String, context: Context?) -> Boolean) {
        scanHandlers.add(object : IScanResultHandler {
            override fun handleResult(result: String): Boolean {
                return block(result, context)
            }
        })
    }

    /**
     * For example, with handlers [default, A, B] the content is tried on B, then A, then default.
     */
    fun handleQrResult(content: String) {
        // 后加入的先执行，确保用户加入的handler优先执行
        val handlers = scanHandlers.toMutableList()
        handlers.reverse()
        for (handler in handlers) {
            if (handler.handleResult(content)) {
                break
            }
        }
    }

    override fun onClick(view: View) {
        val codeTypes = IntentIntegrator.PRODUCT_CODE_TYPES
        // This is an unchecked cast, so a click from a non-Activity context throws here.
        val activity = view.context as Activity
        val intent = IntentIntegrator(activity)
        // The callback is registered statically and removes itself on failure or after any result.
        IntentIntegrator.addCallback(object : QrCodeCallback {
            override fun onFailed(sessionId: Int) {
                IntentIntegrator.removeCallback(this)
            }

            override fun onQrCode(sessionId: Int, content: String?) {
                // Results from other scan sessions, or with null content, are ignored.
                if (sessionId == intent.getSessionId() && content != null) {
                    handleQrResult(content)
                }
                IntentIntegrator.removeCallback(this)
            }
        })
        // The scan is started only after the callback is registered, so the callback is in place
        // before a result arrives.
        intent.initiateScan()
    }
}
