/*
 * Checks that the items of a change job still point to a datasource that the datasource manager
 * knows, and reports each failure as an error Status. Only items that can adapt to a
 * ServerIdentifier are checked, by looking up that identifier's unique identifier. The job-level
 * methods gather these per-item statuses into a list. fixJob also detaches the items that failed,
 * and conctenateErrors joins the collected messages into one newline-separated text.
 */
package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.common.datasource.core.ETDatasourceManager;
import com.lanronia.dbconnection.ServerIdentifier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Tool to validate the elements of a ChangeJob, in order to assure
 * their consistency.
 * validateConsistency(ChangeJob) calls validateConsistency(ChangeJobItem<?> item)
 * for the source item and every target item of the job.
 *
 */
public class ChangeJobConsistencyUtil
             implements IChangeJobConsistencyUtil {

	/**
	 * {@inheritDoc}
	 */
	public Status validateConsistency(ChangeJobItem<?> item) {
		// Items that do not list ServerIdentifier among their supported types are not checked, so
		// a null result here means "no error", not "failed".
		if (item != null && item.getSupportedTypes().contains(ServerIdentifier.class)) {
			ServerIdentifier sid = (ServerIdentifier) item.adapt(ServerIdentifier.class);
			return validateServer(sid);
		}
		return null;
	}

	protected Status validateServer(ServerIdentifier sid) {
		if (sid != null) {
			// The lookup uses the unique identifier, and the alias is used only to word the
			// message, so a renamed alias with the same identifier still passes.
			ServerIdentifier newSid = ETDatasourceManager.getInstance().getServerIdentifier(
					sid.getUniqueIdentifier());
			if (newSid == null) {
				return new Status(
						IStatus.ERROR,
						"com.lanronia.change.common.jobs",
						-1,
						Messages.bind(Messages.Specific_Datasource_Missing, sid.getAlias()), null);
			}
		} else {
			// A null identifier, for example when adapting the item yields null, gets the general
			// message because there is no alias to name.
			return new Status(IStatus.ERROR, "com.lanronia.change.common.jobs", -1,
					Messages.General_Datasource_Missing, null);
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 * @see IChangeJobConsistencyUtil#fixJob(ChangeJob)
	 */
	public List<Status> fixJob(ChangeJob job) {
		List<Status> errors = new ArrayList<Status>();
		if (job != null) {
			List<ChangeJobItem<?>> removedItems = new ArrayList<ChangeJobItem<?>>();
			if (job.getSourceItem() != null) {
				Status consistencyStatus = null;
				ChangeJobItem<?> source = job.getSourceItem();
				consistencyStatus = validateConsistency(source);
				if (consistencyStatus != null) {
					errors.add(consistencyStatus);
					job.setSourceItem(null);
				}
			}
			if (job.getTargetItems() != null && !job.getTargetItems().isEmpty()) {

				// Failing targets are collected and removed only after this loop, because removing
				// them while iterating the same list would break the iteration.
				for (ChangeJobItem<?> target : job.getTargetItems()) {
					Status consistencyStatus = validateConsistency(target);
					if (consistencyStatus != null) {
						errors.add(consistencyStatus);
						removedItems.add(target);
					}
				}
			}
			if (!removedItems.isEmpty()) {
				for (ChangeJobItem<?> item : removedItems) {
					job.getTargetItems().remove(item);
				}
				return errors;
			}
		}

		return errors;

	}

	/**
	 * {@inheritDoc}
	 */
	public List<Status> validateConsistency(ChangeJob job) {
		List<Status> errors = new ArrayList<Status>();
		if (job != null) {
			// The source goes in first, so its error, if any, comes before the target errors in
			// the result.
			List<ChangeJobItem<?>> items = new ArrayList<ChangeJobItem<?>>();
			ChangeJobItem<?> source = job.getSourceItem();
			if (source != null) {
				items.add(source);
			}
			if (job.getTargetItems() != null && !job.getTargetItems().isEmpty()) {
				items.addAll(job.getTargetItems());
			}
			for (ChangeJobItem<?> item : items) {
				Status error = this.validateConsistency(item);
				if (error != null) {
					errors.add(error);
				}
			}

		}
		return errors;

	}

	/**
	 * {@inheritDoc}
	 */
	public List<Status> validateConsistency(Object object) {
		// Any object that is not a ChangeJob, including null, gets null rather than an empty list.
		if (ChangeJob.class.isInstance(object)) {
			ChangeJob job = (ChangeJob) object;
			return validateConsistency(job);
		}
		return null;
	}

	protected boolean existFile(String filePath) {
		// A null or empty path counts as not existing, without touching the file system.
		if (filePath != null && filePath.length() != 0) {
			File file = new File(filePath);
			return file.exists();
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public String conctenateErrors(List<Status> consistencyErrors) {
		String allConsistencyErrors = "";
		if (!consistencyErrors.isEmpty()) {

			for (Status status : consistencyErrors) {
				// The messages "a" and "b\n" give "a\nb\n", so each message ends with exactly the
				// newline it needs.
				if (status.getMessage().endsWith("\n")) {
					allConsistencyErrors += status.getMessage();
				} else {
					allConsistencyErrors += status.getMessage() + "\n";
				}
			}
		}
		return allConsistencyErrors;
	}
}
