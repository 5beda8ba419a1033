package com.lanronia.change.data.comparison;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.data.comparison.algorithm.DataComparisonAlgorithm;
import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.result.DataResultConstants;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.comparison.framework.api.IComparisonAlgorithm;
import com.lanronia.comparison.framework.impl.AbstractChangeComparator;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EMap;

/**
 * Runs a data comparison job: compares the rows of the tables its mapping maps between its source
 * and target data sources, into a comparison result.
 */
public class ChangeDataComparator extends AbstractChangeComparator<DataComparisonResult> {

	private final ServerIdentifier sourceSystem;
	private final ServerIdentifier targetSystem;
	private final MappingSpecification mapping;
	private final IDataCompareCallBack callback;
	private final ComparisonOptions options;
	private final DataComparisonResult result;

	/**
	 * @param job the job to run
	 * @param sourceSystem the source data source
	 * @param targetSystem the target data source
	 * @param monitor the monitor that can cancel the comparison
	 * @param mapping the mapping of the job, its containers inspected
	 * @param callback what asks the user what the comparison needs
	 * @param errorCallBack what is told of the errors of the comparison
	 */
	public ChangeDataComparator(DataComparisonJob job, ServerIdentifier sourceSystem, ServerIdentifier targetSystem,
			IProgressMonitor monitor, MappingSpecification mapping, IDataCompareCallBack callback, IErrorCallBack errorCallBack) {
		super(job, monitor);
		this.sourceSystem = sourceSystem;
		this.targetSystem = targetSystem;
		this.mapping = mapping;
		this.callback = callback;
		this.options = getComparisonOptions(job);
		this.result = new DataComparisonResult(job, mapping, sourceSystem, targetSystem,
				options.isEnabled(ComparisonOptions.Option.INCLUDE_VIEWS), errorCallBack);
	}

	/**
	 * @return the comparison options the job's options set; an option the job does not hold is off
	 */
	private static ComparisonOptions getComparisonOptions(DataComparisonJob job) {
		ComparisonOptions options = new ComparisonOptions();
		EMap<Integer, Boolean> values = job.getComparisonOptions();
		enable(options, values, EnumComparisonOptions.IGNORE_CASE, ComparisonOptions.Option.IGNORE_CASE);
		enable(options, values, EnumComparisonOptions.IGNORE_SPACE, ComparisonOptions.Option.IGNORE_SPACE);
		enable(options, values, EnumComparisonOptions.MATCH_EMPTY_WITH_NULL, ComparisonOptions.Option.MATCH_EMPTY_WITH_NULL);
		enable(options, values, EnumComparisonOptions.CACHE_LONG_DATA_TYPES, ComparisonOptions.Option.CACHE_LONG_DATA_TYPES);
		enable(options, values, EnumComparisonOptions.CHECK_ROWS_FROM_SOURCE, ComparisonOptions.Option.CHECK_ROWS_FROM_SOURCE);
		enable(options, values, EnumComparisonOptions.CHECK_ROWS_FROM_TARGET, ComparisonOptions.Option.CHECK_ROWS_FROM_TARGET);
		enable(options, values, EnumComparisonOptions.USE_HASH, ComparisonOptions.Option.USE_HASH);
		enable(options, values, EnumComparisonOptions.INCLUDE_VIEWS, ComparisonOptions.Option.INCLUDE_VIEWS);
		return options;
	}

	private static void enable(ComparisonOptions options, EMap<Integer, Boolean> values, EnumComparisonOptions key,
			ComparisonOptions.Option option) {
		if (Boolean.TRUE.equals(values.get(key.getKey()))) {
			options.enableOption(option);
		}
	}

	@Override
	protected int getComparisonType() {
		return EnumJobType.DATA_COMPARE;
	}

	@Override
	public IComparisonAlgorithm<DataComparisonResult> getComparisonAlgorithm() {
		return new DataComparisonAlgorithm(result, sourceSystem, targetSystem, options, monitor);
	}

	/**
	 * @return the result the comparison fills
	 */
	public DataComparisonResult getResultObject() {
		return result;
	}

	/**
	 * Besides a source and a target, the job needs data sources that can be reached and a mapping
	 * with a compared table.
	 */
	@Override
	public List<Status> isValid() {
		List<Status> statuses = new ArrayList<Status>(super.isValid());
		if (sourceSystem == null || targetSystem == null) {
			statuses.add(new Status(IStatus.ERROR, DataResultConstants.PLUGIN_ID, Messages.ChangeDataComparator_NoDataSource));
		} else {
			for (ServerIdentifier system : new ServerIdentifier[] { sourceSystem, targetSystem }) {
				if (!system.isConnectionPossible()) {
					statuses.add(new Status(IStatus.ERROR, DataResultConstants.PLUGIN_ID,
							Messages.bind(Messages.ChangeDataComparator_NoConnection, system.getAlias())));
				}
			}
		}
		if (mapping == null || !hasComparedTables()) {
			statuses.add(new Status(IStatus.ERROR, DataResultConstants.PLUGIN_ID, Messages.ChangeDataComparator_NoComparedTables));
		}
		return statuses;
	}

	private boolean hasComparedTables() {
		for (IAtomContainerComparisonResult container : result.getAtomContainerResults()) {
			if (!container.getAtomResults().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares, once the user agreed to what the comparison needs on the servers; the run date of
	 * the job is the start of the comparison, and the elapsed time is kept in the result.
	 */
	@Override
	public DataComparisonResult compare() {
		if (callback != null && !callback.verifyObjects(sourceSystem, targetSystem, ((DataComparisonJob) comparison).getComparisonOptions())) {
			result.setCancelled(true);
			return result;
		}
		comparison.setRunDate(new Date());
		long start = System.currentTimeMillis();
		DataComparisonResult compared = super.compare();
		result.setElapsedTime(System.currentTimeMillis() - start);
		return compared;
	}
}
