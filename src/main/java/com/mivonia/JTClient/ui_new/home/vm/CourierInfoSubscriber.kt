/*
 * Declares a subscriber for courier lookups that passes its listener and context to
 * ProgressSubscriber along with a fixed extra argument of 1.
 */
package com.mivonia.JTClient.ui_new.home.vm

import android.content.Context
import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener
import retrofit2.Response

class CourierInfoSubscriber(context: Context, listener: SubscriberOnNextListener<Response<ResponseEntity>>) :
        ProgressSubscriber<Response<ResponseEntity>>(listener, context, 1)
