/*
 * Labels the rows of the column-mapping table, where each row must be a ColumnMapping. A column is
 * identified by looking up its index in DatasetMappingPage.COLCOLUMNS and comparing the name
 * stored there, so the order of that array decides which cell shows what. Text cells show the
 * source and target column names and the source native type, and a single status column gets an
 * image.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.masker.emf.job.model.dataset.mapping.ColumnMapping;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Column label provider for Columns Mapping tab in Data Set editor.
 *
 */
public class ColumnsLabelProvider implements ITableLabelProvider {

    /**
     * Negative indexes and indexes past the end of COLCOLUMNS answer false instead of throwing, so
     * unknown columns fall through to the defaults.
     */
    private static boolean isPropertyColumn(int columnIndex, String columnName) {

        if (columnIndex < 0 || columnIndex >= DatasetMappingPage.COLCOLUMNS.length) {
            return false;
        }

        return DatasetMappingPage.COLCOLUMNS[columnIndex].equals(columnName);
    }

    public ColumnsLabelProvider() {
    }

    /**
     * Shows the uncheckmark icon when the mapping is flagged must-not-be-mapped and the checkmark
     * otherwise; every other column gets null, meaning no image.
     */
    public Image getColumnImage(Object element, int columnIndex) {

        Assert.isTrue(element instanceof ColumnMapping);

        ColumnMapping columnMapping = (ColumnMapping) element;

        if (isPropertyColumn(columnIndex, "")) {
            if (columnMapping.isMustNotBeMapped())
                return MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_UNCHECKMARK);
            else
                return MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_CHECKMARK);
        }

        return null;

    }

    /**
     * The target data type column and any unmatched column both render as an empty string.
     */
    public String getColumnText(Object element, int columnIndex) {

        Assert.isTrue(element instanceof ColumnMapping);

        ColumnMapping columnMapping = (ColumnMapping) element;

        if (isPropertyColumn(columnIndex, DatasetMappingPage.P_SOURCECOLNAME)) {
            return columnMapping.getSourceColumnName();
        }
        if (isPropertyColumn(columnIndex, DatasetMappingPage.P_SOURCEDATATYPE)) {
            return columnMapping.getSourceColumn().getNativeType();
        }
        if (isPropertyColumn(columnIndex, DatasetMappingPage.P_TARGETCOLNAME)) {
            return columnMapping.getTargetColumnName();
        }
        if (isPropertyColumn(columnIndex, DatasetMappingPage.P_TARGETDATATYPE)) {
            return "";
        }

        return "";
    }

    public void addListener(ILabelProviderListener listener) {
    }

    public void dispose() {
    }

    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    public void removeListener(ILabelProviderListener listener) {
    }

}
