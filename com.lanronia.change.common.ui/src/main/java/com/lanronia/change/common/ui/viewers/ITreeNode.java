/*
 * Self-typed tree node with parent and child links, a check scope and a visibility flag; the type
 * parameter makes links return the implementing type.
 */
package com.lanronia.change.common.ui.viewers;

import java.util.List;

public interface ITreeNode<T extends ITreeNode<T>> {
    public List<T> getChildren();
    
    public T getParent();
    
    public void setParent(T parent);
    
    public EnumTreeNodeScope getScope();
    
    public void setScope(EnumTreeNodeScope scope);
    
    public boolean isVisible();
    
    public void setVisible(boolean visible);
}
