// Stand-in for ExoPlayer's upstream.TransferListener (ExoPlayer is not served): a listener of data
// transfers, named by BandwidthMeter; no member of it is called.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
