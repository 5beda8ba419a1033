/*
 * Supplies the text and icon for each node of the refinements tree, choosing first by the tree
 * node class and then by the wrapped RefinementNode's type and name. Owner, type and instance
 * nodes each have their own icon rules, and a populating placeholder shows a busy icon. Anything
 * else falls back to the default image. Instance nodes get a composed label, and other tree nodes
 * show their object identifier's name.
 */
package com.lanronia.change.schema.newrefinements.ui.tree;

import com.lanronia.change.schema.emf.jobs.model.newrefinements.EnumRefinementNodeType;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementNode;
import com.lanronia.change.schema.newrefinements.population.EnumGenericInstanceNode;
import com.lanronia.change.schema.newrefinements.population.EnumGenericOwnerNode;
import com.lanronia.change.schema.newrefinements.ui.tree.instance.InstanceTreeNode;
import com.lanronia.change.schema.newrefinements.ui.tree.owner.OwnerTreeNode;
import com.lanronia.change.schema.newrefinements.ui.tree.type.TypeTreeNode;
import com.lanronia.change.schema.ui.ObjectTypeImageEnum;
import com.lanronia.change.schema.ui.SchemaRefinementsImageRegistry;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeNode;
import org.eclipse.swt.graphics.Image;

/**
 * TreeLabelProvider will provide the labels and images for the elements of the tree.
 * 
 */
public class TreeLabelProvider extends LabelProvider {

	@Override
	public Image getImage(Object element) {
		// Each branch handles one node class, and elements that match none of them reach the
		// default LabelProvider image.
		if (element instanceof OwnerTreeNode) {
			return getOwnerTreeNodeImage((OwnerTreeNode) element);
		} else if (element instanceof TypeTreeNode) {
			TypeTreeNode treeNode = (TypeTreeNode) element;
			return getTypeTreeNodeImage(treeNode);
		} else if (element instanceof InstanceTreeNode) {
			InstanceTreeNode treeNode = (InstanceTreeNode) element;
			return getInstanceTreeNodeImage(treeNode);
		} else if (element instanceof PopulatingTreeNode){
			return SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_BUSY);
		}

		return super.getImage(element);
	}

	@Override
	public String getText(Object element) {
		// Instance nodes are checked first so that they get the composed label instead of the
		// plain identifier name below.
		if (element instanceof InstanceTreeNode) {
			InstanceTreeNode treeNode = (InstanceTreeNode) element;
			return getInstanceTreeNodeText(treeNode);
		} else if(element instanceof TreeNode){
			Object value = ((TreeNode) element).getValue();
			if(value instanceof RefinementNode){
				return ((RefinementNode) value).getObjectIdentifier().getName();
			}
		}
		// Returned for elements that are not TreeNodes and for tree nodes whose value is not a
		// RefinementNode.
		return ""; //$NON-NLS-1$
	}

	/**
	 * Get the text for instance tree node
	 * 
	 * @param treeNode
	 * @return text
	 */
	protected String getInstanceTreeNodeText(InstanceTreeNode treeNode) {
		//If the tree node type is an instance type, then we need to insert the original name instead
		if(EnumRefinementNodeType.INSTANCE.equals(treeNode.getValue().getType())){
			// For an INSTANCE node, the parent identifier holds the name shown alongside the
			// node's own name.
			ObjectIdentifier originalName = treeNode.getValue().getObjectIdentifier().getParent();
			if(originalName != null && originalName.getName() != null){
				// The parent's name and the node's own name become the two pattern arguments. If
				// the parent or its name is null, the plain name below is used instead.
				return MessageFormat.format(Messages.TreeLabelProvider_InstanceTreeNodeText, originalName.getName(), treeNode.getValue().getObjectIdentifier().getName());
			}
		}
		return treeNode.getValue().getObjectIdentifier().getName();
	}

	/**
	 * Get the owner tree node image
	 * 
	 * @param treeNode
	 * @return image
	 */
	private Image getOwnerTreeNodeImage(OwnerTreeNode treeNode) {
		RefinementNode refinementNode = treeNode.getValue();
		Image image;
		if (refinementNode != null) {
			// Catalog nodes, and the generic node named like DATABASE_OBJECTS, get the databases
			// icon. Every other owner node, including other generic nodes, gets the users icon.
			if (EnumRefinementNodeType.CATALOG.equals(refinementNode.getType()) || (EnumRefinementNodeType.GENERIC.equals(refinementNode.getType())
							&& EnumGenericOwnerNode.DATABASE_OBJECTS.getName().equals(refinementNode.getObjectIdentifier().getName()))) {
				image = SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_DATABASES);
			} else {
				image = SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_USERS);
			}
		} else {
			// A node without a RefinementNode value gets no image.
			image = null;
		}
		return image;
	}

	/**
	 * Get the type tree node image
	 * 
	 * @param treeNode
	 * @return image
	 */
	private Image getTypeTreeNodeImage(TypeTreeNode treeNode) {
		RefinementNode refinementNode = treeNode.getValue();
		Image image;
		if (refinementNode != null) {
			// Generic grouping nodes share one types icon. Concrete types take the icon that
			// ObjectTypeImageEnum finds for their identifier's type.
			if (refinementNode.getType() == EnumRefinementNodeType.GENERIC) {
				image = SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_TYPES);
			} else {
				image = ObjectTypeImageEnum.findImageForType(refinementNode.getObjectIdentifier().getType_());
			}
		} else {
			image = null;
		}
		return image;
	}

	/**
	 * Get the instance tree node image
	 * 
	 * @param treeNode
	 * @return image
	 */
	private Image getInstanceTreeNodeImage(InstanceTreeNode treeNode) {
		RefinementNode refinementNode = treeNode.getValue();
		Image image;
		if (refinementNode != null) {
			// Generic nodes are split by name. The server-objects group gets the types icon and
			// every other generic group gets the databases icon, so any new generic name falls
			// into the databases case.
			if (EnumRefinementNodeType.GENERIC.equals(refinementNode.getType())) {
				if(EnumGenericInstanceNode.SERVER_OBJECTS.getName().equals(refinementNode.getObjectIdentifier().getName())){
					image = SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_TYPES);
				} else {
					image = SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_DATABASES);					
				}
			} else if(EnumRefinementNodeType.CATALOG.equals(refinementNode.getType())){
				image = SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_DATABASES);
			} else if(EnumRefinementNodeType.OWNER.equals(refinementNode.getType())){
				image = SchemaRefinementsImageRegistry.getImage(SchemaRefinementsImageRegistry.ICON_USERS);
			} else {
				// The remaining node types use the icon looked up from their identifier's type.
				image = ObjectTypeImageEnum.findImageForType(refinementNode.getObjectIdentifier().getType_());
			}
		} else {
			image = null;
		}
		return image;
	}

}
