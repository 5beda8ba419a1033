/*
 * Carries one message as text, an int type and a component name, and announces each change to EMF
 * listeners. The messageConstructor forms fill the text and type on an existing instance and
 * return that same object, so calls can be chained. Three of the forms take the text from
 * MessageUtil by key, optionally with parameters, instead of from the caller. The reflective
 * switch routes to the same setters, so reflective and direct changes notify in the same way.
 */
package com.lanronia.change.dt.emf.model.shared.dt.impl;

import com.lanronia.change.dt.emf.model.shared.dt.DtPackage;
import com.lanronia.change.dt.emf.model.shared.dt.Message;
import com.lanronia.change.dt.emf.model.shared.dt.helper.MessageUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Implementation of the model object '<em><b>Message</b></em>'.
 */
public class MessageImpl extends EObjectImpl implements Message {
    /**
     * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
     */
    protected static final String MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
     */
    protected String message = MESSAGE_EDEFAULT;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     */
    protected static final int TYPE_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     */
    protected int type = TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getComponentName() <em>Component Name</em>}' attribute.
     */
    protected static final String COMPONENT_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getComponentName() <em>Component Name</em>}' attribute.
     */
    protected String componentName = COMPONENT_NAME_EDEFAULT;

    /**
     * Constructor.
     */
    protected MessageImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DtPackage.Literals.MESSAGE;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String newMessage) {
        // The old value is kept so listeners receive both values. A notification goes out even
        // when the new text equals the old one.
        String oldMessage = message;
        message = newMessage;
        if (eNotificationRequired ())
            eNotify(new ENotificationImpl (this, Notification.SET, 0, oldMessage, message));
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int newType) {
        int oldType = type;
        type = newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DtPackage.MESSAGE__TYPE, oldType, type));
    }

    @Override
    public String getComponentName() {
        return componentName;
    }

    @Override
    public void setComponentName(String newComponentName) {
        String oldComponentName = componentName;
        componentName = newComponentName;
        if (eNotificationRequired ())
            eNotify(new ENotificationImpl (this, Notification.SET, 2, oldComponentName, componentName));
    }

    /**
     * Sets the type before the message, so listeners get two separate SET notifications in that
     * order. The component name is left unchanged.
     */
    @Override
    public Message messageConstructor(int type, String msg) {
        setType(type);
        setMessage(msg);
        return this;
    }

    @Override
    public Message messageConstructor(String key, int type) {
        // The text comes from MessageUtil for the key and is set before the type, which is the
        // reverse of the order in the (int, String) form.
        setMessage(MessageUtil.getMessage(key));
        setType(type);
        return this;
    }

    @Override
    public Message messageConstructor(String key, Object param, int type) {
        // The single parameter is handed to MessageUtil together with the key, and the text is
        // again set before the type.
        setMessage(MessageUtil.getMessage(key, param));
        setType(type);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Message messageConstructor(String key, EList<Object> param, int type) {
        // The same lookup as the single-parameter form; the list elements fill {0}, {1}, ...
        setMessage(MessageUtil.getMessage(key, param.toArray()));
        setType(type);
        return this;
    }

    @Override
    public String toString() {
        if (eIsProxy ()) {
            return super.toString();
        }
        // Appends the raw field values; a null text or component name prints as null.
        StringBuffer result = new StringBuffer (super.toString());
        result.append(" (message: ");
        result.append(message);
        result.append(", type: ");
        result.append(type);
        result.append(", componentName: ");
        result.append(componentName);
        result.append(')');
        return result.toString();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DtPackage.MESSAGE__MESSAGE:
                return getMessage();
            case DtPackage.MESSAGE__TYPE:
                // The int is boxed because eGet returns Object.
                return new Integer(getType());
            case DtPackage.MESSAGE__COMPONENT_NAME:
                return getComponentName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DtPackage.MESSAGE__MESSAGE:
                setMessage((String)newValue);
                return;
            case DtPackage.MESSAGE__TYPE:
                // newValue must be a non-null Integer. A null throws NullPointerException on
                // unboxing, and any other type throws ClassCastException.
                setType(((Integer)newValue).intValue());
                return;
            case DtPackage.MESSAGE__COMPONENT_NAME:
                setComponentName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DtPackage.MESSAGE__MESSAGE:
                setMessage(MESSAGE_EDEFAULT);
                return;
            case DtPackage.MESSAGE__TYPE:
                setType(TYPE_EDEFAULT);
                return;
            case DtPackage.MESSAGE__COMPONENT_NAME:
                setComponentName(COMPONENT_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DtPackage.MESSAGE__MESSAGE:
                // Because the default is null, set here simply means non-null.
                return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
            case DtPackage.MESSAGE__TYPE:
                // A type of 0 counts as unset, so explicitly setting 0 cannot be told apart from
                // never setting it.
                return type != TYPE_EDEFAULT;
            case DtPackage.MESSAGE__COMPONENT_NAME:
                return COMPONENT_NAME_EDEFAULT == null ? componentName != null : !COMPONENT_NAME_EDEFAULT.equals(componentName);
        }
        return super.eIsSet(featureID);
    }

}
