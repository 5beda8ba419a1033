/*
 * Base editor model that wraps one ConfigurationStandard, keeps a list of source wrappers bound to
 * it, tracks dirty and modifiable state through a shared StandardModelStateManager, and notifies
 * IStandardModelListener objects of name, source and standard changes. Subclasses only build the
 * source wrappers in populateStandardSources. setStandard must be called with a standard before
 * the name, description, source and validation methods are used, since they read it directly.
 * Edits call markDirty, while setStandard and a successful commit clear the state. The model also
 * listens for EMF resource-load notifications and hands them to a domain handler with dirty
 * marking switched off.
 */
package com.lanronia.change.config.standard.editor.model;

import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.ui.dialogs.NameInputValidator;
import com.lanronia.change.config.emf.jobs.model.archive.ConfigurationArchiveJob;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.standard.editor.IModelStateListener;
import com.lanronia.change.config.standard.editor.StandardEditorValidationUtil;
import com.lanronia.change.config.standard.editor.descriptors.IStandardModelDescriptor;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.talon.core.support.ETRuntimeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.EventListenerList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.DemultiplexingListener;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A class the provides dirty state marking abstraction and event handling for subclass.
 * 
 * 
 */
public abstract class AbstractStandardModel extends DemultiplexingListener implements IStandardModel {

	private EventListenerList listeners = null;
	private List<IStandardSource> sources = null;
	private IStandardModelDescriptor descriptor = null;
	private ConfigurationStandard standard = null;
	/**
	 * Given to every attached source through setStateManager; it holds the dirty and modifiable
	 * flags read by isDirty and isModifiable.
	 */
	private StandardModelStateManager stateManager = null;
	// Suppresses dirty marking while domain notifications are being handled
	protected boolean allowChangeDirtyState = true;
	
	private final ConfigStandardDomainHandler handler;
	/**
	 * Last name seen by setName or setStandard; setName compares against it as well as against the
	 * standard's own name.
	 */
	private String standardName = null;
	

