package com.lanronia.change.common.ui.jobs;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.lucene.document.Document;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * A change job descriptor
 */
class DefaultChangeJobDescriptor implements IChangeJobDescriptor {

	/**
	 * A map of class name -> extension cache
	 */
	private Map<String, ChangeJobExtensionCache> classToExtensionMap = null;

	/**
	 * A map of jobId -> extension cache
	 */
	private Map<String, ChangeJobExtensionCache> identifierToExtensionMap = null;

	/**
	 * A map of jobId -> result validator
	 */
	private Map<String, IChangeJobResultValidator> identifierToValidatorMap = null;

	/**
	 * Creates a change job descriptor
	 */
	public DefaultChangeJobDescriptor() {
		// TreeMap keeps entries sorted by class name, so document lookups ask populators in that
		// order and the first one that supports the document wins.
		classToExtensionMap = new TreeMap<String, ChangeJobExtensionCache>();
		identifierToExtensionMap = new TreeMap<String, ChangeJobExtensionCache>();
		identifierToValidatorMap = new HashMap<String, IChangeJobResultValidator>();

		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IExtensionPoint ep = reg.getExtensionPoint("com.lanronia.change.common.ui.changeJob");  //$NON-NLS-1$
		assert (ep != null);
		IExtension[] extensions = ep.getExtensions();
		for (IExtension currentExtension : extensions) {
			// Only the first configuration element of each extension is read; an extension without
			// one throws ArrayIndexOutOfBoundsException.
			IConfigurationElement changeJob = currentExtension.getConfigurationElements()[0];

			// Determine the type of job
			String type = changeJob.getAttribute("class"); //$NON-NLS-1$

			// job-id must be present, because TreeMap rejects null keys in the put below.
			String jobId = changeJob.getAttribute("job-id"); //$NON-NLS-1$

			// The validator is optional; a missing or broken one is ignored
			IChangeJobResultValidator validator = null;
			try {
				// Validators are created eagerly here, unlike populators, icons and providers,
				// which are created on first use.
				validator = (IChangeJobResultValidator) changeJob.createExecutableExtension("validator"); //$NON-NLS-1$
			} catch (CoreException e) {
				validator = null;
			} catch (InvalidRegistryObjectException e) {
				validator = null;
			}

			if (validator != null) {
				identifierToValidatorMap.put(jobId, validator);
			}

			assert (type != null);

			ChangeJobExtensionCache cache = new ChangeJobExtensionCache(changeJob);

			// A later extension with the same class or job-id replaces the earlier cache entry.
			classToExtensionMap.put(type, cache);
			identifierToExtensionMap.put(jobId, cache);
		}
	}

	@Override
	public IChangeJob getChangeJob(ChangeJob job) {
		IChangeJobPopulator populator = getChangeJobPopulator(job);
		if (populator != null) {
			return populator.getChangeJob(job);
		}

		return null;
	}

	@Override
	public IChangeJob getChangeJob(Document document) {
		IChangeJobPopulator populator = getChangeJobPopulator(document);
		if (populator != null) {
			return populator.getChangeJob(document);
		}

		return null;
	}

	@Override
	public IChangeJobPopulator getChangeJobPopulator(String jobIdentifier) {
		if (identifierToExtensionMap.containsKey(jobIdentifier)) {
			return identifierToExtensionMap.get(jobIdentifier).getPopulator();
		}

		return null;
	}

	/**
	 * Gets the extension cache, where the object is a reference to a change job implementation.
	 * 
	 * @param object
	 *            the implementation instance
	 * @return the cache; <code>null</code> if not found
	 */
	private ChangeJobExtensionCache getExtensionCache(Object object) {
		assert (object != null);
		// The exact class name is tried first, then the interfaces the class declares directly, in
		// declared order. Superclasses and inherited interfaces are not consulted.
		if (classToExtensionMap.containsKey(object.getClass().getName())) {
			return classToExtensionMap.get(object.getClass().getName());
		}
		// Fall back to the interfaces implemented by the object's class
		Class<?>[] intfs = object.getClass().getInterfaces();
		if (intfs != null) {
			for (Class<?> intf : intfs) {
				if (classToExtensionMap.containsKey(intf.getName())) {
					return classToExtensionMap.get(intf.getName());
				}
			}
		} else {
			return null;
		}
		return null;
	}

