/*
 * Table model for one catalog's summary grid: each row is an archived type, with its name and
 * object count. Every method re-reads the type list from the archive results for the catalog, so
 * row order is whatever order that call returns. Links point to the per-type sections under this
 * model's chapter.
 */
package com.lanronia.change.schema.export.report.builder.archive;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaArchiveResults;

import org.apache.log4j.Logger;

public class ArchiveResultsOverviewTableModel extends AbstractCMReportTableModel
{
	private static final Logger LOG = Logger.getLogger(ArchiveResultsOverviewTableModel.class);
	private ISchemaArchiveResults archiveResults;
	private String catalogName;
    private int chapter;
    private boolean addLink;
	
    public ArchiveResultsOverviewTableModel(String catalogName, ISchemaArchiveResults archiveResults, int chapter, boolean addLink)
    {
    	this.archiveResults = archiveResults;
    	this.chapter = chapter;
    	this.catalogName = catalogName;
    	this.addLink = addLink;
    }
    
	@Override
	public int getColumnCount()
	{
		return 2;
	}

	@Override
	public String getColumnName(int columnIndex)
	{
		if(columnIndex == 0)
			return Messages.OVERVIEW_LABEL_TYPE;
		else if(columnIndex == 1)
			return Messages.OVERVIEW_LABEL_COUNT;
		else
			throw new RuntimeException(Messages.COLUMN_INDEX_NOT_NAMED + columnIndex);
	}

	@Override
	public ICMReportTableModel.EColumnType getColumnType(int columnIndex)
	{
		if(columnIndex == 1)
			return ICMReportTableModel.EColumnType.INTEGER;
		
		return ICMReportTableModel.EColumnType.STRING;
	}

	
	public String getLinkToSection(int rowIndex, int columnIndex) 
	{
		if( !addLink )
			return null;
		
		if(columnIndex == 0)
		{
			String type = archiveResults.getArchivedTypes(catalogName).get(rowIndex);
			// Row r links to section r + 1 of this chapter, matching the builder, which numbers
			// the type sections of a catalog from 1 in sorted order.
			return CMReportUtil.formatSection(chapter, rowIndex + 1, -1) + type;
		}
		return null;
	}

	public int getRowCount()
	{
		return archiveResults.getArchivedTypes(catalogName).size();
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		String type = archiveResults.getArchivedTypes(catalogName).get(rowIndex);
		// A null type gives an empty string for every column, including indexes that would
		// otherwise throw, so the row renders blank.
		if ( type == null )
		{
			//The row is a blank row.
			LOG.debug(" null ObjectTypeElement ");
			return "";
		}

		if(columnIndex == 0)
		{
			return type;
		}
		else if(columnIndex == 1)
		{
			// The count comes from the results per catalog and type, and getColumnType declares
			// this column INTEGER.
			return (Integer) archiveResults.getArchivedObjectCount(catalogName,type);
		}
		else
			throw new RuntimeException(Messages.COLUMN_INDEX_NOT_NAMED + columnIndex);
	}

	public boolean isLinkColumn(int columnIndex) 
	{
		if(columnIndex == 0)
			return true;
		else 
			return false;
	}

}
