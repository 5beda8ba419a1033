/*
 * Empty base type that the detail object of every ChangeJobResult must extend.
 */
package com.lanronia.change.common.jobs.model;

import org.eclipse.emf.ecore.EObject;

public interface ChangeJobResultDetail extends EObject
{
}
