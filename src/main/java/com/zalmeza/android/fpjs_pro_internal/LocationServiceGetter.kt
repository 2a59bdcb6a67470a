/*
 * Fetches the location system service from the context, returning null when the lookup gives
 * nothing or a different type.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.LocationManager

internal class LocationServiceGetter(
    private val context: Context
) : (LambdaScope) -> LocationManager? {
    override fun invoke(scope: LambdaScope): LocationManager? {
        return context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }
}
