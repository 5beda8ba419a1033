/*
 * Creates a new published data source for the current project and opens it in the publish table
 * editor, passing the data source node last selected in the tree to the editor's overview page.
 * selectionChanged records that node and run uses it later. run checks the edition license, builds
 * the model through createDataSource, opens the editor by its id, finds the overview page by its
 * id and calls performSourceDrop on it. Without the license it shows the no-license message
 * instead.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.common.editor.action.AbstractChangeAction;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.masker.ui.editors.DataSourceEditorInput;
import com.lanronia.change.masker.ui.editors.PublishOverviewPage;
import com.lanronia.change.masker.ui.editors.PublishTableEditor;
import com.lanronia.common.datasource.core.ETDatasourceEnum;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.IFormPage;

// Action to create a new Published Data Source definition
// and advance directly to the Publish editor for that new
// model.
public class PrepareForMaskingAction extends AbstractChangeAction implements IObjectActionDelegate {

	private static final Logger LOG = Logger.getLogger(PrepareForMaskingAction.class);

	///////////////////////
	// Member variables
	///////////////////////
	private IETDatasourceNode datasourceNode = null;

	///////////////////////
	// Structors
	///////////////////////
	public PrepareForMaskingAction() {
		super();
	}

	///////////////////////
	// IObjectActionDelegate
	///////////////////////
	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	///////////////////////
	// IActionDelegate
	///////////////////////
	@Override
	public void run(IAction action) {

		// check for license to execute action
		boolean isJobLicensed = EditionManager.isAllowed(EFeature.DATA_AUTO_SYNC);

		// The action goes ahead only when the edition allows the DATA_AUTO_SYNC feature.
		if (isJobLicensed) {
			// Load an object and open the editor on it
			PublishedDataSource src = createDataSource();

			// createDataSource returns null when getProject() gives no project, so no editor is
			// opened in that case.
			if (src == null)
				return;

			DataSourceEditorInput input = new DataSourceEditorInput(src);

			IEditorPart part = null;

			try {

				// This needs an active workbench window and page, and the id string must match the
				// registered publish table editor.
				part = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.openEditor(input, "com.lanronia.change.masker.ui.editors.publishTableEditor");

				// The drop step runs only when the opened part is a PublishTableEditor. Any other
				// part stays open without a source.
				if ((part != null) && (part instanceof PublishTableEditor)) {

					// Pass the selected data source on to the overview page
					PublishTableEditor editor = (PublishTableEditor) part;

					IFormPage fp = editor.findPage("com.lanronia.change.masker.ui.pages.publishOverview");

					if ((fp != null) && (fp instanceof PublishOverviewPage)) {
						PublishOverviewPage targetPage = (PublishOverviewPage) fp;

						// datasourceNode may still be null here if the last usable selection was
						// not a DATASOURCE node. It is passed on as it is.
						targetPage.performSourceDrop(datasourceNode);
					}
				}
			} catch (PartInitException e) {
				// A PartInitException is only logged. The new data source is not kept anywhere
				// else by this method.
				LOG.error(e.getLocalizedMessage(), e);
			}
		} else {
			ConfigLicenseManager.showNoLicenseMessage();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

		// let's see if we have some information as a result
		if ((selection != null) && !selection.isEmpty() && (selection instanceof IStructuredSelection)) {

			// what did they select?
			Object obj = ((IStructuredSelection) selection).getFirstElement();

			// Selections that are empty, not structured, or whose first element is not an
			// IETDatasourceNode leave the previously stored node unchanged.
			if (obj instanceof IETDatasourceNode) {

				// Only a node of type DATASOURCE is kept. A data source node of any other type
				// clears the stored node.
				if (((IETDatasourceNode) obj).getType() == ETDatasourceEnum.DATASOURCE) {
					datasourceNode = (IETDatasourceNode) obj;
				} else {
					datasourceNode = null;
				}
			}
		}
	}

	/**
	 * Builds an unsaved PublishedDataSource with source type "DSTypeDatabase", a generated default
	 * name and the current project. It returns null when there is no project.
	 */
	private PublishedDataSource createDataSource() {

		PublishedDataSource rule = null;

		String project = getProject();

		if (project != null) {
			rule = MaskerFactory.eINSTANCE.createPublishedDataSource();

			rule.setSourceType("DSTypeDatabase");

			// The name is generated with digits from the published-datasource job type, so
			// repeated runs give different default names.
			String name = ChangeJobNameUtil.generateDefaultNameWithDigits(EnumJobType.PUBLISHED_DATASOURCE_LITERAL);
			rule.setName(name);
			rule.setProject(project);
		}
		return rule;
	}

	@Override
	public void cancel() {
	}
}
