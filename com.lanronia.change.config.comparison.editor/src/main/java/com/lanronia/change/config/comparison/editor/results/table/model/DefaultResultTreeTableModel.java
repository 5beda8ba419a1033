package com.lanronia.change.config.comparison.editor.results.table.model;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.EventListenerList;

/**
 * Foundation provided implementation of the {@link IResultTreeTableModel} interface.  This is stacked as follows: <br>
 * 
 * Row 1-3 - Summary Rows (instances of the {@link IResultSummaryTreeTableRow}) interface<br>
 * Row 4-N - Groups (instances of the {@link GroupTreeTableRow} class) populated with leaf nodes<br>
 * Row N-X - Leaf nodes (instances of the {@link PropertyResultTreeTableRow} class)
 *  
 */
class DefaultResultTreeTableModel implements IResultTreeTableModel 
{

	/**
	 * A Map of parent to child for this table object
	 */
	private Map<IResultTreeTableRow, List<IResultTreeTableRow>> parentToChildMap = null;
	
	/**
	 * The root elements of this table object
	 */
	private List<IResultTreeTableRow> rootElements = null;
	
	/**
	 * The targets of this table object
	 */
	private List<ChangeJobItem> targets = null;
	
	/**
	 * Listeners to this table object
	 */
	private EventListenerList listeners = null;
	
	/**
	 * The comparison result for this table object
	 */
	private ComparisonResult result = null;
	
	/**
	 * The summary group for this table object
	 */
	private GroupTreeTableRow summaryGroup = null;
	
	/**
	 * Creates a new table object
	 */
	public DefaultResultTreeTableModel()
	{
		super();
		
		rootElements = new ArrayList<IResultTreeTableRow>();
		parentToChildMap = new HashMap<IResultTreeTableRow, List<IResultTreeTableRow>>();
		listeners = new EventListenerList();
	}
	
	/**
	 * Gets the current comparison result for this table object
	 * @return the comparison result
	 */
	@Override
	public ComparisonResult getComparisonResult()
	{
		return result;
	}
	
	/**
	 * Sets the comparison result for this table object
	 * @param result the new result
	 */
	@Override
	public void setComparisonResult(ComparisonResult result)
	{
		this.result = result;
		
		// getTargets builds and caches this list lazily, so clearing it makes the next call
		// rebuild it from the new result.
		targets = null;
		
		// These collections are cleared in place, so a list obtained earlier from getRootElements
		// shows the new contents.
		parentToChildMap.clear();
		rootElements.clear();
		
		// With a null result the model stays empty, but listeners are still notified below.
		if (result != null)
		{
			// The summary group is always the first root element, and its children are in the
			// order PASS, FAIL, NOT_FOUND.
			GroupTreeTableRow summary = new GroupTreeTableRow(Messages.DefaultResultTreeTableModel_SUMMARY_ROW_LABEL);
			summaryGroup = summary;
			List<IResultTreeTableRow> summaryRows = new ArrayList<IResultTreeTableRow>();
			
			DefaultResultSummaryTreeTableRow pass = new DefaultResultSummaryTreeTableRow();
			pass.init(SummaryRowType.PASS, result, summaryGroup);
			summaryRows.add(pass);
			
			DefaultResultSummaryTreeTableRow fail = new DefaultResultSummaryTreeTableRow();
			fail.init(SummaryRowType.FAIL, result, summaryGroup);
			summaryRows.add(fail);
			
			DefaultResultSummaryTreeTableRow notFound = new DefaultResultSummaryTreeTableRow();
			notFound.init(SummaryRowType.NOT_FOUND, result, summaryGroup);
			summaryRows.add(notFound);
			
			parentToChildMap.put(summary, summaryRows);			
			rootElements.add(summary);

			/* Create the groups for all the properties
			 * Groups will sub-archive name as the group name
			 * If there are multile properties for the same sub-archive with the same property ID, they'll all be in one row
			 * For each of those properties, keep track of the targets where it was found and the differences for each target
			 * A row in the tabel will therefore span cells for multiple targets.
			 * It will show cells with only the different values for the sub-archive, however, since that's the only thing that is compared
			 * So we don't want to make empty cells for properties that do not exist in some targets, but do exist in others
			 */
			HashMap <String, HashMap <String, PropertyResultTreeTableRow>> availableProperties = new HashMap<String, HashMap<String,PropertyResultTreeTableRow>>();
			
			// The cast assumes the detail is a ComparisonResultDetail, as in the summary rows.
			for (ComparisonTargetResult targetResult: result.getChangeJobResultDetail().getTargetResults())
			{
				for (ConfigurationPropertyDifference propDiff: targetResult.getDifferences())
				{
					/* A property may only have source or target (if the properties are completely different between the two sub-archives)
					 * or it may have both, in which case comparing any one of them works, so we just pick whatever one is available.
					 */
					ArchiveConfigurationProperty archiveProperty = (propDiff.getSourceProperty() != null) ? propDiff.getSourceProperty() : propDiff.getTargetProperty();
					
					// Rows are grouped by source name, then keyed by property identifier, so the
					// same property seen in several targets shares one row.
					HashMap <String, PropertyResultTreeTableRow> rows = availableProperties.get(archiveProperty.getSourceName());
					if (rows == null)
					{
						rows = new HashMap <String, PropertyResultTreeTableRow>();
						availableProperties.put(archiveProperty.getSourceName(), rows);
					}
					
					PropertyResultTreeTableRow row = rows.get(archiveProperty.getPropertyIdentifier());
					if (row == null)
					{
						// The source value comes from the first difference seen for this key, or
						// an empty string if that difference has no source property. Later
						// differences for the key do not change it.
						String sourceVal = (propDiff.getSourceProperty() != null) ? propDiff.getSourceProperty().getValue() : "";
						row = new PropertyResultTreeTableRow(archiveProperty, sourceVal);
						rows.put(archiveProperty.getPropertyIdentifier(), row);
					}
					
					// One difference is kept per target; a second one for the same target and key
					// replaces the first.
					row.addTargetDiff(targetResult.getTarget(), propDiff);
				}
			}
			
			/* Now create the groups
			 */
			for (Map.Entry <String, HashMap <String, PropertyResultTreeTableRow>> entry: availableProperties.entrySet())
			{
				GroupTreeTableRow group = new GroupTreeTableRow(entry.getKey());
				rootElements.add(group);
				
				List<IResultTreeTableRow> rows = new ArrayList<IResultTreeTableRow>();
				for (PropertyResultTreeTableRow row:entry.getValue().values())
				{
					// Leaf rows get their parent here, not in their constructor.
					row.setParentRow(group);
					rows.add(row);
				}
				
				parentToChildMap.put(group, rows);
			}			
		}
		
		// This fires after the model is rebuilt, so listeners read the new state.
		fireComparisonResultChangedEvent(result);
	}
	
