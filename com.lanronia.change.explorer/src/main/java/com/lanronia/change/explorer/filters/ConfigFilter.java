/*
 * A check-box action labelled from the filters bundle key ConfigFilter, or "!ConfigFilter!" if the
 * key is missing, with the config-type image.
 */
package com.lanronia.change.explorer.filters;

import com.lanronia.change.explorer.ChangeExplorerImageRegistry;

import org.eclipse.jface.action.Action;

public class ConfigFilter extends Action {

	public ConfigFilter() {
		super(Messages.getString("ConfigFilter"), Action.AS_CHECK_BOX); //$NON-NLS-1$ 
		setImageDescriptor(ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.TYPE_CONFIG));
	}
}
