/*
 * Keeps one static MediaPlayer and one stop listener for the whole app. playSound stops and
 * releases any current player, calls the old listener, then builds, prepares and starts a new one
 * for the file. A failure at any step releases the player and calls the new listener, so the
 * bubble that asked does not stay in the playing look. pause keeps the player, while release frees
 * it and clears the field.
 */
package com.fenrirex.tanma.custom;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one voice message at a time. Starting another stops the one playing and tells its
 * StopViewPlayListener, so its bubble can go back to the idle look.
 */
public class MediaManager {

    public interface StopViewPlayListener {
        void stopViewPlay();
    }

    private static MediaPlayer sMediaPlayer;
    private static StopViewPlayListener sStopViewPlayListener;

    public static void playSound(Context context, String filePath, MediaPlayer.OnCompletionListener onCompletionListener,
                                 StopViewPlayListener stopViewPlayListener) {
        // Only a player that is still playing gets stopped and its listener called; a finished or
        // paused one is released silently below.
        if (sMediaPlayer != null && sMediaPlayer.isPlaying()) {
            sMediaPlayer.stop();
            if (sStopViewPlayListener != null) {
                sStopViewPlayListener.stopViewPlay();
            }
        }
        // Freed before the new listener is stored, so the old player never calls the new bubble.
        release();
        sStopViewPlayListener = stopViewPlayListener;
        try {
            sMediaPlayer = new MediaPlayer();
            sMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            sMediaPlayer.setOnCompletionListener(onCompletionListener);
            sMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false after reset makes MediaPlayer call the completion listener,
                    // so the bubble still ends its playing look.
                    mp.reset();
                    return false;
                }
            });
            sMediaPlayer.setDataSource(filePath);
            // prepare blocks the calling thread until the file is ready; for a local voice file
            // this is short.
            sMediaPlayer.prepare();
            sMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // The stored listener stays set to the new one, so a later playSound may call it once
            // more only if a player is playing then.
            release();
            if (stopViewPlayListener != null) {
                stopViewPlayListener.stopViewPlay();
            }
        }
    }

    public static void pause() {
        // The player survives a pause; only playSound or release frees it.
        if (sMediaPlayer != null && sMediaPlayer.isPlaying()) {
            sMediaPlayer.pause();
        }
    }

    public static void release() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }
}
