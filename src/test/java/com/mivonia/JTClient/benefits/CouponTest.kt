/*
 * Exercises the voucher wallet against the test backend: redeeming a typed or scanned code,
 * refusing empty and unknown codes, picking a voucher for an order, opening the wallet from a
 * coupon link, and what a voucher page's bridge hands out. Each test signs in a fresh phone
 * number, then checks both the screen and the server's own voucher list, read through codes. A new
 * account's wallet is expected to start with the single voucher WELCOME10.
 */
package com.mivonia.JTClient.benefits

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivonia.JTClient.R
import com.mivonia.JTClient.model.Response.RspCoupon
import com.mivonia.JTClient.ui.common.ScanActivity
import com.mivonia.JTClient.ui.common.WebviewForCouponActivity
import com.mivonia.JTClient.ui.coupon.MyCouponActivity
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.ui_new.mine.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class CouponTest : BenefitsBase() {

    /**
     * Reads the account's vouchers straight from the server by session id and maps each couponList
     * entry to its code string, so assertions see stored state rather than what the screen shows.
     */
    private fun codes(sid: String) = dart("cus.getCouponList", emptyMap(), sid)["couponList"].asJsonArray.map { it.asJsonObject["code"].asString }

    private fun redeem(wallet: MyCouponActivity, code: String) {
        wallet.findViewById<EditText>(R.id.search_voucher_et).setText(code)
        tap(wallet.findViewById(R.id.search_btn))
    }

    private fun tip(wallet: Activity) = wallet.findViewById<TextView>(R.id.redeem_tips_tv).text.toString()

    @Test
    fun aTypedCodeAddsTheVoucherToTheWallet() {
        val sid = signIn(phone())
        val me = tab(R.id.navigationAboutMe, MeFragment::class.java)
        tap(me.requireView().findViewById(R.id.llCouponParent))
        val wallet = next(me.requireActivity(), MyCouponActivity::class.java)
        val list = wallet.findViewById<RecyclerView>(R.id.voucher_rv)
        // The new account's one starting voucher must show first; redeeming then takes the count
        // from 1 to 2.
        waitUntil { list.adapter?.itemCount == 1 }

        // Typed in lower case; the check against codes below expects it stored as HEMAT5K.
        redeem(wallet, "hemat5k")
        waitUntil { tip(wallet) == wallet.getString(R.string.successful_redemption_of_coupons) }
        // Advances the main looper by three seconds so any main-thread work posted with a delay up
        // to then runs before the list is expected to grow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(listOf("WELCOME10", "HEMAT5K"), codes(sid))
    }

    @Test
    fun aScannedCodeAddsTheVoucher() {
        val sid = signIn(phone())
        val wallet = Robolectric.buildActivity(MyCouponActivity::class.java, Intent().putExtra("Weight", "0").putExtra("Type", "showMyVoucher")).setup().get()
        tap(wallet.findViewById(R.id.scan_ib))
        // The scan button's tap is seen only as the next activity the wallet started; no scanner
        // runs.
        val scan = shadowOf(wallet).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, scan.component!!.className)
        // Hands the wallet a RESULT_OK carrying the scanned text, as the scanner would on return.
        shadowOf(wallet).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("scanResult", "HEMAT5K"))
        waitUntil { tip(wallet) == wallet.getString(R.string.successful_redemption_of_coupons) }
        assertEquals(listOf("WELCOME10", "HEMAT5K"), codes(sid))
    }

    @Test
    fun emptyAndUnknownCodesAreRefused() {
        val sid = signIn(phone())
        val wallet = Robolectric.buildActivity(MyCouponActivity::class.java, Intent().putExtra("Weight", "0").putExtra("Type", "showMyVoucher")).setup().get()
        redeem(wallet, "")
        // Checked without waiting, so an empty code must be refused synchronously by the tap.
        assertEquals(wallet.getString(R.string.fail_redemption_of_coupons), tip(wallet))
        // Clears the tip so the wait below can only pass on a new refusal, not on the one already
        // shown.
        wallet.findViewById<TextView>(R.id.redeem_tips_tv).text = ""
        redeem(wallet, "NOSUCHCODE")
        waitUntil { tip(wallet) == wallet.getString(R.string.fail_redemption_of_coupons) }
        assertEquals(listOf("WELCOME10"), codes(sid))
    }

    @Test
    fun anOrderPicksAVoucherThatFitsItsParcel() {
        signIn(phone())
        // An order context rather than the plain wallet view: with these extras the list holds one
        // voucher, and choosing it must finish with that voucher as the result under SelCoupon.
        val wallet = Robolectric.buildActivity(MyCouponActivity::class.java, Intent().putExtra("Weight", "1")
            .putExtra("city", "JAKARTA SELATAN").putExtra("productType", "REG").putExtra("subtotal", 18000f)).setup().get()
        val list = wallet.findViewById<RecyclerView>(R.id.voucher_rv)
        waitUntil { list.adapter?.itemCount == 1 }
        item(list, 0).findViewById<TextView>(R.id.sel_voucher_tv).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).resultCode)
        assertEquals("WELCOME10", (shadowOf(wallet).resultIntent.getSerializableExtra("SelCoupon") as RspCoupon).code)
    }

    @Test
    fun theCouponLinkOpensTheWalletForASignedInUser() {
        signIn(phone())
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("jtapp://app-certification.courier.example/coupon"))).setup().get()
        // Runs main-looper work due within 150 ms before the started activities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        // Drains every intent the main screen started, in order, until none is left.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // Exactly one wallet launch is expected, so opening it twice for the same link fails this
        // count.
        assertEquals(1, started.count { it.component?.className == MyCouponActivity::class.java.name && it.getStringExtra("Type") == "showMyVoucher" })
    }

    /** A voucher's detail page gets the user's session from its bridge; a site that a link on it leads to gets none. */
    @Test
    fun theVoucherPageGetsTheSessionAndALinkedSiteDoesNot() {
        val sid = signIn(phone())
        val web = Robolectric.buildActivity(WebviewForCouponActivity::class.java, Intent().putExtra("dynamicUrl",
            "https://coupon-details.example/apptask/mobile/details/?id=1")).setup().get().findViewById<WebView>(R.id.webView)
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebviewForCouponActivity.JsObject
        // Calls the page's own client as if loading the voucher URL had begun; userInfo read
        // afterwards must then hold the session.
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        assertTrue(bridge.userInfo.contains(sid))
        // A start on another host must drop the session from userInfo.
        shadowOf(web).webViewClient.onPageStarted(web, "https://elsewhere.example/", null)
        assertFalse(bridge.userInfo.contains(sid))
    }
}
