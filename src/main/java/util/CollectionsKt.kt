/*
 * Converts a collection to an Object array without trusting its size. The iterator decides how
 * many elements are copied: the array is trimmed when it yields fewer and grown when it yields
 * more. toArray allocates a new array except when empty, while toTypedArray reuses the caller's
 * array when it is large enough.
 */
package util

@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) {
        // An empty result is the shared zero-length EMPTY_ARRAY.
        return EMPTY_ARRAY
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return EMPTY_ARRAY
    }
    var i = 0;
    var os = arrayOfNulls<Any>(size)
    while (true) {
        i++
        os[i - 1] = iterator.next()
        if (i < os.size) {
            // If there are fewer elements, we have a count smaller than what suggests the 'size' property
            if (!iterator.hasNext()) {
                return os.copyOf(i)
            }
        } else if (iterator.hasNext()) {
            // The array grows by about half: i = 4 gives 13 >>> 1 = 6. If the multiplication
            // overflows, newSize no longer exceeds i and is capped at Int.MAX_VALUE - 2.
            // OutOfMemoryError is thrown once that cap is already reached.
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            os = os.copyOf(newSize)
        } else {
            return os
        }
    }
}

fun Collection<*>.toTypedArray(os: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (os.size > 0) os[0] = null
    } else {
        val iterator = iterator()
        if (!iterator.hasNext()) {
            if (os.size > 0) os[0] = null
        } else {
            var i = 0
            // A larger array is allocated by reflection with the runtime component type of os.
            var result = if (size > os.size) java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?> else os
            while (true) {
                i++
                result[i - 1] = iterator.next()
                if (i < result.size) {
                    // If there are fewer elements, we have a count smaller than what suggests the 'size' property
                    if (!iterator.hasNext()) {
                        if (result === os) {
                            // A null after the last element marks the end. For example, an os of
                            // length 5 holding 3 elements gets os[3] = null. An exactly filled os
                            // gets no marker.
                            os[i] = null
                            return os
                        }
                        return result.copyOf(i)
                    }
                } else if (iterator.hasNext()) {
                    var newSize = (i * 3 + 1).ushr(1)
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else {
                    return result
                }
            }
        }
    }
    return os
}
