/*
 * Runs when a MediaPlayer clip ends: clears the player's playing flag, deletes its temp file if
 * one exists, then finishes the player once the source is done, or else posts message 2 to play
 * the next chunk.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final SpeechPlayer player;

    CompletionListener(SpeechPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.mediaPlaying = false;

        if (player.tempFile != null && player.tempFile.exists()) {
            player.tempFile.delete();
            SpeechLogger.logV(player.tempFile.getName() + " deleted");
        }

        if (player.source.isFinished()) {
            player.finish(false, true);
            SpeechLogger.logD("player stopped");
        } else {
            player.sendMessage(2);
        }
    }
}
