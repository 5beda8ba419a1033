package com.lanronia.change.schema.archive.ddlextraction;

import com.lanronia.change.common.resolution.utils.ResolutionUtil;
import com.lanronia.change.projects.ProjectsManager;
import com.lanronia.change.schema.common.project.SQLSchemaResourceType;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaErrorObserverImpl;
import com.lanronia.change.util.ChangeCommonRepoConstants;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.change.util.ZipUtil;
import com.lanronia.common.cache.manager.CommonCacheManager;
import com.lanronia.common.cache.manager.ICommonCacheHandler;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.CollectionUtils;
import com.lanronia.dbconnection.utils.Observer;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbobject.facilities.migration.CacheDDLExtraction;
import com.lanronia.dbobject.facilities.migration.FactoryDDLExtraction;
import com.lanronia.dbobject.facilities.objectpopulation.archive.CommonCacheHandlerProxy;
import com.lanronia.dbobject.generic.EnumObjectType;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.talon.core.support.resources.SQLEditorConfigElement;
import com.lanronia.talon.core.support.resources.UntitledSQLEditorConfigurator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Static-only entry point that writes the 'create' scripts of database objects to .sql files under
 * a project path. It also registers a SQL editor configuration for each file it lists.
 */
public final class DDLExtractionService {
	private static final String SEP = System.getProperty("file.separator");
	private static final String SQL_EXT = ".sql";
	
	private static final Logger LOG = Logger.getLogger(DDLExtractionService.class);
	
	/**
	 * Constraint types whose inline flag is set in the cache before extraction. They are marked
	 * inline when their table is extracted too, and standalone otherwise.
	 */
	private static final Set<EnumObjectType> INLINED_CONSTRAINTS = new HashSet<EnumObjectType>();
	static {
		INLINED_CONSTRAINTS.add(EnumObjectType.CHECKCONSTRAINT);
		INLINED_CONSTRAINTS.add(EnumObjectType.PRIMARYKEYINDEX);
		INLINED_CONSTRAINTS.add(EnumObjectType.UNIQUEKEYINDEX);
	}
	
	private DDLExtractionService() {}
	
	/**
	 * Extract the 'create' script of a collection of database objects
	 * to one or more files, depending on the options.
	 * 
	 * @param serverIdentifier The eci's server identifier
	 * @param objectIds A collection of root object identifiers (i.e. the
	 * 'create' script of the object identified will be generated and
	 * all the scripts of the objects it depends on too.
	 * @param cache The eci's cache
	 * @param options The extraction options
	 * @return Information about the directory and files the extraction was written to
	 */
	public static ExtractionInformation extractToFile(ServerIdentifier serverIdentifier, 
			Collection<ObjectIdentifier> objectIds, 
			ICommonCacheHandler cache,
			ExtractionOptions options) throws IOException {
		return extractToFile(serverIdentifier, objectIds, cache, options, new DDLExtractionObserver(serverIdentifier));
	}
	
