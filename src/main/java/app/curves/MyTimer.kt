/*
 * Runs a repeating tick on a coroutine: start launches runTimer through startClockCoroutine in the
 * given scope, and stop cancels that job. The running flag lets stop be called before start, or
 * twice, without touching the unset job.
 */
package app.curves

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyTimer {
    private var running = false
    private lateinit var job: Job

    /** Launches runTimer on scope: onTick gets the time since startTime at once, then each PERIOD, until stop(). */
    fun start(scope: CoroutineScope, startTime: Long, PERIOD: Long, onTick: ((elapsedTime: Long) -> Unit)?) {
        running = true
        job = scope.launch { startClockCoroutine(this@MyTimer, startTime, PERIOD, onTick) }
    }

    fun stop() {
        if (running) {
            job.cancel()
            running = false
        }
    }

    companion object {
        @JvmStatic @JvmName("count")
        suspend fun runTimer(
            myTimer: MyTimer,
            startTime: Long,
            PERIOD: Long,
            onTick: ((elapsedTime: Long) -> Unit)?
        ) {
            var current = System.currentTimeMillis()
            var elapsedTime = current - startTime
            // first wait only until the next period boundary
            var sleeptime = PERIOD - (elapsedTime % PERIOD)
            onTick?.invoke(elapsedTime)
            // For example, PERIOD 1000 and elapsed 2500 give a sleeptime of 500, so later ticks
            // land near elapsed 3000, 4000 and so on; each wait is a fixed PERIOD after onTick
            // returns.
            delay(sleeptime)
            // Ends only when the job is cancelled, since delay then throws CancellationException.
            while (true) {
                elapsedTime = System.currentTimeMillis() - startTime
                onTick?.invoke(elapsedTime)
                delay(PERIOD)
            }
        }
    }
}
