package com.lanronia.change.schema.archive.editor.history.impl;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the schema archive history: the stored (static) versions of the job; the dynamic
 * versions (most recent, second most recent, new) stand for none of them.
 */
public class SchemaArchiveHistoryContentProvider implements IStructuredContentProvider {

	private final SchemaArchiveJob job;

	public SchemaArchiveHistoryContentProvider(SchemaArchiveJob job) {
		this.job = job;
	}

	public Object[] getElements(Object inputElement) {
		List<SchemaArchiveVersion> versions = new ArrayList<SchemaArchiveVersion>();
		if (job.getResults() != null) {
			for (ChangeJobResult<?> result : job.getResults()) {
				if (result instanceof SchemaArchiveVersion && SchemaArchiveUtils.isStaticVersion((SchemaArchiveVersion) result)) {
					versions.add((SchemaArchiveVersion) result);
				}
			}
		}
		return versions.toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
