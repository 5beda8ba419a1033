/* Stand-in for the maker's database object library (com.lanronia.dbobject): the EMF package of the
 * comparison result repository, made and registered when it is first used. Both of its classes are
 * abstract here: the results of the comparisons this program runs are kept in caches. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.impl;

import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.AlterResultRepository;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.RepositoryPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class RepositoryPackageImpl extends EPackageImpl implements RepositoryPackage {

	private EClass emfAlterRepositoryEClass;
	private EClass alterResultInfoEClass;

	private RepositoryPackageImpl() {
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	/** @return the package registered for the namespace, made and registered on first use */
	public static synchronized RepositoryPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof RepositoryPackage) {
			return (RepositoryPackage) registered;
		}
		RepositoryPackageImpl thePackage = new RepositoryPackageImpl();
		thePackage.setName(eNAME);
		thePackage.setNsPrefix(eNS_PREFIX);
		thePackage.setNsURI(eNS_URI);
		thePackage.emfAlterRepositoryEClass = thePackage.abstractClass("EmfAlterRepository", AlterResultRepository.class); //$NON-NLS-1$
		thePackage.alterResultInfoEClass = thePackage.abstractClass("AlterResultInfo", AlterResultInfo.class); //$NON-NLS-1$
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	private EClass abstractClass(String name, Class<?> instanceClass) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(instanceClass);
		eClass.setAbstract(true);
		eClass.setInterface(true);
		getEClassifiers().add(eClass);
		return eClass;
	}

	public EClass getEmfAlterRepository() {
		return emfAlterRepositoryEClass;
	}

	public EClass getAlterResultInfo() {
		return alterResultInfoEClass;
	}
}