	/**
	 * Gets the change job populator that supports the given job.
	 * 
	 * @param job
	 *            the job
	 * @return the populator; <code>null</code> if not found
	 */
	private IChangeJobPopulator getChangeJobPopulator(ChangeJob job) {
		ChangeJobExtensionCache cache = getExtensionCache(job);
		if (cache != null) {
			IChangeJobPopulator populator = cache.getPopulator();
			// A matching extension is not enough; its populator must also accept the job.
			if (populator != null && populator.supports(job)) {
				return populator; // returns a populator that supports the job
			}
		}

		return null;
	}

	/**
	 * Gets the change job populator that supports the given document.
	 * 
	 * @param document
	 *            the document
	 * @return the populator; <code>null</code> if not found
	 */
	private IChangeJobPopulator getChangeJobPopulator(Document document) {
		for (ChangeJobExtensionCache cache : classToExtensionMap.values()) {
			// This may instantiate every populator, and an instantiation failure throws
			// ETRuntimeException, which ends the search.
			IChangeJobPopulator populator = cache.getPopulator();
			if (populator.supports(document)) {
				return populator;
			}
		}

		return null;
	}

	@Override
	public Collection<IChangeJobPopulator> getChangeJobPopulators() {
		Collection<IChangeJobPopulator> populators = new ArrayList<IChangeJobPopulator>();
		for (ChangeJobExtensionCache cache : classToExtensionMap.values()) {
			// Instantiates every registered populator.
			populators.add(cache.getPopulator());
		}
		return populators;
	}

	/**
	 * Gets an icon associated with the supplied job identifier
	 * 
	 * @param jobIdentifier
	 *            the job identifier
	 * @return the icon
	 */
	@Override
	public Image getIcon(String jobIdentifier) {
		if (identifierToExtensionMap.containsKey(jobIdentifier)) {
			ChangeJobExtensionCache cache = identifierToExtensionMap.get(jobIdentifier);
			return cache.getIcon();
		}

		return null;
	}

