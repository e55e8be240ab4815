/*
 * Static helpers: one builds a string from "Android " plus a value read through
 * hundredseventeenarczdfl, and the other reads the TTS_SPEECH_PATH entry from
 * EmbeddedSynthesizerEngine's model configuration.
 */
package com.didi.speechsynthesizer.common;

import android.content.Context;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine;
import com.didichuxing.security.safecollector.hundredseventeenarczdfl;

public final class PlatformInfo {

    public static String getSystemInfo(Context context){
        return "Android "+ hundredseventeenarczdfl.hundredseventeenwvtcriegq(context);
    }

    public static String getSpeechModelPath(){
        return EmbeddedSynthesizerEngine.getModelConfig(SpeechConstants.TTS_SPEECH_PATH);
    }
}
