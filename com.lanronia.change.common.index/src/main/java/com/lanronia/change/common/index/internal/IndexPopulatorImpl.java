/*
 * Builds Lucene documents through entry creators contributed to the indexEntry extension point,
 * each bound to one file extension. The constructor collects the creators once. populate asks
 * every creator to reindex every workspace project and adds the results to the given writer.
 * createDocument picks a creator by a single file's extension and hands it that file loaded as an
 * EMF resource.
 */
package com.lanronia.change.common.index.internal;

import com.lanronia.change.common.index.IndexPopulator;
import com.lanronia.change.common.index.indexer.IndexEntryCreator;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexWriter;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class IndexPopulatorImpl implements IndexPopulator {
	
	private final static Logger LOG = Logger.getLogger(IndexPopulatorImpl.class);
	
	/**
	 * Keyed by the extension attribute; a later contribution with the same extension replaces an
	 * earlier one.
	 */
	private Map<String, IndexEntryCreator> entryCreators = null;
	
	public IndexPopulatorImpl() {
		entryCreators = new HashMap<String, IndexEntryCreator>();
		collectDocumentCreators();
	}
	
	/**
	 * Method used to collect the document creators
	 */
	private void collectDocumentCreators() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint ep = registry.getExtensionPoint(IndexConstants.EXT_POINT_INDEX_ENTRY);
		IExtension [] extensions = ep.getExtensions();
		String fileExt = null;
		for (IExtension ext : extensions) {
			try {
				// Only the first configuration element of each extension is read.
				IConfigurationElement element = ext.getConfigurationElements()[0];
				fileExt = element.getAttribute(IndexConstants.ATTR_EXTENSION);
				IndexEntryCreator docCreator = 
					(IndexEntryCreator) element.createExecutableExtension(IndexConstants.ATTR_CLASS);
				docCreator.init(fileExt);
				entryCreators.put(fileExt, docCreator);
			}catch(CoreException e) {
				// fileExt already holds this extension's attribute when class creation fails, so
				// the log names it.
				LOG.error(Messages.bind(Messages.IndexManagerImpl_NoDocumentCreator, fileExt));
			}
		}
	}
	
	@Override
	public void populate(IndexWriter writer) {
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		Collection<IndexEntryCreator> creators = entryCreators.values();
		if (projects == null || creators == null) {
			return;
		}
		
		for (IndexEntryCreator creator :creators) {
			for (IProject project : projects) {
				// One reindex call per creator and project pair, so 2 creators and 3 projects make
				// 6 calls. Documents are added, not updated, so entries are not duplicated only
				// when the writer starts from an empty index, as startup's CREATE mode provides.
				Set<Document> documents = creator.reindex(project);
				if (documents != null) {
					for (Document document : documents) {
						try {
							// A failed add is logged, and the loop continues with the next
							// document.
							writer.addDocument(document);
						} catch (IOException e) {
							LOG.error(e.getLocalizedMessage(), e);
						}
					}
				}
			}
		}
	}
	
	@Override
	public Document createDocument(File file) {
		Document document = null;
		String extension = getExtension(file.getName());
		if (entryCreators.containsKey(extension)) {
			document = entryCreators.get(extension).createDocument(getResource(file, true));
		}
		return document;
	}
	
	private static String getExtension(String fileName) {
		String extension = "";
		if (fileName != null) {
			// Text after the last dot: "model.xmi" gives "xmi" and "a.tar.gz" gives "gz". A name
			// with no dot gives an empty string.
			if ((fileName.lastIndexOf('.') != -1)) {
				extension = fileName.substring(fileName.lastIndexOf(".")+1);
			}
		}
		return extension;
	}
	
	private static Resource getResource(File file, boolean loadOnDemand) {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps every extension to the XMI factory, so each file is parsed as XMI
		// whatever its extension.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI fileURI = URI.createFileURI(file.getAbsolutePath());
		Resource resource = null;
		// A new ResourceSet on each call means nothing is cached between files. A load failure is
		// logged, and null is passed on to the creator.
		try {
			resource = resourceSet.getResource(fileURI, loadOnDemand);
		}
		catch(Exception ex) {
			LOG.warn(ex.getLocalizedMessage(), ex);
		}
		return resource;
	}
}
