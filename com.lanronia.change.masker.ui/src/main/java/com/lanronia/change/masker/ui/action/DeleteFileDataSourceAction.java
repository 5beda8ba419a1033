/*
 * Removes one file-based data source from a project's other-data-source model and saves the model.
 * The constructor keeps the selection only when it is an IDataSource, so run does nothing for any
 * other object, and the project name picks which model is loaded.
 */
package com.lanronia.change.masker.ui.action;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.OtherDataSource;
import com.lanronia.change.masker.ui.MaskerUIImageRegistry;
import com.lanronia.change.masker.ui.utils.MaskerUtils;

import org.eclipse.jface.action.Action;

/**
 * This action deletes the selected file data source
 */
public class DeleteFileDataSourceAction extends Action {
    /**	
     * Selected data source
     */
    private IDataSource selList = null;
    /**
     * Project name
     */
    private String project;

    /**
     * obj may be any tree selection; an object that is not an IDataSource leaves selList null.
     */
    public DeleteFileDataSourceAction(Object obj, String project) {
        if (obj instanceof IDataSource) {
            this.selList = (IDataSource) obj;
        }

        this.project = project;
        setText(Messages.Delete);
        setImageDescriptor(MaskerUIImageRegistry
                .getImageDescriptor(MaskerUIImageRegistry.ICON_DELETE));
    }


    @Override
    public void run() {
        if (selList != null) {
            // When the project has no such model, nothing is removed or saved.
            OtherDataSource dsModel = MaskerUtils.getOtherDataSource(project);
            if (dsModel != null) {
                MaskerUtils.removeOtherDatasource(dsModel, selList);
                MaskerUtils.saveOtherDataSource(dsModel);
            }
        }
    }
}
