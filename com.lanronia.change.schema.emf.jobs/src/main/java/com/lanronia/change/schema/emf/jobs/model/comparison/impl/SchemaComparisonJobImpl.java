/*
 * Implements the EMF model object for a schema comparison job, which holds two containment
 * references (a refinements model and a mapping container) and one plain reference (a new
 * refinement model), and decides which items may serve as the comparison source and targets. The
 * containment setters detach the old child, attach the new one and collect the notifications in
 * one chain that is dispatched at the end. The reflective eGet, eSet, eUnset and eIsSet methods
 * route feature IDs 19 to 21 to these accessors and pass any other ID to the superclass. Source
 * and target validation checks, in order, the project of archive items, cross-platform pairing
 * under edition licensing, the superclass rule and SchemaConsistencyUtil. deleteResource removes
 * the inherited resources, the new refinement model's resource and the cache files named by each
 * stored comparison result.
 */
package com.lanronia.change.schema.emf.jobs.model.comparison.impl;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.impl.ChangeDatasourceJobImpl;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.validator.PairCrossPlatformValidator;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonPackage;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.emf.jobs.model.comparison.util.SchemaConsistencyUtil;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.NewrefinementsFactory;
import com.lanronia.change.schema.emf.jobs.model.newrefinements.RefinementModel;
import com.lanronia.change.schema.emf.jobs.model.refinements.RefinementsModel;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * An implementation of the model object '<em><b>Schema Comparison Job</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonJobImpl#getRefinementsModel <em>Refinements Model</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonJobImpl#getMappingContainer <em>Mapping Container</em>}</li>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.comparison.impl.SchemaComparisonJobImpl#getNewrefinementModel <em>Newrefinement Model</em>}</li>
 * </ul>
 */
public class SchemaComparisonJobImpl extends ChangeDatasourceJobImpl implements SchemaComparisonJob
{
	/**
	 * The cached value of the '{@link #getRefinementsModel() <em>Refinements Model</em>}' containment reference.
	 * @see #getRefinementsModel()
	 */
	protected RefinementsModel refinementsModel;

	/**
	 * The cached value of the '{@link #getMappingContainer() <em>Mapping Container</em>}' containment reference.
	 * @see #getMappingContainer()
	 */
	protected MappingContainer mappingContainer;

	/**
	 * The cached value of the '{@link #getNewrefinementModel() <em>Newrefinement Model</em>}' reference.
	 * @see #getNewrefinementModel()
	 */
	protected RefinementModel newrefinementModel;

