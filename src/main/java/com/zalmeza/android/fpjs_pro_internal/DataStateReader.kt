/*
 * Maps the telephony manager's current mobile data state onto the module's own state objects.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

internal class DataStateReader(
    private val telephonyHolder: TelephonyHolder,
) : () -> DataState {
    override fun invoke(): DataState {
        // Throws if the holder has no telephony manager, instead of returning a default state.
        with(telephonyHolder.telephonyManager!!) {
            // Any value other than the seven listed constants throws a plain Exception.
            return when (dataState) {
                TelephonyManager.DATA_UNKNOWN -> UnknownState
                TelephonyManager.DATA_DISCONNECTED -> DisconnectedState
                TelephonyManager.DATA_CONNECTING -> ConnectingState
                TelephonyManager.DATA_CONNECTED -> ConnectedState
                TelephonyManager.DATA_SUSPENDED -> SuspendedState
                TelephonyManager.DATA_DISCONNECTING -> SuspendingState
                TelephonyManager.DATA_HANDOVER_IN_PROGRESS -> NoDataState
                else -> throw Exception()
            }
        }
    }
}
