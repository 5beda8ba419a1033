/*
 * Supplies the tree of mapping nodes for a combo box drop-down. getElements lists a root's
 * children with the shared UNMAPPED placeholder first. getChildren and hasChildren expand a node
 * only while the source cell selected in the descriptor's cell modifier has no children; when that
 * cell has children, every node shows as a leaf.
 */
package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.model.IMappingNodeFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ComboBoxContentProvider implements ITreeContentProvider{

	/**
	 * Placeholder built with null content, which the label provider matches by identity to show
	 * the unmapped label.
	 */
	public final static IMappingNode<?> UNMAPPED = IMappingNodeFactory.INSTANCE.createMappingNode(null);
	
	private MappingCompositeDescriptor mappingDescriptor;
	
	public ComboBoxContentProvider(MappingCompositeDescriptor mappingDescriptor) {
		this.mappingDescriptor = mappingDescriptor;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object[] getChildren(Object element) {
		IMappingNode<?> item = (IMappingNode<?>) element;
		
		// The result depends on the current selection rather than on element alone, so which nodes
		// can expand changes whenever the selected source cell changes.
		IMappingNode<?> sourceNode = mappingDescriptor.getMappingTableCellModifier().getSelectedSourceCell();
		
		if(sourceNode!=null && isCatalog(sourceNode)){
			return new Object[]{};
		}
		
		return item.getChildren().toArray();
	}

	private boolean isCatalog(IMappingNode<?> sourceNode) {
		return sourceNode.hasChildren();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getParent(Object element) {
		IMappingNode<?> item = (IMappingNode<?>) element;
		return item.getParent();
	}

	@Override
	public boolean hasChildren(Object element) {
		IMappingNode<?> item = (IMappingNode<?>) element;
		
		if(getChildren(item).length > 0){
			return true;
		}else{
			 return false;
		}
	}
	
	@SuppressWarnings("unchecked")
	public Object[] getElements(Object parentElement) {
				
		IMappingNode<?> node =(IMappingNode<?>) parentElement;

		List<IMappingNode<?>> children = new ArrayList<IMappingNode<?>>(node.getChildren());
		
		// Inserted at index 0 so the choice of no mapping is the first entry, ahead of the real
		// children.
		children.add(0, UNMAPPED);
		
		return children.toArray(new IMappingNode[children.size()]);

	}
	
	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
