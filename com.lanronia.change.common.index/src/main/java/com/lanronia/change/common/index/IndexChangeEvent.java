/*
 * Carries one index change to listeners: the kind of change, the affected workspace resource, its
 * indexed Document, and whether the change is one half of a file move.
 */
package com.lanronia.change.common.index;

import org.apache.lucene.document.Document;
import org.eclipse.core.resources.IResource;

public class IndexChangeEvent {
	
	public static enum IndexChangeType {ADD, MODIFY, REMOVE};
	
	private IndexChangeType type;
	private IResource resource;
	/**
	 * Null for REMOVE events, and for files whose extension no entry creator handles.
	 */
	private Document doc;
	/**
	 * True for the REMOVED half and for the ADDED half of a move.
	 */
	private final boolean fileIsBeingMoved;
	
	public IndexChangeEvent(IndexChangeType type, IResource resource, Document doc, boolean fileIsBeingMoved) {
		this.type = type;
		this.resource = resource;
		this.doc = doc;
		this.fileIsBeingMoved = fileIsBeingMoved;
	}
	
	/**
	 * 
	 * @return The change type
	 */
	public IndexChangeType getType() {
		return this.type;
	}
	
	/**
	 * 
	 * @return The resource
	 */
	public IResource getResource() {
		return this.resource;
	}
	
	/**
	 * 
	 * @return The Document
	 */
	public Document getDocument() {
		return this.doc;
	}

	public boolean isFileIsBeingMoved() {
		return fileIsBeingMoved;
	}
	
	
}
