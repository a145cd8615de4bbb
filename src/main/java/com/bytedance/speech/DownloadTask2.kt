package com.bytedance.speech

abstract class DownloadTask2(val downloadKey: String, var listener: ProgressListener) : NamedTask {
    companion object {
        private class BlockRunnable(private val block: () -> Unit) : Runnable {
            override fun run() {
                block()
            }
        }
    }

    // Hands the block to the shared task dispatcher instead of running it here.
    fun post(block: () -> Unit) {
        TaskDispatcher.dispatch(BlockRunnable(block))
    }

    /**
     * The listener is read when run starts, so reassigning it beforehand changes who receives
     * progress.
     */
    override fun run() {
        this.execute(listener)
    }

    /**
     * Subclasses receive the listener as it stood when run was called.
     */
    abstract fun execute(listener: ProgressListener)
}