	/**
	 * Extract the 'create' script of a collection of database objects
	 * to one or more files, depending on the options.
	 * 
	 * @param serverIdentifier The eci's server identifier
	 * @param objectIds A collection of root object identifiers (i.e. the
	 * 'create' script of the object identified will be generated and
	 * all the scripts of the objects it depends on too.
	 * @param cache The eci's cache
	 * @param options The extraction options
	 * @param observer The extraction observer
	 * @return Information about the directory and files the extraction was written to
	 */
	public static ExtractionInformation extractToFile(ServerIdentifier serverIdentifier, 
			Collection<ObjectIdentifier> objectIds,
			ICommonCacheHandler cache,
			ExtractionOptions options,
			Observer observer) throws IOException{
		
		ExtractionInformation ret = new ExtractionInformation();
		
		// A null options object means the defaults: single file, "DEFAULT_ARCHIVE_NAME", "Version
		// default" and organize by object type, under the SQL folder of the default project.
		if (options == null){
			options = new ExtractionOptions(true, new ProjectsManager(ProjectsManager.DEFAULT_CHANGE_PROJECT)
					.getFolder(SQLSchemaResourceType.INSTANCE).getLocation());
		}
		
		//If the extraction doesn't have just one file, execute this method and return the result
		if(!options.isSingleFile()){
			ret = extractToMultipleFiles(serverIdentifier, objectIds, cache, options, observer);
			ret.setMultipleFiles(true);
			return ret;
		}
		
		//Create the path where the file will be created
		Map<String, List<ObjectIdentifier>> groups = new HashMap<String, List<ObjectIdentifier>>();
		// Empty names fall back to the unsaved labels. Only the archive name is passed through
		// getValidFileNameWithUnderspace. Example: project "/ws/p", archive "A", version "V1"
		// gives "/ws/p/A/V1/One File/".
		String directoryPath = String.format("%s%s%s%s%s%sOne File", options.getProjectPath().toOSString() , SEP, 
				(options.getArchiveName().length() == 0?Messages.DDLExtractionService_UnsavedArchiveName:CommonUtils.getValidFileNameWithUnderspace(options.getArchiveName())),
				SEP, (options.getVersion().length() == 0?Messages.DDLExtractionService_UnsavedVersionName:options.getVersion()), SEP);
		
		File directoryFilePath = new File(directoryPath);
		
		if (!directoryFilePath.exists()){
			directoryFilePath.mkdirs();
		}

		
		//set the base dir
		ret.setBaseDirectory(directoryFilePath.getCanonicalPath());
		
		Date currentDate = new Date();
		// With no objects a single file holding a header and NO_DDL is written. It returns before
		// any server-type branch, so every server type gets this file.
		if (objectIds.isEmpty()){
			//nothing to extract: write a file stating there is no DDL
			String noDDLFilePath = createFilePathForNonCatalog(directoryPath, options.getArchiveName(),  currentDate);
			File tempFile = new File(noDDLFilePath);
			File noDDLFile = createEmptyDDLFile(serverIdentifier, tempFile.getParent(), tempFile.getName(), currentDate);
			ret.getListOfDDLFiles().add(noDDLFile.getCanonicalPath());
			return ret;
		}
			
		// SQL Server and Sybase write one file per catalog, so each file's editor can be bound to
		// its catalog. The order of the HashMap decides the order of the listed files.
		if(serverIdentifier.getServerType() == EnumServerType.SQLSERVER || serverIdentifier.getServerType() == EnumServerType.SYBASE){
			//group the objects by catalog
			for (ObjectIdentifier currentObject: objectIds){
				if (groups.get(currentObject.getCatalog()) == null){
					groups.put(currentObject.getCatalog(), new ArrayList<ObjectIdentifier>());
				}
				groups.get(currentObject.getCatalog()).add(currentObject);
			}
			
			//extract for each catalog
			Iterator<String> iterator = groups.keySet().iterator();

			while (iterator.hasNext()){
				String currentCatalog = iterator.next();
				String fileName = createFilePathWithCatalog(directoryPath, currentCatalog, options.getArchiveName(), currentDate);
				ret.getListOfDDLFiles().add(fileName);
				addTalonInfo(serverIdentifier, currentCatalog, fileName);
				// The six-argument overload resets the inline flags of the group before
				// extracting.
				basicExtractToFile(serverIdentifier, groups.get(currentCatalog), cache, observer,
						fileName, true);
			}
		}
		
		//Oracle, DB2, InterBase or Firebird: Extract everything together
		if(isNonCatalogServer(serverIdentifier)){
			String fileName = createFilePathForNonCatalog(directoryPath, options.getArchiveName(), currentDate);
			ret.getListOfDDLFiles().add(fileName);
			addTalonInfo(serverIdentifier, null, fileName);
			basicExtractToFile(serverIdentifier, objectIds, cache, observer, 
					fileName, true);
		}
		return ret;
	}
	
