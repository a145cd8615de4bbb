/*
 * Interface with no methods; DefaultFeedbackTracker implements it.
 */
package com.zalroro.ad.yzz.feedback.tracker;

public interface FeedbackTracker {
}
