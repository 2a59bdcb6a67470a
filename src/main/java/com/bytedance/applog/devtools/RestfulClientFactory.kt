/*
 * Initializer for AccountKeyStore.instanceLazy; each invoke builds a new store.
 */
package com.bytedance.applog.devtools

object RestfulClientFactory : () -> AccountKeyStore {
    override fun invoke(): AccountKeyStore {
        return AccountKeyStore()
    }
}
