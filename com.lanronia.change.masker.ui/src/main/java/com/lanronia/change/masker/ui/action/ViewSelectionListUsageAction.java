/*
 * Shows which published data sources use a given selection list. It asks MaskerUtils for those
 * data sources, lets the user pick one in a selection dialog, and opens the chosen one with its
 * workspace file in the publish table editor. When no data source uses the list, an information
 * dialog naming the list is shown instead.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.dialogs.MaskedDataSourceSelectionDialog;
import com.lanronia.change.masker.ui.editors.DataSourceEditorInput;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ViewSelectionListUsageAction extends Action {

	private static final Logger LOG = Logger.getLogger(ViewSelectionListUsageAction.class);

	private SelectionList selList = null;

	public ViewSelectionListUsageAction(SelectionList list) {

		selList = list;

		setText(Messages.ViewUsage);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_PREVIEW));
	}

	@Override
	public void run() {

		Vector<PublishedDataSource> usingList = MaskerUtils.getSelectionListUsage(selList);
		// A null result and an empty result both lead to the information message.
		if (usingList != null && usingList.size() > 0) {

			// Show the list to the user and let them choose one
			MaskedDataSourceSelectionDialog dlg = new MaskedDataSourceSelectionDialog(
					Display.getDefault().getActiveShell(), selList.getProject());
			dlg.setElements(usingList);

			int ret = dlg.open();
			if (ret == Window.OK) {
				Object[] objs = dlg.getResult();
				if (objs != null && objs.length > 0) {
					// Only the first element of the dialog result is opened, even if more than one
					// was returned.
					PublishedDataSource ds = (PublishedDataSource) objs[0];

					// The file is looked up by data source name and project, so the editor input
					// is tied to the stored file rather than to the model alone.
					IFile file = MaskerUtils.getPublishedDataSourceFile(ds.getName(), ds.getProject());

					DataSourceEditorInput input = new DataSourceEditorInput(ds, file);

					try {
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
								.openEditor(input, "com.lanronia.change.masker.ui.editors.publishTableEditor");
					} catch (PartInitException e) {
						// A failure to open the editor is only logged; the user sees no message.
						LOG.error(e.getLocalizedMessage(), e);
					}
				}
			}
		} else {

			MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.TITLE_INFO,
					Messages.bind(Messages.SelectionListNoUsedAnywhere, selList.getName()));
		}
	}
}
