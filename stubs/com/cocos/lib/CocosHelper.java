// Stand-in for the Cocos engine's helper, which no registry serves. There is no game thread here,
// so a Runnable for it runs at once.
package com.cocos.lib;

public class CocosHelper {

    /**
     * Runs on the caller's thread; Cocos queues it for the game thread instead.
     */
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
