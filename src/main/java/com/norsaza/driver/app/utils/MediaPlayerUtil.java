package com.norsaza.driver.app.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

import timber.log.Timber;

/**
 * 播放提示音: one MediaPlayer at a time; a new sound replaces the one playing. When the sound
 * ends the caller's listener (may be null) is told, then the player is released.
 */
public class MediaPlayerUtil {

    private static MediaPlayer mediaPlayer;

    private MediaPlayerUtil() {
    }

    /**
     * Plays a sound from res/raw.
     */
    public static synchronized void playSound(Context context, int rawRes, MediaPlayer.OnCompletionListener listener) {
        release();
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        if (player == null) {
            Timber.w("sound %d can not be played", rawRes);
            return;
        }
        mediaPlayer = player;
        player.setOnCompletionListener(mp -> onCompletion(mp, listener));
        player.start();
    }

    /**
     * Plays a sound from res/raw (本地音频).
     */
    public static void playLocaleSound(Context context, int rawRes, MediaPlayer.OnCompletionListener listener) {
        playSound(context, rawRes, listener);
    }

    /**
     * Plays a sound from a URL; it starts once prepared.
     */
    public static synchronized void playSound(String url, MediaPlayer.OnCompletionListener listener) {
        release();
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> onCompletion(mp, listener));
        player.setOnErrorListener((mp, what, extra) -> {
            Timber.w("sound %s error %d/%d", url, what, extra);
            synchronized (MediaPlayerUtil.class) {
                if (mediaPlayer == mp) {
                    mediaPlayer = null;
                }
            }
            mp.release();
            return true;
        });
        try {
            player.setDataSource(url);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            Timber.w(e, "sound %s can not be played", url);
            player.release();
            return;
        }
        mediaPlayer = player;
        player.prepareAsync();
    }

    /**
     * Pauses the sound playing, if any.
     */
    public static synchronized void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private static void onCompletion(MediaPlayer mp, MediaPlayer.OnCompletionListener listener) {
        if (listener != null) {
            listener.onCompletion(mp);
        }
        synchronized (MediaPlayerUtil.class) {
            if (mediaPlayer == mp) {
                mediaPlayer = null;
            }
        }
        mp.release();
    }

    private static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
