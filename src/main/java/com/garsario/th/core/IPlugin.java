package com.garsario.th.core;

/**
 * A plugin that the plugin manager registers: it gets its id, then is initialized.
 */
public interface IPlugin {
    void initialize();

    void setId(String id);

    void permissionResult(int requestCode, String[] permissions, int[] grantResults);
}
