/*
 * JFace editing support for the checkbox column: a row is editable only when its target is mapped
 * and it has no errors apart from the two dependency validators' messages. Edits go through
 * setIncluded, which notifies the row's listeners, and then the viewer is refreshed so the labels
 * redraw.
 */
package com.lanronia.change.data.comparison.editor.mapping.dependency;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.swt.SWT;

public class DependencyMapperStatusEditingSupport extends EditingSupport {

	
	public DependencyMapperStatusEditingSupport(ColumnViewer viewer) {
		super(viewer);
	}

	@Override
	protected boolean canEdit(Object element) {		
		if (element instanceof DependencyMapperRow){
			DependencyMapperRow aux = (DependencyMapperRow)element;			
			// Errors from the two not-mapped validators are filtered out, so a row whose only
			// errors come from them can still be toggled.
			if (aux.isMapped() && DependencyMapperRow.filterDependencyNotMappedMessages(aux.getErrors()).size() == 0){
				return true;
			}
		}
		return false;
	}

	@Override
	protected CellEditor getCellEditor(Object element) {		
		return new CheckboxCellEditor(this.getViewer().getControl().getParent(), SWT.CHECK);
	}

	@Override
	protected Object getValue(Object element) {
		Object ret = null;
		if(element instanceof DependencyMapperRow){
			DependencyMapperRow aux = (DependencyMapperRow)element;
			ret = new Boolean(aux.isIncluded());
		}		
		return ret;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if(element instanceof DependencyMapperRow){
			DependencyMapperRow aux = (DependencyMapperRow)element;
			aux.setIncluded((Boolean)value);
			this.getViewer().refresh();
		}
	}

}
