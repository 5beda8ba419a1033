/*
 * Lets an editor pick one datasource: getItems opens a DatasourceSelectionDialog with the current
 * source preselected and returns the chosen ServerIdentifier in a one-element array. The validator
 * and isSource are handed to the dialog before it opens, so they must be set beforehand. When no
 * datasource passes the filter, an information message is shown instead of the dialog and null is
 * returned, as it is on cancel.
 */
package com.lanronia.change.systemwizard.sourceselector;

import com.lanronia.change.common.jobs.validator.ICrossPlatformItemValidator;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;
import com.lanronia.change.systemwizard.dialogs.DatasourceNode;
import com.lanronia.change.systemwizard.dialogs.DatasourceSelectionDialog;
import com.lanronia.change.systemwizard.dialogs.DatasourceSelectionLabelProvider;
import com.lanronia.change.systemwizard.dialogs.Messages;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class CommonDatasourceSelector implements IEditorItemSelector {
	protected ServerIdentifier serverIdentifier = null;
	private Collection<Class> supportedTypes = null;
	protected ICrossPlatformItemValidator validator = null;
	protected boolean isSource;

	@Override
	public Object[] getItems() {
		Object[] result = null;
		DatasourceSelectionDialog dialog = new DatasourceSelectionDialog(
				PlatformUI.getWorkbench().getDisplay().getActiveShell(), new DatasourceSelectionLabelProvider(),
				serverIdentifier);
		dialog.setItemValidator(validator);
		dialog.setIsSource(isSource);
		// The result is OK, CANCEL or NO_ELEMENTS, the last meaning that the list window was never
		// shown.
		int returnCode = dialog.open();

		if (returnCode == Dialog.OK) {
			DatasourceNode node = (DatasourceNode) dialog.getFirstResult();
			result = new Object[1];
			// Callers receive the ServerIdentifier itself, not the wrapping node.
			result[0] = node.getChild();
		} else if (returnCode == DatasourceSelectionDialog.NO_ELEMENTS){
			MessageDialog.openInformation(Display.getDefault()
					   .getActiveShell(), Messages.NoAvailableSelection_Title, Messages.NoAvailableSelection_Information);
		}
		return result;
	}

	/**
	 * Anything other than a ServerIdentifier, including null, clears the preselection.
	 */
	public void setCurrentSource(Object source) {
		if(source instanceof ServerIdentifier){
			serverIdentifier = (ServerIdentifier) source;
		}else{
			serverIdentifier = null;
		}
	}

	public Collection<Class> getSupportedTypes() {
		// Built lazily with ServerIdentifier as the only entry, and the same collection is
		// returned on later calls.
		if (supportedTypes == null) {
			supportedTypes = new ArrayList<Class>();
			supportedTypes.add(ServerIdentifier.class);		}
		return supportedTypes;
	}

	public void setProject(String project) {
		// Not used
	}

	/**
     * Set the item validator method
     * @param validator
     */
    public void setItemValidator(ICrossPlatformItemValidator validator) {
        this.validator = validator;
    }
    
    /**
     * Set whether the selection is for the source
     * @param isSource
     */
    public void setIsSource(boolean isSource) {
    	this.isSource = isSource;
    }
}
