package com.lanronia.change.common.ui.dialogs.export;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The wizard page that holds report selection UI
 * 
 * @see BaseSchemaArchiveResultWizard
 */
public class BaseSchemaArchiveResultWizardPage extends WizardPage {

	public static final String PAGE_ID = "com.lanronia.change.common.ui.dialogs.export.BaseSchemaArchiveResultWizardPage"; //$NON-NLS-1$

	/**
	 * Constructs a WizardPage.
	 * 
	 * @param wizard
	 *            the wizard
	 * @param pageName
	 *            the title of the page
	 */
	public BaseSchemaArchiveResultWizardPage(BaseSchemaArchiveResultWizard wizard, String pageName) {
		// Both constructors register the page under this class's PAGE_ID, including for
		// subclasses. pageName becomes the title, and the wizard argument is not stored.
		super(PAGE_ID, pageName, null);
	}

	public BaseSchemaArchiveResultWizardPage(BaseSchemaArchiveResultWizard baseReportWizard) {
		super(PAGE_ID);
	}

	public void createControl(Composite parent) {
		Composite rootComposite = new Composite(parent, SWT.NONE);
		rootComposite.setLayout(new GridLayout(1, false));
		// A single-column layout with zero columns passed on; subclasses choose their own column
		// count.
		createTopSection(rootComposite, 0);
		setControl(rootComposite);
	}

	/**
	 * Create the top display for the wizard
	 * 
	 * @param parent
	 *            the parent
	 * @param numColumns
	 *            the number of columns
	 */
	protected void createTopSection(Composite parent, int numColumns) {

	}

	/**
	 * Tests whether the page has items checked.
	 * 
	 * @return whether any item is checked; false here
	 */
	public boolean hasCheckedItems() {
		// Defaults to false, so the "select at least one object" description never appears unless
		// a subclass overrides this.
		return false;
	}

	/**
	 * Tests whether there are any items.
	 * 
	 * @return whether there are any items; false here
	 */
	public boolean hasItems() {
		return false;
	}

}
