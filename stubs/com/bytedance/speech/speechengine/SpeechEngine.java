// Stand-in for the ByteDance offline speech engine SDK (com.bytedance.speech.speechengine, not
// served): it cannot synthesise speech. It keeps the options set on it, and as it is driven by
// directives it reports the engine and playback messages in their order on the main looper:
// start (1000) -> 1001, stop (1001) -> 1002, synthesise (1400) -> 1403, 1404, 1401, then 1402 once
// the text's playing time (by its length and tts_speed_ratio) has passed; pause (1500) and resume
// (1501) hold and continue that time; sync stop (2001) stops without a message. A message reported
// before destroyEngine still reaches the listener it was reported to (e.g. the stop that precedes it).
package com.bytedance.speech.speechengine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SpeechEngine {
    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    private static final long MILLIS_PER_CHAR = 200L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private SpeechListener listener;
    private boolean created;
    private boolean initialized;
    private boolean started;
    private int utterance;
    private String playingId;
    private long remaining;
    private long playStartedAt;
    private boolean paused;
    private final Runnable playEnd = () -> {
        String id = playingId;
        playingId = null;
        report(1402, id);
    };

    public String getVersion() { return "stand-in"; }

    public void createEngine() { created = true; }

    public int initEngine() {
        if (!created) return -1;
        initialized = true;
        return 0;
    }

    public void setListener(SpeechListener listener) { this.listener = listener; }

    public void setOptionString(String key, String value) { options.put(key, value); }

    public void setOptionInt(String key, int value) { options.put(key, value); }

    public void setOptionBoolean(String key, boolean value) { options.put(key, value); }

    public void setOptionDouble(String key, double value) { options.put(key, value); }

    public int sendDirective(int directive, String data) {
        if (!initialized) return -1;
        switch (directive) {
            case 1000:
                started = true;
                report(1001, "");
                return 0;
            case 1001:
                stopPlaying();
                started = false;
                report(1002, "");
                return 0;
            case 2001:
                stopPlaying();
                started = false;
                return 0;
            case 1400:
                if (!started) return -901;
                return synthesise();
            case 1500:
                if (playingId != null && !paused) {
                    handler.removeCallbacks(playEnd);
                    remaining = Math.max(0, remaining - (SystemClock.uptimeMillis() - playStartedAt));
                    paused = true;
                }
                return 0;
            case 1501:
                if (playingId != null && paused) {
                    paused = false;
                    playStartedAt = SystemClock.uptimeMillis();
                    handler.postDelayed(playEnd, remaining);
                }
                return 0;
            default:
                return 0;
        }
    }

    private int synthesise() {
        stopPlaying();
        Object text = options.get("tts_text");
        Object speed = options.get("tts_speed_ratio");
        double ratio = speed instanceof Double && (Double) speed > 0 ? (Double) speed : 1.0;
        int length = text == null ? 0 : text.toString().length();
        String id = "utterance-" + (++utterance);
        playingId = id;
        paused = false;
        remaining = (long) (length * MILLIS_PER_CHAR / ratio);
        playStartedAt = SystemClock.uptimeMillis();
        report(1403, id);
        report(1404, id);
        report(1401, id);
        handler.post(() -> {
            if (id.equals(playingId) && !paused) {
                playStartedAt = SystemClock.uptimeMillis();
                handler.postDelayed(playEnd, remaining);
            }
        });
        return 0;
    }

    private void stopPlaying() {
        handler.removeCallbacks(playEnd);
        playingId = null;
        paused = false;
    }

    private void report(int type, String record) {
        byte[] bytes = record.getBytes(StandardCharsets.US_ASCII);
        SpeechListener target = listener;
        handler.post(() -> {
            if (target != null) target.onSpeechMessage(type, bytes, bytes.length);
        });
    }

    public void destroyEngine() {
        stopPlaying();
        initialized = false;
        created = false;
        started = false;
        listener = null;
    }
}
