/*
 * Orders table comparison results so that referenced tables come before the tables that reference
 * them, and reverses that order for deletes. Ranks come from a depth-first walk over each table's
 * referenced tables and are computed once, then cached for later calls. When foreign keys are
 * dropped, the input order is kept as is.
 */
package com.lanronia.change.data.resolution.scriptgen;

import com.lanronia.change.data.mapping.server.schema.IAtomIdentifier;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtomResultsOrderingStrategy
{
  private Collection<IAtomComparisonResult> atomResults;
  private boolean dropForeignKeys;
  private List<IAtomComparisonResult> orderedAtomResults;

  public AtomResultsOrderingStrategy(Collection<IAtomComparisonResult> atomResults,
                                     boolean dropForeignKeys)
  {
    this.atomResults = atomResults;
    this.dropForeignKeys = dropForeignKeys;
  }

  /**
   * DELETE gets a reversed copy, so referencing rows are removed before the rows they point to;
   * the cached list itself is never reversed.
   */
  public Collection<IAtomComparisonResult> order(IRowComparisonResult.ResolutionType resolutionType)
  {
    if (dropForeignKeys)
    {
      return atomResults;
    }

    if (orderedAtomResults == null)
    {
      order();
    }

    if (IRowComparisonResult.ResolutionType.DELETE.equals(resolutionType))
    {
      List<IAtomComparisonResult> reverseOrderAtomResults = new ArrayList<IAtomComparisonResult>(orderedAtomResults);
      Collections.reverse(reverseOrderAtomResults);
      return reverseOrderAtomResults;
    }

    return orderedAtomResults;
  }

  /**
   * Sorts a copy of the input by ascending rank, and the stable sort keeps input order among equal
   * ranks. With A referencing B and B referencing C, the ranks C=0, B=1, A=2 give the order C, B,
   * A.
   */
  private void order()
  {
    final Map<IAtomComparisonResult, Long> rankedResults = new HashMap<IAtomComparisonResult, Long>();

    for (IAtomComparisonResult atomResult : atomResults)
    {
      order(rankedResults, atomResult, false);
    }

    orderedAtomResults = new ArrayList<IAtomComparisonResult>(atomResults);

    Collections.sort(orderedAtomResults, new Comparator<IAtomComparisonResult>()
    {
      public int compare(IAtomComparisonResult o1, IAtomComparisonResult o2)
      {
        Long rank1 = rankedResults.get(o1);
        Long rank2 = rankedResults.get(o2);

        return rank1.compareTo(rank2);
      }
    });
  }

  /**
   * A result's rank is one more than its highest parent rank, or 0 with no parents. A null entry
   * marks a result still being ranked; reaching it again through a reference returns null, which
   * the caller skips, so cycles end. For A and B referencing each other, B gets 0 and A gets 1.
   */
  private Long order(Map<IAtomComparisonResult, Long> rankedResults,
                     IAtomComparisonResult atomResult,
                     boolean referenced)
  {
    if (rankedResults.containsKey(atomResult))
    {
      if (rankedResults.get(atomResult) != null || referenced) return rankedResults.get(atomResult);
    }
    rankedResults.put(atomResult, null);

    Long currentRank = 0L;

    for (IAtomIdentifier parentAtomIdentifier : atomResult.getAtom().getReferencedTables())
    {
      IAtomComparisonResult parentAtomResult = getAtomResult(parentAtomIdentifier);
      // Tables outside this comparison, and a table referencing itself, add nothing to the rank.
      if (parentAtomResult != null && parentAtomResult != atomResult)
      {
        Long currentParentRank = order(rankedResults, parentAtomResult, true);
        if (currentParentRank != null && currentParentRank >= currentRank)
        {
          currentRank = currentParentRank + 1L;
        }
      }
    }

    rankedResults.put(atomResult, currentRank);
    return currentRank;

  }

  private IAtomComparisonResult getAtomResult(IAtomIdentifier atomIdentifier)
  {
    for (IAtomComparisonResult atomResult : atomResults)
    {
      if (atomIdentifier.identifies(atomResult.getAtom()))
      {
        return atomResult;
      }
    }
    return null;
  }
}
