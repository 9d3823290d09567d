/*
 * Holds stateless helpers for hex digit parsing, date conversion and formatting with the ThreeTen
 * backport, array clearing and allocation, dp-to-px scaling, notification icon lookup, bundle key
 * checks and reshaping of date strings. The class also plugs into networking: as an OkHttp Dns it
 * resolves hosts through InetAddress, and as a Retrofit converter it reads a whole response body
 * as a Short. The class has no fields, so INSTANCE can be shared. Each date formatter is rebuilt
 * on every call, with localized month names fetched through ResourceHelper.
 */
package network

import android.content.Context
import android.os.Bundle
import app.login.support.ResourceHelper
import okhttp3.ResponseBody
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Date
import kotlin.coroutines.intrinsics.intercepted

/**
 * Date and formatting helpers; also serves as a DNS resolver and as a converter
 * that reads a response body as a short value.
 */
class DateUtils : retrofit2.Converter<ResponseBody, Short>, okhttp3.Dns {

    companion object {

        /**
         * Index i holds the lowercase character for nibble value i, so 10 maps to 'a' and 15 maps
         * to 'f'.
         */
        @JvmField
        val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()

        @JvmField
        val INSTANCE: DateUtils = DateUtils()

        @JvmStatic
        fun parseHexDigit(digit: Char): Int {
            // Case-insensitive: 'C' gives 'C' - 'A' + 10 = 12. Any other character throws instead
            // of returning a sentinel.
            return when (digit) {
                in '0'..'9' -> digit - '0'
                in 'a'..'f' -> digit - 'a' + 10
                in 'A'..'F' -> digit - 'A' + 10
                else -> throw IllegalArgumentException(
                    "Unexpected hex digit: " + digit
                )
            }
        }

        /**
         * Converts [Date] to a zoned date-time in the system default zone,
         * falling back to Europe/Warsaw when the default zone cannot be resolved.
         */
        @JvmStatic
        fun toZonedDateTime(date: Date): org.threeten.bp.ZonedDateTime {
            // Any exception in the try block, such as one raised while resolving the system zone,
            // triggers a second attempt with the fixed zone. An exception thrown there propagates.
            return try {
                val instant = org.threeten.bp.Instant.ofEpochMilli(date.getTime())
                val zone    = org.threeten.bp.ZoneId.systemDefault()
                org.threeten.bp.ZonedDateTime.ofInstant(instant, zone)
            } catch (e2: Exception) {
                val instant2 = org.threeten.bp.Instant.ofEpochMilli(date.getTime())
                val zone2    = org.threeten.bp.ZoneId.of("Europe/Warsaw")
                org.threeten.bp.ZonedDateTime.ofInstant(instant2, zone2)
            }
        }

        /**
         * Returns the intercepted continuation (the coroutine library caches it on first use).
         */
        @JvmStatic
        fun intercepted(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
            return continuation.intercepted()
        }

        @JvmStatic
        fun formatDateLong(dateStr: String): String {
            // Maps month numbers 1 to 12 to localized names read from keys month_date_format_1
            // through month_date_format_12. appendText then prints MONTH_OF_YEAR from this map.
            val formatterMonthOfYear = HashMap<Long, String>()
            var index: Long = 1
            while (index <= 12L) {
                val key = "month_date_format_" + index
                formatterMonthOfYear[index] = ResourceHelper.getLocalizedString(key)
                index++
            }
            val dtf_1 = org.threeten.bp.format.DateTimeFormatterBuilder()
            dtf_1.appendPattern("dd ")
            dtf_1.appendText(org.threeten.bp.temporal.ChronoField.MONTH_OF_YEAR, formatterMonthOfYear)
            dtf_1.appendPattern(" yyyy")
            val builtPattern = dtf_1.toFormatter()
            val dateFormatter = org.threeten.bp.format.DateTimeFormatter.ISO_LOCAL_DATE
            // Input must be ISO yyyy-MM-dd, otherwise DateTimeParseException is thrown. The output
            // is a two-digit day, the mapped month name and a four-digit year.
            val parsed = org.threeten.bp.LocalDate.parse(dateStr, dateFormatter)
            return parsed.format(builtPattern)
        }

        @JvmStatic
        fun formatDateTime(dateStr: String): String {
            val formatterMonthOfYear = HashMap<Long, String>()
            var index: Long = 1
            while (index <= 12L) {
                val key = "month_date_format_" + index
                formatterMonthOfYear[index] = ResourceHelper.getLocalizedString(key)
                index++
            }
            val dtf_1 = org.threeten.bp.format.DateTimeFormatterBuilder()
            dtf_1.appendPattern("dd ")
            dtf_1.appendText(org.threeten.bp.temporal.ChronoField.MONTH_OF_YEAR, formatterMonthOfYear)
            dtf_1.appendPattern(" yyyy")
            // Adds a comma and 24-hour hours and minutes. Seconds in the input are accepted by the
            // parser but are not printed.
            dtf_1.appendPattern(", HH:mm")
            val builtPattern_1 = dtf_1.toFormatter()
            val dateFormatter_1 = org.threeten.bp.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME
            // Input must be a local ISO date-time with no offset or zone. Any trailing text makes
            // parsing throw.
            val parsed_1 = dateFormatter_1.parse(dateStr, org.threeten.bp.LocalDateTime.FROM)
            return builtPattern_1.format(parsed_1)
        }

        @JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, arr: Array<Any?>) {
            // Nulls the half-open range from fromIndex up to toIndex. When fromIndex >= toIndex
            // nothing changes, and indexes outside the array throw.
            var index = fromIndex
            while (index < toIndex) {
                arr[index] = null
                index += 1
            }
        }

        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) {
            // Identity check is needed because Throwable.addSuppressed throws
            // IllegalArgumentException when a throwable is asked to suppress itself.
            if (e !== exception) {
                e.addSuppressed(exception)
            }
        }

        /**
         * @throws IllegalArgumentException when [capacity] is negative.
         */
        @JvmStatic
        fun arrayOfNulls(capacity: Int): Array<Any?> {
            // A capacity of zero is allowed and yields an empty array.
            require(capacity >= 0) { "capacity must be non-negative." }
            return kotlin.arrayOfNulls<Any?>(capacity)
        }

        /**
         * Converts dp units to px units based on display's dpi scaling.
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Float {
            val metrics = context.resources.displayMetrics
            // 160 dpi is the baseline density. For example, densityDpi 320 gives a factor of 2, so
            // 8 dp becomes 16 px.
            val px      = dp * (metrics.densityDpi / 160f)
            return px
        }

        @JvmStatic
        fun getNotificationIcon(context: Context): Int {
            // getIdentifier returns 0 for a missing resource, so the small icon wins when present.
            // If neither drawable exists, 0 is returned.
            val smallIconId = context.resources.getIdentifier("ic_notification_small", "drawable", context.packageName)
            val iconId      = context.resources.getIdentifier("ic_notification",       "drawable", context.packageName)
            return if (smallIconId == 0) iconId else smallIconId
        }

        /**
         * Checks whether the bundle carries repeatable transfer data.
         */
        @JvmStatic
        fun hasRepeatableTransfer(extras: Bundle?): Boolean =
            extras?.containsKey("repeatableTransferDTO") == true

        /**
         * Checks whether the bundle carries dashboard transfer data.
         */
        @JvmStatic
        fun hasDashboardTransferData(extras: Bundle?): Boolean =
            extras?.containsKey("dashboardTransferData") == true

        @JvmStatic
        fun toDisplayDate(d: String): String {
            // Expects yyyy-MM-dd: the year comes from characters 0-3, the month from 5-6 and the
            // day from 8-9. Strings shorter than 10 characters throw
            // StringIndexOutOfBoundsException.
            val day   = d.substring(8, 10)
            val month = d.substring(5, 7)
            val year  = d.substring(0, 4)
            return day + "." + month + "." + year
        }

        @JvmStatic
        fun toIsoDate(d: String): String {
            // Reverses toDisplayDate by reading dd.MM.yyyy positions: day from 0-1, month from
            // 3-4, year from 6-9. The separator characters are not checked.
            val year  = d.substring(6, 10)
            val month = d.substring(3, 5)
            val day   = d.substring(0, 2)
            return year + "-" + month + "-" + day
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            var addresses = InetAddress.getAllByName(hostname)
            // Zero addresses yield an empty list, one yields a singleton, and more are copied in
            // resolver order.
            if (addresses.size == 0) {
                return emptyList()
            }
            return if (addresses.size != 1) {
                addresses.toList()
            } else {
                listOf<InetAddress>(addresses[0])
            }
        } catch (e: NullPointerException) {
            // The NullPointerException is rethrown as UnknownHostException, the exception type
            // OkHttp's Dns contract expects, with the original kept as the cause.
            val ex = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            ex.initCause(e)
            throw ex
        }
    }

    override fun convert(value: ResponseBody): Short {
        // string() reads the entire body. toShort throws NumberFormatException for text outside
        // -32768..32767, such as "40000", or for text with surrounding whitespace.
        return value.string().toShort()
    }
}
