/*
 * Supplies the text and icon for each cell of the comparison results table, driven by the shared
 * table model passed in at construction. The enum's declared constants select each column's kind,
 * and every column index past the last constant is also a target column. A target column's cell is
 * resolved against one entry of the model's target list. Summary rows get pass, fail or not-found
 * icons in target columns, while ordinary rows get icons from their per-target comparison result.
 * Listener and disposal methods do nothing, so the provider holds no resources of its own.
 */
package com.lanronia.change.config.comparison.editor.results;

import com.lanronia.change.common.editor.ChangeEditorImageRegistry;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.comparison.editor.results.table.model.IResultSummaryTreeTableRow;
import com.lanronia.change.config.comparison.editor.results.table.model.IResultTreeTableModel;
import com.lanronia.change.config.comparison.editor.results.table.model.IResultTreeTableRow;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;

import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the label text and images for the Comparison Results Table
 */
public class ComparisonResultLabelProvider implements ITableLabelProvider {

	/** The table model containing the data to be displayed */
	private IResultTreeTableModel model = null;
	
	/**
	 * Constructs a <code>ComparisonResultLabelProvider</code>.
	 * @param model the table model containing the data to be displayed
	 */
	public ComparisonResultLabelProvider(IResultTreeTableModel model) {
		super();
		// The null check runs only when assertions are enabled; otherwise a null model fails
		// later, on the first target-column lookup.
		assert(model != null);
		this.model = model;
	}
	
	/*
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Indices within the enum use the matching constant, and larger indices fall back to
		// TARGET, so one column kind covers any number of targets.
		ComparisonResultColumnType[] columns = ComparisonResultColumnType.values();
		ComparisonResultColumnType type = ComparisonResultColumnType.TARGET;
		if(columnIndex < columns.length) {
			type = columns[columnIndex];
		}
		Image icon = null;
		if(element instanceof IResultSummaryTreeTableRow 
				&& (type == ComparisonResultColumnType.TARGET)) {
			List<ChangeJobItem> targets = model.getTargets();
			// Target indices are offset so the first TARGET column, at index length - 1, reads the
			// first target in the model's list.
			ChangeJobItem target = targets.get(columnIndex - (columns.length - 1));
			icon = getSummaryImage((IResultSummaryTreeTableRow) element, target);
		} else {
			IResultTreeTableRow row = (IResultTreeTableRow) element;
			switch(type) {
			case PROPERTY:
				break;
			case SOURCE:
				break;
			case OPERATION:
				break;
			case TARGET:
				List<ChangeJobItem> targets = model.getTargets();
				ChangeJobItem target = targets.get(columnIndex - (columns.length - 1));
				// A null result leaves icon null, so the cell shows no image; a code matching none
				// of the three cases does the same.
				Integer resultType = row.getComparisonResultType(target);
				if(resultType != null) {
					// 0 = pass, 1 = fail, 2 = warning
					switch(resultType) {
					case ResultType.PASS_VALUE:
						icon = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_ICON_SUCCESS);
					break;
					case ResultType.FAIL_VALUE:
						icon = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_ICON_ERROR);
					break;
					case ResultType.ERROR_VALUE:
						icon = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_ICON_WARNING);
					break;
					}
				}
				break;
			}				
		}
		return icon;
	}
	
	private Image getSummaryImage(IResultSummaryTreeTableRow row, ChangeJobItem target) {
		Image icon = null;
		// Only PASS, FAIL and NOT_FOUND map to icons; any other summary row type returns null.
		switch(row.getSummaryRowType()) {
		case PASS:
			icon = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_ICON_SUCCESS);
		break;
		case FAIL:
			icon = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_ICON_ERROR);
		break;
		case NOT_FOUND:
			icon = ChangeEditorImageRegistry.getImage(ChangeEditorImageRegistry.IMG_ICON_WARNING);
		break;
		}
		return icon;
	}

	/*
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		ComparisonResultColumnType[] columns = ComparisonResultColumnType.values();
		ComparisonResultColumnType type = ComparisonResultColumnType.TARGET;
		if(columnIndex < columns.length) {
			type = columns[columnIndex];
		}
		// Summary rows in non-target columns also reach the per-row path in getColumnImage, so
		// both methods read names and values through this row interface.
		IResultTreeTableRow row = (IResultTreeTableRow) element; 
		switch(type) {
		case PROPERTY:
			return row.getName();
		case SOURCE:
			return row.getSourceValue();
		case OPERATION:
			return row.getOperationValue();
		case TARGET:
			List<ChangeJobItem> targets = model.getTargets();
			// With a four-constant enum, column 5 gives 5 - (4 - 1) = 2, the third target; a
			// column past the list's end throws from get.
			ChangeJobItem target = targets.get(columnIndex - (columns.length - 1));
			return row.getTargetValue(target);
		default:
			return null;
		}		
	}

	/*
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
		//No implementation
	}

	/*
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() {
		//No implementation
	}

	/*
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means no property change on an element triggers a relabel, so the viewer
		// must be refreshed to update labels.
		return false;
	}

	/*
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
		//No implementation
	}
}
