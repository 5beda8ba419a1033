/*
 * Turns one comparison result into CSV rows, built one at a time, driven by a state field that
 * each next call reads and advances. The rows are a job overview row and a source row. For each
 * target result there is then a target row, followed either by a column header and the property
 * rows or by a single no-result row. The lookup of differences for a target is built when its
 * target row is produced and is kept in a map keyed by that target result. The object is its own
 * iterator, so it can be walked only once.
 */
package com.lanronia.change.config.export.comparison;

import com.lanronia.change.config.emf.jobs.model.archive.ArchiveConfigurationProperty;
import com.lanronia.change.config.emf.jobs.model.archive.util.ArchivePropertyComparator;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;
import com.lanronia.change.config.export.report.ConfigFactoryReportJobSource;
import com.lanronia.change.export.impl.CSVRow;
import com.lanronia.change.export.impl.JasperExporter;
import com.lanronia.change.report.jobinfo.source.IReportArchiveVersion;
import com.lanronia.change.report.jobinfo.source.IReportDataSource;
import com.lanronia.change.report.jobinfo.source.IReportJobSource;
import com.lanronia.change.report.jobinfo.source.IReportStandard;
import com.lanronia.change.util.TimeFormat;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Iterates the result object so only the printed rows are generated
 */
public class ResultIterator implements Iterable<CSVRow>, Iterator<CSVRow> {

	/**
	 * States in row order; Property repeats until its properties run out, and Detail or Property
	 * hand back to Target while target results remain.
	 */
	private enum State {
		Overview, Source, Target, Header, Property, Detail, End
	}

	private ConfigComparisonResultsDescriptor result = null;
	private Iterator<ComparisonTargetResult> targetResultIterator;
	private ComparisonTargetResult targetResult;
	/**
	 * Sorted properties of the current target; null until the first target with results is read.
	 */
	private Iterator<ArchiveConfigurationProperty> propertiesIterator;
	/**
	 * Filled by doTarget with one entry per visited target, mapping each key from
	 * getPropertyUniqueIdentifier to its difference; property lookups depend on it.
	 */
	private Map<ComparisonTargetResult, Map<String, ConfigurationPropertyDifference>> differencesMap;
	private ArchiveConfigurationProperty property;
	private State state = State.Overview;
	/**
	 * When false, properties whose difference passed are left out of the property rows.
	 */
	private boolean includeMatchingOption;

	public ResultIterator(ComparisonResult result, boolean includeMatchingOption) {
		this.result = new ConfigComparisonResultsDescriptor(result);
		this.targetResultIterator = result.getChangeJobResultDetail().getTargetResults()
				.iterator();
		this.differencesMap = new HashMap<ComparisonTargetResult, Map<String, ConfigurationPropertyDifference>>();
		this.includeMatchingOption = includeMatchingOption;
	}

	/**
	 * Returns this same object, so a second for-each loop continues from the current state instead
	 * of starting over.
	 */
	public Iterator<CSVRow> iterator() {
		return this;
	}

	/**
	 * True in every state but End, including the step that emits the trailing empty row after the
	 * last property.
	 */
	public boolean hasNext() {
		switch (state) {
		case End:
			return false;
		}
		return true;
	}

	public CSVRow next() {
		switch (state) {
		case Overview: {
			return doOverview();
		}
		case Source: {
			return doSource();
		}
		case Target: {
			return doTarget();
		}
		case Header: {
			return doHeader();
		}
		case Property: {
			return doProperty();
		}
		case Detail: {
			return doDetail();
		}
		}
		// Reached only in the End state, where null is returned rather than an exception being
		// thrown.
		return null;
	}