	private static boolean isNonCatalogServer(ServerIdentifier serverIdentifier){
		if(serverIdentifier.getServerType() == EnumServerType.ORACLE
				|| serverIdentifier.getServerType() == EnumServerType.DB2
				|| serverIdentifier.getServerType() == EnumServerType.INTERBASE
				|| serverIdentifier.getServerType() == EnumServerType.FIREBIRD){
			return true;
		}		
		return false;
	}
	
	/**
	 * Layout is project/archive/version/"Multiple Files"/date/[catalog/][schema/]type/file.sql,
	 * one file per root object. The date directory keeps each run apart from earlier runs.
	 */
	private static ExtractionInformation extractToMultipleFiles(ServerIdentifier serverIdentifier, Collection<ObjectIdentifier> objectIds, ICommonCacheHandler cache, ExtractionOptions options, Observer observer) throws IOException{
		ExtractionInformation ret = new ExtractionInformation();
		// Here only a null name falls back to the unsaved label; an empty name is used as it
		// stands.
		String archiveName = options.getArchiveName() == null?Messages.DDLExtractionService_UnsavedArchiveName:CommonUtils.getValidFileNameWithUnderspace(options.getArchiveName());
		String versionName = options.getVersion() == null?Messages.DDLExtractionService_UnsavedVersionName:options.getVersion();
		Date currentDate = new Date();
		String dateName = DateFormat.getDateTimeInstance().format(currentDate);
		dateName = CommonUtils.getValidFileNameWithUnderspace(dateName);
		StringBuffer sb = new StringBuffer();
		sb.append(options.getProjectPath().toOSString());
		sb.append(SEP);
		sb.append(archiveName);
		sb.append(SEP);
		sb.append(versionName);
		sb.append(SEP);
		sb.append("Multiple Files");
		sb.append(SEP);
		sb.append(dateName);
		sb.append(SEP);
		String path = sb.toString();
		ret.setBaseDirectory(path);
		

		if (!objectIds.isEmpty()){
			Map<String,String> catalogsDirs = new HashMap<String,String>();
			Map<String,String> schemasDirs = new HashMap<String,String>();
			Map<String, String> filenames = new HashMap<String, String>();
			//take each object and extract it to a file
			for (ObjectIdentifier o:objectIds) {
				String thisPath = path;
				String catalog = o.getCatalog();
				if (catalog!=null) {
					// The same catalog name always maps to the directory chosen the first time it
					// was seen in this run.
					thisPath = verifyDirName(catalogsDirs, thisPath, catalog, null);
					thisPath = thisPath + SEP;
				}

				// Exact string match. Any value other than "_organize_by_owner" skips the schema
				// level.
				if (options.getContentFilter().equals("_organize_by_owner")) {
					if (o.getSchema() != null) {
						String schema = o.getSchema();
						if (schema!=null) {
							thisPath = verifyDirName(schemasDirs, thisPath, schema, catalog);
							thisPath = thisPath + SEP;
						}
					}
				}

				thisPath = thisPath + o.getType_().getName();
				File pathFile = new File(thisPath);
				if (!pathFile.exists()){
					pathFile.mkdirs();
				}
				
				String fileName = getFileName(o);
				Collection<ObjectIdentifier> roots = new ArrayList<ObjectIdentifier>(1);
				roots.add(o);								
				String fileNamePath = thisPath+SEP+fileName;
				// A file name already seen in this run at the same path returns that path. Otherwise
				// the path comes from verifyFileNameAndIncrement and is then recorded.
				fileNamePath = verifyFilename(filenames, fileName, fileNamePath);				
				ret.getListOfDDLFiles().add(fileNamePath);
				addTalonInfo(serverIdentifier, catalog, fileNamePath);
				// Flags are reset per object here, and the seven-argument overload is called so
				// they are not reset a second time.
				clearInlinedConstraints(o, cache);
				basicExtractToFile(serverIdentifier, roots, cache, observer, fileNamePath, false, true);
			}	
		}else{ //no object ids
			// Example: archive "A" and a sanitized date "D" give "A D.sql", which is sanitized
			// again.
			String noDDLFileName = archiveName + " " + dateName + ".sql"; //$NON-NLS-1$ //$NON-NLS-2$
			noDDLFileName = CommonUtils.getValidFileNameWithUnderspace(noDDLFileName);
			File noDDLFile = createEmptyDDLFile(serverIdentifier, path, noDDLFileName, currentDate);
			ret.getListOfDDLFiles().add(noDDLFile.getCanonicalPath());
		}
		return ret;	
	}
	
