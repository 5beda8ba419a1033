/*
 * Checks that the error handler finds a job file's reference to an object deleted from another
 * file and, after commitFixes, leaves a job file on disk without it. The test builds a small Ecore
 * model in memory and writes two XMI files that use it. It then reads the job file in a fresh
 * resource set, so the missing object can only appear as an unresolved proxy. A third resource set
 * rereads the job file to see what was actually written.
 */
package com.lanronia.change.common.ui.errorchecking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

/**
 * A job file's references to objects that no longer exist: found, and removed when fixing is on.
 */
public class ErrorHandlerTest {

	/** A handler for the test model. */
	static class Handler extends AbstractErrorHandler {
		public String getHandlerId() {
			return "Node";
		}

		public String getErrorHeader() {
			return "Broken references";
		}
	}

	@Test
	public void referencesToMissingObjectsAreRemovedAndTheFileSaved() throws Exception {
		EPackage model = EcoreFactory.eINSTANCE.createEPackage();
		model.setName("test");
		model.setNsURI("http://test/errors");
		EClass node = EcoreFactory.eINSTANCE.createEClass();
		node.setName("Node");
		EReference links = EcoreFactory.eINSTANCE.createEReference();
		links.setName("links");
		links.setEType(node);
		// An upper bound of -1 makes links many-valued, so eGet returns a list that references can
		// be added to.
		links.setUpperBound(-1);
		node.getEStructuralFeatures().add(links);
		model.getEClassifiers().add(node);

		ResourceSet set = new ResourceSetImpl();
		set.getPackageRegistry().put(model.getNsURI(), model);
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// createTempFile reserves a unique name; deleting that file and making a directory of the
		// same name gives an empty folder for the two XMI files.
		File dir = File.createTempFile("jobs", "");
		dir.delete();
		dir.mkdirs();
		Resource job = set.createResource(URI.createFileURI(new File(dir, "job.xmi").getAbsolutePath()));
		Resource other = set.createResource(URI.createFileURI(new File(dir, "other.xmi").getAbsolutePath()));
		EObject root = model.getEFactoryInstance().create(node);
		EObject kept = model.getEFactoryInstance().create(node);
		EObject gone = model.getEFactoryInstance().create(node);
		job.getContents().add(root);
		other.getContents().add(kept);
		other.getContents().add(gone);
		@SuppressWarnings("unchecked")
		List<EObject> rootLinks = (List<EObject>) root.eGet(links);
		rootLinks.add(kept);
		rootLinks.add(gone);
		// The job file is saved while gone still exists, so it records a reference into other.xmi;
		// gone is removed and other saved only afterwards, which leaves that reference pointing at
		// nothing.
		job.save(Collections.emptyMap());
		other.getContents().remove(gone);
		other.save(Collections.emptyMap());

		// A new resource set is needed because in the first one gone is still a live object in
		// root's list, so its reference would never turn into a proxy.
		ResourceSet reading = new ResourceSetImpl();
		reading.getPackageRegistry().put(model.getNsURI(), model);
		reading.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		EObject loaded = reading.getResource(job.getURI(), true).getContents().get(0);
		Handler handler = new Handler();
		handler.findErrors(loaded, null);
		assertTrue(handler.hasErrors());
		handler.commitFixes();

		ResourceSet again = new ResourceSetImpl();
		again.getPackageRegistry().put(model.getNsURI(), model);
		again.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// Exactly one link is expected after rereading, and it must resolve: the dangling
		// reference was dropped and the one to kept survived.
		List<?> saved = (List<?>) again.getResource(job.getURI(), true).getContents().get(0).eGet(links);
		assertEquals(1, saved.size());
		assertFalse(((EObject) saved.get(0)).eIsProxy());
	}
}
