/*
 * A check-box action labelled from the filters bundle key SchemaFilter, or "!SchemaFilter!" if the
 * key is missing, with the schema-type image.
 */
package com.lanronia.change.explorer.filters;

import com.lanronia.change.explorer.ChangeExplorerImageRegistry;

import org.eclipse.jface.action.Action;

public class SchemaFilter extends Action {

	public SchemaFilter() {
		super(Messages.getString("SchemaFilter"), Action.AS_CHECK_BOX); //$NON-NLS-1$
		setImageDescriptor(ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.TYPE_SCHEMA));
	}
}
