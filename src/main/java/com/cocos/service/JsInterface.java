package com.cocos.service;

/**
 * Handler for script calls; arguments arrive as one raw string.
 */
public interface JsInterface {

    /**
     * js call bridge.
     */
    void call(String args);
}
