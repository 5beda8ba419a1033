/*
 * Looks up the contributions to three fixed extension points and creates the class each one names.
 * It hands back owner and type tree controllers already initialised with the refinement manager
 * given at construction, or a factory for instance tree controllers. Each public getter gets the
 * first configuration element through loadControllerExtension, asks it to create the executable
 * extension from the attribute named by the matching *_NAME constant, and checks that the result
 * implements the expected interface. A missing extension point, extension or element, a result of
 * the wrong type, or a CoreException all end in null, so callers must handle null.
 */
package com.lanronia.change.schema.newrefinements;

import com.lanronia.change.schema.newrefinements.model.IRefinementManager;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * class for loading Extension Points for new Refinements
 */
public class ExtensionPointLoader
{
    /** fixed for the owner tree controller Extension Point */
    private static final String OWNER_TREE_CONTROLLER      = "com.lanronia.change.schema.newrefinements.ownerTreeController"; //$NON-NLS-1$
    /**
     * Attribute on the contributed element that holds the class to instantiate; the type and
     * instance constants below pair an id with an attribute name in the same way.
     */
    private static final String OWNER_TREE_CONTROLLER_NAME = "ownerTreeController"; //$NON-NLS-1$
    /** fixed for the type tree controller Extension Point */
    private static final String TYPE_TREE_CONTROLLER       = "com.lanronia.change.schema.newrefinements.typeTreeController"; //$NON-NLS-1$
    private static final String TYPE_TREE_CONTROLLER_NAME  = "typeTreeController"; //$NON-NLS-1$

    private static final String INSTANCE_TREE_CONTROLLER      = "com.lanronia.change.schema.newrefinements.instanceTreeController"; //$NON-NLS-1$
    private static final String INSTANCE_TREE_CONTROLLER_NAME = "instanceTreeController"; //$NON-NLS-1$

    /** logger */
    private static final Logger LOG = Logger.getLogger(ExtensionPointLoader.class);

    /** reference to the refinement manager */
    private IRefinementManager refinementManager;

   /**
    * The manager passed here is given to init on each owner and type controller this loader
    * creates.
    */
   public ExtensionPointLoader(final IRefinementManager refinementManager)
   {
       this.refinementManager = refinementManager;
   }

    public IOwnerTreeController getOwnerTreeController()
    {
        final IConfigurationElement element = loadControllerExtension(OWNER_TREE_CONTROLLER);
        if (element == null)
        {
            return null;
        }
        try
        {
            // createExecutableExtension instantiates the class named by the given attribute of the
            // element; a CoreException from it is logged below and null is returned.
            final Object controller = element.createExecutableExtension(OWNER_TREE_CONTROLLER_NAME);
            // init runs before the controller is returned, so every controller handed out here is
            // already bound to the refinement manager.
            if (controller != null && controller instanceof IOwnerTreeController)
            {
                ((IOwnerTreeController)controller).init(refinementManager);
                return (IOwnerTreeController)controller;
            }
        }
        catch (final CoreException e)
        {
            // Only the exception message is logged, not the stack trace, and the caller then
            // receives null.
            LOG.error(e.getMessage());
        }

        return null;
    }

    /**
     * Same steps as getOwnerTreeController, applied to the type tree extension point.
     */
    public ITypeTreeController getTypeTreeControlller()
    {
        final IConfigurationElement element = loadControllerExtension(TYPE_TREE_CONTROLLER);
        if (element == null)
        {
            return null;
        }
        try
        {
            final Object controller = element.createExecutableExtension(TYPE_TREE_CONTROLLER_NAME);
            if (controller != null && controller instanceof ITypeTreeController)
            {
                ((ITypeTreeController)controller).init(refinementManager);
                return (ITypeTreeController)controller;
            }
        }
        catch (final CoreException e)
        {
            LOG.error(e.getMessage());
        }

        return null;
    }

    /**
     *
     * @return the Instance Tree Controller factory retrieved from the extension point
     */
    public IInstanceTreeControllerFactory getInstanceTreeControllerFactory()
    {
        final IConfigurationElement element = loadControllerExtension(INSTANCE_TREE_CONTROLLER);
        if (element == null)
        {
            return null;
        }
        try
        {
            final Object controller = element.createExecutableExtension(INSTANCE_TREE_CONTROLLER_NAME);
            // The factory is returned without init; RefinementManager initialises each controller
            // the factory creates.
            if (controller != null && controller instanceof IInstanceTreeControllerFactory)
            {
                return (IInstanceTreeControllerFactory)controller;
            }
        }
        catch (final CoreException e)
        {
            LOG.error(e.getMessage());
        }

        return null;
    }

    /**
     * get the first configuration element for the supplied extension point
     * @return the first configuration element, or null if there is none
     */
    private IConfigurationElement loadControllerExtension(final String extensionPointId)
    {
        final IExtensionRegistry reg = Platform.getExtensionRegistry();
        final IExtensionPoint ep = reg.getExtensionPoint(extensionPointId);
        // The registry gives null when no plug-in declares an extension point with this id.
        if( ep != null)
        {
            final IExtension[] extensions = ep.getExtensions();
            if(extensions != null && extensions.length > 0)
            {
                // With several contributions only extensions[0] is consulted, so which one wins
                // depends on the order the registry returns them in.
                final IExtension extension = extensions[0];
                final IConfigurationElement[] elements = extension.getConfigurationElements();
                if(elements != null && elements.length != 0)
                {
                    return elements[0];
                }
            }

        }

        return null;
    }
}
