/*
 * Exposes the results the user checked in the wizard and how many rows its table holds.
 */
package com.lanronia.change.common.editor.page.history.wizard;

import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.util.List;

public interface IInvalidArchiveVersionWizard {

	List<ChangeJobResult> getSelectedVersions();

	int getInvalidArchiveVersionsCount();

}
