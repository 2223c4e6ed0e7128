package com.garsario.th.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered plugins, in the order they were added.
 */
public class PluginManager {
    private static final String TAG = "PluginManager";

    private final List<IPlugin> plugins = new ArrayList<IPlugin>();

    /**
     * Gives the plugin its id, keeps it and initializes it.
     */
    public void addPlugin(String id, IPlugin plugin) {
        Log.d(TAG, "add plugin " + id + ": " + plugin.getClass().getName());
        plugin.setId(id);
        plugins.add(plugin);
        plugin.initialize();
    }

    /**
     * Returns the registered plugins that are instances of the class; the list is empty when none is.
     */
    public List<IPlugin> findPluginByClass(Class<?> clazz) {
        List<IPlugin> found = new ArrayList<IPlugin>();
        for (IPlugin plugin : plugins) {
            if (clazz.isInstance(plugin)) {
                found.add(plugin);
            }
        }
        return found;
    }
}
