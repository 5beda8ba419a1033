/*
 * Extends the change job with a create date and a refinement template reference, which the archive
 * package numbers 19 and 20, after the job's other features.
 */
package com.lanronia.change.config.emf.jobs.model.archive;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.config.emf.jobs.model.refinements.RefinementTemplate;

import java.util.Date;

/**
 * @model
 */
public interface ConfigurationArchiveJob extends ChangeJob
{
    /**
     * @model
     */
    Date getCreateDate();
    void setCreateDate(Date createDate);

    /**
     * Refinement Template.
     * @model
     */
    RefinementTemplate getRefinementTemplate();
    /**
     * The template is referenced, not contained, by this job.
     */
    void setRefinementTemplate(RefinementTemplate refinementTemplate);  	
}
