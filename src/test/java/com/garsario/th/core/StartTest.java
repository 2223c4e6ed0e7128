/*
 * Checks that starting the activity registers exactly one Google plugin and one BluePay plugin,
 * after printing the captured log and the plugin list.
 */
package com.garsario.th.core;

import static org.junit.Assert.assertEquals;

import com.garsario.th.core.bluepay.BluePayPlugin;
import com.garsario.th.core.google.Google;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The start; `mvn -q test -Dtest=StartTest` prints the app's log and the plugins it registered. */
public class StartTest extends AppTest {
    @Test
    public void startRegistersBothPlugins() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        PluginManager plugins = Cocos2dxActivityWrapper.getContext().getPluginManager();
        System.out.println("started " + activity + " with " + plugins.findPluginByClass(IPlugin.class));
        // findPluginByClass also matches subclasses, so 1 means exactly one registered plugin of
        // that class or a subclass.
        assertEquals(1, plugins.findPluginByClass(Google.class).size());
        assertEquals(1, plugins.findPluginByClass(BluePayPlugin.class).size());
    }
}
