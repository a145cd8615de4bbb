package com.torbebex.helper

/**
 * One app trial: the countdown runs while this app is in the background (the user is in the
 * tried app) and [onComplete] fires, once, when the user comes back after at least the trial
 * time in total.
 */
class BaseTrialParams {

    private var trialMillis = 0L
    private var spentMillis = 0L
    private var leftAt = 0L
    private var onComplete: (() -> Unit)? = null

    fun startCountdown(trialSeconds: Int, onComplete: () -> Unit) {
        trialMillis = trialSeconds * 1000L
        spentMillis = 0L
        leftAt = 0L
        this.onComplete = onComplete
    }

    fun cancel() {
        onComplete = null
    }

    internal fun onBackground() {
        if (onComplete != null) leftAt = System.currentTimeMillis()
    }

    /** Adds the time spent away; true once the trial is complete (the callback has run). */
    internal fun onForeground(): Boolean {
        val callback = onComplete ?: return false
        if (leftAt > 0L) {
            spentMillis += System.currentTimeMillis() - leftAt
            leftAt = 0L
        }
        if (spentMillis < trialMillis) return false
        onComplete = null
        callback()
        return true
    }
}
