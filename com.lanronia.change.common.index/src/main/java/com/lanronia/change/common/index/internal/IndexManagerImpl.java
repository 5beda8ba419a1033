/*
 * Keeps a Lucene index on disk in step with workspace files and tells registered listeners about
 * each change. startup opens the directory, can rebuild the whole index through the populator,
 * then registers for POST_CHANGE workspace events. shutdown unregisters and closes the directory.
 * For each changed file in a delta, the visitor opens a short-lived IndexWriter, adds, replaces or
 * deletes the entry keyed by the file's URI, closes the writer and then notifies listeners.
 * Listeners can only be registered after startup, which creates their list.
 */
package com.lanronia.change.common.index.internal;

import com.lanronia.change.common.application.ApplicationUtils;
import com.lanronia.change.common.index.IndexChangeEvent;
import com.lanronia.change.common.index.IndexChangeListener;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.IndexPopulator;

import java.io.IOException;
import java.nio.file.Paths;

import org.apache.log4j.Logger;
import org.apache.lucene.analysis.core.KeywordAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.Term;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ListenerList;

public class IndexManagerImpl implements IndexManager, IResourceChangeListener {
	
	/**
	 * Field name used as the key for deletes and updates; its value is the file's location URI
	 * string.
	 */
	private static final String URI = "uri";
	
	private static final Logger LOG = Logger.getLogger(IndexManagerImpl.class);
	
	private String directoryLocation = null;
	private Directory directory;
	/**
	 * Created in startup, so a second startup replaces the list and drops any earlier listeners.
	 */
	private ListenerList indexChangeListeners;
	private IndexPopulator populator = null;
	
	public IndexManagerImpl(String directoryLocation, IndexPopulator populator) {
		assert directoryLocation != null;
		assert populator != null;
		this.directoryLocation = directoryLocation;
		this.populator = populator;
	}

	@Override
	public void startup(boolean reindex) {
		indexChangeListeners = new ListenerList();
		IndexWriter indexWriter;
		try {
			directory = FSDirectory.open(Paths.get(directoryLocation));
			// The rebuild runs only when requested and outside command-line mode. CREATE mode
			// discards any existing index before the populator adds every document.
			if (!ApplicationUtils.isCommandlineApplication() && reindex) {
				IndexWriterConfig indexWriterConfig = new IndexWriterConfig(new KeywordAnalyzer());
				indexWriterConfig.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
				indexWriter = new IndexWriter(directory, indexWriterConfig);
				populator.populate(indexWriter);
				indexWriter.close();
			}
		}
		catch(IOException ioe) {
			//unable to load index so create an empty one...
			LOG.info(Messages.IndexManagerImpl_UnloadedIndex, ioe);
			// Fallback after any I/O failure above, including one from populate: reopen the
			// directory and commit an empty index with CREATE, so that later APPEND writers have
			// an index to open.
			try {
				directory = FSDirectory.open(Paths.get(directoryLocation));
				IndexWriterConfig indexWriterConfig = new IndexWriterConfig(new KeywordAnalyzer());
				indexWriterConfig.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
				indexWriter = new IndexWriter(directory, indexWriterConfig);
				indexWriter.close();
			} catch (IOException e) {
				LOG.error(e.getLocalizedMessage(), e);
			}
		}
		// Registered on every path, even when both index attempts failed.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}

	@Override
	public void shutdown() {
		// Unregister first, so that no further events reach the visitor once the directory is
		// closed.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		// Null when startup never ran or when both attempts to open the directory failed.
		if (directory == null) {
			return;
		}
		try {
			directory.close();
		} catch (IOException e) {
			LOG.error(Messages.IndexManagerImpl_ShutdownError,  e);
		}
	}
	
	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		try {
			switch(event.getType()) {
			case IResourceChangeEvent.POST_CHANGE:
				// accept walks the delta tree and calls the visitor for each resource node it
				// reaches.
				event.getDelta().accept(getPostChangeVisitor());
				break;
			default:
				// ignore the rest
			}
		}
		catch(CoreException ce) {
			LOG.error(ce.getLocalizedMessage(), ce);
		}

	}
	
