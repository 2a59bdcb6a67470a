/*
 * Drives the order detail screen against the backend server that the tests call. Each test signs
 * in with its own number and creates an order through the shared order helper. Some tests then
 * move the order along on the server. Each opens the detail the way the order list does and taps
 * through it. Assertions read both the screen and the server's copy through detail, so a change
 * has to show in both places. The helpers open, dialogView and cancelWithReason build on the
 * inherited tap, tapRow, waitUntil and drain, and they need a session from signIn first.
 */
package com.mivonia.JTClient.orders

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.model.Response.RspProCityAreas
import com.mivonia.JTClient.multipleflutters.WorkOrderDetailActivity
import com.mivonia.JTClient.ui_new.home.order_details.ActivityOrderDetails
import com.mivonia.JTClient.ui_new.sent.RecipientEditActivity
import com.mivonia.JTClient.widget.ImagePreviewActivity
import com.youth.banner.Banner
import jtserver.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class OrderDetailTest : OrdersTest() {

    /** The detail screen as the order list opens it (route orderDetails). */
    private fun open(sid: String, id: String): ActivityOrderDetails {
        // The waybill extra is read from the server's detail, so the order must already exist
        // there before the screen is opened.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityOrderDetails::class.java)
            .putExtra("queryType", "fromMe").putExtra("orderID", id).putExtra("onEventType", "My Order")
            .putExtra("billCodes", detail(sid, id)["billcode"].asString)
        // setup() runs the activity to resumed, but the order data comes in later, so the wait on
        // bean is needed before any of its views are read.
        val a = Robolectric.buildActivity(ActivityOrderDetails::class.java, intent).setup().get()
        waitUntil { a.bean?.orderID == id }
        // Clears the started-activity queue so that later nextStartedActivity checks see only what
        // this screen starts.
        drain(a)
        return a
    }

    private fun dialogView(a: ActivityOrderDetails, tag: String): View {
        // The dialog fragment is found by its tag, and its view exists only after its transaction
        // has run, so an immediate lookup could give null; the wait covers both the fragment and
        // its view.
        waitUntil { a.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** Cancel, confirm, pick the reason in [row] ("Changed my mind", "Wrong address", "Other" with the [note] typed) and submit. */
    private fun cancelWithReason(a: ActivityOrderDetails, row: Int = 0, note: String? = null) {
        // Cancelling passes through two dialogs in turn: "return_order" asks for confirmation,
        // then "return_order_reason" lists the reasons; each is awaited by its tag before its
        // buttons are tapped.
        tap(a.findViewById(R.id.btnCancelOrder))
        tap(dialogView(a, "return_order").findViewById(R.id.tv_confirm))
        val reasons = dialogView(a, "return_order_reason")
        tapRow(reasons.findViewById(R.id.rv_reason_list), row)
        // The note is typed only when one is given; with null only the chosen row is submitted.
        note?.let { reasons.findViewById<EditText>(R.id.et_reason).setText(it) }
        tap(reasons.findViewById(R.id.tv_confirm))
    }

    @Test
    fun cancelWithAReasonMovesTheOrderToCancelled() {
        val sid = signIn("81" + "30000011")
        val id = orderId(order(sid))
        val a = open(sid, id)
        // Row 2 is "Other", so the typed note is joined to it; the screen then shows "Other: "
        // followed by the note.
        cancelWithReason(a, 2, "Found a cheaper courier")
        waitUntil { a.bean?.orderStatus == "CANCELLED" }
        assertEquals("Other: Found a cheaper courier", a.findViewById<TextView>(R.id.tvRiderExpressInfo).text.toString())
        assertEquals(View.GONE, a.findViewById<View>(R.id.btnCancelOrder).visibility)
    }

    /** The cancel question, open when the screen turns, is shown again on the turned screen. */
    @Test
    fun cancelQuestionOutlivesARotation() {
        val sid = signIn("81" + "52000001")
        val id = orderId(order(sid))
        // A controller is kept here because recreate needs one; open is used only for its intent,
        // so two detail screens exist and only this one is turned.
        val screen = Robolectric.buildActivity(ActivityOrderDetails::class.java, open(sid, id).intent).setup()
        waitUntil { screen.get().bean?.orderID == id }
        tap(screen.get().findViewById(R.id.btnCancelOrder))
        dialogView(screen.get(), "return_order")
        // recreate rebuilds the activity, so screen.get() now returns the new instance, and the
        // dialog is looked up again on that instance.
        screen.recreate()
        dialogView(screen.get(), "return_order")
    }

    @Test
    fun anOrderPickedUpMeanwhileIsRefusedAsTheServerAnswers() {
        val sid = signIn("81" + "30000012")
        val id = orderId(order(sid))
        val a = open(sid, id)
        // The server moves the order after the screen has loaded it, so the screen still offers
        // cancelling while the server no longer allows it.
        BackendServer.moveOrder(id, "ON PROCESS")
        cancelWithReason(a)
        // The refusal appears as a toast with the code_420 text, and the server's status stays "ON
        // PROCESS".
        waitUntil { ShadowToast.getTextOfLatestToast() == a.getString(R.string.code_420) }
        assertEquals("ON PROCESS", detail(sid, id)["orderStatus"].asString)
    }

    /** Bandung → Jakarta Pusat: the route from Jakarta is no longer across provinces, so the order is priced again and
     *  takes the province zone's delivery time (2-3 days, not 3-5). */
    @Test
    fun receiverChangeShowsInTheDetail() {
        val sid = signIn("81" + "30000013")
        // The province, city and area list is fetched from the server and put on the application
        // before the edit screen is built.
        JtApplication.getInstance().proCityAreas = Gson().fromJson(dart("other.findProCityArea", emptyMap()), RspProCityAreas::class.java)
        val id = orderId(order(sid))
        val a = open(sid, id)
        tap(a.findViewById(R.id.tvChangeAddress))
        // The detail starts the edit screen, but the test builds that screen by hand from the
        // captured intent; toEdit is kept so the result can be handed back for the same request.
        val toEdit = shadowOf(a).nextStartedActivity
        val edit = Robolectric.buildActivity(RecipientEditActivity::class.java, toEdit).setup().get()
        tap(edit.findViewById(R.id.llCity))
        // The city picker is answered directly, with the area as comma-separated names; the server
        // stores the same names separated by slashes, as the last assertion checks.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("FULL_ADDRESS_NAME", "DKI JAKARTA,JAKARTA PUSAT,GAMBIR"))
        edit.findViewById<EditText>(R.id.etAddressDetails).setText("Jl. Pemuda 9")
        Thread.sleep(500) // the screen builds its list of served areas on a thread
        tap(edit.findViewById(R.id.tvSubmit))
        // Submitting shows a popup with the old and new price, Rp 18.000 and Rp 12.000; only
        // confirming it lets the edit screen finish.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        assertEquals(listOf("Rp 18.000", "Rp 12.000"), listOf(R.id.tvOldPrice, R.id.tvNewPrice).map { popup.findViewById<TextView>(it).text.toString() })
        tap(popup.findViewById<View>(R.id.btnConfirm))
        waitUntil { edit.isFinishing }
        // The edit screen's result reaches the detail only after that screen has finished, and the
        // detail then shows the new address.
        shadowOf(a).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        val receiver = a.findViewById<View>(R.id.includeReceiverInfoParent)
        waitUntil { receiver.findViewById<TextView>(R.id.tvDetailsAddress).text.toString() == "Jl. Pemuda 9" }
        assertEquals("2-3", a.bean!!.serviceTypeAgeing)
        val saved = detail(sid, id)
        // The server keeps the new area and a freight of 12000, the same as the new price shown in
        // the popup.
        assertEquals(listOf("DKI JAKARTA/JAKARTA PUSAT/GAMBIR", "12000"), listOf(saved["receiverArea"].asString, saved["totalFreight"].asString))
    }

    @Test
    fun detailCallsTheCourier() {
        val sid = signIn("81" + "30000014")
        val id = orderId(order(sid))
        BackendServer.moveOrder(id, "ON PROCESS")
        val a = open(sid, id)
        // The courier's name and phone come from the server's detail after the move, so the screen
        // is compared against the server and not against fixed text.
        val courier = detail(sid, id)["sprinter"].asJsonObject
        assertEquals(courier["name"].asString, a.findViewById<TextView>(R.id.tvRiderName).text.toString())
        // CALL_PHONE is granted before the tap so the app's permission check passes and the call
        // intent can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(a.findViewById(R.id.btnRiderContact))
        // The lookup is a lambda because the dialog appears later; it searches every shown dialog
        // for the OK view and runs again after the wait.
        val dial = { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.dialog_ok_tv) } }
        waitUntil { dial() != null }
        tap(dial()!!)
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        val call = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:" + courier["phoneNumber"].asString, call.dataString)
    }

    @Test
    fun deliveredOrderShowsTheProofOfDelivery() {
        val sid = signIn("81" + "30000015")
        val id = orderId(order(sid))
        BackendServer.moveOrder(id, "ON PROCESS")
        BackendServer.moveOrder(id, "DELIVERED")
        val a = open(sid, id)
        // After the two moves the tracking list holds three rows; the wait keeps tapRow from
        // running before they arrive.
        waitUntil { a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTrack).adapter!!.itemCount == 3 }
        tapRow(a.findViewById(R.id.rvTrack), 0, R.id.tvSignPicture)
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        val preview = shadowOf(a).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        val url = preview.getStringArrayListExtra("imageUrls")!![0]
        // The preview receives a list of image URLs; the first URL's file name is the waybill
        // followed by ".png".
        assertEquals(detail(sid, id)["billcode"].asString + ".png", url.substringAfterLast("/"))
    }

    @Test
    fun complaintOpensTheNewWorkOrder() {
        val sid = signIn("81" + "30000016")
        val id = orderId(order(sid))
        val a = open(sid, id)
        tap(a.findViewById(R.id.tvWorkOrder))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        val asks = ArrayList<View>().also { popup.findViewsWithText(it, a.getString(R.string.work_order_confirm_tips), View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(asks.single().isShown) // it asks before OK sends the work order
        tap(popup.findViewById<View>(R.id.ok_tv))
        waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        val opened = shadowOf(a).nextStartedActivity
        assertEquals(WorkOrderDetailActivity::class.java.name, opened.component!!.className)
        // The work order number is taken from the server's own list for this order, so the screen
        // must open the work order the server created.
        val judge = dart("workOrder.judge", mapOf("customerOrderId" to id), sid)
        val no = judge["list"].asJsonArray[0].asJsonObject["workOrderNo"].asString
        assertEquals(no, opened.getStringExtra("workOrderNo"))
        val screen = Robolectric.buildActivity(WorkOrderDetailActivity::class.java, opened).setup().get()
        assertEquals("/work_order_detail?workOrderNo=$no", screen.flutterEngine!!.dartExecutor.initialRoute)
        val again = open(sid, id) // the detail, opened again, shows the work order on its banner; a tap opens it
        // When the detail is opened again it loads the work order, and the report view becomes
        // visible only then.
        waitUntil { again.findViewById<View>(R.id.cl_report_view).visibility == View.VISIBLE }
        // The banner's ViewPager2 holds a RecyclerView as its first child; tapping that view's row
        // 0 opens the same work order.
        tapRow(again.findViewById<Banner<*, *>>(R.id.banner).viewPager2.getChildAt(0) as RecyclerView, 0)
        assertEquals(no, shadowOf(again).nextStartedActivity.getStringExtra("workOrderNo"))
    }
}
