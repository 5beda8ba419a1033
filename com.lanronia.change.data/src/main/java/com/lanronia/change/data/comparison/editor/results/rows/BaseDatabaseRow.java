/*
 * Holds the shared logic for one row of a results table describing a compared or migrated
 * container pair. Each row wraps a container result plus a resolve state. It gets its column
 * layout from the subclass through getRowDescriptor, which the constructor calls once.
 * getColumnValue then uses that descriptor's indexes to route a column index to the matching
 * getter.
 */
package com.lanronia.change.data.comparison.editor.results.rows;

import com.lanronia.change.data.comparison.editor.results.Messages;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult.ResolveState;
import com.lanronia.change.data.result.specification.api.IAtomContainerResult;

public abstract class BaseDatabaseRow implements IDatabaseRow 
{
	protected IAtomContainerResult<?> result = null;
	protected ResolveState state = null;
	
	public static final String HEADER_PROGRESS = Messages.DatabaseRow_Progress;
	public static final String HEADER_RESULTS = Messages.DatabaseRow_Results;
	public static final String HEADER_STATUS = Messages.DatabaseRow_Status;

	protected IDatabaseRowDescriptor descriptor = null;
	
	public BaseDatabaseRow(IAtomContainerResult<?> result, ResolveState state) {
		super();
		
		this.result = result;
		this.state = state;
		// Subclasses choose the layout here; it is fetched once and kept for the row's lifetime.
		descriptor = getRowDescriptor();
	}
	
	@Override
	public boolean hasErrors() 
	{
		return result.hasChangeError(true);
	}

	@Override
	public boolean hasTables() 
	{
		if (result.getAtomResults().size() > 0) 
		{
			return true;
		}
		return false;
	}

	@Override
	public IAtomContainerResult<?> getResultObject() 
	{
		return result;
	}

	@Override
	public String getSource() {
		if (result != null) 
		{
			return result.getSourceAtomContainerName();
		}
		return null;
	}

	@Override
	public String getTarget() {
		if (result != null) 
		{
			return result.getTargetAtomContainerName();
		}
		return null;
	}

	@Override
	public Integer getProgress() {
		if (result != null) 
		{	
			// Errors take precedence over real progress: an erroneous result reports -2, and a
			// missing result reports 0.
			if (result.hasChangeError(true)) 
			{
				return -2;
			}
			return result.getProgress();
		}
		
		return new Integer(0);
	}

	@Override
	public Boolean getResult() {
		
		// True only when the run was not cancelled, produced at least one table result and reached
		// 100. An error makes progress -2 and so yields false.
		if(!getResultObject().isCancelled() && hasTables() && getProgress().intValue()>=100)
			return new Boolean(true);
		else
			return new Boolean(false);
	}
	
	@Override
	public String getResolution() {
		// NOT_RESOLVED, null and any unlisted state all show an empty string.
		if (state != null) {
			if (state == ResolveState.NOT_RESOLVED) {
				return ""; //$NON-NLS-1$
			} else if (state == ResolveState.RESOLVED) {
				return Messages.DatabaseRow_0;
			} else if (state == ResolveState.SCRIPT_GENERATED) {
				return Messages.DatabaseRow_1;
			} else if (state == ResolveState.PARTIALLY_RESOLVED) {
				return Messages.DatabaseRow_2; 
			}
		}
		
		return ""; //$NON-NLS-1$
	}

	@Override
	public Object getColumnValue(int index) 
	{
		// Indexes are compared after unboxing the descriptor's Integer values. An index the
		// descriptor does not assign gives null.
		if (index == descriptor.getColumnSourceIndex()) 
		{
			return getSource();
		} 
		else if (index == descriptor.getColumnTargetIndex()) 
		{
			return getTarget();
		} 
		else if (index == descriptor.getColumnProgressIndex()) 
		{
			return getProgress();
		} 
		else if (index == descriptor.getColumnResultIndex()) 
		{
			return getResult();
		} 
		else if (index == descriptor.getColumnStatusIndex()) 
		{
			return getResolution();
		}
		
		return null;
	}
}
