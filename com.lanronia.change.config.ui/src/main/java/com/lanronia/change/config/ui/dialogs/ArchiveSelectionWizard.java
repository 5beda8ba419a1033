/*
 * Shows archive jobs in the upper list and the versions of the selected job in the lower table. On
 * each upper selection, handleSelectionChanged takes the versions from getFoldedElements, sorts
 * them with the reverse comparator and fills the table. fQualifierElements keeps the same order as
 * the rows, so getLowerSelectedElement can map a row index back to its version.
 */
package com.lanronia.change.config.ui.dialogs;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.dialogs.TwoPaneElementSelector;

/**
 * Special case of the selection wizard for selecting version in the
 * archive wizard.
 * 
 */
public class ArchiveSelectionWizard extends TwoPaneElementSelector {
	/**
	 * Table of qualifiers.
	 */
	private Table lowerList = null;

	/**
	 * Qualifier elements shown in the lower table.
	 */
	private Object[] fQualifierElements = null;
	
	/**
	 * Label provider for qualifiers.
	 */
	private ILabelProvider qualifierRenderer = null;

	/**
	 * When false, getFoldedElements drops the version numbered -3.
	 */
	private boolean showCreateAndUseNewVersion;

	public ArchiveSelectionWizard(Shell parent, ILabelProvider renderer,
			ILabelProvider qualifier, boolean showCreateAndUseNewVersion) {
		super(parent, renderer, qualifier);
		this.showCreateAndUseNewVersion = showCreateAndUseNewVersion;
		qualifierRenderer = qualifier;
		setTitle(com.lanronia.change.common.ui.dialogs.Messages.ArchiveSelectionWizard_SELECT_VERSION_TITLE);
		setMessage(com.lanronia.change.common.ui.dialogs.Messages.ArchiveSelectionWizard_JOB_FILTER_MESSAGE);
		setUpperListLabel(com.lanronia.change.common.ui.dialogs.Messages.ArchiveSelectionWizard_ARCHIVE_JOB_LABEL);
		setLowerListLabel(com.lanronia.change.common.ui.dialogs.Messages.ArchiveSelectionWizard_ARCHIVE_VERSION_LABEL);
	}
	
	protected Table createLowerList(Composite parent) {
		// Keeps the table so the selection handlers can refill and read it; they rely on this
		// having run first.
		lowerList = super.createLowerList(parent);
		return lowerList;
	}
	
	protected Object getLowerSelectedElement() {
		// Row i matches fQualifierElements[i] because rows are added in array order; -1 means no
		// row is selected.
		int i = lowerList.getSelectionIndex();
		if(i >= 0)
			return fQualifierElements[i];
		else
			return null;
	}

	protected void handleSelectionChanged() {
		int i = getSelectionIndex();
		lowerList.removeAll();
		if(i >= 0) {
			fQualifierElements = getFoldedElements(i);
			if (fQualifierElements == null) return;
			// Reverse priority order: most recent (100) first, then second most recent (25),
			// create-new (12), then the rest by falling version number, such as 7, 5, 2.
			Arrays.sort(fQualifierElements, new ArchiveJobVersionReverseComparator());
			for(int j=0;j!=fQualifierElements.length;j++) {
				TableItem item = new TableItem(lowerList, SWT.NONE);
				item.setText(qualifierRenderer.getText(fQualifierElements[j]));
				item.setImage(qualifierRenderer.getImage(fQualifierElements[j]));
			}
			if (lowerList.getItemCount() > 0) {
				// Preselects the top row so a version is chosen by default.
				lowerList.setSelection(0);
			}
		}
	}

	public Object[] getFoldedElements(int i) {
		Object[] selectedJobs = getSelectedElements();
		if (selectedJobs == null || selectedJobs.length <= 0) return new Object[0];
		ConfigurationArchiveJob job = (ConfigurationArchiveJob) selectedJobs[0];
		// Copies the results so removing an entry leaves the job's own list unchanged; with no
		// selected job an empty array was already returned.
		List<ChangeJobResult> versions = new ArrayList<ChangeJobResult>(job.getResults());
		if (!showCreateAndUseNewVersion) {
			for (ChangeJobResult version : versions) {
				// -3 is the version number of the "create and use new version" entry
				if (((ConfigurationArchiveJobVersion) version).getVersionNumber().intValue() == -3) {
					versions.remove(version);	
					// Leaving the loop right after the removal keeps the for-each iterator from
					// running over the changed list.
					break;
				}
			}
		}
		return versions.toArray();
	}
}
