/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalroro.ad.yzz.network.model.response;

public class FeedbackConfig {
}
