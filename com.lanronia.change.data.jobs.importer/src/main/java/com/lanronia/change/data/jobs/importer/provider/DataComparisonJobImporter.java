/*
 * Turns a stored Comparison record into a DataComparisonJob. completeEmsJob reloads the record by
 * its id together with its items, type, options and database, table and column mappings.
 * completeJob then fills a job from createChangeJob: it sets the mapping-generated flag from
 * option -1 and chooses the comparison options. If option 101 is missing it applies the defaults,
 * otherwise it uses the stored option ids. Last, it copies the mapping tree from database to table
 * to column, linking each new node to its new parent.
 */
package com.lanronia.change.data.jobs.importer.provider;

import com.lanronia.change.common.jobs.importer.model.impl.comparison.ComparisonJobImporter;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.emf.jobs.model.comparison.mapping.MappingFactory;
import com.lanronia.change.data.jobs.importer.importers.ImportableDataComparisonJobSaveService;
import com.lanronia.change.persistence.ServiceLocator;
import com.lanronia.ems.config.intf.bean.ColumnMapping;
import com.lanronia.ems.config.intf.bean.Comparison;
import com.lanronia.ems.config.intf.bean.ComparisonItem;
import com.lanronia.ems.config.intf.bean.ComparisonOption;
import com.lanronia.ems.config.intf.bean.ComparisonType;
import com.lanronia.ems.config.intf.bean.DatabaseMapping;
import com.lanronia.ems.config.intf.bean.TableMapping;

public class DataComparisonJobImporter extends ComparisonJobImporter {

	public DataComparisonJobImporter() {
		extension = EnumResourceExtension.DCJ;
	}
	
	protected Comparison completeEmsJob(Comparison job) {
		// Only the incoming job's id is used. The result is a freshly fetched Comparison with the
		// listed associated types requested, and completeJob walks it.
		return (Comparison) ServiceLocator.getInstance().getConfigDTOService().getDTO(
				job.getComparisonId(), Comparison.class, new Class[] {
					   ComparisonItem.class, 
					   ComparisonType.class, 
					   ComparisonOption.class, 
					   DatabaseMapping.class, 
					   TableMapping.class, 
					   ColumnMapping.class });

	}

	protected void completeJob(Comparison emsJob, ChangeJob job) {
		// The cast holds for jobs made by createChangeJob; any other ChangeJob type throws
		// ClassCastException here.
		DataComparisonJob dataJob = (DataComparisonJob) job;
		dataJob.setMappingGenerated(isMappingGenerated(emsJob));
		// Option 101 marks a job that carries its own options; without it the defaults apply.
		if (!useDefaulfOptions(emsJob)) {
			for (EnumComparisonOptions enumComparisonOption : EnumComparisonOptions
					.values()) {
				
				// The two check-rows options are not cleared, so they keep the job's current value
				// unless a stored option switches them on. For example, stored ids 0 and 4 turn
				// IGNORE_CASE and CHECK_ROWS_FROM_SOURCE on, leave CHECK_ROWS_FROM_TARGET as it
				// was, and set every other option to false.
				if (enumComparisonOption == EnumComparisonOptions.CHECK_ROWS_FROM_SOURCE 
						|| enumComparisonOption == EnumComparisonOptions.CHECK_ROWS_FROM_TARGET) {
					continue;
				}
				dataJob.getComparisonOptions().put(
						enumComparisonOption.getKey(), false);
			}

			// Each stored id is mapped to a current option value through translateOption and
			// switched on, overriding the false written in the loop above.
			for (ComparisonOption option : emsJob.getComparisonOptions()) {
				dataJob.getComparisonOptions().put(
						translateOption(option.getComparisonOptionId()),
						true);
			}
		} else {
			setDefaultOptions(dataJob);
		}


		// Each stored database mapping becomes a new EMF mapping attached to the job, with its
		// table and column mappings copied beneath it.
		for (DatabaseMapping dboMapping : emsJob.getDatabaseMappings()) {
			// The fully qualified name is needed because the imported bean type has the same
			// simple name.
			com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping dboObjectMapping = MappingFactory.eINSTANCE
					.createDatabaseMapping();
			dboObjectMapping.setComparison(dataJob);
			dboObjectMapping.setSourceDatabaseName(dboMapping
					.getSourceDatabaseName());
			dboObjectMapping.setTargetDatabaseName(dboMapping
					.getTargetDatabaseName());
			dboObjectMapping.setIsCompare(dboMapping.getIsCompare());
			dboObjectMapping.setSourceOwnerName(dboMapping
					.getSourceOwnerName());
			dboObjectMapping.setTargetOwnerName(dboMapping
					.getTargetOwnerName());
			// Copies this database mapping's tables, and through them their columns.
			populate(dboObjectMapping, dboMapping);

		}
	}
	
	/**
	 * Returns true when option 101 is absent, which selects the default options.
	 */
	private boolean useDefaulfOptions(Comparison job) {
		return !isOptionSet(job, 101);
	}
	
