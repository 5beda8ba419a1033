/*
 * One row of the compliance view: a job with its latest result, that result's score classification
 * and its latest failing result, plus a refresh call.
 */
package com.lanronia.change.compliance.ui.view.model;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.compliance.ui.view.model.impl.ScoreClassification;

public interface IComplianceViewModelItem
{
   public ChangeJob getJob();
   public ChangeJobResult getMostRecentResult();
   public ScoreClassification getScoreClassification();
   public ChangeJobResult getMostRecentFailedResult();
   
   public void refresh();
}
