/*
 * Fetches the connectivity system service from the context, returning null when the lookup gives
 * nothing or a different type.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.net.ConnectivityManager

internal class ConnectivityServiceGetter(
    private val context: Context
) : (LambdaScope) -> ConnectivityManager? {
    override fun invoke(scope: LambdaScope): ConnectivityManager? {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
}
