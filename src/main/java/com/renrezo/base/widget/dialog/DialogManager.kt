package com.renrezo.base.widget.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows the app's dialogs one at a time: an interactive dialog asked for while another one is
 * open waits and is shown when the open ones are closed.
 */
object DialogManager {

    /** The dialogs shown now. */
    val dialogs = mutableListOf<IDialog>()

    private val pending = mutableListOf<IDialog>()
    private val shownObservers = mutableListOf<() -> Unit>()
    private val closedObservers = mutableListOf<() -> Unit>()

    fun getDialogCount(): Int = dialogs.size

    /**
     * Shows [dialog] now or after the open dialogs; [previous], when given and still waiting, is
     * dropped in its favour.
     */
    fun showDialog(dialog: IDialog, previous: IDialog?) {
        previous?.let { pending.remove(it) }
        if (dialogs.contains(dialog) || pending.contains(dialog)) return
        if (dialog.isInteractive() && dialogs.any { it.isInteractive() }) {
            pending.add(dialog)
            return
        }
        show(dialog)
    }

    private fun show(dialog: IDialog) {
        if (!dialog.isValid()) return
        dialogs.add(dialog)
        dialog.addDismissListener { onClosed(it) }
        dialog.showSafely()
        shownObservers.toList().forEach { it() }
    }

    private fun onClosed(dialog: IDialog) {
        dialogs.remove(dialog)
        closedObservers.toList().forEach { it() }
        if (dialogs.none { it.isInteractive() }) {
            while (pending.isNotEmpty()) {
                val next = pending.removeAt(0)
                if (next.isValid()) {
                    show(next)
                    break
                }
            }
        }
    }

    /** Calls [block] after each dialog shown, until [lifecycle] is destroyed. */
    fun observeDialogShown(lifecycle: Lifecycle, block: () -> Unit) = observe(lifecycle, shownObservers, block)

    /** Calls [block] after each dialog closed, until [lifecycle] is destroyed. */
    fun observeDialogClosed(lifecycle: Lifecycle, block: () -> Unit) = observe(lifecycle, closedObservers, block)

    private fun observe(lifecycle: Lifecycle, observers: MutableList<() -> Unit>, block: () -> Unit) {
        observers.add(block)
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observers.remove(block)
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}
