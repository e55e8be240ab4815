/*
 * Callbacks a player makes to report its state changes and each track write.
 */
package com.didi.speechsynthesizer.hundredseventeencmwha;

public interface PlayerListener 
{
    public void onStarted(AbstractPlayer player);

    public void onPaused(AbstractPlayer player);

    public void onResume(AbstractPlayer player);

    public void onStopped(AbstractPlayer player);

    /**
     * written is the track's write result, which can be less than data.length or negative.
     */
    public void onDataWritten(AbstractPlayer player, byte[] data, int written);

    public void onPositionChanged(AbstractPlayer player, int position);
}
