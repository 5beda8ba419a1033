/*
 * Makes a structured viewer a drag source that passes its current selection through
 * LocalSelectionTransfer. dragStart vets the selection and stores it in the transfer. dragSetData
 * turns it into a typed array for the drop, and dragFinished refreshes the viewer after a move.
 */
package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.masker.ui.model.DatabaseTableTreeObject;
import com.lanronia.change.masker.ui.model.FlatfileTreeObject;
import com.lanronia.change.masker.ui.model.rules.RuleTreeObject;

import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;

/**
 * Listens for drag from ruleviewer or databseviewer to rule/database/flatfile editor
 * 
 *
 */
public class DatamaskerDragListener implements DragSourceListener {

	private StructuredViewer viewer 	= null;

	public DatamaskerDragListener(StructuredViewer view) {

		viewer = view;
	}

	/**
	 * Cancelled drags and copies leave the viewer alone; only a completed move triggers a refresh.
	 */
	public void dragFinished(DragSourceEvent event) {

		if (!event.doit) {
			return;
		}

		if (event.detail == DND.DROP_MOVE) {
			viewer.refresh();
		}
	}

	/**
	 * The array type follows the first element, so every selected element must share that type or
	 * toArray throws ArrayStoreException. When a flatfile object is first, event.data is left
	 * unset.
	 */
	public void dragSetData(DragSourceEvent event) {

		ISelection sel = viewer.getSelection();

		if (LocalSelectionTransfer.getTransfer().isSupportedType(event.dataType)) {

			Object obj = ((IStructuredSelection)sel).getFirstElement();
			
			if (obj instanceof RuleTreeObject) {
			
				RuleTreeObject[] rules = (RuleTreeObject[]) ((IStructuredSelection)sel).toList().toArray(new RuleTreeObject[0]);
				event.data = rules;
			}
			else if (obj instanceof DatabaseTableTreeObject) {
				
				DatabaseTableTreeObject[] tables = (DatabaseTableTreeObject[]) ((IStructuredSelection)sel).toList().toArray(new DatabaseTableTreeObject[0]);
				event.data = tables;
			}
		}
	}

	/**
	 * A drag starts only when the first selected element is a rule, table or flatfile tree object.
	 * An empty selection has a null first element and is refused.
	 */
	public void dragStart(DragSourceEvent event) {

		ISelection sel = viewer.getSelection();
		
		if(sel instanceof IStructuredSelection) {

			Object obj = ((IStructuredSelection)sel).getFirstElement();
			
			if(!(obj instanceof RuleTreeObject) && !(obj instanceof DatabaseTableTreeObject) && !(obj instanceof FlatfileTreeObject))
				event.doit = false;
			else
			{
				event.doit = !viewer.getSelection().isEmpty();
				LocalSelectionTransfer.getTransfer().setSelection(
						viewer.getSelection());
			}
		}
	}
}
