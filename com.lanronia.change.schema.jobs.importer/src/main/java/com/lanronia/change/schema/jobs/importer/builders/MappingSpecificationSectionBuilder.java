/*
 * Collects a mapping specification from SAX events: the target id, any options as key/value pairs,
 * and one pair of source path list and target path list per mappingHints element. Start tags go to
 * process, character chunks to processText and end tags to isComplete, and build hands the result
 * to the importer once mappingSpecifications closes.
 */
package com.lanronia.change.schema.jobs.importer.builders;

import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.change.schema.jobs.importer.jobs.ISchemaJobImporter;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public class MappingSpecificationSectionBuilder 
	implements ISchemaSectionBuilder {
	
	private List<Pair<List<String>, List<String>>> mappingHints = null;
	private String targetIdentifier = null;
	private Map<String, String> options = null;
	
	private PathType type = null;
	private List<String> sourcePaths = null;
	private List<String> targetPaths = null;
	private boolean pathTextStarted = false;
	
	
	
	/**
	 * {@inheritDoc}
	 */
	public void process(String name, Attributes attr) {
		// type is cleared on every start and end tag, so text is recorded only inside a sourcePath
		// or targetPath element.
		type = null;
		// Reset so the first text chunk of a new path element adds an entry and later chunks
		// extend it, so text split as "a.b" and ".c" gives one path "a.b.c".
		pathTextStarted = false;
		if(name.equals("mappingSpecifications")) { //$NON-NLS-1$
			targetIdentifier = attr.getValue("targetId"); //$NON-NLS-1$
		} else if(name.equals("mappingHints")) { //$NON-NLS-1$
			// New lists per hint, so the pair stored at the hint's end tag keeps only its own
			// paths.
			sourcePaths = new ArrayList<String>();
			targetPaths = new ArrayList<String>();
			
		} else if (name.equals("options")) { //$NON-NLS-1$
			if(options == null)
				options = new HashMap<String, String>();
			
			// A repeated key replaces the earlier value.
			options.put(attr.getValue("key"), attr.getValue("value")); //$NON-NLS-1$ //$NON-NLS-2$
		} else if(name.equals("sourcePath")) { //$NON-NLS-1$
			type = PathType.SOURCEPATH;
		} else if(name.equals("targetPath")) { //$NON-NLS-1$
			type = PathType.TARGETPATH;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void processText(String text) {
		if(type != null) {
			switch (type) {
			case SOURCEPATH:
				if(sourcePaths == null)
					sourcePaths = new ArrayList<String>();
				
				// Later text chunks of the same element are appended to this path.
				appendPathText(sourcePaths, text);
				break;
			case TARGETPATH:
				if(targetPaths == null)
					targetPaths = new ArrayList<String>();
				
				appendPathText(targetPaths, text);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isComplete(String name) {
		type = null;
		if (name.equals("mappingHints")) { //$NON-NLS-1$
			final Pair<List<String>, List<String>> paths = new Pair<List<String>, List<String>>(
					sourcePaths, targetPaths);
			
			if(mappingHints == null)
				mappingHints = new ArrayList<Pair<List<String>, List<String>>>();
			
			mappingHints.add(paths);
		}
		
		// Only the mappingSpecifications end tag completes the section; a mappingHints end tag
		// just stores the current pair.
		return name.equals("mappingSpecifications"); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void build(final ISchemaJobImporter importer, final CMImportListener listener) {
		// mappingHints and options stay null when no such elements were seen.
		importer.addMappingSpecification(targetIdentifier, mappingHints, options, listener);
	}

	
	private void appendPathText(List<String> paths, String text) {
		if(pathTextStarted)
			paths.set(paths.size() - 1, paths.get(paths.size() - 1) + text);
		else
			paths.add(text);
		pathTextStarted = true;
	}

	private enum PathType {
		SOURCEPATH,
		TARGETPATH
	}
}
