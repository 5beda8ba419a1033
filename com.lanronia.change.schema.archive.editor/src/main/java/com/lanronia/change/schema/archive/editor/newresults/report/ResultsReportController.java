/*
 * Builds the hyperlink listeners for an archive results report, and each one works on the version
 * held by the shared results manager. The summary link walks from the version detail to its result
 * node tree, finds the display names for the source server, and hands a `ResultsSummary` to an
 * action run through a UI job. The export link opens the export action on the current version. The
 * DDL link gathers the selected nodes from the same tree into a job info and opens the extraction
 * action. The manager is read when a link is clicked, not when the listener is created, so each
 * click sees whatever version the manager holds at that moment.
 */
package com.lanronia.change.schema.archive.editor.newresults.report;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.export.ExportReportListener;
import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.schema.archive.ddlextraction.ExtractDDLScriptsJobInfo;
import com.lanronia.change.schema.archive.editor.action.OpenExtractDDLAction;
import com.lanronia.change.schema.archive.editor.action.OpenSchemaArchiveExportAction;
import com.lanronia.change.schema.archive.editor.action.ResultsViewSummaryAction;
import com.lanronia.change.schema.archive.editor.newresults.ArchiveResultsManager;
import com.lanronia.change.schema.archive.editor.newresults.IArchiveResultsManager;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.change.schema.emf.jobs.model.results.AbstractResultNode;
import com.lanronia.change.schema.ui.results.summary.ResultsSummary;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.generic.FactoryGenericUtilities;

import java.util.Map;

import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;

public class ResultsReportController implements IResultsReportController {

	/**
	 * Inner class, so `getInput` can reach the enclosing controller's manager and return the
	 * version current at click time.
	 */
	private class ExportLinkListener extends ExportReportListener {

		/**
		 * @see org.eclipse.ui.forms.events.HyperlinkAdapter#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
		 */
		@Override
		public void linkActivated(HyperlinkEvent e) {
			new OpenSchemaArchiveExportAction(getInput()).run();
		}

		/**
		 * @see com.lanronia.change.common.ui.export.ExportReportListener#getInput()
		 */
		@Override
		public SchemaArchiveVersion getInput() {
			// The cast assumes the manager holds a `SchemaArchiveVersion`.
			return (SchemaArchiveVersion) manager.getVersion();
		}
	}

	/**
	 * The only state here, given at construction; all three listeners read their version through
	 * it.
	 */
	private IArchiveResultsManager manager;

	public ResultsReportController(IArchiveResultsManager manager) {
		this.manager = manager;
	}

	@Override
	public IHyperlinkListener createViewSummaryListener() {
		return new HyperlinkAdapter() {

			@Override
			public void linkActivated(HyperlinkEvent e) {
				// Unlike the other two listeners, this one casts the manager to the concrete
				// `ArchiveResultsManager`, whose `getVersion` yields a type that exposes
				// `getChangeJobResultDetail` directly.
				SchemaArchiveVersionDetail detail = ((ArchiveResultsManager) manager)
						.getVersion().getChangeJobResultDetail();

				ResultNode node = detail.getResultNodeRepository().getResultNodeTree();

				ServerIdentifier serverId = ChangeEMFUtil.getServerId(detail.getSource());

				// Display names come from the generic factory for the server that owns the
				// detail's source, so the summary labels match that server's object types.
				Map displayNameMap = FactoryGenericUtilities.get(serverId).getDisplayNameMap();

				ResultsSummary<ResultNode> summary = new ResultsSummary((AbstractResultNode) node, displayNameMap);

				ResultsViewSummaryAction action = new ResultsViewSummaryAction(summary);

				// The action goes through `UIUtil.createUIJob` rather than being called directly;
				// the DDL listener does the same.
				UIUtil.createUIJob(action);
			}
		};
	}

	@Override
	public IHyperlinkListener createExportResultsListener() {
		return new ExportLinkListener();
	}

	@Override
	public IHyperlinkListener createExtractDDLListener() {
		return new HyperlinkAdapter() {

			@Override
			public void linkActivated(HyperlinkEvent e) {
				SchemaArchiveVersion version = (SchemaArchiveVersion) manager.getVersion();

				ResultNode root = version.getChangeJobResultDetail()
						.getResultNodeRepository().getResultNodeTree();

				// Only the nodes that `getSelectedResults` picks from the root tree go into the
				// extraction job, not the whole tree.
				ExtractDDLScriptsJobInfo jobInfo = new ExtractDDLScriptsJobInfo(version,
						SchemaArchiveUtils.getSelectedResults(root));

				UIUtil.createUIJob(new OpenExtractDDLAction(jobInfo));
			}
		};
	}
}
