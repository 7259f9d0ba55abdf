package com.norsaza.driver.app.utils;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

/**
 * 语音播报: speech through the platform TextToSpeech engine, Chinese voice, texts queued in order.
 * <p>
 * getState(): 0 engine not ready yet, 1 speaking, 2 idle, 3 idle after stop(), 4 engine failed.
 * Texts given before the engine is ready are spoken once it is.
 */
public class BaiDuTTSUtil {

    public static final int STATE_NOT_READY = 0;
    public static final int STATE_SPEAKING = 1;
    public static final int STATE_IDLE = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_ERROR = 4;

    private static TextToSpeech tts;
    private static volatile boolean ready = false;
    private static volatile boolean failed = false;
    private static volatile boolean stopped = false;
    private static int utteranceCount = 0;
    /**
     * Utterances handed to the engine and not yet done.
     */
    private static final Set<String> speaking = Collections.synchronizedSet(new HashSet<>());
    /**
     * Texts given before the engine was ready.
     */
    private static final List<String> pending = new ArrayList<>();

    private BaiDuTTSUtil() {
    }

    /**
     * Creates the engine once; later calls return the same one.
     */
    public static synchronized TextToSpeech getTTS() {
        if (tts == null) {
            tts = new TextToSpeech(Utils.getApp(), status -> onInit(status));
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    speaking.remove(utteranceId);
                }

                @Override
                public void onError(String utteranceId) {
                    Timber.w("TTS error on %s", utteranceId);
                    speaking.remove(utteranceId);
                }

                @Override
                public void onStop(String utteranceId, boolean interrupted) {
                    speaking.remove(utteranceId);
                }
            });
        }
        return tts;
    }

    private static void onInit(int status) {
        List<String> texts;
        synchronized (BaiDuTTSUtil.class) {
            if (status != TextToSpeech.SUCCESS) {
                Timber.e("TTS init failed: %d", status);
                failed = true;
                pending.clear();
                return;
            }
            int language = tts.setLanguage(Locale.CHINA);
            if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
                Timber.w("TTS has no Chinese voice (%d), the default voice speaks", language);
            }
            ready = true;
            texts = new ArrayList<>(pending);
            pending.clear();
        }
        for (String text : texts) {
            speak(text);
        }
    }

    /**
     * Adds the text to the speech queue.
     */
    public static void speak(String text) {
        TextToSpeech engine = getTTS();
        synchronized (BaiDuTTSUtil.class) {
            if (failed) {
                Timber.w("TTS not available, not spoken: %s", text);
                return;
            }
            if (!ready) {
                pending.add(text);
                return;
            }
            stopped = false;
            String utteranceId = "tts" + (++utteranceCount);
            speaking.add(utteranceId);
            if (engine.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId) != TextToSpeech.SUCCESS) {
                Timber.w("TTS speak failed: %s", text);
                speaking.remove(utteranceId);
            }
        }
    }

    /**
     * Stops the text being spoken and drops the queue.
     */
    public static void stop() {
        synchronized (BaiDuTTSUtil.class) {
            pending.clear();
            speaking.clear();
            stopped = true;
            if (tts != null && ready) {
                tts.stop();
            }
        }
    }

    public static int getState() {
        if (failed) {
            return STATE_ERROR;
        }
        if (!ready) {
            return STATE_NOT_READY;
        }
        if (!speaking.isEmpty()) {
            return STATE_SPEAKING;
        }
        return stopped ? STATE_STOPPED : STATE_IDLE;
    }
}