	/**
	 * Constructor
	 */
	public AbstractStandardModel() {
		this.listeners = new EventListenerList();
		this.sources = new ArrayList<IStandardSource>();
		this.stateManager = new StandardModelStateManager(this);
		handler = new ConfigStandardDomainHandler(this);
		// Registers this model for EMF transaction notifications; dispose unregisters it, so each
		// model must be disposed to stop receiving them.
		ChangeEMFUtil.addTransactionListener(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(IStandardModelDescriptor descriptor) {
		
		Assert.isNotNull(descriptor);
		this.descriptor = descriptor;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void dispose(){
		ChangeEMFUtil.removeTransactionListener(this);
		// Sources are disposed but left in the list.
		if (sources != null){
			for (IStandardSource source : sources) {
				source.dispose();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isModifiable(){
		return stateManager.isModelModifiable();
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public void setModifiable(boolean editable){
		stateManager.setModelModifiable(editable);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IStandardModelDescriptor getStandardModelDescriptor() {
		return descriptor;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return standard.getName();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String name) {
		String oldName = getName();
		// Updates when the name differs from the standard's, or when the standard already has it
		// but the last name recorded here does not. Example: the standard holds "A" while
		// standardName is "B"; setName("A") still fires an event and marks dirty, and a second
		// setName("A") is then a no-op.
		if(oldName == null || !oldName.equals(name) || (standardName != null && !standardName.equals(name))){
			standard.setName(name);
			fireStandardNameChangedEvent(oldName, name);
			markDirty();
		}
		standardName = name;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDescription() {
		return standard.getDescription();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setDescription(String description) {
		standard.setDescription(description);
		markDirty();
	}

	/**
	 * {@inheritDoc}
	 */
	public void addStandardSource(IStandardSource source) {
		
		// Duplicates by equals are ignored. A new source is bound to the standard, given the
		// shared state manager, announced as a one-element list, and marks the model dirty.
		if (!sources.contains(source)){
			sources.add(source);
			source.bind(standard);
			source.setStateManager(stateManager);
			ArrayList<IStandardSource> newSource = new ArrayList<IStandardSource>();
			newSource.add(source);
			fireStandardSourcesChangedEvent(newSource);
			markDirty();
		}
		
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeStandardSource(IStandardSource source) {
		if (sources.contains(source)){
			// A static wrapper stays in the list, and only a non-static
			// ConfigurationStandardSource is removed from the standard's sources, by equivalence
			// rather than identity. Either way the wrapper is unbound, announced and the model
			// marked dirty.
			if (!source.isStatic()){
				sources.remove(source);
			}
			source.unbind(standard);
			
			ConfigurationStandardSource object = source.getStandardSource();
			if (!object.isStatic()){
				ChangeEMFUtil.removeEquivilent(standard.getSources(), object);
			}
			ArrayList<IStandardSource> removedSource = new ArrayList<IStandardSource>();
			removedSource.add(source);
			fireStandardSourcesChangedEvent(removedSource);
			markDirty();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public List<IStandardSource> getStandardSources() {
		// A copy, so callers can iterate or change it without affecting the model's list.
		return new ArrayList<IStandardSource>(sources);
	}


	/**
	 * {@inheritDoc}
	 */
	public void setStandard(ConfigurationStandard standard) {
		ConfigurationStandard oldStandard = this.standard;
		this.standard = standard;
		if(standard != null){
			standardName = standard.getName();
		}
		
		// Old wrappers are detached from the state manager before disposal, then replaced by those
		// built for the new standard, which may be null.
		for (IStandardSource source : sources) {
			source.setStateManager(null);
			source.dispose();
		}
		sources.clear();
		sources.addAll(populateStandardSources(standard));
		for (IStandardSource source : sources) {
			source.setStateManager(stateManager);
		}
		
		fireStandardObjectChangedEvent(oldStandard, standard);
		// Loading a standard is not an edit, so the dirty flag is cleared after listeners have
		// been told.
		clearDirty();
	}

	/**
	 * Called when the configuration standard object changes
	 * so that the corresponding source model wrappers can be built and returned.
	 * 
	 * @param standard
	 * @return List
	 */
	protected abstract Collection<IStandardSource> populateStandardSources(ConfigurationStandard standard);
	
	/**
	 *{@inheritDoc}
	 */
	public ConfigurationStandard getStandard() {
		return standard;
	}

	/**
	 *{@inheritDoc}
	 */
	public List<StandardModelValidationMessage> validate() {
		List<StandardModelValidationMessage> errors =  new ArrayList<StandardModelValidationMessage>();
		String newName = getName();
		String uri = standard.eResource() == null? null:standard.eResource().getURI().toString();
		// The name check runs first; an invalid name yields only that error, and the sources are
		// not checked.
		String message = NameInputValidator.isValid(newName,EnumJobType.CONFIG_STANDARD_LITERAL.toString(),standard.getProject(),uri);
		if (message != null){
			errors.add(new StandardModelValidationMessage(
					"InvalidStandardNameValidationError", //$NON-NLS-1$
					message,
					StandardModelValidationMessage.MessageType.ERROR));
		} else if (! StandardHierarchyManager.getInstance().hasDependency(standard)) {
			// Iterates a copy of the sources, adding each source's messages in list order.
			Collection<IStandardSource> sources = getStandardSources();
			
			Iterator<IStandardSource> iterator = sources.iterator();
			while (iterator.hasNext()){
				
				IStandardSource next = iterator.next();
		
				errors.addAll(validateSource(next));
			}
		}else{
			// When the hierarchy manager reports a dependency on this standard, only a warning is
			// returned and no source is validated.
			errors.add(new StandardModelValidationMessage(
					"NestedStandardModificationValidationWarning", //$NON-NLS-1$
					Messages.AbstractStandardModel_NESTED_STANDARD_VALIDATION_WARNING,
					StandardModelValidationMessage.MessageType.WARNING));
		}
		

			
		return errors;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public List<StandardModelValidationMessage> validateSource(IStandardSource source) {
		List<StandardModelValidationMessage> validations = new ArrayList<StandardModelValidationMessage>();
		
		// The cycle check needs a saved standard because containsStandard compares resource URIs.
		if (standard.eResource() != null){
			if(source.getSupportedTypes().contains(ConfigurationStandard.class)){
				// This local shadows the field: this.standard is the model's own standard, and
				// standard is the one the source adapts to.
				ConfigurationStandard standard = source.adapt(ConfigurationStandard.class);
				if (containsStandard(this.standard, standard))
				{
					validations.add(new StandardModelValidationMessage(
							"CyclicalStandardSourceValidationError", //$NON-NLS-1$
							Messages.bind(Messages.AbstractStandardModel_CYCLICAL_REFERENCE_ERROR_MSG,standard.getName()),
							StandardModelValidationMessage.MessageType.ERROR));
				}
			}
		}
 
		ServerIdentifier adapt = source.adapt(ServerIdentifier.class);
		// Sources adapting to a ServerIdentifier of JDBC type are always rejected with an error.
		if (adapt != null && EnumServerType.JDBC.equals(adapt.getServerType())){
			validations.add(new StandardModelValidationMessage(
					"NotSupportedStandardSourceValidationError", //$NON-NLS-1$
					Messages.AbstractStandardModel_JDBCSystemsNotSupported,
					StandardModelValidationMessage.MessageType.ERROR));

		}
			
		return  validations;
	}
	
	/**
	 * Determines whether or not a configuration standard contains another configuration standard.
	 * Uses URI to resolve equality.
	 * 
	 * @param standard The standard.
	 * @param contains The contained standard.
	 * @return true if a containment was found.
	 */
	protected static boolean containsStandard(final ConfigurationStandard standard, final ConfigurationStandard contains){
		Assert.isNotNull(standard);
		Assert.isNotNull(contains);
		// Depth-first search: the result is true when the URIs match or any nested standard source
		// of contains leads back to standard. Example: A nests B and B nests A;
		// containsStandard(A, B) differs at the top, recurses into A and matches. Both standards
		// need a resource, because eResource() is dereferenced.
		if (standard.eResource().getURI().equals(contains.eResource().getURI())){
			return true;
		}
		
		for (ConfigurationStandardSource source : contains.getSources()) {
			if (source.getSupportedTypes().contains(ConfigurationStandard.class)){
				ConfigurationStandard s = (ConfigurationStandard) source.adapt(ConfigurationStandard.class);
				if (s != null){
					if (containsStandard(standard,s)){
						return true;
					} 
				}
			}
		}
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean commit(Resource resource) {
		assert(resource != null);
		// Only ERROR messages block the commit; warnings such as the nested-standard one do not.
		if (!StandardEditorValidationUtil.containsMessages(validate(), StandardModelValidationMessage.MessageType.ERROR)){
			// Adding the standard to the resource's contents before saving makes it the object
			// written. Any failure in save or in the domain update is wrapped in an
			// ETRuntimeException, and the model stays dirty.
			resource.getContents().add(standard);
			try {
				resource.save(Collections.EMPTY_MAP);
				ChangeEMFUtil.updateDomainResource(resource);
				clearDirty();
				return true;
			} catch (Exception e) {
				throw new ETRuntimeException(Messages.AbstractStandardModel_StandardFileCommitError, e);
			}
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDirty() {
		return stateManager.isModified();
	}

	/**
	 * {@inheritDoc}
	 */
	public void addModelStateListener(IModelStateListener listener){
		stateManager.addModelStateListener(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeModelStateListener(IModelStateListener listener){
		stateManager.removeModelStateListener(listener);
	}
	
	/**
	 * Marks the generic model as being dirty
	 */
	public void markDirty(){
		// No-op while handleNotification runs, so changes caused by loaded resources do not make
		// the model dirty.
		if (!allowChangeDirtyState) return;
		stateManager.setModelModifiedState(true);
	}
	
	/**
	 * Marks the generic model as not being dirty
	 */
	protected void clearDirty(){
		stateManager.setModelModifiedState(false);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addStandardModelListener(IStandardModelListener listener) {
		this.listeners.add(IStandardModelListener.class, listener);
	}

	/**
	 * {@inheritDoc}
	 */
	public void removeStandardModelListener(IStandardModelListener listener) {
		this.listeners.remove(IStandardModelListener.class, listener);
	}
	
	/**
	 * Fires a standard name has changed event
	 * 
	 * @param oldName
	 * @param newName
	 */
	protected void fireStandardNameChangedEvent(String oldName, String newName){
		IStandardModelListener [] list = this.listeners.getListeners(IStandardModelListener.class);
		if (list != null){
			for (IStandardModelListener listener : list) {
				listener.standardNameChanged(this, oldName, newName);
			}
		}
	}
	
	/**
	 * Fires a standard sources changed event
	 * 
	 * @param sources
	 */
	protected void fireStandardSourcesChangedEvent(Collection<IStandardSource> sources){
		IStandardModelListener [] list = this.listeners.getListeners(IStandardModelListener.class);
		if (list != null){
			for (IStandardModelListener listener : list) {
				// Each listener gets its own copy of the list.
				listener.standardSourcesChanged(this, new ArrayList<IStandardSource>(sources));
			}
		}
	}
	
	/**
	 * Fires a standard object changed event upon a commit
	 * @param oldStandard
	 * 		The object that was loaded into the model
	 * @param newStandard
	 * 			the object that will be saved from the model
	 */
	protected void fireStandardObjectChangedEvent(ConfigurationStandard oldStandard, ConfigurationStandard newStandard){
		IStandardModelListener [] list = this.listeners.getListeners(IStandardModelListener.class);
		if (list != null){
			for (IStandardModelListener listener : list) {
				listener.standardObjectChanged(this, oldStandard, newStandard);
			}
		}
	}

	
	private boolean isStandardRelatedToArchiveJob(ConfigurationArchiveJob job){
		if (standard != null && standard.getSources() != null){
			standard.getSources().isEmpty();
		}
		return false;
	}
	
	/**
	 * This method does not check for a ConfigurationSource on the standard source
	 * @see com.lanronia.change.config.standard.editor.model.IStandardModel#dependsOn(java.lang.Object)
	 */
	public boolean dependsOn(Object obj) {
		boolean isDependent = false;
		if (obj instanceof ConfigurationStandard){
			ConfigurationStandard stdToDelete = (ConfigurationStandard)obj;
			// Two standards count as the same only when both are stored in a resource and are
			// equal.
			if (getStandard().eResource() != null && stdToDelete.eResource() != null){
				isDependent = getStandard().equals(stdToDelete);
			} 
		
		}else if (obj instanceof ConfigurationArchiveJob){
			ConfigurationArchiveJob job = (ConfigurationArchiveJob) obj;
			isDependent = isStandardRelatedToArchiveJob(job);
		}
		if(!isDependent){
			// Otherwise a candidate source is built from obj with this model's descriptor, so init
			// must have run. obj depends on this model when an equal source is already attached,
			// and a null candidate means no source type fits.
			IStandardSource possibleSource = StandardModelObjectFactory.createStandardSource(getStandardModelDescriptor(), null, obj);
			if(possibleSource == null){
				return isDependent;
			}
			
			for (IStandardSource source : getStandardSources()) {
				if(source.equals(possibleSource)){
					isDependent = true;
				}
			}
		}

		return isDependent;
	}

	
	/**
	 * {@inheritDoc}
	 */
	public boolean isStandardSourcesContentChanged() {
		boolean configurationStandardSourceContentChanged = false;
		IStandardSource currentSource;
		for (Iterator<IStandardSource> iterator = sources.iterator(); iterator.hasNext();) {
			currentSource = iterator.next();
			// All sources are checked with no early exit, and one event carrying the full list is
			// fired if any changed.
			if(currentSource.isConfigurationStandardSourceModelChanged()){
				configurationStandardSourceContentChanged = true;
			}
		}
		
		if(configurationStandardSourceContentChanged){
			fireStandardSourcesChangedEvent(sources);
		}
		return configurationStandardSourceContentChanged;
	}
	
	@Override
	protected void handleNotification(TransactionalEditingDomain domain, Notification notification) {
			// Dirty marking is off only for the duration of the handler call.
			allowChangeDirtyState = false;
			handler.handleNotification(domain, notification);
			allowChangeDirtyState = true;	
	}
	
	@Override
	public NotificationFilter getFilter() {
		// Only resource-loaded notifications reach handleNotification.
		return NotificationFilter.RESOURCE_LOADED;
	}
}
