package com.lanronia.change.schema.export.report.builder.comparison;

import com.lanronia.change.report.components.CMReportUtil;
import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.EExistence;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ESyncAction;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaObjectComparisonResult;

import java.text.MessageFormat;
import java.util.List;

/**
 * Table model listing the per-object results of a Schema Comparison Report run.
 */
public class SchemaObjectTypeCompareResultsTableModel extends AbstractCMReportTableModel {

	private List<ISchemaObjectComparisonResult> objectResults;
	private IReportJobSource source;
	private IReportJobSource target;
	private int chapter;
	private int section;
	/**
	 * Running link counter that is increased on every linked cell requested. Link numbers
	 * therefore depend on how many times getLinkToSection is called and in what order.
	 */
	private int subSection;
	private boolean addLink;
    private boolean isAutosync;

	/**
	 * Constructor - pass in the list of results to use to create the table model.
	 * @param type A label for the type of objects being reported on (e.g. Tables, Views). Not currently used.
	 * @param objectResults The list of objects.
	 * @param source The source being compared to the target.
	 * @param target The target being compared to the source.
	 * @param chapter The report chapter.
	 * @param section The report section.
	 * @param addLink True if the report data rows being reported on are to link to additional
	 * report data.
	 * @param isAutosync True if the synchronization script was executed.
	 */
	public SchemaObjectTypeCompareResultsTableModel(String type, List<ISchemaObjectComparisonResult> objectResults,
			IReportJobSource source, IReportJobSource target, int chapter, int section, boolean addLink, boolean isAutosync) {
		this.objectResults = objectResults;
		this.source = source;
		this.target = target;
		this.chapter = chapter;
		this.section = section;
		// Starts at 0, so the first link gets subsection 1.
		this.subSection = 0;
		this.addLink = addLink;
        this.isAutosync = isAutosync;        
	}

	/* (non-Javadoc)
	 * @see net.sf.jasperreports.engine.JRTableModelDataSource#getColumnCount()
	 */
	public int getColumnCount(){

        // The sync outcome column (index 4) is exposed only when the script was executed.
        if (isAutosync)
            return 5;
        else
            //Autosync was not executed
            return 4;

	}

	/* (non-Javadoc)
	 * @see net.sf.jasperreports.engine.JRTableModelDataSource#getColumnName(int)
	 */
	public String getColumnName(int columnIndex){

		if (columnIndex == 0) {
			return Messages.SCHEMA_COMPARISON_REPORT_COLUMN_NAME;
		}
		else if (columnIndex == 1) {
			return this.source.getName();
		}
		else if (columnIndex == 2) {
			return this.target.getName();
		}
		else if (columnIndex == 3){
			return Messages.SCHEMA_COMPARISON_REPORT_COLUMN_SYNC;
		}
        else if (columnIndex == 4) {
            return Messages.SchemaObjectTypeCompareResultsTableModel_SYNC_OUTCOME;
        }

		// Any index outside 0 to 4 throws.
		throw new RuntimeException(MessageFormat.format(Messages.COLUMN_INDEX_ERROR, Integer.valueOf(columnIndex) ));
	}

	@Override
	public String getColumnFieldName( int columnIndex ) {
        // Only the target column gets a prefix; a target named "PROD" gives the field
        // "Target_PROD". Other columns keep the superclass name.
        if( columnIndex == 2 ) {
            return new StringBuilder( "Target_" ).append( getColumnName( columnIndex ) ).toString();
        }
		return super.getColumnFieldName( columnIndex );
	}

	@Override
    public ICMReportTableModel.EColumnType getColumnType( int columnIndex ) {
        // BOOLEAN matches the Boolean values getValueAt returns for column 4.
        if( columnIndex == 4 ) {
            return ICMReportTableModel.EColumnType.BOOLEAN;
        }
        return ICMReportTableModel.EColumnType.STRING;
    }

    /* (non-Javadoc)
	 * @see com.lanronia.change.report.components.table.AbstractCMReportTableModel#getLinkToSection(int, int)
	 */
	public String getLinkToSection(int rowIndex, int columnIndex) {

		if( !addLink )
		  return null;

		//Columns 1 and 2 are sources and targets which have no linked data
		ISchemaObjectComparisonResult object = objectResults.get( rowIndex );
		// Only the sync action column links, and only for objects with an action other than NONE.
		// Every other cell returns null.
		if( isLinkColumn( columnIndex ) && object.getSyncAction() != ESyncAction.NONE ) {
			subSection++;
			String shortTitle = com.lanronia.change.schema.export.report.builder.comparison.Messages.ALTER_SECTION_SHORT;
			shortTitle = MessageFormat.format( shortTitle, objectResults.get(rowIndex).getObjectName() );
			// The link text is the formatted chapter, section and subsection number followed by
			// the short title filled in with the object name.
			return new StringBuilder( String.valueOf( CMReportUtil.formatSection(chapter, section, subSection) ) ).append( shortTitle ).toString();
		}
		else
		  return null;
	}

	/* (non-Javadoc)
	 * @see net.sf.jasperreports.engine.JRTableModelDataSource#getRowCount()
	 */
	public int getRowCount(){
		return objectResults.size();
	}

	/* (non-Javadoc)
	 * @see net.sf.jasperreports.engine.JRTableModelDataSource#getValueAt(int, int)
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {

		ISchemaObjectComparisonResult object = objectResults.get( rowIndex );
		if (columnIndex == 0) {

			return object.getObjectName();
		}
		else if (columnIndex == 1) {

            // "Exists on source" covers objects found on the source only and objects found on
            // both.
            if( object.getExistence() == EExistence.EXISTS_ON_SOURCE_ONLY ||
                    object.getExistence() == EExistence.EXISTS_ON_BOTH ) {
                return Messages.EXISTS_ON_SOURCE;
            }
            else
                return Messages.DOES_NOT_EXIST_ON_SOURCE;

		}
		else if (columnIndex == 2) {

			if(object.getExistence() == EExistence.EXISTS_ON_TARGET_ONLY ||
			   object.getExistence() == EExistence.EXISTS_ON_BOTH) {
				
				return Messages.EXISTS_ON_TARGET;
			}
			else
				return Messages.DOES_NOT_EXIST_ON_TARGET;
		}
		else if (columnIndex == 3){

			return object.getSyncAction().getDisplayName();
		}
        else if (columnIndex == 4){
            if (object.getSynchronizationOutcome() ) {

                return Boolean.TRUE;
            }
            else
                return Boolean.FALSE;
        }

		throw new RuntimeException(MessageFormat.format(Messages.COLUMN_INDEX_ERROR, Integer.valueOf(columnIndex) ));
	}


	/*
	 * (non-Javadoc)
	 *
	 * @see com.lanronia.change.report.components.table.AbstractCMReportTableModel#isLinkColumn( int )
	 */
	@Override
	public boolean isLinkColumn( int columnIndex ) {
		// Only column 3 (sync action) is a link column.
		if( columnIndex == 3 ) {
			return true;
		}
		return false;
	}

}
