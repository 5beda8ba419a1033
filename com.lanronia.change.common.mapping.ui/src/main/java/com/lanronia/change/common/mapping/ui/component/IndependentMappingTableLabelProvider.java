/*
 * Marks children that are mapped independently of their parent in the mapping table. The source
 * column adds a suffix to the inherited text in that case. The target column shows a single
 * associate by path, with the same suffix when its children are source-mapped elsewhere. Several
 * associates show the multiple-mapping label. A null set, an empty set or a null single associate
 * show the unmapped label, and any other column is blank.
 */
package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.model.IMappingNode;

import java.util.Collection;
import java.util.Iterator;

public class IndependentMappingTableLabelProvider extends MappingTableLabelProvider {

	public IndependentMappingTableLabelProvider(MappingCompositeModel model,
			MappingCompositeDescriptor descriptor) {
		super(model, descriptor);
	}
	
	@Override
	public String getColumnText(Object element, int columnIndex) {

		IMappingNode<?> sourceNode = (IMappingNode<?>) element;

		int sourceColumnIndex = descriptor.getSourceColumnIndex();
		int targetColumnIndex = descriptor.getTargetColumnIndex();
		
		if (columnIndex == sourceColumnIndex) {
			
			String text = super.getColumnText(element, columnIndex);
			
			if(hasIndependentlyTargetMappedChildren(sourceNode)){
				text+=" "+getChildrenMappedIndependentlyLabel();
			}
			
			return text;
		} 
		
		else if (columnIndex == targetColumnIndex) {
			
			if (sourceNode.getTargetAssociates(model.getSelectedTargetRootId()) != null) {
				
				int size = sourceNode.getTargetAssociates(model.getSelectedTargetRootId()).size();
				
				Iterator<? extends IMappingNode<?>> iter = sourceNode.getTargetAssociates(model.getSelectedTargetRootId()).iterator();
				
				if (iter.hasNext()) {
					 IMappingNode<?> associatedNode = (IMappingNode<?>) iter.next();
					 
					 if (size == 1) {
						 
						if (associatedNode != null) {
							
							String text = getPath(associatedNode);
							
							if(hasIndependentlySourceMappedChildren(associatedNode)){
								text+=" "+getChildrenMappedIndependentlyLabel();
							}
							
							return text;
							
						}else
							return Messages.MappingTableLabelProvider_UnmappedLabel;
					} else {
						return Messages.MappingTableLabelProvider_MultipleMappingLabel;
					}
				}
			}
			
			return Messages.MappingTableLabelProvider_UnmappedLabel;
		} else return"";
	}
	
	protected String getChildrenMappedIndependentlyLabel(){
		return Messages.MappingTableLabelProvider_ChildrenMappedIndependently;
	}
  
  /**
   * True when a child has a target in the selected root and the parent has no targets, a parent
   * target is null, or a child target's parent differs from the parent target. For example, with
   * the parent mapped to T and a child mapped to U, the result is false if U lies under T and true
   * otherwise.
   */
  private boolean hasIndependentlyTargetMappedChildren(IMappingNode<?> node){
  	
  	String selectedTargetRootId = model.getSelectedTargetRootId();

  	Collection<? extends IMappingNode<?>> children = node.getChildren();
  	
		for(IMappingNode<?> child : children){
			if(child.hasTargetAssociate(selectedTargetRootId)){
				
				if(node.getTargetAssociates(selectedTargetRootId) == null || node.getTargetAssociates(selectedTargetRootId).size() == 0){
					return true;
				}else{
					for(IMappingNode<?> targetNode : node.getTargetAssociates(selectedTargetRootId) ){
						if(targetNode == null){
							return true;
						}else if (child.getTargetAssociates(selectedTargetRootId) != null){
							Collection<? extends IMappingNode<?>> grandChildren = child.getTargetAssociates(selectedTargetRootId);
							for(IMappingNode<?> grandChild : grandChildren){
								IMappingNode<?> parent = grandChild.getParent();
								if(parent == null || parent != targetNode){
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
  
  /**
   * The source-side mirror of the target check. A source-mapped child counts when this node has no
   * source associate, or when the child's source has no parent or a parent other than this node's
   * source.
   */
  private boolean hasIndependentlySourceMappedChildren(IMappingNode<?> node){
  	IMappingNode<?> parentAssociate = node.getSourceAssociate();
  	Collection<? extends IMappingNode<?>> children = node.getChildren();
		for(IMappingNode<?> child : children){
			if(child.hasSourceAssociate()){
				if(parentAssociate == null){
					return true;
				}else{
					IMappingNode<?> sourceChild = child.getSourceAssociate();
					IMappingNode<?> parent = sourceChild.getParent();
					if(parent == null || parent != parentAssociate){
						return true;
					}
				}
			}
		}
		return false;
	}
}
