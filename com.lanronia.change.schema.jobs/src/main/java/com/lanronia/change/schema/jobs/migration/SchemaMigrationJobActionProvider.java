/*
 * Supplies the schema migration job actions to the shared job UI framework. The open, new and run
 * factories each create a new inner-class action on every call, while the open-result and
 * view-report factories return null.
 */
package com.lanronia.change.schema.jobs.migration;

import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobNewAction;

public class SchemaMigrationJobActionProvider extends ChangeJobActionProvider {

	@Override
	protected ChangeJobAction createOpenAction() {
		return new SchemaMigrationOpenAction();
	}

	@Override
	protected ChangeJobAction createNewAction() {
		return new SchemaMigrationNewAction();
	}

	@Override
	protected ChangeJobAction createRunAction() {
		return new SchemaMigrationRunAction();
	}

	@Override
	protected ChangeJobAction createOpenResultAction() {
		return null;
	}

	@Override
	protected ChangeJobAction createViewReportAction() {
		return null;
	}

	/**
	 * These are non-static inner classes, so each action instance keeps a reference to the
	 * provider that created it.
	 */
	class SchemaMigrationOpenAction extends ChangeJobAction {

		@Override
		public void run() {
		}
	}

	class SchemaMigrationNewAction extends ChangeJobNewAction {

		@Override
		public void run() {
		}
	}

	class SchemaMigrationRunAction extends ChangeJobAction {

		@Override
		public void run() {
		}
	}
}
