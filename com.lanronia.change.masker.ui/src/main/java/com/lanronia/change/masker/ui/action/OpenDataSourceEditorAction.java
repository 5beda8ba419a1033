package com.lanronia.change.masker.ui.action;

import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.editors.DataSourceEditorInput;
import com.lanronia.change.masker.ui.editors.PublishTableEditor;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens a published (masked) data source in the publish table editor. Without a data source it
 * opens a new one, a database source with a default name, in the current project.
 */
public class OpenDataSourceEditorAction extends Action {

	private static final Logger LOG = Logger.getLogger(OpenDataSourceEditorAction.class);

	/** the project new data sources go to when none is set */
	private static final String DEFAULT_PROJECT = "Change Management"; //$NON-NLS-1$

	private PublishedDataSource dataSource = null;
	private String currentProject = null;

	public OpenDataSourceEditorAction() {
		this(null);
	}

	/**
	 * @param ds the data source to open, null for a new one
	 */
	public OpenDataSourceEditorAction(PublishedDataSource ds) {
		super();
		this.dataSource = ds;
		setText(Messages.NewDataSourceAction);
		setImageDescriptor(MaskerUIImageRegistry.getImageDescriptor(MaskerUIImageRegistry.ICON_MASKED_DATASOURCE_ITEM));
	}

	/**
	 * @param project the project a new data source is created in
	 */
	public void setCurrentProject(String project) {
		this.currentProject = project;
	}

	@Override
	public void run() {
		PublishedDataSource ds = dataSource;
		IFile file = null;
		if (ds == null) {
			ds = MaskerFactory.eINSTANCE.createPublishedDataSource();
			// a database source until a flat file or XML source is dropped on it, as a prepared one
			ds.setSourceType("DSTypeDatabase"); //$NON-NLS-1$
			ds.setName(ChangeJobNameUtil.generateDefaultNameWithDigits(Messages.OpenNewDataSourceAction_DefaltNameLabel));
			ds.setProject(currentProject != null ? currentProject : DEFAULT_PROJECT);
		} else if (ds.eResource() != null) {
			file = MaskerUtils.getPublishedDataSourceFile(ds.getName(), ds.getProject());
		}
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.openEditor(new DataSourceEditorInput(ds, file), PublishTableEditor.EDITOR_ID);
		} catch (PartInitException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}
}
