package com.lanronia.change.notifications.api;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Extra controls a notifier adds to a parent composite. setData binds them to the notifier data
 * and dispose releases them.
 */
public interface INotifierViewerContribution {

	/**
	 * Creates additional notifier associated composite controls
	 *
	 * @param parent the composite parent
	 * @param toolkit the form toolkit to use
	 * @return the composite with controls
	 */
	Composite createFormContent(Composite parent, FormToolkit toolkit);

	/**
	 * Sets the notifier data
	 *
	 * @param data the notifier data
	 */
	void setData(INotifierData data);
	
	/**
	 * Sets the enablement of associated controls
	 *
	 * @param enabled the enablement
	 */
	void setEnabled(boolean enabled);
	
	/**
	 * Disposes contribution 
	 */
	void dispose();
	
	
	/**
	 * Fired (by called of upper composite) when any ui change in parent composite occurs.
	 */
	void notifyCompositeChanged();

	
}