	/**
	 * The lookup uses the bare key, but with a secondKey the entry is stored as "secondKey.key".
	 * For example, catalog "db1" and schema "dbo" store "db1.dbo".
	 */
	private static String verifyDirName(Map<String,String> paths, String path, String key, String secondKey) {
		if (paths.keySet().contains(key)){
			path = paths.get(key);
		}else{
			path = path + key;
			key = (secondKey != null?(secondKey+"."):"") + key;
			path = CommonUtils.verifyDirNameAndIncrement(
					paths, path, key, new AtomicInteger(0));
			paths.put(key, path);
		}						
		return path;
	}
	
	private static String verifyFilename(Map<String, String> filenames, String fileName, String fullPath) {
		if (filenames.keySet().contains(fileName) && filenames.get(fileName).equals(fullPath)){
			fullPath= filenames.get(fileName);
		}else{
			fullPath = CommonUtils.verifyFileNameAndIncrement(filenames, fullPath, fileName, new AtomicInteger());
			filenames.put(fileName, fullPath);
		}
		return fullPath;
	}
	
	/**
	 * The file must lie inside a workspace project so that getFileForLocation finds it. The editor
	 * id is "/project/project-relative-path", and a null catalog binds none.
	 */
	private static void addTalonInfo(ServerIdentifier serverIdentifier, String catalog, String fullFileName) {
		//register a SQL editor configuration (with the catalog) for the file
		IPath filePath = Path.fromOSString(fullFileName);

		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(filePath);
		
		String editorId = '/' + file.getProject().getName() + '/' + file.getProjectRelativePath().toPortableString();
		UntitledSQLEditorConfigurator configurator = new UntitledSQLEditorConfigurator();
		configurator.configure(editorId, new SQLEditorConfigElement(editorId, catalog));
		
	}
	
	/**
	 * Example: schema "dbo" and name "T1" give "dbo.T1.sql" before sanitizing. Without a schema it
	 * is just "T1.sql".
	 */
	private static String getFileName(ObjectIdentifier objId){
		StringBuffer sb = new StringBuffer();
		String ret = null;
		ObjectIdentifier oid = objId;
		if (oid.getSchema() != null) {
			sb.append(oid.getSchema());
			sb.append(".");
		}
		sb.append(oid.getName());

		if (oid.getSpecific() != null) {
			sb.append(".");
			sb.append(oid.getSpecific());
		}
		sb.append(SQL_EXT);
		ret = CommonUtils.getValidFileNameWithUnderspace(sb.toString());
		return ret;
	}
	
	/**
	 * Resets inline constraint flags for all given objects, then extracts with a header.
	 */
	public static void basicExtractToFile(ServerIdentifier serverIdentifier,
			Collection<ObjectIdentifier> objectIds, ICommonCacheHandler cache,
			Observer observer, String filePath, boolean singleFile) throws IOException {
		clearInlinedConstraints(objectIds, cache);
		basicExtractToFile(serverIdentifier, objectIds, cache, observer, filePath, singleFile, true);
	}
	