	/**
	 * Protected, so instances come only from subclasses or from code in this package.
	 */
	protected SchemaComparisonJobImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// The reflective switches below map ID 19 to the refinements model, 20 to the mapping
		// container and 21 to the new refinement model.
		return SchemaComparisonPackage.Literals.SCHEMA_COMPARISON_JOB;
	}

	@Override
	public RefinementsModel getRefinementsModel()
	{
		return refinementsModel;
	}

	/**
	 * Only swaps the field and queues a SET notification, appending it to msgs or making it the
	 * chain head when msgs is null; it never touches the child's container link, so callers must
	 * do that and must dispatch the returned chain.
	 */
	public NotificationChain basicSetRefinementsModel(RefinementsModel newRefinementsModel, NotificationChain msgs)
	{
		RefinementsModel oldRefinementsModel = refinementsModel;
		refinementsModel = newRefinementsModel;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldRefinementsModel, newRefinementsModel);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setRefinementsModel(RefinementsModel newRefinementsModel)
	{
		// When the same instance is set again, no inverse bookkeeping runs, but listeners still
		// get a SET notification whose old and new values are equal.
		if (newRefinementsModel != refinementsModel)
		{
			NotificationChain msgs = null;
			// The old child is detached before the new one is attached, and the new child is made
			// to record this job as its container through feature 19.
			if (refinementsModel != null)
				msgs = ((InternalEObject)refinementsModel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			if (newRefinementsModel != null)
				msgs = ((InternalEObject)newRefinementsModel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 19, null, msgs);
			msgs = basicSetRefinementsModel(newRefinementsModel, msgs);
			// Dispatching once, after the field is updated, means listeners never see a
			// half-finished switch.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newRefinementsModel, newRefinementsModel));
	}

	@Override
	public MappingContainer getMappingContainer()
	{
		return mappingContainer;
	}

	/**
	 * Same protocol as basicSetRefinementsModel, using feature ID 20.
	 */
	public NotificationChain basicSetMappingContainer(MappingContainer newMappingContainer, NotificationChain msgs)
	{
		MappingContainer oldMappingContainer = mappingContainer;
		mappingContainer = newMappingContainer;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldMappingContainer, newMappingContainer);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMappingContainer(MappingContainer newMappingContainer)
	{
		// Mirrors setRefinementsModel for feature 20: detach old, attach new, set the field, then
		// dispatch once.
		if (newMappingContainer != mappingContainer)
		{
			NotificationChain msgs = null;
			if (mappingContainer != null)
				msgs = ((InternalEObject)mappingContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			if (newMappingContainer != null)
				msgs = ((InternalEObject)newMappingContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			msgs = basicSetMappingContainer(newMappingContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newMappingContainer, newMappingContainer));
	}

	/**
	 * Resolves the model if it is a proxy and creates an empty one when none is set yet.
	 */
	@Override
	public RefinementModel getNewrefinementModel()
	{
		// A proxy is replaced by the resolved object, and a RESOLVE notification is sent only if
		// resolution returned a different instance.
		if (newrefinementModel != null && newrefinementModel.eIsProxy())
		{
			InternalEObject oldNewrefinementModel = (InternalEObject)newrefinementModel;
			newrefinementModel = (RefinementModel)eResolveProxy(oldNewrefinementModel);
			if (newrefinementModel != oldNewrefinementModel)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldNewrefinementModel, newrefinementModel));
			}
		} else if (newrefinementModel == null) {
			// Lazily creates an empty model without sending a notification, so after any call to
			// this getter eIsSet(21) reports true.
			newrefinementModel = NewrefinementsFactory.eINSTANCE.createRefinementModel();
		}
		return newrefinementModel;
	}

	/**
	 * Returns the raw field, which may be null or an unresolved proxy, and never creates a model.
	 */
	public RefinementModel basicGetNewrefinementModel()
	{
		return newrefinementModel;
	}

	@Override
	public void setNewrefinementModel(RefinementModel newNewrefinementModel)
	{
		// Not a containment reference, so no inverse add or remove runs; only a SET notification
		// is sent.
		RefinementModel oldNewrefinementModel = newrefinementModel;
		newrefinementModel = newNewrefinementModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldNewrefinementModel, newrefinementModel));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		// Runs when a contained child is removed from this job; it clears the field through
		// basicSet, so it does not call back into the child.
		switch (featureID)
		{
			case 19:
				return basicSetRefinementsModel(null, msgs);
			case 20:
				return basicSetMappingContainer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 19:
				return getRefinementsModel();
			case 20:
				return getMappingContainer();
			case 21:
				// The resolve flag chooses between the getter, which resolves proxies and may
				// create an empty model, and the raw field.
				if (resolve) return getNewrefinementModel();
				return basicGetNewrefinementModel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 19:
				setRefinementsModel((RefinementsModel)newValue);
				return;
			case 20:
				setMappingContainer((MappingContainer)newValue);
				return;
			case 21:
				setNewrefinementModel((RefinementModel)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 19:
				// Unsetting goes through the public setters with null, so a contained child is
				// detached and notifications are sent.
				setRefinementsModel((RefinementsModel)null);
				return;
			case 20:
				setMappingContainer((MappingContainer)null);
				return;
			case 21:
				setNewrefinementModel((RefinementModel)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 19:
				return refinementsModel != null;
			case 20:
				return mappingContainer != null;
			case 21:
				// Checks the raw field, so asking whether the value is set never triggers lazy
				// creation.
				return newrefinementModel != null;
		}
		return super.eIsSet(featureID);
	}

	public boolean allowMultipleTargets()
	{
		// The answer depends only on whether the edition licenses one-to-many schema comparison.
		return EditionManager.isAllowed(EFeature.ONE_TO_MANY_SCHEMA_COMPARE);
	}

	/**
	 * @return false if the item is a SchemaArchiveJob or SchemaArchiveVersion that belongs
	 * to a different project than this job, true otherwise.
	 */
	protected boolean isInSameProject(ChangeJobItem<?> item)
	{
		@SuppressWarnings("unchecked")
		List<Class<?>> types = ((ChangeJobItem<?>)item).getSupportedTypes();
		// If the item adapts to an archive job, that job's project decides the result and the
		// version check is skipped; if adapt returns null, the version check runs next.
		if (types.contains(SchemaArchiveJob.class))
		{
			SchemaArchiveJob job = (SchemaArchiveJob)item.adapt(SchemaArchiveJob.class);
			if (job != null)
			{
				return getProject().equals(job.getProject());
			}
		}
		if (types.contains(SchemaArchiveVersion.class))
		{
			SchemaArchiveVersion version = (SchemaArchiveVersion)item.adapt(SchemaArchiveVersion.class);
			if (version != null)
			{
				// The version's project is taken from its parent job, so getParentJob must not be
				// null here.
				return getProject().equals(version.getParentJob().getProject());
			}
		}
		// Items that are not archive jobs or versions are never rejected on project grounds.
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean isValidSourceItem(ChangeJobItem item) 
	{
		// The current source is accepted again at once, skipping every other check.
		if(item.equals(getSourceItem()))
			return true;
		
		boolean result = false;
		
		// Server items start out valid; for archive items the project check then overwrites the
		// result, so an item supporting both types depends on that check, and an item supporting
		// neither type is rejected.
		if (item.getSupportedTypes().contains(ServerIdentifier.class))
		{
			result = true;
		}
		if (item.getSupportedTypes().contains(SchemaArchiveJob.class) ||
			item.getSupportedTypes().contains(SchemaArchiveVersion.class))
		{
			result = isInSameProject(item);
		}
		
		if(!result)
			return false;
		
		// Each existing target is paired with the candidate; a null target rejects every source.
		for(ChangeJobItem<?> toItem : getTargetItems()) {
			if(toItem == null)
				return false;
			
			// The platform check runs only when the candidate has a non-blank type that differs
			// from the target's; for example, types A and B need both the cross-platform license
			// and the pair validator's approval, while a blank type skips the check.
			if(!StringUtils.isBlank(item.getType()) && !item.getType().equals(toItem.getType())) {
				if (!EditionManager.isAllowed(EFeature.CROSS_PLATFORM_COMPARISON))
					return false;
				
				PairCrossPlatformValidator crossPlatformDelimiter = new PairCrossPlatformValidator(item, toItem);
				if (!crossPlatformDelimiter.isValidCrossPlatformPair()) {
					return false;
				}
			}
		}
		
		// Both the superclass rule and the schema consistency check must pass.
		result = super.isValidSourceItem(item);
		if (!result) {
			return false;
		} else {
			SchemaConsistencyUtil validator = new SchemaConsistencyUtil();
			return validator.isItemAllowed(item);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public boolean isValidTargetItem(ChangeJobItem item)
	{
		// A target that is already listed is rejected as a duplicate, compared by equals.
		for(ChangeJobItem<?> jobItem : getTargetItems()) {
			if(jobItem.equals(item))
				return false;
		}
		
		boolean result = false;
		// Unlike the source check, only archive items from another project are rejected early;
		// other item types go on to the later checks.
		if( ( item.getSupportedTypes().contains(SchemaArchiveJob.class) ||
				item.getSupportedTypes().contains(SchemaArchiveVersion.class) ) && !isInSameProject(item)) {
			return false;
		}
		
		// With no source chosen yet, the platform check is skipped; it is applied later through
		// the target loop in isValidSourceItem.
		if (getSourceItem() != null) {
			String sourceItemType = getSourceItem().getType();
			if(!StringUtils.isBlank(item.getType()) && !item.getType().equals(sourceItemType)) {
				if (!EditionManager.isAllowed(EFeature.CROSS_PLATFORM_COMPARISON))
					return false;
				
				// Pairs are always built in source, target order.
				PairCrossPlatformValidator pairCrossPlatformValidator = new PairCrossPlatformValidator(getSourceItem(), item);
				if (!pairCrossPlatformValidator.isValidCrossPlatformPair()) {
					return false;
				}
			}
		}
		
		result = super.isValidTargetItem(item);
		if (!result)
		{	
			return false;
		}
		else
		{
			SchemaConsistencyUtil validator = new SchemaConsistencyUtil();
			return validator.isItemAllowed(item);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void deleteResource()
	{
		// The getter creates an empty model when none is set, so the model is never null, but its
		// resource is null if that model was never attached to one.
		super.deleteResource();
		Resource newRefinementResource = getNewrefinementModel().eResource();
		ChangeEMFUtil.deleteResource(newRefinementResource, 0);
		
		
		// Every stored result is cast to SchemaComparisonVersion, so any other result type throws
		// ClassCastException.
		for (ChangeJobResult<?> result : results)
		{
			SchemaComparisonVersion version = (SchemaComparisonVersion) result;
			List<SchemaComparisonResult> schemaComparisonResults = version.getChangeJobResultDetail().getResults();
			
			for (SchemaComparisonResult res : schemaComparisonResults) {
				
				// Results without a cache identifier have no cache files; the path uses the job
				// and project names stored in the identifier, and both the data cache and the
				// index cache are deleted.
				if (res.getCacheIdentifier() != null) {
					String path = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE, res.getCacheIdentifier().getJobName(), res.getCacheIdentifier().getProjectName());
					Utils.deleteCacheFiles(path, res.getCacheIdentifier().getCacheName(), res.getCacheIdentifier().getIndexCacheName());
				}
			}
		}
	}

}
