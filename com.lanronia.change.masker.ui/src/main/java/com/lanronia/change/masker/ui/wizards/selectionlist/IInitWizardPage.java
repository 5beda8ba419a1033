/*
 * Lets a wizard page reload its controls from shared wizard state.
 */
package com.lanronia.change.masker.ui.wizards.selectionlist;

public interface IInitWizardPage {

	public void init();
}
