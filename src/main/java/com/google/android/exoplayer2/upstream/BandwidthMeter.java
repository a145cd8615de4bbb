package com.google.android.exoplayer2.upstream;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Provides estimates of the currently available bandwidth.
 */
public interface BandwidthMeter {
    long getBitrateEstimate();

    /**
     * Returns an unset value unless overridden.
     */
    default long getTimeToFirstByteEstimateUs() {
        // This value is Long.MIN_VALUE + 1 and serves as the unset marker. Implementations that do
        // not override this method always return it.
        return -9223372036854775807L;
    }

    @Nullable
    TransferListener getTransferListener();

    /**
     * Adds an {@link EventListener} to receive events from the bandwidth meter.
     *
     * @param eventHandler A handler for events.
     * @param eventListener A listener of events.
     */
    void addEventListener(Handler eventHandler, EventListener eventListener);

    /**
     * Removes an {@link EventListener} from receiving events from the bandwidth meter.
     *
     * @param eventListener the listener to be removed.
     */
    void removeEventListener(EventListener eventListener);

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
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);

        /**
         * Dispatches events to {@link BandwidthMeter.EventListener EventListeners}.
         */
        final class EventDispatcher {

            /**
             * A copy-on-write list, so iterating while adding or removing never throws
             * ConcurrentModificationException.
             */
            private final CopyOnWriteArrayList<HandlerAndListener> listeners;

            /**
             * Create an event dispatcher.
             */
            public EventDispatcher() {
                listeners = new CopyOnWriteArrayList<>();
            }

            /**
             * Adds a listener to the event dispatcher.
             *
             * @param eventHandler A handler for the events.
             * @param eventListener A listener of events.
             */
            public void addListener(Handler eventHandler, EventListener eventListener) {
                // Both the handler and the listener must be non-null.
                Assertions.checkNotNull(eventHandler);
                Assertions.checkNotNull(eventListener);
                // Removing silently avoids double registration.
                removeListener(eventListener);
                listeners.add(new HandlerAndListener(eventHandler, eventListener));
            }

            /**
             * Removes a listener from the event dispatcher.
             *
             * @param eventListener The listener to be removed.
             */
            public void removeListener(EventListener eventListener) {
                // Iterates over a snapshot of the list. Every entry holding this listener is
                // marked released and removed.
                for (HandlerAndListener handlerAndListener : listeners) {
                    if (handlerAndListener.listener == eventListener) {
                        // Marked before removal, so a dispatch loop still walking an older
                        // snapshot skips this entry.
                        handlerAndListener.release();
                        listeners.remove(handlerAndListener);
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
            public void bandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
                // Each sample is posted to that listener's own handler, so onBandwidthSample runs on the
                // handler's thread, not the caller's.
                for (HandlerAndListener handlerAndListener : listeners) {
                    // The released flag is checked only when posting. A task that was already
                    // posted still runs after removal.
                    if (!handlerAndListener.released) {
                        handlerAndListener
                                .handler
                                .post(() -> dispatchSample(handlerAndListener, elapsedMs, bytesTransferred, bitrateEstimate));
                    }
                }
            }

            private static void dispatchSample(
                    HandlerAndListener handlerAndListener, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
                handlerAndListener.listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
            }

            private static final class HandlerAndListener {

                private final Handler handler;
                private final EventListener listener;

                // Set once the listener has been removed
                private boolean released;

                /**
                 * Pairs a listener with the handler that its events are posted to.
                 */
                public HandlerAndListener(Handler handler, EventListener eventListener) {
                    this.handler = handler;
                    this.listener = eventListener;
                }

                public void release() {
                    released = true;
                }
            }
        }
    }
}
