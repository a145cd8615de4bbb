/*
 * Declares next, remove and setValue; each implementation defines what they walk through and
 * change.
 */
package com.zalroro.ad.yzz.network.task;

public interface ResultIterator {
    Object next();

    void remove();

    void setValue(Object value);
}
