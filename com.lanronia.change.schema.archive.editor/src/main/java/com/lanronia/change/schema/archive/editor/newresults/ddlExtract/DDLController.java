package com.lanronia.change.schema.archive.editor.newresults.ddlExtract;

import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.archive.editor.newresults.ArchiveResultsManager;
import com.lanronia.change.schema.common.util.DDLExtractor;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsPackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.cache.archive.CachedPopulationIdentifier;
import com.lanronia.dbobject.facilities.objectpopulation.cache.archive.CachedPopulationIdentifierFactory;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.impl.EAttributeImpl;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * This is the DDL Extract controller. It is used to control how the DDL text
 * used by the DDL source viewer shows up
 * 
 *
 */
public class DDLController {

	private ArchiveResultsManager resultManager;

	// The source viewer control that displays the text
	private SourceViewer ddlViewer;

	// The composite layout holding the directory text field
	private Composite ddlPathComposite;

	// The text control displaying the location directory of the extracted DDL
	// scripts
	private Text ddlPathText;

	// Population identifier
	private CachedPopulationIdentifier populationIdentifier;

	/**
	 * Constructor
	 * 
	 * @param resultManager the manager class for the results page
	 */
	public DDLController(ArchiveResultsManager resultManager) {
		this.resultManager = resultManager;
	}

	/**
	 * Register the source viewer that will receive the text
	 * 
	 * @param ddlViewer the source viewer
	 */
	public void setDDLViewer(SourceViewer ddlViewer) {
		this.ddlViewer = ddlViewer;
	}

	/**
	 * Register the composite that will be dispayed when the DDL text has been
	 * extracted to a specific location
	 * 
	 * @param ddlPathComposite the composite hosting the location on disk
	 */
	public void setDDLPathComposite(Composite ddlPathComposite) {
		this.ddlPathComposite = ddlPathComposite;
	}

	/**
	 * Register the text control in which the path of the extracted DDL text will be
	 * displayed
	 * 
	 * @param ddlPathText the text control displaying the path
	 */
	public void setDDLPathText(Text ddlPathText) {
		this.ddlPathText = ddlPathText;
	}

	/**
	 * Every selection replaces the viewer's document, even when no DDL is found.
	 */
	public void notifyDDLChanged(Object resultId) {
		// Update the content of the source viewer
		setDDLViewerDocument(getDDL(resultId));
	}

	/**
	 * Extract and return the DDL text for the given result identifier
	 * 
	 * @param resultId the result identifer
	 * @return the DDL as text, null if it couldn't be extracted for some reason
	 */
	public String getDDL(Object resultId) {

		// Null is returned when there is no version, no selection, a selection that is not an
		// ObjectIdentifier, or no archived object for it.
		if (resultManager.getVersion() == null || resultId == null) {
			return null;
		}

		if (!(resultId instanceof ObjectIdentifier)) {
			return null;
		}

		final ObjectIdentifier oid = (ObjectIdentifier) resultId;
		// The object is read from the archive repository held by the version's result detail.
		final ObjectRoot objectRoot = getDetails().getArchiveRepository().getResult(oid);

		if (objectRoot == null) {
			return null;
		}

		// We use the extraction engine to retrieve the DDL
		final DDLExtractor ddlExtractor = new DDLExtractor(getServerId(), objectRoot);
		ddlExtractor.startExtractingDDL();

		return ddlExtractor.getDDL();
	}

	/**
	 * Create the adapter for use by the DDL path composite <br>
	 * Here we need to listen for any change to the archive version's DDL path
	 * <br>
	 * Once the adapter has been notified then we can show the DDL path composite
	 * <br>
	 * or not
	 */
	public Adapter createDDLPathAdapter() {

		// The adapter keeps no target: getTarget returns null and setTarget ignores its argument.
		return new Adapter() {
			public Notifier getTarget() {
				return null;
			}

			public boolean isAdapterForType(Object type) {
				// Answers true only for SchemaArchiveVersion instances, and false for null.
				if (type == null || !(type instanceof SchemaArchiveVersion)) {
					return false;
				} else {
					return true;
				}
			}

			public void notifyChanged(Notification notification) {
				// Only attribute changes are considered; notifications for other feature kinds are
				// ignored.
				if (notification.getFeature() instanceof EAttributeImpl) {
					final EAttributeImpl feature = (EAttributeImpl) notification.getFeature();
					// Feature 13 is the version's DDL extract directory
					if (feature.getFeatureID() == SchemaArchiveResultsPackage.SCHEMA_ARCHIVE_VERSION__DDL_EXTRACT_DIRECTORY) {
						// EMF notifications can arrive on any thread, but SWT widgets may only be
						// touched on the UI thread. syncExec blocks the notifier until the update
						// is done.
						Display.getDefault().syncExec(new Runnable() {

							public void run() {
								final String ddlPath = resultManager.getVersion().getDDLExtractDirectory();

								// The widgets may already be disposed if the editor closed before
								// the runnable ran. A null path leaves the composite as it is.
								if (ddlPath == null || ddlPathComposite.isDisposed() || ddlPathText.isDisposed()) {
									return;
								}
								ddlPathText.setText(ddlPath);
								// The path composite is only made visible here; this adapter never
								// hides it again.
								ddlPathComposite.setVisible(true);
							}
						});
					}
				}
			}

			public void setTarget(Notifier newTarget) {
			}

		};
	}

	/**
	 * Set the content of the source viewer to the given content
	 * 
	 * @param ddl the content to display
	 */
	private void setDDLViewerDocument(String ddl) {
		IDocument ddlDocument = new Document();
		// A fresh document is built for each selection instead of reusing the viewer's current
		// one.
		ddlDocument.set(ddl);
		ddlViewer.setDocument(ddlDocument);
	}

	/**
	 * Return the archive version task details.
	 */
	private SchemaArchiveVersionDetail getDetails() {
		// The cast assumes the version's result detail is a SchemaArchiveVersionDetail.
		return resultManager.getVersion().getChangeJobResultDetail();
	}

	/**
	 * Return the source server identifier
	 */
	private ServerIdentifier getServerId() {
		final ServerIdentifier serverId = ChangeEMFUtil.getServerId(getDetails().getSource());
		return getPopulationIdentifier(serverId);
	}

	/**
	 * Create a population identifier
	 * 
	 * @param serverId Server identifier
	 */
	private ServerIdentifier getPopulationIdentifier(ServerIdentifier serverId) {
		// Created once from the first server id. Later calls return the cached identifier even if
		// the source server differs.
		if (populationIdentifier == null) {
			populationIdentifier = CachedPopulationIdentifierFactory.createPopulationIdentifier(serverId, null, null,
					false);
		}
		return populationIdentifier;
	}
}
