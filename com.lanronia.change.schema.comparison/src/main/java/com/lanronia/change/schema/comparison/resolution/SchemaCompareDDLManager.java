package com.lanronia.change.schema.comparison.resolution;

import com.lanronia.change.common.resolution.scriptgen.IDDLGenCallback;
import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResultDetail;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultIterator;

import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Helper class to generate DDL Scripts from alter repository.
 */
public class SchemaCompareDDLManager {
	private SchemaComparisonResultDetail details;

	private SchemaComparisonResult[] results;

	/**
	 * Instantiates an instance of the <code>SchemaCompareDDLManager</code>
	 * object.
	 * 
	 * @param details
	 *            a Schema Compare result detail, cannot be null
	 * @param results
	 *            an array of results to generate script for. Can be null in
	 *            which case all the results are considered
	 */
	public SchemaCompareDDLManager(SchemaComparisonResultDetail details, SchemaComparisonResult... results) {
		assert details != null;
		this.details = details;
		// Null and empty varargs both mean every result; the list is copied here, so results added
		// to details later are not included.
		if (results == null || results.length == 0) {
			List<SchemaComparisonResult> resultsList = details.getResults();
			this.results = resultsList.toArray(new SchemaComparisonResult[resultsList.size()]);
		} else {
			this.results = results;
		}
	}

	/**
	 * Generates the scripts for the results passed via the constructor. This
	 * operation is asynchronous. Once the script generation is complete,
	 * {@link IDDLGenCallback#notifyAll()} will be called, signaling completion. This
	 * method will return immediately once the job has been scheduled.
	 * 
	 * @param callback
	 *            the {@link IDDLGenCallback} instance to use with notifications. Cannot
	 *            be null.
	 */
	public void generateScripts(IDDLGenCallback callback) {
		// Returns as soon as the job is scheduled; all callback notifications come from the job's
		// thread.
		GenerateScriptsJob job = new GenerateScriptsJob(callback);
		job.schedule();
	}

	private class GenerateScriptsJob extends Job {
		private IDDLGenCallback callback;

		public GenerateScriptsJob(IDDLGenCallback callback) {
			super(Messages.SchemaCompareDDLManager_ScriptGenJobName);
			assert callback != null;
			this.callback = callback;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor
		 * )
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// The callback's monitor is held for the whole run because notifyAll requires it, so
			// waiters wake only after generation ends.
			synchronized (callback) {
				try {
					assert SchemaCompareDDLManager.this.results != null;

					callback.notifyGenerationStarted();

					// One work unit per result, matched by the worked(1) call at the end of each
					// iteration.
					monitor.beginTask(Messages.SchemaCompareDDLManager_ScriptGenTask, results.length);
					for (SchemaComparisonResult currentResult : results) {
						// If the target cannot adapt to a ServerIdentifier, getAlias fails on the
						// next line and the run stops.
						ServerIdentifier targetServer = (ServerIdentifier) currentResult.getTarget().adapt(ServerIdentifier.class);
						String targetServerName = targetServer.getAlias();

						// build the alter script and script details
						String editorName = Messages.bind(Messages.ResultsPage_AlterDDLEditorTitle, targetServerName, details.getSchemaComparisonJob().getSourceItem().getName());
						String header = ResolutionUtil.generateHeader(new Date(), details.getSchemaComparisonJob().getSourceItem().getName(), currentResult.getTarget().getName(), editorName);
						@SuppressWarnings("unchecked")
						AlterResultIterator<String> scriptIterator = currentResult.getAlterRepository().getSyncDDL(false);

						// notify the callback
						callback.notifyScriptGenerated(targetServer, editorName, header, scriptIterator);

						// update monitor
						monitor.worked(1);
					}

					// we're done, notify the callback
					callback.notifyGenerationComplete(true, null);
				} catch (RuntimeException e) {
					// rethrow
					throw e;
				} finally {
					// Waiters are woken even after an exception, although notifyGenerationComplete
					// is then never called.
					callback.notifyAll();
				}
			}
			return Status.OK_STATUS;
		}
	}
}
