/*
 * Serializes a certificate chain into one Base64 string, together with a state. A disabled config
 * flag returns at once with a disabled state. Otherwise, any failure while encoding, including a
 * null chain, certificate or encoding, yields an unavailable state with no value.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object CertificateChainEncoder {
    fun encodeCertificateChain(
        certificateHolder: CertificateHolder,
        configFlags: ConfigFlags
    ): EncodedResult {
        if (!configFlags.enabled) {
            return EncodedResult(null, DisabledState)
        }

        // Each certificate is written as its little-endian length followed by its encoded bytes
        val encodeAttempt: Result<String> = runCatching {
            certificateHolder.certificates!!
                .map { it!!.encoded!! }
                .map { encoded -> listOf(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(encoded.size).array(), encoded) }
                .flatten()
                .run {
                    // The buffer is sized to all prefixes and bodies combined; for example,
                    // certificates of 500 and 700 bytes need 4+500+4+700 = 1208 bytes.
                    ByteBuffer.allocate(
                        sumOf { it.size }
                    ).apply {
                        forEach { put(it) }
                    }.array()
                }
                .run { Base64.encodeToString(this, Base64.NO_WRAP)!! }
        }

        return when (val encodeOutcome = encodeAttempt.toOutcome()) {
            is SuccessResult -> EncodedResult(encodeOutcome.value, AvailableState)
            is FailureResult -> EncodedResult(null, UnavailableState)
        }
    }
}
