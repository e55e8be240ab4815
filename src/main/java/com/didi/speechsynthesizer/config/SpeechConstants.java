/*
 * Fixed values of the speech requests: two timeouts, the offset of server error codes and a key
 * into the model configuration.
 */
package com.didi.speechsynthesizer.config;

/**
 * Example: a server err_no of 12 is reported as 4012, which StatsDb files as error kind 5.
 */
public final class SpeechConstants {

    /** Connection timeout of a speech request, in milliseconds. */
    public static final int DEFAULT_CONNECTION_TIMEOUT = 10000;

    /** Read timeout of a speech request, in milliseconds. */
    public static final int DEFAULT_SO_TIMEOUT = 10000;

    /** A server reply with err_no n is reported as SERVER_ERROR_START + n. */
    public static final int SERVER_ERROR_START = 4000;

    /** Key of the speech model path in the embedded engine's model configuration. */
    public static final String TTS_SPEECH_PATH = "tts_speech_path";
}
