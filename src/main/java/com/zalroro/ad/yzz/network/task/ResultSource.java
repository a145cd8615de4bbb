/*
 * An empty public class with only the implicit default constructor.
 */
package com.zalroro.ad.yzz.network.task;

public class ResultSource {
}
