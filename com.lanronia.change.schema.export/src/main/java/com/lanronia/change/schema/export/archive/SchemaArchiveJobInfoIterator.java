package com.lanronia.change.schema.export.archive;

import com.lanronia.change.export.impl.ReportJobInfoIterator;
import com.lanronia.change.report.jobinfo.IReportJobInfo;
import com.lanronia.change.report.preferences.util.PreferencesUtil;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.export.report.builder.archive.ReportResultsIterator;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates over the contents of a schema archive in batches so that they can be reported on.
 */
public class SchemaArchiveJobInfoIterator extends ReportJobInfoIterator {
	/** The version whose contents are being reported. */
	private SchemaArchiveVersion version;
	/** The iterator that retrieves all the contents. */
	private ReportResultsIterator iterator;
	/** A list of object identifiers that were the latest retrieved from the iterator. */
	private List<ObjectIdentifier> objectIDs;
	/** The latest value of hasNext. */
	private boolean hasNext;
	/** {@code true} if hasNext() was called, {@code false} otherwise. */
	private boolean hasNextWasCalled;

	/**
	 * Constructor.
	 * 
	 * @param version
	 *            The version whose contents are being reported.
	 * @param iterator
	 *            The iterator that retrieves all the contents.
	 */
	public SchemaArchiveJobInfoIterator(SchemaArchiveVersion version, ReportResultsIterator iterator) {
		this.version = version;
		this.iterator = iterator;
	}

	public boolean hasNext() {
		// The first hasNext() after a next() fetches a new batch. Repeated hasNext() calls reuse
		// that batch and take nothing more from the underlying iterator.
		if (!hasNextWasCalled) {
			nextObjectIDs();
		}
		hasNextWasCalled = true;
		hasNext = !objectIDs.isEmpty();
		return hasNext;
	}

	@Override
	public IReportJobInfo next() {
		if (!hasNextWasCalled) {
			hasNext();
		}
		// Clearing the flag makes the following hasNext() fetch a fresh batch. A new list is built
		// per batch, so earlier job infos keep their own objects.
		hasNextWasCalled = false;
		if (hasNext) {
			return new SchemaArchiveJobInfo(version, objectIDs);
		} else {
			throw new NoSuchElementException();
		}
	}

	/**
	 * Gets the next manifest of object IDs to report on.
	 */
	private void nextObjectIDs() {
		objectIDs = new ArrayList<ObjectIdentifier>();
		int maxNumberOfObjects = PreferencesUtil.getIntValueOption("number.of.objects.for.report"); //$NON-NLS-1$
		// A batch holds at most the preference value of objects. A value of 0 or less gives an
		// empty batch, and an empty batch ends iteration.
		for (int index = 0; iterator.hasNext() && index < maxNumberOfObjects; index++) {
			objectIDs.add(iterator.next());
		}
	}
}
