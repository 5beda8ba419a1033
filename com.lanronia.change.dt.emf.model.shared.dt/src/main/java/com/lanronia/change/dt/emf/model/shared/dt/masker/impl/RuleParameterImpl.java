/*
 * Holds the fifteen attribute values of one rule parameter: eight strings and seven booleans. Each
 * value lives in a plain field and is read and written through typed getters and setters. Each
 * setter records the old value, stores the new one, and sends an EMF SET notification only when
 * adapters are listening. The reflective methods eGet, eSet, eUnset and eIsSet map a MaskerPackage
 * feature ID onto those same accessors, so listeners are notified on both paths. Feature IDs not
 * handled here are passed to the EObjectImpl superclass.
 */
package com.lanronia.change.dt.emf.model.shared.dt.masker.impl;

import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerPackage;
import com.lanronia.change.dt.emf.model.shared.dt.masker.RuleParameter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An EMF object whose metaclass is MaskerPackage.Literals.RULE_PARAMETER. State sits only in the
 * instance fields below, and no field is shared between instances.
 */
public class RuleParameterImpl extends EObjectImpl implements RuleParameter {
    /**
     * Each *_EDEFAULT constant is the value its field starts with. eUnset writes it back, and
     * eIsSet compares the current value against it, so changing one changes all three behaviours
     * together.
     */
    protected static final String LBL_TO_USE_EDEFAULT = null;

    /**
     * Like every string attribute here, this starts as null because its default constant is null.
     */
    protected String lblToUse = LBL_TO_USE_EDEFAULT;
    protected static final String PARAMETER_TYPE_EDEFAULT = null;

    protected String parameterType = PARAMETER_TYPE_EDEFAULT;
    protected static final String DEFAULT_VALUE_EDEFAULT = null;

    protected String defaultValue = DEFAULT_VALUE_EDEFAULT;
    /**
     * Every boolean default in this class is false, so a new instance reports all seven flags as
     * false.
     */
    protected static final boolean COLUMN_TYPE_EDEFAULT = false;

    protected boolean columnType = COLUMN_TYPE_EDEFAULT;
    protected static final boolean REQUIRED_EDEFAULT = false;

    protected boolean required = REQUIRED_EDEFAULT;
    protected static final String MAX_MIN_INDICATOR_EDEFAULT = null;

    protected String maxMinIndicator = MAX_MIN_INDICATOR_EDEFAULT;
    protected static final String DEPENDS_ON_EDEFAULT = null;

    protected String dependsOn = DEPENDS_ON_EDEFAULT;
    protected static final String DIMENSION_EDEFAULT = null;

    protected String dimension = DIMENSION_EDEFAULT;
    protected static final String MIN_VALUE_EDEFAULT = null;

    protected String minValue = MIN_VALUE_EDEFAULT;
    protected static final String MAX_VALUE_EDEFAULT = null;

    protected String maxValue = MAX_VALUE_EDEFAULT;
    protected static final boolean RANGE_SPECS_EDEFAULT = false;

    protected boolean rangeSpecs = RANGE_SPECS_EDEFAULT;
    protected static final boolean ALLOW_MULTIPLE_SELECTION_EDEFAULT = false;

    protected boolean allowMultipleSelection = ALLOW_MULTIPLE_SELECTION_EDEFAULT;
    protected static final boolean EDITABLE_EDEFAULT = false;

    protected boolean editable = EDITABLE_EDEFAULT;
    protected static final boolean REGULAR_EXPRESSION_EDEFAULT = false;

    protected boolean regularExpression = REGULAR_EXPRESSION_EDEFAULT;
    protected static final boolean ARRAY_TYPE_EDEFAULT = false;

    protected boolean arrayType = ARRAY_TYPE_EDEFAULT;

