/*
 * Classifies a result's percent-matched score as PASS, WARN or FAIL against two thresholds read
 * from the plugin preferences. Instances hold one percentage, taken from a result or set later,
 * and delegate to the static classifier. The thresholds are looked up again on every call, so
 * preference changes affect later classifications.
 */
package com.lanronia.change.compliance.ui.view.model.impl;

import com.lanronia.change.CommonPlugin;
import com.lanronia.change.common.jobs.model.ChangeJobResult;

import org.eclipse.core.runtime.Preferences;

public class ScoreClassification
{
   public enum ScoreClassificationResult
   {
      PASS,
      WARN,
      FAIL
   }
   
   /**
    * Fetched once when the class loads, so the plugin must already be started by then.
    */
   private static Preferences preferenceStore = CommonPlugin.getDefault().getPluginPreferences();

   private Double percentage = 0.0;

   
   public ScoreClassification( ChangeJobResult result )
   {
      this.percentage = result.getPercentMatched();
   }
   
   public Double getPercentage()
   {
      return percentage;
   }
   
   public void setPercentage( Double percentage )
   {
      this.percentage = percentage;
   }
   
   public ScoreClassificationResult getScoreClassificationResult()
   {
      return ScoreClassification.getScoreClassificationResult( this.percentage );
   }

   public static ScoreClassificationResult getScoreClassificationResult( Double percentage )
   {
      // Both thresholds are read on every call rather than cached.
      int pass = preferenceStore.getInt("pass.default.value");
      int warn = preferenceStore.getInt("warn.default.value");
      
      // Pass is tested first, so with pass 90 and warn 70 a score of 95 is PASS, 80 is WARN and 50
      // is FAIL; the percentage is unboxed here, so it must not be null.
      if ( percentage >= pass )
      {
         return ScoreClassificationResult.PASS;
      }

      else if( percentage >= warn)
      {
         return ScoreClassificationResult.WARN;
      }

      return ScoreClassificationResult.FAIL;
   }

}
