/*
 * Lets a user pick a configuration standard. getItems loads the standards of the project last
 * given to setProject and shows them in a selection dialog. It also passes the dialog the standard
 * last given to setCurrentSource. When no standards exist, it shows an information dialog and
 * returns null.
 */
package com.lanronia.change.config.ui.sourceselector;

import com.lanronia.change.common.jobs.validator.ICrossPlatformItemValidator;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.util.LoaderUtil;
import com.lanronia.change.config.ui.dialogs.ConfigStandardSelectionDialog;
import com.lanronia.change.config.ui.dialogs.DefaultConfigStandardLabelProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

/**
 * ConfigStandardSourceSelector
 * 
 */
public class ConfigStandardSourceSelector
	implements IEditorItemSelector
{
    /**
     * This is the current source remembered by setCurrentSource and handed to the dialog; it is
     * null when that source was not a ConfigurationStandard.
     */
    private ConfigurationStandard standard = null;

    /**
     * Collection of supported types
     */
    private Collection<Class> supportedTypes = null;

    /**
     * This is the project whose standards getItems loads; it stays null until setProject is
     * called.
     */
    private String project = null;

    public void setProject(String projectName)
    {
        this.project = projectName;
    }

    /**
     * {@inheritDoc}
     */
    public Object[] getItems()
    {
    	Object[] result = null;

    	List<ConfigurationStandard> standards = LoaderUtil.getStandards(project);
    	// A null list and an empty list both lead to the information message instead of the
    	// dialog.
    	if(standards != null && !standards.isEmpty())
    	{

    		// The dialog is parented to the display's active shell, while the message below uses
    		// the active workbench window's shell.
    		ConfigStandardSelectionDialog dialog = new ConfigStandardSelectionDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), new DefaultConfigStandardLabelProvider(),
    			standard);
    		dialog.setElements(standards.toArray());
    		// result stays null unless the dialog closes with OK.
    		if(dialog.open() == Window.OK)
    			result = dialog.getResult();
    	}
    	else
    		MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.ConfigStandardSourceSelector_NoStandardsDialogTitle,
    			Messages.ConfigStandardSourceSelector_NoStandardsDialogMessage);

    	return result;
    }

    /**
     * {@inheritDoc}
     */
    public void setCurrentSource(Object currentSource)
    {
    	// Any other object, null included, clears the remembered standard, so a stale one is not
    	// passed to the next dialog.
    	if(currentSource instanceof ConfigurationStandard)
    		standard = (ConfigurationStandard) currentSource;
	    else
		    standard = null;
    }

    /**
     * {@inheritDoc}
     */
    public Collection<Class> getSupportedTypes()
    {
	    // The list is built on the first call, and the same mutable list is returned on every
	    // later call.
	    if(supportedTypes == null)
	    {
		    supportedTypes = new ArrayList<Class>();
			supportedTypes.add(ConfigurationStandard.class);
	    }

	    return supportedTypes;
    }

    /**
     * Noop
    */
    public void setItemValidator(ICrossPlatformItemValidator itemValidator)
    {
    }

    /**
     * Noop
    */
    public void setIsSource(boolean source_p)
    {
    }
}