	/**
	 * Returns the DeltaVisitor for POST_CHANGE events
	 * @return IResourceDeltaVisitor
	 */
	private IResourceDeltaVisitor getPostChangeVisitor() {
		IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {
			
			@Override
			public boolean visit(IResourceDelta delta) throws CoreException {
				// Only files are indexed. Folders and projects give null here, but visit still
				// returns true, so their children are still visited.
				IFile file = delta.getResource().getAdapter(IFile.class);
				if (file != null) {
					int kind = delta.getKind();
					int flags = delta.getFlags();
					int movedFrom = flags & IResourceDelta.MOVED_FROM;
					int movedTo = flags & IResourceDelta.MOVED_TO;
					// A move arrives as two deltas: the old path as REMOVED with MOVED_TO, and the
					// new path as ADDED with MOVED_FROM. Both get true, while a new file or a
					// plain edit gets false.
					boolean fileIsMoved = ( (kind == IResourceDelta.ADDED) && movedFrom != 0) || 
										((kind == IResourceDelta.REMOVED) && movedTo != 0);
					Document doc = null;
					// Lucene allows one open IndexWriter per directory. Holding the manager's
					// monitor keeps concurrent deltas from opening writers at the same time.
					// Listeners also run under this lock.
					synchronized(IndexManagerImpl.this) {
						switch(kind) {
						case IResourceDelta.ADDED:		doc = indexAddedFile(file);
														notifyListeners(IndexChangeEvent.IndexChangeType.ADD, file, doc, fileIsMoved);
														break;
						// doc stays null here, so REMOVE events carry no Document.
						case IResourceDelta.REMOVED:	removeFileFromIndex(file);
														notifyListeners(IndexChangeEvent.IndexChangeType.REMOVE, file, doc, fileIsMoved);
														break;
						case IResourceDelta.CHANGED:	doc = indexModifiedFile(file);
														notifyListeners(IndexChangeEvent.IndexChangeType.MODIFY, file, doc, fileIsMoved);
														break;
						default: 
							// ignore
						}
					}
				}
				return true;
			}
			
			/* MODIFIED case
			 * Re-indexes the file; the existing entry is replaced by the update
			 */
			private Document indexModifiedFile(IFile file) {
				assert(file != null);
				assert(file.exists());
				// updateDocument in indexAddedFile deletes entries that match the URI term before
				// it adds, so a modified file ends with a single entry.
				return indexAddedFile(file);
			}
			
			/*
			 ***************************************************
			 * REMOVED case
			 ***************************************************
			 */
			private void removeFileFromIndex(IFile file) {
				assert(file != null);
				IndexWriter iwriter = null;
				try {
					IndexWriterConfig indexWriterConfig = new IndexWriterConfig(new KeywordAnalyzer());
					// APPEND opens the existing index and throws if none is present.
					indexWriterConfig.setOpenMode(IndexWriterConfig.OpenMode.APPEND);
					iwriter = new IndexWriter(getDirectory(), indexWriterConfig);
					IProject project = file.getProject();
					String urlString;
					// When the project no longer exists, the key is built from the workspace root
					// location plus the file's full path; otherwise it is the file's own location
					// URI. indexAddedFile computes the key the same way, so these deletes match
					// earlier updates.
					if (project != null && !project.exists()) {
						urlString = file.getWorkspace().getRoot().getLocation().append(file.getFullPath()).toFile().toURI().toString();
					}
					else {
						urlString = file.getLocationURI().toString();
					}
					// Deletes every document whose uri field equals this string exactly; if
					// nothing matches, nothing is deleted.
					iwriter.deleteDocuments(new Term(URI, urlString));
					iwriter.close();
				} catch (IOException e) {
					LOG.error(e.getLocalizedMessage(), e);
					// Rollback discards uncommitted changes and releases the writer. iwriter is
					// still null if the constructor threw.
					rollbackWriter(iwriter);
				}
			}
			
			/*
			 ***************************************************
			 * ADDED case
			 ***************************************************
			 */
			private Document indexAddedFile(IFile file) {
				assert(file != null);
				assert(file.exists());
				Document document = null;
				IndexWriter writer = null;
				try {
					IProject project = file.getProject();
					String urlString;
					if (project != null && !project.exists()) {
						urlString = file.getWorkspace().getRoot().getLocation().append(file.getFullPath()).toFile().toURI().toString();
					}
					else {
						urlString = file.getLocationURI().toString();
					}
					
					// The populator picks an entry creator by the file's extension. A null result
					// means no creator handles it: nothing is written, but null is still returned
					// and listeners still get the event.
					document = populator.createDocument(file.getLocation().toFile());
					if (document != null) {
						IndexWriterConfig indexWriterConfig = new IndexWriterConfig(new KeywordAnalyzer());
						indexWriterConfig.setOpenMode(IndexWriterConfig.OpenMode.APPEND);
						writer = new IndexWriter(getDirectory(), indexWriterConfig);
						// Replaces any entry with the same uri term, or adds one if none exists.
						writer.updateDocument(new Term(URI, urlString), document);
						writer.close();
					}
				}
				catch (IOException ioe) {
					LOG.error(ioe.getLocalizedMessage(), ioe);
					rollbackWriter(writer);
				}
				return document;
			}
		};
		return visitor;
	}

	@Override
	public Directory getDirectory() {
		return this.directory; 
	}

	/**
	 * writer is null when the failure happened before it was constructed.
	 */
	private static void rollbackWriter(IndexWriter writer) {
		if (writer == null) {
			return;
		}
		try {
			writer.rollback();
		} catch (IOException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

	@Override
	public void addIndexChangeListener(IndexChangeListener listener) {
		// ListenerList keeps one copy when an equal listener is added twice.
		indexChangeListeners.add(listener);
	}

	@Override
	public void removeIndexChangeListener(IndexChangeListener listener) {
		indexChangeListeners.remove(listener);
	}
	
	/**
	 * Notifies the Index Change Listeners of an Index Change
	 * @param type - the type of index change
	 * @param resource - the resource
	 * @param doc - the Document
	 * @param fileIsMoved - whether the file is being moved
	 */
	private void notifyListeners(IndexChangeEvent.IndexChangeType type, IResource resource, Document doc, boolean fileIsMoved) {
		LOG.info(Messages.bind(Messages.IndexManagerImpl_NotifyMessage, type, resource.getFullPath()));
		IndexChangeEvent event = new IndexChangeEvent(type, resource, doc, fileIsMoved);
		
		// getListeners returns a snapshot array, so listeners added or removed during notification
		// take effect from the next event.
		for (Object obj : indexChangeListeners.getListeners()) {
			assert(obj instanceof IndexChangeListener);
			IndexChangeListener  listener = (IndexChangeListener) obj;
			listener.indexChanged(event);
		}
	}

}
