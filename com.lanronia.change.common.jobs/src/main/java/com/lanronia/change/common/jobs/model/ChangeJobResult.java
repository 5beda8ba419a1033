/*
 * One run of a ChangeJob as an EMF object: run date, type and elapsed time, the parent job,
 * percent matched, source and target names, host, and a detail object of type S.
 */
package com.lanronia.change.common.jobs.model;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ChangeJobResult<S extends ChangeJobResultDetail> extends EObject
{
    Date getRunDate();

    void setRunDate(Date value);

    RunType getRunType();

    void setRunType(RunType value);

    /**
     * Boxed Long, so the elapsed time can be null, unlike the primitive percent matched.
     */
    Long getRunElapsedTime();

    void setRunElapsedTime(Long value);

    ChangeJob getParentJob();

    void setParentJob(ChangeJob value);

    double getPercentMatched();

    void setPercentMatched(double value);

    S getChangeJobResultDetail();

    void setChangeJobResultDetail(S value);

    String getResultName();

    void setResultName(String value);

    String getSourceName();

    void setSourceName(String value);

    /**
     * Target names are a live EMF list with no setter; change them on the returned list.
     */
    EList<String> getTargetNames();

    String getHostName();

    void setHostName(String value);

    boolean isComplianceSupported();

    void setComplianceSupported(boolean value);
}
