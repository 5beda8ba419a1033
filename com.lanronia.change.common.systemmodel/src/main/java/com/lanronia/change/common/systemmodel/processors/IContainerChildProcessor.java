/*
 * Contract for adding and removing the children of one container, implemented by the graph-backed
 * abstract processor.
 */
package com.lanronia.change.common.systemmodel.processors;

import com.lanronia.change.common.systemmodel.model.IContainer;

/*
 * Interface interactions for implementors.
 *
 */
public interface IContainerChildProcessor {
    public abstract void add(IContainer child);
    public abstract void remove(IContainer child);
}
