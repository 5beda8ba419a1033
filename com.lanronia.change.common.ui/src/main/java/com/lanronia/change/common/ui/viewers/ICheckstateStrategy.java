/*
 * Updates node scopes after a check change, or recomputes them.
 */
package com.lanronia.change.common.ui.viewers;

public interface ICheckstateStrategy {
    public void checkstateChanged(ITreeNode<?> node, boolean checked);
    public void refreshCheckstate(ITreeNode<?> node);
}
