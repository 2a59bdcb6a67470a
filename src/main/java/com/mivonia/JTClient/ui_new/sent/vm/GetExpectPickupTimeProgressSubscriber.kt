/*
 * Adapts a context and on-next listener into a ProgressSubscriber for Response<ResponseEntity>,
 * calling the parent as (listener, context, 1); OrderAboutViewModel.getExpectPickupTime builds one
 * for each pickup-time request.
 */
package com.mivonia.JTClient.ui_new.sent.vm

import android.content.Context

import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener

import retrofit2.Response

class GetExpectPickupTimeProgressSubscriber :
    ProgressSubscriber<Response<ResponseEntity>> {
    constructor(
        context: Context,
        onNext: SubscriberOnNextListener<Response<ResponseEntity>>
    ) : super(
        onNext,
        context,
        1
    )
}
