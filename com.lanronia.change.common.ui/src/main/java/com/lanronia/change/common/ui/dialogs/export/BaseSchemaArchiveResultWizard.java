package com.lanronia.change.common.ui.dialogs.export;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;

/**
 * The base wizard for exporting an object.
 * 
 * @see BaseSchemaArchiveResultWizardPage
 */
public class BaseSchemaArchiveResultWizard extends Wizard {

	protected WizardPage page;
	private Object exportObject;

	/**
	 * Constructs a wizard for report generation.
	 * 
	 * @param exportObject
	 *            Object to be exported
	 * 
	 */
	public BaseSchemaArchiveResultWizard(Object exportObject) {
		this.exportObject = exportObject;
	}

	@Override
	public void addPages() {
		super.addPages();

		// The page is created here rather than in the constructor, so page stays null until the
		// container calls addPages; subclasses supply their own page by overriding
		// createExportPage.
		page = createExportPage();

		addPage(page);
	}

	protected WizardPage createExportPage() {
		return new BaseSchemaArchiveResultWizardPage(this);
	}

	@Override
	public boolean canFinish() {

		// Finishing is allowed only while an export object is set.
		return isExportObjectNull();
	}

	/**
	 * Returns true when an export object is set.
	 */
	protected boolean isExportObjectNull() {
		if (getExportObject() != null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean performFinish() {
		// The base wizard never finishes on its own, so the dialog stays open unless a subclass
		// overrides this.
		return false;
	}

	/**
	 * Gets the exportObject.
	 * 
	 * @return the exportObject
	 */
	protected Object getExportObject() {
		return exportObject;
	}

}
