@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.text.TextUtils
import com.google.android.gms.internal.ads.ks
import com.google.android.gms.internal.measurement.ka_2
import com.google.gson.internal.ObjectConstructor
import f6.i1_2
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.Symbol
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.coroutines.Continuation

object ObjectUtils : i1_2, ObjectConstructor<Any> {
    val CONDITION_FALSE_VALUE: Any = Symbol("CONDITION_FALSE")

    fun hexIdentity(obj: Any?): String =
        Integer.toHexString(System.identityHashCode(obj))

    override fun construct(): Any = ConcurrentSkipListMap<Any?, Any?>()

    override fun zza_5(): Any? {
        return ka_2.t.zza_3().zza()
    }

    /**
     * Copies the elements of a [Collection] into a new array. Returns the shared empty array
     * when the collection has no elements.
     *
     * @param collection the collection
     * @return an array with the contents of the collection
     */
    fun toArray(collection: Collection<*>): Array<Any?> {
        // A zero reported size returns the shared EMPTY_ARRAY without touching the iterator.
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val iterator = collection.iterator()
        // The reported size can disagree with the iterator if the collection changes in between,
        // so an iterator that yields nothing still gives the empty array.
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        var result: Array<Any?> = arrayOfNulls(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // grow by half when the collection has more elements than it reported
                var newSize = (i * 3 + 1) ushr 1
                // Example: i = 10 grows to 15. When i * 3 + 1 wraps past 2^32, the unsigned shift
                // gives a value no larger than i, which is caught here and capped at 2147483645.
                if (newSize <= i) {
                    if (i >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Fewer elements than reported: trim to the i elements actually read.
                return result.copyOf(i)
            }
        }
    }

    /**
     * Shared empty array of Objects
     */
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    /**
     * Copies the collection into [oArray] when it is large enough, otherwise into a new array
     * of the same component type. When the elements do not fill [oArray], the slot after the
     * last element is set to null.
     *
     * @param `<T>` The type of object being returned in the Array
     * @param c The collection to convert
     * @param oArray An array to use if the correct size.
     * @return An array of T
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> toArray(c: Collection<*>, oArray: Array<T>): Array<T> {
        val size = c.size
        if (size == 0) {
            if (oArray.isNotEmpty()) {
                oArray[0] = null as T
            }
            return oArray
        }

        val iterator = c.iterator()
        if (!iterator.hasNext()) {
            if (oArray.isNotEmpty()) {
                oArray[0] = null as T
            }
            return oArray
        }

        // oArray is filled in place when it can hold the reported size; otherwise a new array of
        // its component type is made.
        var result: Array<T> = if (size <= oArray.size) {
            oArray
        } else {
            java.lang.reflect.Array.newInstance(oArray.javaClass.componentType, size) as Array<T>
        }

        var i = 0
        while (true) {
            result[i++] = iterator.next() as T
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // grow by half when the collection has more elements than it reported
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                // After growing, result is no longer oArray, so a later short ending trims a copy
                // instead.
                result = result.copyOf(newSize) as Array<T>
            } else if (!iterator.hasNext()) {
                // This branch only runs with i < result.size, so nulling slot i stays in range and
                // oArray keeps its length.
                if (result === oArray) {
                    oArray[i] = null as T
                    return oArray
                }
                return result.copyOf(i) as Array<T>
            }
        }
    }

    /**
     * A DispatchedContinuation uses its own toString. For others, a throwing toString falls back
     * to the class name, and both forms end with the identity hash in hex.
     */
    fun safeToString(continuation: Continuation<*>): String =
        (continuation as? DispatchedContinuation<*>)?.toString() ?: kotlin.runCatching {
            continuation.toString() + '@' + hexIdentity(continuation)
        }.getOrElse {
            continuation.javaClass.name + '@' + hexIdentity(continuation)
        }

    /**
     * Example: 2147483648 narrows to -2147483648, which differs from the input, so require throws
     * IllegalArgumentException.
     */
    fun toIntExact(value: Long): Int {
        val r = value.toInt()
        require(r.toLong() == value) { String.format("Out of range: %s", value) }
        return r
    }

    /**
     * Example: 3000000000 gives Int.MAX_VALUE, while -5 passes through unchanged.
     */
    fun clampToInt(value: Long): Int = when {
        value > Int.MAX_VALUE -> Int.MAX_VALUE
        value < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> value.toInt()
    }

    /**
     * Adds the value to the given list after confirming that the value is not empty
     *
     * @param input A list to add this value to
     * @param value The value to add
     */
    fun addIfNotEmpty(input: ArrayList<String?>, value: ks) {
        // A null or empty string from d() is skipped.
        val info = value.d() as String?
        if (!TextUtils.isEmpty(info)) {
            input.add(info)
        }
    }
}
