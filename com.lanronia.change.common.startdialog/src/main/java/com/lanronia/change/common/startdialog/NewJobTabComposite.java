/*
 * Builds the welcome dialog's new-job page: a bold heading above one hyperlink for each job type
 * that EWelcomeJobTypeFactory reports. Each link keeps its job type in its data slot. Activating a
 * link closes the dialog, stores this tab as the default, and asks GetStartedUtil to create a job
 * of that type.
 */
package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.ui.CommonFontRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

public class NewJobTabComposite extends Composite
{
	public NewJobTabComposite(Composite parent)
	{
		super(parent, SWT.NONE);
		setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false));

		GridLayout layout = new GridLayout(1, false);
		layout.marginLeft = 10;
		layout.marginTop = 12;
		setLayout(layout);

		Label labelType = new Label(this, SWT.NONE);
		labelType.setText(Messages.NewJobTabComposite_ObjectTypeLabel);
		labelType.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		labelType.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// The bold font comes from CommonFontRegistry rather than being created here, so this
		// class keeps no font of its own to dispose.
		labelType.setFont(CommonFontRegistry.getBoldFont(labelType.getFont()));

		Composite objectTypeComposite = new Composite(this, SWT.NONE);
		objectTypeComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));

	    GridLayout columnLayout = new GridLayout(1, false);
	    columnLayout.marginLeft = 12;
        columnLayout.marginTop = 8;
        columnLayout.marginRight = 12;
        columnLayout.marginBottom = 12;
        columnLayout.verticalSpacing = 6;
        columnLayout.horizontalSpacing = 0;
        objectTypeComposite.setLayout(columnLayout);
        
        EWelcomeJobTypeFactory factory = new EWelcomeJobTypeFactory();
        
        // Links appear in the order of the factory's list; with no registered types, only the
        // heading is shown.
        for (EWelcomeJobType type : factory.getRegisteredTypes())
        {
            WelcomeHyperlink actionHyperlink = new WelcomeHyperlink(objectTypeComposite, SWT.NONE);
            actionHyperlink.setText(type.getName());
            actionHyperlink.setImage(type.getImage());
            // The type is stored on the link so the listener can recover it from the event source.
            actionHyperlink.setData(type);

            GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
            gridData.verticalIndent = 8;
            actionHyperlink.setLayoutData(gridData);
            // Each link gets its own listener instance, but every instance reads its type from the
            // event source rather than from its own fields.
            actionHyperlink.addHyperlinkListener(new HyperlinkListener());
        }
        
        //Draw an underline under the label
        addPaintListener(new UnderlineLabelPaintListener(labelType));
	}

	private class HyperlinkListener implements IHyperlinkListener
	{
		public void linkActivated(HyperlinkEvent e)
		{
			WelcomeHyperlink link = (WelcomeHyperlink) e.getSource();
			EWelcomeJobType type = (EWelcomeJobType) link.getData();
			// The dialog closes first; only then is the tab stored and the job created.
			NewJobTabComposite.this.getShell().close();            
            WelcomePreferences.setDefaultTab(Messages.WelcomeDialog_TAB_NEW_JOB);
            GetStartedUtil.createJob(type);
		}

		public void linkEntered(HyperlinkEvent e)
		{
			// nothing
		}

		public void linkExited(HyperlinkEvent e)
		{
			// nothing
		}
	}
}
