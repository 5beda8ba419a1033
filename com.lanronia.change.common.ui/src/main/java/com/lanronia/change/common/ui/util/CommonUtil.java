package com.lanronia.change.common.ui.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.ui.CommonFontRegistry;
import com.lanronia.change.common.ui.actions.schedule.CommandlineDescriptorFactory;
import com.lanronia.change.common.ui.actions.schedule.ICommandExtractor;
import com.lanronia.change.common.ui.actions.schedule.ICommandlineDescriptor;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.scripts.IJobListItem;
import com.lanronia.change.common.ui.scripts.JobListItem;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.InvalidConnectionParamsException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Label;

/**
 * CommonUtil provides minor UI utilities
 * 
 * 
 */
public final class CommonUtil
{
    private static final Logger LOG = Logger.getLogger(CommonUtil.class);

    /**
     * Private constructor for util class
     */
    private CommonUtil()
    {
        // do nothing
    }

    /**
     * Attempts to convert a ChangeJobDatasourceItem to a ServerIdentifier.
     * 
     * @param item
     *            to convert to a server identifier
     * @return converted server identifier, or null if the item cannot be
     *         adapted
     */
    public static ServerIdentifier convertChangeJobDatasourceItem(ChangeJobDatasourceItem item)
            throws ConnectException, InvalidConnectionParamsException
    {
        // Checked only when assertions are enabled; otherwise a null item fails at
        // getSupportedTypes.
        assert item != null;

        // adapt is called only for items that list ServerIdentifier as supported; all others give
        // null.
        if (item.getSupportedTypes().contains(ServerIdentifier.class))
        {
            return (ServerIdentifier) item.adapt(ServerIdentifier.class);
        }
        else
        {
            return null;
        }
    }

    /**
     * return the next job name for a job that starts with prefix filename
     * 
     * @param filename
     *            - prefix
     * @param extension
     *            - file extension
     * @param projectName
     *            - project name
     * @return next job name. Will return prefix.extension if no numbered file
     *         exists. Otherwise it will return prefix_NUMBER.extension where
     *         NUMBER is the next available job number in the file list
     */
    public static String getJobFilename(String filename, String extension, String projectName)
    {
        // Ends up one above the highest number found, or 0 when no numbered match exists.
        int newNumber = 0;// next available job number
        try
        {
            ProjectsManager pm = new ProjectsManager(projectName);
            IContainer folder = pm.getFolder(extension);

            IResource[] members = folder.members();
            for (IResource res : members)
            {
                if (res.getType() == IResource.FILE)
                {
                    IFile f = (IFile) res;
                    String name = f.getName();
                    // Matches only names starting with filename followed by '_'.
                    if (name.startsWith(filename + '_'))
                    {
                        // starts with name, get number of job
                        String numString = name.substring(name.lastIndexOf('_') + 1, name.lastIndexOf('.'));
                        try
                        {
                            // The number is the text between the last '_' and the last '.'.
                            // Example: filename job with files job_2.xml and job_7.xml gives 8 and
                            // the result job_8.xml; job.xml yields job, which fails to parse and
                            // is skipped.
                            int num = Integer.parseInt(numString);
                            if (num >= newNumber)
                            {
                                newNumber = num + 1;
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            // not a numbered file, ignore it
                        }
                    }
                }
            }
        }
        catch (CoreException e)
        {
            // folder could not be read, return the first numbered filename
            return (filename + "_1." + extension);
        }

        if (newNumber > 0)
        {
            // File exists, so createa a new job number
            return (filename + '_' + newNumber + '.' + extension);
        }
        // Reached when no file carries a parsable number, so the plain name is returned.
        return (filename + '.' + extension);
    }

    /**
     * Creates a project. Silently does nothing if the project already exists.
     * But, it does assume that the project that exists is the same as desired.
     * 
     * @param projectName
     *            - name of the project
     * @param natures
     *            - array of natures to add to the project
     * @return project (may or may not have been created)
     */
    public static IProject createProject(final String projectName, final String[] natures)
    {
        final IWorkspace workspace = ResourcesPlugin.getWorkspace();
        final IProject project = workspace.getRoot().getProject(projectName);
        // An existing project is returned as is: its natures are not checked or changed, and it is
        // not opened.
        if (!project.exists())
        {
            try
            {
                IProjectDescription desc = workspace.newProjectDescription(projectName);
                desc.setNatureIds(natures);
                project.create(desc, new NullProgressMonitor());
                // Create leaves a new project closed, so it is opened before use.
                if (!project.isOpen())
                {
                    project.open(new NullProgressMonitor());
                }
            }
            catch (CoreException e)
            {
                // A failure is only logged; the returned handle may then refer to a project that
                // does not exist or is closed.
                CommonUtil.LOG.error(e.getMessage(), e);
            }
        }
        return project;
    }

    /**
     * Gets a file in a specified project by specified name
     * 
     * @param projectName
     *            - name of the project
     * @param filename
     *            - name of the file (with path relative to project)
     * @return file
     */
    public static IFile getFile(String projectName, String filename)
    {
        // Returns a workspace handle only; neither the project nor the file has to exist.
        return ResourcesPlugin.getWorkspace().getRoot().getProject(projectName).getFile(filename);
    }

    /**
     * Set the font for a label to bold
     * 
     * @param label
     *            - label to change
     */
    public static void setBoldFont(Label label)
    {
        // A null or disposed label is ignored rather than failing in getFont.
        if (label == null || label.isDisposed())
        {
            return;
        }

        Font boldFont = CommonFontRegistry.getBoldFont(label.getFont());
        label.setFont(boldFont);
    }

    public static List<IJobListItem> getJobs(List<ChangeJob> list)
    {
        List<IJobListItem> jobs = new ArrayList<IJobListItem>();

        IChangeJob changeJob;
        // One descriptor serves every job in the list.
        IChangeJobDescriptor jobDescriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();

        for (ChangeJob cj : list)
        {
            // Null entries, and jobs the descriptor cannot map to an IChangeJob, are skipped, so
            // the result can be shorter than the input; order is kept.
            if (cj != null)
            {
                changeJob = jobDescriptor.getChangeJob(cj);

                if (changeJob != null)
                {

                    // A fresh extractor per job, chosen by its job identifier and bound to that
                    // job.
                    ICommandlineDescriptor cmdlineDescriptor = CommandlineDescriptorFactory.createCommandlineDescriptor();
                    ICommandExtractor extractor = cmdlineDescriptor.createExtractor(changeJob.getJobIdentifier());
                    extractor.setChangeJob(changeJob);

                    jobs.add(new JobListItem(changeJob, extractor));
                }
            }
        }

        return jobs;
    }
}
