/*
 * This cell modifier runs the base association step first. When the source node has descendants
 * and that step returned a non-empty selection, it also asks the mapping model to map those
 * descendants automatically against the returned targets.
 */
package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.model.IMappingModel;
import com.lanronia.change.common.mapping.model.IMappingNode;

import java.util.Collection;

public class IndependentMappingCellModifier extends MappingTableCellModifier {

	public IndependentMappingCellModifier(MappingCompositeModel model) {
		super(model);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected Collection<IMappingNode<Object>> associateNodes(
			IMappingNode selectedSourceCell,Collection<IMappingNode<Object>> targetCells) {
		 
		Collection<IMappingNode<Object>> mappedSelection = super.associateNodes(selectedSourceCell, targetCells);
		
		if(selectedSourceCell.getAllChildren().size() > 0 && mappedSelection.size() > 0){
			IMappingModel<Object> mappingModel = (IMappingModel<Object>) model.getInput();
			mappingModel.automaticallyMapChildrenOf(selectedSourceCell,mappedSelection);
		}	
		return mappedSelection;
	}
}
