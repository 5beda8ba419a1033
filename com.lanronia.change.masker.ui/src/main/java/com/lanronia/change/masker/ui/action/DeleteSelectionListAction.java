/*
 * Deletes a selection list through the open masker view so the view can update itself, and falls
 * back to MaskerUtils when no such view is found.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.rules.ViewFinder;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.change.masker.ui.views.DataMaskerView;

import org.eclipse.jface.action.Action;

public class DeleteSelectionListAction extends Action {

	private SelectionList selList = null;
	
	
	public DeleteSelectionListAction(SelectionList list) {
		this.selList = list;
		setText(Messages.Delete);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_DELETE));
		
	}

	@Override
	public void run() {
		if (selList != null) {						
			// The view path is taken whenever ViewFinder returns a view; MaskerUtils is used only
			// when it returns null.
			DataMaskerView view = ViewFinder.findMaskerView();
			if(view != null){
				view.deleteSelectedList(selList);
			}else{
				MaskerUtils.deleteSelectedList(selList);
			}
				
		}
	}

}
