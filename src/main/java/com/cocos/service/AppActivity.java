/*
 * Hands itself to the SDKWrapper singleton right after the engine's onCreate, so later script
 * commands can reach this activity and its content view.
 */
package com.cocos.service;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;

/**
 * The game activity: the engine draws in it, and it hands itself to SDKWrapper.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().init(this);
    }
}
