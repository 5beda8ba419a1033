/* Stand-in for the maker's database object library (com.lanronia.dbobject): the EMF package of the
 * comparison result repository: the kept repository of a comparison and its results. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.impl.RepositoryPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface RepositoryPackage extends EPackage {

	String eNAME = "repository"; //$NON-NLS-1$

	String eNS_URI = "http://www.lanronia.com/ChangeManager/5.0/Repository"; //$NON-NLS-1$

	String eNS_PREFIX = "repository"; //$NON-NLS-1$

	RepositoryPackage eINSTANCE = RepositoryPackageImpl.init();

	/** @return the class of a repository kept in a job's results (an AlterResultRepository) */
	EClass getEmfAlterRepository();

	/** @return the class of one comparison result (an AlterResultInfo) */
	EClass getAlterResultInfo();
}