	/**
	 * Writes the DDL of the given roots to filePath, overwriting any existing file. If getDDL
	 * throws, the error is logged, no file is written and no exception reaches the caller.
	 */
	public static void basicExtractToFile(ServerIdentifier serverIdentifier,
			Collection<ObjectIdentifier> objectIds, ICommonCacheHandler cache,
			Observer observer, String filePath, boolean singleFile, boolean showHeader) throws IOException {
		CacheDDLExtraction extract = FactoryDDLExtraction.createCacheDDLExtraction(serverIdentifier);
		OptionSet optionSet = extract.getOptionSet();
		
		//Set the extraction options
		optionSet.setOption("ScriptObjectPrivileges", Boolean.TRUE);
		optionSet.setOption("ScriptSystemPrivileges", Boolean.TRUE);
		extract.addObserver(observer);
		extract.addErrorNotifierObserver(new SchemaErrorObserverImpl());
		
		// Each call uses its own temporary cache directory, named by the current millisecond.
		String tempCacheDir = ChangeCommonRepoConstants.TEMPORARY_CACHE_DIRECTORY + File.separator + "temp" + System.currentTimeMillis();
		extract.setObjects(objectIds, cache, tempCacheDir);
		BufferedReader reader = null;

		try{
			reader = extract.getDDL();
		}catch (Exception e) {
			LOG.error(Messages.bind(Messages.DDLExtractionService_ErrorMessage,filePath), e);
			return;
		}finally{
			// This cleanup runs whether or not getDDL succeeded.
			CommonCacheManager.deleteCaches(tempCacheDir);
			new File(tempCacheDir).delete();
			CommonCacheManager.shutdownManager(tempCacheDir);
		}
		
		File file = new File(filePath);
		PrintWriter fileWriter = null;
		try {
			fileWriter = new PrintWriter (new FileWriter(file));
			if (showHeader) {
				String header = ResolutionUtil.generateHeader(
						new Date(), 
						serverIdentifier.getAlias(), null, 
						file.getName());
				fileWriter.print(header);
			}
			
			String currentLine;
			// An empty reader still produces a file, containing NO_DDL after the optional header.
			if((currentLine = reader.readLine()) != null){
				fileWriter.println(currentLine);
				while ((currentLine = reader.readLine()) != null) {
					fileWriter.println(currentLine);
				}
			}else{
				fileWriter.println(Messages.NO_DDL);
			}
			fileWriter.flush();
		} finally {
			if (fileWriter != null) {
				fileWriter.close();
			}
			reader.close();
		}
	}
	
	/**
	 * Writes a header followed by NO_DDL. Errors are only logged, so the returned File may not
	 * exist, or may be null if the failure came before it was created.
	 */
	private static File createEmptyDDLFile(ServerIdentifier serverIdentifier,
			String baseDirPath, String noDDLFileName, Date date) {
		File noDDLFile = null;

		try {	
			File baseDirFile = new File(baseDirPath);
	
			if(!baseDirFile.exists()){
				baseDirFile.mkdirs();
			}
			
			String noDDLPath = baseDirFile.getAbsolutePath() + SEP + noDDLFileName;
			noDDLFile = new File(noDDLPath);
			
			String header = ResolutionUtil.generateHeader(new Date(), serverIdentifier.getAlias(), null, noDDLFile.getName());
			
			PrintWriter writer = new PrintWriter(noDDLFile);

			writer.println(header);
			writer.println(Messages.NO_DDL);
			
			writer.flush();
			
			writer.close();
		}catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return noDDLFile;
	}

	/**
	 * Only the file name part is sanitized, before the directory is joined on, so the separators
	 * in the directory survive.
	 */
	private static String createFilePathForNonCatalog(String directoryPath,
			String archiveName, Date date) {
		String filePath = Messages.bind(Messages.DDLExtractionService_NoCatalogSqlFile, 
				new String[]{archiveName, DateFormat.getDateTimeInstance().format(date)});
		filePath = CommonUtils.getValidFileNameWithUnderspace(filePath);
		filePath = Messages.bind(Messages.DDLExtractionService_DirectoryFileNamePattern,
				new String[]{directoryPath, SEP, filePath});
		return filePath;
	}
	
	/**
	 * The catalog goes into the file name, so each catalog in one run gets its own file.
	 */
	private static String createFilePathWithCatalog(String directoryPath,
			String catalog, String archiveName, Date date) {
		String filePath = Messages.bind(Messages.DDLExtractionService_CatalogFileNamePattern, 
				new String[]{archiveName, catalog, DateFormat.getDateTimeInstance().format(date)});
		filePath = CommonUtils.getValidFileNameWithUnderspace(filePath);
		filePath = Messages.bind(Messages.DDLExtractionService_DirectoryFileNamePattern,
				new String[]{directoryPath, SEP, filePath});
		return filePath;
	}
	
