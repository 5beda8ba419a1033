/*
 * Flattens a list of per-object report rows, each holding its own DDL-diff table, into one table
 * data source. init() must run after the last addReportRow: it records each object's starting row
 * offset plus a closing total. getValueAt then binary-searches those offsets to find the owning
 * object and delegates to that object's diff model at the local row. The additional fields repeat
 * the object's comparison result on every row of that object. The table has three columns: source,
 * diff and target.
 */
package com.lanronia.change.schema.export.report.builder.comparison;

import com.lanronia.change.report.components.table.AbstractCMReportTableModel;
import com.lanronia.change.report.components.table.ICMReportTableModel;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ESyncAction;
import com.lanronia.change.schema.export.report.jobinfo.results.comparison.ISchemaObjectComparisonResult;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SchemaCompareResultModel extends AbstractCMReportTableModel {
    public static final String ROW_GROUP_COUNT = "ROW_GROUP_COUNT"; //$NON-NLS-1$
    public static final String OBJECT_SYNC_SQL = "OBJECT_SYNC_SQL"; //$NON-NLS-1$
    public static final String OBJECT_ACTION = "OBJECT_ACTION"; //$NON-NLS-1$
    public static final String OBJECT_EXISTS = "OBJECT_EXISTS"; //$NON-NLS-1$
    public static final String OBJECT_TYPE = "OBJECT_TYPE"; //$NON-NLS-1$
    public static final String OBJECT_NAME = "OBJECT_NAME"; //$NON-NLS-1$
    public static final String OBJECT_SYNC_OUTCOME = "OBJECT_SYNC_OUTCOME"; //$NON-NLS-1$
    public static final String OBJECT_SYNC_ROWS = "OBJECT_SYNC_ROWS"; //$NON-NLS-1$
    public static final String OBJECT_SYNC_ERRORS = "OBJECT_SYNC_ERRORS"; //$NON-NLS-1$
	private String sourceName;
	private String targetName;

	private List<SchemaComparisonReportRow> reportRows = new ArrayList<SchemaComparisonReportRow>();
	private int rowCount;
	/**
	 * Start offset of each report row followed by the total, and never decreasing. For diff row
	 * counts 3, 0 and 2 it is [0, 3, 3, 5] with rowCount 5.
	 */
	private List<Integer> rowIndexes = new ArrayList<Integer>();


    public void addReportRow( SchemaComparisonReportRow reportRow ) {
        reportRows.add( reportRow );
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;        
    }
    public void setTargetName(String targetName) {
        this.targetName = targetName;        
    }

    /**
     * Each call appends again and keeps adding to rowCount, so it must run exactly once, after
     * every report row has been added.
     */
    public void init(){
    	
    	for (SchemaComparisonReportRow reportRow : reportRows) {

    		rowIndexes.add( rowCount );
			rowCount += reportRow.getDiffCMReportTableModel().getRowCount();
		}
    	// The closing total bounds the search, so the last object's range is known.
    	rowIndexes.add( rowCount );
    }
    @Override
    public int getAdditionalFieldCount() {
        return 9;
    }

    @Override
    public String getAdditionalFieldName( int fieldIndex ) {
        switch( fieldIndex ) {
            case 0 :
                return OBJECT_NAME;
            case 1 :
                return OBJECT_TYPE;
            case 2 :
                return OBJECT_EXISTS;
            case 3 :
                return OBJECT_ACTION;
            case 4 :
                return OBJECT_SYNC_OUTCOME;
            case 5 :
                return OBJECT_SYNC_ROWS;
            case 6 :
                return OBJECT_SYNC_ERRORS;
            case 7 :
                return OBJECT_SYNC_SQL;
            case 8 :
                return ROW_GROUP_COUNT;
            default :
                return null;
        }
    }

    @Override
    public ICMReportTableModel.EColumnType getAdditionalFieldType( int columnIndex ) {
        // Every additional field is a string, including ROW_GROUP_COUNT, which
        // getAdditionalFieldValueAt returns as text.
        return ICMReportTableModel.EColumnType.STRING;
    }

    @Override
    public Object getAdditionalFieldValueAt( int rowIndex, int fieldIndex ) {

        // Finds which object owns this global row; every row of that object yields the same field
        // values.
        int objectRowIndex = quickSearch(new Integer( rowIndex ), 0, rowIndexes.size() -1);
        
        SchemaComparisonReportRow reportRow = reportRows.get( objectRowIndex );

        ISchemaObjectComparisonResult objectComparisonResult = reportRow.getObjectComparisonResult();
        
        
        switch( fieldIndex ) {

            case 0 :
                return objectComparisonResult.getObjectName();
            case 1 :
                return objectComparisonResult.getObjectType();
            case 2 :
                return objectComparisonResult.getExistence().getDisplayName();
            case 3 :
                return objectComparisonResult.getSyncAction().getDisplayName();
            case 4 :
                return objectComparisonResult.getSynchronizationOutcome() ?
                        Messages.SchemaCompareResultModel_SYNC_PASSED : Messages.SchemaCompareResultModel_SYNC_FAILED;
            case 5 :
                // Affected rows are shown only for EXTENDEDALTER on table objects, and every other
                // case gets the no-rows message.
                return objectComparisonResult.getSyncAction() == ESyncAction.EXTENDEDALTER &&
                        EnumObjectType.TABLE.getName().equals( objectComparisonResult.getObjectType() ) ?
                            String.valueOf( objectComparisonResult.getSynchronizationAffectedRows() ) :
                            Messages.SchemaCompareResultModel_SYNC_NO_ROWS;
            case 6 :
                return objectComparisonResult.getSynchronizationErrorText() == null ?
                        Messages.SchemaCompareResultModel_SYNC_NO_ERROR :
                            objectComparisonResult.getSynchronizationErrorText();
            case 7 :
                // Trailing newlines are stripped so the SQL field does not end in blank lines.
                return StringUtils.stripEnd( objectComparisonResult.getSyncSQL(), "\n" ); //$NON-NLS-1$
            case 8 :
                // Gives the 1-based number of the object, which the group header title prints.
                return Integer.toString(objectRowIndex + 1);
            default :
                return null;
        }
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnFieldName( int columnIndex ) {
        // Field names carry a Source_ or Target_ prefix plus the name, and the middle diff column
        // falls back to the inherited name.
        if (columnIndex == 0){
        	return new StringBuilder("Source_").append(sourceName).toString(); //$NON-NLS-1$
        }
        else if (columnIndex == 2){
        	return new StringBuilder("Target_").append(targetName).toString();//$NON-NLS-1$
        }
        
        return super.getColumnFieldName( columnIndex );
    }

    @Override
    public String getColumnName(int columnIndex) {
        if (columnIndex == 0){
        	return sourceName;
        }
        else if (columnIndex == 2){
        	return targetName; 
        }
        
        // Every other index, including 1, is the diff column.
        return Messages.DIFF_COLUMN_NAME;
    }

    @Override
    public ICMReportTableModel.EColumnType getColumnType(int columnIndex) {
        return ICMReportTableModel.EColumnType.STRING;
    }

    @Override
    public String getLinkToSection( int rowIndex, int columnIndex ) {
        return null;
    }

    @Override
    public int getRowCount() {
        return rowCount;
    }

    @Override
    public Object getValueAt( int rowIndex, int columnIndex ) {
    	
    	int objectRowIndex = 0;
    	int startIndex = 0;

    	// With [0, 3, 3, 5], row 4 maps to object 2 starting at 3, so local row 1 of its diff
    	// model is read. Row 3 also maps to object 2, skipping the empty object 1.
    	objectRowIndex = quickSearch(rowIndex, 0, rowIndexes.size() -1);
    	
    	startIndex = rowIndexes.get(objectRowIndex);
    	
    	SchemaComparisonReportRow reportRow = reportRows.get( objectRowIndex );
    	
    	return reportRow.getDiffCMReportTableModel().getValueAt(rowIndex - startIndex, columnIndex );
    }

	// Binary search for the report row whose start index is the greatest one not above searchItem
	private int quickSearch(Integer searchItem, int start, int end) {
	
		// A range narrowed to one offset is the answer.
		if (start >= end) {
			return start;
		}
	
		if (end - start == 1) {
			
			// With two candidates, end wins only if its start is at or below the item.
			if (rowIndexes.size() > end && rowIndexes.get(end) <= searchItem) {
				
				return end;  
			}
			
			return start; 			
		}
		
		int middle = (int) (start + Math.floor((end - start) / 2));
	
		Integer middleObject = rowIndexes.get(middle);
	
		int compareVal = searchItem.compareTo(middleObject);
	
		if (compareVal == 0) {
			// Empty report rows share a start offset, so later equal starts are still searched.
			return quickSearch(searchItem, middle, end);
		} else if (compareVal < 0) {
	
			// The middle start lies above the item, so only offsets left of it can qualify.
			return quickSearch(searchItem, start, middle - 1);
		}
		
		return quickSearch(searchItem, middle, end);
	}

    @Override
    public boolean isLinkColumn( int columnIndex ) {
        return false;
    }

    /**
     * Counts added objects and does not depend on init.
     */
    public int getReportRowsNumber() {
        return this.reportRows.size();
    }
}
