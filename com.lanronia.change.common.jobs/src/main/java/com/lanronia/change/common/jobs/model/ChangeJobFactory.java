/*
 * Creates an instance of each model type in this package, reached through the shared eINSTANCE.
 */
package com.lanronia.change.common.jobs.model;

import com.lanronia.change.common.jobs.model.impl.ChangeJobFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ChangeJobFactory extends EFactory
{
    /**
     * Set once when the interface is first initialized, from ChangeJobFactoryImpl.init(); every
     * caller shares this one factory.
     */
    ChangeJobFactory eINSTANCE = ChangeJobFactoryImpl.init();

    ChangeJob createChangeJob();

    <S extends ChangeJobResultDetail> ChangeJobResult<S> createChangeJobResult();

    NotifierData createNotifierData();

    ChangeJobDatasourceItem createChangeJobDatasourceItem();

    ChangeDatasourceJob createChangeDatasourceJob();

    ChangeJobResultDetail createChangeJobResultDetail();

    GenerateDDLOption createGenerateDDLOption();

    ChangeError createChangeError();

    CacheIdentifier createCacheIdentifier();

    ChangeJobPackage getChangeJobPackage();
}
