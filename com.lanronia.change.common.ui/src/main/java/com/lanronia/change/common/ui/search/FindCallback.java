package com.lanronia.change.common.ui.search;

/**
 * Receives each match reported by DefaultFindHandler, one per find call.
 */
public interface FindCallback<T> {

    /**
     * Callback invoked whenever a match is found
     * 
     * @param foundTarget
     */
    public void found(T foundTarget);
}
