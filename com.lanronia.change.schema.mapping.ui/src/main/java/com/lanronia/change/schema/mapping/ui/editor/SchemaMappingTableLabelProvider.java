/*
 * Supplies icons for the mapping table. In the source column the icon reflects the node's own
 * database object. In the target column it reflects the first associate in the selected target
 * root whose mapped object is an ObjectIdentifier. Database and catalog types get the database
 * icon, user and schema types the user icon, and other types no image. The label for owners mapped
 * independently comes from Messages.
 */
package com.lanronia.change.schema.mapping.ui.editor;

import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.ui.component.IndependentMappingTableLabelProvider;
import com.lanronia.change.common.mapping.ui.component.MappingCompositeDescriptor;
import com.lanronia.change.common.mapping.ui.component.MappingCompositeModel;
import com.lanronia.change.schema.mapping.ui.SchemaMappingImageRegistry;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the mapping table that adds database and owner images.
 */
public class SchemaMappingTableLabelProvider extends IndependentMappingTableLabelProvider {

	public SchemaMappingTableLabelProvider(MappingCompositeModel model, MappingCompositeDescriptor descriptor) {
		super(model, descriptor);
	}

	 /**
	  * Assumes every element is an IMappingNode. The selected target root id is read from the
	  * model on each call. Columns other than the source and target indices get no image.
	  */
	 public Image getColumnImage(Object element, int columnIndex) {
		IMappingNode sourceNode = (IMappingNode) element;
		String selectedTargetRootId = model.getSelectedTargetRootId();
		if (columnIndex == descriptor.getSourceColumnIndex()) {
			if (sourceNode.getMappedObject() instanceof ObjectIdentifier) {
				return getImage(((ObjectIdentifier) sourceNode.getMappedObject()).getType_());
			}
		} else if (columnIndex == descriptor.getTargetColumnIndex()) {
			if (sourceNode.hasTargetAssociate(selectedTargetRootId)) {
				if (sourceNode.getTargetAssociates(selectedTargetRootId) != null) {
					// The loop returns on the first associate whose mapped object is an
					// ObjectIdentifier, so later associates never affect the icon. Example:
					// associates [plain object, DATABASE, USER] yield the database icon.
					for (Object targetAssociate : sourceNode.getTargetAssociates(selectedTargetRootId)) {
						  if (((IMappingNode) targetAssociate).getMappedObject() instanceof ObjectIdentifier) {
						        return getImage(((ObjectIdentifier) ((IMappingNode) targetAssociate).getMappedObject()).getType_());
						     }
					}
				}
			}
		}
		return null;
	}

	 /**
	  * Returns null for types outside the two groups. The registry lookup also yields null if the
	  * icon file was never registered.
	  */
	 private Image getImage(EnumObjectType type) {
	        if  (type == EnumObjectType.DATABASE || type == EnumObjectType.CATALOG) {
	            return SchemaMappingImageRegistry.getImage(SchemaMappingImageRegistry.ICON_DATABASE);
	        } else if (type == EnumObjectType.USER || type == EnumObjectType.SCHEMA) {
	            return SchemaMappingImageRegistry.getImage(SchemaMappingImageRegistry.ICON_USER);
	        } else {
	            return null;
	        }
	    }

    @Override
    protected String getChildrenMappedIndependentlyLabel() {
        return Messages.SchemaMappingTableLabelProvider_OwnersMappedIndependently;
    }
}
