/*
 * Yields the object identifiers of the selected instance nodes in an archive version's result
 * tree, flattened up front by the base class. hasNext caches its answer until next consumes it, so
 * repeated hasNext calls ask the underlying iterator only once.
 */
package com.lanronia.change.schema.export.report.builder.archive;

import com.lanronia.change.common.ui.viewers.ITreeNode;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.export.report.builder.AbstractReportResultsIterator;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ReportResultsIterator extends AbstractReportResultsIterator<ObjectIdentifier>
{
	private Iterator<ITreeNode<?>> iterator;
	private boolean hasNext;
	private boolean hasNextWasCalled;
	
	public ReportResultsIterator(SchemaArchiveVersionDetail versionDetail)
	{
		iterator = getSelectedResultNodes(versionDetail.getResultNodeRepository().getResultNodeTree()).iterator();
	}
	
	@Override
	public boolean hasNext()
	{
		if(!hasNextWasCalled)
		{
			hasNextWasCalled = true;
			hasNext = iterator.hasNext();
		}
		return hasNext;
	}

	@Override
	public ObjectIdentifier next()
	{
		if(!hasNextWasCalled)
		{
			hasNext();
		}
		// Cleared before the check so the following hasNext call queries the underlying iterator
		// again, even when this call throws.
		hasNextWasCalled = false;
		
		if(hasNext)
		{
			// Each collected node is cast to ResultNode; any other node type fails here.
			return ((ResultNode) iterator.next()).getObjectId();
		}
		else
		{
			throw new NoSuchElementException();
		}
	}
}
