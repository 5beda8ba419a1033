/*
 * Presents a configuration comparison on a results page, built either from a ConfigComparisonJob
 * or from a ComparisonResult. Each accessor reads the result first and falls back to the job, so
 * once a result is set, its source, targets and names take precedence. Setting a result copies its
 * pass, fail and not-found counts into the inherited counters, which notifies row-count listeners,
 * and then notifies result-changed listeners with the old and new result. The total property count
 * is the sum of those counters.
 */
package com.lanronia.change.config.comparison.editor.results.model;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ConfigResultsPageModel extends AbstractConfigCompareResultsModel
		implements IConfigComparisonResultsModel {

  
  
    /**
     * Null when the model is built from a ComparisonResult, unless setComparison is called later.
     */
    private ConfigComparisonJob comparison;

	public ConfigResultsPageModel(ConfigComparisonJob comparison) {
	  // The assert is checked only when assertions are enabled; otherwise a null job is stored.
	  assert comparison != null;
		this.comparison = comparison;
	}
	
  public ConfigResultsPageModel(ComparisonResult result) {
    // No listeners can be registered yet, so the events this call fires reach no one. The result
    // must be non-null because its counts are read.
    setComparisonResult(result);
  }
  
  /* (non-Javadoc)
	 * @see com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel#getSourceSystemName()
	 */
	@Override
	public String getSourceSystemName() {
	  // Assumes the result's detail is non-null; returns an empty string when neither the result
	  // nor the job names a source.
	  if (comparisonResult != null && comparisonResult.getChangeJobResultDetail().getSource() != null) {
	    return comparisonResult.getChangeJobResultDetail().getSource().getName();
	  } else if (comparison != null && comparison.getSourceItem() != null) {
	    return comparison.getSourceItem().getName();
	  }
	  return "";
	}
	
	/* (non-Javadoc)
   * @see com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel#getTargetSystemName()
   */
  @Override
  public String getTargetSystemName() {
      List<ChangeJobItem<?>> targets = null;
      String name = "";
    
    // Some slightly untidy hackery code
    if (comparisonResult != null && comparisonResult.getChangeJobResultDetail().getTargetResults() != null) {
      // Targets come from the result's target results when present, otherwise from a copy of the
      // job's target items.
      targets = getTargetComparisonItems(comparisonResult);
    } else if (comparison != null && comparison.getTargetItems() != null){
      targets = new ArrayList<ChangeJobItem<?>>(comparison.getTargetItems());
    }  
    
    // A single target gives its own name, or an empty one if the item is null. Several targets
    // give the bound multiple-targets message; for example, three targets bind 3 into it.
    if (targets != null && !targets.isEmpty()) {
      if (targets.size() == 1) {
        ChangeJobItem<?> item = targets.iterator().next();
        if (item == null) {
          name = "";
        } else {
          name = item.getName();
        }
      } else {
        name = Messages.bind(Messages.ConfigResultsPageModel_MultipleTargetsName,targets.size());
      }
    }

    // If the name is empty, fall back to the target names of the comparison result
    if (StringUtils.isEmpty(name)) {
      List<String> targetNames = (comparisonResult != null) ? comparisonResult.getTargetNames() : null;
      // Without a result, or when the result has no target names, the text is the not-available
      // message.
      if (targetNames == null) {
        return Messages.ConfigResultsPageModel_NotAvailable;
      }
      name = "";
      // A single empty target name also yields not-available. Any other count, including an empty
      // list, binds that count into the multiple-targets message.
      if (targetNames.size() == 1) {
        name = targetNames.get(0);
        if (StringUtils.isEmpty(name)) {
          return Messages.ConfigResultsPageModel_NotAvailable;
        }
        
        ChangeJobItem item = (targets != null && !targets.isEmpty()) ? (ChangeJobItem)targets.iterator().next() : null;
        // When the first target item supports ServerIdentifier but adapt returns null, the name is
        // bound into the datasource-missing message instead.
        if (item != null && item.getSupportedTypes().contains(ServerIdentifier.class)) {
          ServerIdentifier sid = (ServerIdentifier)item.adapt(ServerIdentifier.class);
          if (sid == null) {
            name = Messages.bind(Messages.ConfigResultsPageModel_DatasourceMissing,name);
          }
        }
      } else {
        name = Messages.bind(Messages.ConfigResultsPageModel_MultipleTargetsName,targetNames.size());
      }
    }
    
    return name;
  }

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel#isSourceRemoved()
	 */
	@Override
	public boolean isSourceRemoved() {
		if (comparisonResult != null) {
			return isItemRemoved(comparisonResult.getChangeJobResultDetail().getSource());
		}
		return false;
	}

  private static boolean isItemRemoved(ChangeJobItem<?> item) {
	    // Items are currently never reported as removed
	    return false;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel#getSource()
	 */
	@Override
	public ChangeJobItem<?> getSource() {
	    ChangeJobItem<?> sourceItem = null;
		if (comparisonResult != null) {
			sourceItem = comparisonResult.getChangeJobResultDetail().getSource();
	    } else if (comparison != null) {
	      sourceItem = comparison.getSourceItem();
	    }
	    // With assertions disabled, this returns null when neither a result nor a job is set.
	    assert sourceItem != null;
		return sourceItem;
	}

	/* (non-Javadoc)
	 * @see com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel#getTargets()
	 */
	@Override
	public List<ChangeJobItem<?>> getTargets() {
		List<ChangeJobItem<?>> targets = null;
		// A result's targets take precedence over the job's. The job's list is copied, so adding
		// to or removing from the returned list leaves the job's list as it was.
		if (comparisonResult != null) {
		  targets = getTargetComparisonItems(comparisonResult);
		} else if (comparison != null) {
		  targets = new ArrayList<ChangeJobItem<?>>(comparison.getTargetItems());
		}
		assert targets != null;
		return targets;
	}

  /**
   * Builds a new list with one entry per target result, in the result's order.
   */
  private static List<ChangeJobItem<?>> getTargetComparisonItems(ComparisonResult result) {
    List<ChangeJobItem<?>> items = new ArrayList<ChangeJobItem<?>>();
    for (ComparisonTargetResult tr : result.getChangeJobResultDetail().getTargetResults()) {
      items.add(tr.getTarget());
    }
    return items;
  }

  /* (non-Javadoc)
	 * @see com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel#getNumTargetsRemoved()
	 */
	@Override
	public int getNumTargetsRemoved() {
		// Counts only targets taken from the result; a model built from a job alone reports 0.
		int targetsRemoved = 0;
		if (comparisonResult != null) {
			List<ChangeJobItem<?>> targets = getTargetComparisonItems(comparisonResult);
			for (ChangeJobItem<?> target : targets) {
				if (isItemRemoved(target)) {
					++targetsRemoved;
				}
			}
		}
		return targetsRemoved;
	}
	
    public void setComparison(ConfigComparisonJob comparison) {
        this.comparison = comparison;
    }

    public ConfigComparisonJob getComparison() {
        return comparison;
    }
    
    @Override
    public Date getComparisonDate() {
      ComparisonResult comparisonResult = getComparisonResult();
      // Only a set result carries a run date; a model with only a job returns null.
      return (comparisonResult != null) ? comparisonResult.getRunDate() : null;
    }
    
    /* (non-Javadoc)
     * @see com.lanronia.
     * change.config.comparison.editor.results.model.IConfigComparisonResultsModel#setComparisonResult
     * (com.lanronia.change.config.emf.jobs.model.comparison.
     * results.ComparisonResult)
     */
    @Override
    public void setComparisonResult(ComparisonResult result) {
      // Captured before the superclass overwrites the field, so listeners receive the previous
      // result.
      ComparisonResult oldResult = comparisonResult;
      super.setComparisonResult(result);
      // Pass maps to matched, fail to mismatched and not-found to not-found. Listeners hear any
      // count change before the result change.
      updateRowCount(result.getPassCount(), result.getFailCount(), result.getNotFoundCount());
      fireComparisonResultChanged(oldResult,result);
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel#getTotalProperties()
     */
    @Override
    public int getTotalProperties() {
      // For example, 10 passes, 3 fails and 2 not found give 15.
      return getRowValueSum();
    }

}
