/*
 * Background job that checks whether the source and every target server of a Change job accept a
 * connection. run tests the source first and then the targets in order, stopping at the first
 * failure. The outcome is kept in success and read through getSuccess after the job finishes,
 * because run reports OK either way.
 */
package com.lanronia.change.common.editor.action;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.connection.utils.resolution.AuthenticationCallbackFactory;
import com.lanronia.connection.utils.resolution.ConnectionUtil;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.AcquireLicenseException;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.SystemConnectionUtil;
import com.lanronia.ems.connection.authentication.IAuthenticationCallback;

import java.text.MessageFormat;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class InspectConnectionJob extends Job {

        private static final Logger LOG = Logger.getLogger(InspectConnectionJob.class);

        private ChangeJob job;

        /**
         * Outcome of the last run; true until a check fails. It keeps its earlier value when run
         * starts already cancelled.
         */
        private boolean success = true;

        public InspectConnectionJob(ChangeJob job) {

                super(Messages.InspectConnection_LoadingConnection);
                this.job = job;
        }

        /**
         * @return the success
         */
        public boolean getSuccess() {

                return success;
        }

        @Override
        public IStatus run(IProgressMonitor monitor) {

                monitor.beginTask(Messages.InspectConnection_LoadingConnection, IProgressMonitor.UNKNOWN);
                if (!monitor.isCanceled()) {
                        LOG.debug(Messages.InspectConnection_Start);
                        success = true;
                        // The source id is resolved here only for logging; checkConnection
                        // resolves it again.
                        ServerIdentifier sourceId = ChangeEMFUtil.getServerId(job.getSourceItem());

                        LOG.debug(MessageFormat.format(Messages.InspectConnection_CheckSource, sourceId.getAlias()));

                        // Targets are checked only when the source connects. Example: source ok,
                        // target A ok, B fails and C is never tried, giving success false.
                        if (checkConnection(job.getSourceItem())) {
                                List<ServerIdentifier> targetsId = ChangeEMFUtil.getServerIds(job.getTargetItems());
                                // Index i is used for both lists, which relies on getServerIds
                                // returning one id per target in the same order.
                                for (int i = 0; i < job.getTargetItems().size(); i++) {
                                        LOG.debug(MessageFormat.format(Messages.InspectConnection_CheckTarget, targetsId.get(i).getAlias()));
                                        if (!checkConnection((ChangeJobItem<?>) job.getTargetItems().get(i))) {
                                                success = false;
                                                LOG.error(Messages.InspectConnection_FailedConnection);
                                                break;
                                        }
                                }
                        }
                        else {
                                success = false;
                                LOG.error(Messages.InspectConnection_FailedConnection);
                        }
                }

                // OK is returned for failed checks too, so callers must read getSuccess.
                return Status.OK_STATUS;
        }

        /**
         * Check server connection.
         *
         * @param jobItem
         * @return true if connection can be established otherwise false.
         */
        protected boolean checkConnection(ChangeJobItem<?> jobItem) {

                ServerIdentifier serverId = ChangeEMFUtil.getServerId(jobItem);
                try {

                        // Validates with the default authentication callback. Reaching the return
                        // means validateDefaultConnection did not throw ConnectException.
                        IAuthenticationCallback callback = AuthenticationCallbackFactory
                                        .createAuthenticationCallback(AuthenticationCallbackFactory.AuthenticationType.DEFAULT);
                        SystemConnectionUtil.validateDefaultConnection(serverId, callback);
                        return true;
                }
                catch (ConnectException e) {
                        /* a missing license is reported separately */
                        if (e.getCause() instanceof AcquireLicenseException) {
                                // A license failure is handed to ConnectionUtil with the server
                                // alias instead of being logged here. Other connection errors are
                                // only logged, and both cases return false.
                                AcquireLicenseException licenseException = (AcquireLicenseException) e.getCause();
                                ConnectionUtil.handleAcquireLicenseException(licenseException, serverId.getAlias());
                        }
                        else {
                                LOG.error(e.getLocalizedMessage());
                        } // if

                        return false;
                }
        }

}
