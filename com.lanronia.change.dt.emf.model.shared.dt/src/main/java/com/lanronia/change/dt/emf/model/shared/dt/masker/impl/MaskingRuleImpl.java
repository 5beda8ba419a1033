/*
 * Holds one masking rule: its name, description, display name, transformer class name, method to
 * call and a dirty flag, plus two unique string lists of valid options and valid data types, and a
 * list of RuleParameter objects it contains. The typed getters and setters keep these values in
 * fields. When listeners are attached, the setters send SET notifications carrying the old and new
 * values. The reflective eGet, eSet, eUnset and eIsSet methods map MaskerPackage feature IDs onto
 * the same accessors, so generic EMF code reaches the same state. Each of the three lists is
 * created on first access and then shared by the typed and reflective paths.
 */
package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Rule</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskingRuleImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskingRuleImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskingRuleImpl#getValidOptions <em>Valid Options</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskingRuleImpl#getValidDataTypes <em>Valid Data Types</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskingRuleImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskingRuleImpl#isDirty <em>Dirty</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskingRuleImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskingRuleImpl#getTransformerClassName <em>Transformer Class Name</em>}</li>
 *   <li>{@link com.lanronia.change.dt.emf.model.shared.dt.masker.impl.MaskingRuleImpl#getMethodToCall <em>Method To Call</em>}</li>
 * </ul>
 */
public class MaskingRuleImpl extends EObjectImpl implements MaskingRule {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String		NAME_EDEFAULT		= null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String					name				= NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * 
	 * @see #getDescription()
	 */
	protected static final String		DESCRIPTION_EDEFAULT	= null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * 
	 * @see #getDescription()
	 */
	protected String					description				= DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValidOptions() <em>Valid Options</em>}' attribute list.
	 * 
	 * @see #getValidOptions()
	 */
	protected EList<String>				validOptions;

	/**
	 * The cached value of the '{@link #getValidDataTypes() <em>Valid Data Types</em>}' attribute list.
	 * 
	 * @see #getValidDataTypes()
	 */
	protected EList<String>				validDataTypes;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference list.
	 * 
	 * @see #getParameters()
	 */
	protected EList<RuleParameter>		parameters;

	/**
	 * The default value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
	 * 
	 * @see #isDirty()
	 */
	protected static final boolean		DIRTY_EDEFAULT			= false;

	/**
	 * The cached value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
	 * 
	 * @see #isDirty()
	 */
	protected boolean					dirty					= DIRTY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * 
	 * @see #getDisplayName()
	 */
	protected static final String		DISPLAY_NAME_EDEFAULT	= null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * 
	 * @see #getDisplayName()
	 */
	protected String					displayName				= DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTransformerClassName() <em>Transformer Class Name</em>}' attribute.
	 * 
	 * @see #getTransformerClassName()
	 */
	protected static final String		TRANSFORMER_CLASS_NAME_EDEFAULT	= null;

	/**
	 * The cached value of the '{@link #getTransformerClassName() <em>Transformer Class Name</em>}' attribute.
	 * 
	 * @see #getTransformerClassName()
	 */
	protected String					transformerClassName	= TRANSFORMER_CLASS_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getMethodToCall() <em>Method To Call</em>}' attribute.
	 * 
	 * @see #getMethodToCall()
	 */
	protected static final String		METHOD_TO_CALL_EDEFAULT	= null;

	/**
	 * The cached value of the '{@link #getMethodToCall() <em>Method To Call</em>}' attribute.
	 * 
	 * @see #getMethodToCall()
	 */
	protected String					methodToCall			= METHOD_TO_CALL_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses construct instances; every attribute starts
	 * at its default, and the three lists stay null until first accessed.
	 */
	protected MaskingRuleImpl() {
		super();
	}

	/**
	 * Gives EMF reflection the metaclass for this object; the feature IDs switched on in eGet,
	 * eSet, eUnset and eIsSet are the MaskerPackage constants for this class.
	 */
	@Override
	protected EClass eStaticClass() {
		return MaskerPackage.Literals.MASKING_RULE;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * Stores the new name, null included. Only when eNotificationRequired reports listening
	 * adapters does it send a SET notification with the old and new values, and it sends one even
	 * when the two are equal. The other single-value setters in this class follow the same pattern
	 * under their own feature IDs.
	 */
	@Override
	public void setName(final String newName) {
		final String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.MASKING_RULE__NAME, oldName, name));
		}
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(final String newDescription) {
		final String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.MASKING_RULE__DESCRIPTION,
					oldDescription, description));
		}
	}

	/**
	 * Creates the list on the first call and keeps it, so later calls and the reflective methods
	 * all work on one instance. The list is unique: adding "a" when "a" is already present is
	 * refused and leaves a single entry. Changes report under the VALID_OPTIONS feature ID.
	 */
	@Override
	public EList<String> getValidOptions() {
		if (validOptions == null) {
			validOptions = new EDataTypeUniqueEList<String>(String.class, this,
					MaskerPackage.MASKING_RULE__VALID_OPTIONS);
		}
		return validOptions;
	}

	/**
	 * Works the same lazy, unique way as getValidOptions, but reports changes under the
	 * VALID_DATA_TYPES feature ID.
	 */
	@Override
	public EList<String> getValidDataTypes() {
		if (validDataTypes == null) {
			validDataTypes = new EDataTypeUniqueEList<String>(String.class, this,
					MaskerPackage.MASKING_RULE__VALID_DATA_TYPES);
		}
		return validDataTypes;
	}

	/**
	 * Creates a containment list lazily. A RuleParameter added here gets this rule as its
	 * container and is taken out of any previous container, so a parameter belongs to at most one
	 * such list at a time.
	 */
	@Override
	public EList<RuleParameter> getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentEList<RuleParameter>(RuleParameter.class, this,
					MaskerPackage.MASKING_RULE__PARAMETERS);
		}
		return parameters;
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public void setDirty(final boolean newDirty) {
		final boolean oldDirty = dirty;
		dirty = newDirty;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.MASKING_RULE__DIRTY, oldDirty, dirty));
		}
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(final String newDisplayName) {
		final String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.MASKING_RULE__DISPLAY_NAME,
					oldDisplayName, displayName));
		}
	}

	@Override
	public String getTransformerClassName() {
		return transformerClassName;
	}

	@Override
	public void setTransformerClassName(final String newTransformerClassName) {
		final String oldTransformerClassName = transformerClassName;
		transformerClassName = newTransformerClassName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					MaskerPackage.MASKING_RULE__TRANSFORMER_CLASS_NAME, oldTransformerClassName, transformerClassName));
		}
	}

	@Override
	public String getMethodToCall() {
		return methodToCall;
	}

	@Override
	public void setMethodToCall(final String newMethodToCall) {
		final String oldMethodToCall = methodToCall;
		methodToCall = newMethodToCall;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.MASKING_RULE__METHOD_TO_CALL,
					oldMethodToCall, methodToCall));
		}
	}

	/**
	 * EMF calls this when a contained parameter is detached from the other side, for example when
	 * it is moved into another container. basicRemove drops it from the list without starting a
	 * second inverse update. Any other feature ID goes to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
			case MaskerPackage.MASKING_RULE__PARAMETERS:
				return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read that maps each feature ID to its typed getter. List features therefore
	 * return the live lists, creating them if needed, and dirty comes back as a boxed Boolean.
	 * resolve and coreType are passed on only for IDs this class does not handle.
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case MaskerPackage.MASKING_RULE__NAME:
				return getName();
			case MaskerPackage.MASKING_RULE__DESCRIPTION:
				return getDescription();
			case MaskerPackage.MASKING_RULE__VALID_OPTIONS:
				return getValidOptions();
			case MaskerPackage.MASKING_RULE__VALID_DATA_TYPES:
				return getValidDataTypes();
			case MaskerPackage.MASKING_RULE__PARAMETERS:
				return getParameters();
			case MaskerPackage.MASKING_RULE__DIRTY:
				return isDirty();
			case MaskerPackage.MASKING_RULE__DISPLAY_NAME:
				return getDisplayName();
			case MaskerPackage.MASKING_RULE__TRANSFORMER_CLASS_NAME:
				return getTransformerClassName();
			case MaskerPackage.MASKING_RULE__METHOD_TO_CALL:
				return getMethodToCall();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. Single values go through the typed setters, so they notify exactly like
	 * direct calls, and a value of the wrong type fails with ClassCastException at the cast.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case MaskerPackage.MASKING_RULE__NAME:
				setName((String) newValue);
				return;
			case MaskerPackage.MASKING_RULE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			// A list feature is replaced by clear and then addAll on the existing list, not by
			// swapping the field, so anyone holding the list keeps seeing the current contents.
			// Duplicates in newValue collapse to one entry.
			case MaskerPackage.MASKING_RULE__VALID_OPTIONS:
				getValidOptions().clear();
				getValidOptions().addAll((Collection<? extends String>) newValue);
				return;
			case MaskerPackage.MASKING_RULE__VALID_DATA_TYPES:
				getValidDataTypes().clear();
				getValidDataTypes().addAll((Collection<? extends String>) newValue);
				return;
			// Clearing releases the old parameters from this container, and addAll takes each new
			// parameter out of whatever container held it before.
			case MaskerPackage.MASKING_RULE__PARAMETERS:
				getParameters().clear();
				getParameters().addAll((Collection<? extends RuleParameter>) newValue);
				return;
			case MaskerPackage.MASKING_RULE__DIRTY:
				// The Boolean is unboxed here, so a null value throws NullPointerException.
				setDirty((Boolean) newValue);
				return;
			case MaskerPackage.MASKING_RULE__DISPLAY_NAME:
				setDisplayName((String) newValue);
				return;
			case MaskerPackage.MASKING_RULE__TRANSFORMER_CLASS_NAME:
				setTransformerClassName((String) newValue);
				return;
			case MaskerPackage.MASKING_RULE__METHOD_TO_CALL:
				setMethodToCall((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each single-value feature to its default through the setters, so listeners are told.
	 * A list feature is emptied but kept, not set back to null.
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case MaskerPackage.MASKING_RULE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MaskerPackage.MASKING_RULE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case MaskerPackage.MASKING_RULE__VALID_OPTIONS:
				getValidOptions().clear();
				return;
			case MaskerPackage.MASKING_RULE__VALID_DATA_TYPES:
				getValidDataTypes().clear();
				return;
			case MaskerPackage.MASKING_RULE__PARAMETERS:
				getParameters().clear();
				return;
			case MaskerPackage.MASKING_RULE__DIRTY:
				setDirty(DIRTY_EDEFAULT);
				return;
			case MaskerPackage.MASKING_RULE__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case MaskerPackage.MASKING_RULE__TRANSFORMER_CLASS_NAME:
				setTransformerClassName(TRANSFORMER_CLASS_NAME_EDEFAULT);
				return;
			case MaskerPackage.MASKING_RULE__METHOD_TO_CALL:
				setMethodToCall(METHOD_TO_CALL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Decides whether a feature differs from its default by reading the fields rather than calling
	 * the getters, so it never creates a list. A list that was never created and an empty list
	 * both count as unset.
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case MaskerPackage.MASKING_RULE__NAME:
				// Because NAME_EDEFAULT is null, this check reduces to name != null, so any
				// non-null name counts as set. The string features below use the same form.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MaskerPackage.MASKING_RULE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT
						.equals(description);
			case MaskerPackage.MASKING_RULE__VALID_OPTIONS:
				return validOptions != null && !validOptions.isEmpty();
			case MaskerPackage.MASKING_RULE__VALID_DATA_TYPES:
				return validDataTypes != null && !validDataTypes.isEmpty();
			case MaskerPackage.MASKING_RULE__PARAMETERS:
				return parameters != null && !parameters.isEmpty();
			case MaskerPackage.MASKING_RULE__DIRTY:
				// With a false default, dirty counts as set only while it is true.
				return dirty != DIRTY_EDEFAULT;
			case MaskerPackage.MASKING_RULE__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT
						.equals(displayName);
			case MaskerPackage.MASKING_RULE__TRANSFORMER_CLASS_NAME:
				return TRANSFORMER_CLASS_NAME_EDEFAULT == null ? transformerClassName != null
						: !TRANSFORMER_CLASS_NAME_EDEFAULT.equals(transformerClassName);
			case MaskerPackage.MASKING_RULE__METHOD_TO_CALL:
				return METHOD_TO_CALL_EDEFAULT == null ? methodToCall != null : !METHOD_TO_CALL_EDEFAULT
						.equals(methodToCall);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * For a proxy it returns only the superclass text, which carries the proxy URI.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		// Appends the attribute fields in feature order. A list that was never accessed prints as
		// null, and the parameters list is not included.
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", validOptions: ");
		result.append(validOptions);
		result.append(", validDataTypes: ");
		result.append(validDataTypes);
		result.append(", dirty: ");
		result.append(dirty);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", transformerClassName: ");
		result.append(transformerClassName);
		result.append(", methodToCall: ");
		result.append(methodToCall);
		result.append(')');
		return result.toString();
	}

} //MaskingRuleImpl
