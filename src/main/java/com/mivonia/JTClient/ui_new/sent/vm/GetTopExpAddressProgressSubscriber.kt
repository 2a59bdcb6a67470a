/*
 * Adapts a context, on-next listener and caller-chosen mode into a ProgressSubscriber for
 * Response<ResponseEntity>; getTopExpAddress passes mode 1 when isToast is true, otherwise 3.
 */
package com.mivonia.JTClient.ui_new.sent.vm

import android.content.Context

import com.mivonia.JTClient.network.ProgressSubscriber
import com.mivonia.JTClient.network.ResponseEntity
import com.mivonia.JTClient.network.SubscriberOnNextListener

import retrofit2.Response

class GetTopExpAddressProgressSubscriber :
    ProgressSubscriber<Response<ResponseEntity>> {
    constructor(
        context: Context,
        onNext: SubscriberOnNextListener<Response<ResponseEntity>>,
        mode: Int
    ) : super(
        onNext,
        context,
        mode
    )
}
