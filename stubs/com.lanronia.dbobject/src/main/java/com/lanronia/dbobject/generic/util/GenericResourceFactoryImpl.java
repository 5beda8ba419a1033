/* Stand-in for the maker's database object library (com.lanronia.dbobject): the resource factory
 * for files of the generic object model, which are XMI documents in UTF-8. */
package com.lanronia.dbobject.generic.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Resource factory of the generic object model.
 */
public class GenericResourceFactoryImpl extends ResourceFactoryImpl {

    @Override
    public Resource createResource(URI uri) {
        XMIResourceImpl resource = new XMIResourceImpl(uri);
        resource.setEncoding("UTF-8"); //$NON-NLS-1$
        return resource;
    }
}
