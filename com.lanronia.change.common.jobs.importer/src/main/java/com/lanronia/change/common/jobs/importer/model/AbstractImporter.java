package com.lanronia.change.common.jobs.importer.model;

import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ResourceExtensionUtil;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.ems.config.intf.bean.ArchiveJobVersion;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.eclipse.core.resources.IContainer;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Abstract job importer. All job importers must extends this class and 
 * implements the <code>importJob(IImportableJobInfo job)</code> method.
 */
@SuppressWarnings("restriction")
public abstract class AbstractImporter implements IJobImporter {

	/** Logger */
	protected static final Logger LOG = Logger.getLogger(AbstractImporter.class);
	
	private static final String UNDERSCORE = "_";
	
	/**
	 * Created by the first getResourceVerifier call and reused afterwards.
	 */
	private DuplicateResourceVerifier verifier;
	protected EnumResourceExtension extension;
	/**
	 * Maps original job names to the names they were imported under. Names that did not change are
	 * left out.
	 */
	private Map<String, String> importedIdentifier = new HashMap<>();
	/**
	 * Per resource extension, old-to-new name maps from earlier imports. setImportedDependencies
	 * replaces the whole map.
	 */
	protected Map<EnumResourceExtension, Map<String, String>> dependencies = new HashMap<>();
	
	
	@Override
	public EnumResourceExtension getResourceExtension() {
		return extension;
	}

	@Override
	public Map<String, String> getImportedIdentifier() {
		return importedIdentifier;
	}
	
	@Override
	public void setImportedDependencies(Map<EnumResourceExtension, Map<String, String>> dependencies) {
		this.dependencies = dependencies;
	}

	protected void init(Document document) {
	    // Sets the resource extension from the document's TYPE field. This must happen before
	    // generateName, which checks duplicates per extension, and before any job folder lookup.
	    String type = document.get(EnumChangeJobDocumentFields.TYPE.toString());
		extension = ResourceExtensionUtil.getResourceExtension(type);
	}
	
	/**
	 * Get the resource verifier; a verifier object is needed to verify the job
	 * name to not create a duplicated resource inside the workspace.
	 * @param project Project, can not be null, can not be empty
	 * @return Resource verifier
	 */
	protected DuplicateResourceVerifier getResourceVerifier(String project) {
	    // The first project passed wins; later calls with a different project get the same
	    // verifier.
	    if(null == verifier) {
	        verifier = new DuplicateResourceVerifier(project);
	    }
	    
	    return verifier;
	}
	
	/**
     * Append a index to a string, create the resultant string and trim it to fit 
     * in 128 characters
     * @param verifier Resource verifier
     * @param name Name to generate the new name
     * @return New generated name
     */
    protected String generateName(DuplicateResourceVerifier verifier, String name) {
        // A name that is not a duplicate is returned unchanged, whatever its length. Otherwise
        // name_1, name_2 and so on are tried until one is free.
        String generatedName = new String(name);
        AtomicInteger generator = new AtomicInteger(1);
        int size;
        
        do {
            if(!verifier.isDuplicated(getResourceExtension(), generatedName)) {
                return generatedName;
            }
            
            generatedName = new StringBuilder(name).append(UNDERSCORE).append(generator.getAndIncrement()).toString();
            // Number of characters the candidate exceeds 128 by; the loop continues while this is
            // zero or less.
            size = generatedName.length() - 128;
       } while(size <= 0);
       
        // Drops that many leading characters and starts over from index 1. Example: a
        // 126-character name runs name_1 to name_9 at 128 characters; name_10 is 129, so the retry
        // uses the last 125 characters.
        return generateName(verifier, name.substring(size));
    }

    /**
     * Get the EMS changes folder for the current plugin ID
     * @param project Project id where the job lives
     * @param extension Job extension
     * @return Resource folder where the changes live, never null
     */
    protected IContainer getJobFolder(String project, String extension) {
        ProjectsManager manager = new ProjectsManager(project);
        return manager.getFolder(extension);
    }
    
    /**
     * Create a new URI instance from a string
     * @param location URI as string
     * @return URI or null if URI is not valid
     */
    protected URI getURI(String location) {
        URI uri = null;
        try {
            // Invalid syntax is logged and yields null.
            uri = new URI(location);
        } catch (URISyntaxException ex) {
            LOG.error(ex.getLocalizedMessage(), ex);
        }
        
        return uri;
    }
    
    /** 
     * Get a ChangeJob object form a file
     * @param file File, can not be null
     * @return ChangeJob or null if file does not exist
     */
    protected ChangeJob getChangeJob(File file) {
        try {
            Resource resource = ChangeEMFUtil.getResource(file, true, false);
            
            if(null == resource) {
                return null;
            }
            
            // Only the first root object is considered. An empty resource throws here, which is
            // caught below and also yields null.
            Object object = resource.getContents().get(0);
            
            if(!(object instanceof ChangeJob)) {
                return null;
            }
            
            return (ChangeJob) object;
        } catch (Exception ex) {
            LOG.error(ex.getLocalizedMessage(), ex);
        }
        
        return null;
    }

    /**
     * Link the archive version to represents its name
     * @param version Archive version, can not be null
     * @return String
     */
    protected String getArchiveName(ArchiveJobVersion version) {
        String archiveName = version.getArchiveJob().getName();
        // The name is escaped and then cut to 128 characters before the lookup, so dependency keys
        // must have the same form.
        archiveName = StringUtils.substring(CommonUtils.escapeString(archiveName), 0, 128);
        
        // If the archive was renamed when it was imported, the new name is used; otherwise the
        // escaped name is kept.
        Map<String, String> archiveDependencies = dependencies.get(EnumResourceExtension.CAJ);
        
        if(null != archiveDependencies) {
            if (archiveDependencies.containsKey(archiveName)){
                archiveName = archiveDependencies.get(archiveName);
            }
        }
        
        return archiveName;
    }

    /**
     * Save the resource
     * @param resource Resource, can be null
     */
    protected void saveResource(Resource resource) {
        if(null != resource) {
            try {
                // Saved with no options. An IO failure is logged and rethrown unchecked, so the
                // caller sees that the save failed.
                resource.save(Collections.emptyMap());
            } catch (IOException exception) {
                LOG.error(exception.getLocalizedMessage(), exception);
                throw new RuntimeException(exception);
            }
        }
    }
    
    /**
     * Keep track of the identifiers of the imported elements
     * @param fromName Name of the origin job
     * @param toName Name of the destination job
     */
    protected void computeImportedIdentifier(String fromName, String toName) {
        // Only renamed jobs are recorded.
        if(!fromName.equals(toName)){
            importedIdentifier.put(fromName, toName);
        }
    }
}
