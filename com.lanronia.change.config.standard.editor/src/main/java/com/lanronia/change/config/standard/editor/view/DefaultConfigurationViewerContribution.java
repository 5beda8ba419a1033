/*
 * Builds a two-column read-only panel of labels inside a managed form and fills it from whichever
 * standard source is set. createContribution must run before setStandardSource, because
 * setStandardSource writes to the labels created there and reflows the stored form. dispose only
 * drops those references. The caption and value in the first row change with what the source
 * adapts to: a server, an archive version or another standard. The second row shows whether the
 * source is linked or static.
 */
package com.lanronia.change.config.standard.editor.view;

import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchiveUtils;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.standard.editor.IStandardViewerContribution;
import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.config.standard.editor.model.IStandardSource;
import com.lanronia.change.config.standard.source.ConfigStandardSourceService;
import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Provides a default readonly info panel which displays the configuration source data
 * source name and type.
 * 
 */
public class DefaultConfigurationViewerContribution implements IStandardViewerContribution
{
	private Label lblName = null;
	private Label lblNameValue = null;
	private Label lblType = null;
	/**
	 * Kept from createContribution so that setStandardSource can reflow the form after label text
	 * changes.
	 */
	private IManagedForm form = null;

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.standard.editor.IStandardViewerContribution#createContribution(org.eclipse.ui.forms.IManagedForm, org.eclipse.swt.widgets.Composite)
	 */
	public Control createContribution(IManagedForm form, Composite parent)
	{
		this.form = form;
		
		FormToolkit toolkit = form.getToolkit();
		Composite composite = toolkit.createComposite(parent);
		// Two columns, so each caption label sits beside its value label.
		composite.setLayout(new GridLayout(2, false));
		
		lblName = toolkit.createLabel(composite, Messages.DefaultConfigurationViewerContribution_HOSTNAME_LABEL);
		// SWT.WRAP lets a long value, such as a joined list of source names, wrap instead of
		// widening the panel.
		lblNameValue = toolkit.createLabel(composite, "", SWT.WRAP); //$NON-NLS-1$
		
		toolkit.createLabel(composite, Messages.DefaultConfigurationViewerContribution_TYPE_LABEL);
		lblType = toolkit.createLabel(composite, ""); //$NON-NLS-1$
		
		return composite;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.standard.editor.IStandardViewerContribution#setStandardModel(com.lanronia.change.config.standard.editor.model.IStandardModel)
	 */
	public void setStandardModel(IStandardModel model)
	{
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.standard.editor.IStandardViewerContribution#setStandardSource(com.lanronia.change.config.standard.editor.model.IStandardSource)
	 */
	public void setStandardSource(IStandardSource source)
	{
		// A null source blanks both values but leaves the caption as it was last set, and it
		// returns before the relayout.
		if (source == null)
		{
			lblNameValue.setText(""); //$NON-NLS-1$
			lblType.setText(""); //$NON-NLS-1$
			return;
		}
		
		// The checks run in this order, and only the first supported type is shown. A source that
		// supports none of them leaves the name row unchanged but still updates the type row.
		if (source.getSupportedTypes().contains(ServerIdentifier.class))
		{
			ServerIdentifier server = source.adapt(ServerIdentifier.class);
			String serverName = ""; //$NON-NLS-1$
			// An empty or null host name falls back to the alias, and the caption switches with it
			// so the value is labelled for what it is.
			if (server.getHostName() == null || server.getHostName().equals("")) //$NON-NLS-1$
			{
				serverName = server.getAlias();
				lblName.setText(Messages.DefaultConfigurationViewerContribution_Alias);
			}
			else
			{
				serverName = server.getHostName();
				lblName.setText(Messages.DefaultConfigurationViewerContribution_HOSTNAME_LABEL);
			}
			lblNameValue.setText(serverName);	
		}
		else if (source.getSupportedTypes().contains(ConfigurationArchiveJobVersion.class))
		{
			lblName.setText(Messages.DefaultConfigurationViewerContribution_VERSION_NAME_LABEL);
			ConfigurationArchiveJobVersion version = source.adapt(ConfigurationArchiveJobVersion.class);
			// Dynamic versions show a display name from ArchiveUtils, and the rest show their
			// version number.
			if (ArchiveUtils.isDynamicVersion(version))
			{
				lblNameValue.setText(ArchiveUtils.getArchiveJobVersionDisplayName(version));
			}
			else
			{
				lblNameValue.setText(version.getVersionNumber().toString());
			}
		}
		else if (source.getSupportedTypes().contains(ConfigurationStandard.class))
		{
			ConfigurationStandard standard = source.adapt(ConfigurationStandard.class);
			updateLabelWithStandard(standard);
		}
		// Non-static sources are labelled as linked.
		if (source.isStatic() == false)
		{
			lblType.setText(Messages.DefaultConfigurationViewerContribution_LinkedLabel);
		}
		else
		{
			lblType.setText(Messages.DefaultConfigurationViewerContribution_StaticLabel);
		}
		
		// relayout composite so that text is visible
		lblNameValue.getParent().layout();
		form.reflow(true);
	}
	
	/**
	 * Change lblName.  Generate a string of sources we end up basing off of.
	 * @param standard
	 */
	private void updateLabelWithStandard(ConfigurationStandard standard)
	{
		lblName.setText(Messages.DefaultConfigurationViewerContribution_SOURCES_LABEL);
		// With no sources, the no-sources text is shown. Otherwise static sources are skipped and
		// the rest are joined, with the separator added only once the string is non-empty. Linked
		// A, static B and linked C give A, then the separator, then C. If every source is static,
		// the value is left empty rather than showing the no-sources text.
		if (!standard.getSources().isEmpty())
		{
			String sourceStr = ""; //$NON-NLS-1$
			for (ConfigurationStandardSource curSource : standard.getSources())
			{
				if (curSource.isStatic())
				{
					continue;
				}
				if (!sourceStr.equals("")) //$NON-NLS-1$
				{
					sourceStr += Messages.DefaultConfigurationViewerContribution_SOURCE_SEPERATOR;
				}
				sourceStr += ConfigStandardSourceService.getStandardSourceName(curSource);
			}
			lblNameValue.setText(sourceStr);
		}
		else
		{
			lblNameValue.setText(Messages.DefaultConfigurationViewerContribution_NO_SOURCES_LABEL);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.lanronia.change.config.standard.editor.IStandardViewerContribution#dispose()
	 */
	public void dispose()
	{
		// Only clears references and does not dispose the widgets here; setStandardSource must not
		// be called after this.
		form = null;
		lblName = null;
		lblNameValue = null;
		lblType = null;
	}
}
