package com.didi.speechsynthesizer.hundredseventeencmwha;

/**
 * 音频输出管理
 */
public interface AudioOutput {

	/**
	 * Starts playback
	 */
	void play();

	/**
	 * Stops playback
	 */
	void stop();

	/**
	 * pause playback
	 */
	void pause();

}
