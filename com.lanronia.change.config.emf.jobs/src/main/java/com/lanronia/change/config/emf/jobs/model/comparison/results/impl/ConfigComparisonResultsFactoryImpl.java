/*
 * Creates instances of the comparison-results model classes and converts ResultType values to and
 * from strings, choosing the branch by the classifier ID that the package metadata assigns. EMF
 * reaches it through the generic create, createFromString and convertToString entry points, while
 * callers can use the typed create methods directly. init supplies the shared instance, preferring
 * the one registered for the results namespace URI, and the package and factory each reach the
 * other through getEPackage and getEFactoryInstance.
 */
package com.lanronia.change.config.emf.jobs.model.comparison.results.impl;

import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResultDetail;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonTargetResult;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsFactory;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigComparisonResultsPackage;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ConfigurationPropertyDifference;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ResultType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Resolves the factory through the package registry first, so objects share the factory registered
 * for this namespace URI; it falls back to a new, unregistered instance.
 */
public class ConfigComparisonResultsFactoryImpl extends EFactoryImpl implements ConfigComparisonResultsFactory {
    /**
     * Any failure in the registry lookup, including a registered factory of another type that
     * fails the cast, is logged and handled like an empty registry instead of being thrown to the
     * caller.
     */
    public static ConfigComparisonResultsFactory init() {
        try {
            ConfigComparisonResultsFactory theConfigComparisonResultsFactory = (ConfigComparisonResultsFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://www.lanronia.com/ChangeManager/5.0/Config/Comparison/Results");
            // A null result, for example before any package is registered under the URI, falls
            // through to building a new factory below.
            if (theConfigComparisonResultsFactory != null) {
                return theConfigComparisonResultsFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new ConfigComparisonResultsFactoryImpl();
    }

    public EObject create(EClass eClass) {
        // The case numbers are the classifier IDs given in
        // ConfigComparisonResultsPackageImpl.createPackageContents (0-3 for classes); renumbering
        // either side breaks creation.
        switch (eClass.getClassifierID()) {
            case ConfigComparisonResultsPackage.COMPARISON_RESULT:
                return createComparisonResult();
            case ConfigComparisonResultsPackage.COMPARISON_TARGET_RESULT:
                return createComparisonTargetResult();
            case ConfigComparisonResultsPackage.CONFIGURATION_PROPERTY_DIFFERENCE:
                return createConfigurationPropertyDifference();
            case ConfigComparisonResultsPackage.COMPARISON_RESULT_DETAIL:
                return createComparisonResultDetail();
            default:
                // Reached for any ID other than the four class IDs, including 4 for the ResultType
                // enum, which is a data type and is built through createFromString instead.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public Object createFromString(EDataType eDataType, String initialValue) {
        // Only classifier 4, the ResultType enum, is a data type here; asking for any class ID
        // throws.
        switch (eDataType.getClassifierID()) {
            case ConfigComparisonResultsPackage.RESULT_TYPE:
                // The EDataType argument is passed on so the error message can name it; the
                // literal itself goes straight to the enum lookup.
                return createResultTypeFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case ConfigComparisonResultsPackage.RESULT_TYPE:
                // Accepts exactly the IDs that createFromString accepts, so every data type that
                // can be read from a string can also be written back.
                return convertResultTypeToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public ComparisonResult createComparisonResult() {
        // Each typed create method returns a new implementation object on every call; nothing here
        // attaches it to a container or resource, so the caller must.
        ComparisonResultImpl comparisonResult = new ComparisonResultImpl();
        return comparisonResult;
    }

    @Override
    public ComparisonTargetResult createComparisonTargetResult() {
        ComparisonTargetResultImpl comparisonTargetResult = new ComparisonTargetResultImpl();
        return comparisonTargetResult;
    }

    @Override
    public ConfigurationPropertyDifference createConfigurationPropertyDifference() {
        ConfigurationPropertyDifferenceImpl configurationPropertyDifference = new ConfigurationPropertyDifferenceImpl();
        return configurationPropertyDifference;
    }

    @Override
    public ComparisonResultDetail createComparisonResultDetail() {
        ComparisonResultDetailImpl comparisonResultDetail = new ComparisonResultDetailImpl();
        return comparisonResultDetail;
    }

    public ResultType createResultTypeFromString(EDataType eDataType, String initialValue) {
        // The lookup is handed to the enum's static get; this method adds only the exception for a
        // miss.
        ResultType result = ResultType.get(initialValue);
        // An unknown literal is rejected with an exception, never returned as null.
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    public String convertResultTypeToString(EDataType eDataType, Object instanceValue) {
        // A null value maps to null instead of throwing.
        return instanceValue == null ? null : instanceValue.toString();
    }

    @Override
    public ConfigComparisonResultsPackage getConfigComparisonResultsPackage() {
        // The cast assumes this factory's package is the results package, which the package
        // constructor arranges by passing the factory singleton to its superclass.
        return (ConfigComparisonResultsPackage) getEPackage();
    }

    /**
     * Reads the static package instance directly; getConfigComparisonResultsPackage goes through
     * this factory's own package.
     */
    @Deprecated
    public static ConfigComparisonResultsPackage getPackage() {
        return ConfigComparisonResultsPackage.eINSTANCE;
    }

}
