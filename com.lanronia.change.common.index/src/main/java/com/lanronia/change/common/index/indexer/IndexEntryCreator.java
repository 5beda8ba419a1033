/*
 * Contract for per-extension index builders: init receives the file extension, reindex builds
 * documents for a project, and createDocument builds one from a loaded EMF resource.
 */
package com.lanronia.change.common.index.indexer;

import java.util.Set;

import org.apache.lucene.document.Document;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;

public interface IndexEntryCreator {
	
	public void init(String extension);
	
	public Set<Document> reindex(IProject resource);
	
	public Document createDocument(Resource resource);
}
