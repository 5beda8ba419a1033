package com.lanronia.change.common.jobs.util;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobDatasourceItem;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.util.ChangeJobResourceFactoryImpl;
import com.lanronia.connection.utils.resolution.AuthenticationCallbackFactory;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.ServerVersion;
import com.lanronia.dbconnection.utils.ETRuntimeException;
import com.lanronia.dbobject.facilities.utils.parsing.ParserVersion;
import com.lanronia.dbobject.generic.util.GenericResourceFactoryImpl;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.ems.connection.InvalidConnectionParamsException;
import com.lanronia.ems.connection.SystemConnectionUtil;
import com.lanronia.ems.connection.TargetSystemConnection;
import com.lanronia.ems.connection.authentication.IAuthenticationCallback;
import com.idera.sql.model.infrastructure.EnumParserVersion;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLParserPoolImpl;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This is a common utility class with EMF helper methods for Change jobs.
 */
public final class ChangeEMFUtil {

	private static final String PDD_SUFFIX = "pdd";
	/**
	 * These suffixes get the generic factory only when a caller asks for them. Otherwise such
	 * files fall through to the "*" entry and the Change job factory, while "pdd" always goes to
	 * the generic factory.
	 */
	private static final String[] GENERIC_SUFFIXES = new String[] { "dcj", "dcr", //$NON-NLS-1$ //$NON-NLS-2$
			"sar", "scr" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final Logger LOG = Logger.getLogger(ChangeEMFUtil.class);

	/**
	 * The id of the editing domain that is used by Change
	 */
	private static final String TRANSACTIONAL_EDITING_DOMAIN_ID = "com.lanronia.change.editingDomain"; //$NON-NLS-1$

	// Prevent instantiation
	private ChangeEMFUtil() {
	}

	/**
	 * Creates a new resource for the file supplied and suffix
	 * based upon the contents.
	 * 
	 * @param filename
	 *            - the filename to use for the resource.
	 * @return - the resource object for the filename.
	 */
	public static Resource createResource(String filename) {
		// The absolute path keeps the URI independent of the working directory. Each call makes a
		// fresh resource set, so the new resource shares no set with earlier loads.
		URI fileURI = URI.createFileURI(new File(filename).getAbsolutePath());
		Resource resource = getResourceSet(true).createResource(fileURI);
		return resource;
	}

	/**
	 * Gets a fully-realised resource from the filename supplied by using
	 * information from the filename.
	 * 
	 * @param filename
	 *            - the filename to load the resource from.
	 * @param loadOnDemand
	 *            <code>true</code> signifies that the resource should be loaded
	 *            on demand.
	 * @return - the resource object with the contents of the filename.
	 * @throws MalformedXMLException
	 *             if the file cannot be loaded from the filename supplied.
	 */
	public static Resource getResource(String filename, boolean loadOnDemand)
			throws MalformedXMLException {
		return getResource(filename, loadOnDemand, true);
	}

	/**
	 * Gets a fully-realised resource from the filename supplied by using
	 * information from the filename.
	 * 
	 * @param filename
	 *            - the filename to load the resource from.
	 * @param loadOnDemand
	 *            <code>true</code> signifies that the resource should be loaded
	 *            on demand.
	 * @param includeGenericSuffixes
	 *            A flag to indicate whether the generic resource factory should
	 *            also be registered for the generic suffixes.
	 * @return - the resource object with the contents of the filename.
	 * @throws MalformedXMLException
	 *             if the file cannot be loaded from the filename supplied.
	 */
	public static Resource getResource(String filename, boolean loadOnDemand,
			boolean includeGenericSuffixes) throws MalformedXMLException {
		File file = new File(filename);
		return getResource(file, loadOnDemand, includeGenericSuffixes);
	}

	/**
	 * Gets a fully-realised resource from the file supplied by using
	 * information from the file.
	 * 
	 * @param file
	 *            - the file to load the resource from.
	 * 
	 * @param loadOnDemand
	 *            <code>true</code> signifies that the resource should be loaded
	 *            on demand.
	 * @return - the resource object with the contents of the file.
	 * @throws MalformedXMLException
	 *             if the file cannot be loaded from the file supplied.
	 */
	public static synchronized Resource getResource(File file,
			boolean loadOnDemand) throws MalformedXMLException {
		return getResource(file, loadOnDemand, true);
	}

	/**
	 * Gets a fully-realised resource from the file supplied by using
	 * information from the file.
	 * 
	 * @param file
	 *            - the file to load the resource from.
	 * 
	 * @param loadOnDemand
	 *            <code>true</code> signifies that the resource should be loaded
	 *            on demand.
	 * @param includeGenericSuffixes
	 *            A flag to indicate whether the generic resource factory should
	 *            also be registered for the generic suffixes.
	 * @return - the resource object with the contents of the file.
	 * @throws MalformedXMLException
	 *             if the file cannot be loaded from the file supplied.
	 */
	public static synchronized Resource getResource(File file,
			boolean loadOnDemand, boolean includeGenericSuffixes)
			throws MalformedXMLException {
		// Synchronized on the class, so loads and backup restores of any file run one at a time.
		// The String overloads end up here too.
		URI fileURI = URI.createFileURI(file.getAbsolutePath());
		Resource resource = null;
		try {
			// A new resource set per call means the file is parsed again each time rather than
			// taken from an earlier load.
			resource = getResourceSet(includeGenericSuffixes)
		    .getResource(fileURI, loadOnDemand);
		} catch (Exception e) {
			// Built before recovery so that a thrown MalformedXMLException reports the original
			// load failure.
			String fileMessage = Messages.bind(Messages.XML_Malformed_Form,
					fileURI.toFileString(), e.getMessage());
			//Restore the backup of the original file, if there is one, and load it again.
			BackupManager manager = new BackupManager(file.getAbsolutePath());
			LOG.error(Messages.ChangeEMFUtil_ErrorLoadingFile,e);
			try {
				// The load is retried only when a "~" backup was restored, with another new
				// resource set. Without a backup, or on an IOException from the restore, a
				// MalformedXMLException is thrown; an exception from the retried load reaches the
				// caller as thrown.
				boolean result = manager.restoreBackup();
				if (!result) {
					throw new MalformedXMLException(fileMessage, e);
				}
				resource = getResourceSet(includeGenericSuffixes).getResource(fileURI,
						loadOnDemand);
				// The backup is deleted only after the file loaded from it, so a backup that also
				// fails to load stays on disk.
				if(result) {
					manager.deleteBackup();
					LOG.info(Messages.ChangeEMFUtil_LoadingOfBackupSucceded);
				}
			} catch (IOException backupException) {
				LOG.error(Messages.ChangeEMFUtil_BackupFailed + e);
				throw new MalformedXMLException(fileMessage, e);
			}
		}
		
		return resource;
	}

	/**
	 * Creates a resource set with suffix factories configured for Change.This
	 * is the one-stop place to make any changes to our resource set.
	 * 
	 * @param includeGenericSuffixes
	 *            A flag to indicate whether the generic resource factory should
	 *            also be registered for the generic suffixes.
	 * @return a resource set with suffix factories configured for Change.
	 */
	public static ResourceSet getResourceSet(boolean includeGenericSuffixes) {
		// A new set on every call. Callers that need resources to share one set must keep and
		// reuse the returned instance.
		ResourceSet resourceSet = new ResourceSetImpl();
		// "*" catches every extension without its own entry. EMF checks the exact extension first,
		// so the pdd and generic suffix entries below take precedence over it.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("*", new ChangeJobResourceFactoryImpl()); //$NON-NLS-1$
		resourceSet
				.getResourceFactoryRegistry()
				.getExtensionToFactoryMap()
				.put(PDD_SUFFIX,
						new GenericResourceFactoryImpl());
		if (includeGenericSuffixes) {
			for (String suffix : GENERIC_SUFFIXES) {
				resourceSet
						.getResourceFactoryRegistry()
						.getExtensionToFactoryMap()
						.put(suffix,
								new GenericResourceFactoryImpl());
			}
		}
		Map<Object, Object> loadOptions = resourceSet.getLoadOptions();
		// The parser pool is created per set, so parsers are reused only between loads within this
		// set.
		loadOptions.put(XMLResource.OPTION_USE_PARSER_POOL,
				new XMLParserPoolImpl());

		return resourceSet;
	}

	/**
	 * get the IProject for the resource
	 * 
	 * @param resource
	 * @return IProject
	 */
	public static IProject getProject(Resource resource) {
		IProject project = null;
		// Null when the resource is null or its location does not resolve to exactly one workspace
		// file.
		IFile file = getIFile(resource);
		if (file != null) {
			project = file.getProject();
		}
		return project;
	}

	/**
	 * get the IFile from the given resource
	 * 
	 * @param resource
	 * @return IFile
	 */
	public static IFile getIFile(Resource resource) {
		IFile file = null;
		if (resource != null) {
			IPath path = Path.fromOSString(resource.getURI().toFileString());
			IFile[] files = ResourcesPlugin.getWorkspace().getRoot()
					.findFilesForLocation(path);
			// A location visible through several projects yields several files. That case returns
			// null, the same as no match.
			if (files != null && files.length == 1) {
				file = files[0];
			}
		}
		return file;
	}

	/**
	 * This searches the supplied list to see if there is an equivalent
	 * object
	 * 
	 * @param list
	 *            - the list to search
	 * @param object
	 *            - the object we are interested in locating.
	 * @return - the object found if successful or null if no such object
	 *         exists.
	 */
	public static <T> T findEquivalent(List<T> list, T object) {
		// Returns the first element equal to object by item.equals. Null elements are skipped, and
		// null is returned for no match and for an empty list.
		T result = null;

		for (int i = 0; i < list.size(); i++) {
			T item = list.get(i);
			if (item != null) {
				if (item.equals(object)) {
					result = item;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Persist the object data in the file of the given project.
	 * 
	 * @param modelObject
	 *            an EObject to save to file
	 * @param project
	 *            the project
	 * @param fileName
	 *            the path of the file within the project to save to.
	 */
	public static void saveObjectData(EObject modelObject, IProject project,
			String fileName) {
		Resource res = populateResource(modelObject, project, fileName);

		try {
			res.save(Collections.EMPTY_MAP);
		} catch (IOException e) {
			LOG.error(e.getLocalizedMessage(), e);
			throw new ETRuntimeException(e.getLocalizedMessage(), e);
		}

	}

	/*
	 * Persist the object data in the file supplied.
	 */
	public static void saveObjectData(EObject eObject, IFile file) {
		Resource res = populateResource(eObject, file);

		try {
			res.save(Collections.EMPTY_MAP);
		} catch (IOException e) {
			LOG.error(e.getLocalizedMessage(), e);
			throw new ETRuntimeException(e.getLocalizedMessage(), e);
		}

	}

	/**
	 * Takes an object and fills the data into a resource
	 * 
	 * @param modelObject
	 *            the object to be put in resource
	 * @param project2
	 *            the project which contains the resource
	 * @param fileName
	 *            the name of the file holding the object
	 * @return the file filled with data
	 */
	public static Resource populateResource(EObject modelObject,
			IProject project2, String fileName) {
		IFile ifile = project2.getFile(fileName);
		return populateResource(modelObject, ifile);
	}
	
	/**
	 * Takes an object and fills the data into a resource
	 * 
	 * @param modelObject
	 *            the object to be put in the resource
	 * @param ifile
	 *            the resource which will hold the object
	 * @return the resource filled with data
	 */
	public static Resource populateResource(EObject modelObject, IFile ifile) {
		// The file system location of the workspace file. The resource is a new one in its own
		// set, not any resource already open for that file.
		String filename = ifile.getLocation().toString();
		
		Resource resource = createResource(filename);

		// EMF containment allows one container, so adding modelObject here moves it out of any
		// resource that held it before.
		resource.getContents().add(modelObject);

		return resource;
	}
	
	/**
	 * Takes an object and fills the data into a resource inside an archive
	 * 
	 * @param resourceSet
	 *            the resource set to create the resource in, or null to use a
	 *            new one
	 * @param modelObject
	 *            the object to be put in resource
	 * @param zipFilePath
	 *            the path of the archive
	 * @param fileName
	 *            the name of the entry holding the object
	 * @return the resource filled with data
	 */
	public static Resource populateArchiveResource(ResourceSet resourceSet, EObject modelObject,
			String zipFilePath, String fileName) {
		// Example: zipFilePath "C:/out/a.zip" and fileName "job.dcj" give
		// "archive:file:/C:/out/a.zip!/job.dcj".
		URI uri = URI.createURI("archive:"
				+ "file:/" + (zipFilePath.startsWith("/") ? zipFilePath.substring(1) : zipFilePath)
				+ "!/" + fileName);
		// A null set falls back to a new set with the generic suffixes registered.
		Resource resource = (resourceSet != null) ? resourceSet.createResource(uri) : getResourceSet(true).createResource(uri);

		resource.getContents().add(modelObject);
		
		return resource;
	}	

	/**
	 * Removes an object from the list using user defined equals.
	 * 
	 * @param list
	 *            - the list to remove the object from.
	 * @param object
	 *            - the object to remove from the list.
	 */

	public static <T> void removeEquivilent(List<T> list, T object) {
		// Removes only the first equal element. Unlike findEquivalent, a null element reached
		// before the match throws NullPointerException.
		for (int i = 0; i < list.size(); i++) {
			T item = list.get(i);
			if (item.equals(object)) {
				list.remove(i);
				break;
			}
		}
	}

	/**
	 * @param jobItem
	 *            jobItem to convert
	 * 
	 * @return converted ChangeJobSystemItem
	 * 
	 * @throws InvalidConnectionParamsException
	 * @throws ConnectException
	 */
	public static ServerIdentifier getServerIdentifier(
			ChangeJobItem<?> jobItem) throws ConnectException,
			InvalidConnectionParamsException {

		ServerIdentifier serverID = null;

		// Checked only when assertions are enabled. Otherwise a null jobItem fails at
		// getSupportedTypes.
		assert jobItem != null;

		// try and get a connection to the database
		if (jobItem.getSupportedTypes().contains(ServerIdentifier.class)) {

			// create a new authentication callback
			IAuthenticationCallback authCallback = AuthenticationCallbackFactory
					.createAuthenticationCallback(AuthenticationCallbackFactory.AuthenticationType.DEFAULT);

			TargetSystemConnection connected = SystemConnectionUtil
					.validateDefaultConnection(
							(ServerIdentifier) jobItem.adapt(ServerIdentifier.class),
							authCallback);

			// Null is returned both when validation yields no connection and when the item does
			// not support ServerIdentifier.
			if (connected != null) {
				serverID = connected.getServerId();
			}

		}

		return serverID;

	}

	/**
	 * @param datasourceItem
	 *            datasource item to convert to a ServerIdentifier. This method
	 *            does not attempt to connect to the database.
	 * 
	 * @return the converted ChangeJobSystemItem
	 * 
	 * @throws InvalidConnectionParamsException
	 * @throws ConnectException
	 */
	public static ServerIdentifier convertChangeJobSystemItem(
			ChangeJobDatasourceItem datasourceItem) throws ConnectException,
			InvalidConnectionParamsException {

		ServerIdentifier serverID = null;

		assert datasourceItem != null;

		// Only adapts the item and never connects. A null adaptation gives a null result.
		Object apaptedObject = datasourceItem
				.adapt(ServerIdentifier.class);
		if (apaptedObject != null) {
			serverID = (ServerIdentifier) apaptedObject;
		}

		return serverID;

	}

	/**
	 * Extract sorted list of target items.
	 * 
	 * @param job
	 *            the {@link ChangeJob} to examine
	 * @return sorted List of {@link ChangeJobItem}s
	 */
	public static List<ChangeJobItem<?>> getSortedTargetJobItems(
			ChangeJob job) {
		assert job != null;
		assert job.getTargetItems() != null;
		// Sorting a copy leaves the order of the job's own target list unchanged.
		List<ChangeJobItem<?>> targetItems = new ArrayList<ChangeJobItem<?>>();
		targetItems.addAll(job.getTargetItems());
		Collections.sort(targetItems, new Comparator<ChangeJobItem<?>>() {

			@Override
            public int compare(ChangeJobItem<?> j1,
					ChangeJobItem<?> j2) {
				assert j1 != null;
				assert j2 != null;
				String jobName1 = j1.getName();
				String jobName2 = j2.getName();

				// Case-insensitive by name, and a null name throws NullPointerException.
				// Collections.sort is stable, so names equal ignoring case keep their original
				// relative order.
				return jobName1.compareToIgnoreCase(jobName2);
			}
		});

		return targetItems;

	}

	/**
	 * returns the right parser version for the given server type and version
	 * 
	 * @return the parser for the correct version
	 */
	public static EnumParserVersion getParserVersion(
			EnumServerType serverType, ServerVersion serverVersion) {
		return ParserVersion.getParserVersion(serverType, serverVersion);

	}

	/**
	 * Replaces the contents of the matching editing domain resource with copies
	 * of the contents of the given resource, through the domain's command
	 * stack.
	 * 
	 * @param resource
	 *            the resource holding the new contents
	 * */

	public static void updateDomainResource(Resource resource) {
		TransactionalEditingDomain domain = getTransactionalEditingDomain();
		TransactionalCommandStack tstack = (TransactionalCommandStack) domain
				.getCommandStack();
		// Running through the transactional command stack performs the update inside a write
		// transaction. Listeners registered with addTransactionListener are then notified.
		tstack.execute(new UpdateResourceCommand(domain, resource));
	}

	/**
	 * This class is intended to update the editing domain resource when it is
	 * hard to be sure that all the resource instances are updated (with the
	 * same contents).
	 * 
	 */
	private static class UpdateResourceCommand extends AbstractCommand {

		private TransactionalEditingDomain domain;
		private Resource resource;

		public UpdateResourceCommand(TransactionalEditingDomain domain,
				Resource resource) {
			this.domain = domain;
			this.resource = resource;
		}

		@Override
		public void execute() {
			/* Remember the object contents */
			List<EObject> clonedList = new ArrayList<EObject>();
			// Copies are taken because adding the originals to another resource would move them
			// out of the given resource.
			for (EObject eObject : resource.getContents()) {
				clonedList.add(EcoreUtil.copy(eObject));
			}
			// The matching domain resource is found by its URI.
			Resource searchedResource = searchResource(domain, resource);
			if (searchedResource != null) {
				// Removing the old resource before creating one with the same URI leaves one
				// resource per URI in the domain set. Objects held from the old resource are not
				// updated.
				domain.getResourceSet().getResources().remove(searchedResource);
			}

			searchedResource = domain.getResourceSet().createResource(
					resource.getURI());
			assert (searchedResource != null);
			searchedResource.getContents().addAll(clonedList);

		}

		@Override
		public boolean canExecute() {
			// Always executable, so the command stack never rejects this command.
			return true;
		}

		@Override
		public void redo() {

		}
	}

	/**
	 * see {@link #updateDomainResource(Resource)}
	 */
	private static Resource searchResource(
			TransactionalEditingDomain domain, Resource resource) {
		Resource result = null;
		// Matches on URI equality and takes the first match.
		Iterator iterator = domain.getResourceSet().getResources().iterator();
		while (iterator.hasNext()) {
			Resource auxResource = (Resource) iterator.next();
			if (auxResource.getURI().equals(resource.getURI())) {
				result = auxResource;
				break;
			}
		}
		return result;
	}

	/**
	 * See {@link ChangeEMFUtil#updateDomainResource(Resource)} Returns the
	 * registered transactional editing domain of Change.
	 */
	public static TransactionalEditingDomain getTransactionalEditingDomain() {
		TransactionalEditingDomain domain = TransactionalEditingDomain.Registry.INSTANCE
				.getEditingDomain(TRANSACTIONAL_EDITING_DOMAIN_ID);

		return domain;
	}

	/**
	 * This method tries to get an opened EObject (or any subclass) in 'type'
	 * inside the obj resource
	 * 
	 * @param obj
	 *            EObject
	 * @param type
	 *            Class<?>
	 * @return EObject if available in the currently opened resources or a null
	 *         object if not
	 */
	public static EObject loadObject(EObject obj, Class<?> type) {
		return loadObject(obj, type, false, false);
	}

	/**
	 * This method tries to get an opened EObject (or any subclass) inside the
	 * obj resource.
	 * 
	 * @param obj
	 *            EObject
	 * @return EObject if available in the currently opened resources or a null
	 *         object if not
	 */
	public static EObject loadObject(EObject obj) {
		return loadObject(obj, EObject.class, false, false);
	}

	/**
	 * This method tries to get an opened EObject or any of its subclass in the
	 * matching obj resource. If the clone flag was set to true then clones this
	 * object as opposed to returning a direct reference to the opened object
	 * 
	 * @param obj
	 *            EObject
	 * @param type
	 *            the type of the object to look for
	 * @param cloned
	 *            boolean
	 * @param reloadedFromDisk
	 *            boolean, TRUE if the function should ignore any opened
	 *            resources and reload the corresponding file from disk, FALSE
	 *            if we should return whatever was found in memory
	 * @return EObject if available in the currently opened resources or a null
	 *         object if not
	 */
	public static EObject loadObject(EObject obj, Class<?> type,
			boolean cloned, boolean reloadedFromDisk) {
		EObject ret = null;

		try {
			// check if the object's belongs to an opened resource
			if (obj.eResource() != null) {

				// return the current instance of the object
				if (!reloadedFromDisk) {
					// Searches the domain's resource set, not obj's own set. obj only supplies the
					// URI to match.
					ResourceSet set = getTransactionalEditingDomain()
							.getResourceSet();
					Iterator<Resource> itr = set.getResources().iterator();

					// search amongst the opened resources for the matching ones
					while (itr.hasNext()) {

						Resource currentResource = itr.next();

						// check if the resources match
						if (currentResource.getURI().equals(
								obj.eResource().getURI())) {

							// once we found the matching resource, search for
							// the matching object
							Iterator<EObject> resourceIterator = currentResource
									.getContents().iterator();

							// Returns the first top-level content that is an instance of type, not
							// necessarily obj itself. Nested objects are never checked.
							while (resourceIterator.hasNext()) {

								EObject currentObject = resourceIterator
										.next();

								// check if the object match
								if (type.isInstance(currentObject)) {
									// evaluate cloning the object, so that the
									// changes can be reverted if needed by the
									// caller
									if (cloned) {
										// The copy is detached, so the caller's changes leave the
										// domain's object untouched.
										currentObject = EcoreUtil
												.copy(currentObject);
									}
									return currentObject;
								}
							}
						}
					} // end while

				} else {
					// reload the file from disk
					Resource reloadedResource;
					// The reload goes through getResource, which may restore a "~" backup if the
					// file fails to load. cloned has no effect here because the result already
					// sits in a fresh resource set.
					reloadedResource = ChangeEMFUtil.getResource(obj
							.eResource().getURI().toFileString(), true);
					Iterator<EObject> resourceIterator = reloadedResource
							.getContents().iterator();

					while (resourceIterator.hasNext()) {

						EObject currentObject = resourceIterator
								.next();

						// check if the object match
						if (type.isInstance(currentObject)) {
							return currentObject;
						}
					}
				}
				// if nothing usefull where found, return null
				return ret;
			} else {
				// if the requested object does not belong to a resource,
				// return null
				return ret;

			}

		} catch (MalformedXMLException e) {
			// A load failure is logged and gives null, the same as no match.
			LOG.error(e.getMessage(), e);
		}

		return ret;
	}

	/**
	 * Deletes the resource and parent directories up to a given level, if either is empty
	 * 
	 * @param resource
	 * @param parentLevel if >=0 then the directory levels up to this level will be
	 * deleted, if empty
	 */
	public static void deleteResource(Resource resource,
			int parentLevel) {
		if (resource != null) {
			String location = resource.getURI().toFileString();
			// The location must lie inside the workspace for getFileForLocation to find a file;
			// outside it nothing is deleted.
			IPath path = Path.fromOSString(location);
			IFile file = ResourcesPlugin.getWorkspace().getRoot()
					.getFileForLocation(path);
			if (file == null) {
				return;
			}
			try {
				file.delete(true, null);
				if (parentLevel >= 0) {
					IContainer parent = file.getParent();
					// Runs parentLevel + 1 times. For example, parentLevel 0 checks only the
					// file's folder and 1 also checks that folder's parent. A non-empty folder is
					// kept but does not stop the walk upwards.
					for (int parentLevelIndex=0;parentLevelIndex<=parentLevel;parentLevelIndex++)	 {
						if (parent.members().length == 0) {
							parent.delete(true, null);
						}
						parent = parent.getParent();
					}
				}
			} catch (CoreException exception) {
				LOG.error(exception.getLocalizedMessage(), exception);
			}
		}
	}

	/**
	 * Adds a new change manager transaction listener, that will receive the
	 * {@link ResourceSetListener} triggered by Change domain modifications
	 * 
	 * @param listener
	 */
	public static void addTransactionListener(ResourceSetListener listener) {
		TransactionalEditingDomain domain = getTransactionalEditingDomain();
		domain.addResourceSetListener(listener);
	}

	/**
	 * Removes the given listener to receive any the domain notifications
	 * 
	 * @param listener
	 */
	public static void removeTransactionListener(ResourceSetListener listener) {
		TransactionalEditingDomain domain = getTransactionalEditingDomain();
		domain.removeResourceSetListener(listener);
	}

	/**
	 * Checks if the ChangeManger object has a filesystem file associated
	 * 
	 * @param object
	 * @return TRUE in case the file exists, FALSE other wise
	 */
	public static boolean objectHasFile(EObject object) {
		// Any exception, including one from getFileName, is reported as false.
		try {
			String fileName = getFileName(object);
			if (fileName == null) {
				return false;
			} else {
				File f = new File(fileName);
				return f.exists();
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Loads the Change file location from the supplied object incase it exists
	 * Useful to access the file the object is contained within the filesystem
	 * 
	 * @param object
	 * @return the full file path, or null if the object has no resource
	 */
	public static String getFileName(EObject object) {
		return getFileName(object, true);
	}

	/**
	 * Loads the Change file location from the supplied object incase it exists
	 * Useful to access the file the object is contained within the filesystem
	 * 
	 * @param object
	 * @param fullPath
	 *            TRUE if the full file path is requested, FALSE other wise
	 * @return the full file path, or the file name without extension, or null
	 *         if the object has no resource
	 */
	public static String getFileName(EObject object, boolean fullPath) {
		if (object == null || object.eResource() == null) {
			return null;
		}

		if (fullPath) {
			// Built from the object's URI. A non-file URI gives null.
			return EcoreUtil.getURI(object).toFileString();
		} else {
			// Example: a last segment "My%20Job.dcj" gives "My Job".
			String fileName = URI.decode(object.eResource().getURI()
					.lastSegment());
			return Path.fromOSString(fileName).removeFileExtension()
					.toString();
		}

	}

	/**
	 * Checks if the given <b>ChangeJob</b> job has a given by <b>optionName</b>
	 * option enabled; if the given option does not exist, false is assumed.
	 * 
	 * @param job
	 *            ChangeJob to check
	 * @param optionName
	 *            targeted job option
	 * @return true if the option exists and is enabled
	 */
	public static boolean isOptionEnabled(ChangeJob job, String optionName) {
		if (job == null || job.getOptionsModel() == null)
			return false;

		AbstractOption option = job.getOptionsModel()
				.findOption(optionName);

		// A missing option counts as disabled. A boolean option uses its value, and any
		// non-boolean option counts as enabled whatever its value.
		if (option == null) {
			return false;
		} else if (option.getType() == EnumOptionType.BOOLEAN) {
			// A null value on a boolean option throws NullPointerException on unboxing.
			if ((Boolean) option.getValue()) {
				return true;
			} else {
				return false;
			}
		}

		else {
			return true;
		}

	}

	/**
	 * Checks whether the given source and target item combination constitute a
	 * job that reads from a catalog aware db and writes to a (non-catalog aware)
	 * db
	 */
	public static boolean isCatalogToSchemaJob(ServerIdentifier sourceItem,
			ServerIdentifier targetItem) {
		if (sourceItem == null || targetItem == null)
			return false;
		// The mirror of isSchemaToCatalogJob. A pair whose sides both support catalogs, or both do
		// not, is false in both methods.
		if (SystemConnectionUtil.supportsCatalogs(sourceItem.getServerType())
				&& !SystemConnectionUtil.supportsCatalogs(targetItem.getServerType()))
			return true;

		return false;
	}

	/**
	 * Checks whether the given source and target item combination constitute a
	 * job that reads from a (non-catalog aware) db and writes to a catalog aware
	 * db
	 */
	public static boolean isSchemaToCatalogJob(ServerIdentifier sourceItem,
			ServerIdentifier targetItem) {

		if (sourceItem == null || targetItem == null)
			return false;
		if (!SystemConnectionUtil.supportsCatalogs(sourceItem.getServerType())
				&& SystemConnectionUtil.supportsCatalogs(targetItem.getServerType()))
			return true;

		return false;
	}

	/**
	 * Convenience method that returns the server identifier from the given job
	 * item
	 */
	public static ServerIdentifier getServerId(ChangeJobItem<?> jobItem) {
		if (jobItem != null) {
			return (ServerIdentifier) jobItem.adapt(ServerIdentifier.class);
		} else
			return null;

	}

	/**
	 * Convenience method that returns the server identifier for all the given
	 * job items
	 */
	public static List<ServerIdentifier> getServerIds(
			List<ChangeJobItem<?>> jobItems) {
		List<ServerIdentifier> serverIdentifiers = new LinkedList<ServerIdentifier>();

		if (jobItems != null) {
			for (ChangeJobItem<?> item : jobItems) {
				// Items adapting to null are skipped. The result is never null, and a null list
				// gives an empty one.
				if (getServerId(item) != null) {
					serverIdentifiers.add(getServerId(item));
				}
			}
			return serverIdentifiers;
		} else {
			return serverIdentifiers;
		}

	}

	/**
	 * Convenience method for checking if a given job item represents a JDBC connection
	 * @param jobItem to inspect
	 * @return true if job item connection represents a JDBC one
	 */
	public static boolean isJDBC(ChangeJobItem<?> jobItem) {
		ServerIdentifier serverIdentifierItem = ChangeEMFUtil.getServerId(jobItem);
		// A null item, or one without a server identifier, gives false.
		if (serverIdentifierItem != null && serverIdentifierItem.getServerType() == EnumServerType.JDBC) {
			return true;
		}else{
			return false;
		}
	}

}
