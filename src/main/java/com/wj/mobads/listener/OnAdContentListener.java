package com.wj.mobads.listener;

/** Listener of the content (feed page) entry; it has no events yet. */
public interface OnAdContentListener {
}
