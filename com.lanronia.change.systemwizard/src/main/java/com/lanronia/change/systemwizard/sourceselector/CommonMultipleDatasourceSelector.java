/*
 * Multi-selection variant of the parent selector: it follows the same flow, but the dialog allows
 * several entries and getItems returns one ServerIdentifier per selected node.
 */
package com.lanronia.change.systemwizard.sourceselector;

import com.lanronia.change.systemwizard.dialogs.DatasourceNode;
import com.lanronia.change.systemwizard.dialogs.DatasourceSelectionDialog;
import com.lanronia.change.systemwizard.dialogs.DatasourceSelectionLabelProvider;
import com.lanronia.change.systemwizard.dialogs.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class CommonMultipleDatasourceSelector  extends CommonDatasourceSelector {

	@Override
	public Object[] getItems() {
		Object[] result = null;
		DatasourceSelectionDialog dialog = new DatasourceSelectionDialog(PlatformUI
				.getWorkbench().getDisplay().getActiveShell(), new DatasourceSelectionLabelProvider(), serverIdentifier, true );
		dialog.setItemValidator(validator);
		dialog.setIsSource(isSource);
		int returnCode = dialog.open();

		if (returnCode == IDialogConstants.OK_ID) {
			// The array is sized to the number of selected nodes, and each node is unwrapped to
			// its ServerIdentifier in result order.
			result = new Object[dialog.getResult().length];
			int i = 0;
			for (Object object : dialog.getResult()) {
				DatasourceNode node = (DatasourceNode) object;
				result[i++] = node.getChild();
			}
			return result;
		} else {
			// On cancel no message is shown, and the caller gets null.
			if(returnCode == DatasourceSelectionDialog.NO_ELEMENTS){
			MessageDialog.openInformation(Display.getDefault()
					.getActiveShell(), Messages.NoAvailableSelection_Title, Messages.NoAvailableSelection_Information);
			}
		}
		return result;
	}
}
