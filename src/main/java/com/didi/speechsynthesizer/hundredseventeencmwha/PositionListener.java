/*
 * Forwards AudioTrack position callbacks to the manager's listener, read at each call, so a
 * listener set later still receives them; with no listener set, callbacks are dropped.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import android.media.AudioTrack;

class PositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    final AudioTrackManager manager;

    PositionListener(AudioTrackManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (manager.listener != null) {
            manager.listener.onPeriodicNotification(track);
        }
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (manager.listener != null) {
            manager.listener.onMarkerReached(track);
        }
    }
}
