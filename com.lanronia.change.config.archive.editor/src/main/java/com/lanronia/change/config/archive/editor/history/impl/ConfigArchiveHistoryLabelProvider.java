/*
 * Supplies the archive history table's cell texts, images and tooltips for version rows. It
 * resolves each column index through the descriptor given at construction. Text comes from the
 * column's getString. When a version's result detail has no file, the STATUS column shows a
 * warning icon and every column a tooltip.
 */
package com.lanronia.change.config.archive.editor.history.impl;

import com.lanronia.change.common.editor.page.history.IChangeHistoryColumn;
import com.lanronia.change.common.editor.page.history.IChangeHistoryColumnDescriptor;
import com.lanronia.change.common.editor.page.history.IHistoryTableLabelProvider;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.archive.editor.ConfigArchiveEditorImageRegistry;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the archive history: the columns' texts, and a warning where a version's file is gone.
 */
public class ConfigArchiveHistoryLabelProvider implements IHistoryTableLabelProvider {

    private IChangeHistoryColumnDescriptor descriptor = null;

    public ConfigArchiveHistoryLabelProvider(IChangeHistoryColumnDescriptor descriptor) {
        Assert.isNotNull(descriptor);
        this.descriptor = descriptor;
    }

    /**
     * Any exception, including an element that is not a version, counts as a missing file, so the
     * row shows the warning instead of failing.
     */
    private static boolean hasFile(Object element) {
        try {
            return ChangeEMFUtil.objectHasFile(((ConfigurationArchiveJobVersion) element).getChangeJobResultDetail());
        } catch (Exception e) {
            return false;
        }
    }

    public Image getColumnImage(Object element, int columnIndex) {
        // The column is checked first, so the file is only looked up for the STATUS cell; an
        // out-of-range index gives a null column and no image.
        if (descriptor.getColumn(columnIndex) == ConfigArchiveHistoryColumn.STATUS && !hasFile(element)) {
            return ConfigArchiveEditorImageRegistry.getImage(ConfigArchiveEditorImageRegistry.ICON_WARNING);
        }
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        IChangeHistoryColumn column = descriptor.getColumn(columnIndex);
        // An index outside the descriptor's columns gives empty text.
        return column == null ? "" : column.getString(element); //$NON-NLS-1$
    }

    /**
     * Every column of a version whose file is missing tells so; otherwise there is no tooltip.
     */
    public String getColumnTooltipText(Object element, int columnIndex) {
        return hasFile(element) ? null : Messages.ConfigArchiveHistoryLabelProvider_FILE_NOT_FOUND;
    }

    /**
     * The labels never change on their own, so there is nothing to notify and listeners are not
     * kept.
     */
    public void addListener(ILabelProviderListener listener) {
    }

    public void dispose() {
    }

    public boolean isLabelProperty(Object element, String property) {
        // No property change of an element makes the viewer relabel it.
        return false;
    }

    public void removeListener(ILabelProviderListener listener) {
    }
}
