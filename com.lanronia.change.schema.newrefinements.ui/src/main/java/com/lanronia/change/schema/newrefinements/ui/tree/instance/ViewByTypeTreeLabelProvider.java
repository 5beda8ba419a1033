package com.lanronia.change.schema.newrefinements.ui.tree.instance;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.newrefinements.ui.tree.TreeLabelProvider;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.text.MessageFormat;

/**
 * Label provider used by the tree viewer
 * 
 * 
 */
public class ViewByTypeTreeLabelProvider extends TreeLabelProvider {

	/**
	 * Get the string to be displayed for an instance node, qualified by its
	 * schema and/or parent name when those are available.
	 * @param treeNode
	 * @return the display text
	 */
	@Override
	protected String getInstanceTreeNodeText(InstanceTreeNode treeNode) {
		String instName = null;
		// Only INSTANCE nodes get a qualified label. Every other type, and instances with neither
		// a parent name nor a schema, fall back to the plain object name.
		if (EnumRefinementNodeType.INSTANCE.equals(treeNode.getValue().getType())) {
			ObjectIdentifier parentOid = treeNode.getValue()
					.getObjectIdentifier().getParent();
			String schema = treeNode.getValue().getObjectIdentifier()
					.getSchema();
			// A parent counts only if it has a name, so a nameless parent identifier is treated as
			// no parent.
			if (parentOid != null && parentOid.getName() != null) { // we have parent
				if (schema == null) {
					// This uses the same two-element format as the schema-only case below, so
					// parent.name and schema.name look alike.
					instName = MessageFormat
							.format(com.lanronia.change.schema.newrefinements.ui.tree.Messages.TreeLabelProvider_InstanceTreeNodeText,
									parentOid.getName(), treeNode.getValue()
											.getObjectIdentifier().getName());
				} else { // schema, parent and instance name
					instName = MessageFormat
							.format(com.lanronia.change.schema.newrefinements.ui.tree.Messages.TreeLabelProvider_InstanceTreeNode3ElementsText,
									schema, parentOid.getName(),
									treeNode.getValue().getObjectIdentifier()
											.getName());
				}
			} else if (schema != null) { // no parent name, but schema - schema and instance name
				instName = MessageFormat.format(com.lanronia.change.schema.newrefinements.ui.tree.Messages.TreeLabelProvider_InstanceTreeNodeText,
						schema, treeNode
								.getValue().getObjectIdentifier().getName());
			}
		}
		if (instName == null) {
			instName = treeNode.getValue().getObjectIdentifier().getName();
		}
		return instName;
	}
}
