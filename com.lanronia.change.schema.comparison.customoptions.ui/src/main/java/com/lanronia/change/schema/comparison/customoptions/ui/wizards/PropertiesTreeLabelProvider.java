/*
 * Builds the text for each node of the properties tree by unwrapping the PropertyTreeItem and
 * choosing a label by the wrapped value's type: a server type's name, an object type's literal, or
 * a translator property's display name. The display name depends on the server id set through
 * handleServerTypeChange.
 */
package com.lanronia.change.schema.comparison.customoptions.ui.wizards;

import com.lanronia.change.schema.comparison.customoptions.ui.util.CustomOptionUtil;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.properties.EnumTranslatorProperties;

import org.eclipse.jface.viewers.LabelProvider;

public class PropertiesTreeLabelProvider extends LabelProvider {

	/**
	 * This is null until handleServerTypeChange is called. Translator property names are resolved
	 * with whatever id is current.
	 */
	private ServerIdentifier serverId = null;
	
	public String getText(Object object) {
		// Any object that is not a PropertyTreeItem, null included, gets an empty label.
		if (!(object instanceof PropertyTreeItem)) {
			return ""; //$NON-NLS-1$
		}

		final Object element = ((PropertyTreeItem) object).getObject();
		if (element instanceof EnumServerType) {
			EnumServerType serverType = (EnumServerType) element;
			return serverType.getName();
		} else if (element instanceof EnumObjectType) {
			return ((EnumObjectType) element).getLiteral();
		} else if (element instanceof EnumTranslatorProperties) {
			// The name is looked up with the server id held at the time of this call, so it
			// follows the most recent handleServerTypeChange.
			return ((EnumTranslatorProperties) element).getDisplayName(serverId);
		}

		// Any other object gets an empty label.
		return "";
	}

	protected void handleServerTypeChange(EnumServerType serverType) {
		// Each call replaces the previous id.
		serverId = CustomOptionUtil.getServerIdentifier(serverType);
	}
}
