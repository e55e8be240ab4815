/*
 * Once MediaPlayer finishes preparing, resets the player's prepareStep to 0 and does nothing else.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final SpeechPlayer player;

    PreparedListener(SpeechPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.prepareStep = 0;
    }
}
