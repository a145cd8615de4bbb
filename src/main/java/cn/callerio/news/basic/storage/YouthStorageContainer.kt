/*
 * Provides typed, observable entries over a YouthStorageRepository, each read and written through
 * its `value` property. A subclass of the container creates inner entry classes bound to its
 * repository. Reading `value` passes a freshly computed default to the entry's readValue; setting
 * it calls writeValue and then notifies that entry's observers. Variants differ in storage: some
 * read the repository directly, some also keep a cache filled at construction, one holds its value
 * only in memory, and two encode a date or a per-day count into a stored long or string.
 */
package cn.callerio.news.basic.storage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.mitabex.basic.util.YouthDateUtils
import com.mitabex.basic.util.sp.YouthStorageRepository
import com.orhanobut.logger.Logger
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class YouthStorageContainer(private val spRepository: YouthStorageRepository) {

    companion object {

        private const val TAG = "YouthSpRepository"

        /**
         * Only the time zone's raw offset is read from this calendar, and
         * Calendar.getInstance(Locale) uses the default time zone.
         */
        private val chinaCalendar: Calendar = Calendar.getInstance(Locale.CHINA)

        // Whole days between two instants, counted in the calendar's raw time zone offset
        private fun daysBetween(past: Long, now: Long): Int {
            // Each instant is shifted by the offset and integer-divided into a day index. With an
            // offset of 8 hours, 23:00 local time and 01:00 local time the next morning fall on
            // consecutive indexes, so the result is 1 although only two hours passed.
            val pastTime = (past + chinaCalendar.timeZone.rawOffset) / YouthDateUtils.MILLIS_PER_DAY
            // The result is negative when `now` is earlier than `past`.
            return ((now + chinaCalendar.timeZone.rawOffset) / YouthDateUtils.MILLIS_PER_DAY - pastTime).toInt()
        }
    }

    fun getRepository(): YouthStorageRepository {
        return spRepository
    }

    /**
     * Declared inner so each entry reaches the container's spRepository. `defaultValue` is a
     * lambda that is invoked again on every read and on every clear(), so a lambda default can
     * change between calls.
     */
    abstract inner class YouthSPEntityImpl<T>(
        originKey: String,
        private val defaultValue: () -> T
    ) : YouthStorageEntity<T> {

        final override val key: String = originKey

        /**
         * getValue computes the default first and hands it to readValue, which decides whether to
         * use it. setValue notifies observers with the value it was given, not a value read back
         * from storage.
         */
        val valueDelegate: ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T {
                return readValue(defaultValue.invoke())
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                writeValue(value)
                notifyObservers(value)
            }
        }

        /**
         * Delegation reads valueDelegate while the entry is being constructed, so valueDelegate
         * must be declared above this line or it would still be null here.
         */
        final override var value: T by valueDelegate

        protected abstract fun readValue(value: T): T

        protected abstract fun writeValue(value: T)

        /**
         * A linked set ignores duplicate registrations of the same observer and keeps registration
         * order.
         */
        private val observers: MutableSet<Observer<T>> = linkedSetOf()

        private fun notifyObservers(value: T) {
            if (observers.isEmpty()) {
                return
            }
            // reversed() copies the set into a new list, so the most recently added observer runs
            // first. An observer that removes itself inside onChanged does not disturb this loop.
            observers.reversed().forEach {
                // Each call is wrapped so that one failing observer is logged and the remaining
                // observers are still notified.
                try {
                    it.onChanged(value)
                } catch (e: Throwable) {
                    Logger.t(TAG).i(e.message ?: "")
                }
            }
        }

        override fun observeForever(observer: Observer<T>) {
            observers.add(observer)
        }

        override fun observeWithLifecycle(lifecycle: Lifecycle, observer: Observer<T>) {
            // The observer is added at once, whatever the lifecycle's current state. It is removed
            // only when ON_DESTROY is delivered, and the lifecycle observer then unregisters
            // itself as well.
            observeForever(observer)
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        removeObserver(observer)
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }

        override fun removeObserver(observer: Observer<T>) {
            this.observers.remove(observer)
        }

        final override fun hasValue(): Boolean {
            // Every variant checks key presence in the repository, including the in-memory
            // variant.
            return spRepository.containsKey(key)
        }

        final override fun clear() {
            Logger.v("clearValue: ${this.key}  -> empty")
            // The key is removed before observers are notified. The cached variants keep their old
            // cache, but their readValue checks containsKey and therefore returns the default
            // after this.
            spRepository.removeKey(this.key)
            notifyObservers(defaultValue.invoke())
        }

    }

    inner class YouthSpCacheInt(
        key: String,
        defaultValue: Int = 0
    ) : YouthSPEntityImpl<Int>(key, { defaultValue }) {

        // The cache is filled once at construction; writes to the same key from elsewhere do not
        // refresh it, so reads can return a stale value. After clear() reads give the default.
        private var cache: Int = spRepository.getInt(key, defaultValue)

        // The containsKey check is what makes clear() take effect for reads, because clear() does
        // not reset `cache`. A later write refills both the cache and the key.
        override fun readValue(value: Int): Int {
            return if (spRepository.containsKey(key)) cache else value
        }

        override fun writeValue(value: Int) {
            this.cache = value
            spRepository.putInt(this.key, value)
        }
    }

    inner class YouthSpInt : YouthSPEntityImpl<Int> {

        /**
         * This constructor takes a lambda, which is re-evaluated on every read that falls back to
         * the default.
         */
        constructor(key: String, defaultValue: () -> Int) : super(key, defaultValue)

        constructor(key: String, defaultValue: Int = 0) : this(key, { defaultValue })

        override fun readValue(value: Int): Int {
            return spRepository.getInt(this.key, value)
        }

        override fun writeValue(value: Int) {
            spRepository.putInt(this.key, value)
        }
    }

    inner class YouthSpCacheBoolean(
        key: String,
        defaultValue: Boolean = false
    ) : YouthSPEntityImpl<Boolean>(key, { defaultValue }) {

        // Uses the same cache-and-containsKey scheme as YouthSpCacheInt.
        private var cache: Boolean = spRepository.getBoolean(key, defaultValue)

        override fun readValue(value: Boolean): Boolean {
            return if (spRepository.containsKey(key)) cache else value
        }

        override fun writeValue(value: Boolean) {
            this.cache = value
            spRepository.putBoolean(this.key, value)
        }
    }

    inner class YouthSpBoolean(key: String, defaultValue: Boolean = false) :
        YouthSPEntityImpl<Boolean>(key, { defaultValue }) {

        override fun readValue(value: Boolean): Boolean {
            return spRepository.getBoolean(this.key, value)
        }

        override fun writeValue(value: Boolean) {
            spRepository.putBoolean(this.key, value)
        }
    }

    inner class YouthSpString(key: String, defaultValue: String = "") :
        YouthSPEntityImpl<String>(key, { defaultValue }) {

        override fun readValue(value: String): String {
            // The elvis operator maps a null result from getString back to the non-null default.
            return spRepository.getString(this.key, value) ?: value
        }

        override fun writeValue(value: String) {
            spRepository.putString(this.key, value)
        }
    }

    inner class YouthSpStringNullable(key: String, defaultValue: String? = null) :
        YouthSPEntityImpl<String?>(key, { defaultValue }) {

        override fun readValue(value: String?): String? {
            return spRepository.getString(this.key, value)
        }

        override fun writeValue(value: String?) {
            spRepository.putString(this.key, value)
        }
    }

    inner class YouthMemoryStringNullable(
        key: String,
        defaultValue: String? = null
    ) :
        YouthSPEntityImpl<String?>(key, { defaultValue }) {

        // Starts as the default, and readValue ignores its argument. Writes never touch
        // spRepository, so after clear() observers receive the default while reads still return
        // the last written value.
        private var memoryValue: String? = defaultValue

        override fun readValue(value: String?): String? {
            return memoryValue
        }

        override fun writeValue(value: String?) {
            this.memoryValue = value
        }
    }

    inner class YouthSpStringSet(key: String, defaultValue: Set<String> = emptySet()) :
        YouthSPEntityImpl<Set<String>>(key, { defaultValue }) {

        override fun readValue(value: Set<String>): Set<String> {
            // A null set from the repository falls back to the non-null default.
            return spRepository.getStringSet(this.key, value) ?: value
        }

        override fun writeValue(value: Set<String>) {
            spRepository.putStringSet(this.key, value)
        }
    }

    inner class YouthSpStringSetNullable(key: String, defaultValue: Set<String>? = null) :
        YouthSPEntityImpl<Set<String>?>(key, { defaultValue }) {

        override fun readValue(value: Set<String>?): Set<String>? {
            return spRepository.getStringSet(this.key, value)
        }

        override fun writeValue(value: Set<String>?) {
            spRepository.putStringSet(this.key, value)
        }
    }

    inner class YouthSpLong : YouthSPEntityImpl<Long> {

        constructor(key: String, defaultValue: () -> Long) : super(key, defaultValue)

        constructor(key: String, defaultValue: Long = 0L) : this(key, { defaultValue })

        override fun readValue(value: Long): Long {
            return spRepository.getLong(this.key, value)
        }

        override fun writeValue(value: Long) {
            spRepository.putLong(this.key, value)
        }
    }

    inner class YouthSpCacheLong(key: String, defaultValue: Long = 0L) :
        YouthSPEntityImpl<Long>(key, { defaultValue }) {

        // Filled once at construction; reads then rely on containsKey, as in YouthSpCacheInt.
        private var cache: Long = spRepository.getLong(this.key, defaultValue)

        override fun readValue(value: Long): Long {
            return if (spRepository.containsKey(key)) this.cache else value
        }

        override fun writeValue(value: Long) {
            this.cache = value
            spRepository.putLong(this.key, value)
        }
    }

    inner class YouthSpFloat(key: String, defaultValue: Float = 0.0F) :
        YouthSPEntityImpl<Float>(key, { defaultValue }) {

        override fun readValue(value: Float): Float {
            return spRepository.getFloat(this.key, value)
        }

        override fun writeValue(value: Float) {
            spRepository.putFloat(this.key, value)
        }
    }

    inner class YouthSpCacheFloat(key: String, defaultValue: Float = 0.0F) :
        YouthSPEntityImpl<Float>(key, { defaultValue }) {

        private var cache: Float = spRepository.getFloat(this.key, defaultValue)

        override fun readValue(value: Float): Float {
            return if (spRepository.containsKey(key)) this.cache else value
        }

        override fun writeValue(value: Float) {
            this.cache = value
            spRepository.putFloat(this.key, value)
        }
    }

    inner class YouthSpCacheString(key: String, defaultValue: String = "") :
        YouthSPEntityImpl<String>(key, { defaultValue }) {

        // A null from getString during construction leaves the cache at the default.
        private var cache: String =
            spRepository.getString(this.key, defaultValue) ?: defaultValue

        override fun readValue(value: String): String {
            return if (spRepository.containsKey(key)) this.cache else value
        }

        override fun writeValue(value: String) {
            this.cache = value
            spRepository.putString(this.key, value)
        }
    }

    inner class YouthSpDate(key: String, defaultValue: Date? = null) :
        YouthSPEntityImpl<Date?>(key, { defaultValue }) {

        // Counts calendar-day boundaries rather than elapsed time: a date set yesterday at 23:00
        // gives 1 when called at 01:00 today. Returns null when no date is stored and the default
        // is null.
        fun daysSince(now: Long): Int? {
            val value = this.value ?: return null
            return daysBetween(value.time, now)
        }

        // Returns plain elapsed milliseconds, which are negative when the stored date is later
        // than `now`.
        fun millisSince(now: Long): Long? {
            val value = this.value ?: return null
            return now - value.time
        }

        fun getTimeMillis(): Long {
            // Returns 0 both when no date is stored and when the default is null.
            return value?.time ?: 0
        }

        override fun readValue(value: Date?): Date? {
            // The value -1 marks an absent key, in which case the default Date is returned
            // unchanged.
            val storedMillis = spRepository.getLong(this.key, -1)
            return if (storedMillis != -1L) {
                Date(storedMillis)
            } else {
                value
            }
        }

        // Compares day indexes against the current time. Returns `defaultValue` when there is no
        // date to compare.
        fun isToday(defaultValue: Boolean = false): Boolean {
            val value = this.value ?: return defaultValue
            return daysBetween(
                value.time,
                System.currentTimeMillis()
            ) == 0
        }

        override fun writeValue(value: Date?) {
            // Assigning null removes the key, so later reads fall back to the default, while
            // observers are notified with null.
            if (value == null) {
                spRepository.removeKey(this.key)
            } else {
                spRepository.putLong(this.key, value.time)
            }
        }

        fun setToNow() {
            // Assigns through the delegate so that observers are notified.
            value = Date()
        }
    }

    // Stored as "<timestamp>_<count>"; the count is only valid on the day of the timestamp
    inner class YouthSpTodayCount(key: String, defaultValue: Int = 0) :
        YouthSPEntityImpl<Int>(key, { defaultValue }) {

        override fun readValue(value: Int): Int {
            // A missing key reads as an empty string, which splits into one element and so fails
            // the size check.
            val split = (spRepository.getString(this.key, "")?.split("_") ?: emptyList())
            if (split.size != 2) {
                // Reading can clear the key, and clear() notifies observers with the default even
                // though nothing was written.
                clear()
                return value
            }
            // toLong and toInt throw on non-numeric parts, and nothing here catches that
            // exception.
            val timeStamp = split[0].toLong()
            return if (daysBetween(
                    timeStamp,
                    System.currentTimeMillis()
                ) == 0
            ) {
                // For example, a stored string made of today's timestamp and a count of 3 reads as
                // 3. If the timestamp falls on an earlier day index, the key is cleared and the
                // default is returned.
                split[1].toInt()
            } else {
                clear()
                value
            }
        }

        // Unlike readValue, this neither checks the day nor clears the key, so a timestamp from an
        // earlier day is still returned.
        fun getLastTimestamp(): Long? {
            val split = (spRepository.getString(this.key, "")?.split("_") ?: emptyList())
            return if (split.size != 2) {
                null
            } else {
                split[0].toLong()
            }
        }


        override fun writeValue(value: Int) {
            // Every write stamps the current time, so storing any count, even an unchanged one,
            // moves the entry onto today.
            spRepository.putString(this.key, "${System.currentTimeMillis()}_${value}")
        }
    }


}
