package com.lanronia.change.common.options.ui.wizard;

import com.lanronia.change.common.options.ui.importer.manager.IImportableCustomOptionInfoManager;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfo;
import com.lanronia.change.common.options.ui.importer.model.IImportableCustomOptionInfoContainer;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * This page is used in the import or export wizard and it contains
 * a custom options tree. The tree is used for selecting custom options
 * to be exported or imported. This abstract class should be extended
 * by CustomOptionsImportPage or by CustomOptionsExportPage
 *
 */
@SuppressWarnings("restriction")
abstract class AbstractCustomOptionsPage extends WizardPage {

	/**
	 * Provides the custom options shown on this page
	 */
	protected IImportableCustomOptionInfoManager manager;

	/**
	 * Starts empty, so the page stays incomplete until something is selected. The setter replaces
	 * this reference rather than filling it, so later finish calls read whatever set was last
	 * passed in.
	 */
	private Set<IImportableCustomOptionInfo> selectedCustomOptions = new HashSet<IImportableCustomOptionInfo>();

	/**
	 * A file system or workspace location path
	 */
	protected String location;

	protected CustomOptionsTree customOptionsTree;

	protected AbstractCustomOptionsPage(String pageName, IImportableCustomOptionInfoManager manager) {
		super(pageName);
		this.manager = manager;
	}

	/**
	 * Creates a filtered tree showing all custom options
	 * specific to the manager this page was created for
	 *
	 * @param parent SWT parent
	 */
	protected void createFilteredCustomOptionsTree(Composite parent) {
		customOptionsTree = new CustomOptionsTree(parent, getPatternFilter(), this);
		// Fills and grabs space both ways so the tree takes any spare room. minimumHeight only
		// applies while vertical grabbing is on.
		GridData treeGridData = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 0);
		treeGridData.minimumHeight = 220;
		customOptionsTree.setLayoutData(treeGridData);
	}

	/**
	 * Returns the root of all custom options specific to the manager this
	 * page has been created for
	 *
	 * @return the container of custom options
	 */
	protected abstract IImportableCustomOptionInfoContainer getRoot();

	protected void updatePageCompletion() {
		// Complete only when at least one option is selected and the location is an existing
		// directory. A path that does not exist yet is rejected.
		setPageComplete(getSelectedCustomOptions().size() > 0 && isLocationValid());
	}

	/**
	 * @return gets a set of selected custom options
	 */
	protected Set<IImportableCustomOptionInfo> getSelectedCustomOptions() {
		return selectedCustomOptions;
	}

	/**
	 * Sets the selected custom options
	 *
	 * @param selectedCustomOptions the custom options to be set
	 */
	protected void setSelectedCustomOptions(Set<IImportableCustomOptionInfo> selectedCustomOptions) {
		this.selectedCustomOptions = selectedCustomOptions;
	}

	/**
	 * A pattern filter for leaf match.
	 * <p>
	 * Only custom option elements whose names match
	 * are treated as leaf matches.
	 *
	 * @return a PatternFilter object
	 */
	private PatternFilter getPatternFilter() {
		return new PatternFilter() {

			@Override
			protected boolean isLeafMatch(Viewer viewer, Object element) {
				// Only custom option elements count as leaf matches. A container whose own name
				// matches is not matched by that name, so it shows only through a matching child.
				if (super.isLeafMatch(viewer, element) && element instanceof IImportableCustomOptionInfo) {
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Null, empty, missing or a plain file all give false.
	 */
	private boolean isLocationValid() {
		if (location != null && location.length() > 0) {
			File file = new File(location);
			if (file.exists() && file.isDirectory()) {
				return true;
			}
			return false;
		}
		return false;
	}
}
