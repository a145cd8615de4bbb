/*
 * Declares a single callback, onClose, through which implementers receive a close event.
 */
package com.wj.mobads.richmob.helper.listener;

public interface ClickListener {
    void onClose();
}
