/*
 * Lets a user pick an archive job version for an editor. getItems loads the archive jobs of the
 * project last given to setProject, shows them in a selection wizard and returns the wizard's
 * result. When there are no jobs, it shows an information dialog and returns null instead.
 * Subclasses pass their own flag to the wizard by overriding isShowingCreateAndUseNewVersion.
 */
package com.lanronia.change.config.ui.sourceselector;

import com.lanronia.change.common.jobs.validator.ICrossPlatformItemValidator;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.standard.util.LoaderUtil;
import com.lanronia.change.config.ui.dialogs.ArchiveLabelProvider;
import com.lanronia.change.config.ui.dialogs.ArchiveQualifierRenderer;
import com.lanronia.change.config.ui.dialogs.ArchiveSelectionWizard;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

public class ArchiveVersionSelector
    implements IEditorItemSelector
{
    /**
     * This is the project whose archive jobs getItems loads; it stays null until setProject is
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
        List<ConfigurationArchiveJob> archiveJobs = LoaderUtil.getArchiveJobs(project);
        // A null list and an empty list are treated alike: both lead to the information dialog
        // rather than an empty wizard.
        if (archiveJobs != null && !archiveJobs.isEmpty())
        {
            // The wizard is parented to the active workbench window's shell, and its last argument
            // comes from the overridable hook, which is true here and false in
            // StandardArchiveVersionSelector.
            ArchiveSelectionWizard archiveSelectionWizard = new ArchiveSelectionWizard(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                                                                                       new ArchiveLabelProvider(),
                                                                                       new ArchiveQualifierRenderer(),
                                                                                       isShowingCreateAndUseNewVersion());
            archiveSelectionWizard.setElements(archiveJobs.toArray());
            // Only an OK close returns the selection; any other close falls through to the null
            // return.
            if (archiveSelectionWizard.open() == Window.OK)
            {
                return archiveSelectionWizard.getResult();
            }
        }
        else
        {
            MessageDialog.openInformation(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                                          Messages.ArchiveVersionSelector_NO_AVAILABLE_JOBS_DIALOG_TITLE,
                                          Messages.ArchiveVersionSelector_NO_AVAILABLE_JOBS_DIALOG_MESSAGE);
        }

        // Null means nothing was chosen, either because there were no jobs or because the wizard
        // was not closed with OK.
        return null;
    }

    protected boolean isShowingCreateAndUseNewVersion()
    {
        return true;
    }

    /**
     * ConfigurationArchiveJobVersion is the only type this selector reports as supported.
     */
    private static final Class[] TYPES = { ConfigurationArchiveJobVersion.class };

    /**
     * {@inheritDoc}
     */
    public Collection<Class> getSupportedTypes()
    {
        // Arrays.asList gives a fixed-size list backed by TYPES, so callers cannot add or remove
        // entries.
        return Arrays.asList(TYPES);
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
