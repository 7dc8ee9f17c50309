// Stand-in for the Cocos engine's script bridge, which no registry serves. There is no script
// engine here: the script is logged, so a run can read what the game was told.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    /**
     * Any thread works here; Cocos needs this called on the game thread.
     */
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
