/*
 * Supplies the rows of the invalid archive versions table from a schema comparison job given as
 * input. The source item and each target item that can adapt to an archive version lead to that
 * version's archive job. All results of each such job are then scanned for static versions whose
 * file is missing. A set of visited jobs ensures that a job reached from several items is scanned
 * only once, so its versions are not listed twice.
 */
package com.lanronia.change.schema.comparison.editor.action.utils;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The stored versions, of the archive jobs behind a schema comparison's source and targets, whose
 * file is missing; each archive job is looked at once.
 */
public class InvalidSchemaArchiveVersionContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		SchemaComparisonJob job = (SchemaComparisonJob) inputElement;
		List<SchemaArchiveVersion> invalid = new ArrayList<SchemaArchiveVersion>();
		// A null input yields an empty array.
		if (job == null) {
			return invalid.toArray();
		}
		List<ChangeJobItem<?>> items = new ArrayList<ChangeJobItem<?>>();
		items.add(job.getSourceItem());
		items.addAll(job.getTargetItems());
		Set<ChangeJob> visited = new HashSet<ChangeJob>();
		for (ChangeJobItem<?> item : items) {
			// Null items and items that cannot give an archive version are skipped.
			if (item == null || !item.getSupportedTypes().contains(SchemaArchiveVersion.class)) {
				continue;
			}
			SchemaArchiveVersion version = (SchemaArchiveVersion) item.adapt(SchemaArchiveVersion.class);
			SchemaArchiveJob archiveJob = version == null ? null : (SchemaArchiveJob) version.getParentJob();
			// Set.add returns false for a job already seen, which skips it.
			if (archiveJob == null || !visited.add(archiveJob)) {
				continue;
			}
			for (ChangeJobResult<?> result : archiveJob.getResults()) {
				SchemaArchiveVersion archiveVersion = (SchemaArchiveVersion) result;
				if (SchemaArchiveUtils.isStaticVersion(archiveVersion) && !SchemaArchiveUtils.archiveHasFile(archiveVersion)) {
					invalid.add(archiveVersion);
				}
			}
		}
		return invalid.toArray();
	}

	/**
	 * No resources are held, so dispose and inputChanged do nothing.
	 */
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
