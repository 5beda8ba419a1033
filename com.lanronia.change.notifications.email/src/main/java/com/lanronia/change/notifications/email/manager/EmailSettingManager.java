package com.lanronia.change.notifications.email.manager;

import com.lanronia.change.notifications.email.Activator;
import com.lanronia.change.notifications.email.api.IEmailSetting;
import com.lanronia.change.notifications.email.impl.EmailSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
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
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Singleton holding the mail settings, read lazily from the plugin state location and written back
 * as a whole after every add or remove.
 */
public final class EmailSettingManager
{
    /**
     * A logger for this class
     */
    private static final Logger LOG = Logger.getLogger( EmailSettingManager.class );

    /**
     * The singleton of the setting manager
     */
    private static EmailSettingManager instance = null;

    /**
     * The setting list
     */
    private List< IEmailSetting > settings = null;

    /**
     * The locations of settings file.
     */
    private File projectFile = null;

    /**
     * Hidden constructor
     */
    private EmailSettingManager()
    {
    }

    /**
     * Returns the singleton instance of the setting manager
     * @return  the singleton instance of the setting manager
     */
    public static EmailSettingManager getInstance()
    {
        // Created on the first call. Later calls return the same instance, and with it the same
        // cached list and file.
        if ( instance == null )
        {
            instance = new EmailSettingManager();
        }

        return instance;
    }

    /**
     * Returns the setting list
     * @return the setting list
     */
    public List< IEmailSetting > getSettings()
    {
        // Loaded only once. Changes made directly to the returned list reach the file only through
        // save(), addSetting or removeSetting.
        if ( settings == null )
        {
            loadSettings();
        }

        return settings;
    }

    /**
     * Save the settings.
     * 
     * This method can be used when editing settings to update the settings
     * store.
     */
    public void save()
    {
        storeSettings();
    }

    /**
     * Adds a setting to the list of settings.
     * @param setting   the setting that should be added
     */
    public void addSetting( final IEmailSetting setting )
    {
        if ( setting != null )
        {
            // The match uses IEmailSetting equality. For a duplicate, the stored object is kept
            // and only its value and enabled flag are copied from the argument.
            if ( !getSettings().contains( setting ) )
            {
                getSettings().add( setting );
            }
            else
            {
                int index = getSettings().indexOf( setting );
                IEmailSetting storedSetting = getSettings().get( index );
                storedSetting.setValue( setting.getValue() );
                storedSetting.setEnabled( setting.isEnabled() );
            }

            // Writes the file even when the values copied over were unchanged. A null setting
            // writes nothing.
            storeSettings();
        }
    }

    /**
     * Removes the specified setting from the list of settings.
     * @param setting   the setting that should be removed
     */
    public boolean removeSetting( final IEmailSetting setting )
    {
        // The file is rewritten even when nothing was removed.
        boolean removed = getSettings().remove( setting );
        storeSettings();

        return removed;
    }

    /**
     * Loads the settings from the settings store (file locations). If the settings
     * store cannot be found or it cannot be loaded the default settings will be
     * loaded.
     */
    private void loadSettings()
    {
        settings = loadSettings( getProjectFile() );
    }

