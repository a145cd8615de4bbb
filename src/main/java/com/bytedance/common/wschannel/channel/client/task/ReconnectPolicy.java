/*
 * Chooses the url and the delay for each reconnect attempt across an ordered list of urls.
 * nextAttempt retries the current url with exponential backoff while the DefaultBackoffPolicy has
 * retries left and the device reports an available network. A failed handshake with status 414,
 * 511 or 512 can replace that delay with a value from the Handshake-Options header. When no delay
 * results, it resets the backoff and moves to the next url with a short random delay, or returns
 * an empty url and -1 once the list is used up. reset starts again from the first url.
 */
package com.bytedance.common.wschannel.channel.client.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.wschannel.channel.client.task.retry.BackoffPolicy;
import com.bytedance.common.wschannel.channel.client.task.retry.DefaultBackoffPolicy;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class ReconnectPolicy {
    public BackoffPolicy backoff;
    public String currentUrl;
    /**
     * Position in urls of the url in use. It can pass the end of the list, which means no urls are
     * left.
     */
    public int urlIndex = 0;
    public final List<String> urls = new ArrayList<>();

    public ReconnectPolicy(List<String> list, BackoffPolicy backoff) {
        if (list != null) {
            this.urls.addAll(list);
        }
        Logger.d("WsChannelSdk_ok", "urls : " + this.urls);
        this.backoff = backoff;
        // reset casts backoff to DefaultBackoffPolicy, so any other BackoffPolicy makes this
        // constructor throw ClassCastException.
        reset();
    }

    public synchronized void reset() {
        DefaultBackoffPolicy policy = (DefaultBackoffPolicy) this.backoff;
        policy.attempt = 0;
        policy.retryCount = 0;
        this.currentUrl = null;
        this.urlIndex = 0;
    }

    public synchronized String getCurrentUrl() {
        // currentUrl is filled lazily from urlIndex. With an empty list, getCurrentUrl returns
        // null.
        if (StringUtils.isEmpty(this.currentUrl) && this.urls.size() > this.urlIndex) {
            this.currentUrl = this.urls.get(this.urlIndex);
        }
        return this.currentUrl;
    }

    public synchronized Pair<String, Long> nextAttempt(Response response) {
        String url = getCurrentUrl();
        DefaultBackoffPolicy policy = (DefaultBackoffPolicy) this.backoff;
        long delay = -1L;
        // The delay stays -1 when the retries are used up or no network is available, and both
        // cases lead to switching urls below.
        if (policy.retryCount < policy.maxRetries) {
            Context context = policy.context;
            boolean available;
            try {
                // Any exception while reading connectivity counts as no network.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                available = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
            } catch (Exception e) {
                available = false;
            }
            if (available) {
                // Exponential backoff capped at two minutes, plus up to ten seconds of jitter
                delay = (long) (Math.min((1 << ++policy.attempt) * 5000L, 120000L) + Math.random() * 10.0 * 1000.0);
            }
        }
        if (delay != -1L) {
            // retryCount rises only when a backoff delay was chosen. attempt was already advanced
            // inside the expression above.
            policy.retryCount++;
        }
        if (delay != -1L) {
            try {
                if (response != null && !response.isSuccessful()) {
                    int code = response.code();
                    // The header override applies only to these three codes on an unsuccessful
                    // response. For example, "reconnect-interval=60" sets the delay to 60000 ms
                    // with no jitter.
                    if (code == 414 || code == 511 || code == 512) {
                        // The server may override the retry interval (in seconds) in the handshake options
                        String options = response.header("Handshake-Options");
                        if (options != null) {
                            for (String option : options.split(";")) {
                                if (!TextUtils.isEmpty(option)) {
                                    String[] parts = option.split("=");
                                    if ("reconnect-interval".equals(parts[0])) {
                                        String value = parts[1];
                                        Logger.d("WsChannelSdk_ok", "override retry interval");
                                        try {
                                            // A value that is not a number is skipped and the loop
                                            // tries later entries. If none parse, the backoff
                                            // delay is kept.
                                            delay = Long.parseLong(value) * 1000L;
                                            Logger.d("WsChannelSdk_ok",
                                                    "read response hand shake option : reconnect-interval:" + delay
                                                    + " ms");
                                            break;
                                        } catch (NumberFormatException ignored) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (delay == -1L) {
            // Retries exhausted for this url: reset the backoff and move on to the next url
            DefaultBackoffPolicy resetPolicy = (DefaultBackoffPolicy) this.backoff;
            resetPolicy.attempt = 0;
            resetPolicy.retryCount = 0;
            // This lock is reentrant, because the synchronized method already holds the lock on
            // this object.
            synchronized (this) {
                int index = this.urlIndex + 1;
                this.urlIndex = index;
                // Example with two urls: using up the first moves urlIndex to 1 and returns the
                // second url. Using up the second moves urlIndex to 2, past the end, so url
                // becomes "" and the delay stays -1.
                if (this.urls.size() > index) {
                    url = this.urls.get(index);
                    this.currentUrl = url;
                } else {
                    url = "";
                }
            }
            if (!TextUtils.isEmpty(url)) {
                // A new url is tried after 500 to 5000 ms, with its backoff starting again from
                // attempt 0.
                delay = (long) (Math.random() * 4500.0 + 500.0);
            }
        }
        return new Pair<>(url, delay);
    }
}
