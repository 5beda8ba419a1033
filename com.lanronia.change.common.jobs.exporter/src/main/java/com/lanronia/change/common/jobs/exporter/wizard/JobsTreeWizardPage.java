/*
 * First page of the export wizard. It shows the project's jobs in a checkbox tree, takes a .zip
 * destination, and turns the checked tree into exporters. Each checked group becomes an exporter
 * chosen by its resource extension, with an identifier built from its checked jobs and, except for
 * CSO, their checked results; one INI exporter is then appended. On finish the exporters run in
 * descending extension-value order, and CommonUtils.zipFile is then called with the destination
 * path stripped of its extension.
 */
package com.lanronia.change.common.jobs.exporter.wizard;

import com.lanronia.change.common.jobs.exporter.model.Exporter;
import com.lanronia.change.common.jobs.exporter.model.ExporterFactory;
import com.lanronia.change.common.jobs.importable.HashMapImportableIdentifier;
import com.lanronia.change.common.jobs.importable.HashSetImportableIdentifier;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.ui.jobs.tree.GroupTreeNode;
import com.lanronia.change.common.ui.jobs.tree.JobTreeNode;
import com.lanronia.change.common.ui.jobs.tree.JobsTreeViewer;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.util.CommonUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class JobsTreeWizardPage extends WizardPage {
	
	private static final Logger LOG = Logger.getLogger(JobsTreeWizardPage.class);
	private static final String ZIP_EXTENSION = ".zip"; //$NON-NLS-1$
	
	private String projectName;
	private JobsTreeViewer jobsTreeViewer;
	private Text locationText;
	private Button browseButton;	
	/**
	 * Null until a destination is typed or chosen. getExporters dereferences it, so it relies on
	 * page completion requiring a valid zip path.
	 */
	private File outputFile;
		
	public JobsTreeWizardPage(String projectName) {
		super(Messages.ExportJobs_TreeJobsPageName, Messages.ExportJobs_TreeJobsTitle, null);
		this.projectName = projectName;
	}
	
	@Override
	public void createControl(Composite parent) {
		Composite container = createTreeComposite(parent);
		// The tree is filled by ExportJobsPopulator. Every check change recomputes whether the
		// page is complete.
		jobsTreeViewer = new JobsTreeViewer(container, new ExportJobsPopulator(projectName));
		jobsTreeViewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				updatePageCompletion();
			}
		});
		createDestinationComposite(container);
		setMessage(Messages.ExportJobs_TreeJobsDescription);
		// The first call leaves the page incomplete until both a destination and a selection
		// exist.
		updatePageCompletion();
	}
	
	@Override
	public IWizardPage getNextPage() {
		// A new dependencies page is built on each call, so it shows the current selection. It is
		// linked back to this page so that it can read the exporters.
		JobsDependenciesWizardPage page = new JobsDependenciesWizardPage();
		page.setWizard(getWizard());
		page.setPreviousPage(this);
		return page;
	}

	public File getOutputFile() {
		return outputFile;
	}
	
	public Collection<GroupTreeNode> getSelectedJobGroups() {
		return jobsTreeViewer.getSelectedJobGroups();		
	}
	
	/**
	 * Builds fresh exporters from the current selection on every call. The dependencies page and
	 * finish each call it separately.
	 */
	public Collection<Exporter<ImportableIdentifier>> getExporters() {
		Collection<Exporter<ImportableIdentifier>> exporters = new LinkedList<Exporter<ImportableIdentifier>>();
		Collection<GroupTreeNode> groups = getSelectedJobGroups();
		for (GroupTreeNode group : groups) {
			EnumResourceExtension extension = group.getResourceExtension();
			Exporter<ImportableIdentifier> exporter = ExporterFactory.getInstance().getExporter(extension);
			exporter.setLocation(outputFile.getAbsolutePath());
			exporter.setProject(projectName);
			exporter.setIdentifier(getIdentifier(group));
			exporters.add(exporter);
		}
		// The INI exporter is always appended, even when no group is checked, and it gets only a
		// location, with no project or identifier.
		Exporter<ImportableIdentifier> exporter = ExporterFactory.getInstance().getExporter(EnumResourceExtension.INI);
		exporter.setLocation(outputFile.getAbsolutePath());
		exporters.add(exporter);
		return exporters;
	}
	
	public void finish(IProgressMonitor monitor) throws InvocationTargetException {		
		Collection<Exporter<ImportableIdentifier>> exporters = getExporters();
		// One unit per exporter plus one for the zip step. For example, two checked groups give 2
		// + 1 INI = 3 exporters and 4 units.
		monitor.beginTask(Messages.JobsTreeWizardPage_Progress, exporters.size() + 1);
		try {
			List<Exporter<ImportableIdentifier>> list = sortExporters(exporters);			
			for (Exporter<ImportableIdentifier> exporter : list) {
				// Cancelling stops the remaining exports, but the zip step below still runs.
				if (monitor.isCanceled()) {
					break;
				}
				exporter.export();
				monitor.worked(1);
			}			
			CommonUtils.zipFile(getExportFile());
			monitor.worked(1);
		} catch (Throwable t) {
			LOG.error(t.getLocalizedMessage(), t);
			throw new InvocationTargetException(t);
		}
	}
		
	private Composite createTreeComposite(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		container.setFont(parent.getFont());
		setControl(container);
		return container;
	}
	
	private void createDestinationComposite(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		// Three columns hold the label, the stretching text field and the browse button.
		comp.setLayout(new GridLayout(3, false));
		comp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(comp, SWT.NONE).setText(Messages.TreeJobsSelectionPage_Destination);

		locationText = new Text(comp, SWT.SINGLE | SWT.BORDER);
		locationText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		locationText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// Typing updates outputFile without rewriting the field, which would otherwise
				// fire this listener again.
				setFile(new File(locationText.getText()), false);
			}
		});
		browseButton = new Button(comp, SWT.PUSH);
		browseButton.setText(Messages.TreeJobsSelectionPage_Browse);
		browseButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Read before the dialog opens, so a field disposed in the meantime is still
				// treated as usable.
				boolean validField = locationText != null && !locationText.isDisposed();
				String[] filterExtensions = new String[] { "*" + ZIP_EXTENSION }; //$NON-NLS-1$
				FileDialog fileDialog = new FileDialog(Display.getDefault().getActiveShell(), SWT.SAVE);
				fileDialog.setText(""); //$NON-NLS-1$
				fileDialog.setFilterExtensions(filterExtensions);
				String selected = fileDialog.open();
				if (selected != null && validField) {
					// Appends .zip when it is missing, case-insensitively, so "backup" becomes
					// "backup.zip" while "backup.ZIP" is kept.
					if (!selected.toLowerCase().endsWith(ZIP_EXTENSION)) {
						selected += ZIP_EXTENSION;
					}
					// Passing true also writes the path into the text field, which fires the
					// modify listener and sets the same file a second time.
					JobsTreeWizardPage.this.setFile(new File(selected), true);
				}
			}
		});
	}
	
	private void updatePageCompletion() {
		setPageComplete(isOutputFileValidZip() && jobsTreeViewer.isSelected());
	}
		
	private boolean isOutputFileValidZip() {
		// Only a non-directory path whose extension is "zip" in any case passes. For example,
		// "out.ZIP" passes, while "out.tar" and an existing folder named "x.zip" fail.
		boolean validOutputFile = outputFile != null && !outputFile.isDirectory();
		String fileExtension = validOutputFile ? Path.fromOSString(outputFile.getPath()).getFileExtension() : null;
		if(fileExtension == null || !fileExtension.equalsIgnoreCase("zip")) { //$NON-NLS-1$
			return false;
		}
		return true;
	}
	
	private void setFile(File file, boolean updateFileField) {
		// Does nothing once the text field is disposed, so events that arrive after the page's
		// controls are gone leave outputFile unchanged.
		if (locationText != null && !locationText.isDisposed()) {
			if (updateFileField) {
				locationText.setText(file.getAbsolutePath());				
			}
			outputFile = file;
			updatePageCompletion();
			updateMessage();
		}
	}
	
	private void updateMessage() {
		if (!isOutputFileValidZip()) {
			setErrorMessage(Messages.TreeJobsSelectionPage_SelectValidDestination);
		} else {
			setErrorMessage(null);
		}
	}

	private ImportableIdentifier getIdentifier(GroupTreeNode group) {
		// CSO groups get a plain set of job names. Every other extension gets a map from job name
		// to its checked result names.
		if (group.getResourceExtension() == EnumResourceExtension.CSO) {
			return getSetIdentifier(group);
		}
		return getMapIdentifier(group);
	}
	
	private ImportableIdentifier getSetIdentifier(GroupTreeNode group) {
		HashSetImportableIdentifier identifier = new HashSetImportableIdentifier();
		for (JobTreeNode job : group.getChildren()) {
			// Any scope other than NONE counts as selected.
			if (job.getScope() != EnumTreeNodeScope.NONE) {
				identifier.add(job.getJobName());	
			}
		}
		return identifier;
	}
	
	private ImportableIdentifier getMapIdentifier(GroupTreeNode group) {
		HashMapImportableIdentifier identifier = new HashMapImportableIdentifier();
		for (JobTreeNode job : group.getChildren()) {
			if (job.getScope() != EnumTreeNodeScope.NONE) {
				// A selected job with no selected results still gets an entry, mapped to an empty
				// set.
				Set<String> results = new HashSet<>();
				for (JobTreeNode result : job.getChildren()) {
					if (result.getScope() != EnumTreeNodeScope.NONE) {
						results.add(result.getDisplayName());
					}
				}				
				identifier.put(job.getJobName(), results);
			}
		}
		return identifier;
	}
	
	private List<Exporter<ImportableIdentifier>> sortExporters(Collection<Exporter<ImportableIdentifier>> exporters) {
		List<Exporter<ImportableIdentifier>> list = new ArrayList<>(exporters);
		Collections.sort(list, new Comparator<Exporter<ImportableIdentifier>>() {
			@Override
			public int compare(Exporter<ImportableIdentifier> o1, Exporter<ImportableIdentifier> o2) {
				int extension1 = o1.getResourceExtension().getValue();
				int extension2 = o2.getResourceExtension().getValue();
				// Compares the second value to the first, so higher extension values export first;
				// values 3, 1, 2 run as 3, 2, 1. Collections.sort is stable, so exporters with
				// equal values keep their selection order.
				return Integer.valueOf(extension2).compareTo(Integer.valueOf(extension1));
			}			
		});
		return list;
	}
	
	private File getExportFile() {
		// Strips the last extension, so "/tmp/jobs.zip" becomes "/tmp/jobs".
		return Path.fromOSString(outputFile.getAbsolutePath()).removeFileExtension().toFile();
	}
	
}