	/**
	 * Gets an icon associated with the supplied job identifier and a result
	 * 
	 * @param jobIdentifier
	 *            the job identifier
	 * @param result
	 *            the result
	 * @return the icon
	 */
	@Override
	public Image getResultIcon(String jobIdentifier, IChangeJobResult result) {
		if (identifierToExtensionMap.containsKey(jobIdentifier)) {
			ChangeJobExtensionCache cache = identifierToExtensionMap.get(jobIdentifier);
			return cache.getResultIcon(result);
		}

		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.common.ui.jobs.IChangeJobDescriptor#getActionProvider(java.lang.String)
	 */
	@Override
	public ChangeJobActionProvider getActionProvider(String jobIdentifier) {
		if (identifierToExtensionMap.containsKey(jobIdentifier)) {
			ChangeJobExtensionCache cache = identifierToExtensionMap.get(jobIdentifier);
			return cache.getActionProvider();
		}

		return null;
	}

	/**
	 * A cache for change job extensions
	 */
	private class ChangeJobExtensionCache {

		/**
		 * The attached job element
		 */
		private IConfigurationElement jobElement = null;

		/**
		 * The attached populator
		 */
		private AbstractChangeJobPopulator<?> populator = null;

		/**
		 * An icon
		 */
		private Image icon = null;

		/**
		 * An image provider
		 */
		private IResultImageProvider imageProvider = null;

		/**
		 * An action Provider
		 */
		private ChangeJobActionProvider actionProvider = null;

		/**
		 * Creates an extension cache.
		 * 
		 * @param jobElement
		 *            the job element
		 */
		public ChangeJobExtensionCache(IConfigurationElement jobElement) {
			assert (jobElement != null);
			this.jobElement = jobElement;
		}

		/**
		 * Gets the populator.
		 * 
		 * @return returns the populator
		 */
		public synchronized IChangeJobPopulator getPopulator() {
			// Synchronized so concurrent callers share one instance, initialized once with the
			// extension's name and job-id. If creation fails, the field stays null and the next
			// call retries.
			if (populator == null) {
				try {
					populator = (AbstractChangeJobPopulator<?>) jobElement.createExecutableExtension("populator"); //$NON-NLS-1$
					populator.init(jobElement.getAttribute("name"), //$NON-NLS-1$
							jobElement.getAttribute("job-id")); //$NON-NLS-1$
				} catch (CoreException e) {
					throw new ETRuntimeException(Messages.bind(Messages.DefaultChangeJobDescriptor_FAILED_POPULATOR_INSTANTIATION_MESSAGE,
							jobElement.getAttribute("populator"))); //$NON-NLS-1$
				}
			}

			return populator;
		}

		/**
		 * Gets the icon specified by the extension.
		 * 
		 * @return the icon
		 */
		public Image getIcon() {
			// A disposed image is recreated from the bundle. The result is null when no icon is
			// declared or the file is not found.
			if (icon == null || icon.isDisposed()) {
				initializeIcon();
			}
			return icon;
		}

		/**
		 * Gets the icon for a result
		 * 
		 * @param result
		 *            the result
		 * @return the icon
		 */
		public Image getResultIcon(IChangeJobResult result) {
			// Not synchronized, unlike getPopulator. A provider that cannot be created raises
			// ETRuntimeException on every call.
			if (imageProvider == null) {
				initializeResultIconProvider();
			}

			return imageProvider.getResultIcon(result);
		}

		/**
		 * Initializes the icon member variable
		 */
		private void initializeIcon() {
			// Look at the attached extension and determine the icon
			String iconPath = jobElement.getAttribute("icon"); //$NON-NLS-1$
			if (iconPath != null) {
				// The icon path is resolved inside the bundle of the plug-in that declared the
				// extension.
				String pluginId = jobElement.getDeclaringExtension().getNamespaceIdentifier();

				// The image file is located in this plug-in directory
				Bundle bundle = Platform.getBundle(pluginId);
				IPath path = new Path(iconPath);

				URL url = FileLocator.find(bundle, path, null);

				if (url != null) {
					icon = ImageDescriptor.createFromURL(url).createImage();
				}
			}
		}

		/**
		 * Initializes the icon provider
		 */
		private void initializeResultIconProvider() {
			if (imageProvider == null) {
				try {
					imageProvider = (IResultImageProvider) jobElement.createExecutableExtension("resultImageProvider"); //$NON-NLS-1$
				} catch (CoreException e) {
					throw new ETRuntimeException(Messages.bind(Messages.DefaultChangeJobDescriptor_ErrorLoadingResultImageProvider, jobElement
							.getAttribute("resultImageProvider"))); //$NON-NLS-1$
				}
			}
		}

		/**
		 * Gets an ActionProvider
		 * 
		 * @return An action provider
		 */
		public ChangeJobActionProvider getActionProvider() {
			if (actionProvider == null) {
				try {
					actionProvider = (ChangeJobActionProvider) jobElement.createExecutableExtension("actionProvider"); //$NON-NLS-1$
					// The provider is initialized with the job-id only.
					actionProvider.init(jobElement.getAttribute("job-id")); //$NON-NLS-1$
				} catch (CoreException e) {
					throw new ETRuntimeException(Messages.DefaultChangeJobDescriptor_ACTION_PROVIDER_LOADING_ERROR, e);
				}
			}

			return actionProvider;
		}
	}

	/**
	 * @see com.lanronia.change.common.ui.jobs.IChangeJobDescriptor#getValidator(com.lanronia.change.common.ui.jobs.IChangeJobResult)
	 */
	@Override
	public IChangeJobResultValidator getValidator(IChangeJobResult result) {
		// Null is also returned when the job's extension declared no usable validator.
		if (result == null) {
			return null;
		}
		if (result.getChangeJob() == null) {
			return null;
		}

		String jobId = result.getChangeJob().getJobIdentifier();

		return identifierToValidatorMap.get(jobId);
	}
}
