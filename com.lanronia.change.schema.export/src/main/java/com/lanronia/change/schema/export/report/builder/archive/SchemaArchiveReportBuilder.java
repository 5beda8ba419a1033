/*
 * Builds the schema archive report by adding Jasper groups in order. First comes an optional
 * catalog overview. Then each catalog gets a summary chapter, each type a section listing object
 * names, and, when sync DDL is included, a group of per-object extract rows. Chapter and section
 * counters advance here in the same order the table models use to compute their link targets, so
 * links and headings agree.
 */
package com.lanronia.change.schema.export.report.builder.archive;

import com.lanronia.change.report.builder.AbstractCMReportBuilder;
import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.CMReportTableGroup;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.text.EReportTextStyle;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaArchiveResults;
import com.lanronia.change.schema.export.report.jobinfo.results.archive.ISchemaObjectArchiveResult;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.design.JasperDesign;

public class SchemaArchiveReportBuilder extends AbstractCMReportBuilder
{
	/**
	 * Also decides whether the table models produce section links.
	 */
	private boolean includeSyncddl;

	public SchemaArchiveReportBuilder(boolean includeSyncddl)
	{
		this.includeSyncddl = includeSyncddl;
	}

	protected void fillInDetails(JasperDesign design, Map<String, Object> params, IReportJobInfo jobInfo, Color accentColor, int nextChapter) throws JRException
	{
		ISchemaArchiveResults archiveResults = (ISchemaArchiveResults)jobInfo.getJobResults(null);
		
		// The UI groups will start with "nextChapter"
		int chapter = nextChapter;
		List<String> catalogNames = archiveResults.getCatalogNames();
		// Sorted in place, nulls first and ignoring case, so the overview rows and the catalog
		// chapters come in the same order.
		Collections.sort(catalogNames,getIgnoreCaseComparator());
		
		//If there is just one group with 'null' name, then don't show the Catalog grid.
		if( showCatalogGroup(catalogNames) ){
			ICMReportTableModel catalogOverviewTableModel = new ArchiveResultsCatalogOverview(catalogNames, chapter, includeSyncddl);
			design.addGroup(new CMReportTableGroup(design, params, catalogOverviewTableModel,CMReportUtil.formatSection(chapter, -1, -1) + Messages.SchemaArchiveReportBuilder_CATALOG_GRID_TITLE, CMReportUtil.formatSection(chapter, -1, -1) + Messages.SchemaArchiveReportBuilder_CATALOG_GRID_TITLE,1, EReportTextStyle.TEXT, true, accentColor));	
			chapter++;
		}

		for ( String catalogName : catalogNames)
		{
			String heading = null;
			if ( catalogName == null )
			{
				heading = Messages.RESULTS_GRID_TITLE_NO_CATALOG;
			}
			else
			{
				heading = MessageFormat.format(Messages.RESULTS_GRID_TITLE, catalogName);
			}
			
			ICMReportTableModel targetOverviewTableModel = new ArchiveResultsOverviewTableModel(catalogName, archiveResults, chapter, includeSyncddl);
			// The two heading strings are identical here: the chapter prefix plus the catalog
			// title.
			design.addGroup(new CMReportTableGroup(design, params, targetOverviewTableModel, CMReportUtil.formatSection(chapter, -1, -1) + heading, CMReportUtil.formatSection(chapter, -1, -1) + heading,1, EReportTextStyle.TEXT, true, accentColor));
			
			// Get all types and sort in alphabetical order.
			int section = 1;
			List<String> archivedTypes = archiveResults.getArchivedTypes(catalogName);
			// Case-sensitive natural order, unlike the catalog sort, and the same order the
			// summary rows' section links assume.
			Collections.sort(archivedTypes);
			
			for(String type : archivedTypes)
			{
				String typeHeading = MessageFormat.format(Messages.SECTION_TYPE_TITLE, type);
				
				ICMReportTableModel targetTypeTableModel = new ArchiveResultsTypeTableModel(catalogName, archiveResults, type, chapter, section, includeSyncddl);
				// The first heading uses the formatted section title and the second only the bare
				// type name. The level argument is 2, below the catalog groups' 1.
				design.addGroup(new CMReportTableGroup(design, params, targetTypeTableModel, CMReportUtil.formatSection(chapter, section, -1) + typeHeading, CMReportUtil.formatSection(chapter, section, -1) + type, 2, EReportTextStyle.TEXT, true, accentColor));
				
				//If include synddl script.
				if (includeSyncddl){
					
					SchemaArchiveResultModel archiveResultModel = new SchemaArchiveResultModel();
					
					List<ISchemaObjectArchiveResult> archivedObjects = archiveResults.getArchivedObjects(catalogName,type);
					// Objects are ordered by name ignoring case, so the extract rows appear
					// alphabetically.
					Collections.sort(archivedObjects, new Comparator<ISchemaObjectArchiveResult>() 
							{
								@Override
								public int compare(ISchemaObjectArchiveResult o1, ISchemaObjectArchiveResult o2)
								{
									return o1.getObjectName().compareToIgnoreCase(o2.getObjectName());
								}
							});
					
					for(ISchemaObjectArchiveResult objectResult : archivedObjects)
					{
						SchemaArchiveReportRow reportRow = new SchemaArchiveReportRow();
						reportRow.setObjectArchiveResult(objectResult);
						archiveResultModel.addReportRow(reportRow);
					}
					// The heading is only the chapter.section prefix; SchemaArchiveReportGroup
					// appends the row group count and object name for each extract.
					design.addGroup(new SchemaArchiveReportGroup(design, params, archiveResultModel, CMReportUtil.formatSection(chapter, section), 3, EReportTextStyle.SQLTEXT, false, accentColor));
				}
				// Sections count 1, 2, ... within a catalog, matching the summary rows' r + 1
				// links.
				section++;
			}
			// The next catalog gets the next chapter, matching the overview's chapter + row + 1
			// links.
			chapter++;
		}
	}

	public String getSubtitle()
	{
		String reportSubTitle =  Messages.SCHEMA_ARCHIVE_REPORT;
		return reportSubTitle;
	}

	protected LinkedHashMap<String,String> getAdditionalJobInfoProperties(IReportJobInfo jobInfo)
	{
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		// Adds the version name as an extra job-info property; LinkedHashMap keeps insertion
		// order.
		map.put(Messages.VERSION_PROPERTY_LABEL, jobInfo.getVersionName());
		return map;
	}
	
	private boolean showCatalogGroup(List<String> catalogNames){
		if( (catalogNames.size()==1) && (catalogNames.get(0) == null)){
			return false;
		}
		return true;
	}
	
	private Comparator<String> getIgnoreCaseComparator(){
		return new Comparator<String>()
		 {
			@Override
			public int compare(String o1, String o2)
			{
				//A null string is less than any valid string.
				if ( (o1 == null ) && (o2 != null ) )
					return -1;
				else if ( (o1 != null ) && (o2 == null ) )
					return 1;
				else if ( (o1 == null ) && (o2 == null ) )
					return 0;

				return o1.compareToIgnoreCase(o2);
			}
			
		 };
	}
}
