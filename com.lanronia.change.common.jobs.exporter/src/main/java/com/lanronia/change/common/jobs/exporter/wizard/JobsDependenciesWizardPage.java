/*
 * Read-only wizard page that lists what the chosen exports depend on. It asks the previous page,
 * the jobs tree page, for its exporters. It then walks their dependency exporters recursively and
 * collects each dependency's identifier strings under the name of its resource extension. Each
 * extension becomes a titled group, sorted by name, that holds one wrapping label per identifier,
 * also sorted.
 */
package com.lanronia.change.common.jobs.exporter.wizard;

import com.lanronia.change.common.jobs.exporter.model.Exporter;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class JobsDependenciesWizardPage extends WizardPage {

	public JobsDependenciesWizardPage() {
		super(Messages.JobsDependenciesWizardPage_Title, Messages.JobsDependenciesWizardPage_Title, null);
	}
	
	@Override
	public void createControl(Composite parent) {
		Composite composite = createComposite(parent);
		setControl(composite);
		setMessage(Messages.JobsDependenciesWizardPage_Description);
		// The dependency groups go into a nested composite inside the page's control, which fills
		// the page.
		createDependenciesSection(createComposite(composite));
	}

	private Composite createComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return composite;
	}
	
	private void createDependenciesSection(Composite parent) {
		// The previous page is expected to be a JobsTreeWizardPage, since that page sets itself as
		// previous in getNextPage. Any other predecessor would throw ClassCastException here.
		JobsTreeWizardPage treePage = (JobsTreeWizardPage) getPreviousPage();
		// Keys are extension names and values are the identifier strings gathered across all
		// exporters for that extension.
		Map<String, Collection<String>> dependencies = new HashMap<>();
		groupDependencies(treePage.getExporters(), dependencies);
		for (String groupName : sort(dependencies.keySet())) {
			Group group = new Group(parent, SWT.NONE);
			group.setText(groupName);
			group.setLayout(new GridLayout());
			group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			for (String dependency : sort(dependencies.get(groupName))) {
				Label dependencyLabel = new Label(group, SWT.WRAP);
				dependencyLabel.setText(dependency);				
			}
		}
	}
	
	/**
	 * Recurses into each exporter's dependency exporters, so dependencies of dependencies are
	 * collected as well. The recursion ends at exporters whose dependency collection is empty.
	 */
	private void groupDependencies(Collection<Exporter<ImportableIdentifier>> exporters, Map<String, Collection<String>> dependencies) {
		for (Exporter<ImportableIdentifier> exporter : exporters) {
			Collection<Exporter<ImportableIdentifier>> dependencyExporters = exporter.getDependencyExporters();
			for (Exporter<ImportableIdentifier> dependencyExporter : dependencyExporters) {
				Collection<String> identifierToString = dependencyExporter.getIdentifier().identifierToString();
				String extension = dependencyExporter.getResourceExtension().getName();
				if (dependencies.containsKey(extension)) {
					dependencies.get(extension).addAll(identifierToString);
				} else {
					// The collection returned by identifierToString is stored directly. Later
					// identifiers for the same extension are appended to it with addAll.
					dependencies.put(extension, identifierToString);
				}
			}
			groupDependencies(dependencyExporters, dependencies);
		}
	}
	
	/**
	 * Returns a sorted copy and leaves the input unchanged. Natural String order is
	 * case-sensitive, so "B" sorts before "a".
	 */
	private Collection<String> sort(Collection<String> collection) {
		List<String> list = new ArrayList<>(collection);
		Collections.sort(list);
		return list;
	}
	
}
