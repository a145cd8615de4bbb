/*
 * One no-argument void method, which makes this a functional interface usable with lambdas.
 */
package com.zalroro.ad.ads.manager;

public interface Releasable {
    void release();
}
