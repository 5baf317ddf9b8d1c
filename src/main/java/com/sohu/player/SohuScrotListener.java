/*
 * Callback for capture results: success with the saved path, or failure.
 */
package com.sohu.player;

public interface SohuScrotListener {
    public abstract void ScrotSuccessed(String pathName);
    public abstract void ScrotFailed();
}
