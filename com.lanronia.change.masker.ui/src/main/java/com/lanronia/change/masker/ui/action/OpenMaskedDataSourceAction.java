/*
 * Workbench window action that lets the user pick a published data source and opens it in the
 * publish table editor, provided the edition allows DATA_AUTO_SYNC. init stores the window's
 * shell, which run then uses as the selection dialog's parent, so init must be called first. The
 * chosen source is paired with its file from MaskerUtils in a DataSourceEditorInput.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.ui.dialogs.MaskedDataSourceSelectionDialog;
import com.lanronia.change.masker.ui.editors.DataSourceEditorInput;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class OpenMaskedDataSourceAction implements IWorkbenchWindowActionDelegate {

	private static final Logger LOG = Logger.getLogger(OpenMaskedDataSourceAction.class);
	
	private Shell shell = null;
	private String project;

	@Override
	public void dispose() {
	}

	@Override
	public void init(IWorkbenchWindow window) {
		this.shell = window.getShell();
	}

	@Override
	public void run(IAction action) {
		
		boolean isJobLicensed = EditionManager.isAllowed(EFeature.DATA_AUTO_SYNC);
		if (isJobLicensed) {
			MaskedDataSourceSelectionDialog dlg = new MaskedDataSourceSelectionDialog(
					shell);
			if (dlg.open() == Window.OK) {
				// Only the first result is used, and it is cast to PublishedDataSource, so the
				// dialog must return objects of that type.
				Object[] objs = dlg.getResult();
				if (objs != null && objs.length > 0) {
					PublishedDataSource ds = (PublishedDataSource) objs[0];
					// The file is looked up by the source's name and project.
					IFile file = MaskerUtils.getPublishedDataSourceFile(
							ds.getName(), ds.getProject());
					DataSourceEditorInput input = new DataSourceEditorInput(ds, file);
					try {
						PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow()
								.getActivePage()
								.openEditor(
										input,
										"com.lanronia.change.masker.ui.editors.publishTableEditor");

					} catch (PartInitException e) {
						// A failure to open the editor is only logged, and the user sees no
						// message.
						LOG.error(e.getLocalizedMessage(), e);
					}
				}
			}
		}else{
			ConfigLicenseManager.showNoLicenseMessage();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
