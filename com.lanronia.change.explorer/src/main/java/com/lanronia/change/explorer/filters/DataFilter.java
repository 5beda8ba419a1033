/*
 * A check-box action labelled from the filters bundle key DataFilter, or "!DataFilter!" if the key
 * is missing, with the data-type image.
 */
package com.lanronia.change.explorer.filters;

import com.lanronia.change.explorer.ChangeExplorerImageRegistry;

import org.eclipse.jface.action.Action;

public class DataFilter extends Action {

	public DataFilter() {
		super(Messages.getString("DataFilter"), Action.AS_CHECK_BOX); //$NON-NLS-1$
		setImageDescriptor(ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.TYPE_DATA));
	}
}
