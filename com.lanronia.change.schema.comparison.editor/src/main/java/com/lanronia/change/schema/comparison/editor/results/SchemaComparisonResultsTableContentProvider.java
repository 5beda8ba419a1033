/*
 * Turns a list of SchemaComparisonResult objects into table rows, each an array of COLUMNS values
 * indexed by the column constants. Every result yields a compare row. An auto-sync row follows it
 * when the SCHEMA_COMPARISON_AUTO_SYNC feature is allowed and the current version's job
 * synchronization type is AUTOMATIC. versionChanged replaces the version used for that check and
 * for target name lookup. The progress map supplied by the creator fills the status cell of
 * in-progress auto-sync rows, looked up by the target's unique identifier.
 */
package com.lanronia.change.schema.comparison.editor.results;

import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumComparisonJobTask;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Comparison results table content provider.
 */
public class SchemaComparisonResultsTableContentProvider implements
		IStructuredContentProvider, SchemaComparisonVersionChangedListener {
	
	/**
	 * Column indices into each row array; COLUMNS is the array length, one past ERRORS.
	 */
	public static final int TARGET = 0;
	public static final int TASK = 1;
	public static final int STATUS = 2;
	public static final int COMPARE_INDEX = 3;
	public static final int RESULTS = 4;	
	public static final int RESOLUTION = 5;
	public static final int ERRORS = 6;
	public static final int COLUMNS = 7;
	
	private SchemaComparisonVersion version;
	
	/**
	 * Keyed by a server's unique identifier; this class only reads it.
	 */
	private Map<String, Integer> autoSyncProgressMap;
	
	/**
	 * Creates an instance
	 */
	public SchemaComparisonResultsTableContentProvider(SchemaComparisonVersion version, Map<String, Integer> autoSyncProgressMap) {
		super();
		this.version = version;
		this.autoSyncProgressMap = autoSyncProgressMap;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.schema.comparison.editor.results.SchemaComparisonVersionChangedListener#versionChanged(com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion)
	 */
	@Override
	public void versionChanged(SchemaComparisonVersion version) {
		this.version = version;
	}
	
	@Override
	public Object[] getElements(Object inputElement) {
		// Any input that is not a List, null included, yields an empty table.
		if (!(inputElement instanceof List)) {
			return new Object[0];
		}
			
		@SuppressWarnings("unchecked")
		List<SchemaComparisonResult> results = (List<SchemaComparisonResult>)inputElement;
		List<Object[]> values = new LinkedList<Object[]>();
		
		// Counts results rather than rows, so it stays the result's index into the version's
		// target names even when auto-sync rows are interleaved. For example, results A and B with
		// auto-sync give rows A-compare, A-sync, B-compare, B-sync, and B is looked up with index
		// 1.
		int resultNo = 0;
		
		for (SchemaComparisonResult result : results) {
			Object[] compareRow = getCompareRowElements(resultNo, result);
			values.add(compareRow);	
			
			// Only add an auto-sync row when licensing permits and job attribute allows
			if(EditionManager.isAllowed(EFeature.SCHEMA_COMPARISON_AUTO_SYNC) && 
			   version.getJobSynchronizationType() == EnumSynchronizationType.AUTOMATIC) {				
				Object[] autoSyncRow = getAutoSyncRowElements(result);
				values.add(autoSyncRow);
			}
			resultNo++;
		}
		return values.toArray();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
	
	private int getErrorCount(EMap<EnumObjectType, EList<com.lanronia.change.schema.emf.jobs.model.errors.Error>> errors) {
		int count = 0;
		// Sums the error lists of all object types; an empty map gives 0.
		for(EnumObjectType type : errors.keySet())
			count += errors.get(type).size();
		return count;
	}
	
	/**
	 * Builds the values for the comparison row of a result in the compare
	 * results table.
	 * 
	 * @param rowNum The index of this SchemaComparisonResult, used to look up the target name.
	 * @param result The object containing the comparison result data for this row.
	 * 
	 * @return The values for the table row, array length will be
	 *         <code>COLUMNS</code>
	 */
	@SuppressWarnings("unchecked")
	private Object[] getCompareRowElements(int rowNum, SchemaComparisonResult result) {
		Object[] stringArray = new Object[COLUMNS];		
		
		// Fall back to the version's target name when the target has no name
		stringArray[TARGET] = result.getTarget().getName();
		// Example: an empty target name with target names ["db1","db2"] and rowNum 1 binds
		// DatasourceMissing with "db2". If rowNum is past the end of the list, get throws and the
		// NotAvailable text is used instead.
		if( stringArray[TARGET] == null || "".equals(stringArray[TARGET]) ) { //$NON-NLS-1$
			try {
				String dataSourceName = version.getTargetNames().get(rowNum);					
				stringArray[TARGET] = Messages.bind(Messages.SchemaComparisonResultsTableContentProvider_DatasourceMissing, dataSourceName);
			} catch(Exception e) {			
				stringArray[TARGET] = Messages.SchemaComparisonResultsTableContentProvider_DatasourceNotAvailable;
			}
		}
		
		stringArray[TASK] = EnumComparisonJobTask.COMPARE.getValue();                     
		stringArray[STATUS] = result.getStatus().getLiteral();
		
		// Status value 4 is the only case that fills the compare index, resolution, results and
		// error cells and rewrites the status text. Every other status clears those cells and sets
		// COMPARE_INDEX to -1.
		switch(result.getStatus().getValue()) {
		case 4:
			stringArray[COMPARE_INDEX] = getCompareIndex(result);
			stringArray[RESOLUTION] = getDoneResolution(result);
			stringArray[RESULTS] = Messages.ResultsPage_Space;
			// Replaces the status literal with the DoneStatus template bound to the total error
			// count; three errors across all types binds 3.
			stringArray[STATUS] = Messages.bind(Messages.ResultsPage_DoneStatus, getErrorCount(result.getErrors()));
			// An empty errors cell means no errors; any nonzero count shows ResultsPage_Space
			// instead.
			stringArray[ERRORS] = (getErrorCount(result.getErrors()) == 0) ? "" : Messages.ResultsPage_Space; //$NON-NLS-1$
			
			break;

		default:
			stringArray[COMPARE_INDEX] = -1;
			stringArray[RESOLUTION] = ""; //$NON-NLS-1$
			stringArray[RESULTS] = ""; //$NON-NLS-1$
			stringArray[ERRORS] = ""; //$NON-NLS-1$
		}	
		return stringArray;
	}
	
	private int getCompareIndex(SchemaComparisonResult result) {
		// -1 means there is no index. An index of 0.0 with an empty alter repository gives -1,
		// while 0.0 with a non-empty repository gives 0. Fractions are truncated, so 87.6 becomes
		// 87.
		return (result.getCompareIndex() != 0.0 || result.getAlterRepository().getSize() != 0) ? (int) result.getCompareIndex(): -1;
	}
	
	private Object getDoneResolution(SchemaComparisonResult result) {
		// The resolution cell holds the result object itself, or an empty string when there is no
		// index or the index is exactly 100.0.
		return (getCompareIndex(result) == -1 || result.getCompareIndex() == 100.0) ? "" : result;
	}
	
	private Object[] getAutoSyncRowElements(SchemaComparisonResult result) {
		Object[] stringArray = new Object[COLUMNS];			
		
		// Leave the title column blank
		stringArray[TARGET] = "";	//$NON-NLS-1$	
		
		stringArray[TASK] = EnumComparisonJobTask.AUTOMATICALLY_SYNC.getValue();                     
		stringArray[STATUS] = result.getAutoSyncStatus().getLiteral();
		
		// IN_PROGRESS puts the progress map entry for the target into STATUS, or an empty string
		// if there is none. DONE binds the done status and error marker from the auto-sync errors.
		// Any other status keeps the status literal and clears resolution and errors.
		switch(result.getAutoSyncStatus()) {
		case IN_PROGRESS:
			// The target is adapted to a ServerIdentifier only to obtain the unique identifier
			// used as the progress map key.
			ServerIdentifier serverIdentifier = (ServerIdentifier)result.getTarget().adapt(ServerIdentifier.class);
			
			if(autoSyncProgressMap.containsKey(serverIdentifier.getUniqueIdentifier())) {
				stringArray[STATUS] = autoSyncProgressMap.get(serverIdentifier.getUniqueIdentifier());
			} else {
				stringArray[STATUS] = "";
			}
			break;
		case DONE:
			stringArray[STATUS] = Messages.bind(Messages.ResultsPage_DoneStatus, getErrorCount(result.getAutoSyncErrors()));
			stringArray[ERRORS] = (getErrorCount(result.getAutoSyncErrors()) == 0) ? "" : Messages.ResultsPage_Space; //$NON-NLS-1$						
			break;
		default:
			stringArray[RESOLUTION] = ""; //$NON-NLS-1$
			stringArray[ERRORS] = "";	//$NON-NLS-1$
		}	
		
		// Columns not valid for the Asynchronous Sub-Task
		stringArray[COMPARE_INDEX] = -1;
		stringArray[RESULTS] = "";	//$NON-NLS-1$
			
		return stringArray;	
	}
}
