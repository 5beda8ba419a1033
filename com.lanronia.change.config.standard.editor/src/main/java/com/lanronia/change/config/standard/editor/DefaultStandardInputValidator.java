/*
 * Decides whether an object dragged onto the editor can become a source of the standard held by
 * the model. Null input and the model's own standard are always rejected. Other inputs are
 * dispatched by type: standards must be in the same project and have a different name, and jobs
 * and job results must share the standard's project. Selections must hold exactly one element. The
 * model's standard is re-read on every call, so the checks follow later changes to it.
 */
package com.lanronia.change.config.standard.editor;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.systemmodel.model.IModeledObject;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.standard.editor.model.IStandardModel;
import com.lanronia.change.jobs.explorer.model.ChangeJobsNodeType;
import com.lanronia.change.jobs.explorer.model.IChangeJobsExplorerNode;
import com.lanronia.common.datasource.core.model.tree.IETDatasourceNode;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The input validator.
 * 
 * 
 */
public class DefaultStandardInputValidator implements IStandardInputValidator {

    private IStandardModel model;
    
    public DefaultStandardInputValidator(IStandardModel model) {
        this.model = model;
    }
    
    public boolean isValidStandardItem(Object data) {
        
        boolean validModel = (model != null && model.getStandard() != null);
        
        // Without a valid model the identity test is skipped, but the standard and job checks then
        // return false. Only selections of datasource nodes, or of modeled objects that are not
        // standards, can pass.
        if (data != null && (!validModel || data != model.getStandard())) {
            if (data instanceof ConfigurationStandard) {
                
                return isValidStandard((ConfigurationStandard)data);
                
            } else if (data instanceof ChangeJob) {
                
                return isValidJob((ChangeJob) data);
                
            } else if (data instanceof ChangeJobResult) {
                
                return isValidResult((ChangeJobResult<?>) data);
                
            } else if (data instanceof IStructuredSelection) {
                
                return isValidSelection((IStructuredSelection) data);
                
            }
        }
        return false;
        
    }
    
    /**
     * Example: model standard "A" in project P. A dropped standard "B" in P passes, "A" in P
     * fails, and any standard in another project fails.
     */
    private boolean isValidStandard(ConfigurationStandard std) {
        boolean validModel = (model != null && model.getStandard() != null);
        if (std != null && validModel && std.getProject().equals(model.getStandard().getProject())) {
            // Check the name
            if (std.getName().equals(model.getStandard().getName())) {
            	return false;
            }
            return true;
        }
        return false;
    }
    
    private boolean isValidJob(ChangeJob job) {
        boolean validModel = (model != null && model.getStandard() != null);
        if (job != null && validModel && job.getProject().equals(model.getStandard().getProject())) {
            return true;
        }
        return false;
    }
    
    /**
     * A result is judged only by its parent job's project.
     */
    private boolean isValidResult(ChangeJobResult<?> result) {
        
        return isValidJob(result.getParentJob());
        
    }
    
    private boolean isValidSelection(IStructuredSelection selection) {
        
        boolean validModel = (model != null && model.getStandard() != null);
        
        // Empty and multi-element selections are both rejected, since only one source is added per
        // drop.
        if (selection.size() != 1) {
            return false;
        }
        
        Object o = selection.getFirstElement();
        
        // Datasource nodes are accepted without consulting the model at all.
        if (o instanceof IETDatasourceNode) {
            return true;
        } else if (o instanceof IChangeJobsExplorerNode && validModel) {
            IChangeJobsExplorerNode node = (IChangeJobsExplorerNode) o;
            
            // A job node wraps an IChangeJob; the check uses the wrapped job object's project, and
            // a node without a job is rejected.
            if (node.getType() == ChangeJobsNodeType.CHANGE_JOBS_NODE) {

                IChangeJob job = (IChangeJob) node.getModelObject();
                if (job != null && isValidJob(job.getJobObject())) {
                    return true;
                }
                return false;
            } else if (node.getType() == ChangeJobsNodeType.CHANGE_JOBS_RESULT_NODE) {
                IChangeJobResult result = (IChangeJobResult) node.getModelObject();
                return isValidJob(result.getChangeJob().getJobObject());
            } 
            
        }
        
        // Explorer nodes of any other type also reach this check. A modeled object whose model
        // object is not a standard is accepted, while a standard goes through the project and name
        // check.
        if (o instanceof IModeledObject) {
            Object modObj = ((IModeledObject) o).getModelObject();
            if (modObj instanceof ConfigurationStandard) {
                return isValidStandard((ConfigurationStandard) modObj);
            } 
            return true;
           
        }
        
        
        return false;
       
    }
    
}
