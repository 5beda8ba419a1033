/*
 * Gives the cell text for the rule editor tables using the same type keys as
 * DataTypeTableContentProvider. A column index is turned into a property name through RulePage's
 * column arrays, and that name selects the text: the string itself for data types and options, or
 * the label or type for RuleParameter rows. No images are supplied, and listener registration does
 * nothing.
 */
package com.lanronia.change.masker.ui.rules;

import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class DataTypeTableLabelProvider implements
		ITableLabelProvider {
	private String type = null;
	
	public DataTypeTableLabelProvider(String providerType) {
		this.type = providerType;
	}

	/**
	 * Looks up the property name at this index in the column array that belongs to the current
	 * type and compares it with column; a type outside the three keys gives false.
	 */
	private boolean isPropertyColumn(int index, String column) {
		boolean retVal = false;
		if ("ValidDataType".equals(type)) {
			if (index < 0 || index > RulePage.DATATYPECOLUMNS.length) {
				retVal = false;
			}
			retVal = RulePage.DATATYPECOLUMNS[index].equals(column);
		}
		else if ("ValidOptions".equals(type)) {
			if (index < 0 || index > RulePage.OPTCOLUMNS.length) {
				retVal = false;
			}
			retVal = RulePage.OPTCOLUMNS[index].equals(column);
		}
		else if ("ValidParameters".equals(type)) {
			if (index < 0 || index > RulePage.PARMCOLUMNS.length) {
				retVal = false;
			}
			retVal = RulePage.PARMCOLUMNS[index].equals(column);
		}
		return retVal;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if ("ValidDataType".equals(type) || "ValidOptions".equals(type)) {
			// The cast relies on the content provider for these keys supplying strings, as
			// DataTypeTableContentProvider does.
			String source = (String) element;
			
			// Testing both property names lets one branch serve both string tables, whichever name
			// the column array holds at this index.
			if (isPropertyColumn(columnIndex, RulePage.P_DATATYPENAME) || isPropertyColumn(columnIndex, RulePage.P_OPTION)) {
				return source;
			}
		}
		else if ("ValidParameters".equals(type)) {
			// Rows of the parameter table are RuleParameter objects, matching what the content
			// provider returns for this key.
			RuleParameter source = (RuleParameter) element;
			
			if (isPropertyColumn(columnIndex, RulePage.P_PARAMETERNAME)) {
				// The name column shows the label returned by getLblToUse.
				return source.getLblToUse();
			}
			else if (isPropertyColumn(columnIndex, RulePage.P_PARAMETERTYPE)) {
				return source.getParameterType();
			}
		}
		// An unmatched column or an unknown key gives an empty cell instead of null.
		return ""; //$NON-NLS-1$
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		// False means no property change requires the viewer to refresh labels.
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

}
