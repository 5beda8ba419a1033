/*
 * Adapts an engine ComponentInfo to IComponentInfo by forwarding the name and type calls to it.
 * The wrapped object is fixed at construction and is asserted non-null.
 */
package com.lanronia.change.masker.sync.algorithm.impl;

import com.lanronia.change.masker.sync.algorithm.IComponentInfo;
import com.lanronia.dt.console.communication.dataobjects.task.ComponentInfo;

public class DefaultComponentInfo implements IComponentInfo {

    private ComponentInfo info = null;

    public DefaultComponentInfo(ComponentInfo info) {
        assert info != null;
        this.info = info;
    }

    /**
     * @see com.lanronia.change.masker.sync.algorithm.IComponentInfo#getName()
     */
    public String getName() {
        return this.info.getComponentName();
    }

    /**
     * Forwarded unchanged, so it is null whenever the wrapped type is.
     */
    public String getType() {
        return this.info.getComponentType();

    }

}
