package com.lanronia.change.schema.emf.jobs.model.archive.util;

import com.lanronia.change.common.index.IndexFactory;
import com.lanronia.change.common.index.IndexManager;
import com.lanronia.change.common.index.search.IndexQueryGenerator;
import com.lanronia.change.common.index.search.IndexSearcher;
import com.lanronia.change.common.index.search.IndexSearcherResult;
import com.lanronia.change.common.jobs.index.EnumChangeJobDocumentFields;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveResultsFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersionDetail;
import com.lanronia.change.schema.emf.jobs.model.archive.results.cache.ResultNode;
import com.lanronia.change.schema.emf.jobs.model.results.EnumResultNodeType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.change.common.FactoryResultFilter;
import com.lanronia.dbobject.facilities.change.common.IResultFilter;
import com.lanronia.dbobject.facilities.change.common.filters.EnumResultFilterType;
import com.lanronia.dbobject.facilities.change.common.filters.FilterNamePattern;
import com.lanronia.dbobject.generic.ObjectIdentifier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.lucene.document.Document;
import org.apache.lucene.search.Query;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.osgi.util.NLS;

/**
 * Utility methods for working with Schema Archive Jobs
 */
public final class SchemaArchiveUtils {

    /**
     * Comparator that orders schema archive versions by descending version number.
     */
    private static class VersionComparator implements Comparator<SchemaArchiveVersion> {
        /**
         * Orders versions by descending number, so the highest number sorts first. Equal numbers
         * compare as 0.
         */
        @Override
        public int compare(SchemaArchiveVersion o1, SchemaArchiveVersion o2) {
            int version1 = o1.getVersionNumber();
            int version2 = o2.getVersionNumber();
            if (version1 < version2) {
                return 1;
            } else if (version1 > version2) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    private static final Logger LOG = Logger.getLogger ( SchemaArchiveUtils.class ) ;
    public static final String ZIP = "zip"; //$NON-NLS-1$
    private static final String FILE_EXTENSION = "saj"; //$NON-NLS-1$

    private static final String RESULT_EXTENSION = "savd"; //$NON-NLS-1$

    /**
     * Static versions are numbered from this value upward. A version number of 0 counts as neither
     * static nor one of the dynamic ids.
     */
    public static final Integer BASE_STATIC_ARCHIVE_ID = new Integer ( "1" ) ; //$NON-NLS-1$
    /**
     * These three ids must stay compile-time int constants because getArchiveJobVersionDisplayName
     * uses them as case labels. All are negative, so they never collide with static versions,
     * which start at 1.
     */
    public static final int CREATE_AND_USE_NEW_VERSION_ID = -3 ;
    public static final int SECOND_MOST_RECENT_VERSION_ID = -2 ;
    public static final int MOST_RECENT_VERSION_ID = -1 ;

    private SchemaArchiveUtils () { }
    
    /**
     * Tests whether the given schema archive version represents a static version.
     *
     * @param schemaVersion A schema archive version to check.
     * @return True if the argument is a static version.
     */
    public static boolean isStaticVersion ( SchemaArchiveVersion schemaVersion ) {
    	if ( schemaVersion != null && 
    		schemaVersion.getVersionNumber() >= BASE_STATIC_ARCHIVE_ID) {
            return true ;
        }
        return false ;
    }
    
    /**
     * Tests whether the given schema archive version represents create and use new version.
     *
     * @param schemaVersion A schema archive version to check.
     * @return True if the argument is create and use new version.
     */
    public static boolean isCreateAndUseNewVersion ( SchemaArchiveVersion schemaVersion ) {
    	if ( schemaVersion != null && 
    		schemaVersion.getVersionNumber().equals(CREATE_AND_USE_NEW_VERSION_ID)) {
            return true ;
        }
        return false ;
    }
    
    /**
     * Tests whether the given schema archive version represents the "most recent" version.
     *
     * @param schemaVersion A schema archive version to check.
     * @return True if the argument is the "most recent" version.
     */
    public static boolean isMostRecentVersion ( SchemaArchiveVersion schemaVersion ) {
    	if ( schemaVersion != null && 
    			schemaVersion.getVersionNumber().equals(MOST_RECENT_VERSION_ID)) {
            return true ;
        }
        return false ;
    }

    /**
     * Tests whether the given schema archive version represents the "second most recent" version.
     *
     * @param schemaVersion A schema archive version to check.
     * @return True if the argument is the "second most recent" version.
     */
    public static boolean isSecondMostRecentVersion ( SchemaArchiveVersion schemaVersion ) {
    	if ( schemaVersion != null && 
    			schemaVersion.getVersionNumber().equals(SECOND_MOST_RECENT_VERSION_ID)) {
            return true ;
        }
        return false ;
    }
    
    /**
     * Gets the first static version from the passed job.
     *
     * @param job The schema archive job whose static version will be retrieved.
     * @return The first static version found in the job, or null if none was found.
     */
    public static SchemaArchiveVersion getFirstStaticVersion ( SchemaArchiveJob job ) {
    	// Only the "most recent" and "second most recent" placeholders are skipped; the first
    	// other result in list order is returned. Every result is cast to SchemaArchiveVersion.
    	for ( ChangeJobResult<?> result : job.getResults() ) {
    		if ( !isMostRecentVersion((SchemaArchiveVersion)result) 
    			&& !isSecondMostRecentVersion(((SchemaArchiveVersion)result))) {
    			return ( SchemaArchiveVersion ) result ;
    		}
    	}
    	return null ;
    }

	/**
	 * Returns one more than the highest version number among the job's results, starting at 1 and
	 * ignoring null numbers. Negative placeholder numbers never raise it. For example, results
	 * numbered 1, 3, -1 and -2 give 4. If the version file for 4 already exists, 5 is tried next.
	 */
	public static int getNextAvailableVersionNumber ( ChangeJob archiveJob ) {
		
		int version = 1 ; // start versions at number 1
		for ( ChangeJobResult<?> result : archiveJob.getResults() ) {
			SchemaArchiveVersion v = ( SchemaArchiveVersion ) result ;
			if ( v.getVersionNumber() != null ) {
				int thisVersion = v.getVersionNumber() ;
				if ( thisVersion >= version ) {
					version = thisVersion + 1 ;
				}
			}
		}
		
        int maxTries = 1000;
        int tryNum = 0;
		ProjectsManager manager = new ProjectsManager(archiveJob.getProject());
        IContainer folder = manager.getFolder(SchemaResourceType.INSTANCE);

        // Existing version files on disk are probed too, so a number is not reused when the job's
        // results lack it but its file is still there. Probing stops after 1000 tries, and the
        // last candidate is returned as is.
        do {
            // check for the file and use the next version
            String fileString = formatVersionFileString(version, ZIP, archiveJob);
            File file = folder.getLocation().append(Path.fromOSString(fileString)).toFile();
            if (file.exists()) {
                version++;
            } else {
                break;
            }
            tryNum++;
        }
        while (tryNum < maxTries);

		return version ;
	}
	
    public static ServerIdentifier getArchiveJobServerIdentifier ( SchemaArchiveJob archiveJob ) {
    	ChangeJobItem<?> item = archiveJob.getSourceItem();
    	if ( item != null ) {
    		Object obj = item.adapt(ServerIdentifier.class);
    		if ( obj != null ) {
    			return ( ServerIdentifier ) obj ;
    		}
    	}
    	return null ;
    }
	
	/**
	 * Gets all of the schema archive jobs that are managed by the user's workspace.
	 * 
	 * @param project The project from which to retrieve schema archive jobs. If null, this will retrieve all archives from
     *                all projects. 
     * @return A list of all schema archive jobs.
	 */
    public static List<SchemaArchiveJob> getAllSchemaArchiveJobs(String project) {
        
        List<SchemaArchiveJob> archiveJobs = new ArrayList<SchemaArchiveJob>();
        
        Query query = null;
        Query projQuery = null;
        Query typeQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(),EnumJobType.SCHEMA_ARCHIVE_LITERAL.toString());
        if (project != null) {
        	projQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.PROJECT.toString(),project);
        	// With a project, hits must match both the job type and the project; without one,
        	// archive jobs from every project match.
        	query = IndexQueryGenerator.generateANDQuery(new Query[] {typeQuery, projQuery});
        } else {
        	query = typeQuery;
        }
        
        IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory ());       
        List<IndexSearcherResult> hits = searcher.search(query);
		IChangeJob ichangeJob = null;
		Document currentDocument = null;
        Iterator<IndexSearcherResult> iterator = hits.iterator();
        while( iterator.hasNext() ) {
        	currentDocument = iterator.next().getDocument();
						
			// A document that cannot be turned into a job, or whose job is not a SchemaArchiveJob,
			// is logged and skipped so the rest are still returned.
			try {
				if (currentDocument != null) {
					ichangeJob = ChangeJobDescriptorFactory.createChangeJobDescriptor().getChangeJob(currentDocument);
					ChangeJob changeJob = ichangeJob.getJobObject();
					archiveJobs.add((SchemaArchiveJob)changeJob);
				}
			} catch (Exception ex) {
				LOG.error(ex);
			}
        } 
        return archiveJobs;
    }
    
    /**
     * @param project in which to retrieve the specific schema archive job.
     * @param archiveName of the specific schema archive job to retrieve.
     * @return the first matching schema archive job, or null if not found.
     */
    public static SchemaArchiveJob getSpecificSchemaArchiveJob(String project, String archiveName) {
        
        Query query = null;
        Query projQuery = null;
        Query typeQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.TYPE.toString(),EnumJobType.SCHEMA_ARCHIVE_LITERAL.toString());
        if (project != null) {
        	projQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.PROJECT.toString(),project);
        	query = IndexQueryGenerator.generateANDQuery(new Query[] {typeQuery, projQuery});
        } else {
        	query = typeQuery;
        }
        if ( archiveName != null ) {
        	projQuery = IndexQueryGenerator.generateTermQuery(EnumChangeJobDocumentFields.NAME.toString(),archiveName);
        	// The name term is ANDed onto the type and project query, so a null name matches any
        	// archive.
        	query = IndexQueryGenerator.generateANDQuery(new Query[] {query, projQuery});
        }
        
        
        IndexSearcher searcher = IndexFactory.createSearcher(IndexManager.INSTANCE.getDirectory ());       
        List<IndexSearcherResult> hits = searcher.search(query);
		Document currentDocument = null;
        Iterator<IndexSearcherResult> iterator = hits.iterator();
        while( iterator.hasNext() ) {
        	currentDocument = iterator.next().getDocument();
						
			// Only the first hit is used. A null document or any failure returns null rather than
			// trying later hits.
			try {
				if (currentDocument == null) {
					return null;
				}
					IChangeJob ichangeJob = ChangeJobDescriptorFactory.createChangeJobDescriptor().getChangeJob(currentDocument);
					return (SchemaArchiveJob)ichangeJob.getJobObject();
			} catch (Exception ex) {
				LOG.error(ex);
				return null;
			}
        } 
        return null;
    }
    
    public static List<SchemaArchiveJob> getArchiveJobs ( ServerIdentifier serverId ) {
    	return getArchiveJobs ( serverId, null);
    }

    public static List<SchemaArchiveJob> getArchiveJobs ( ServerIdentifier serverId, String project) {
    	List<SchemaArchiveJob> ret = new ArrayList<SchemaArchiveJob> () ;
		if ( serverId != null ) {
			for ( SchemaArchiveJob aj : SchemaArchiveUtils.getAllSchemaArchiveJobs(project)) {
				if ( aj != null ) {
					final ServerIdentifier sid = getArchiveJobServerIdentifier(aj);
					// Servers are matched by unique identifier, not object identity. A null
					// serverId yields an empty list, and jobs without a source server are left
					// out.
					if (sid != null && sid.getUniqueIdentifier().equals(serverId.getUniqueIdentifier())) {
						ret.add(aj);
					}
				}
			}
		}
    
    	return ret ;
    }
    
    /**
     * Creates new schema archive versions that represent the "most recent",
     * "second most recent" and "create and use new" versions and adds them
     * to the given job.
     *
     * @param archiveJob The job to which new versions should be added.
     */
    public static void addDynamicArchiveVersions ( SchemaArchiveJob archiveJob ) {
        // Each placeholder gets its own detail object and parent job. They are appended in the
        // order most recent, second most recent, create-and-use-new. Existing placeholders are not
        // checked, so each call appends three more.
        final SchemaArchiveResultsFactory f = SchemaArchiveResultsFactory.eINSTANCE ;
        SchemaArchiveVersion mostRecent = f.createSchemaArchiveVersion() ;
        mostRecent.setChangeJobResultDetail(f.createSchemaArchiveVersionDetail());
        mostRecent.setVersionNumber(MOST_RECENT_VERSION_ID);
        mostRecent.setParentJob(archiveJob) ;
        SchemaArchiveVersion secondMostRecent = f.createSchemaArchiveVersion() ;
        secondMostRecent.setChangeJobResultDetail(f.createSchemaArchiveVersionDetail());
        secondMostRecent.setVersionNumber(SECOND_MOST_RECENT_VERSION_ID);
        secondMostRecent.setParentJob(archiveJob) ;
        SchemaArchiveVersion createAndUseNew = f.createSchemaArchiveVersion() ;
        createAndUseNew.setChangeJobResultDetail(f.createSchemaArchiveVersionDetail());
        createAndUseNew.setVersionNumber(CREATE_AND_USE_NEW_VERSION_ID);
        createAndUseNew.setParentJob(archiveJob) ;
        archiveJob.getResults().add(mostRecent) ;
        archiveJob.getResults().add(secondMostRecent) ;
        archiveJob.getResults().add(createAndUseNew) ;
    }
    
    /**
     * Saves the passed schema archive version to the archive job, at the end of the result list.
     *
     * @param job The schema archive job to which to save the current version.
     * @param currentVersion The schema archive version to save.
     * @throws IOException
     */
    public static void saveSchemaArchiveVersionToResource( SchemaArchiveJob job, SchemaArchiveVersion currentVersion) throws IOException {
    	saveSchemaArchiveVersionToResource(job, currentVersion, true);
    }
    
    /**
     * Saves the passed schema archive version to the archive job, at the end of the result list.
     *
     * @param job The schema archive job to which to save the current version.
     * @param currentVersion The schema archive version to save.
     * @param validateVersionNumber A toggle to allow or bypass validation of an existing version number.
     *                              This might be set if a job is being populated from a file containing
     *                              multiple archive versions.
     * @throws IOException
     */
    public static void saveSchemaArchiveVersionToResource (SchemaArchiveJob job, SchemaArchiveVersion currentVersion, boolean validateVersionNumber) throws IOException {
        
        // Every resource is collected before any is written. A failure while populating therefore
        // happens before anything reaches disk, while an IOException during saving stops the
        // remaining saves.
        List<Resource> unsavedResources = new ArrayList<Resource> () ;
        
        // With a null version nothing is added to the job, and populateArchiveVersionResource
        // returns an empty array, so nothing is saved.
        if (currentVersion != null) {
            if (validateVersionNumber) {
                validateVersionNumber(job, currentVersion);
            }
            job.getResults().add(currentVersion) ;
        }
        
        // pass the result detail to populate the EMF resource
        Resource[] resources = populateArchiveVersionResource(currentVersion);
        
        // save the resource to disk
        if (resources != null ) {
            for (Resource resource : resources) {
                // write XML resources as XML 1.1
                if (resource instanceof XMLResource) {
                    XMLResource xmlRes = (XMLResource) resource;
                    // Every XML resource is written as XML 1.1.
                    xmlRes.setXMLVersion("1.1"); //$NON-NLS-1$
                }
                
                if (resource != null ) {
					unsavedResources.add(resource);
                }
            };
        }
        
        for ( Resource r : unsavedResources ) {
        	r.save(Collections.emptyMap());
        }
    }

    // if a static version with the same id exists,
    // then figure out the next available id and use it instead.
    private static void validateVersionNumber(SchemaArchiveJob job, SchemaArchiveVersion currentVersion) {
        // A null number is left alone here; populateArchiveVersionResource assigns one later. Only
        // a clash with a static version triggers renumbering, and the new number also skips
        // numbers whose files already exist on disk.
        if (currentVersion.getVersionNumber() != null) {
            for (ChangeJobResult<?> result : job.getResults()) {
                SchemaArchiveVersion version = (SchemaArchiveVersion) result;
                if (isStaticVersion(version)) {
                    if (version.getVersionNumber().equals(currentVersion.getVersionNumber())) {
                        currentVersion.setVersionNumber(getNextAvailableVersionNumber(job));
                        break;
                    }                
                }
            }
        }
    }
    
    /**
     * Generate the EMF Resources for the given schema archive version's detail.
     * @param version The schema archive version whose detail should be set as the content of the resource.
     * @return The populated Resources; empty if nothing could be populated.
     */
    public static Resource[] populateArchiveVersionResource (SchemaArchiveVersion version) {
            List<Resource> ret = new ArrayList<Resource>() ;
            if ( version != null && version.getParentJob() != null ) {
        		ProjectsManager manager = new ProjectsManager(version.getParentJob().getProject());
        		IContainer folder = manager.getFolder(SchemaResourceType.INSTANCE);
        		
    			// A version without a number gets the next free one before its file name is built,
    			// because the name depends on the number.
    			if ( version.getVersionNumber() == null ) {
    				// set the version to the next available version number in the job
    				int versionNumber = SchemaArchiveUtils.getNextAvailableVersionNumber(version.getParentJob());
    				version.setVersionNumber(versionNumber);
    			}
    			final SchemaArchiveVersionDetail savd = version.getChangeJobResultDetail() ;
    			if ( savd != null ) {
					final String fileName = NLS.bind(Messages.Version_FileName, Integer.valueOf (version.getVersionNumber()));
    				// Save under the parent job's result path in the schema folder
    				final String savePath = NLS.bind(
	    					".results/{0}/{1}.{2}", new String[] { ChangeJobSaveService.getResultPath( version.getParentJob()), fileName, RESULT_EXTENSION} ); //$NON-NLS-1$
    				// At most one resource is produced, so the array has zero or one element. It
    				// is empty when the version, its parent job or its detail is null.
    				ret.add(0, ChangeEMFUtil.populateResource ( savd, folder.getFile(Path.fromOSString(savePath))));
    				// The version is appended to its parent job's results here as well, whether or
    				// not the caller already added it.
    				version.getParentJob().getResults ().add (version) ;
                }
        	}
            return ret.toArray(new Resource[ret.size()]);
    }
    
    /**
     * Only version numbers are compared. Items from different archive jobs with the same number
     * count as equal, and anything that is not a ChangeJobSchemaArchiveItem with a version is
     * never equal.
     */
    public static boolean areArchiveVersionsEqual(Object obj1, Object obj2) {
        if (obj1 instanceof ChangeJobSchemaArchiveItem && obj2 instanceof ChangeJobSchemaArchiveItem) {
        	ChangeJobSchemaArchiveItem archiveItem1 = (ChangeJobSchemaArchiveItem)obj1;
        	ChangeJobSchemaArchiveItem archiveItem2 = (ChangeJobSchemaArchiveItem)obj2;
        	SchemaArchiveVersion version1 = archiveItem1.getSchemaArchiveVersion();
        	SchemaArchiveVersion version2 = archiveItem2.getSchemaArchiveVersion();
        	if (version1 != null && version2 != null) {
                if (version1.getVersionNumber().equals(version2.getVersionNumber())) {
                    return true;
                }
        	}
        }
        return false;
    }
    
    public static boolean isValidArchive(ChangeJobItem<?> item) {
    	if (item instanceof ChangeJobSchemaArchiveItem) {
        	ChangeJobSchemaArchiveItem archiveItem = (ChangeJobSchemaArchiveItem)item;
            if (archiveItem.getSchemaArchiveVersion() != null) {    	
                return true;
            }
    	} 
    	return false;
    }
    
    public static boolean isDynamicArchiveVersion(ChangeJobItem<?> item) {
        // The item is only adapted when it reports SchemaArchiveVersion as a supported type. A
        // null adaptation result is none of the three dynamic ids, so it gives false.
        if (item.getSupportedTypes().contains(SchemaArchiveVersion.class)) {    	
            SchemaArchiveVersion version = (SchemaArchiveVersion) item.adapt(SchemaArchiveVersion.class);
            if (SchemaArchiveUtils.isMostRecentVersion(version) ||
            		SchemaArchiveUtils.isSecondMostRecentVersion(version) ||
            		SchemaArchiveUtils.isCreateAndUseNewVersion(version)) {
                return true;
            }
    	}
    	return false;
    }
    
    /**
     * Returns a static version held by the item as is, or resolves a "most recent" or "second most
     * recent" placeholder against the static versions of its own parent job. Any other item gives
     * null.
     */
    public static SchemaArchiveVersion getStaticArchiveVersion(ChangeJobItem<?> item) {
        List<SchemaArchiveVersion> versionList = new ArrayList<SchemaArchiveVersion>();
        if (item instanceof ChangeJobSchemaArchiveItem) {
        	ChangeJobSchemaArchiveItem archiveItem = (ChangeJobSchemaArchiveItem)item;
        	SchemaArchiveVersion archiveVersion = archiveItem.getSchemaArchiveVersion();
            if (SchemaArchiveUtils.isStaticVersion(archiveVersion)) {
            	return archiveVersion;
            }
            // if it is a dynamic version, go get and return the current static the version
            if (archiveVersion != null && 
            		(isMostRecentVersion(archiveVersion) || isSecondMostRecentVersion(archiveVersion))) {
            	// find all the static versions
    	        SchemaArchiveJob archiveJob = (SchemaArchiveJob)archiveVersion.getParentJob();
    	        for (ChangeJobResult<?> result : archiveJob.getResults()) {
    	            if (result instanceof SchemaArchiveVersion) {
    	                SchemaArchiveVersion resultVersion = (SchemaArchiveVersion) result;
    	                if (SchemaArchiveUtils.isStaticVersion(resultVersion)) {
    	                	versionList.add(resultVersion);
    	                }
    	            }
    	        }
            }
            if (!versionList.isEmpty()) {
    	        // The comparator sorts in descending order, so index 0 is the newest static
    	        // version and index 1 the one before it.
    	        Collections.sort(versionList, new VersionComparator());
            }
            // Create-and-use-new versions, and dynamic versions without enough static versions
            // behind them, fall through to null.
            if (versionList.size() >= 1 && isMostRecentVersion(archiveVersion)) {
            	// set it to the most recent version
            	return versionList.get(0);
            } else if (versionList.size() >= 2 && isSecondMostRecentVersion(archiveVersion)) {
            	// set it to the second most recent
            	return versionList.get(1);
            } 
        }
        return null;
    }
    
    public static boolean isStaticVersion(ChangeJobItem<?> item) {
        if (item instanceof ChangeJobSchemaArchiveItem) {
        	ChangeJobSchemaArchiveItem archiveItem = (ChangeJobSchemaArchiveItem)item;
        	SchemaArchiveVersion archiveVersion = archiveItem.getSchemaArchiveVersion();
            if (SchemaArchiveUtils.isStaticVersion(archiveVersion)) {    	
                return true;
            }
    	}
    	return false;
    }
    
    public static String getArchiveJobVersionDisplayName(SchemaArchiveVersion version) {
        if (version != null) {
            Integer versionNumber = version.getVersionNumber();
            if (versionNumber != null) {
                // The boxed number is unboxed here; the null check above keeps that from failing.
                switch (versionNumber) {
                    case MOST_RECENT_VERSION_ID:
                        return Messages.Most_Recent_Version;
                    case SECOND_MOST_RECENT_VERSION_ID:
                        return Messages.Second_Most_Recent_Version;
                    case CREATE_AND_USE_NEW_VERSION_ID:
                        return Messages.Create_And_Use_New_Version;
                    default:
                        return Messages.bind(Messages.Version_Number, version.getVersionNumber());
                }
            }
        }
        // A null version or version number yields an empty label rather than null.
        return "";
    }

    /**
     * Generate a String representing the filename for a versionString
     * 
     * @param versionNum The id of the version
     * @param extension The extension for the file
     * @param job The job whose result path is used
     * @return The file name as a String.
     */
    private static String formatVersionFileString(Integer versionNum, String extension, ChangeJob job) {
        // Spaces are removed from the localized version label, and characters that are not allowed
        // in file names are replaced with "_". For example, a label containing ':' or '/' gets '_'
        // in their place.
        String versionString = Messages.bind(Messages.Version_Number.replaceAll(" ", ""), versionNum);
        
        versionString = versionString.replaceAll("[\\\\/:*?\"<>|]", "_");
        
        String jobPathName = ChangeJobSaveService.getResultPath(job);
        
        // Gives a path relative to the schema folder of the form ".results/<job result
        // path>/<label>.<extension>".
        return Messages.bind(".results/{0}/{1}." + extension, jobPathName, versionString);
    }
    
    /**
     * Any exception while resolving the name counts as no file.
     */
    public static boolean archiveHasFile(SchemaArchiveVersion version) {
    	try {
    		String fileName = getArchiveFileName(version);
    		if (fileName == null ) {
    			return false;
    		}
		    File f = new File(fileName);
		    return f.exists();
    		
    	} catch ( Exception e ) {
    		return false;
    	} 
    }

	public static String getArchiveFileName( SchemaArchiveVersion version ) {
        try {
        	// Any failure, such as a null version or detail, is turned into null. EMF's
        	// toFileString also gives null for a URI that is not a file URI.
        	final URI resourceUri = EcoreUtil.getURI( version.getChangeJobResultDetail() ) ;
		    return resourceUri.toFileString();
        }  catch ( Exception e ) {
        	return null;
        }

	}
	
    /**
     * Delete the version and (If it exists) the archive version file on disk.
     * 
     * @param version
     * 			The version to delete.
     * @param archiveJob
     * 			The SchemaArchiveJob that contains the version.
     */
    public static void deleteVersion(SchemaArchiveVersion version, SchemaArchiveJob archiveJob) {
        // remove the result from the job
    	if (archiveJob.getResults().contains(version) ) {
    		archiveJob.getResults().remove(version);
    		if (version != null) {
                final Object versionDeleteId = archiveJob.generateDeletedResultIdentity(version);
                // The deleted identity is recorded at most once, even if the same version is
                // deleted repeatedly.
                if (!archiveJob.getDeletedResultsIdentities().contains(versionDeleteId)) {
                    archiveJob.getDeletedResultsIdentities().add(versionDeleteId);
                }
            }
    	}
    	
    	// remove the file from disk
		final String fileName = getArchiveFileName( version ) ;
		if (fileName != null) {
			File f = new File(fileName);
			if (f.exists()) {
				try {
					f.delete();
				} catch (SecurityException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}

    }
    
    /**
     * Delete the version and (If it exists) the archive version file on disk.
     * 
     * @param version
     * 			The version to delete.
     */
    public static void deleteVersion(SchemaArchiveVersion version) {
    	
    	// Without a version there is no parent job to update, so nothing is done.
    	if ( version == null ) {
    		return;
    	}
        // The parent job must be a SchemaArchiveJob, or the cast fails.
        final SchemaArchiveJob archiveJob = (SchemaArchiveJob)version.getParentJob();
        // remove the result from the job
    	if (archiveJob.getResults().contains(version) ) {
    		archiveJob.getResults().remove(version);
    		if (version != null) {
                final Object versionDeleteId = archiveJob.generateDeletedResultIdentity(version);
                if (!archiveJob.getDeletedResultsIdentities().contains(versionDeleteId)) {
                    archiveJob.getDeletedResultsIdentities().add(versionDeleteId);
                }
            }
    	}
    	
    	// remove the file from disk
		final String fileName = getArchiveFileName( version ) ;
		if (fileName != null) {
			File f = new File(fileName);
			if (f.exists()) {
				try {
					f.delete();
				} catch (SecurityException e) {
					LOG.error(e.getLocalizedMessage(), e);
				}
			}
		}

    }

	public static String generateNewFilename(String fileName) {
		// Surrounding whitespace is trimmed before the extension is added, so "  Nightly " becomes
		// "Nightly.saj".
		return fileName.trim() + "." + FILE_EXTENSION ; //$NON-NLS-1$
	}
	
	public static SchemaArchiveVersion getArchiveJobVersion ( SchemaArchiveJob job, String versionName ) {
		// Returns the first version whose result name equals versionName, or null. Every result is
		// cast to SchemaArchiveVersion.
		for ( ChangeJobResult<?> result : job.getResults() ) {
			final SchemaArchiveVersion currentVersion = (SchemaArchiveVersion) result ;
			if ( currentVersion.getResultName().equals(versionName)) {
				return currentVersion ;
			}
		}
		return null ;
	}
	
    /**
     * Resolves the passed ChangeJobItem to a static SchemaArchiveVersion.
     * A static version held by the item is returned directly. For a dynamic
     * version, the archive is looked up in the index and its static versions
     * are used to resolve the "most recent" or "second most recent" version;
     * if no matching static version exists, the dynamic version is returned.
     *
     * @param archiveJobItem
     * @return
     * 			The SchemaArchiveVersion object for the archive to be opened.
     */
    public static SchemaArchiveVersion getStaticVersionFromDisk(ChangeJobItem<?> archiveJobItem) {
		if (archiveJobItem instanceof ChangeJobSchemaArchiveItem) {
        	ChangeJobSchemaArchiveItem archiveItem = (ChangeJobSchemaArchiveItem)archiveJobItem;
        	SchemaArchiveVersion archiveVersion = archiveItem.getSchemaArchiveVersion();
            if (SchemaArchiveUtils.isStaticVersion(archiveVersion)) {    	
                return archiveVersion;
            }
    	}
        
        // The item itself is adapted to find its archive job, and an item with no such job yields
        // null.
        final SchemaArchiveJob archive = (SchemaArchiveJob) ((ChangeJobSchemaArchiveItem) archiveJobItem).adapt(SchemaArchiveJob.class);
        if (archive == null) {
        	return null;
        }
        
    	// get the result cache from disk
        final SchemaArchiveJob loadedArchive = SchemaArchiveUtils.getSpecificSchemaArchiveJob(null, archive.getName()); 
        
    	// retrieve the static archive versions from disk
        if (loadedArchive != null && 
        		SchemaArchiveUtils.isDynamicArchiveVersion(archiveJobItem) ) {
            List<SchemaArchiveVersion> staticVersions = new LinkedList<SchemaArchiveVersion>();
            for (ChangeJobResult<?> result : loadedArchive.getResults()) {
                if ( result instanceof SchemaArchiveVersion ) {
                    SchemaArchiveVersion resultVersion = (SchemaArchiveVersion) result;
                    if (SchemaArchiveUtils.isStaticVersion(resultVersion)) {
                        EcoreUtil.getURI( resultVersion.getChangeJobResultDetail() ) ;
                        staticVersions.add(resultVersion);
                    }
                }
            }
            
            if (!staticVersions.isEmpty()) {
                Collections.sort(staticVersions,new VersionComparator());
            }
            
            // use the created dynamic version as the active object
            final SchemaArchiveVersion version = (SchemaArchiveVersion) archiveJobItem.adapt(SchemaArchiveVersion.class);
            // Unlike getStaticArchiveVersion, this method falls back to the dynamic version itself
            // rather than null when too few static versions exist.
            if (SchemaArchiveUtils.isMostRecentVersion(version) && staticVersions.size() >= 1) {
            	// set it to the most recent version
                return staticVersions.get(0);
            } else if (SchemaArchiveUtils.isSecondMostRecentVersion(version) && staticVersions.size() >= 2) {
            	// set it to the second most recent
                return staticVersions.get(1);
            } else {
            	// still need the dynamic version in the cases where no static version exists
            	return version;
            }
    	}
    	return null;
    }

	/**
	 * Create the filters for searching schema archive jobs
	 * 
	 * @param namePattern
	 * @return
	 * 		The collection of filters that are being applied to the schema archive files.
	 */
	public static Collection<IResultFilter> createFilters(String namePattern) {
		// The returned collection always holds exactly one name-pattern filter.
		final FilterNamePattern namePatternFilter = (FilterNamePattern )FactoryResultFilter.create(EnumResultFilterType.NAME_PATTERN);
		namePatternFilter.setNamePattern(namePattern);
		final Collection<IResultFilter> filters = new ArrayList<IResultFilter>();
		((Collection) filters).add(namePatternFilter);
		return filters;
	}

    /**
     * Returns a list of all ObjectIdentifiers for the specified ResultNode's
     * selected results.  If a result's scope is not NONE then its
     * ObjectIdentifier is added to the collection.  All result
     * nodes are traversed from the specified parent ResultNode.
     * 
     * @param node
     * 		The ResultNode to traverse for selected results.
     * @return
     * 		The list of ObjectIdentifiers for all selected ResultNodes.
     */
    public static List<ObjectIdentifier> getSelectedResults(final ResultNode node) {
        final List<ObjectIdentifier> objectIDs = new ArrayList<ObjectIdentifier>();
        // The walk is depth-first in child order. A child whose scope is NONE is skipped along
        // with its whole subtree. Non-instance nodes are only descended into, and only instance
        // nodes contribute identifiers.
        for (final ResultNode child : node.getChildren()) {
            if (child.getScope() != EnumTreeNodeScope.NONE) {
            	if (child.getNodeType() != EnumResultNodeType.INSTANCE) {
            		objectIDs.addAll(getSelectedResults(child));
            	} else {
	                final ObjectIdentifier objectID = child.getObjectId();
	                objectIDs.add(objectID);
            	}
            }
        }
        return objectIDs;
    }

}
