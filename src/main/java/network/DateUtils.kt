package network

import android.content.Context
import android.os.Bundle
import app.login.support.ResourceHelper
import app.http2.c0_2
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Date

/**
 * Date and formatting helpers; also serves as a DNS resolver and as a converter
 * that reads a response body as a short value.
 */
class DateUtils : m6.f_2<c0_2, Short>, z1.n_2 {

    companion object {

        @JvmField
        val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()

        @JvmField
        val INSTANCE: DateUtils = DateUtils()

        @JvmStatic
        fun parseHexDigit(digit: Char): Int {
            return when (digit) {
                in '0'..'9' -> digit - '0'
                in 'a'..'f' -> digit - 'a' + 10
                in 'A'..'F' -> digit - 'A' + 10
                else -> throw IllegalArgumentException(
                    androidx.recyclerview.widget.a_2.b("Unexpected hex digit: ", digit)
                )
            }
        }

        @JvmStatic
        fun configureBuilder(builder: b1.f_2): b1.f_2 {
            val backing = builder.a
            backing.c()
            backing.o = true
            return builder
        }

        /**
         * Converts [Date] to a zoned date-time in the system default zone,
         * falling back to Europe/Warsaw when the default zone cannot be resolved.
         */
        @JvmStatic
        fun toZonedDateTime(date: Date): a3.u_2 {
            return try {
                val instant = a3.f_2.p(date.getTime())
                val zone    = a3.r_2.o()
                a3.u_2.B(instant, zone)
            } catch (e2: Exception) {
                val instant2 = a3.f_2.p(date.getTime())
                val zone2    = a3.r_2.m("Europe/Warsaw")
                a3.u_2.B(instant2, zone2)
            }
        }

        /**
         * Returns the cached intercepted continuation, resolving and caching it on first use.
         */
        @JvmStatic
        fun intercepted(continuation: d1.a_2): d1.a_2 {
            // Anything that is not an f1.c is returned as is. The first resolved value is cached
            // in c, so the interceptor is asked at most once per continuation.
            val impl = continuation as? f1.c ?: return continuation
            var result = impl.c
            if (result == null) {
                val interceptor = impl.b!!.get() as d1.b_2?
                result = interceptor?.b() ?: impl
                impl.c = result
            }
            return result
        }

        @JvmStatic
        fun formatDateLong(dateStr: String): String {
            // Month names for keys month_date_format_1 to 12 are reloaded on every call, so they
            // follow the current localization.
            val formatterMonthOfYear = HashMap<Long, String>()
            var index: Long = 1
            while (index <= 12L) {
                val key = "month_date_format_" + index
                formatterMonthOfYear[index] = ResourceHelper.getLocalizedString(key)
                index++
            }
            val dtf_1 = c3.c()
            dtf_1.f("dd ")
            dtf_1.g(e3.a_2.MONTH_OF_YEAR, formatterMonthOfYear)
            dtf_1.f(" yyyy")
            val builtPattern = dtf_1.n()
            val localDateAdapterCompanion = a3.g_2.d
            val dateFormatter = c3.b_2.h
            val parsed = a3.g_2.M(dateStr, dateFormatter)
            return parsed.A(builtPattern)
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
            val dtf_1 = c3.c()
            dtf_1.f("dd ")
            dtf_1.g(e3.a_2.MONTH_OF_YEAR, formatterMonthOfYear)
            dtf_1.f(" yyyy")
            dtf_1.f(", HH:mm")
            val builtPattern_1 = dtf_1.n()
            val localDateTimeAdapterCompanion = a3.h_2.c
            val dateFormatter_1 = c3.b_2.j
            kotlin.jvm.internal.e_2.o(dateFormatter_1, "formatter")
            val parsed_1 = dateFormatter_1.b(dateStr, a3.h_2.e)
            return builtPattern_1.a(parsed_1)
        }

        @JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, arr: Array<Any?>) {
            var index = fromIndex
            // toIndex is exclusive; nothing is cleared when fromIndex is not below toIndex.
            while (index < toIndex) {
                arr[index] = null
                index += 1
            }
        }

        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) {
            // A throwable cannot suppress itself, so the same object is skipped.
            if (e !== exception) {
                g1.b_2.a.a(e, exception)
            }
        }

        /**
         * @throws IllegalArgumentException when [capacity] is negative.
         */
        @JvmStatic
        fun arrayOfNulls(capacity: Int): Array<Any?> {
            require(capacity >= 0) { "capacity must be non-negative." }
            return kotlin.arrayOfNulls<Any?>(capacity)
        }

        /**
         * Converts dp units to px units based on display's dpi scaling.
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Float {
            val metrics = context.resources.displayMetrics
            // 160 dpi is the baseline where 1 dp equals 1 px; at 480 dpi the factor is 3, so 10 dp
            // gives 30 px.
            val px      = dp * (metrics.densityDpi / 160f)
            return px
        }

        @JvmStatic
        fun getNotificationIcon(context: Context): Int {
            val smallIconId = context.resources.getIdentifier("ic_notification_small", "drawable", context.packageName)
            val iconId      = context.resources.getIdentifier("ic_notification",       "drawable", context.packageName)
            // The small icon wins when present; getIdentifier yields 0 for a missing resource, so
            // 0 comes back when neither exists.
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
            // Expects yyyy-MM-dd and reorders it to dd.MM.yyyy by position only; separators are
            // not checked and shorter input throws.
            val day   = d.substring(8, 10)
            val month = d.substring(5, 7)
            val year  = d.substring(0, 4)
            return day + "." + month + "." + year
        }

        @JvmStatic
        fun toIsoDate(d: String): String {
            // Expects dd.MM.yyyy and reorders it to yyyy-MM-dd by position only.
            val year  = d.substring(6, 10)
            val month = d.substring(3, 5)
            val day   = d.substring(0, 2)
            return year + "-" + month + "-" + day
        }
    }

    /**
     * Returns an empty list when the lookup yields no addresses; callers get a list in every
     * success case.
     */
    override fun a(hostname: String): List<InetAddress> {
        try {
            var addresses = InetAddress.getAllByName(hostname)
            if (addresses.size == 0) {
                return emptyList()
            }
            return if (addresses.size != 1) {
                addresses.toList()
            } else {
                listOf<InetAddress>(addresses[0])
            }
        } catch (e: NullPointerException) {
            // A null pointer from the platform lookup is rethrown as UnknownHostException, keeping
            // the original as the cause, so callers only need to handle lookup failure.
            val ex = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            ex.initCause(e)
            throw ex
        }
    }

    override fun convert(value: c0_2): Short {
        return value.y().toShort()
    }
}