	/**
	 * A constraint with a parent is marked inline only when its parent is among the objects
	 * extracted. Everything else is handled one object at a time.
	 */
	private static void clearInlinedConstraints(Collection<ObjectIdentifier> objectIds, ICommonCacheHandler cache) {
		for (ObjectIdentifier objectId : objectIds) {
			if (objectId.getParent() != null && INLINED_CONSTRAINTS.contains(objectId.getType_()))
				clearInlinedConstraints(CollectionUtils.<ObjectIdentifier>createLinkedList(objectId), cache, objectIds.contains(objectId.getParent()));
			else
				clearInlinedConstraints(objectId, cache);
		}
	}

	/**
	 * For a table, all its check, primary key and unique constraints are marked inline. A
	 * constraint given on its own is marked not inline. Other types are left unchanged.
	 */
	private static void clearInlinedConstraints(ObjectIdentifier objectId, ICommonCacheHandler cache) {
		Collection<ObjectIdentifier> objectIds = new LinkedList<ObjectIdentifier>();
		if (objectId.getType_() == EnumObjectType.TABLE) {
			ObjectRoot root = (ObjectRoot) ((ICommonCacheHandler) CommonCacheHandlerProxy.newInstance(cache)).read(objectId);
			// A table missing from the cache leaves the list empty, so nothing is changed.
			if (root != null) {
				for (EnumObjectType type : INLINED_CONSTRAINTS) {
					Collection<ObjectRoot> dependencies = root.getUsedBy().getObjects(type, false);
					if (dependencies != null) {
						for (ObjectRoot dependency : dependencies) {
							objectIds.add(dependency.getObjectIdentifier());
						}
					}
				}
			}
			clearInlinedConstraints(objectIds, cache, true);
		} else
			if (INLINED_CONSTRAINTS.contains(objectId.getType_()))
				clearInlinedConstraints(CollectionUtils.<ObjectIdentifier>createLinkedList(objectId), cache, false);
	}

	private static void clearInlinedConstraints(Collection<ObjectIdentifier> objectIds, ICommonCacheHandler cache, boolean inlined) {
		for (ObjectIdentifier objectId : objectIds) {
			ObjectRoot root = (ObjectRoot) ((ICommonCacheHandler) CommonCacheHandlerProxy.newInstance(cache)).read(objectId);
			if (root != null) {
				root.setInline(inlined);
				// The flag is written back with replace so that the extraction reads the updated
				// object from the cache.
				cache.replace(objectId, root);
			}
		}
	}

	/** 
	 * Stores the extraction options that will be used to extract.
	 * 
	 * Options:
	 * singleFile - To extract to a single file or to many files
	 * fileName - The file where it should be extracted
	 * Project path - The path of the project where the extract will be saved
	 *
	 */
	public static class ExtractionOptions{
		private boolean singleFile = true;
		private String fileName =  "archive.sql"; //$NON-NLS-1$
		private String archiveName = "DEFAULT_ARCHIVE_NAME"; //$NON-NLS-1$
		private String version = "Version default"; //$NON-NLS-1$
		private IPath projectPath = null;
		/**
		 * Compared by exact string in extractToMultipleFiles.
		 */
		private String contentFilter = "_organize_by_object_type";
		
		
		/**
		 * 
		 * @return A String representing the content filter option. 
		 */
		public String getContentFilter() {
			return contentFilter;
		}

		/** 
		 * Sets one of the following options
		 * 		"_organize_by_object_type"
		 * 		"_organize_by_owner"
		 *	By default: "_organize_by_object_type" is set.
		 * @param contentFilter
		 */
		public void setContentFilter(String contentFilter) {
			this.contentFilter = contentFilter;
		}

		/**
		 * @return The path of the project where the extraction will be saved.
		 */
		public IPath getProjectPath() {
			return projectPath;
		}

