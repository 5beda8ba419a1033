/*
 * Represents one schema archive version as an item of a change job, keeping an EMF reference to a
 * SchemaArchiveVersion and using the inherited data field to hold the owning SchemaArchiveJob. The
 * version is set through init, setSchemaArchiveVersion or the reflective eSet. Most display
 * methods then reach the server identifier by walking from that version to its parent job and on
 * to the job's source item. Reads of the reference go through getSchemaArchiveVersion, which
 * resolves an EMF proxy in place. adapt and getSupportedTypes let callers ask the item for its
 * job, version or server identifier.
 */
package com.lanronia.change.schema.emf.jobs.model.archive.impl;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.impl.ChangeJobItemImpl;
import com.lanronia.change.schema.emf.jobs.model.archive.ChangeJobSchemaArchiveItem;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchivePackage;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.emf.jobs.model.archive.util.SchemaArchiveUtils;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ObjectUtils;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Change Job Schema Archive Item</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.lanronia.change.schema.emf.jobs.model.archive.impl.ChangeJobSchemaArchiveItemImpl#getSchemaArchiveVersion <em>Schema Archive Version</em>}</li>
 * </ul>
 */
public class ChangeJobSchemaArchiveItemImpl extends ChangeJobItemImpl<SchemaArchiveJob> implements ChangeJobSchemaArchiveItem
{
	/**
	 * The cached value of the '{@link #getSchemaArchiveVersion() <em>Schema Archive Version</em>}' reference.
	 * @see #getSchemaArchiveVersion()
	 */
    protected SchemaArchiveVersion schemaArchiveVersion;

    protected ChangeJobSchemaArchiveItemImpl()
	{
		super();
	}

    @Override
    protected EClass eStaticClass()
	{
		return SchemaArchivePackage.Literals.CHANGE_JOB_SCHEMA_ARCHIVE_ITEM;
	}

