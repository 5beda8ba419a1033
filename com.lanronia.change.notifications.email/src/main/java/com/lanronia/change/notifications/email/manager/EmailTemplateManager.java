package com.lanronia.change.notifications.email.manager;

import com.lanronia.change.notifications.email.Activator;
import com.lanronia.change.notifications.email.api.IEmailTemplate;
import com.lanronia.change.notifications.email.impl.EmailTemplate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Listener;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Singleton managing e-mail templates. The templates live in <state
 * location>/.notification/email.tmp, and the default template's ID lives in the plugin preference
 * store. Listeners are notified after every store.
 */
public final class EmailTemplateManager
{
    /**
     * A logger for this class
     */
    private static final Logger LOG = Logger.getLogger( EmailTemplateManager.class );

    /**
     * The singleton of the template manager
     */
    private static EmailTemplateManager instance = null;

    /**
     * The preference store in which settings will be store
     */
    private IPreferenceStore store;

    /**
     * The listeners.
     */
    private List< Listener > listeners = null;

    /**
     * The template list
     */
    private List< IEmailTemplate > templates = null;

    /**
     * The location of templates file.
     */
    private File projectFile = null;

    /**
     * Hidden constructor
     */
    private EmailTemplateManager()
    {
        // The preference store is captured once, when the singleton is first built.
        this.listeners = new ArrayList< Listener >();
        this.store = Activator.getDefault().getPreferenceStore();
    }

    /**
     * Returns the instance of the template manager
     * @return  the instance of the template manager
     */
    public static EmailTemplateManager getInstance()
    {
        if ( instance == null )
        {
            instance = new EmailTemplateManager();
        }

        return instance;
    }

    /**
     * Returns the template list
     * @return the template list
     */
    public List< IEmailTemplate > getTemplates()
    {
        if ( templates == null )
        {
            loadTemplates();
        }

        return templates;
    }

    /**
     * Sets the specified template as default
     * @param template  the template that should be set as default
     */
    public void setDefaultTemplate( final IEmailTemplate template )
    {
        if ( template != null )
        {
            // Only the ID is stored. The template is not added to the list. A null template is
            // ignored.
            store.setValue( "default.template", template.getID() );
        }
    }

    /**
     * Returns the default template or <code>null</code> if no default template is set.
     * If no default template is set, and there are available templates, the first template
     * will be set as default.
     * @return  the default template or <code>null</code>
     */
    public IEmailTemplate getDefaultTemplate()
    {
        // If the key is unset, no template matches and the first template becomes the default
        // below.
        final String defaultName = store.getString( "default.template" );
        if ( defaultName != null )
        {
            // try to load: if it's set
            for ( IEmailTemplate t : getTemplates() )
            {
                // This ID match is case-sensitive, unlike getTemplate().
                if ( defaultName.equals( t.getID() ) )
                {
                    return t;
                }
            }
        }


        // The list can be empty here after removeTemplate. Otherwise its first entry becomes the
        // default. This getter therefore writes to the preference store.
        if ( ( getTemplates() != null ) && !getTemplates().isEmpty() )
        {
            // set as default: the first template
            IEmailTemplate newDefault = getTemplates().get( 0 );
            store.setValue( "default.template", newDefault.getID() );
            return newDefault;
        }

        // there ain't no default
        return null;
    }

    /**
     * Returns the text that should be displayed for the specified template.
     * @return  the text that should be displayed for the specified template.
     */
    public String getTemplateDisplayString( final IEmailTemplate template )
    {
        final IEmailTemplate defaultTemplate = getDefaultTemplate();
        // template must not be null. getDefaultTemplate() may persist a new default as a side
        // effect.
        if ( ( defaultTemplate != null ) && defaultTemplate.getID().equals( template.getID() ) )
        {
            return NLS.bind( Messages.EmailTemplateManager_DefaultDisplayName, template.getID() );
        }

        return template.getID();
    }

    /**
     * Restores the default templates. This action will remove all existing
     * templates from the list.
     */
    public void restoreDefaultTemplates()
    {
        // Changes memory only. Nothing is written and no listener is notified until save().
        getTemplates().clear();
        getTemplates().add( createDefaultTemplate() );
    }

    /**
     * Adds a template to the list of templates.
     * @param template  the template that should be added
     */
    public void addTemplate( final IEmailTemplate template )
    {
        // A template already in the list by equality is ignored without a store. The list is
        // re-sorted by ID ignoring case, so IDs "beta" and "Alpha" end up as "Alpha", "beta".
        // setTemplates and loading do not sort.
        if ( ( template != null ) && !getTemplates().contains( template ) )
        {
            getTemplates().add( template );
            Collections.sort( getTemplates(), new Comparator< IEmailTemplate >()
            {
                @Override
                public int compare( final IEmailTemplate t1,
                                final IEmailTemplate t2 )
                {
                    return t1.getID().compareToIgnoreCase( t2.getID() );
                }
            } );

            storeTemplates();
        }
    }

    /**
     * Removes the specified template from the list of templates.
     * @param template  the template that should be removed
     */
    public void removeTemplate( final IEmailTemplate template )
    {
        // Writes and notifies only if something was actually removed.
        if ( getTemplates().remove( template ) )
        {
            storeTemplates();
        }
    }

    /**
     * Sets the list of templates.
     * @param   templates   the new template list
     */
    public void setTemplates( final List< IEmailTemplate > templates )
    {
        if ( templates != null )
        {
            // The caller's list object becomes the cached list as is, unsorted. A null list is
            // ignored.
            this.templates = templates;
            storeTemplates();
        }
    }

