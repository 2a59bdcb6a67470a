/*
 * Shared helpers for the devtools: color constants, name lists for reserved events, page events,
 * preset properties and sensitive keys, and small utilities for views, clipboard, screen size, AES
 * decryption, gzip decoding, byte-size formatting and stack traces. The functions are mostly
 * independent; isWebView caches its X5 class lookup in a lazy value, and hideSoftInput relies on
 * the activity reported by DevToolsLifecycleCallbacks.provider.
 */
package com.bytedance.applog.devtools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Toast

import androidx.core.content.ContextCompat

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.net.URI
import java.util.zip.GZIPInputStream

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONObject

object DevToolsUtils {

internal val orangeColor = Color.parseColor("#FF7D00")

internal val redColor = Color.parseColor("#F53F3F")

internal val blackColor = Color.parseColor("#000000")

internal val greenColor = Color.parseColor("#00AA2A")

internal val sensitiveKeys = listOf(
    "mc",
    "access",
    "openudid",
    "oaid",
    "cdid",
    "serial_number",
    "sim_serial_number",
    "udid",
    "udid_list",
    "carrier",
    "mcc_mnc",
    "google_aid",
)

/**
 * Entries are upper case because isReservedEventName uppercases its input before looking it up
 * here.
 */
internal val reservedEventNames = mutableListOf(
    "LAUNCH",
    "TERMINATE",
    "\$INVOKE",
    "BAV2B_PAGE",
    "BAV2B_CLICK",
    "\$BAV2B_PAGE_LEAVE",
    "PLAY_SESSION",
    "APPLOG_TRACE",
    "\$CRASH",
    "__PROFILE_SET",
    "__PROFILE_SET_ONCE",
    "__PROFILE_UNSET",
    "__PROFILE_INCREMENT",
    "__PROFILE_APPEND",
    "RANGERSAPPLOG_TRACE",
)

internal val pageEventNames = listOf(
    "BAV2B_PAGE",
    "BAV2B_CLICK",
    "\$BAV2B_PAGE_LEAVE",
)

internal val presetPropertyNames = mutableListOf(
    "\$inactive",
    "\$inline",
    "\$target_uuid_list",
    "\$source_uuid",
    "\$is_spider",
    "\$source_id",
    "\$is_first_time",
    "\$geo_coordinate_system",
    "\$screen_orientation",
    "\$longitude",
    "\$latitude",
    "\$event_duration",
    "\$page_duration",
    "\$user_unique_id_type",
    "\$app_version",
    "\$exposure_type",
)

// Tencent X5 WebView class, or null when that SDK is not present
internal val tbsWebViewClass: Lazy<Class<*>?> = lazy {
    // The lookup runs once, on first access of value; any failure, including a missing SDK, caches
    // null.
    try {
        Class.forName("com.tencent.smtt.sdk.WebView")
    } catch (e: Throwable) {
        null
    }
}

/**
 * The X5 check comes first; when that SDK is absent the lazy value is null and only the platform
 * WebView test decides.
 */
fun isWebView(v: View): Boolean = tbsWebViewClass.value?.isAssignableFrom(v.javaClass) == true || v is WebView

fun getAppId(): String = "YOUR_APP_ID"

fun isTargetApp(json: JSONObject): Boolean {
    // A missing appId reads as an empty string and does not match getAppId.
    return json.optString("appId") == getAppId()
}

fun isClassAvailable(clz: String): Boolean {
    try {
        // Any Throwable from loading, including linkage errors, counts as unavailable.
        Class.forName(clz)
        return true
    } catch (e: Throwable) {
    }
    return false
}

fun getAppIdFromJson(json: JSONObject): String {
    return json.optString("appId", "")
}

fun hideSoftInput() {
    // Does nothing when no activity is current or the input service is unavailable.
    val activity = DevToolsLifecycleCallbacks.provider.currentActivity() ?: return
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
    if (inputMethodManager.isActive) {
        val view = activity.window.decorView
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun isValidUri(s: String): Boolean {
    try {
        // Only syntax is checked: a relative string such as "abc" parses and returns true, while a
        // string with a space makes the constructor throw.
        URI(s)
        return true
    } catch (e: Throwable) {
        // ignore
    }
    return false
}

fun isReservedEventName(name: String): Boolean {
    // Matching ignores case: "launch" and "$invoke" become LAUNCH and $INVOKE and match; an empty
    // name is never reserved.
    if (name.isEmpty()) return false
    val upperName = name.uppercase()
    if (reservedEventNames.contains(upperName)) return true
    if (pageEventNames.contains(upperName)) return true
    return false
}

fun decryptAes(cipherText: ByteArray, key: String, iv: String): ByteArray? {
    return try {
        // A key not 16, 24 or 32 bytes long, an IV not 16 bytes, a wrong key or bad padding makes
        // init or doFinal throw, and the caller gets null.
        val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
        // each char is taken as one byte
        val keySpec = SecretKeySpec(ByteArray(key.length) { key[it].code.toByte() }, "AES")
        val ivSpec = IvParameterSpec(ByteArray(iv.length) { iv[it].code.toByte() })
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        cipher.doFinal(cipherText)
    } catch (e: Throwable) {
        // ignore
        null
    }
}

fun closeQuietly(c: Closeable?) {
    try {
        // A null argument is a no-op; only IOException is swallowed, so other exceptions still
        // propagate.
        c?.close()
    } catch (e: IOException) {
    }
}

fun gunzipToString(bytes: ByteArray): String =
    BufferedReader(InputStreamReader(GZIPInputStream(ByteArrayInputStream(bytes)))).use { reader ->
        val sb = StringBuilder()
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            sb.append(line).append("\n")
        }
        sb.toString()
    }

fun runOnMainThread(it: () -> Unit) {
    // The block is always posted, so it runs on a later main-loop turn even when called from the
    // main thread.
    Handler(Looper.getMainLooper()).post(it)
}

fun copyToClipboard(c: Context, data: String, tipText: String?) {
    val clipboardManager = ContextCompat.getSystemService(c, ClipboardManager::class.java)
    val clipData = ClipData.newPlainText("data", data)
    // A missing clipboard service skips the copy, but the toast still shows when tipText is given.
    clipboardManager?.setPrimaryClip(clipData)
    if (tipText != null) {
        Toast.makeText(c, tipText, Toast.LENGTH_SHORT).show()
    }
}

@JvmName("copyToClipboardOf")
fun Context.copyToClipboard(data: String, tipText: String?) = copyToClipboard(this, data, tipText)

fun dipToPx(context: Context, value: Float): Float {
    val displayMetrics = context.resources.displayMetrics
    // Scales by display density: 10 dp at density 2.0 gives 20 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics)
}

fun dpToPx(context: Context, value: Float): Float = dipToPx(context, value)

@JvmName("dipToPxOf")
fun Context.dipToPx(value: Float): Float = dipToPx(this, value)

fun getScreenHeight(ctx: Context): Int {
    val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenSize = Point()
    // getRealSize includes system bars, giving the full pixel height for the current orientation.
    wm.defaultDisplay.getRealSize(screenSize)
    return screenSize.y
}

@JvmName("getScreenHeightOf")
fun Context.getScreenHeight(): Int = getScreenHeight(this)

fun formatByteSize(byteSize: Long): String {
    return when {
        // Thresholds are strict, so 1024 stays "1024Byte" and 1536 gives "1.50KB"; for MB the
        // first division is integer, so 3000000 / 1024 = 2929, then 2929 / 1024.0 gives "2.86MB".
        byteSize > 1024 * 1024 -> String.format("%.2f", byteSize / 1024 / 1024.0) + "MB"
        byteSize > 1024 -> String.format("%.2f", byteSize / 1024.0) + "KB"
        else -> "${byteSize}Byte"
    }
}

internal fun stackTraceToString(e: Throwable): String {
    var throwable: Throwable? = e
    val sb = StringBuilder()
    // Walks the cause chain, writing each throwable's toString and frames back to back with no
    // "Caused by" marker; suppressed exceptions are left out.
    while (throwable != null) {
        sb.append(throwable.toString())
        for (element in throwable.stackTrace) {
            sb.append("\n\tat ").append(element)
        }
        throwable = throwable.cause
    }
    return sb.toString()
}
}
