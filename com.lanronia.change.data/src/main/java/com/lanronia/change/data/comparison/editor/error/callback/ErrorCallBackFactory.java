package com.lanronia.change.data.comparison.editor.error.callback;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.logging.loggers.LoggersService;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Makes the callback that the results of a data comparison or synchronization tell their SQL
 * errors: each error is logged, and the run is stopped at the first error when a hash comparison
 * runs (its rows cannot be compared without their hashes) or when the source or target server is
 * one that stops on errors, Sybase (as ResultsPage.shouldStopOnError says; that page is not
 * loaded here, as its class cannot be set up without a display, which the command line lacks).
 */
public final class ErrorCallBackFactory {

	private static final Logger LOG = LoggersService.createLogger(ErrorCallBackFactory.class);

	private ErrorCallBackFactory() {
	}

	/**
	 * @param source the source item of the job
	 * @param target the target item of the job
	 * @param monitor the monitor of the run, canceled to stop it; may be null
	 * @param isCompressionCompare whether the rows are compared by hash
	 * @return the callback
	 */
	public static IErrorCallBack getErrorCallBack(ChangeJobItem<?> source, ChangeJobItem<?> target, final IProgressMonitor monitor,
			boolean isCompressionCompare) {
		final boolean stopOnError = isCompressionCompare || stopsOnError(source) || stopsOnError(target);
		return new IErrorCallBack() {
			public void sqlErrorOccurred(ChangeError error) {
				LOG.error(error.getMessage(), error.getException());
				if (stopOnError && monitor != null) {
					monitor.setCanceled(true);
				}
			}
		};
	}

	private static boolean stopsOnError(ChangeJobItem<?> item) {
		ServerIdentifier server = item == null ? null : (ServerIdentifier) item.adapt(ServerIdentifier.class);
		return server != null && EnumServerType.SYBASE.equals(server.getServerType());
	}
}