	private CSVRow doOverview() {
		CSVRow row = new CSVRow();
		// Run date rendered with a long date style and a short time style in the default locale.
		String time = DateFormat.getDateTimeInstance(java.text.DateFormat.LONG, java.text.DateFormat.SHORT).format(
				this.result.getResult().getRunDate());
		row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_JobName,
				result.getResult().getChangeJobResultDetail().getConfigComparisonJob().getName()));
		row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_Project,
				result.getResult().getChangeJobResultDetail().getConfigComparisonJob().getProject()));
		row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_Host, JasperExporter.getHostName()));
		row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_StartTime, time));
		row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_ElapsedTime,
				TimeFormat.formatElapsed(this.result.getResult().getRunElapsedTime())));
		this.state = State.Source;
		return row;
	}

	private CSVRow doSource() {
		CSVRow row = new CSVRow();
		IReportJobSource jobSource = ConfigFactoryReportJobSource.INSTANCE.createJobSource(this.result.getSource());
		row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_SourceName, jobSource.getName()));
		this.addAdditionalDatasourceDetails(row, jobSource);
		this.state = State.Target;
		return row;
	}

	/**
	 * Appends cells for each report interface the source implements; a source implementing several
	 * gets every matching group, and one implementing none adds nothing beyond its name cell.
	 */
	private void addAdditionalDatasourceDetails(CSVRow row, IReportJobSource source) {
		if (source instanceof IReportDataSource) {
			row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_Platform, ((IReportDataSource)source).getPlatform()));
			row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_Port, ((IReportDataSource)source).getPort()));
			row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_User, ((IReportDataSource)source).getUser()));
		}
		if (source instanceof IReportArchiveVersion) {
			row
					.addValue(java.text.MessageFormat.format(Messages.ResultIterator_CreationDateVersion,
							((IReportArchiveVersion)source).getArchiveCreationDate()));
			row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_Version, ((IReportArchiveVersion)source).getArchiveVersion()));
		}
		if (source instanceof IReportStandard) {
			row.addValue(Messages.ResultIterator_Standard);
		}
	}

	private CSVRow doTarget() {
		CSVRow row = new CSVRow();
		if (this.targetResultIterator.hasNext()) {
			this.targetResult = this.targetResultIterator.next();
			IReportJobSource jobTarget = ConfigFactoryReportJobSource.INSTANCE.createJobSource(this.targetResult.getTarget());
			row.addValue(java.text.MessageFormat.format(Messages.ResultIterator_TargetName, jobTarget.getName()));
			this.addAdditionalDatasourceDetails(row, jobTarget);

			Comparator<ArchiveConfigurationProperty> comparator = new ArchivePropertyComparator();
			// Ordered by ArchivePropertyComparator; differences whose main properties compare as
			// equal keep just one entry in this set.
			SortedSet<ArchiveConfigurationProperty> properties = new TreeSet<ArchiveConfigurationProperty>(comparator);
			Map<String, ConfigurationPropertyDifference> propertyMap = new HashMap<String, ConfigurationPropertyDifference>();
			this.differencesMap.put(this.targetResult, propertyMap);
			for (ConfigurationPropertyDifference difference : this.targetResult.getDifferences()) {
				ArchiveConfigurationProperty sourceProperty = difference.getSourceProperty();
				ArchiveConfigurationProperty targetProperty = difference.getTargetProperty();
				// A difference can lack either side, so the source property is preferred and the
				// target property is used when the source is missing.
				ArchiveConfigurationProperty mainProperty = sourceProperty != null ? sourceProperty : targetProperty;
				properties.add(mainProperty);
				// Two differences with the same key leave only the later one in the map.
				propertyMap.put(getPropertyUniqueIdentifier(mainProperty), difference);
			}
			propertiesIterator = properties.iterator();
			if (propertiesIterator.hasNext()) {
				state = State.Header;
			} else {
				this.state = State.Detail;
			}
		} else {
			if(propertiesIterator != null && propertiesIterator.hasNext()) {
				state = State.Header;
			} else {
				this.state = State.Detail;
			}			
		}
		return row;
	}

	/**
	 * Emits the single no-result row for a target without differences, then moves to the next
	 * target or ends.
	 */
	private CSVRow doDetail() {
		CSVRow row = new CSVRow();
		row.addValue(Messages.ResultIterator_NoResult);
		if (targetResultIterator.hasNext()) {
			this.state = State.Target;
		} else {
			this.state = State.End;
		}
		return row;
	}

	private CSVRow doHeader() {
		CSVRow row = new CSVRow();
		row.addValue(Messages.ComparisonCSVExporter_PropertyName);
		// Header cells are property name, source name, operator, result and the current target's
		// name, in the column order that addSourceColumns fills.
		row.addValue(result.getResult().getChangeJobResultDetail().getSource().getName());
		row.addValue(Messages.ComparisonCSVExporter_Operator);
		row.addValue(Messages.ComparisonCSVExporter_Result);
		row.addValue(this.targetResult.getTarget().getName());

		this.state = State.Property;
		return row;
	}

	private CSVRow doProperty() {
		CSVRow row = new CSVRow();
		if (propertiesIterator.hasNext()) {
			property = propertiesIterator.next();
			addSourceColumns(row, property);
			state = State.Property;
		} else if (targetResultIterator.hasNext()) {
			state = State.Target;
		} else {
			state = State.End;
		}
		return row;
	}

	/**
	 * Properties filtered out get no row of their own. This moves on to the next property and
	 * fills the same row instead. If no property is left, the row is returned empty. Skipped
	 * properties are passed over in a loop.
	 */
	private void addSourceColumns(CSVRow row, ArchiveConfigurationProperty prop) {
		// Each skip also updates the property field, so it holds the last property taken from the
		// iterator.
		for (;;) {
			ConfigurationPropertyDifference difference = getConfigurationDifference(prop, this.targetResult);
			String resultValue = getResultValue(difference);
			// Matched results pass only with includeMatchingOption; unmatched and not-found
			// results pass either way.
			if ((includeMatchingOption && resultValue.equals(Messages.AbstractComparisonExporter_ResultMatched))
					|| resultValue.equals(Messages.AbstractComparisonExporter_ResultUnmatched)
					|| resultValue.equals(Messages.AbstractComparisonExporter_ResultNotFound)) {
				row.addValue(prop.getPropertyName());
				if (difference != null) {
					ArchiveConfigurationProperty sourceProperty = difference.getSourceProperty();
					ArchiveConfigurationProperty targetProperty = difference.getTargetProperty();
					ArchiveConfigurationProperty mainProperty = sourceProperty != null ? sourceProperty : targetProperty;
					// A missing side or a null value becomes an empty cell, keeping the five
					// columns aligned with the header.
					String sourceValue = sourceProperty != null ? sourceProperty.getValue() : "";
					row.addValue(sourceValue != null ? sourceValue : "");
					row.addValue(mainProperty.getOperator().getName());
					row.addValue(resultValue);
					String targetValue = targetProperty != null ? targetProperty.getValue() : "";
					row.addValue(targetValue != null ? targetValue : "");
				}
				return;
			} else {
				if (propertiesIterator.hasNext()) {
					property = propertiesIterator.next();
					prop = property;
				} else {
					return;
				}
			}
		}
	}
	
	/**
	 * Maps the difference type to a label: PASS gives matched, FAIL gives unmatched, and any other
	 * type gives not found; a null difference gives an empty string.
	 */
	private String getResultValue(ConfigurationPropertyDifference difference){
		if(difference != null){
			Integer value = difference.getType().getValue();
			String resultValue;
			switch (value) {
				case ResultType.PASS_VALUE:
					resultValue = Messages.AbstractComparisonExporter_ResultMatched;
					break;
				case ResultType.FAIL_VALUE:
					resultValue = Messages.AbstractComparisonExporter_ResultUnmatched;
					break;
				default:
					resultValue = Messages.AbstractComparisonExporter_ResultNotFound;
		    }
			return resultValue;
	    }
		return "";
	}

	private ConfigurationPropertyDifference getConfigurationDifference(ArchiveConfigurationProperty prop,
			ComparisonTargetResult targetResult) {
		// Requires that doTarget has already stored a map for this target result.
		Map<String, ConfigurationPropertyDifference> propertyMap = this.differencesMap.get(targetResult);
		ConfigurationPropertyDifference difference = propertyMap.get(getPropertyUniqueIdentifier(prop));
		return difference;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Joins identifier and name without a separator; for example, identifier 42 and name timeout
	 * give the key 42timeout.
	 */
	private String getPropertyUniqueIdentifier(ArchiveConfigurationProperty prop) {
		return new StringBuilder(String.valueOf(prop.getPropertyIdentifier())).append(prop.getPropertyName()).toString();
	}

}
