/*
 * Summarises one job for the compliance view by scanning its results once, from the end of the
 * list backwards, when the item is built. The last result that supports compliance becomes the
 * most recent result and gets a ScoreClassification. The scan stops at the first such result that
 * classifies as FAIL, which becomes the most recent failure. Fields that find no match stay null,
 * and refresh does not recompute them.
 */
package com.lanronia.change.compliance.ui.view.model.impl;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.compliance.ui.view.model.IComplianceViewModelItem;

import org.eclipse.emf.common.util.EList;

public class DefaultComplianceViewModelItem implements IComplianceViewModelItem
{
   private ChangeJob comparisonJob;
   private ChangeJobResult<?> mostRecentFailure;
   private ChangeJobResult<?> mostRecentResult;
   private ScoreClassification mostRectenResultScoreClassif;

   
   public DefaultComplianceViewModelItem( ChangeJob job )
   {
      this.comparisonJob = job;
                  
      if ( job.getResults().size() > 0 )
      {         
         EList<ChangeJobResult<?>> results = job.getResults();
         // Index of the newest compliance-capable result, or -1 while none has been seen.
         int lastValidComplianceResultPosition = -1;
      
         /*
          * Find the most recent result and the most recent failing result
          */
         for( int i=results.size()-1; i>=0; --i )
         {
            // Results that do not support compliance are ignored for both the latest result and
            // the latest failure.
            if ( results.get( i ).isComplianceSupported() )
            {
               // Only the first match from the end is kept, so later iterations cannot overwrite
               // it.
               if ( lastValidComplianceResultPosition == -1 )
               {
                  lastValidComplianceResultPosition = i;
               }
               
               // Example: results [A fail, B pass, C unsupported] give i=2 skipped, i=1 recorded
               // as latest, i=0 taken as failure and the loop ends, so the latest result is B and
               // the failure is A.
               if ( ScoreClassification.getScoreClassificationResult( results.get( i ).getPercentMatched() ) == ScoreClassification.ScoreClassificationResult.FAIL )
               {
                  mostRecentFailure = results.get( i );
                  break;
               }   
            }
         }
         
         // When no result supports compliance, the latest result and its classification stay null.
         if ( lastValidComplianceResultPosition != -1 )
         {
            mostRecentResult = results.get( lastValidComplianceResultPosition );
            mostRectenResultScoreClassif = new ScoreClassification( results.get( lastValidComplianceResultPosition ) );
         }
      }
   }

   public void refresh()
   {      
   }

   public ChangeJob getJob()
   {
      return comparisonJob;
   }

   public ChangeJobResult<?> getMostRecentFailedResult()
   {
      return mostRecentFailure;
   }
   
   public ScoreClassification getScoreClassification()
   {
      return mostRectenResultScoreClassif;
   }

   public ChangeJobResult<?> getMostRecentResult()
   {
      return mostRecentResult;
   }
}
