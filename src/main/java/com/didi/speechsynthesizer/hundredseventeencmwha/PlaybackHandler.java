/*
 * Drives playback on the given looper with two message codes. Code 0 polls for data: with a chunk
 * ready, and not paused or stopped, it releases the data waiter if held and posts 2. With the
 * source finished, it finishes the player once. Otherwise it sleeps and reposts 0. Code 2 takes
 * the next chunk and plays it as MP3 when the task's "aue" param is "3", else as PCM via
 * writeChunk. With no chunk ready, code 2 falls back to 0, so the two codes form a loop until the
 * player stops or finishes.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * 播放handler
 */
class PlaybackHandler extends Handler {

    final SpeechPlayer.HandlerHost host;

    PlaybackHandler(SpeechPlayer.HandlerHost host, Looper looper) {
        super(looper);
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0://prepare
                //prepare the data
                if (host.player.source.hasChunk()) {
                    if (!host.player.paused && !host.player.stopped) {
                        if (host.player.waiting) {
                            host.player.dataWaiter.release(host.player);
                            host.player.waiting = false;
                        }
                        host.player.sendMessage(2);
                    }
                } else {
                    //don't have any data,waiting
                    if (host.player.source.isFinished()) {
                        SpeechLogger.logD("no more data");

                        if (!host.player.dataComplete && host.player.started) {
                            //current source is complete
                            host.player.finish(true, true);
                        }
                    } else {
                        //The data stream is still not finished,I'll sleep here,and wait next data package
                        try {
                            // This sleep runs on the handler's looper thread, so every other
                            // message on that looper waits the 20 ms as well.
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            SpeechLogger.logD("cancel wait package");
                        }

                        // The waiter is acquired only once per wait, when dataComplete is set; the
                        // waiting flag blocks a second acquire until code 0 finds data and
                        // releases it.
                        if (host.player.dataComplete && !host.player.waiting) {
                            host.player.waiting = true;
                            host.player.dataWaiter.acquire(host.player);
                        }

                        SpeechLogger.logV("wait for new data...");
                        host.player.sendMessage(0);
                    }
                }
                break;
            case 2://play
                if (!host.player.stopped) {
                    if (host.player.source.hasChunk()) {
                        AudioChunk chunk = host.player.source.nextChunk();
                        // Only the magnitude is kept, so a chunk with sequence -5 records 5.
                        host.player.lastSequence = Math.abs(chunk.sequence);
                        byte[] chunkData = chunk.data;

                        if (host.player.source.isFinished()) {
                            SpeechLogger.logD("all data enqueued");
                            // With the source finished, an empty chunk marks the end, so the
                            // player finishes instead of playing it.
                            if (chunkData.length == 0) {
                                // all complete,just stop me
                                host.player.finish(false, true);
                            }
                        }

                        if (chunkData.length > 0) {
                            String aue = host.player.task.getParams().get("aue");
                            // The task params must contain "aue", since equals is called on the
                            // value directly.
                            if (aue.equals("3")) {
                                SpeechPlayer.playMp3(host.player, chunkData);
                            } else {
                                host.player.writeChunk(chunkData);
                            }
                            SpeechLogger.logD("player playing");
                        }
                    } else {
                        host.player.sendMessage(0);
                    }
                }
                break;
        }
        super.handleMessage(msg);
    }

}
