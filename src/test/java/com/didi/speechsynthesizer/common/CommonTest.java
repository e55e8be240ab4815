/*
 * Robolectric tests for OmegaTracker and PlatformInfo. OmegaTracker passes events on to OmegaSDK's
 * recorded list only while the Android_tts_omega_share_toggle toggle is on. PlatformInfo reports
 * the speech model path loaded into EmbeddedSynthesizerEngine and the system version string.
 * Toggles and tracked events are static, so tearDown resets both after every test.
 */
package com.didi.speechsynthesizer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine;
import com.didi.speechsynthesizer.data.OmegaEvent;
import com.didichuxing.apollo.sdk.hundredseventeenvhklotwc_2;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    @After
    public void tearDown() {
        hundredseventeenvhklotwc_2.clearToggles();
        OmegaSDK.clearTrackedEvents();
    }

    @Test
    public void tracksOnlyWhileTheToggleIsOn() {
        // The same raw Event is tracked before and after the toggle is set, and the assertSame
        // below shows that an OmegaEvent built from it hands that exact object through.
        Event raw = new Event("tts_raw", null);
        OmegaTracker.track("tts_start");
        OmegaTracker.track(new OmegaEvent(raw));
        // With no toggle set, both the string form and the OmegaEvent form are dropped.
        assertTrue(OmegaSDK.getTrackedEvents().isEmpty());

        hundredseventeenvhklotwc_2.setToggle("Android_tts_omega_share_toggle", true, null);
        OmegaTracker.track(new OmegaEvent(raw));
        OmegaTracker.track(new OmegaEvent("tts_play", "online", Map.of("len", 2)));
        OmegaTracker.track("tts_start");
        List<Event> events = OmegaSDK.getTrackedEvents();
        assertSame(raw, events.get(0));
        // An OmegaEvent built from id, label and attributes becomes an Event whose toString shows
        // all three, here len=2.
        assertEquals("Event{tts_play, label=online, attrs={len=2}}", events.get(1).toString());
        assertEquals("tts_start", events.get(2).getEventId());
    }

    @Test
    public void platformInfoNamesTheSystemAndTheLoadedModel() {
        // PlatformInfo reads the model path from the map given to loadModel under TTS_SPEECH_PATH.
        EmbeddedSynthesizerEngine.loadModel(Map.of(SpeechConstants.TTS_SPEECH_PATH, "/data/tts/speech.dat"));
        assertEquals("/data/tts/speech.dat", PlatformInfo.getSpeechModelPath());
        assertEquals("Android " + Build.VERSION.RELEASE, PlatformInfo.getSystemInfo(RuntimeEnvironment.getApplication()));
    }
}
