/*
 * Deletes a published data source by handing it to MaskerUtils; with a null source, run does
 * nothing, though the action still shows the Delete text and icon.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.eclipse.jface.action.Action;

public class DeleteMaskedDataSourceAction extends Action {

	private PublishedDataSource model = null;
	
	public DeleteMaskedDataSourceAction(
			PublishedDataSource ds) {
		this.model  = ds;
		setText(Messages.Delete);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_DELETE));
	}

	@Override
	public void run() {
		if(model != null){
			MaskerUtils.deletePublishedDataSource(model);
		}	
	}
	
}
