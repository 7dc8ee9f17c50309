// Stand-in for the Cocos engine's activity, which no registry serves: a plain Activity. The engine
// would draw the game in it.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
