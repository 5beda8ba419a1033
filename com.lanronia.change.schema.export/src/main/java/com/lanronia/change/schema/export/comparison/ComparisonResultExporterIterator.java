/*
 * Turns a schema comparison version, or one version plus a single result, into a job-info iterator
 * that the inherited export loop walks. setInput builds the result list and the iterator, and
 * getReportJobInfoIterator hands that iterator to the base class. outputToFile either writes one
 * empty-result report itself or delegates to the base loop and then shuts down each result's
 * caches.
 */
package com.lanronia.change.schema.export.comparison;

import com.lanronia.change.export.Exporter;
import com.lanronia.change.export.impl.ExporterIterator;
import com.lanronia.change.export.impl.ReportJobInfoIterator;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.cache.CacheAlterResultRepository;
import com.lanronia.change.schema.export.report.builder.comparison.ReportResultsIterator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Abstract {@code Iterator} class for schema comparison exporters.
 *
 * @param <T> the type of the concrete {@code Exporter} used to generate the final output
 */
public abstract class ComparisonResultExporterIterator<T extends Exporter<Object>> extends ExporterIterator<T> {

	private SchemaComparisonVersion version;
	/**
	 * Starts empty so the single-result input can append to it; a version input replaces it with
	 * the list taken from the version's job result detail.
	 */
	private List<SchemaComparisonResult> results = new ArrayList<SchemaComparisonResult>();
	private SchemaCompareJobInfoIterator iterator;

	/**
	 * Constructor
	 */
	public ComparisonResultExporterIterator() {
	}

	public void setInput(Object input) {
		if(input instanceof SchemaComparisonVersion){
			version = (SchemaComparisonVersion) input;
			results = version.getChangeJobResultDetail().getResults();
			iterator = new SchemaCompareJobInfoIterator(version, new ReportResultsIterator(results));
		}  else if (input instanceof SchemaComparisonVersionResultInfo) {
			SchemaComparisonVersionResultInfo compareVersionResultInfo = (SchemaComparisonVersionResultInfo) input;
			version = compareVersionResultInfo.getComparisonVersion();
			// Appends instead of replacing, so results from earlier setInput calls on the same
			// instance stay in the list.
			results.add(compareVersionResultInfo.getComparisonResult());
			iterator = new SchemaCompareJobInfoIterator(version, new ReportResultsIterator(results));
		}
	}

	protected ReportJobInfoIterator getReportJobInfoIterator() {
		return iterator;
	}

	@Override
	public File outputToFile(String path, boolean generateName) throws IOException {
		// With nothing to iterate, one report is still written from a job info whose results each
		// map to an empty ID list; the value returned is the output directory, and caches are not
		// shut down on this path.
		if (!hasNext()) {
			// Handle the case of zero results.
			File file = getOutputDirectory(path);
			T innerExporter = createExporter();
			innerExporter.setInput(new SchemaCompareJobInfo(version, getResultIDMap(), PreferencesUtil.getIncludeOption("include.sync.ddl"))); //$NON-NLS-1$
			outputToFile(innerExporter, new AtomicInteger(), path, generateName);
			return file;
		} else {
			// Handle the case of one or more results.
			try {
				return super.outputToFile(path, generateName);
			} finally {
				// Caches are shut down once super.outputToFile finishes, whether it returns or throws.
				shutDownCaches();
			}
		}
	}

	private Map<SchemaComparisonResult, List<Long>> getResultIDMap() {
		// Each result maps to its own new empty list; the same result object listed twice yields a
		// single entry.
		Map<SchemaComparisonResult, List<Long>> resultIDMap = new HashMap<SchemaComparisonResult, List<Long>>();
		for (SchemaComparisonResult result : results)
			resultIDMap.put(result, new LinkedList<Long>());
		return resultIDMap;
	}

	private void shutDownCaches() {
		for (SchemaComparisonResult result : results) {
			result.getResultNodeRepository().shutDownCache();
			// Node repository and statistics caches are shut down for every result, but the alter
			// repository's cache only when it is the caching implementation.
			if (result.getAlterRepository() instanceof CacheAlterResultRepository)
				((CacheAlterResultRepository) result.getAlterRepository()).shutDownCache();
			result.getAlterStatistics().shutDownCache();
		}
	}
}
