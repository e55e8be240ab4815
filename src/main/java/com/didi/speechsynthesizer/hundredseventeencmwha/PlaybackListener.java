/*
 * Receives AudioTrack position callbacks for one PcmDataPlayer; reaching the marker that
 * PlayHandler sets at the end of data stops the player and reports onStopped.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import android.media.AudioTrack;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/*
 * Stops the player once the end-of-data marker is reached.
 */

class PlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener 
{
    final PcmDataPlayer player;

    PlaybackListener(PcmDataPlayer player) 
    {
        this.player = player;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) 
    {
        if (this.player.dataEnded) {
            return;
        }
        SpeechLogger.logV("keep running");
    }

    @Override
    public void onMarkerReached(AudioTrack track) 
    {
        player.dataEnded = true;
        // reportStopped is true, so the listener receives onStopped if the player was started.
        player.stop(false, true);
        SpeechLogger.logD("player stopped");
    }
}
