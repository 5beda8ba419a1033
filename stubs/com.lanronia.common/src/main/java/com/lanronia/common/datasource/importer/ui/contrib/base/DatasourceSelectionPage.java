/* Stand-in for the maker's data source library (com.lanronia.common): the import wizard's page
 * that shows the importable data sources in a filtered tree of folders; the data sources checked
 * there are the wizard's selection. A subclass supplies the folders and fills the tree
 * (populateTreeViewer) when they are ready. */
package com.lanronia.common.datasource.importer.ui.contrib.base;

import com.lanronia.common.datasource.importer.external.ETExternalDatasourceImporterWizard;
import com.lanronia.common.datasource.importer.intf.IETImportableDatasource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PatternFilter;

public abstract class DatasourceSelectionPage extends WizardPage {

	private FilteredDatasourceTree filteredTree;

	protected DatasourceSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setFont(parent.getFont());
		filteredTree = createFilteredTree(composite);
		filteredTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		createPostFilteredTreeControls(composite);
		setMessage(getInitialMessage());
		setControl(composite);
	}

	@Override
	public ETExternalDatasourceImporterWizard getWizard() {
		return (ETExternalDatasourceImporterWizard) super.getWizard();
	}

	/** @return the folders at the top of the tree */
	protected abstract Collection<FilteredDatasourceFolder> getFilteredDataSourceFolders();

	/** @return the message the page shows first */
	protected abstract String getInitialMessage();

	protected FilteredDatasourceTree createFilteredTree(Composite parent) {
		return new FilteredDatasourceTree(parent, getFilteredDataSourceTreeOrientation(),
				getStyleFilteredDataSourceTree(), getPatternFilter(), this);
	}

	protected int getFilteredDataSourceTreeOrientation() {
		return SWT.LEFT_TO_RIGHT;
	}

	protected int getStyleFilteredDataSourceTree() {
		return SWT.CHECK | SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION;
	}

	protected PatternFilter getPatternFilter() {
		return new PatternFilter();
	}

	/** Adds controls below the tree. */
	protected void createPostFilteredTreeControls(Composite parent) {
	}

	/** Shows the folders in the tree. */
	protected void populateTreeViewer() {
		filteredTree.getViewer().setInput(getFilteredDataSourceFolders());
		filteredTree.getViewer().expandAll();
		checkedChanged();
	}

	/** Takes the checked data sources as the wizard's selection. */
	void checkedChanged() {
		List<IETImportableDatasource> selected = new ArrayList<IETImportableDatasource>();
		for (Object element : ((CheckboxTreeViewer) filteredTree.getViewer()).getCheckedElements()) {
			if (element instanceof IETImportableDatasource) {
				selected.add((IETImportableDatasource) element);
			}
		}
		getWizard().setSelectedImportableDatasources(selected);
		updatePageCompletion();
	}

	/** The page is complete when a data source is selected. */
	protected void updatePageCompletion() {
		setPageComplete(!getWizard().getSelectedImportableDatasources().isEmpty());
	}
}
