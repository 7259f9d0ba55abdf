// Stand-in for AndroidEventBus, written from this app's calls: the thread a @Subscriber method runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /**
     * The main thread: at once when posted from it, otherwise through the main looper.
     */
    MAIN,
    /**
     * The thread that posts.
     */
    POST,
    /**
     * A background thread.
     */
    ASYNC
}
