/*
 * Gives the data comparison service a shared verifyObjects step and leaves the two install
 * confirmations abstract. verifyObjects asks a verifier chosen by server type for the objects
 * missing on the source, and also on the target unless both point at the same database. If
 * anything is missing, it lists the objects in a message and runs CreateObjectsJob on the UI
 * thread, waiting for it. The method returns true when nothing is missing, or when the user agreed
 * and every object was created. It returns false on decline, SQLException or interruption.
 */
package com.lanronia.change.data.comparison.editor.callback;

import com.lanronia.change.data.comparison.IDataCompareCallBack;
import com.lanronia.change.data.comparison.IObjectInfo;
import com.lanronia.change.data.comparison.IObjectsVerifier;
import com.lanronia.change.data.comparison.ObjectsVerifierFactory;
import com.lanronia.change.data.comparison.algorithm.hash.HashUploadingDetails;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.dbconnection.ServerIdentifier;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/**
 * Class that implements the callback method for the data comparison service
 */
public abstract class AbstractDataCompareCallback implements IDataCompareCallBack {
	private static final String NEW_LINE = "\n"; //$NON-NLS-1$

	private static final Logger LOG = Logger.getLogger(AbstractDataCompareCallback.class);

	/**
	 * {@inheritDoc}
	 */
    @Override
    public boolean verifyObjects(ServerIdentifier sourceServer, ServerIdentifier targetServer, EMap<Integer, Boolean> comparisonOptions) {
		try {
			ObjectsVerifierFactory factory = new ObjectsVerifierFactory();
    		List<IObjectInfo> missingObjects = new ArrayList<>();
    		// A verifier is chosen per server type, so the source and target can be of different
    		// types.
    		IObjectsVerifier objectsVerifierSource = factory.createObjectVerifier(sourceServer.getServerType());
    		IObjectsVerifier objectsVerifierTarget = factory.createObjectVerifier(targetServer.getServerType());
    		
    		missingObjects.addAll( objectsVerifierSource.getMissingObjects(sourceServer, comparisonOptions));
    		// When both sides are the same database, checking the target again would list every
    		// missing object twice.
    		if (!sameDatabaseServer(sourceServer, targetServer)) {
    			missingObjects.addAll(objectsVerifierTarget.getMissingObjects(targetServer, comparisonOptions));
    		}

    		if (!missingObjects.isEmpty()) {
				// The message has one line per missing object, then a blank line, then the
				// question asking whether to create them.
				StringBuilder message = new StringBuilder();
				for (IObjectInfo objectInfo : missingObjects) {
					message.append(objectInfo.getMessage());
					message.append(NEW_LINE);
				}
				message.append(NEW_LINE);
				message.append(Messages.AbstractDataCompareCallback_CREATE_OBJECTS_ON_SERVER);

				CreateObjectsJob job = new CreateObjectsJob(
						Messages.AbstractDataCompareCallback_CREATE_OBJECTS, message.toString(), missingObjects);
				// The calling thread blocks in join until the user has answered. Only then is
				// objectsCreated read.
				job.setSystem(true);
				job.schedule();
				try {
					job.join();
					return job.getObjectsCreated();
				} catch (InterruptedException e) {
					LOG.error(e.getLocalizedMessage(), e);
					return false;
				}
			} else {
				return true;
			}
		} catch (SQLException e) {
			LOG.error(e.getLocalizedMessage(), e);
			return false;
		}
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract boolean confirmCompressionScriptInstall(IDataComparisonResult comparisonResult,
    		HashUploadingDetails sourceUploadingDetails, HashUploadingDetails targetUploadingDetails);

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract boolean confirmCLROrJavaInstal(ServerIdentifier sourceServer, ServerIdentifier targetServer);

	/**
	 * Compares the source and target server.  If they are both servers of the same type, pointed at the same host,
	 * port and database, then they should both be considered equal.
	 * 
	 * @param source
	 *            the source server
	 * @param target
	 *            the target server
	 * @return <code>true</code> if they are both pointing to the same server
	 */
	private boolean sameDatabaseServer(ServerIdentifier source, ServerIdentifier target) {
		// Compares server type, host name, port and database path in that order, and the first
		// mismatch returns false.
		if (source.getServerType() != target.getServerType()) {
			return false;
		}

		if (!source.getHostName().equals(target.getHostName())) {
			return false;
		}

		if (source.getPort() != target.getPort()) {
			return false;
		}

		final String sourceDatabase = source.getDatabaseFilePath();
		final String targetDatabase = target.getDatabaseFilePath();
		// Worked cases: paths "a" and "a" pass both checks, and null and null also count as the
		// same. "a" and null fail at the next check, and "a" and "b" fail here.
		if (sourceDatabase != null && targetDatabase != null) {
			if (!sourceDatabase.equals(targetDatabase)) {
				return false;
			}
		}
		
		if ( (sourceDatabase == null && targetDatabase != null) || (sourceDatabase != null && targetDatabase == null)) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Asks a yes/no question on the UI thread. On yes, it creates the missing objects in list
	 * order. The first SQLException stops the loop and leaves objectsCreated false, but objects
	 * created before it remain.
	 */
	class CreateObjectsJob extends UIJob {
		private boolean objectsCreated = false;
		private List<IObjectInfo> missingObjects;
		private String dialogMessage;

		public CreateObjectsJob(String name, String dialogMessage, List<IObjectInfo> missingObjects) {
			super(name);
			this.missingObjects = missingObjects;
			this.dialogMessage = dialogMessage;
		}

		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {
			boolean ok = MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
					Messages.AbstractDataCompareCallback_CREATE_OBJECTS, dialogMessage.toString());
			try {
				if (ok) {
					for (IObjectInfo missingObject : missingObjects) {
						missingObject.create();
					}
					objectsCreated = true;
				} else {
					objectsCreated = false;
				}
			} catch (SQLException e) {
				LOG.error(e.getLocalizedMessage(), e);
				objectsCreated = false;
			}
			// The job's status is always OK. The outcome reaches verifyObjects only through
			// objectsCreated.
			return Status.OK_STATUS;
		}

		public boolean getObjectsCreated() {
			return this.objectsCreated;
		}
	}
}