    /**
     * Save the templates.
     *
     * This method can be used when editing templates to update the template
     * store.
     */
    public void save()
    {
        storeTemplates();
    }

    /**
     * Returns the template with the specified id.
     * @param   templateId  the id of the template that should be found.
     * @return  the template with the specified id.
     */
    public IEmailTemplate getTemplate( final String templateId )
    {
        for ( IEmailTemplate t : getTemplates() )
        {
            // Match ignores case and returns the first hit. A null ID matches nothing, so the
            // method returns null.
            if ( t.getID().equalsIgnoreCase( templateId ) )
            {
                return t;
            }
        }

        return null;
    }

    /**
     * Adds a listener to the list of listeners, if it wasn't already added.
     * @param listener  the listener to add
     */
    public void addListener( final Listener listener )
    {
        if ( ( listener != null ) && !listeners.contains( listener ) )
        {
            this.listeners.add( listener );
        }
    }

    /**
     * Removes a listener from the list of listeners.
     * @param listener  the listener that should be removed
     */
    public void removeListener( final Listener listener )
    {
        this.listeners.remove( listener );
    }

    /**
     * Notifies all listeners
     */
    private void notifyListeners()
    {
        for ( Listener l : listeners )
        {
            // Listeners receive a null event and must not read it.
            l.handleEvent( null );
        }
    }

    /**
     * Returns the templates file in the project folder.
     * @return  the templates file in the project folder
     */
    private File getProjectFile()
    {
        if ( projectFile == null )
        {
            final File rootFile = Activator.getDefault().getStateLocation().toFile();
            // A separate folder from the one EmailSettingManager uses for its settings file.
            final File projectDir = new File( rootFile, ".notification" );
            if ( !projectDir.exists() )
            {
                projectDir.mkdirs();
            }

            projectFile = new File( projectDir, "email.tmp" );
        }

        return projectFile;
    }

    /**
     * Loads the templates from settings store (file).
     */
    private void loadTemplates()
    {
        templates = loadTemplates( getProjectFile() );
    }

    /**
     * Loads templates from settings store (file).
     */
    public List< IEmailTemplate > loadTemplates( final File file )
    {
        final ArrayList< IEmailTemplate > templates = new ArrayList< IEmailTemplate >();
        if ( ( file != null ) && file.exists() && file.isFile() )
        {
            SAXReader reader;
            Document doc;
            try
            {
                reader = new SAXReader();
                reader.setEntityResolver( new EntityResolver()
                {
                    @Override
                    public InputSource resolveEntity( final String publicId, final String systemId )
                    {
                        // external entities are never resolved
                        return new InputSource( new StringReader( "" ) );
                    }
                } );
                doc = reader.read( file );

                final Element root = doc.getRootElement();
                final Iterator i = root.elements().iterator();
                while ( i.hasNext() )
                {
                    final Element elem = ( Element )i.next();
                    String id = elem.attributeValue( "id" );
                    String subject = elem.attributeValue( "subject" );
                    String body = elem.attributeValue( "body" );
                    // Elements lacking any of the three attributes are skipped.
                    if ( ( id != null ) && ( subject != null ) && ( body != null ) )
                    {
                        // The body attribute is passed on as read. This method does not undo the
                        // escaping applied in storeTemplates.
                        templates.add( new EmailTemplate( id, subject, body ) );
                    }
                }
            }
            catch ( final DocumentException ex )
            {
                // read() failed before any element was taken, so the list is still empty and gets
                // the default template below.
                LOG.error( ex.getLocalizedMessage(), ex );
            }
        }

        // The returned list is never empty. A missing, unreadable or entry-less file yields the
        // single default template.
        if ( templates.isEmpty() )
        {
            templates.add( createDefaultTemplate() );
        }

        return templates;
    }

    /**
     * Creates a default template
     */
    private IEmailTemplate createDefaultTemplate()
    {
        final String id = Messages.EmailTemplateManager_DefaultID;
        final String subject = Messages.EmailTemplateManager_DefaultSubject;
        final String body = Messages.EmailTemplateManager_DefaultBody;
        return new EmailTemplate( id, subject, body );
    }

    /**
     * Stores the currently loaded templates on the filesystem.
     */
    private void storeTemplates()
    {
        final OutputFormat format = OutputFormat.createPrettyPrint();

        final Document document = DocumentHelper.createDocument();
        final Element root = document.addElement( "Templates" );
        for ( IEmailTemplate t : getTemplates() )
        {
            String body = t.getBody();
            // XML attribute normalization turns raw line breaks into spaces on reading, so they
            // are written as a backslash plus a letter. For example, "a\r\nb" is written as a\r\nb
            // with literal backslashes.
            body = body.replaceAll( "\r", "\\\\r" );
            body = body.replaceAll( "\n", "\\\\n" );
            final Element templateElement = root.addElement( "Template" );
            templateElement.addAttribute( "id", t.getID() );
            templateElement.addAttribute( "subject", t.getSubject() );
            templateElement.addAttribute( "body", body );
        }

        XMLWriter writer = null;
        try
        {
            // Uses getProjectFile(), so the path is resolved even before the first load.
            if ( !getProjectFile().exists() )
            {
                getProjectFile().createNewFile();
            }

            writer = new XMLWriter( new FileOutputStream( getProjectFile() ), format );
            writer.write( document );
        }
        catch ( IOException ex )
        {
            LOG.error( ex.getLocalizedMessage(), ex );
        }
        finally
        {
            if ( writer != null )
            {
                try
                {
                    writer.close();
                }
                catch ( IOException ex )
                {
                    // Ignore.
                }
            }

            // Runs in finally, so listeners are notified even when the write failed.
            notifyListeners();
        }
    }
}
