/*
 * Implements the method-less FeedbackTracker and declares nothing of its own.
 */
package com.zalroro.ad.yzz.feedback.tracker;

public class DefaultFeedbackTracker implements FeedbackTracker {
}
