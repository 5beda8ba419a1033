/*
 * Registers at workbench startup as a listener on the datasource explorer model. When a
 * datasource's alias changes, it finds every indexed change job whose source or target name equals
 * the old alias. The search runs against the shared index directory, and each hit's URI field is
 * mapped to workspace files. Each file is touched so the workspace reports it as modified to its
 * resource listeners.
 */
package com.lanronia.change.common.editor.startup;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.common.datasource.core.ETExplorerManager;
import com.lanronia.common.datasource.core.support.IETDatasource;
import com.lanronia.common.datasource.core.support.IETModelChangeEvent;
import com.lanronia.common.datasource.core.support.IETModelChangeListener;
import com.lanronia.dbconnection.ServerIdentifier;

import java.net.URI;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ui.IStartup;

/**
 * This class implements IStartup interface which listens for datasource updates
 */
public class DatasourceListenerStartup implements IStartup, IETModelChangeListener {

	private static final Logger LOG = Logger.getLogger(DatasourceListenerStartup.class);

	public DatasourceListenerStartup() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IStartup#earlyStartup()
	 */
	public void earlyStartup() {
		// Only registration happens at startup; all later work runs from onModelChanged.
		ETExplorerManager.getInstance().addModelChangeListener(this);
	}

	@Override
	public void onModelChanged(IETModelChangeEvent event) {
		// event type 3: a datasource was renamed
		if ((event.getEventType() == 3) && (IETDatasource.class.isInstance(event.getSource()))) {
			// The datasource's data object carries the alias; only ServerIdentifier data is
			// handled.
			Object data = ((IETDatasource) event.getSource()).getData(); 
			if (ServerIdentifier.class.isInstance(data)) {
				ServerIdentifier eventSource = (ServerIdentifier) data;
				String newName = eventSource.getAlias();
				// The event data is taken as the previous alias. An event whose alias is unchanged
				// causes no search.
				String originalName = (String) event.getEventData();
				if (!newName.equals(originalName)) {
					handleDataSourceUpdate(originalName);
				}
			}
		}
	}

	private void handleDataSourceUpdate(String originalName) {
		// A null old alias has nothing to match, so no search is run.
		if (originalName == null) {
			return;
		}

		// find the jobs which used the datasource that was just updated
		Query sourceQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.SOURCE_NAME.toString(), originalName);
		Query targetQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TARGET_NAME.toString(), originalName);
		// A job matches if either its source name or its target name equals the old alias.
		Query allQuery = IndexQueryGenerator.generateORQuery(new Query[] { sourceQuery, targetQuery });
		IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory());
		List<IndexSearcherResult> results = searcher.search(allQuery);

		// loop through the impacted jobs and fire touch events on their eclipse files
		for (Iterator<IndexSearcherResult> it = results.iterator(); it.hasNext(); ) {
			IndexSearcherResult currentResult = it.next();
			Document document = currentResult.getDocument();
			// Failures for one document, such as a malformed URI or a failed touch, are logged,
			// and the loop goes on to the next job.
			try {
				String uri = document.get(EnumChangeJobDocumentFields.URI.toString());
				// One location URI can map to several workspace files, for example through linked
				// resources, and each one is touched.
				IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(new URI(uri));
				if (files != null) {
					for (IFile f : files) {
						// touch the underlying file
						f.touch(new NullProgressMonitor());
					}
				}
			} catch (Exception e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
	}
}
