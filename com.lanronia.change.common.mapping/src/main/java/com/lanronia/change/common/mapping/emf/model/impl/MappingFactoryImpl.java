/*
 * EMF factory for the mapping model. It creates hints, specifications and containers by classifier
 * id, and converts MappingOption values to and from their literal strings. init prefers the
 * factory already registered under the package namespace, so callers share that instance once it
 * is registered. createNewMappingSpecification builds a specification with all four option flags
 * filled. The flags come from plugin preferences, or from fixed defaults when no Activator is
 * available.
 */
package com.lanronia.change.common.mapping.emf.model.impl;

import com.lanronia.change.common.mapping.Activator;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.emf.model.MappingFactory;
import com.lanronia.change.common.mapping.emf.model.MappingHint;
import com.lanronia.change.common.mapping.emf.model.MappingOption;
import com.lanronia.change.common.mapping.emf.model.MappingPackage;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class MappingFactoryImpl extends EFactoryImpl implements MappingFactory {
	/**
	 * Looks up the factory registered for the mapping namespace. If the lookup throws, the
	 * exception is logged and a fresh factory is returned. A fresh factory is also returned when
	 * nothing is registered.
	 */
	public static MappingFactory init() {
		try {
			MappingFactory theMappingFactory = (MappingFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.lanronia.com/ChangeManager/5.0/Mapping"); 
			if (theMappingFactory != null) {
				return theMappingFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MappingFactoryImpl();
	}

	public MappingFactoryImpl() {
		super();
	}

	/**
	 * Dispatches on the MappingPackage classifier id. Any id other than hint, specification or
	 * container throws IllegalArgumentException naming the class.
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case MappingPackage.MAPPING_HINT: return createMappingHint();
			case MappingPackage.MAPPING_SPECIFICATION: return createMappingSpecification();
			case MappingPackage.MAPPING_CONTAINER: return createMappingContainer();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only MappingOption strings are parsed here; any other data type throws.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case MappingPackage.MAPPING_OPTION:
				return createMappingOptionFromString(eDataType, initialValue);
		}
		throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case MappingPackage.MAPPING_OPTION:
				return convertMappingOptionToString(eDataType, instanceValue);
		}
		throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
	}

	@Override
	public MappingHint createMappingHint() {
		MappingHintImpl mappingHint = new MappingHintImpl();
		return mappingHint;
	}

	public MappingSpecification createMappingSpecification() {
		MappingSpecificationImpl mappingSpecification = new MappingSpecificationImpl();
		return mappingSpecification;
	}

	/**
	 * Sets the target id first, then writes all four option entries keyed by getKey. With an
	 * Activator present, each flag comes from its preference. Otherwise the flags are case true,
	 * underscore false, space true and users false, matching MappingPreferencesConstants.
	 */
	public MappingSpecification createNewMappingSpecification(String targetId) {
		MappingSpecification mappingSpecification = createMappingSpecification();
		mappingSpecification.setTargetId(targetId);

        // This check comes first because isPreferencesSelected calls
        // getDefault().getPluginPreferences() without checking itself.
        if (Activator.getDefault() != null) {
            mappingSpecification.getOptions().put(MappingOption.IGNORE_CASE.getKey(), MappingOption.IGNORE_CASE.isPreferencesSelected());
            mappingSpecification.getOptions().put(MappingOption.IGNORE_SPACE.getKey(), MappingOption.IGNORE_SPACE.isPreferencesSelected());
            mappingSpecification.getOptions().put(MappingOption.IGNORE_UNDERSCORE.getKey(), MappingOption.IGNORE_UNDERSCORE.isPreferencesSelected());
            mappingSpecification.getOptions().put(MappingOption.SHOW_USERS.getKey(), MappingOption.SHOW_USERS.isPreferencesSelected());
        } else {
            mappingSpecification.getOptions().put(MappingOption.IGNORE_CASE.getKey(), true);
            mappingSpecification.getOptions().put(MappingOption.IGNORE_UNDERSCORE.getKey(), false);
            mappingSpecification.getOptions().put(MappingOption.IGNORE_SPACE.getKey(), true);
            mappingSpecification.getOptions().put(MappingOption.SHOW_USERS.getKey(), false);
        }
		return mappingSpecification;
	}

	public MappingContainer createMappingContainer() {
		MappingContainerImpl mappingContainer = new MappingContainerImpl();
		return mappingContainer;
	}

	/**
	 * Parses the display literal, not the name. "Ignore space" gives IGNORE_SPACE, while
	 * "IGNORE_SPACE" makes get return null, so this throws IllegalArgumentException.
	 */
	public MappingOption createMappingOptionFromString(EDataType eDataType, String initialValue) {
		MappingOption result = MappingOption.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Writes toString, which is the literal, so the output parses back through
	 * createMappingOptionFromString; null stays null.
	 */
	public String convertMappingOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MappingPackage getMappingPackage() {
		return (MappingPackage) getEPackage();
	}

	/**
	 * Returns the package singleton directly rather than through getEPackage.
	 */
	@Deprecated
	public static MappingPackage getPackage() {
		return MappingPackage.eINSTANCE;
	}

}
