/*
 * Single-column table model that lists the names of the objects archived for one type within one
 * catalog, one row per object. The row count comes from getArchivedObjectCount while the cells
 * index into getArchivedObjects, so the two must agree in size.
 */
package com.lanronia.change.schema.export.report.builder.archive;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaArchiveResults;

public class ArchiveResultsTypeTableModel extends AbstractCMReportTableModel
{
	private ISchemaArchiveResults archiveResults;
    private String catalogName;
	private String type;
	private int chapter;
	private int section;
	private boolean addLink;
	
	public ArchiveResultsTypeTableModel(String catalogName, ISchemaArchiveResults archiveResults, String type, int chapter, int section, boolean addLink) 
	{
		this.archiveResults = archiveResults;
		this.type = type;
		this.chapter = chapter;
		this.section = section;
	    this.catalogName = catalogName;
	    this.addLink = addLink;
	}
	
	@Override
	public int getColumnCount()
	{
		return 1;
	}

	@Override
	public String getColumnName(int columnIndex)
	{
		if(columnIndex == 0)
			return Messages.TYPE_LABEL_NAME;
		else
			throw new RuntimeException(Messages.COLUMN_INDEX_NOT_NAMED + columnIndex);
	}

	@Override
	public ICMReportTableModel.EColumnType getColumnType(int columnIndex)
	{
		return ICMReportTableModel.EColumnType.STRING;
	}

	
	public String getLinkToSection(int rowIndex, int columnIndex) 
	{
		if( !addLink )
			return null;
		
		// Links to chapter.section.(row + 1) followed by the extract label and the object name,
		// the same parts SchemaArchiveReportGroup puts in each extract heading. Unlike the other
		// methods, it ignores columnIndex.
		return CMReportUtil.formatSection(chapter, section, rowIndex + 1) + Messages.ExtractForLabel + archiveResults.getArchivedObjects(catalogName, type).get(rowIndex).getObjectName();
	}

	public int getRowCount()
	{
		return archiveResults.getArchivedObjectCount(catalogName, type);
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		if(columnIndex == 0)
		{
		    return archiveResults.getArchivedObjects(catalogName,type).get(rowIndex).getObjectName();			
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
