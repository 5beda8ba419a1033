/*
 * Adapts the shared ChangeJobSaveService to DataSetJob files and is used by
 * DataSetEditorManager.saveChangeJob. It writes no child items, names new files with the dmj
 * extension and reports the data-masker resource type.
 */
package com.lanronia.change.masker.dataset.editor;

import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.masker.emf.job.model.dataset.DataSetJob;
import com.lanronia.change.masker.jobs.project.DataMaskerResorceType;
import com.lanronia.change.projects.IResourceType;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Custom save service for DataSetJob-based Change Jobs.
 */
public class DataSetSaveService extends ChangeJobSaveService<DataSetJob> {
    
    public static final String JOB_EXTENSION = "dmj";

    public DataSetSaveService() {

    }

    
    @Override
    public void saveChildren(Resource resource, DataSetJob job, IProgressMonitor monitor, boolean doingSaveAsOperation) throws ChangeJobSaveException {
        // no child items are saved
    }


    /**
     * Trims the name before appending, so " orders " becomes "orders.dmj"; a name already ending
     * in .dmj gets a second extension.
     */
    @Override
    public String getNewFileName(String filename) {
        return new StringBuilder(filename.trim()).append(".").append(JOB_EXTENSION).toString();
    }

    @Override
    public IResourceType getResourceType() {
        return DataMaskerResorceType.INSTANCE;
    }

    
}
