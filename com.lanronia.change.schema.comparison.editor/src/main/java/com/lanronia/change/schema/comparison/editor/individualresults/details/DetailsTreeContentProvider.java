package com.lanronia.change.schema.comparison.editor.individualresults.details;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.ModificationDetails;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class is an ITreeContentProvider that 
 * serves a {@link AlterResultInfo} to a viewer. 
 * The supplied AlterResultInfo is turned into
 * the contents of the tree.
 * <p>
 * The input element is ignored. The root of the
 * tree is the supplied AlterResultInfo.
 */
public class DetailsTreeContentProvider implements ITreeContentProvider {

	/**
	 * Fixed at construction and used as the only root.
	 */
	private AlterResultInfo alterResultInfo;

	/**
	 * Creates an DetailsTreeContentProvider.
	 * @param alterResultInfo the AlterResultInfo to be shown.
	 */
	public DetailsTreeContentProvider(AlterResultInfo alterResultInfo) {
		this.alterResultInfo = alterResultInfo;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		// Elements other than AlterResultInfo and ModificationDetails get null, not an empty
		// array.
		if(parentElement instanceof AlterResultInfo)
			return ((AlterResultInfo)parentElement).getModificationDetails().toArray();
		else if(parentElement instanceof ModificationDetails)
			return ((ModificationDetails)parentElement).getChildren().toArray();
		else
			return null;
	}

	@Override
	public Object getParent(Object element) {
		// Parent links are not kept, so this always returns null.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Unlike getChildren, this accepts null child lists and reports such elements as leaves.
		if(element instanceof AlterResultInfo){
			EList<ModificationDetails> list = ((AlterResultInfo)element).getModificationDetails();
			return list !=null && list.size()!= 0;
		}else if(element instanceof ModificationDetails){
			ModificationDetails detail = (ModificationDetails)element;
			return detail.getChildren() !=null && detail.getChildren().size()!= 0;
		}else
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The input is ignored. The one root is always the AlterResultInfo given at construction.
		return new Object[]{alterResultInfo};
	}

	@Override
	public void dispose() {

	}

	/**
	 * Nothing to react to, since the root never follows the viewer input.
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}


}
