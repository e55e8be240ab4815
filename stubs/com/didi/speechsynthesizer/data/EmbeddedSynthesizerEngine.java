// Stand-in for the embedded (native) speech engine: keeps the model configuration it is loaded with.
package com.didi.speechsynthesizer.data;

import java.util.HashMap;
import java.util.Map;

public class EmbeddedSynthesizerEngine {

    private static final Map<String, String> MODEL_CONFIG = new HashMap<>();

    /** Loads a model: keeps its configuration, such as SpeechConstants.TTS_SPEECH_PATH, "language", "speaker". */
    public static synchronized void loadModel(Map<String, String> config) {
        MODEL_CONFIG.clear();
        MODEL_CONFIG.putAll(config);
    }

    /** The loaded model's value for the key, or null. */
    public static synchronized String getModelConfig(String key) {
        return MODEL_CONFIG.get(key);
    }
}
