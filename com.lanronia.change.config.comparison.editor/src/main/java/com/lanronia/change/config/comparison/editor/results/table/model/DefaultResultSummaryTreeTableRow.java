package com.lanronia.change.config.comparison.editor.results.table.model;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;

import java.text.NumberFormat;
import java.util.List;

/**
 * This table row represents a summary table row for the {@link DefaultResultTreeTableModel} 
 *
 */
class DefaultResultSummaryTreeTableRow implements IResultSummaryTreeTableRow 
{

	/**
	 * The type of summary row of this object. Set by the {@link #init(SummaryRowType, ComparisonResult, IResultTreeTableRow)}
	 * method.
	 */
	private SummaryRowType type = null;
	
	/**
	 * The result for this object. Set by the {@link #init(SummaryRowType, ComparisonResult, IResultTreeTableRow)}
	 * method.
	 */
	private ComparisonResult result = null;
	
	/**
	 * The parent for this object. Set by the {@link #init(SummaryRowType, ComparisonResult, IResultTreeTableRow)}
	 * method.
	 */
	private IResultTreeTableRow parent = null;
	
	/**
	 * Initializes this row object
	 * @param type the type of row
	 * @param result the {@link ComparisonResult}
	 * @param parent the parent row object for this row
	 */
	@Override
	public void init(SummaryRowType type, ComparisonResult result, IResultTreeTableRow parent)
	{
		// Assertions run only when the JVM enables them, so a null type or result is otherwise
		// stored and fails later in getName or getTargetPercentage. A null parent is accepted.
		assert type != null;
		assert result != null;
		
		this.type = type;
		this.result = result;
		this.parent = parent;		
	}
	
	/**
	 * Gets the summary row type of this object
	 * @return the summary row type
	 */
	@Override
	public SummaryRowType getSummaryRowType()
	{
		return type;
	}
	
	/**
	 * Gets the target percent value for the target object. That is, gets the summary row type percentage for
	 * this row for the target.
	 * @param target the target object
	 * @return the percentage value for this row for the target
	 */
	@Override
	public Double getTargetPercentage(ChangeJobItem target)
	{
		if (result != null && target != null)
		{
			// The cast assumes the result detail is a ComparisonResultDetail; any other detail
			// type throws ClassCastException.
			List<ComparisonTargetResult> results = result.getChangeJobResultDetail().getTargetResults();
			if (results != null)
			{
				// The loop variable shadows the result field, so inside the loop result is the
				// per-target result.
				for (ComparisonTargetResult result:results)
				{
					// The first target result whose target equals the given one is used; later
					// ones for the same target are ignored.
					if (result.getTarget().equals(target))
					{
						return type.getValue(result);
					}
				}
			}
		}
		// Returned when there is no result, the target is null, there are no target results or
		// none matches; getTargetValue then also returns null.
		return null;
	}
	
	/**
	 * Gets the name for the row type
	 * @return the summary row name
	 */
	@Override
	public String getName()
	{
		return type.getName();
	}
	
	/**
	 * For a summary row, this is always <code>null</code>
	 * @return <code>null</code>
	 */
	@Override
	public String getOperationValue() 
	{
		return null;
	}
	
	/**
	 * For a summary row, this is always <code>null</code>
	 * @return <code>null</code>
	 */
	@Override
	public String getSourceValue() 
	{
		return null;
	}

	/**
	 * Gets the formatted percent value for the target object
	 * @return the formatted target value
	 */
	@Override
	public String getTargetValue(ChangeJobItem target)
	{
		Double targetPercentage = getTargetPercentage(target);
		if (targetPercentage != null)
		{
			// The percent formatter multiplies by 100 and always shows one decimal, so 0.25
			// becomes "25.0%" and 1/3 becomes "33.3%", in the default locale.
			NumberFormat fmt = NumberFormat.getPercentInstance();
			fmt.setMaximumFractionDigits(1);
			fmt.setMinimumFractionDigits(1);			
			return fmt.format(targetPercentage);			
		}
		return null;
	}
	
	/**
	 * For a summary row, this is always <code>null</code>
	 * @return <code>null</code>
	 */
	@Override
	public Integer getComparisonResultType(ChangeJobItem target) 
	{
		return null;
	}

	/**
	 * Gets the parent for this row
	 * @return the parent row
	 */
	@Override
	public IResultTreeTableRow getParentRow() 
	{
		return parent;
	}

}
