package com.mivonia.JTClient.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.RadioGroup
import android.widget.ViewFlipper
import androidx.viewpager.widget.ViewPager
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity
import com.mivonia.JTClient.ui.common.WebViewWithTopbarForGameActivity
import com.mivonia.JTClient.ui.home.sweepstakes.WebviewCommonActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Checks Home's content against the test backend: the banner, pager, promotion card, notice ticker
 * and mini-game, plus how the game and promotion web pages treat links and session data. The
 * promotion and session tests follow the pages opened from Home; the dialer test builds the game
 * screen directly.
 */
class HomeContentTest : HomeTest() {

    @Test
    fun homeShowsItsContentAndOpensThePromotions() {
        val sid = signIn("8120000006")
        val home = startHome()
        // Both banner items must arrive before the rest is checked.
        waitUntil { home.findViewById<Banner<*, *>>(R.id.banner).realCount == 2 }
        waitUntil { home.findViewById<ViewPager>(R.id.viewpager).adapter != null }
        val card = home.findViewById<View>(R.id.game_card)
        waitUntil { card.visibility == View.VISIBLE }
        tap(card)
        val promo = next(home, WebviewCommonActivity::class.java)
        // The promotion opens with the card's activity code, ACT01.
        assertEquals("ACT01", promo.intent.getStringExtra("activityCode"))

        // The notice ticker is refreshed when Home comes back into view.
        home.otherJumpEnter(R.id.navigationAboutMe)
        home.otherJumpEnter(R.id.navigationHome)
        waitUntil { home.findViewById<View>(R.id.rlViewFlipperParent).visibility == View.VISIBLE }
        // The first ticker item opens a help page whose URL ends with its code.
        tap(home.findViewById<ViewFlipper>(R.id.tvNotifyContent).getChildAt(0))
        assertTrue(next(home, WebViewWithTopbarActivity::class.java).intent.getStringExtra("URL")!!.endsWith("help/APCWDTWDT002"))

        // A mini-game that awards points sends the user to the benefits tab.
        tap(home.findViewById(R.id.llMiniGameParent))
        val game = next(home, WebViewWithTopbarForGameActivity::class.java)
        // The game URL carries the session id as a query parameter.
        assertTrue(game.intent.getStringExtra("URL")!!.contains("sessionid=$sid"))
        // A RESULT_OK with a point extra from the game must switch the bottom bar to the benefits
        // tab.
        shadowOf(home).receiveResult(game.intent, Activity.RESULT_OK, Intent().putExtra("point", "1"))
        assertEquals(R.id.navigationHelp, home.findViewById<RadioGroup>(R.id.bottomNavigation).checkedRadioButtonId)
    }

    /** On a device with no dialer (a tablet), a phone link in the mini-game leaves the game open. */
    @Test
    fun aPhoneLinkInTheGameOnADeviceWithoutADialerKeepsTheGameOpen() {
        val game = Robolectric.buildActivity(WebViewWithTopbarForGameActivity::class.java,
            Intent().putExtra("URL", "https://minigame.example/?sessionid=")).setup().get()
        // With this on, Robolectric throws ActivityNotFoundException for intents no activity
        // handles, as on a device with no dialer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val web = game.findViewById<WebView>(R.id.webview)
        // The tel link must be taken by the client, returning true, without ending the game.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:0215550123"))
        assertFalse(game.isFinishing)
    }

    /** The promotion page gets the user's session from its bridge; a site that a link on it leads to gets none. */
    @Test
    fun thePromotionPageGetsTheSessionAndALinkedSiteDoesNot() {
        val sid = signIn("8133000005")
        val home = startHome()
        // The profile is awaited so the bridge's session check reads a loaded profile.
        waitUntil { JtApplication.getInstance().userProfile != null }
        val card = home.findViewById<View>(R.id.game_card)
        waitUntil { card.visibility == View.VISIBLE }
        tap(card)
        val web = next(home, WebviewCommonActivity::class.java).findViewById<WebView>(R.id.webView)
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebviewCommonActivity.JsObject
        // Starts the page's own URL and then another host; only the first may put the session in
        // getUserInfo.
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        assertTrue(bridge.getUserInfo().contains(sid))
        shadowOf(web).webViewClient.onPageStarted(web, "https://elsewhere.example/", null)
        assertFalse(bridge.getUserInfo().contains(sid))
    }
}
