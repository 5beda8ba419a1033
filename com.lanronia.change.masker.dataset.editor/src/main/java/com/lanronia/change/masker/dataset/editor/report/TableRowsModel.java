package com.lanronia.change.masker.dataset.editor.report;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A table model that reuses all table rows models and provides the cell values based on the row models.
 */
public class TableRowsModel
    extends AbstractCMReportTableModel
{
	/**
	 * Field id for the target table header.
	 */
	private static final String		TARGET_TITLE	= "TARGET_TITLE";
	
	/**
	 * Field id for the source table header.
	 */
	private static final String		SOURCE_TITLE	= "SOURCE_TITLE";
	
	/**
	 * Field id for the group headers
	 */
	private static final String		GROUP_TITLE		= "GROUP_TITLE";
	
	/**
	 * Field id for the row reset field
	 */
	private static final String		ROW_RESET		= "ROW_RESET";
	
	/**
	 * Current row models to use as input.
	 */
	private List<TableRowModel>	rowModels		= new ArrayList<TableRowModel>();
	
	/**
	 * Report chapter nr
	 */
	private final int							chapter;
	
	/**
	 * Constructor.
	 * 
	 * @param chapterNr report chapter nr
	 */
	public TableRowsModel(int chapterNr)
	{
		chapter = chapterNr;
	}
	
	/**
	 * Adds a columns model to the current model.
	 * 
	 * @param rowModel the row model to add
	 */
	public void addColumnRow(TableRowModel rowModel)
	{
		rowModels.add(rowModel);
	}
	
	public int getAdditionalFieldCount()
	{
		// This count must match the field indices 0 to 3 handled in getAdditionalFieldName and
		// getAdditionalFieldType.
		return 4;
	}
	
	@Override
	public String getAdditionalFieldName(int fieldIndex)
	{
		switch(fieldIndex)
		{
			case 0:
				return ROW_RESET;
			case 1:
				return GROUP_TITLE;
			case 2:
				return SOURCE_TITLE;
			case 3:
				return TARGET_TITLE;
				
		}
		
		// Indices outside 0 to 3 have no field name.
		return null;
	}
	
	public EColumnType getAdditionalFieldType(int fieldIndex)
	{
		switch(fieldIndex)
		{
			case 0:
				return EColumnType.INTEGER;
			case 1:
				return EColumnType.STRING;
			case 2:
				return EColumnType.STRING;
			case 3:
				return EColumnType.STRING;
		}
		
		return EColumnType.INTEGER;
	}
	
	public Object getAdditionalFieldValueAt(int rowIndex, int fieldIndex)
	{
		// The row models are laid end to end, and each takes max(rowCount, 1) rows. Models with 3,
		// 0 and 2 rows cover rows 0-2, row 3 and rows 4-5.
		int tabIndex = 0;
		
		// determine the current table index based on the row model
		if(rowModels.size() > 0)
		{
			int size = 0;
			int currIndex = 0;
			for(TableRowModel currModel : rowModels)
			{
				int currSize = currModel.getRowCount();
				// An empty model still takes one row, so its group header is still printed.
				size += (currSize > 0) ? currSize : 1;
				
				if(rowIndex < size)
				{
					tabIndex = currIndex;
					break;
				}
				currIndex++;
			}
		}
		
		switch(fieldIndex)
		{
			
			case 0:
				// report requires reset to 1 to start from row 1
				return tabIndex + 1;
			case 1:// group header
				return getGroupHeader(tabIndex);
			case 2:// source table
				// Fields 1 to 3 need at least one row model, or get() throws.
				return rowModels.get(tabIndex).getColumnName(0);
			case 3:// target table
				return rowModels.get(tabIndex).getColumnName(1);
		}
		
		return null;
	}
	
	public int getColumnCount()
	{
		return 5;
	}
	
	public String getColumnName(int index)
	{
		switch(index)
		{
			case 0:
				return Messages.MaskerIterator_SourceTableName;
			case 1:
				return Messages.MaskerIterator_TargetTableName;
			case 2:
				return Messages.MaskerIterator_Status;
			case 3:
				return Messages.MaskerIterator_StartTime;
			case 4:
				return Messages.MaskerIterator_ElapsedTime;
			default:
				return ""; //$NON-NLS-1$
		}
	}
	
	private String getGroupHeader(int index)
	{
		// The section number is 1-based: table index 0 becomes section 1 within the chapter.
		return CMReportUtil.formatSection(chapter, index + 1, -1) + rowModels.get(index).getColumnName(0) + " - "
		    + rowModels.get(index).getColumnName(1);
	}
	
	@Override
	public EColumnType getColumnType(int index)
	{
		return EColumnType.STRING;
	}
	
	public String getLinkToSection(int rowIndex, int columnIndex)
	{
		// no links between the rows and a deeper structure
		return null;
	}
	
	public int getRowCount()
	{
		if(rowModels.size() > 0)
		{
			int rowCount = 0;
			
			for(TableRowModel model : rowModels)
			{
				int currSize = model.getRowCount();
				// set at least one
				currSize = (currSize == 0 ? ++currSize : currSize);
				
				rowCount += currSize;
			}
			
			return rowCount;
		}
		else
		{
			return 0;
		}
	}
	
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// retrieve from the appropriate row model the cell value
		if(rowModels.size() > 0)
		{
			int index = 0;
			int maxIndex = 0;
			TableRowModel rowResult = null;
			
			// determine the table index
			for(TableRowModel model : rowModels)
			{
				// set at least one
				int rowCount = model.getRowCount();
				rowCount = (rowCount == 0 ? ++rowCount : rowCount);
				
				if(rowIndex < index + rowCount)
				{
					// This is the row index within the chosen model. In the 3/0/2 example, row 4
					// maps to the third model at row 0.
					maxIndex = rowIndex - index;
					rowResult = model;
					break;
				}
				else
				{
					index += rowCount;
				}
			}
			
			// rowIndex must be below getRowCount(); otherwise no model matches and rowResult stays
			// null.
			if(rowResult.getRowCount() == 0)
			{
				// one row is always sampled with no column value defined
				return null;
			}
			else
			{
				return rowResult.getValueAt(maxIndex, columnIndex);
			}
		}
		
		return null;
	}
	
	public boolean isLinkColumn(int colIndex)
	{
		// no links between the rows and a deeper structure
		return false;
	}
}
