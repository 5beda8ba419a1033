package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.masker.dataset.editor.utils.DatasetUtils;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.util.TimeFormat;
import com.lanronia.dt.console.communication.dataobjects.TaskInfo;
import com.lanronia.dt.console.communication.dataobjects.taskchain.TaskChainTaskInstanceInfo;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * A table model that provides the rows of a {@link DataMaskerResult}.
 */
class TableRowModel
    extends AbstractCMReportTableModel
{
	/**
	 * The data masker result.
	 */
	private final DataMaskerResult	result;
	
	/**
	 * Creates a new instance.
	 * 
	 * @param result the data masker result
	 */
	public TableRowModel(DataMaskerResult result)
	{
		this.result = result;
	}
	
	/**
	 * Returns the column count of the underlying table.
	 * 
	 * @return the number of columns of the table
	 */
	public int getColumnCount()
	{
		// This count must match the cases handled in getColumnName and getRowValue, which are 0 to
		// 4.
		return 5;
	}
	
	public String getColumnFieldName(int columnIndex)
	{
		switch(columnIndex)
		{
			case 0:
				// The prefixes keep the two field names distinct even when source and target share
				// a database name, for example "Source_X" and "Target_X".
				return "Source_" + result.getSourceDatabase();
			case 1:
				return "Target_" + result.getTargetDatabase();
			default:
				return getColumnName(columnIndex);
		}
	}
	
	public String getColumnName(int index)
	{
		switch(index)
		{
			case 0:
				return result.getSourceDatabase();
			case 1:
				return result.getTargetDatabase();
			case 2:
				return Messages.MaskerIterator_Status;
			case 3:
				return Messages.MaskerIterator_StartTime;
			case 4:
				return Messages.MaskerIterator_ElapsedTime;
			default:
				return "";
		}
	}
	
	@Override
	public EColumnType getColumnType(int index)
	{
		// Every column is STRING, so the group header in MaskerTableGroup left-aligns both titles.
		return EColumnType.STRING;
	}
	
	public String getLinkToSection(int rowIndex, int columnIndex)
	{
		// currently no link
		return null;
	}
	
	/**
	 * Returns the row count of the underlying table.
	 * 
	 * @return the number of rows of the table
	 */
	public int getRowCount()
	{
		// The row count comes from the task mapping, but the values are read from getResults().
		// rowIndex must be a valid index into that results list.
		return result.getTaskMapping().size();
	}
	
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		Object resultObj = result.getResults();
		assert resultObj != null;
		// A list supplies one entry per row. A single TaskInfo is returned for every row index.
		if(resultObj instanceof ArrayList<?>)
		{
			Object nextObj = ((ArrayList<?>) resultObj).get(rowIndex);
			return getRowValue(nextObj, columnIndex);
		}
		else if(resultObj instanceof TaskInfo)
		{
			return getRowValue(resultObj, columnIndex);
		}
		else
		{
			return null;
		}
	}
	
	private Object getRowValue(Object obj, int columnIndex)
	{
		// Short date and time in the default locale.
		DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
		// provide different behavior for task results that are linked with a task chain or standalone
		if(obj instanceof TaskChainTaskInstanceInfo)
		{
			// Task chain entries resolve their names through the instance id, while standalone
			// tasks pass "".
			TaskInfo info = ((TaskChainTaskInstanceInfo) obj).getTaskInfo();
			switch(columnIndex)
			{
				case 0:
					return DatasetUtils.getTaskName(info.getTaskId(),
					    ((TaskChainTaskInstanceInfo) obj).getTaskInstanceId(), true, result.getTaskMapping());
				case 1:
					return DatasetUtils.getTaskName(info.getTaskId(),
					    ((TaskChainTaskInstanceInfo) obj).getTaskInstanceId(), false, result.getTaskMapping());
				case 2:
					return info.getStateAsString();
				case 3:
					return formatter.format(info.getStartTime()); 
				case 4:
					// The elapsed time is end minus start in milliseconds. For example, a start of
					// 10:00:00 and an end of 10:01:30 give 90000.
					return TimeFormat.formatElapsed(info.getEndTime().getTime() - info.getStartTime().getTime());
			}
		}
		else if(obj instanceof TaskInfo)
		{	
			TaskInfo info = (TaskInfo) obj;
			
			switch(columnIndex)
			{
				case 0:
					return DatasetUtils.getTaskName(info.getTaskId(), "", true, result.getTaskMapping());
				case 1:
					return DatasetUtils.getTaskName(info.getTaskId(), "", false, result.getTaskMapping());
				case 2:
					return info.getStateAsString();
				case 3:
					return formatter.format(info.getStartTime()); 
				case 4:
					return TimeFormat.formatElapsed(info.getEndTime().getTime() - info.getStartTime().getTime());
			}
		}
		else
		{
			return null;
		}
		// An unhandled column on a known task type gives "". An unknown object type gives null
		// instead.
		return ""; //$NON-NLS-1$
	}
	
	public boolean isLinkColumn(int colIndex)
	{
		// no links between the rows and a deeper structure
		return false;
	}
}
