package com.bytedance.applog.devtools

import com.bytedance.applog.devtools.ui.console.NetworkItemCallback

internal class NetworkErrorUpdater(
    private val owner: NetworkItemCallback,
    private val networks: List<NetworkRecord>
) : (() -> Unit) {
    override fun invoke() {
        // The error flag is set from whether any record has isSuccess unset.
        owner.consoleItem.setError(networks.any { !it.isSuccess })
        // Tip shows the number of records.
        owner.consoleItem.tip = "${networks.size}条"
    }
}