	/**
	 * Gets the children for a row element
	 * @param the row element
	 * @return the children for the row element
	 */
	@Override
	public List<IResultTreeTableRow> getChildren(IResultTreeTableRow row)
	{
		// Known parents return the stored list itself. Leaf and summary rows get a new empty list.
		if (parentToChildMap.containsKey(row))
		{
			return parentToChildMap.get(row);
		}
		
		return new ArrayList<IResultTreeTableRow>();
	}
	
	/**
	 * Gets the root elements for this table object
	 * @return the root elements
	 */
	@Override
	public List<IResultTreeTableRow> getRootElements()
	{
		return rootElements;
	}
	
	/**
	 * Gets the targets for this table object
	 * @return the targets
	 */
	@Override
	public List<ChangeJobItem> getTargets()
	{
		// The list is built once per result and the same instance is returned until
		// setComparisonResult clears it.
		if (targets == null)
		{
			targets = new ArrayList<ChangeJobItem>();
			if (result != null)
			{
				for (ComparisonTargetResult result:this.result.getChangeJobResultDetail().getTargetResults())
				{
					targets.add(result.getTarget());
				}
			}
			
			// Names are sorted case-insensitively with null names first, e.g. "beta", "Alpha",
			// null sorts to null, "Alpha", "beta".
			Collections.sort(targets, new Comparator<ChangeJobItem>() {

				@Override
				public int compare(ChangeJobItem o1, ChangeJobItem o2) 
				{
					int ret = 0;
					if (o1.getName() != null && o2.getName() != null)
					{
						ret = o1.getName().compareToIgnoreCase(o2.getName());
					}
					else
					{
						if (o1.getName() == null && o2.getName() == null) { ret = 0;}
						else if (o1.getName() == null) { ret = -1;}
						else if (o2.getName() == null) { ret = 1;}
					}
					return ret;
				}
			});
		}
		
		return targets;
	}
	
	/**
	 * Determines if the given object is a summary row object
	 * @param row the row object
	 * @return <code>true</code> if the object is a summary row object
	 */
	@Override
	public boolean isSummaryRow(IResultTreeTableRow row) 
	{
		// The summary group itself counts as a summary row, so it also satisfies isGroupRow.
		return ((row instanceof IResultSummaryTreeTableRow) || (row == summaryGroup));
	}
	
	/**
	 * Determines if the given object is a group row object
	 * @param row the row object
	 * @return <code>true</code> if the object is a group row object
	 */
	@Override
	public boolean isGroupRow(IResultTreeTableRow row) // group rows are at top level
	{
		// Every root element counts as a group, including the summary group. The match uses equals
		// through List.contains.
		return rootElements.contains(row);
	}
	
	/**
	 * Fires an event on all model listeners that the comparison result has changed
	 * @param result the new comparison result
	 */
	protected void fireComparisonResultChangedEvent(ComparisonResult result)
	{
		IResultTreeTableModelListener[] listeners = this.listeners.getListeners(IResultTreeTableModelListener.class);
		if (listeners != null)
		{
			for (IResultTreeTableModelListener listener:listeners)
			{
				listener.comparisonResultChanged(this, result);
			}
		}
	}

	/**
	 * Adds a new change table model listener to this object
	 * @param listener the listener to add
	 */
	@Override
	public void addResultTreeTableModelListener(IResultTreeTableModelListener listener)
	{
		listeners.add(IResultTreeTableModelListener.class, listener);
	}

	/**
	 * Removes a change table model listener from this object
	 * @param listener the listener to remove
	 */
	@Override
	public void removeResultTreeTableModelListener(IResultTreeTableModelListener listener)
	{
		listeners.remove(IResultTreeTableModelListener.class, listener);
	}
}
