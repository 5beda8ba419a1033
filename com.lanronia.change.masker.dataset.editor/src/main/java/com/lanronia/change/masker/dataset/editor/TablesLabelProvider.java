/*
 * Supplies the text and images for the rows of a table-mapping table, where each row element must
 * be a TableMapping and anything else fails the assertion. isPropertyColumn turns a column index
 * into its name in DatasetMappingPage.TABLECOLUMNS, and each getter picks the cell content by
 * comparing that name. The provider keeps no state and ignores listeners.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.masker.emf.job.model.dataset.mapping.TableMapping;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class TablesLabelProvider implements ITableLabelProvider {

	/**
	 * Compares the TABLECOLUMNS entry at columnIndex with the given name; an index that fails the
	 * range check gives false instead of being looked up.
	 */
	private static boolean isPropertyColumn(int columnIndex, String column) {
		if (columnIndex >= 0 && columnIndex <= DatasetMappingPage.COLCOLUMNS.length) {
			return (DatasetMappingPage.TABLECOLUMNS[columnIndex].equals(column));
		} else {
			return false;
		}
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {

		Assert.isTrue(element instanceof TableMapping);
		TableMapping source = (TableMapping) element;

		// Only the column whose TABLECOLUMNS name is empty shows an icon: an uncheck mark for rows
		// flagged must-not-be-mapped and a check mark for all others.
		if (isPropertyColumn(columnIndex, "")) {

			if (source.isMustNotBeMapped()) {
				return MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_UNCHECKMARK);
			} else {
				return MaskingRuleImageRegistry.getImage(MaskingRuleImageRegistry.ICON_CHECKMARK);
			}

		}

		return null;

	}

	@Override
	public String getColumnText(Object element, int columnIndex) {

		Assert.isTrue(element instanceof TableMapping);
		TableMapping source = (TableMapping) element;

		String retVal = "";
		if (isPropertyColumn(columnIndex, DatasetMappingPage.P_SOURCETABLENAME)) {

			// The schema and a dot are added only when the schema is non-empty, so schema HR with
			// table EMP shows HR.EMP, while a null schema shows just EMP.
			if (source.getSourceTableSchema() != null && source.getSourceTableSchema().length() > 0) {
				retVal += (source.getSourceTableSchema() + ".");
			}

			retVal += source.getSourceTableName();

			return retVal;

		}

		else if (isPropertyColumn(columnIndex, DatasetMappingPage.P_TARGETTABLENAME)) {

			if (source.getTargetTableSchema() != null && source.getTargetTableSchema().length() > 0) {
				retVal += (source.getTargetTableSchema() + ".");
			}

			// The target name is added only when set, so a mapping with no target schema and no
			// target name shows an empty cell.
			if (source.getTargetTableName() != null && source.getTargetTableName().length() > 0) {
				retVal += source.getTargetTableName();
			}

			return retVal;

		}

		else if (isPropertyColumn(columnIndex, DatasetMappingPage.P_PERCENTROWS)) {
			// The P_PERCENTROWS column displays the mapping's where clause.
			return source.getWhereClause();
		}

		return "";
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		// Returning false tells the viewer that no property change requires these labels to be
		// refreshed.
		return false;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {
		// do nothing
	}

	@Override
	public void dispose() {
		// do nothing
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
		// do nothing
	}
}
