/*
 * Reads and writes boolean flags in a private SharedPreferences file; a key that is not present
 * reads as false.
 */
package com.altevio.xsscsj.tap;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values live in the "lyn_game" file, opened with MODE_PRIVATE.
 */
public class PrefsUtil {
    public static boolean getBoolean(Context context, String key){
        SharedPreferences sp=context.getSharedPreferences("lyn_game",Context.MODE_PRIVATE);
        return sp.getBoolean(key,false);
    }

    public static void putBoolean(Context context,String key,boolean value){
        SharedPreferences sp=context.getSharedPreferences("lyn_game",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean(key,value);
        // commit writes synchronously and blocks the calling thread until the value is stored.
        editor.commit();
    }
}
