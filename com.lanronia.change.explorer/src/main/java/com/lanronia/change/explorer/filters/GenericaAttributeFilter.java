/*
 * A check-box action labelled with the given filter name and the registry's unknown-type image; it
 * stores no copy of the name.
 */
package com.lanronia.change.explorer.filters;

import com.lanronia.change.explorer.ChangeExplorerImageRegistry;

import org.eclipse.jface.action.Action;

public class GenericaAttributeFilter extends Action {

	public GenericaAttributeFilter(String filterName) {
		super(filterName, Action.AS_CHECK_BOX);
		setImageDescriptor(ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.TYPE_UNKNOWN));

	}
}
