/*
 * Stand-in for the Baidu navigation SDK, written from this app's calls: hands the engine's spoken
 * guidance to the app's own speech player.
 */
package com.baidu.navisdk.adapter;

public interface IBNTTSManager {

    interface IBNOuterTTSPlayerCallback {
        int getTTSState();

        int playTTSText(String text, String speechId, int preempt, String extra);

        void stopTTS();
    }

    void initTTS(IBNOuterTTSPlayerCallback callback);
}
