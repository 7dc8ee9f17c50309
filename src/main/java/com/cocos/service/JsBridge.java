/*
 * Static entry that logs a script call's argument string and passes it to
 * SDKWrapper.shared().call.
 */
package com.cocos.service;

import android.util.Log;

public class JsBridge {

    public static void jsToJava(String args) {
        Log.w("JsBridge", "jsToJava: =============" + args);

        SDKWrapper.shared().call(args);
    }

}
