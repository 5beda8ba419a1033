package com.lanronia.change.common.ui.viewers;

/**
 * Checkstate provider for {@link ChangeCheckedTreeViewer}.
 */
public interface ICheckstateProvider {
    public boolean isChecked(Object element);
    /**
     * The viewer draws grayed elements checked as well as grayed.
     */
    public boolean isGrayed(Object element);
}
