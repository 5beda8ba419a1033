/*
 * Builds the error text for a configuration comparison job on top of the shared job error handler.
 * createErrorMessage lets the base class add its message, then reads the inherited current child,
 * parent and parent feature fields to add one comparison-specific line. The type of the current
 * child picks that line; for result details, the type of the parent decides.
 * detectDatasourceErrors narrows the base check so that datasource items held inside comparison
 * results are not reported.
 */
package com.lanronia.change.config.comparison.editor.utils;

import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.ChangeJobResultDetail;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.ui.errorchecking.AbstractJobErrorHandler;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;

public class ConfigComparisonErrorHandler extends AbstractJobErrorHandler {

    public ConfigComparisonErrorHandler () {
        super();
    }
    
	 
	/**
	 * The id is the name of the configuration comparison job type literal.
	 */
	public String getHandlerId() {
		return EnumJobType.CONFIG_COMPARE_LITERAL.getName();
	}

	
    public String getErrorHeader () {
        // changeJob is inherited and must be set before the header is requested, or this
        // dereference throws.
        final String jobName = this.changeJob.getName();
        final String message = Messages.bind(Messages.ConfigComparisonErrorHeader, jobName);
        return message;
    }

    
	/** 
	 * Adds specific job archive errors.
	 */
    @Override
    protected void createErrorMessage () {
        // The base class adds its message before the type checks below add theirs.
        super.createErrorMessage();
        

        if (this.eCurrentChild instanceof ConfigurationArchiveJobVersion) {
        	// The feature ID of the containing reference picks the message: ID 2 gives the source
        	// message, and any other ID gives the target message.
        	if (eCurrentParentFeature.getFeatureID() == 2) {
        		addErrorString(Messages.SourceArchiveVersionMissing);
        	} else {
            addErrorString(Messages.TargetArchiveVersionMissing);
        	}
        } else if (this.eCurrentChild instanceof ChangeJobResult) {
        	addErrorString(Messages.ConfigComparisonResultsContentMissing);
        } else if (this.eCurrentChild instanceof ChangeJobResultDetail) {
        	// A missing result detail is reported by parent type. Under an archive version, the
        	// message names that version. Under a comparison result, it uses the generic results
        	// message. Under any other parent, nothing is added.
        	if (this.eCurrentParent instanceof ConfigurationArchiveJobVersion) {
        		ConfigurationArchiveJobVersion cjv = (ConfigurationArchiveJobVersion) this.eCurrentParent;
        		// getVersionString is inherited, and its output fills the placeholder in
        		// ConfigArchiveVersionContentMissing.
        		String versionName = getVersionString(cjv.getVersionNumber());
        		
                String message = Messages.bind(Messages.ConfigArchiveVersionContentMissing, versionName);
                addErrorString(message);
        	} else if (this.eCurrentParent instanceof ComparisonResult) {
        		addErrorString(Messages.ConfigComparisonResultsContentMissing);
        	} 
        } else if (this.eCurrentChild instanceof RefinementTemplate){
        	addErrorString(Messages.ConfigArchiveRefinementTemplateMissing);
        }
    }
    
    
   
    // Ignores datasource items contained in a ComparisonTargetResult or ComparisonResultDetail.
    @Override
    protected boolean detectDatasourceErrors() {
 
        // Returning false skips the base datasource check for these items only; other datasource
        // items and all other children still go through the base check.
        if ((this.eCurrentChild instanceof ChangeJobDatasourceItem) 
        		&& ((this.eCurrentChild.eContainer() instanceof ComparisonTargetResult) || (this.eCurrentChild.eContainer() instanceof ComparisonResultDetail))) {
   
        	return false;
        }
        return super.detectDatasourceErrors();
    	

    }
}
