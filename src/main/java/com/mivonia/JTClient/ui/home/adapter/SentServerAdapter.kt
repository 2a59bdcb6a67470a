/*
 * Binds each Rows item into a list cell that shows the product name and picture, and turns a tap
 * into navigation to single or batch sending. A tap goes through checkPhoneNumber before
 * enterFunction runs. checkPhoneNumber first needs a session. It then needs a user profile, taken
 * from JtApplication or fetched from the server and cached. If that profile has no phone number,
 * the set-phone tips screen opens instead. The login dialog path casts the adapter's context to
 * MainActivity, so that path relies on the adapter being hosted there.
 */
package com.mivonia.JTClient.ui.home.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvetix.android.common.utils.ViewClickUtils
import com.mivonia.JTClient.R
import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.bean.Rows
import com.mivonia.JTClient.model.Response.RspUserProfile
import com.mivonia.JTClient.multipleflutters.FlutterLoginActivity
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.RequestDataEntity
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import com.mivonia.JTClient.ui_new.MainActivity
import com.mivonia.JTClient.ui_new.phone_check.SetPhoneNumberTipsActivity
import com.mivonia.JTClient.util.BuriedPoint
import com.mivonia.JTClient.util.DialogUtils
import com.mivonia.JTClient.util.LoadImageUrl
import com.therouter.TheRouter

import java.net.URL

import retrofit2.Response

class SentServerAdapter : BaseQuickAdapter<Rows, BaseViewHolder>(R.layout.item_sent_server_adapter) {

    override fun convert(holder: BaseViewHolder, item: Rows) {
        val ivServerType = holder.getView<AppCompatImageView>(R.id.ivServerType)
        val tvServerTypeName = holder.getView<AppCompatTextView>(R.id.tvServerTypeName)
        tvServerTypeName.text = item.productZhName
        // URL(...) throws for a null or malformed productPicture. The catch keeps that from
        // stopping the bind, so the name set above still shows.
        try {
            Glide.with(context).asBitmap()
                .load(
                    LoadImageUrl(
                        URL(
                            item.productPicture
                        )
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivServerType)
        } catch (e: Exception) {

        }

        holder.itemView.setOnClickListener {
            // Repeated taps are dropped whenever ViewClickUtils.isFastClickCustom(200) returns
            // true.
            if (ViewClickUtils.isFastClickCustom(200)) {
                return@setOnClickListener
            }
            // A null batchMarking counts as 0, which means single send. For example, batchMarking
            // 1 gives isSingleSent false and leads to the batch route.
            checkPhoneNumber(item.productZhName ?: "", (item.batchMarking ?: 0) == 0)
        }
    }

    /**
     * Logs a home click event, then routes to one of two paths, both with tabOperationType 0. Only
     * the single branch passes the product title as the event labels.
     */
    private fun enterFunction(title: String, isSingleSent: Boolean = true){
        if (isSingleSent) {
            //首页点击单票发件事件埋点
            BuriedPoint.onEventClick("Home", "01000020", title, title)
            TheRouter.build("http://route/path/singleExpress")
                .withInt("tabOperationType", 0)
                .navigation()
        } else {
            //首页点击批量发件事件埋点
            BuriedPoint.onEventClick("Home", "01000020", "Mass Order", "02000003")
            TheRouter.build("http://route/path/batchExpress").withInt("tabOperationType", 0).navigation()
        }
    }

    private fun checkPhoneNumber(title: String, isSingleSent: Boolean = true){
        // A null or empty session id means nobody is logged in. The user is offered the login
        // screen, and no profile or phone checks run.
        if (TextUtils.isEmpty(JtApplication.getInstance().getSessionId())) {
            val alertDialog: AlertDialog =
                AlertDialog.Builder(context as MainActivity, R.style.DialogStyle)
                    .create()
            val content_text: String = context.getText(R.string.Please_login_first) as String
            val ok_text: String = context.getText(R.string.OK) as String
            DialogUtils.showCustomOKCancelDialog(
                alertDialog,
                content_text,
                ok_text,
                View.OnClickListener {
                    // The dialog is dismissed before FlutterLoginActivity starts, so it is gone
                    // when the user comes back.
                    alertDialog.dismiss()
                    (context as MainActivity).startActivity(Intent(context as MainActivity, FlutterLoginActivity::class.java))
                })
            return
        }
        // This is declared as a var outside the listener so the callback below can assign the
        // fetched profile to it.
        var user_profile: RspUserProfile? = null
        if (JtApplication.getInstance().getUserProfile() != null) {
            user_profile = JtApplication.getInstance().getUserProfile()
            if (TextUtils.isEmpty(user_profile!!.phoneNumber)) {
                val intent = Intent(context, SetPhoneNumberTipsActivity::class.java)
                intent.putExtra("operationType", 0)
                context.startActivity(intent)
            } else {
                enterFunction(title, isSingleSent)
            }
            // With a cached profile, the decision is made right away and the network request below
            // is skipped.
            return
        }
        // No cached profile: fetch it, then continue with the same phone number check
        val listener = SubscriberOnNextListener<Response<*>> { response ->
            try {
                // If validation fails, the callback stops without navigating anywhere.
                if (!ResponseEntity.validateNotException(
                        context,
                        response
                    )
                ) {
                    return@SubscriberOnNextListener
                }
                if (response.body() == null) return@SubscriberOnNextListener
                // A null body or null data ends the flow silently, and the tap then has no visible
                // effect.
                val result = response.body() as ResponseEntity?
                if (result?.data != null) {
                    user_profile =
                        ResponseEntity.fromJson(
                            response,
                            RspUserProfile::class.java
                        )
                    if (user_profile != null) {
                        // Caching the parsed profile lets later taps take the faster branch at the
                        // cached-profile check instead of fetching again.
                        JtApplication.getInstance().setUser(user_profile)
                    } else {
                        return@SubscriberOnNextListener
                    }
                } else {
                    return@SubscriberOnNextListener
                }
                // This repeats the cached-path decision, so both paths behave the same once a
                // profile is known.
                if (TextUtils.isEmpty(user_profile?.phoneNumber)) {
                    val intent = Intent(context, SetPhoneNumberTipsActivity::class.java)
                    intent.putExtra("operationType", 0)
                    context.startActivity(intent)
                } else {
                    enterFunction(title, isSingleSent)
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        // The request body is the string form of a new, empty RequestDataEntity.
        // ProgressSubscriber calls the listener above when the response arrives.
        JtApplication.getInstance().getRequest().getUserPorfile(
            RequestDataEntity().toString(),
            ProgressSubscriber(listener, context)
        )
    }
}
