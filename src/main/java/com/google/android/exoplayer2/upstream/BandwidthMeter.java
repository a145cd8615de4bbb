package com.google.android.exoplayer2.upstream;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Provides estimates of the currently available bandwidth.
 */
public interface BandwidthMeter {
    long ac();

    /**
     * Returns an unset value unless overridden.
     */
    default long aa() {
        // This value is Long.MIN_VALUE + 1 and serves as the unset marker. Implementations that do
        // not override this method always return it.
        return -9223372036854775807L;
    }

    @Nullable
    TransferListener ag();

    /**
     * Adds an {@link EventListener} to receive events from the bandwidth meter.
     *
     * @param eventHandler A handler for events.
     * @param eventListener A listener of events.
     */
    void ae(Handler eventHandler, EventListener eventListener);

    /**
     * Removes an {@link EventListener} from receiving events from the bandwidth meter.
     *
     * @param eventListener the listener to be removed.
     */
    void ah(EventListener eventListener);

    /**
     * A listener for {@link BandwidthMeter} events.
     */
    interface EventListener {
        /**
         * Called with a bandwidth sample.
         *
         * @param elapsedMs        The elapsed time in milliseconds.
         * @param bytesTransferred The number of bytes transferred.
         * @param bitrateEstimate  The bitrate estimate.
         */
        void a5(int elapsedMs, long bytesTransferred, long bitrateEstimate);

        /**
         * Dispatches events to {@link BandwidthMeter.EventListener EventListeners}.
         */
        final class EventDispatcher {

            /**
             * A copy-on-write list, so iterating while adding or removing never throws
             * ConcurrentModificationException.
             */
            private final CopyOnWriteArrayList<HandlerAndListener> aa;

            /**
             * Create an event dispatcher.
             */
            public EventDispatcher() {
                aa = new CopyOnWriteArrayList<>();
            }

            /**
             * Adds a listener to the event dispatcher.
             *
             * @param eventHandler A handler for the events.
             * @param eventListener A listener of events.
             */
            public void ab(Handler eventHandler, EventListener eventListener) {
                // Both the handler and the listener must be non-null.
                Assertions.checkNotNull(eventHandler);
                Assertions.checkNotNull(eventListener);
                // Removing silently avoids double registration.
                ae(eventListener);
                aa.add(new HandlerAndListener(eventHandler, eventListener));
            }

            /**
             * Removes a listener from the event dispatcher.
             *
             * @param eventListener The listener to be removed.
             */
            public void ae(EventListener eventListener) {
                // Iterates over a snapshot of the list. Every entry holding this listener is
                // marked released and removed.
                for (HandlerAndListener handlerAndListener : aa) {
                    if (handlerAndListener.ab == eventListener) {
                        // Marked before removal, so a dispatch loop still walking an older
                        // snapshot skips this entry.
                        handlerAndListener.ad();
                        aa.remove(handlerAndListener);
                    }
                }
            }

            /**
             * Posts the sample to every registered listener that has not been released.
             *
             * @param elapsedMs        The elapsed time in milliseconds.
             * @param bytesTransferred The number of bytes transferred.
             * @param bitrateEstimate  The bitrate estimate.
             */
            public void ac(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
                // Each sample is posted to that listener's own handler, so a5 runs on the
                // handler's thread, not the caller's.
                for (HandlerAndListener handlerAndListener : aa) {
                    // The released flag is checked only when posting. A task that was already
                    // posted still runs after removal.
                    if (!handlerAndListener.ac) {
                        handlerAndListener
                                .aa
                                .post(() -> ad(handlerAndListener, elapsedMs, bytesTransferred, bitrateEstimate));
                    }
                }
            }

            private static void ad(
                    HandlerAndListener handlerAndListener, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
                handlerAndListener.ab.a5(elapsedMs, bytesTransferred, bitrateEstimate);
            }

            private static final class HandlerAndListener {

                private final Handler aa;
                private final EventListener ab;

                // Set once the listener has been removed
                private boolean ac;

                /**
                 * Pairs a listener with the handler that its events are posted to.
                 */
                public HandlerAndListener(Handler handler, EventListener eventListener) {
                    this.aa = handler;
                    this.ab = eventListener;
                }

                public void ad() {
                    ac = true;
                }
            }
        }
    }
}
