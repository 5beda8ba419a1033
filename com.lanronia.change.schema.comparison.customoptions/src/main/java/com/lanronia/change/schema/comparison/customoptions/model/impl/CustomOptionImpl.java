/*
 * Implements the option model on top of the legacy option base. It keeps a server type, a
 * description, a project name and a containment list of properties that is created lazily. Setters
 * fire EMF change notifications. The reflective eGet, eSet, eUnset and eIsSet methods route the
 * package's feature IDs to these accessors and pass unknown IDs to the base class. isApplicable
 * filters the option by server type and object type, and copyDataFrom pulls another option's data
 * into this one.
 */
package com.lanronia.change.schema.comparison.customoptions.model.impl;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.EnumOptionType;
import com.lanronia.change.common.jobs.model.options.OptionChoice;
import com.lanronia.change.common.jobs.model.options.impl.LegacyOptionImpl;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOption;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionProperty;
import com.lanronia.change.schema.comparison.customoptions.model.CustomOptionsPackage;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.IOptionListener;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class CustomOptionImpl extends LegacyOptionImpl implements CustomOption {
	/**
	 * Shared by every instance and returned by getPossibleChoices; the option type is BOOLEAN, so
	 * no choices are listed.
	 */
	private static final EList<OptionChoice> EMPTY_LIST = new BasicEList<OptionChoice>();

	protected static final int SERVER_TYPE_EDEFAULT = 0;

	/**
	 * Compared against the server identifier's server type code in isApplicable. The default 0
	 * also counts as unset in eIsSet.
	 */
	protected int serverType = SERVER_TYPE_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected EList<CustomOptionProperty> properties;

	protected static final String PROJECT_EDEFAULT = null;

	/**
	 * Holds only an explicitly set name. While this stays null, getProject may return a name
	 * derived from the resource instead.
	 */
	protected String project = PROJECT_EDEFAULT;

	protected CustomOptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CustomOptionsPackage.Literals.CUSTOM_OPTION;
	}

	@Override
	public int getServerType() {
		return serverType;
	}

	@Override
	public void setServerType(int newServerType) {
		int oldServerType = serverType;
		serverType = newServerType;
		// The notification is built only when adapters are listening. It carries the old and new
		// values under the server type feature ID.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					CustomOptionsPackage.CUSTOM_OPTION__SERVER_TYPE, oldServerType,
					this.serverType));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					CustomOptionsPackage.CUSTOM_OPTION__DESCRIPTION, oldDescription,
					this.description));
	}

	@Override
	public EList<CustomOptionProperty> getProperties() {
		// Created on first access. Because this is a containment list, adding a property makes
		// this option its container and takes the property out of any earlier container.
		if (properties == null) {
			properties = new EObjectContainmentEList<CustomOptionProperty>(
					CustomOptionProperty.class, this,
					CustomOptionsPackage.CUSTOM_OPTION__PROPERTIES);
		}
		return properties;
	}

	@Override
	public String getProject() {
		// When no name was set, the name of the workspace project that holds this object's
		// resource is returned but not stored, so the result follows the resource. If no project
		// is found, null is returned.
		if (project == null) {
			IProject proj = ChangeEMFUtil.getProject(eResource());
			if (proj != null)
				return proj.getName();
		}
		return project;
	}

	@Override
	public void setProject(String newProject) {
		String oldProject = project;
		project = newProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					CustomOptionsPackage.CUSTOM_OPTION__PROJECT, oldProject,
					this.project));
	}

	@Override
	public void addListener(IOptionListener listener) {
	}

	@Override
	public String getDisplayName() {
		// The display name is the inherited option name; no separate label is kept.
		return getName();
	}

	@Override
	public EList<OptionChoice> getPossibleChoices() {
		return EMPTY_LIST;
	}

	@Override
	public EnumOptionType getType() {
		return EnumOptionType.BOOLEAN;
	}

	@Override
	public void dispose() {
		// Do nothing.
	}

	@Override
	public boolean isApplicable(ServerIdentifier serverId, EnumObjectType type) {

		// A null server identifier makes the option inapplicable whatever the object type is.
		if (serverId == null) {
			return false;
		}

		// Example: serverType 3 checked against a server whose type code is 5 returns false before
		// any property is looked at.
		if (getServerType() != serverId.getServerType().getType()) {
			return false;
		}

		// A null object type means only the server type matters, so a matching server is enough.
		if (type == null) {
			return true;
		}

		// Only the option's direct properties are compared; properties nested under them are not
		// searched. Example: with direct property IDs 4 and 9, an object type code of 9 returns
		// true and a code of 6 returns false.
		EList<CustomOptionProperty> properties = getProperties();
		for (CustomOptionProperty property : properties) {
			if (property.getPropertyID() == type.getType()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void removeListener(IOptionListener listener) {
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case CustomOptionsPackage.CUSTOM_OPTION__PROPERTIES:
			// EMF calls this when a contained property moves to another container. basicRemove
			// drops the property from the list without calling back into it.
			return ((InternalEList<?>) getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case CustomOptionsPackage.CUSTOM_OPTION__SERVER_TYPE:
			return getServerType();
		case CustomOptionsPackage.CUSTOM_OPTION__DESCRIPTION:
			return getDescription();
		case CustomOptionsPackage.CUSTOM_OPTION__PROPERTIES:
			return getProperties();
		case CustomOptionsPackage.CUSTOM_OPTION__PROJECT:
			return getProject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case CustomOptionsPackage.CUSTOM_OPTION__SERVER_TYPE:
			// The value is unboxed from Integer, so a null value throws NullPointerException.
			setServerType((Integer) newValue);
			return;
		case CustomOptionsPackage.CUSTOM_OPTION__DESCRIPTION:
			setDescription((String) newValue);
			return;
		case CustomOptionsPackage.CUSTOM_OPTION__PROPERTIES:
			// The list is replaced in place: it is cleared, then filled from the given collection,
			// whose elements become contained here.
			getProperties().clear();
			getProperties().addAll((Collection<? extends CustomOptionProperty>) newValue);
			return;
		case CustomOptionsPackage.CUSTOM_OPTION__PROJECT:
			setProject((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case CustomOptionsPackage.CUSTOM_OPTION__SERVER_TYPE:
			setServerType(SERVER_TYPE_EDEFAULT);
			return;
		case CustomOptionsPackage.CUSTOM_OPTION__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case CustomOptionsPackage.CUSTOM_OPTION__PROPERTIES:
			getProperties().clear();
			return;
		case CustomOptionsPackage.CUSTOM_OPTION__PROJECT:
			setProject(PROJECT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case CustomOptionsPackage.CUSTOM_OPTION__SERVER_TYPE:
			// A feature is unset when it equals its default. The description and project defaults
			// are null, so any non-null value counts as set.
			return serverType != SERVER_TYPE_EDEFAULT;
		case CustomOptionsPackage.CUSTOM_OPTION__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null
					: !DESCRIPTION_EDEFAULT.equals(description);
		case CustomOptionsPackage.CUSTOM_OPTION__PROPERTIES:
			return properties != null && !properties.isEmpty();
		case CustomOptionsPackage.CUSTOM_OPTION__PROJECT:
			// Tests the field, so a project name that getProject derives from the resource counts
			// as unset.
			return PROJECT_EDEFAULT == null ? project != null
					: !PROJECT_EDEFAULT.equals(project);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form and skips the attribute values.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (serverType: "); //$NON-NLS-1$
		result.append(serverType);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", project: "); //$NON-NLS-1$
		// Prints the stored field, so a project name derived from the resource shows as null here.
		result.append(project);
		result.append(')');
		return result.toString();
	}

	@Override
	public void copyDataFrom(AbstractOption option) {
		// The base class copies its own data first. The rest runs only when the source is also a
		// custom option.
		super.copyDataFrom(option);

		if (option instanceof CustomOption) {
			CustomOption cOption = (CustomOption) option;
			setName(cOption.getName());
			setDescription(cOption.getDescription());
			getProperties().clear();
			// Properties are deep-copied because adding the source's own objects to this
			// containment list would remove them from the source option.
			getProperties().addAll(EcoreUtil.copyAll(cOption.getProperties()));
		}
	}
}
