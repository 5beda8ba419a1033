/*
 * Exposes the page's checked results and the number of rows in its table.
 */
package com.lanronia.change.common.editor.page.history.wizard;

import com.lanronia.change.common.jobs.model.ChangeJobResult;

import java.util.List;

public interface IInvalidArchiveVersionWizardPage {

	List<ChangeJobResult> getSelectedVersions();

	int getInvalidArchiveVersionsCount();

}
