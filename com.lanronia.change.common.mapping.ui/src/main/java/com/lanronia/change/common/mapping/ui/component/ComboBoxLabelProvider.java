/*
 * Gives the single text column for combo box entries, which are either one mapping node or a list
 * of them. The UNMAPPED placeholder shows the unmapped label and any other node shows its name. A
 * one-node list shows that node's text and a longer list shows the multiple-mapping label.
 * Anything else gives an empty string, including an empty list and a one-element list whose
 * element is not a node.
 */
package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.model.IMappingNode;

import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ComboBoxLabelProvider extends LabelProvider implements ITableLabelProvider {
	

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		
		return null;
	}
	
	@Override
	public String getColumnText(Object element, int columnIndex) {
		
		if(columnIndex == 0) {
			
			if(element instanceof IMappingNode<?>){
				IMappingNode<?> node = (IMappingNode<?>) element;
				
				return getMappingNodeText(node);
			}
			else if(element instanceof List<?>) {
				List<Object> elements = (List<Object>) element;
				if(elements.size() == 1 && elements.get(0) instanceof IMappingNode<?>) {
					return getMappingNodeText((IMappingNode<?>) elements.get(0));
				}
				else if(elements.size() > 1) {
					return Messages.MappingTableLabelProvider_MultipleMappingLabel;
				}
			}
			
			return "";
		}
		// There is only one column in a combo box. Columns in columnIndices are ignored.
		return "";
		
	}
	
	private String getMappingNodeText(IMappingNode<?> node) {
		
		// An identity check, so only the shared placeholder instance matches, not another node
		// that also has null content.
		if(node == ComboBoxContentProvider.UNMAPPED) {
			return Messages.MappingTableLabelProvider_UnmappedLabel;
		}
		return node.getName();
	}
	
	@Override
	public String getText(Object element) {
		return getColumnText(element, 0);
	}
}