		/**
		 * Sets the project path where the extraction will be saved.
		 * @param projectPath
		 */
		public void setProjectPath(IPath projectPath) {
			this.projectPath = projectPath;
		}

		/**
		 * Default constructor. It is single file by default.
		 */
		public ExtractionOptions(){
			
		}
		
		/**
		 * Constructor which takes the projectPath and the file to be created.
		 * 
		 * @param sf
		 * @param projectPath
		 * @param fileName
		 */
		public ExtractionOptions(boolean sf, IPath projectPath, String fileName){
			this.singleFile = sf;
			this.projectPath = projectPath;
			this.fileName = fileName;
		}
		
		/**
		 * Constructor that uses the default file name (archive.sql)
		 * 
		 * @param sf
		 * @param projectPath
		 */
		public ExtractionOptions(boolean sf, IPath projectPath){
			this.singleFile = sf;
			this.projectPath = projectPath;
		}
		
		/**
		 * @return if it will be saved to a single file.
		 */
		public boolean isSingleFile() {
			return singleFile;
		}
		
		/**
		 * if the extraction will be saved to a single file.
		 * @param singleFile
		 */
		public void setSingleFile(boolean singleFile) {
			this.singleFile = singleFile;
		}
		
		/**
		 * @return the file name.
		 */
		public String getFileName() {
			return fileName;
		}
		
		/** 
		 * Sets the file name where the extraction will be saved.
		 * @param fileName
		 */
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		/**
		 * @return the archive name.
		 */
		public String getArchiveName() {
			return archiveName;
		}

		/**
		 * Sets the name of the archive.
		 * @param archiveName
		 */
		public void setArchiveName(String archiveName) {
			this.archiveName = archiveName;
		}

		/**
		 * @return the version.
		 */
		public String getVersion() {
			return version;
		}

		/**
		 * Sets the version.
		 * @param version
		 */
		public void setVersion(String version) {
			this.version = version;
		}
		
		
	}
	
	/**
	 * Result of an extraction: the base directory and the full paths of the files written, or of
	 * the files meant to be written.
	 */
	public static class ExtractionInformation{

		private String baseDirectory;
		private List<String> listOfDDLFiles = new LinkedList<String>();
		private boolean multipleFiles = false;
		
		/** 
		 * @return the base directory where everything was saved.
		 */
		public String getBaseDirectory() {
			return baseDirectory;
		}
		
		/**
		 * Sets the base directory where everything is saved.
		 * @param baseDirectory
		 */
		public void setBaseDirectory(String baseDirectory) {
			this.baseDirectory = baseDirectory;
		}
		
		/**
		 * 
		 * @return the list of ddl files(or just 1).
		 */
		public List<String> getListOfDDLFiles() {
			return listOfDDLFiles;
		}

		/**
		 * In single-file mode each listed file is zipped. In multiple-file mode the whole base
		 * directory is zipped. The zip is named by the current date and time.
		 */
		public File createDDLZipFile()
		{
			File ret = null;
			File[] filesToBeZipped = null;
			if(!this.isMultipleFiles())
			{
				filesToBeZipped = new File[this.getListOfDDLFiles().size()];
				for (int i = 0; i < this.getListOfDDLFiles().size(); i++)
				{
					filesToBeZipped[i] = new File(this.getListOfDDLFiles().get(i));
				}
			}
			else
			{		
				filesToBeZipped = new File[1];
				filesToBeZipped[0] = new File(getBaseDirectory());
			}
			String zipName = DateFormat.getDateTimeInstance().format(new Date());
			zipName = CommonUtils.getValidFileNameWithUnderspace(zipName);
			List<File> files = new ArrayList<File>();
			for (File f: filesToBeZipped)
			{
				files.add(f);
			}
			ret = ZipUtil.zip(zipName, files);
			return ret;
		}
		/**
		 * True if the extraction is in multiple files.
		 * False if it only has one file.
		 */
		public boolean isMultipleFiles() {
			return multipleFiles;
		}

		public void setMultipleFiles(boolean multipleFiles) {
			this.multipleFiles = multipleFiles;
		}
	}
}
