/*
 * Records one failure as an EMF object: its message, its stack trace as text, and a date.
 */
package com.lanronia.change.common.jobs.model;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

public interface ChangeError extends EObject
{
    String getMessage();

    void setMessage(String value);

    String getStackTrace();

    void setStackTrace(String value);

    Date getDate();

    void setDate(Date value);
}
