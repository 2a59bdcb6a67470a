/*
 * Declares a track-request subscriber that passes only the listener and context, so
 * ProgressSubscriber's own default applies for the third argument.
 */
package com.mivonia.JTClient.ui_new.home.vm

import android.content.Context
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import retrofit2.Response

class OrderTrackSubscriber(context: Context, listener: SubscriberOnNextListener<Response<ResponseEntity>>) :
        ProgressSubscriber<Response<ResponseEntity>>(listener, context)
