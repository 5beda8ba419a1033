package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.editors.OtherDataSourceEditorInput;
import com.lanronia.change.masker.ui.editors.OtherDatasourceEditor;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the flat file and XML data sources of a project in the other data sources editor.
 */
public class OpenOtherDataSourcesEditorAction extends Action {

	private static final Logger LOG = Logger.getLogger(OpenOtherDataSourcesEditorAction.class);

	private final String project;

	/**
	 * @param selection the tree node the action was chosen on
	 * @param project the project whose data sources are opened
	 */
	public OpenOtherDataSourcesEditorAction(Object selection, String project) {
		super();
		this.project = project;
		setText(Messages.Edit);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_EDIT));
	}

	@Override
	public void run() {
		OtherDataSource model = MaskerUtils.getOtherDataSource(project);
		if (model == null) {
			return;
		}
		if (model.getProject() == null) {
			model.setProject(project);
		}
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(new OtherDataSourceEditorInput(model), OtherDatasourceEditor.EDITOR_ID);
		} catch (PartInitException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}
}
