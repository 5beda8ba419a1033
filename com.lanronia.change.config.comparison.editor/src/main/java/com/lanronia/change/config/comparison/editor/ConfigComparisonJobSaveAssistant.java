/*
 * Persists a comparison job's refinement template and its current comparison result. A template
 * already held in a resource is saved in place; otherwise it is written to a new file named from
 * the refinements pattern bound to the current millis. A current result is saved only while it has
 * no resource: it is added to the job's results, then written to a new results file. Save failures
 * are rethrown as ETRuntimeException.
 */
package com.lanronia.change.config.comparison.editor;

import com.lanronia.change.common.editor.IChangeEditorSaveAssistant;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;
import com.lanronia.change.config.project.ConfigResourceType;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.dbconnection.utils.ETRuntimeException;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The save assistant for the configuration comparison job.
 */
public class ConfigComparisonJobSaveAssistant implements
    IChangeEditorSaveAssistant {

    @Override
    public void save(ChangeJob job, Resource resource) {
        ConfigComparisonJob configJob = (ConfigComparisonJob) job;
        RefinementTemplate template = configJob.getRefinementTemplate();

        ProjectsManager manager = new ProjectsManager(job.getProject());
        IContainer folder = manager.getFolder(ConfigResourceType.INSTANCE);

        // A null template is skipped, and only the result is considered.
        if (template != null) {
            if (template.eResource() == null) {
                String name = Messages
                    .bind(
                        Messages.ConfigComparisonJobSaveAssistant_RefinementsFilePath,
                        Long.valueOf(System.currentTimeMillis()));
                saveObjectData(template, folder.getFile(Path
                    .fromOSString(name)));
            } else {
                try {
                    template.eResource().save(Collections.EMPTY_MAP);
                } catch (IOException e) {
                    throw new ETRuntimeException(
                        Messages.ConfigComparisonJobSaveAssistant_SaveFailedExceptionMessage,
                        e);
                }
            }
        }

        ComparisonResult result = configJob.getCurrentComparisonResult();
        // The result joins the job's results before it gets its own file, so the job lists it even
        // though it is stored separately.
        if (result != null && result.eResource() == null) {
            configJob.getResults().add(result);
            String name = Messages.bind(
                Messages.ConfigComparisonJobSaveAssistant_ResultsFilePath,
                Long.valueOf(System.currentTimeMillis()));
            saveObjectData(result,
                folder.getFile(Path.fromOSString(name)));
        }
    }

    /**
     * Saves the object into a new resource at the given file.
     * 
     * @param object the object to be saved.
     * @param file the file inside which the data should be saved.
     */
    private void saveObjectData(EObject object, IFile file) {
        // The resource is created at the file's filesystem location. Once the object becomes its
        // root, eResource() is non-null, so the next save of a template takes the in-place branch.
        String filename = file.getLocation().toString();
        Resource resource = ChangeEMFUtil.createResource(filename);
        resource.getContents().add(object);

        try {
            resource.save(Collections.emptyMap());
        } catch (IOException e) {
            throw new ETRuntimeException(
                Messages.ConfigComparisonJobSaveAssistant_SaveFailedExceptionMessage,
                e);
        }
    }

}