    /**
     * Loads the settings from the given settings store (file). If the settings
     * store cannot be found or it cannot be loaded the default settings will be
     * created.
     * @param   settingsFile    the settings store
     * @return  the loaded settings
     */
    public List< IEmailSetting > loadSettings( final File settingsFile )
    {
        final List< IEmailSetting > settings = new ArrayList< IEmailSetting >();
        // A null, missing or directory path gives the default settings rather than an empty list.
        if ( ( settingsFile != null ) && settingsFile.exists() && !settingsFile.isDirectory() )
        {
            SAXReader reader;
            Document doc;
            try
            {
                reader = new SAXReader();
                // Any external entity, such as a DOCTYPE reference, is replaced by empty input, so
                // reading never fetches another file or URL.
                reader.setEntityResolver( new EntityResolver()
                {
                    @Override
                    public InputSource resolveEntity( final String publicId, final String systemId )
                    {
                        // external entities are never resolved
                        return new InputSource( new StringReader( "" ) );
                    }
                } );
                doc = reader.read( settingsFile );

                final Element root = doc.getRootElement();
                // Every child of the root is read whatever its element name. Children lacking any
                // of the three attributes are skipped silently.
                final Iterator i = root.elements().iterator();
                while ( i.hasNext() )
                {
                    final Element elem = ( Element )i.next();
                    String enabled = elem.attributeValue( "enabled" );
                    String name = elem.attributeValue( "name" );
                    String value = elem.attributeValue( "value" );
                    if ( ( enabled != null ) && ( name != null ) && ( value != null ) )
                    {
                        // Only "true", ignoring case, gives true. Any other text gives false.
                        settings.add( new EmailSetting( name, value, Boolean.parseBoolean( enabled ) ) );
                    }
                }
            }
            catch ( final DocumentException ex )
            {
                LOG.error( ex.getLocalizedMessage(), ex );
                // The parse failed, so the file's content is replaced by the defaults in memory.
                // The file itself is left as it is until the next store.
                setDefaultSettings( settings );
            }
        }
        else
        {
            setDefaultSettings( settings );
        }

        return settings;
    }

    /**
     * Sets the default settings
     */
    public void setDefaultSettings()
    {
        // Replaces the cached list's contents but does not write the file. Call save() to persist.
        setDefaultSettings( getSettings() );
    }

    /**
     * Sets the default settings
     * @param   settings    the settings list that should be filled
     */
    private void setDefaultSettings( final List< IEmailSetting > settings )
    {
        // Clears first, so the defaults replace whatever the list held.
        settings.clear();
        // Both defaults start disabled.
        settings.add( new EmailSetting( "mail.smtp.socketFactory.class",
                        "javax.net.ssl.SSLSocketFactory", false ) );
        settings.add( new EmailSetting( "mail.smtp.socketFactory.fallback",
                        "false", false ) );
    }

    /**
     * Stores the currently loaded settings on filesystem.
     */
    private void storeSettings()
    {
        final OutputFormat format = OutputFormat.createPrettyPrint();

        final Document document = DocumentHelper.createDocument();
        final Element root = document.addElement( "Settings" );
        // getSettings() runs before the projectFile check below. A first load goes through
        // getProjectFile(), so the field is set by then.
        for ( IEmailSetting s : getSettings() )
        {
            String enabled = Boolean.toString( s.isEnabled() );
            final Element templateElement = root.addElement( "Setting" );
            templateElement.addAttribute( "name", s.getName() );
            templateElement.addAttribute( "value", s.getValue() );
            templateElement.addAttribute( "enabled", enabled );
        }

        XMLWriter writer = null;
        try
        {
            if ( !projectFile.exists() )
            {
                projectFile.createNewFile();
            }

            // FileOutputStream truncates the file; the bytes are encoded with the format's encoding.
            writer = new XMLWriter( new FileOutputStream( getProjectFile() ), format );
            writer.write( document );
        }
        catch ( IOException ex )
        {
            // A failed write is only logged. The in-memory list keeps the changes, and the caller
            // is not told.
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
        }
    }

    /**
     * Returns the settings file in the project folder.
     * @return  the settings file in the project folder
     */
    private File getProjectFile()
    {
        // Resolved once: <state location>/.settings/email.set. The directory is created on first
        // use.
        if ( projectFile == null )
        {
            final File rootFile = Activator.getDefault().getStateLocation().toFile();
            final File projectDir = new File( rootFile, ".settings" );
            if ( !projectDir.exists() )
            {
                projectDir.mkdirs();
            }

            projectFile = new File( projectDir, "email.set" );
        }

        return projectFile;
    }
}
