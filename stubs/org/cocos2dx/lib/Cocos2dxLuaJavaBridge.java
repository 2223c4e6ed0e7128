/*
 * Stand-in for the Cocos2d-x engine's Lua bridge: there is no Lua here, so it logs and keeps what
 * Lua would get ("id:value" for each call) and the Lua functions that are released.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxLuaJavaBridge {
    private static final String TAG = "Cocos2dxLuaJavaBridge";

    public static final List<String> calls = new CopyOnWriteArrayList<String>();
    public static final List<Integer> released = new CopyOnWriteArrayList<Integer>();

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.d(TAG, "call lua function " + luaFunctionId + " with \"" + value + "\"");
        calls.add(luaFunctionId + ":" + value);
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        Log.d(TAG, "release lua function " + luaFunctionId);
        released.add(luaFunctionId);
        return 0;
    }
}