    /**
     * The constructor is protected, so code outside this package or its subclasses cannot create
     * an instance with new. All fields take their defaults from the initializers above.
     */
    protected RuleParameterImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // EMF uses the returned metaclass to resolve features by ID. The RULE_PARAMETER__*
        // constants used in the switches below must match that class's feature numbering.
        return MaskerPackage.Literals.RULE_PARAMETER;
    }

    public String getLblToUse() {
        return lblToUse;
    }

    public void setLblToUse(String newLblToUse) {
        // The previous value is captured before assignment so the notification can carry both the
        // old and the new value.
        String oldLblToUse = lblToUse;
        lblToUse = newLblToUse;
        // eNotificationRequired is false when no adapter is attached, so no ENotificationImpl is
        // built in that case. A notification is still sent when the new value equals the old one.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__LBL_TO_USE, oldLblToUse, lblToUse));
    }

    public String getParameterType() {
        return parameterType;
    }

    public void setParameterType(String newParameterType) {
        // Same old-value, assign, notify order as setLblToUse; only the feature ID passed to the
        // notification differs.
        String oldParameterType = parameterType;
        parameterType = newParameterType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__PARAMETER_TYPE, oldParameterType, parameterType));
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String newDefaultValue) {
        // A null argument is accepted and stored as is. Because the default is null, storing null
        // makes eIsSet report this feature as unset.
        String oldDefaultValue = defaultValue;
        defaultValue = newDefaultValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__DEFAULT_VALUE, oldDefaultValue, defaultValue));
    }

    public boolean isColumnType() {
        return columnType;
    }

    public void setColumnType(boolean newColumnType) {
        // ENotificationImpl has a boolean overload, so the old and new flags are passed without
        // boxing.
        boolean oldColumnType = columnType;
        columnType = newColumnType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__COLUMN_TYPE, oldColumnType, columnType));
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean newRequired) {
        // Flipping this flag triggers a notification only if listeners exist; the field itself
        // changes either way.
        boolean oldRequired = required;
        required = newRequired;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__REQUIRED, oldRequired, required));
    }

    public String getMaxMinIndicator() {
        return maxMinIndicator;
    }

    public void setMaxMinIndicator(String newMaxMinIndicator) {
        // The value is stored as free text with no check against minValue or maxValue.
        String oldMaxMinIndicator = maxMinIndicator;
        maxMinIndicator = newMaxMinIndicator;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__MAX_MIN_INDICATOR, oldMaxMinIndicator, maxMinIndicator));
    }

    public String getDependsOn() {
        return dependsOn;
    }

    public void setDependsOn(String newDependsOn) {
        // This stores only the given string and does not look up or link to any other object.
        String oldDependsOn = dependsOn;
        dependsOn = newDependsOn;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__DEPENDS_ON, oldDependsOn, dependsOn));
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String newDimension) {
        // An empty string is stored as is and, unlike null, makes eIsSet report the feature as
        // set.
        String oldDimension = dimension;
        dimension = newDimension;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__DIMENSION, oldDimension, dimension));
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String newMinValue) {
        // minValue and maxValue are independent strings; nothing here checks that one is below the
        // other or that either parses as a number.
        String oldMinValue = minValue;
        minValue = newMinValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__MIN_VALUE, oldMinValue, minValue));
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String newMaxValue) {
        String oldMaxValue = maxValue;
        maxValue = newMaxValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__MAX_VALUE, oldMaxValue, maxValue));
    }

    public boolean isRangeSpecs() {
        return rangeSpecs;
    }

    public void setRangeSpecs(boolean newRangeSpecs) {
        // This flag is stored separately from minValue and maxValue; setting it does not change
        // them.
        boolean oldRangeSpecs = rangeSpecs;
        rangeSpecs = newRangeSpecs;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__RANGE_SPECS, oldRangeSpecs, rangeSpecs));
    }

    public boolean isAllowMultipleSelection() {
        return allowMultipleSelection;
    }

    public void setAllowMultipleSelection(boolean newAllowMultipleSelection) {
        // The old-value, assign, notify sequence matches every other boolean setter in the class.
        boolean oldAllowMultipleSelection = allowMultipleSelection;
        allowMultipleSelection = newAllowMultipleSelection;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__ALLOW_MULTIPLE_SELECTION, oldAllowMultipleSelection, allowMultipleSelection));
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean newEditable) {
        boolean oldEditable = editable;
        editable = newEditable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__EDITABLE, oldEditable, editable));
    }

    public boolean isRegularExpression() {
        return regularExpression;
    }

    public void setRegularExpression(boolean newRegularExpression) {
        // The flag is only stored here; no pattern is compiled or checked.
        boolean oldRegularExpression = regularExpression;
        regularExpression = newRegularExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__REGULAR_EXPRESSION, oldRegularExpression, regularExpression));
    }

    public boolean isArrayType() {
        return arrayType;
    }

    public void setArrayType(boolean newArrayType) {
        // This is the last of the fifteen attributes; eGet, eSet, eUnset, eIsSet and toString each
        // cover it as well.
        boolean oldArrayType = arrayType;
        arrayType = newArrayType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MaskerPackage.RULE_PARAMETER__ARRAY_TYPE, oldArrayType, arrayType));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // resolve and coreType are ignored for these features because none is a reference. Boolean
        // getters are autoboxed, so eGet(MaskerPackage.RULE_PARAMETER__REQUIRED, true, true) on a
        // new instance returns Boolean.FALSE.
        switch (featureID) {
            case MaskerPackage.RULE_PARAMETER__LBL_TO_USE:
                return getLblToUse();
            case MaskerPackage.RULE_PARAMETER__PARAMETER_TYPE:
                return getParameterType();
            case MaskerPackage.RULE_PARAMETER__DEFAULT_VALUE:
                return getDefaultValue();
            case MaskerPackage.RULE_PARAMETER__COLUMN_TYPE:
                return isColumnType();
            case MaskerPackage.RULE_PARAMETER__REQUIRED:
                return isRequired();
            case MaskerPackage.RULE_PARAMETER__MAX_MIN_INDICATOR:
                return getMaxMinIndicator();
            case MaskerPackage.RULE_PARAMETER__DEPENDS_ON:
                return getDependsOn();
            case MaskerPackage.RULE_PARAMETER__DIMENSION:
                return getDimension();
            case MaskerPackage.RULE_PARAMETER__MIN_VALUE:
                return getMinValue();
            case MaskerPackage.RULE_PARAMETER__MAX_VALUE:
                return getMaxValue();
            case MaskerPackage.RULE_PARAMETER__RANGE_SPECS:
                return isRangeSpecs();
            case MaskerPackage.RULE_PARAMETER__ALLOW_MULTIPLE_SELECTION:
                return isAllowMultipleSelection();
            case MaskerPackage.RULE_PARAMETER__EDITABLE:
                return isEditable();
            case MaskerPackage.RULE_PARAMETER__REGULAR_EXPRESSION:
                return isRegularExpression();
            case MaskerPackage.RULE_PARAMETER__ARRAY_TYPE:
                return isArrayType();
        }
        // An ID outside the fifteen cases goes to EObjectImpl, which resolves it against the
        // metaclass.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // Each case casts newValue and calls the typed setter, so reflective writes send the same
        // notifications as direct calls. A value of the wrong type throws ClassCastException.
        switch (featureID) {
            case MaskerPackage.RULE_PARAMETER__LBL_TO_USE:
                setLblToUse((String) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__PARAMETER_TYPE:
                setParameterType((String) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__DEFAULT_VALUE:
                setDefaultValue((String) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__COLUMN_TYPE:
                // Unboxing the Boolean cast means a null newValue for any boolean feature throws
                // NullPointerException before the setter runs.
                setColumnType((Boolean) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__REQUIRED:
                setRequired((Boolean) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__MAX_MIN_INDICATOR:
                setMaxMinIndicator((String) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__DEPENDS_ON:
                setDependsOn((String) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__DIMENSION:
                setDimension((String) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__MIN_VALUE:
                setMinValue((String) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__MAX_VALUE:
                setMaxValue((String) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__RANGE_SPECS:
                setRangeSpecs((Boolean) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__ALLOW_MULTIPLE_SELECTION:
                setAllowMultipleSelection((Boolean) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__EDITABLE:
                setEditable((Boolean) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__REGULAR_EXPRESSION:
                setRegularExpression((Boolean) newValue);
                return;
            case MaskerPackage.RULE_PARAMETER__ARRAY_TYPE:
                setArrayType((Boolean) newValue);
                return;
        }
        // Features with IDs not listed above are set by the superclass.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting goes through the setters with the default constant, so listeners see the reset
        // as an ordinary SET notification.
        switch (featureID) {
            case MaskerPackage.RULE_PARAMETER__LBL_TO_USE:
                setLblToUse(LBL_TO_USE_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__PARAMETER_TYPE:
                setParameterType(PARAMETER_TYPE_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__DEFAULT_VALUE:
                setDefaultValue(DEFAULT_VALUE_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__COLUMN_TYPE:
                // For every boolean feature, unset means setting false, the same as calling the
                // setter with false.
                setColumnType(COLUMN_TYPE_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__REQUIRED:
                setRequired(REQUIRED_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__MAX_MIN_INDICATOR:
                setMaxMinIndicator(MAX_MIN_INDICATOR_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__DEPENDS_ON:
                setDependsOn(DEPENDS_ON_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__DIMENSION:
                setDimension(DIMENSION_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__MIN_VALUE:
                setMinValue(MIN_VALUE_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__MAX_VALUE:
                setMaxValue(MAX_VALUE_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__RANGE_SPECS:
                setRangeSpecs(RANGE_SPECS_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__ALLOW_MULTIPLE_SELECTION:
                setAllowMultipleSelection(ALLOW_MULTIPLE_SELECTION_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__EDITABLE:
                setEditable(EDITABLE_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__REGULAR_EXPRESSION:
                setRegularExpression(REGULAR_EXPRESSION_EDEFAULT);
                return;
            case MaskerPackage.RULE_PARAMETER__ARRAY_TYPE:
                setArrayType(ARRAY_TYPE_EDEFAULT);
                return;
        }
        // Unknown IDs are left to the superclass.
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // eIsSet reports whether a feature differs from its default. Serializers and editors
        // commonly rely on this.
        switch (featureID) {
            case MaskerPackage.RULE_PARAMETER__LBL_TO_USE:
                // The ternary guards against a null default. Since every string default here is
                // null, only the first branch runs: setLblToUse("x") makes this true, and eUnset
                // makes it false again.
                return LBL_TO_USE_EDEFAULT == null ? lblToUse != null : !LBL_TO_USE_EDEFAULT.equals(lblToUse);
            case MaskerPackage.RULE_PARAMETER__PARAMETER_TYPE:
                return PARAMETER_TYPE_EDEFAULT == null ? parameterType != null : !PARAMETER_TYPE_EDEFAULT.equals(parameterType);
            case MaskerPackage.RULE_PARAMETER__DEFAULT_VALUE:
                return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
            case MaskerPackage.RULE_PARAMETER__COLUMN_TYPE:
                // Primitive comparison: a boolean feature counts as set only while it holds true.
                // Explicitly setting false is indistinguishable from never setting it.
                return columnType != COLUMN_TYPE_EDEFAULT;
            case MaskerPackage.RULE_PARAMETER__REQUIRED:
                return required != REQUIRED_EDEFAULT;
            case MaskerPackage.RULE_PARAMETER__MAX_MIN_INDICATOR:
                // Any non-null string counts as set, including the empty string "".
                return MAX_MIN_INDICATOR_EDEFAULT == null ? maxMinIndicator != null : !MAX_MIN_INDICATOR_EDEFAULT.equals(maxMinIndicator);
            case MaskerPackage.RULE_PARAMETER__DEPENDS_ON:
                return DEPENDS_ON_EDEFAULT == null ? dependsOn != null : !DEPENDS_ON_EDEFAULT.equals(dependsOn);
            case MaskerPackage.RULE_PARAMETER__DIMENSION:
                return DIMENSION_EDEFAULT == null ? dimension != null : !DIMENSION_EDEFAULT.equals(dimension);
            case MaskerPackage.RULE_PARAMETER__MIN_VALUE:
                return MIN_VALUE_EDEFAULT == null ? minValue != null : !MIN_VALUE_EDEFAULT.equals(minValue);
            case MaskerPackage.RULE_PARAMETER__MAX_VALUE:
                return MAX_VALUE_EDEFAULT == null ? maxValue != null : !MAX_VALUE_EDEFAULT.equals(maxValue);
            case MaskerPackage.RULE_PARAMETER__RANGE_SPECS:
                return rangeSpecs != RANGE_SPECS_EDEFAULT;
            case MaskerPackage.RULE_PARAMETER__ALLOW_MULTIPLE_SELECTION:
                return allowMultipleSelection != ALLOW_MULTIPLE_SELECTION_EDEFAULT;
            case MaskerPackage.RULE_PARAMETER__EDITABLE:
                return editable != EDITABLE_EDEFAULT;
            case MaskerPackage.RULE_PARAMETER__REGULAR_EXPRESSION:
                return regularExpression != REGULAR_EXPRESSION_EDEFAULT;
            case MaskerPackage.RULE_PARAMETER__ARRAY_TYPE:
                return arrayType != ARRAY_TYPE_EDEFAULT;
        }
        // The superclass answers for feature IDs not handled here.
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For a proxy, only the superclass text is returned, with none of this object's attribute
        // values.
        if (eIsProxy()) return super.toString();

        // The result starts from EObjectImpl.toString and then appends each attribute as "name:
        // value" in field declaration order.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (lblToUse: ");
        // StringBuffer.append writes a null String as the text "null", so unset string attributes
        // show as null.
        result.append(lblToUse);
        result.append(", parameterType: ");
        result.append(parameterType);
        result.append(", defaultValue: ");
        result.append(defaultValue);
        result.append(", columnType: ");
        // Booleans print as true or false, and default to false.
        result.append(columnType);
        result.append(", required: ");
        result.append(required);
        result.append(", maxMinIndicator: ");
        result.append(maxMinIndicator);
        result.append(", dependsOn: ");
        result.append(dependsOn);
        result.append(", dimension: ");
        result.append(dimension);
        result.append(", minValue: ");
        result.append(minValue);
        result.append(", maxValue: ");
        result.append(maxValue);
        result.append(", rangeSpecs: ");
        result.append(rangeSpecs);
        result.append(", allowMultipleSelection: ");
        result.append(allowMultipleSelection);
        result.append(", editable: ");
        result.append(editable);
        result.append(", regularExpression: ");
        result.append(regularExpression);
        result.append(", arrayType: ");
        // arrayType is the last value appended. Adding a new attribute to the class means adding
        // it here too if it should appear in the output.
        result.append(arrayType);
        // The closing parenthesis matches the " (" opened before lblToUse.
        result.append(')');
        return result.toString();
    }

}
