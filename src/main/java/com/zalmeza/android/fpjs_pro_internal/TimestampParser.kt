/*
 * Finds a date in a subject string after a common-name prefix, using a configured time pattern,
 * and turns it into nanoseconds. A fractional value and an optional UTC offset are added to the
 * result. Each stage runs inside useErrorHandling, and the nested outcomes are flattened or
 * resolved into a single result.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class TimestampParser {

    fun parseTimestampResult(subjectName: String, commonName: String): OutcomeResult<Long> {
        val POSIX_PATTERN = TimeFormatConfig.defaultConfig.pattern

        return useErrorHandling {
            // commonName is put into the regex as-is. The lazy (.*?) takes the shortest text
            // before the pattern. Groups 3, 5 and 7 count past the two outer groups into the
            // pattern's own groups. A missing match or missing group 3 or 5 throws at the !!.
            Regex("""$commonName(.*?)($POSIX_PATTERN)""").find(subjectName).run {
                parseDateToNanos(
                    this?.groups?.get(3)?.value!!,
                    this?.groups?.get(5)?.value!!,
                    this?.groups?.get(7)?.value
                )
            }
        }.flatten()
    }

    // Returns the timestamp of the parsed date in nanoseconds, plus the given nanoseconds and offset
    private fun parseDateToNanos(dateString: String, millisString: String, offsetString: String?): OutcomeResult<Long> {
        return useErrorHandling {
            val sdf = SimpleDateFormat(DateFormatConfig.defaultConfig.pattern, Locale.US).apply {
                // The fallback time zone id is used when building the default zone fails.
                calendar.timeZone = useErrorHandling { TimeZone.getTimeZone(TimeZoneConfig.defaultConfig.timeZoneId) }
                    .resolve(FallbackTimeZoneConfig.defaultConfig.timeZoneId.run { TimeZone.getTimeZone(this) })
            }
            val date = sdf.parse(dateString)!!
            val millis = date.time
            val millisNanos = millisString.toLong()
            // A missing or invalid offset adds 0.
            val offsetNanos = offsetString?.run { parseUtcOffsetNanos(this).resolveOrNull() } ?: 0L
            (millis * 1_000000 + millisNanos) + offsetNanos
        }
    }

    // Transforms UTC offset "-0700" to nanoseconds with the sign inverted
    private fun parseUtcOffsetNanos(offsetString: String): OutcomeResult<Long> {
        return useErrorHandling {
            // Only a sign plus four digits, with hours 0-23 and minutes 0-59, passes; any failed
            // require throws inside the error-handling block.
            require(offsetString.length == 5)
            require(offsetString[0] in listOf('-', '+'))
            offsetString.substring(1..4).forEach { require(it.isDigit()) }
            require(offsetString.substring(1..2).toLong() in 0..23)
            require(offsetString.substring(3..4).toLong() in 0..59)

            val negative = when(offsetString[0]) {
                '-' -> true
                '+' -> false
                else -> throw Exception()
            }
            // For example, "-0700" gives (7*60+0)*60*10^9 = 25,200,000,000,000 and is returned
            // positive, while "+0130" gives -5,400,000,000,000.
            val result = (offsetString.substring(1..2).toLong() * 60 + offsetString.substring(3..4).toLong()) * 60 * 1_000_000_000L
            if (negative) { result } else { -result }
        }
    }
}
