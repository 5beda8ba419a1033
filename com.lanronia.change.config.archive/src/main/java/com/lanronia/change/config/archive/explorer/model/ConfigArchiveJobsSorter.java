package com.lanronia.change.config.archive.explorer.model;

import com.lanronia.change.config.archive.explorer.model.population.nodes.ConfigArchiveVersionExplorerNode;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJobVersion;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * 
 * ConfigArchiveJobsSorter
 *
 */
public class ConfigArchiveJobsSorter extends ViewerSorter
{
  /**
   * Creates a sorter that uses the default collator to sort strings.
   */
  public ConfigArchiveJobsSorter() {

  }
  
  /**
   * Creates a sorter that will use the given collator to sort strings.
   *
   * @param collator the collator to use to sort strings
   */
  public ConfigArchiveJobsSorter(final Collator collator)
  {
    super(collator);
  }

  /*
   * Archive versions are ordered by run date; everything else as in ViewerSorter#compare.
   */
  @Override
  public int compare(final Viewer viewer, final Object e1, final Object e2)
  {
    // Run-date order applies only when both elements are version nodes; mixed pairs fall back to
    // the label-based ViewerSorter ordering.
    if ((e1 instanceof ConfigArchiveVersionExplorerNode)
      && (e2 instanceof ConfigArchiveVersionExplorerNode))
    {
      ConfigurationArchiveJobVersion v1 = ((ConfigArchiveVersionExplorerNode)e1)
          .getModelObject();
      ConfigurationArchiveJobVersion v2 = ((ConfigArchiveVersionExplorerNode)e2)
          .getModelObject();
      // Ascending, so older runs come first. A null run date on v1 throws NullPointerException.
      return (v1.getRunDate().compareTo(v2.getRunDate()));
    }
    return super.compare(viewer, e1, e2);
  }

}
