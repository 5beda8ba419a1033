package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeFileEditorInput;
import com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ChangeJobStandardItem;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * Action used to open a new Change Configuration Comparison editor. Handles launching a new editor window given a new job,
 * and loading a configuration that exists in the current editor window, into a new editor
 * window.
 */
public class OpenNewConfigComparisonAction extends AbstractOpenChangeJobAction
{
    
    /**
     * Constructor
     */
    public OpenNewConfigComparisonAction()
    {
    }
    
    /**
     * Constructs a new {@link OpenNewConfigComparisonAction} with the given parameters
     *
     * @param configStandard - The {@link ConfigurationStandard} to set as the source item of the job
     */
    public OpenNewConfigComparisonAction(final ConfigurationStandard configStandard)
    {
        // The source item is set only when an input with a ChangeFileEditorInput job already
        // exists. Otherwise configStandard is ignored.
        if ((configStandard != null) && (getInput() != null) && (getInput() instanceof ChangeFileEditorInput))
        {
            ChangeJob changejob = ((ChangeFileEditorInput) getInput()).getJob();
            ChangeJobStandardItem item = ConfigStandardFactory.eINSTANCE.createChangeJobStandardItem();
            if ((changejob != null) && (item != null))
            {
                item.init(configStandard);
                changejob.setSourceItem(item);
            }
        }
    }
    
    /**
     * Constructor
     * 
     * @param job
     *            The Job to bind the new editor window to.
     */
    public OpenNewConfigComparisonAction(final ChangeJob job)
    {
        super(job);
    }
    
    /**
     * Constructs a new Editor with given sourceServer as the sourceItem, and targetServers for the targetItems.
     * 
     * @param sourceServer
     *            - source database server
     * @param targetServers
     *            - one or more target database server
     */
    public OpenNewConfigComparisonAction(final ServerIdentifier sourceServer, final List<ServerIdentifier> targetServers)
    {
    	super(sourceServer, targetServers);
    }
    
    /**
     * @see com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction#createChangeJob()
     */
    @Override
    protected ChangeJob createChangeJob()
    {
        // The job created is a ConfigComparisonJob, which JobValidationTester and the result
        // actions cast to.
        ChangeJob job = ConfigComparisonFactory.eINSTANCE.createConfigComparisonJob();
        job.setName(ChangeJobNameUtil.generateDefaultNameWithDigits(EnumJobType.CONFIG_COMPARE_LITERAL));
        return job;
    }
    
    /**
     * @see com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction#getChangeJobEditorId()
     */
    @Override
    protected String getChangeJobEditorId()
    {
        // Id of the editor opened for these jobs; it must match the id the comparison editor is
        // registered under.
        return "com.lanronia.change.config.comparisonEditor";
    }
    
    /**
     * Checks the license for the job type of the input, showing a message if it is not licensed.
     */
    @Override
    public boolean isFeatureAvailable(ChangeFileEditorInput input)
    {
        // The no-license message is shown here before false is returned, so callers need not show
        // it.
        boolean isJobLicensed = ConfigLicenseManager.isJobLicenced(input.getJob().getJobType());
        if (!isJobLicensed)
        {
            ConfigLicenseManager.showNoLicenseMessage();
            return false;
        }
        return true;
    }

    /**
     * @see com.lanronia.change.common.editor.action.AbstractOpenChangeJobAction#validateJob(com.lanronia.change.common.jobs.model.ChangeJob)
     */
    @Override
    protected List<String> validateJob(ChangeJob job)
    {
        // super may return null, so an empty list is created for the project check to add to.
        List<String> errors = super.validateJob(job);
        if (errors == null)
        {
            errors = new ArrayList<String>();
        }
        ChangeJobItem<?> source = job.getSourceItem();
        // Only a source that supports ConfigurationStandard is checked. If adapt returns null, no
        // error is added.
        if (source != null && source.getSupportedTypes().contains(ConfigurationStandard.class))
        {
            Object object = source.adapt(ConfigurationStandard.class);
            if (object != null)
            {
                ConfigurationStandard standard = (ConfigurationStandard) object;
                // A standard with no project passes. One from a different project adds a
                // SourceNotInSameProject error naming the standard.
                if (standard.getProject() != null && !standard.getProject().equals(job.getProject()))
                {
                    errors.add(NLS.bind(Messages.SourceNotInSameProject, standard.getName()));
                }
            }
        }
        // Never null; an empty list means no errors.
        return errors;
    }
}