    public SchemaArchiveVersion getSchemaArchiveVersion()
	{
		// A proxy stands in for an object held in another resource; resolving it replaces the
		// cached field so later calls return the real object, and a RESOLVE notification fires
		// only when the resolved object differs. Feature ID 6 here and in the reflective methods
		// identifies this reference.
		if (schemaArchiveVersion != null && schemaArchiveVersion.eIsProxy())
		{
			InternalEObject oldSchemaArchiveVersion = (InternalEObject)schemaArchiveVersion;
			schemaArchiveVersion = (SchemaArchiveVersion)eResolveProxy(oldSchemaArchiveVersion);
			if (schemaArchiveVersion != oldSchemaArchiveVersion) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldSchemaArchiveVersion, schemaArchiveVersion));
			}
		}
		return schemaArchiveVersion;
	}

    public SchemaArchiveVersion basicGetSchemaArchiveVersion()
	{
		return schemaArchiveVersion;
	}

    /**
     * Sends a SET notification carrying old and new values whenever observers are attached, even
     * when the new value is the same as the old one.
     */
    public void setSchemaArchiveVersion(SchemaArchiveVersion newSchemaArchiveVersion)
	{
		SchemaArchiveVersion oldSchemaArchiveVersion = schemaArchiveVersion;
		schemaArchiveVersion = newSchemaArchiveVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSchemaArchiveVersion, schemaArchiveVersion));
	}

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 6:
				// With resolve false the raw field is returned, which may still be a proxy.
				if (resolve) return getSchemaArchiveVersion();
				return basicGetSchemaArchiveVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

    @Override
    public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 6:
				setSchemaArchiveVersion((SchemaArchiveVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public List<Class<?>> getSupportedTypes() {
		// The inherited list is copied before adding, so it is left unchanged; the result holds
		// the inherited types followed by the version, job and server identifier classes.
		List<Class<?>> types = new ArrayList<Class<?>>(super.getSupportedTypes());
		types.add(SchemaArchiveVersion.class);
		types.add(SchemaArchiveJob.class);
		types.add(ServerIdentifier.class);

		return types;
	}

    @Override
    public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 6:
				// Unsetting clears the reference to null, which is exactly what eIsSet tests, so
				// after eUnset the feature reports as not set.
				setSchemaArchiveVersion((SchemaArchiveVersion)null);
				return;
		}
		super.eUnset(featureID);
	}

    @Override
    public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 6:
				return schemaArchiveVersion != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Returns null for any of the three handled types when nothing can supply a value; every other
	 * type falls through to the inherited adapt.
	 */
	public Object adapt(Class<?> type) {
		if(type.equals(SchemaArchiveJob.class)){
			SchemaArchiveJob job = this.getData();
			// lazily take the job from the archive version when no data is set yet
			if(job == null && this.getSchemaArchiveVersion() != null){
				// The job is cached in data, so later calls return it without going through the
				// version again.
				this.data = (SchemaArchiveJob)this.getSchemaArchiveVersion().getParentJob();
				job = this.getData();
			}
			return job;
		}
		else if(type.equals(SchemaArchiveVersion.class)){
			return this.getSchemaArchiveVersion();
		}
		else if(type.equals(ServerIdentifier.class)) {
			return getServerIdentifier();
		}
		
		return super.adapt(type);
	}

	@Override
	public void init(Object obj) {
		// The two checks run independently. For a version, the job is taken from its parent job.
		// For a job, the version is the job's first result, and an empty result list leaves the
		// version as it was.
		if(obj instanceof SchemaArchiveVersion){
			this.setSchemaArchiveVersion((SchemaArchiveVersion)obj);
			this.data = (SchemaArchiveJob)((SchemaArchiveVersion)obj).getParentJob();
		}
		if(obj instanceof SchemaArchiveJob){
			SchemaArchiveJob archiveJob = (SchemaArchiveJob)obj;
			EList<ChangeJobResult<?>> result = archiveJob.getResults();
			if(result.size() > 0){
				// The first result must be a SchemaArchiveVersion or this cast fails.
				this.setSchemaArchiveVersion((SchemaArchiveVersion)result.iterator().next());
			}
			this.data = (SchemaArchiveJob)obj;
		}
	}
	
	@Override  
	public String getName() {
		
		// Yields the unknown-version label when no version is set and an empty string when the
		// version has no number. Otherwise it binds the pattern to the server alias, or an empty
		// string when there is no server, and to the version's display name.
		if(getSchemaArchiveVersion() != null){
			if(getSchemaArchiveVersion().getVersionNumber() == null)
			{
				return ""; //$NON-NLS-1$
			}
			ServerIdentifier serverId = getServerIdentifier();
			return Messages.bind(Messages.ChangeJobSchemaArchiveItemImpl_ArchiveJobVersionPattern,
				(serverId != null) ? serverId.getAlias() : "", //$NON-NLS-1$
				SchemaArchiveUtils.getArchiveJobVersionDisplayName(getSchemaArchiveVersion()));
		}
		return Messages.ChangeJobSchemaArchiveItemImpl_UnknownVersionLabel;
	}
	
	@Override
	public String getSource() {
		ServerIdentifier serverId = getServerIdentifier();
		if(serverId != null){
			String hostName = serverId.getHostName();
			// A non-empty host name wins; for example, a host name of "" with server alias "db1"
			// gives "db1".
			if(hostName != null && !hostName.equals("")) {
				return hostName;
			}
			String serverAlias = serverId.getServerAlias();
			if(serverAlias != null){
				return serverAlias;
			}
		}
		return ""; //$NON-NLS-1$
	}
	
	@Override
	public String getType() {
		ServerIdentifier serverId = getServerIdentifier();
		if(serverId != null){
			return serverId.getServerType().getName();
		}
		return ""; //$NON-NLS-1$
	}
	
	@Override
	public String getVersion() {
		// Reads the field directly, so a version that is still a proxy is not resolved here,
		// unlike in getName.
		if(this.schemaArchiveVersion != null){
			return SchemaArchiveUtils.getArchiveJobVersionDisplayName(schemaArchiveVersion);
		}
		return ""; //$NON-NLS-1$
	}
	
	private ServerIdentifier getServerIdentifier() {
		// Each call to getSchemaArchiveVersion may resolve the proxy; a null anywhere in the chain
		// from version to parent job to source item gives null.
		if(getSchemaArchiveVersion() != null && getSchemaArchiveVersion().getParentJob() != null && getSchemaArchiveVersion().getParentJob().getSourceItem() != null ){
			ServerIdentifier serverId = (ServerIdentifier)getSchemaArchiveVersion().getParentJob().getSourceItem().adapt(ServerIdentifier.class);
			return serverId;
		}
		return null;
	}

	public boolean isContentChanged() {
		return false;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// True only when the inherited equality holds and both items have versions whose numbers
		// match. ObjectUtils.equals counts two null numbers as equal, while an item with no
		// version is equal to no item, itself included.
		if(super.equals(obj) && obj instanceof ChangeJobSchemaArchiveItemImpl)
		{
			ChangeJobSchemaArchiveItemImpl aux = (ChangeJobSchemaArchiveItemImpl) obj;
			if(aux != null && aux.schemaArchiveVersion != null && this.schemaArchiveVersion != null && ObjectUtils.equals(aux.schemaArchiveVersion.getVersionNumber(), this.schemaArchiveVersion.getVersionNumber()))
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int hashCode()
	{
		// Hashes on inherited state only; the version number compared in equals plays no part.
		return super.hashCode();
	}

} //ChangeJobSchemaArchiveItemImpl
