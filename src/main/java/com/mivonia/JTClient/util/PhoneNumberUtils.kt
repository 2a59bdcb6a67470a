/*
 * Normalizes phone numbers to a 62 prefix: +628 drops the plus, a leading 08 or 8 becomes 628
 * (0812 gives 62812), and anything else gets 62 prepended.
 */
package com.mivonia.JTClient.util

object PhoneNumberUtils {
    fun normalizePhoneNumber(phone: String): String {
        return when {
             phone.startsWith("+628")-> {
                 phone.removePrefix("+")
             }

             phone.startsWith("08") -> {
                 phone.replaceFirst("08", "628")
             }

             phone.startsWith("8") -> {
                 phone.replaceFirst("8", "628")
             }

             else -> {
                 "62$phone"
             }
        }
    }
}
