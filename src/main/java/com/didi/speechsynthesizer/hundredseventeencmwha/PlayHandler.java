/*
 * Runs on the play thread and performs one step of the write loop for each MSG_WRITE message. Each
 * step picks, in order: resend leftover pendingData, write a final silent buffer once data has
 * ended, set the end marker when the source is exhausted, wait 20 ms when the source is
 * momentarily empty, or poll and write the next chunk. Steps that write data or wait post the next
 * message through scheduleWrite, while the end branches post none, so the loop ends there. A
 * paused player's messages are dropped, and start posts a new one on resume.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayHandler extends Handler
{
    final PcmDataPlayer.PlayThread thread;

    PlayHandler(PcmDataPlayer.PlayThread thread, Looper looper)
    {
        super(looper);
        this.thread = thread;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what != PcmDataPlayer.MSG_WRITE || this.thread.player.paused)
        {
            return;
        }
        if (this.thread.player.pendingData != null)
        {
            // Copied because writeChunk may replace the pendingData field while writing.
            byte[] data = this.thread.player.pendingData.clone();
            writeChunk(data);
        }
        else if (this.thread.player.dataEnded && this.thread.player.audioTrack != null)
        {
            SpeechLogger.logV("write empty: " + this.thread.player.bufferSize);
            try
            {
                // One buffer of zeros follows the data, and clearing the queue ends the loop.
                this.thread.player.audioTrack.write(new byte[this.thread.player.bufferSize], 0, this.thread.player.bufferSize);
            }
            catch (Exception e)
            {
            }
            removeCallbacksAndMessages(null);
        }
        else if (this.thread.player.source.isEnd())
        {
            // source exhausted: set a marker at the end so the listener stops the player
            SpeechLogger.logD("no more data, will stop");
            // No further message is posted from this branch; PlaybackListener stops the player
            // when the marker is reached.
            this.thread.player.dataEnded = true;

            try
            {
                // With nothing written there is no end position to mark, so primeTrack supplies
                // silence and a marker instead.
                if (this.thread.player.totalWritten == 0)
                {
                    primeTrack();
                }
                else
                {
                    // Example: 32000 bytes written gives a marker at frame 16000, one second at 16
                    // kHz; the lock keeps stop from releasing the track between the null check and
                    // the call.
                    synchronized (thread.player.lock)
                    {
                        if (this.thread.player.audioTrack != null)
                        {
                            // 16-bit mono: two bytes per frame
                            this.thread.player.audioTrack.setNotificationMarkerPosition(thread.player.totalWritten / 2);
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }
        }
        else if (!this.thread.player.source.hasData())
        {
            try
            {
                // Polls the source every 20 ms until it has data or reports its end.
                Thread.sleep(20L);
            }
            catch (InterruptedException ie)
            {
                SpeechLogger.logD("cancel wait package");
            }
            this.thread.player.scheduleWrite();
        }
        else if (!this.thread.player.paused)
        {
            try
            {
                this.thread.player.playTrack();

                AudioChunk chunk = this.thread.player.source.poll();
                // Counts all polled bytes, even those a partial write leaves in pendingData, since
                // they are written later.
                this.thread.player.totalWritten += chunk.data.length;
                this.thread.player.lastChunkIndex = chunk.index;
                writeChunk(chunk.data);
            }
            catch (Exception e)
            {
            }
        }
    }

    private void writeChunk(byte[] data)
    {
        // Keeps the data for the resume path instead of dropping it.
        if (this.thread.player.paused)
        {
            this.thread.player.pendingData = data;
            SpeechLogger.logE("track paused");
            return;
        }
        try
        {
            int written = this.thread.player.audioTrack.write(data, 0, data.length);

            SpeechLogger.logD("audioTrackManager--==" + data.length + "the write data==" + written + "==play==" + this.thread.player.audioTrack.getPlaybackHeadPosition());

            thread.player.listener.onDataWritten(thread.player, data, written);

            if (written < data.length)
            {
                if (written < 0)
                {
                    SpeechLogger.logW("track.write ret < 0(" + written);
                    written = 0;
                }
                // Example: a 4096-byte chunk with 3000 written leaves 1096 bytes from offset 3000;
                // a negative error result counts as zero written, so the whole chunk is retried.
                this.thread.player.pendingData = new byte[data.length - written];
                System.arraycopy(data, written, this.thread.player.pendingData, 0, data.length - written);
                SpeechLogger.logE("not write all, remain: " + this.thread.player.pendingData.length);
            }
            else
            {
                this.thread.player.pendingData = null;
            }
            SpeechLogger.logD("onNewDataArrive-----==" + data.length);
            this.thread.player.scheduleWrite();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Marker at frame 1 is reached as the silent buffer starts playing, so even a source with no
     * data ends through onMarkerReached.
     */
    private void primeTrack()
    {
        synchronized (this.thread.player.lock)
        {
            if (this.thread.player.audioTrack != null)
            {
                this.thread.player.audioTrack.play();
                this.thread.player.audioTrack.setNotificationMarkerPosition(1);
                this.thread.player.audioTrack.write(new byte[this.thread.player.bufferSize], 0, this.thread.player.bufferSize);
            }
        }
    }
}
