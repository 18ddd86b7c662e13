/*
 * Holds flow, debug-tag, capacity and script-array helpers; filterArray and reduceArray call a
 * script Callable through the Interpreter on each element of an ArrayValue that hasElement
 * reports.
 */
package app.util

import checks.ArgumentChecks
import engine.Interpreter
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import script.ArrayValue
import script.Callable
import script.ErrorValue
import script.NumberValue
import script.Value

// Returns the upstream failure, or rethrows it when it came from the collector or from cancellation
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> Flow<T>.catchFlow(
    cancelHandler: FlowCollector<T>,
): Throwable? {
    // Set only when cancelHandler throws, so the outer catch can tell that exception apart from an
    // upstream one.
    var fromDownstream: Throwable? = null
    try {
        this.collect {
            try {
                cancelHandler.emit(it)
            } catch (c: Throwable) {
                fromDownstream = c
                throw c
            }
        }
    } catch (c: Throwable) {
        val downstream = fromDownstream
        if (downstream == null || downstream != c) {
            val job = coroutineContext[Job]
            // An exception equal to the job's cancellation exception means this coroutine is being
            // cancelled, so it is rethrown; with no Job, every upstream failure is returned.
            if (job == null || !(job.isCancelled && job.getCancellationException() == c)) {
                return c
            }
        }
        throw c
    }
    return null
}

fun Any?.appendObjectTag(tag: StringBuilder) {
    if (this == null) {
        tag.append("null")
    } else {
        var simpleName = javaClass.simpleName
        // Anonymous classes have an empty simple name, so the class name after its last dot is
        // used instead.
        if (simpleName.isEmpty()) {
            simpleName = javaClass.name
            val dotPos = simpleName.lastIndexOf('.')
            if (dotPos > 0) {
                simpleName = simpleName.substring(dotPos + 1)
            }
        }
        tag.append(simpleName)
            .append('{')
            .append(Integer.toHexString(System.identityHashCode(this)))
    }
}

fun expandCapacity(oldCapacity: Int): Int {
    var tempCapacity = oldCapacity
    if (tempCapacity < 0) return tempCapacity
    // From 3 up the value becomes old / 0.75 + 1, so 3 gives 5 and 12 gives 17; 2^30 or more is
    // capped at Int.MAX_VALUE.
    if (tempCapacity < 3) return tempCapacity + 1
    if (tempCapacity < 0x40000000) {
        tempCapacity = (tempCapacity / 0.75f + 1.0f).toInt()
    } else {
        tempCapacity = Int.MAX_VALUE
    }
    return tempCapacity
}

fun ArrayValue.filterArray(
    interpreter: Interpreter,
    callable: Callable,
    mustBeNil: Boolean?,
    mustBeError: Boolean?
): ArrayValue {
    val result = ArrayValue()
    for (i in indexIterator()) {
        if (!hasElement(i)) continue
        val res = callable.call(
            interpreter, listOf(
                getElement(i),
                NumberValue(i.toDouble()), this
            )
        )
        // A result whose asBoolean equals mustBeNil stops the scan and returns what was kept so
        // far; a kept callback result goes to the same index i.
        if (res.asBoolean() == mustBeNil) {
            return result
        } else {
            if (mustBeError == null || res.asBoolean() == mustBeError) {
                result.setElement(i, res)
            }
        }
    }
    return result
}

fun ArrayValue.reduceArray(
    interpreter: Interpreter,
    args: List<Value>, reverse: Boolean
): Value? {
    ArgumentChecks.requireMinArgs("reduce", 1, args)
    ArgumentChecks.requireMaxArgs("reduce", 2, args)
    val method = interpreter.evaluate(args[0])
    if (method !is Callable) throw IllegalArgumentException("Callback should be a method")
    var acc: Value? = null
    var index: Int
    if (args.size == 2) {
        acc = interpreter.evaluate(args[1])
        if (acc is ErrorValue) throw IllegalArgumentException("Failed to parse initial value")
        index = if (reverse) 0 else length() - 1
    } else {
        if (length() == 0)
            throw IllegalStateException("Empty array with no initial value error")
        index = if (reverse) 0 else length() - 1
    }
    val size = length()
    val d1 = if (reverse) size - 1 else 0
    // Without reverse the walk runs from the last index down to 0, and with reverse from 0 up to
    // size - 1.
    val step = if (reverse) 1 else -1

    if (acc == null) {
        acc = getElement(index)
        index += step
    }

    // For example, with size 3, no reverse and no initial value, acc starts as element 2, the
    // callback runs for 1 and 0, and at -1 the test fails.
    while ((d1 - index) * step >= 0) {
        if (hasElement(index)) {
            // evaluate reduction expression
            acc = method.call(
                interpreter,
                listOf(
                    acc, getElement(index),
                    NumberValue(index.toDouble()), this@reduceArray
                )
            )
            if (acc is ErrorValue) throw IllegalStateException("Reduce operation failed")
        }
        index += step
    }
    return acc
}
