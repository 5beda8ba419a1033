/*
 * Adapts one compared row into the indexed list of differences that a diff dialog reads. The
 * constructor runs init once. init walks the row's column results in order, keeps only the
 * unmatched ones and builds four parallel lists (titles, source text, target text, original column
 * position) that share one compact index. The getters read those lists by that index. The resolve
 * actions ignore the index and set one resolve direction for the whole row, so getAction reports
 * the same action for every index.
 */
package com.lanronia.change.data.comparison.editor.results;

import com.lanronia.change.data.comparison.editor.dialog.IDiffable;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IColumnComparisonResult;
import com.lanronia.change.data.result.specification.api.IRowComparisonResult;

import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;

public class DiffDialogRowResultWrapper implements IDiffable 
{
	private IRowComparisonResult result = null;
	private IAtomComparisonResult atomResult;
	/**
	 * Source-side display text for each unmatched column; the same position in
	 * targetDifferenceValues, titles and realColumnIndex refers to the same column.
	 */
	private ArrayList<String> sourceDifferenceValues;
	private ArrayList<String> targetDifferenceValues;
	private ArrayList<String> titles;
	/**
	 * Maps a position in the compact lists back to the column's position among all column results
	 * of the row.
	 */
	private ArrayList<Integer> realColumnIndex;
	
	public DiffDialogRowResultWrapper(IRowComparisonResult result, IAtomComparisonResult atomResult)
	{
		// atomResult must also be non-null, because init reads its column name lists at once.
		Assert.isNotNull(result);
		this.result = result;
		this.atomResult = atomResult;
		init(atomResult);
	}
	
	/**
	 * The index is not used: the action comes from the row-wide resolve direction, and any other
	 * direction, such as DO_NOT_RESOLVE, yields NO_ACTION.
	 */
	public IDiffable.DiffActionEnum getAction(int index)
	{
		DiffActionEnum action = IDiffable.DiffActionEnum.NO_ACTION;
		
		IRowComparisonResult.ResolveDirection resl = result.getResolveDirection();
		
		if(resl == IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET)
			action = IDiffable.DiffActionEnum.MAKE_ACTUAL_MATCH_EXPECTED;
		else if(resl == IRowComparisonResult.ResolveDirection.TARGET_TO_SOURCE)
			action = IDiffable.DiffActionEnum.MAKE_EXPECTED_MATCH_ACTUAL;
		
		return action;
	}

	private void init(IAtomComparisonResult atomResult)
	{
		titles = new ArrayList<String>();
		sourceDifferenceValues = new ArrayList<String>();
		targetDifferenceValues = new ArrayList<String>();
		realColumnIndex = new ArrayList<Integer>();
		
		ArrayList<String> sourceNames = new ArrayList<String>();
		ArrayList<String> targetNames = new ArrayList<String>();
		
		// Names are fetched by the full column position, so both name lists must have an entry for
		// every column result, or get throws IndexOutOfBoundsException.
		for(String name : atomResult.getSourceColumnNameList())
		{
			sourceNames.add(name);
		}
		
		for(String name : atomResult.getTargetColumnNameList())
		{
			targetNames.add(name);
		}
		
		IRowComparisonResult.ComparisonResultType type = result.getComparisonResultType();
		
		// On a row present on one side only, the absent side's text is stored as null, while a
		// null cell on a present side gets the DiffDialogRowResultWrapper_1 label.
		boolean onlyInSource = type == IRowComparisonResult.ComparisonResultType.LEFT_ONLY;
		boolean onlyInTarget = type == IRowComparisonResult.ComparisonResultType.RIGHT_ONLY;
	
		int index = 0;
		
		for(IColumnComparisonResult cr : result.getColumnComparisonResults())
		{
			if (!cr.isMatched()) 
			{
				Object sourceValue = cr.getSourceColumnValueToDisplay();
				Object targetValue = cr.getTargetColumnValueToDisplay();
				
				// Example: a mismatched column with a null source value gives the null label on a
				// row found on both sides; on a RIGHT_ONLY row sourceString is null whatever the
				// value.
				String sourceString = onlyInTarget ? null : (sourceValue == null ? Messages.DiffDialogRowResultWrapper_1 : sourceValue.toString());
				String targetString = onlyInSource ? null : (targetValue == null ? Messages.DiffDialogRowResultWrapper_1 : targetValue.toString());
				
				titles.add(Messages.bind(Messages.DiffDialogRowResultWrapper_TitleWithTwoNames, sourceNames.get(index), targetNames.get(index)));
				sourceDifferenceValues.add(sourceString);
				targetDifferenceValues.add(targetString);
				// Example: if only columns 1 and 3 of four differ, each list holds two entries and
				// realColumnIndex is [1, 3].
				realColumnIndex.add(new Integer(index));
			}
			
			// Incremented for matched columns too, so index stays the position in the full column
			// list.
			index ++;
		}
	}
	
	public Integer getRealColumnIndex(int index)
	{
		// Out-of-range indexes return null instead of throwing; getActual and getExpected follow
		// the same rule, and getTitle returns an empty string instead.
		if(index >=0 && index < realColumnIndex.size())
		{
			return realColumnIndex.get(index);	
		}
		return null;
	}
	
	/**
	 * Actual is the target side, and expected is the source side.
	 */
	public String getActual(int index)
	{
		if(index >=0 && index < targetDifferenceValues.size())
		{
			return targetDifferenceValues.get(index);
		}
		return null;		
	}

	public String getExpected(int index)
	{
		if(index >=0 && index < sourceDifferenceValues.size())
		{
			return sourceDifferenceValues.get(index);
		}
		return null;				
	}

	public int getItemCount() 
	{
		return titles.size();
	}

	public String getTitle(int index) 
	{
		if (index > -1 && index < titles.size())
		{
			return titles.get(index);
		}
		return ""; //$NON-NLS-1$
	}

	public void makeActualMatchExpected(int index) 
	{
		// Applies to the whole row; the index is ignored.
		result.setResolveDirection(IRowComparisonResult.ResolveDirection.SOURCE_TO_TARGET, atomResult);
	}

	public void makeExpectedMatchActual(int index) 
	{
		result.setResolveDirection(IRowComparisonResult.ResolveDirection.TARGET_TO_SOURCE, atomResult);
	}

	public void removeAction(int index) 
	{
		// The row has only one direction, so removing one column's action clears them all.
		removeAllActions();
	}

	public void removeAllActions()
	{
		result.setResolveDirection(IRowComparisonResult.ResolveDirection.DO_NOT_RESOLVE, atomResult);
	}
}
