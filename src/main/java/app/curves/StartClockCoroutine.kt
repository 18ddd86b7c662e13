/*
 * Forwards its arguments unchanged to MyTimer.runTimer, suspending until that timer is cancelled.
 */
package app.curves

suspend fun startClockCoroutine(
    timer: MyTimer,
    startTime: Long,
    PERIOD: Long, onTick: ((elapsedTime: Long) -> Unit)?
) {
    MyTimer.runTimer(timer, startTime, PERIOD, onTick)
}