	/**
	 * A linear scan over the stored options; an empty list gives false.
	 */
	private boolean isOptionSet(Comparison job, int optionId) {
		
		for (ComparisonOption option : job.getComparisonOptions()) {
			if (optionId == option.getComparisonOptionId()) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * A stored option -1 marks the mapping as generated.
	 */
	private boolean isMappingGenerated(Comparison emsJob) {
		return isOptionSet(emsJob, -1); 
	}


	protected ChangeJob createChangeJob() {
		return DataComparisonFactory.eINSTANCE.createNewDataComparisonJob();
	}

	/**
	 * Each call builds a new save service with a null mapping model.
	 */
	protected IChangeJobSaveService<DataComparisonJob> getSaveService() {
		return new ImportableDataComparisonJobSaveService(null);
	}

	/**
	 * Copies each table mapping under the new database mapping, then copies its columns through
	 * the overload below.
	 */
	private void populate(com.lanronia.change.data.emf.jobs.model.comparison.mapping.DatabaseMapping newParent,
			DatabaseMapping oldParent) {
		for (TableMapping tableMapping : oldParent.getTableMappings()) {
			com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping child = MappingFactory.eINSTANCE
					.createTableMapping();
			child.setComparisonKeyName(tableMapping.getComparisonKeyName());
			child.setDatabaseMapping(newParent);
			child.setIsCompare(tableMapping.getIsCompare());
			child.setMustNotBeMapped(tableMapping.getMustNotBeMapped());
			child.setSourceFilterCriterion(tableMapping
					.getSourceFilterCriterion());
			// Owner-qualified names are split at the first dot; for example,
			// "dbo.Orders" gives owner "dbo" and table "Orders". A null name leaves both unset.
			// A name with no dot leaves the owner unset and is used whole as the table name.
			String sourceTableName = tableMapping.getSourceTableName();
			if (sourceTableName != null) {
				int index = sourceTableName.indexOf('.');
				if (index >= 0) {
					child.setSourceOwnerName(sourceTableName.substring(0, index));
				}
				child.setSourceTableName(sourceTableName.substring(index + 1));
			}
			child.setTargetFilterCriterion(tableMapping
					.getTargetFilterCriterion());
			// The target name is split the same way as the source name above.
			String targetTableName = tableMapping.getTargetTableName();
			if (targetTableName != null) {
				int index = targetTableName.indexOf('.');
				if (index >= 0) {
					child.setTargetOwnerName(targetTableName.substring(0, index));
				}
				child.setTargetTableName(targetTableName.substring(index + 1));
			}
			// Resolves to the TableMapping overload, which copies the column mappings.
			populate(child, tableMapping);
		}
	}

	private void populate(com.lanronia.change.data.emf.jobs.model.comparison.mapping.TableMapping newParent,
			TableMapping oldParent) {
		// Copies the flags and both column names of each column mapping onto a new child linked to
		// the given table mapping.
		for (ColumnMapping columnMapping : oldParent.getColumnMappings()) {
			com.lanronia.change.data.emf.jobs.model.comparison.mapping.ColumnMapping child = MappingFactory.eINSTANCE
					.createColumnMapping();
			child.setTableMapping(newParent);
			child.setIsCompare(columnMapping.getIsCompare());
			child
					.setIsComparisonKey(columnMapping
							.getIsComparisionKey());
			child.setMustNotBeMapped(columnMapping.getMustNotBeMapped());
			child.setSourceColumnName(columnMapping.getSourceColumnName());
			child.setTargetColumnName(columnMapping.getTargetColumnName());
		}
	}

	/**
	 * Maps a stored option id to the current option value. Ids with no case, such as -1 or 101,
	 * return null, and a null argument throws NullPointerException when the switch unboxes it.
	 */
	private Integer translateOption(Integer oldEnumId) {
		switch (oldEnumId) {
		case -6:
			return EnumComparisonOptions.RESOLUTION_OPTION_ENABLE_IDENTITY_MODIFICATIONS_VALUE;
		case -5:
			return EnumComparisonOptions.INCLUDE_VIEWS_VALUE;
		case -4:
			return EnumComparisonOptions.MAPPING_OPTION_IGNORE_UNDERSCORE_VALUE;
		case -3:
			return EnumComparisonOptions.MAPPING_OPTION_IGNORE_SPACE_VALUE;
		case -2:
			return EnumComparisonOptions.MAPPING_OPTION_IGNORE_CASE_VALUE;

		case 0:
			return EnumComparisonOptions.IGNORE_CASE_VALUE;
		case 1:
			return EnumComparisonOptions.IGNORE_SPACE_VALUE;
		case 2:
			return EnumComparisonOptions.MATCH_EMPTY_WITH_NULL_VALUE;
		case 3:
			return EnumComparisonOptions.CACHE_LONG_DATA_TYPES_VALUE;
		case 4:
			return EnumComparisonOptions.CHECK_ROWS_FROM_SOURCE_VALUE;
		case 5:
			return EnumComparisonOptions.CHECK_ROWS_FROM_TARGET_VALUE;
		case 6:
			return EnumComparisonOptions.GENERATE_DDL_VALUE;
		case 7:
			return EnumComparisonOptions.RESOLUTION_OPTION_STATEMENTS_IN_TRANSACTION_VALUE;
		case 8:
			return EnumComparisonOptions.USE_HASH_VALUE;
		}
		return null;
	}
	
	/**
	 * Sets the default comparison options, used when the imported job does
	 * not define its own options
	 * @param dataJob
	 */
	public void setDefaultOptions(DataComparisonJob dataJob) {
			
		// Turns on identity modifications, ignore space, match empty with null, cache long data
		// types and both check-rows options. Turns off the three mapping ignore options,
		// statements in transaction and generate DDL. IGNORE_CASE, INCLUDE_VIEWS and USE_HASH are
		// left unset.
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(-2), false);
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(-3), false);
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(-4), false);
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(-6), true);
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(7), false);
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(1), true);
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(2), true);
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(3), true);
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(6), false);
		
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(5), true);
		dataJob
				.getComparisonOptions()
				.put(
						translateOption(4), true);
		}
}
