package com.lanronia.change.config.comparison.editor.results.model;

import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;

public final class ConfigComparisonResultsPageModelFactory {

  /**
   * Shouldn't be able to create one of these 
   */
  private ConfigComparisonResultsPageModelFactory() {}
  
  /**
   * Create a IConfigComparisonResultsModel of the specified type using the specified model as the source.
   * @param clazz A Configuration comparison model class
   * @param model The comparison model
   * @return the appropriate model, or null if the type is not supported
   */
  public static IConfigComparisonResultsModel createConfigComparisonResultsModel(Class clazz, Object model) {
    
    // Classes are matched exactly with ==, so a subclass falls through to null. The model must be
    // an instance of the chosen class, or the cast fails.
    if (clazz == ConfigComparisonJob.class) {
      return new ConfigResultsPageModel((ConfigComparisonJob)model);
    } else if (clazz == ComparisonResult.class) {
      return new ConfigResultsPageModel((ComparisonResult)model);
    }

    
    return null;
  }
}
