package com.lanronia.change.config.comparison.editor.results.table.model;

import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;

/**
 * Defines the summary row types that are default presented by the {@link DefaultResultTreeTableModel}
 * The enumeration can also provide logic for getting the results from these summary row types.  This is 
 * as simple as getting the pass percentage for a passed summary row type or getting the not matched
 * return percentage for the not matched summary row type.
 * @see SummaryRowType#getName()
 *
 */
public enum SummaryRowType 
{

	/**
	 * The pass row, i.e. the Matched percentages
	 */
	PASS 
	{
		@Override
		public String getName() 
		{
			return Messages.SummaryRowType_MATCHED_TYPE_LABEL;
		}
		
		@Override
		public double getValue(ComparisonTargetResult result) {
			
			// This is the pass fraction in 0..1; the summary row turns it into a percentage.
			return getResult(result.getPassCount(), result);
		}
	},
	
	/**
	 * The fail row, i.e. the Not-Matched percentages
	 */
	FAIL
	{
		@Override
		public String getName() 
		{
			return Messages.SummaryRowType_NOT_MATCHED_TYPE_LABEL;
		}
		
		@Override
		public double getValue(ComparisonTargetResult result) {
			
			return getResult(result.getFailCount(), result);
		}
	},
	
	/**
	 * The notfound row, i.e. the Not-Found percentages
	 */
	NOT_FOUND
	{
		@Override
		public String getName() 
		{
			return Messages.SummaryRowType_NOT_FOUND_TYPE_LABEL;
		}
		
		@Override
		public double getValue(ComparisonTargetResult result) 
		{
			return getResult(result.getNotFoundCount(), result);
		}
	};
	
	/**
	 * Gets the message for this summary row type that will be put in the {@link IResultTreeTableModel} model.
	 * @return the summary row label message
	 */
	public abstract String getName();
	
	/**
	 * Gets the value for the given target and this summary row
	 * @param result the comparison result
	 */
	public abstract double getValue(ComparisonTargetResult result);
	
	/**
	 * Utility method to determine the pass, fail, or notfound results from the given
	 * ComparisonTargetResult.
	 * @param base the value to get the resulting percent for
	 * @param result the result to get the result percent from
	 * @return the percent for the result
	 * @see SummaryRowType#PASS
	 * @see SummaryRowType#FAIL
	 * @see SummaryRowType#NOT_FOUND
	 */
	protected static double getResult(Integer base, ComparisonTargetResult result)
	{
		// Example: pass 3, fail 1, not found 0 gives a total of 4, so PASS is 0.75, FAIL is 0.25
		// and NOT_FOUND is 0.
		double total = result.getPassCount() + result.getFailCount() + result.getNotFoundCount();
		// With no counts this returns 0 rather than NaN, which 0.0 / 0.0 would give.
		if (total == 0)
		{
			return 0;
		}		
		// total is a double, so this is floating-point division; int / int would truncate 3/4 to
		// 0.
		return base.intValue() / total;
	}
}
