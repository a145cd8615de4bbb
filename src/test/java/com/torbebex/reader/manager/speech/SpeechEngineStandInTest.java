package com.torbebex.reader.manager.speech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Listening runs on the speech engine stand-in: started, it reports the synthesis and playback
 * of a period's text in order, holds the playback while paused, and ends it after resuming.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechEngineStandInTest {

    @Test
    public void periodIsPlayedThroughAndPauseHoldsIt() {
        SpeechEngine engine = SpeechEngineGenerator.getInstance();
        engine.createEngine();
        assertEquals(0, engine.initEngine());
        List<Integer> events = new ArrayList<>();
        engine.setListener((type, data, length) -> events.add(type));

        assertEquals(0, engine.sendDirective(1000, ""));
        engine.setOptionString("tts_text", "第一章 少年");
        engine.setOptionDouble("tts_speed_ratio", 1.0);
        assertEquals(0, engine.sendDirective(1400, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1001, 1403, 1404, 1401), events);

        // Paused, the period does not end however long it waits.
        assertEquals(0, engine.sendDirective(1500, ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(4, events.size());

        // Resumed, it ends once the rest of its playing time has passed.
        assertEquals(0, engine.sendDirective(1501, ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Integer.valueOf(1402), events.get(events.size() - 1));
    }
}
