/*
 * Represents one property source as an expandable row in the refinement tree and loads its
 * property rows lazily. populate moves the row from NOT_LOADED to LOADING under the children lock
 * and schedules a PopulateSourceJob. That job reads the source's properties through the reader,
 * wraps each one as a property row, and marks this row LOADED or LOAD_FAILED. The population
 * monitor is told when loading starts and, whatever the outcome, when it ends. Whether the source
 * is refined is read from and written to an IRefinementsHandler.
 */
package com.lanronia.change.config.propertysource.ui.refinements.model;

import com.lanronia.change.config.propertysource.api.IConfigurationProperty;
import com.lanronia.change.config.propertysource.api.PropertySourceException;
import com.lanronia.change.config.propertysource.api.internal.IConfigurationPropertySource;
import com.lanronia.change.config.propertysource.readers.ISourceReader;
import com.lanronia.change.config.propertysource.refinements.IRefinementsHandler;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class SourceRefinementTableRow extends AbstractRefinementTableRow<IConfigurationPropertySource> {

	private static final Logger LOG = Logger.getLogger(SourceRefinementTableRow.class);

	public SourceRefinementTableRow(IRefinementTableRow row, IConfigurationPropertySource source) {
		super(row, source);
	}

	public String getName() {
		return object.getDisplayName();
	}

	public RefinementRowType getRowType() {
		return RefinementRowType.SOURCE;
	}

	public void populate(ISourceReader reader, IPopulationMonitor monitor) {

		// The state check and the state change share the children lock, so repeated calls schedule
		// at most one job; once the row is LOADING, LOADED or LOAD_FAILED, a call does nothing.
		synchronized (children) {
			if (state == RefinementRowChildState.NOT_LOADED) {
				state = RefinementRowChildState.LOADING;
				monitor.startPopulation(this);
				PopulateSourceJob job = new PopulateSourceJob(reader, monitor);
				job.schedule();
			}
		}
	}

	private Set<IRefinementTableRow> getConfigurationProperties(ISourceReader reader) throws PropertySourceException {

		Set<IRefinementTableRow> rows = new HashSet<IRefinementTableRow>();

		Set<IConfigurationProperty> properties = reader.getAvailableProperties(object.getSourceIdentifier());

		// A null property set is treated like an empty one and gives no child rows.
		if (properties != null) {
			for (IConfigurationProperty property : properties) {
				rows.add(createPropertyTableRow(property));
			}
		}

		return rows;
	}

	protected IRefinementTableRow createPropertyTableRow(IConfigurationProperty property) {
		return new PropertyRefinementTableRow(this, property);
	}

	public boolean isRefined(IRefinementsHandler handler) {
		Set<IConfigurationPropertySource> source = new HashSet<IConfigurationPropertySource>();
		source.add(object);
		// The handler is asked with a one-element set, and any returned source means this source
		// is refined.
		return !handler.getRefinedPropertySources(source).isEmpty();
	}

	public void setRefined(IRefinementsHandler handler, boolean isRefined) {
		handler.setPropertySourceRefinement(object, isRefined);
	}

	public String getValue(IRefinementPropertyType type) {
		if (type == RefinementTableColumnType.NAME) {
			return getName();
		}
		// Only the NAME column has text for a source row; every other column shows an empty
		// string.
		return "";
	}

	public int hashCode() {
		// Equality and hash come from the wrapped source alone, so two rows for the same source
		// are equal whatever their parent.
		return object.hashCode();
	}

	public boolean equals(Object object) {
		if (object instanceof SourceRefinementTableRow) {
			return ((SourceRefinementTableRow) object).object.equals(this.object);
		} else {
			return false;
		}
	}

	class PopulateSourceJob extends Job {
		private ISourceReader reader = null;
		private IPopulationMonitor monitor = null;

		public PopulateSourceJob(ISourceReader reader, IPopulationMonitor monitor) {
			super("");
			assert reader != null;
			this.reader = reader;
			this.monitor = monitor;
			// A system job, so it is not listed in the progress views.
			this.setSystem(true);
		}

		protected IStatus run(IProgressMonitor monitor) {

			Set<IRefinementTableRow> rows = new HashSet<IRefinementTableRow>();
			boolean populationFailed = false;
			try {
				rows = getConfigurationProperties(reader);
			} catch (PropertySourceException ex) {
				LOG.error(ex.getLocalizedMessage(), ex);
				populationFailed = true;
				state = RefinementRowChildState.LOAD_FAILED;
				populationMessage = ex.getLocalizedMessage();
			}

			if (!populationFailed) {
				synchronized (children) {
					children.addAll(rows);

					state = RefinementRowChildState.LOADED;
				}
			}
			// Called on success and on failure so every startPopulation made in populate is
			// matched; the job reports OK even when reading failed, because the failure is kept in
			// the row state and message.
			this.monitor.populationCompleted(SourceRefinementTableRow.this);

			return Status.OK_STATUS;
		}
	}

}
