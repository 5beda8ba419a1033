/*
 * Shows, read-only, the dependencies of the items selected on the previous tree page: one titled
 * group per category, with one label per dependency. Category names, and the entries within each
 * category, are both listed in String natural order.
 */
package com.lanronia.change.common.jobs.importer.ui.wizard.pages;

import com.lanronia.change.common.jobs.importer.model.IDependencyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class JobsDependenciesWizardPage<T> extends WizardPage {
	private IDependencyManager<T> dependencyManager;

	public JobsDependenciesWizardPage(IDependencyManager<T> dependencyManager) {
		super(com.lanronia.change.common.jobs.importer.ui.wizard.Messages.JobsImportWizard_DependencyPageTitle,
				com.lanronia.change.common.jobs.importer.ui.wizard.Messages.JobsImportWizard_DependencyPageTitle,
				null);
		this.dependencyManager = dependencyManager;
	}

	public void createControl(Composite parent) {
		Composite composite = createComposite(parent);
		setControl(composite);
		
		setMessage(com.lanronia.change.common.jobs.importer.ui.wizard.Messages.JobsImportWizard_DependencyPageDescription);
		
		// The groups go into a second composite nested inside the page control, with the same
		// fill-and-grab layout.
		createDependenciesSection(createComposite(composite));
	}

	private Composite createComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return composite;
	}

	private void createDependenciesSection(Composite parent) {
		// Precondition: the previous page must be an ImportJobsTreeWizardPage, which that class's
		// getNextPage arranges; any other page makes this cast throw ClassCastException.
		ImportJobsTreeWizardPage<T> treePage = (ImportJobsTreeWizardPage<T>) getPreviousPage();
		Map<String, Collection<String>> dependencies = dependencyManager.getDependencies(treePage.getSelectedImportable());
		
		for (String groupName : sort(dependencies.keySet())) {
			Group group = new Group(parent, SWT.NONE);
			group.setText(groupName);
			group.setLayout(new GridLayout());
			group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			// For keys {"Tools", "Data"} the Data group is created first, then Tools, and each
			// lists its entries sorted the same way.
			for (String dependency : sort(dependencies.get(groupName))) {
				Label dependencyLabel = new Label(group, SWT.WRAP);
				dependencyLabel.setText(dependency);
			}
		}
	}

	private Collection<String> sort(Collection<String> collection) {
		// Sorting a copy leaves the manager's collections in their own order; the order is
		// case-sensitive, so "Zeta" sorts before "alpha".
		List<String> list = new ArrayList<String>(collection);
		Collections.sort(list);
		return list;
	}
}
