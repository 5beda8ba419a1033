package com.lanronia.change.config.propertysource.ui.model.listener;

/** A callback for when modifications are made.
 */
public interface IModifyListener {
    /**
     * Carries no detail about the change; the listener only learns that a modification happened.
     */
    void modify();
}
