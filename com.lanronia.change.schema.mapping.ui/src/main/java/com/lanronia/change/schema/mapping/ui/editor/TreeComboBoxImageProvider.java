/*
 * Adds icons to the tree combo box based on the type of each node's mapped database object. A
 * database gets the database icon, and a user or schema gets the user icon. Nodes whose mapped
 * object is not an ObjectIdentifier get no image, and neither do other types, catalog among them.
 */
package com.lanronia.change.schema.mapping.ui.editor;

import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.ui.component.ComboBoxLabelProvider;
import com.lanronia.change.schema.mapping.ui.SchemaMappingImageRegistry;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import org.eclipse.swt.graphics.Image;

/**
 * Combo box label provider that will be set in the descriptor for this page designed to add image support. 
 *
 */
public class TreeComboBoxImageProvider extends ComboBoxLabelProvider {

	 public Image getColumnImage(Object element, int columnIndex) {
	     IMappingNode node = (IMappingNode) element;
		 if (node.getMappedObject() instanceof ObjectIdentifier) {
		        EnumObjectType type = ((ObjectIdentifier) node.getMappedObject()).getType_();
		        if  (type == EnumObjectType.DATABASE) {
		            return SchemaMappingImageRegistry.getImage(SchemaMappingImageRegistry.ICON_DATABASE);
		        } else if (type == EnumObjectType.USER || type == EnumObjectType.SCHEMA) {
		            return SchemaMappingImageRegistry.getImage(SchemaMappingImageRegistry.ICON_USER);
		        } else {
		            return null;
		        }
		    }
		    return null;
	 }
	 
	 public Image getImage (Object element) {
	        // getColumnImage ignores the column index, so 0 makes no difference to the result.
	        return getColumnImage(element, 0);   
	    }
}
