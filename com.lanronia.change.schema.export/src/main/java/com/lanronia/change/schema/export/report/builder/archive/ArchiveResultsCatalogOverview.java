/*
 * Single-column table model for the catalog overview grid, with one catalog name per row. When
 * links are enabled, each row points to that catalog's results chapter, numbered after the chapter
 * this overview itself occupies.
 */
package com.lanronia.change.schema.export.report.builder.archive;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;

import java.text.MessageFormat;
import java.util.List;

public class ArchiveResultsCatalogOverview extends AbstractCMReportTableModel
{
	private List<String> catalogNames;
	private int chapter;
	private boolean addLinkToSection;
	
	public ArchiveResultsCatalogOverview(List<String> catalogNames, int chapter, boolean addLinkToSection) 
	{
		this.catalogNames = catalogNames;
		this.chapter = chapter;
		this.addLinkToSection = addLinkToSection;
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
		{
			// With no catalogs, the header shows the no-catalog label instead of the normal column
			// name.
			if(catalogNames.size() == 0){
//				return the catalog Name "no catalog" 
				return Messages.ArchiveResultsCatalogOverview_NO_CATALOG;
			}
			return Messages.ArchiveResultsCatalogOverview_CatalogColumnName;
		}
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
		if( !addLinkToSection )
			return null;
		
		if (columnIndex == 0)
		{
			String heading = null;
			if ( catalogNames.get(rowIndex) == null )
			{
				heading = Messages.RESULTS_GRID_TITLE_NO_CATALOG;
			}
			else
			{
				heading = MessageFormat.format(Messages.RESULTS_GRID_TITLE, catalogNames.get(rowIndex) );
			}
			// Row r links to chapter + r + 1 because the overview takes chapter itself and the
			// catalogs follow in list order. For example, chapter 3 and row 0 link to chapter 4. A
			// null name uses the no-catalog title, the same heading the builder gives that
			// catalog.
			return CMReportUtil.formatSection(chapter + rowIndex + 1, -1, -1) + heading;
		}
		return null;
	}

	public int getRowCount() 
	{
		return catalogNames.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		
		if(columnIndex == 0)
		{
			return catalogNames.get(rowIndex);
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
