/*
 * Lifecycle contract with one call to start and one to cancel.
 */
package com.wj.mobads.richmob.common;

public interface Cancelable {

    void start();

    void cancel();
}
