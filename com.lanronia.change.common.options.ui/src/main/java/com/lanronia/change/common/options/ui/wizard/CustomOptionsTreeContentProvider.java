/*
 * Gives the tree its structure: a container's rows are its child containers followed by its
 * options, and any other element has no children. The viewer input's own children become the
 * top-level rows. Parents are reported only for IImportableCustomOption elements.
 */
package com.lanronia.change.common.options.ui.wizard;

import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOption;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfoContainer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

class CustomOptionsTreeContentProvider implements ITreeContentProvider {

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IImportableCustomOptionInfoContainer) {
			IImportableCustomOptionInfoContainer container = (IImportableCustomOptionInfoContainer) parentElement;
			List<Object> objects = new ArrayList<Object>();
			// Child containers are listed before options, so sub-containers appear above the
			// options of the same container.
			objects.addAll(container.getImportableCustomOptionsContainers());
			objects.addAll(container.getImportableCustomOptions());
			return objects.toArray();
		}
		// Returning null for non-containers matches hasChildren returning false for them.
		return null;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Object[] getElements(Object inputElement) {
		// The root container is not shown as a row; its children are.
		return getChildren(inputElement);
	}

	public Object getParent(Object element) {
		// Any element that is not an IImportableCustomOption gets a null parent, even if it is a
		// container with a parent of its own.
		if (element instanceof IImportableCustomOption) {
			IImportableCustomOption customOption = (IImportableCustomOption) element;
			return customOption.getParent();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof IImportableCustomOptionInfoContainer) {
			IImportableCustomOptionInfoContainer container = (IImportableCustomOptionInfoContainer) element;
			// True when the container has at least one child container or one option, matching
			// what getChildren would return.
			if ((container.getImportableCustomOptionsContainers().size() > 0) || (container.getImportableCustomOptions().size() > 0)) {
				return true;
			}
		}
		return false;
	}

}
