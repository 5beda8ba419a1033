/*
 * Reacts to a click on an option's check box in two separate steps. If the option is named
 * "CommentTablespaceDDL", the box is being cleared and "options.showoption" is not "always", it
 * asks for confirmation, and a cancel puts the tick back. If the option's value equals the
 * AUTOMATIC synchronization name and a job was given, it sets the job's compliance support to the
 * opposite of the box state.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.ui.Activator;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;

public class OptionSelectionListener extends SelectionAdapter {
	private AbstractOption option;
	/**
	 * Stays null with the one-argument constructor, which OptionsConfiguration uses, so the job
	 * step is skipped there.
	 */
	private ChangeJob changeJob;

	public OptionSelectionListener(AbstractOption option) {
		this.option = option;
	}

	public OptionSelectionListener(AbstractOption option, ChangeJob changeJob) {
		this.option = option;
		this.changeJob = changeJob;
	}
	
	/**
	 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		IPreferenceStore prefs = Activator.getDefault().getPreferenceStore();
		if (StringUtils.equals("CommentTablespaceDDL", option.getName())) { //$NON-NLS-1$
			// Only unticking asks for confirmation. The event source must be a Button, or the cast
			// fails.
			if (!((Button)e.getSource()).getSelection() && !"always".equals(prefs.getString("options.showoption"))) { //$NON-NLS-1$ //$NON-NLS-2$
				
				// Passing the store and the key lets the dialog record its toggle choice under the
				// same key the check above reads.
				MessageDialogWithToggle warnResult = 
					MessageDialogWithToggle.openOkCancelConfirm(
							Display.getDefault().getActiveShell(), 
							Messages.ComparisonOptionsPage_ConfirmDialogTitle, 
							Messages.ComparisonOptionsPage_ConfirmDialogMessage, 
							Messages.ComparisonOptionsPage_ConfirmDialogTroggle, false, prefs, 
							"options.showoption"); //$NON-NLS-1$
				//OK button selected
				if (warnResult.getReturnCode() == Window.OK) {
					//allow change to happen
				} else {	//Cancel or close dialog
					// Cancel, or closing the window, vetoes the event and restores the tick, so
					// the option stays on.
					e.doit = false;
					//re-set the selection back to true
					((Button)e.getSource()).setSelection(true);
				}
			}
		}
		// automatic synchronization turns compliance support off for the job
		if (EnumSynchronizationType.AUTOMATIC.getName().equals(option.getValue()) && changeJob != null) {
			// A ticked box gives false and a cleared box gives true. For example, ticking a box
			// whose value is the AUTOMATIC name turns compliance support off.
			changeJob.setComplianceSupported(!((Button)e.getSource()).getSelection());
		}
	}
}
