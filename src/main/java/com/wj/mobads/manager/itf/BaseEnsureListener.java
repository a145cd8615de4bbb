package com.wj.mobads.manager.itf;

/** Work handed to the main thread. */
public interface BaseEnsureListener extends Runnable {
}
