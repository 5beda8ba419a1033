/*
 * Loads an XMI model resource and exposes it as a browsable tree of IArchiveObject nodes whose IDs
 * are URI fragments within that resource. getArchiveRoot yields the starting node; getChildren
 * expands a node either into its containment features or, for a grouping node, into the model
 * objects that feature holds; getObjectRoot turns a non-grouping node back into its model object.
 * Every lookup resolves fragments against the single resource field, so a node should be resolved
 * by the handler that created it.
 */
package com.lanronia.change.schema.archive.util;

import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Archive Version Data Handler is responsible for reading the
 * version xmi file and navigating the objects it contains.
 * 
 *
 */
public class ArchiveVersionDataHandler implements IArchiveVersionDataHandler
{
    
    private Resource resource;
    
	/**
     * Constructor that initializes the version xmi file
     * into a resource object.
     * 
	 * @param resourcePath
	 */
	public ArchiveVersionDataHandler (String resourcePath)
	{
		ResourceSet resourceSet = new ResourceSetImpl ();
		// Maps the xmi extension to the XMI factory on this resource set only, so the file loads
		// without a global registration.
		resourceSet.getResourceFactoryRegistry ().getExtensionToFactoryMap ().put ("xmi", new XMIResourceFactoryImpl ()); //$NON-NLS-1$
		URI fileURI = URI.createFileURI (resourcePath);
		// Passing true loads the file at once; a load failure surfaces as a runtime exception from
		// this constructor.
		resource = resourceSet.getResource (fileURI, true);
	}
	
	/**
	 * Constructor that uses an already loaded resource.
	 * 
	 * @param resource
	 */
	public ArchiveVersionDataHandler (Resource resource)
	{
	    this.resource =  resource;
	}
	
	/**
	 * Retrieve the root of the first object from the file
	 * 
     * @return Archive object.
     */
    public IArchiveObject getArchiveRoot ()
    {
        TreeIterator<EObject> resourceIterator = resource.getAllContents();
        // Assumes a non-empty resource: next() on an empty one throws NoSuchElementException.
        EObject object = resourceIterator.next();
        // Climbs to the top container in case the first content is nested; the cast below then
        // requires that root to be an ObjectRoot.
        if (object.eContainer() != null)
        {
            object = EcoreUtil.getRootContainer (object);
        }
        ObjectRoot objRoot = (ObjectRoot)object;
        String fragmentURI = resource.getURIFragment(object);
        // The root is a non-grouping node with feature ID 0, identified by its fragment.
        IArchiveObject archiveObj = new ArchiveObject (objRoot.getName(), fragmentURI);
        return archiveObj;
         
    }

    public Collection<ArchiveObject> getChildren( IArchiveObject parent )
    {
        Collection<ArchiveObject> children = new ArrayList<ArchiveObject> ();
        EObject eParent =  resource.getEObject ((String)parent.getObjectID ());
        if (eParent != null)
        {
            EClass eClass = eParent.eClass ();
            
            // A grouping node shares its parent's fragment, so its feature ID picks which list to
            // show; if no feature has that ID, the method falls through to listing features as for
            // a plain node.
            if (parent.isClassifier())
            {
                EStructuralFeature  structuralFeature = eClass.getEStructuralFeature (parent.getFeatureID ());
                if (structuralFeature != null)
                {
                    for (Object value : (Collection<?>)eParent.eGet (structuralFeature))
                    {
                        // Entries of the list that are not ObjectRoot are skipped.
                        if (value instanceof ObjectRoot)
                        {
                            children.add (new ArchiveObject (((ObjectRoot)value).getName (), resource.getURIFragment ((EObject)value)));
                        }
                    }
                    return children;
                }
            }	
            int size = eClass.getFeatureCount ();
            for (int i = 0; i < size; i++)
            {
                
                EStructuralFeature  eStructuralFeature = eClass.getEStructuralFeature (i);
                // Only settable, non-derived features count; of those, attributes and
                // non-containment references are skipped, leaving owned children.
                if (eStructuralFeature.isChangeable () && !eStructuralFeature.isDerived ())
                {
                    
                        String newObjectName = null;
                        String newObjectFragmentURI = null;
                        int newObjectFeatureID = 0;
                        boolean newObjectISClassifier = false;
                        if (eStructuralFeature instanceof EAttribute)
                        {
                            continue;
                        }
                        EReference eReference = (EReference)eStructuralFeature;
                        if (eReference.isContainment ())
                        {
                            // Example: a many-valued containment feature named tables with ID 3
                            // becomes a grouping node named tables, carrying this parent's
                            // fragment, classifier true and feature ID 3; expanding it later lists
                            // each ObjectRoot held in tables.
                            if (eStructuralFeature.isMany ())
                            {
                                newObjectFragmentURI = (String)parent.getObjectID ();
                                newObjectISClassifier = true;
                                newObjectFeatureID = eStructuralFeature.getFeatureID ();
                                newObjectName = eStructuralFeature.getName ();
                            }
                            else if (eParent.eGet (eReference) instanceof ObjectRoot)
                            {
                                newObjectName = eReference.getName();
                                newObjectFragmentURI = resource.getURIFragment ((EObject)eParent.eGet (eReference));
                            }
                               
                            if (newObjectName != null )
                            {
                                ArchiveObject newObject = new ArchiveObject (newObjectName, newObjectFragmentURI);
                                newObject.setClassifier (newObjectISClassifier);
                                newObject.setFeatureID (newObjectFeatureID);
                                children.add (newObject);
                            }
                        }
                     
              }
            }  
            return children;
        }
        return children;
    }

    /**
     * 
     * @param archiveObject
     * @return the object root, or null for classifiers and non-root objects
     */
    public ObjectRoot getObjectRoot( IArchiveObject archiveObject )
    {
        ObjectRoot objectRoot = null;
        if (archiveObject.isClassifier ())
        {
           return objectRoot;  
        }
        EObject eObject = resource.getEObject ((String)archiveObject.getObjectID ());
        if (eObject instanceof ObjectRoot)
        {
            objectRoot = (ObjectRoot)eObject;
        }
        return objectRoot;
        
    }

}
