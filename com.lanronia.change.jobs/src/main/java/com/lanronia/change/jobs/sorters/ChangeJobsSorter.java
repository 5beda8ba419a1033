/*
 * Orders change-job explorer elements in a viewer. Result nodes form category 1 and every other
 * element keeps the default category, so the inherited compare places results after the rest.
 * Within the default category, group nodes and presentation elements compare by raw name. Results
 * compare by creation date, newest first for archive jobs.
 */
package com.lanronia.change.jobs.sorters;

import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobResult;
import com.lanronia.change.jobs.explorer.model.ChangeJobsGroupExplorerNode;
import com.lanronia.change.jobs.explorer.model.ChangeJobsResultExplorerNode;
import com.lanronia.talon.core.model.IETPresentationElement;

import java.text.Collator;
import java.util.Date;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class ChangeJobsSorter extends ViewerSorter
{

  /**
   * Creates a sorter that uses the default collator.
   */
  public ChangeJobsSorter()
  {
    super();
  }

  /**
   * Creates a sorter that will use the given collator.
   */
  public ChangeJobsSorter(Collator collator)
  {
    super(collator);
  }

  @Override
  public int compare(Viewer viewer, Object e1, Object e2)
  {
    int cat1 = category(e1);
    int cat2 = category(e2);

    // Uses String.compareTo rather than the collator, so the order is case-sensitive: "Zeta" sorts
    // before "alpha". If either name is null, the inherited comparison is used.
    if (cat1 == cat2 && cat1 == 0)
    {
      String name1 = getName(e1);
      String name2 = getName(e2);
      if (name1 != null && name2 != null)
        return name1.compareTo(name2);
    }
    if( cat1 == cat2 && cat1==1 )
    {
      // category returns 1 only for ChangeJobsResultExplorerNode, so both casts match the
      // elements' types.
      ChangeJobsResultExplorerNode one = (ChangeJobsResultExplorerNode)e1;
      ChangeJobsResultExplorerNode two = (ChangeJobsResultExplorerNode)e2;
      if( one!=null && two!=null )
      {
        IChangeJobResult result1 = (IChangeJobResult) one.getModelObject();
        IChangeJobResult result2 = (IChangeJobResult) two.getModelObject();
        // The sort direction comes from e1's job alone; result2's job is never read.
        IChangeJob job1 = result1.getChangeJob();

        Date resultDate1 = result1.getCreatedDate();
        Date resultDate2 = result2.getCreatedDate();

        // For the two archive job identifiers the date order is inverted: a result created later
        // returns -1 and comes first.
        if( job1 != null && (job1.getJobIdentifier().equals("change.config.archive") || job1.getJobIdentifier().equals("change.schema.archive")) ) //$NON-NLS-1$
        {
          // Want Most recent job first - so need to sort in reverse
          int compare = resultDate1.compareTo(resultDate2);
          if (compare < 0)
            return 1;
          else if (compare >0)
            return -1;
          else
            return compare;
        }
        else
        {
          // Other jobs list results oldest first, ascending by creation date.
          return resultDate1.compareTo(resultDate2);
        }
      }
    }

    // Reached when the categories differ, or when a default-category name is null. The inherited
    // compare orders categories first, then the viewer labels with the collator.
    return super.compare(viewer, e1, e2);
  }

  @Override
  public int category(Object element)
  {
    // Result nodes get category 1; everything else falls back to the inherited default category.
    if (element instanceof ChangeJobsResultExplorerNode)
      return 1;
    return super.category(element);
  }

  /**
   * Gives a name only for group nodes and presentation elements; other objects return null, which
   * sends them to the inherited comparison.
   */
  private String getName(Object object)
  {
    if (object instanceof ChangeJobsGroupExplorerNode)
    {
      return ((ChangeJobsGroupExplorerNode) object).getName();
    }
    else if (object instanceof IETPresentationElement)
    {
      return ((IETPresentationElement) object).getLabel();
    }
    else
    {
      return null;
    }
  }
}
