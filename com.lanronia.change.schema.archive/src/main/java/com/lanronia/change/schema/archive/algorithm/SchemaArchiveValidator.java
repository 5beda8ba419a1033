/*
 * Collects the reasons an archive job cannot run: no resolvable source server, a server that is
 * not licensed and cannot be licensed, or errors from the shared error checker. An empty list
 * means the job passed.
 */
package com.lanronia.change.schema.archive.algorithm;

import com.lanronia.change.archive.model.ArchiveJobMessage;
import com.lanronia.change.common.licensing.CMLicenseManager;
import com.lanronia.change.common.ui.errorchecking.ErrorChecker;
import com.lanronia.change.common.ui.errorchecking.ErrorCheckerFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

public final class SchemaArchiveValidator {

	private SchemaArchiveValidator() {
	}

	public static List<ArchiveJobMessage> validate(SchemaArchiveJob archiveJob,
			boolean stopAtFirstError) {

		List<ArchiveJobMessage> errors = new ArrayList<ArchiveJobMessage>();

		ServerIdentifier serverId = SchemaArchiveUtils
				.getArchiveJobServerIdentifier(archiveJob);

		// Without a server nothing else can be checked, so this returns whatever stopAtFirstError
		// is.
		if (serverId == null) {
			errors.add(new ArchiveJobMessage(
					Messages.SchemaArchiver_NoSourceError));
			return errors;
		} else {
			CMLicenseManager licenseMgr = CMLicenseManager.get();
			if (!licenseMgr.isLicensed(serverId)) {
				// An unlicensed server is first offered a license; an error is recorded only if
				// that attempt fails.
				if (!licenseMgr.licenseDatasource(serverId)) {
					errors
							.add(new ArchiveJobMessage(
									Messages.SchemaArchiver_NoDatasourceLicenseError));
					if (stopAtFirstError) {
						return errors;
					}
				}
			}
		}

		// Runs only when no earlier error was recorded, so after a license failure the list holds
		// that single message whether or not stopAtFirstError is set.
		if (errors.isEmpty()) {
			ErrorChecker errorChecker = ErrorCheckerFactory.INSTANCE
					.createErrorChecker();
			errorChecker.checkErrors(archiveJob);
			String msg = errorChecker.getErrors();
			if (msg != null) {
				// A message is kept only if a second, freshly created checker also reports errors,
				// and its text is the one added.
				errorChecker = ErrorCheckerFactory.INSTANCE
						.createErrorChecker();
				errorChecker.checkErrors(archiveJob);
				msg = errorChecker.getErrors();
				if (msg != null) {
					errors.add(new ArchiveJobMessage(msg));
				}
			}
		}

		return errors;
	}
}
