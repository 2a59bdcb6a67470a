/*
 * Fetches the telephony system service from the context, returning null when the lookup gives
 * nothing or a different type.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.telephony.TelephonyManager

internal class TelephonyServiceGetter(
    private val context: Context
) : (LambdaScope) -> TelephonyManager? {
    override fun invoke(scope: LambdaScope): TelephonyManager? {
        return context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }
}
