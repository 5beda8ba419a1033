package com.lanronia.change.schema.archive.editor.options.preferences;

import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.model.options.OptionCategory;
import com.lanronia.change.common.jobs.model.options.OptionsModel;
import com.lanronia.change.common.options.manager.OptionsManager;
import com.lanronia.change.common.options.ui.page.IDirtyListener;
import com.lanronia.change.common.options.ui.page.IOptionWidget;
import com.lanronia.change.common.options.ui.page.OptionWidgetFactory;
import com.lanronia.change.schema.archive.Activator;
import com.lanronia.change.schema.archive.options.SchemaArchiveOptionsManager;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveFactory;
import com.lanronia.change.schema.emf.jobs.model.archive.SchemaArchiveJob;

import java.util.Hashtable;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Defines a preference page to set options for schema archive jobs from the preferences
 * 
 */
public class SchemaArchiveOptionsPreferencePage extends PreferencePage implements
        IWorkbenchPreferencePage, IDirtyListener, SelectionListener
{
    /**
     * Options model for client rendering
     */
    private OptionsModel optionsModel;

    /**
     * Used to push ui values into the options model
     */
    private OptionsManager optionsManager;

    /**
     * Maps the option name to the rendered control
     */
    private Hashtable<String, IOptionWidget> mapProperty2Widget =
            new Hashtable<String, IOptionWidget>();

    /**
     * Kept so performDefaults can dispose its children and rebuild the page inside the same
     * composite.
     */
    protected Composite body;

    /* (non-Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createContents( Composite parent )
    {
        // Must run first: populateModelWidgets reads optionsModel, and each widget is bound to
        // optionsManager.
        initModel();

        // Create the body composite
        body = new Composite( parent, SWT.FILL );
        body.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );
        body.setLayout( new GridLayout() );

        // The description is added before the sections so it sits above them in the single-column
        // grid.
        addPageComment( body );

        // Fill the widget map with the model contents
        populateModelWidgets( body );

        return body;
    }

    private void addPageComment( Composite parent )
    {
        // Add the page description label
        Label descriptionLabel = new Label( parent, SWT.WRAP );
        descriptionLabel.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false ) );
        descriptionLabel.setText( Messages.SchemaArchiveOptionsPreferencePage_PageDescription );
    }

    /**
     * Builds the manager on a fresh job and loads the default model, including stored preferences.
     */
    private void initModel( )
    {
        // We need a Schema Archive Job object in order to create a new options
        // manager
        SchemaArchiveJob dummyJob = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
        // Create an options manager for the option widgets
        optionsManager = new SchemaArchiveOptionsManager( dummyJob );

        // Load the default schema archive options model
        optionsModel = Activator.getDefault().loadDefaultSchemaArchiveOptionsModel();
    }

    /**
     * Same as initModel, but the model ignores stored preferences; used only by performDefaults.
     */
    private void initModelDefault( )
    {
        // We need a Schema Archive Job object in order to create a new options
        // manager
        SchemaArchiveJob dummyJob = SchemaArchiveFactory.eINSTANCE.createSchemaArchiveJob();
        // Create an options manager for the option widgets
        optionsManager = new SchemaArchiveOptionsManager( dummyJob );

        // Get an options model that ignores the stored preferences
        optionsModel = Activator.getDefault().getSchemaArchiveModelNoPreferences();
    }

    /**
     * @param parent
     */
    private void populateModelWidgets( Composite parent )
    {
        // Clear the existing list if any
        mapProperty2Widget.clear();

        // One collapsible section per category, in the order the model returns them.
        for ( OptionCategory category : optionsModel.getOptions().getCategories() )
        {
            createSection( category, parent );
        }
    }

    /**
     * Returns the section's client composite, where the option widgets go; spacing is zero so the
     * widgets sit flush.
     */
    private Composite createSection( Composite parent, String title )
    {
        // create a section to hold the options
        Section section = new Section( parent, Section.EXPANDED
                | Section.CLIENT_INDENT | Section.TWISTIE );
        section.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );

        Composite contentHolder = new Composite( section, SWT.NONE );
        GridLayout layout = new GridLayout();
        layout.horizontalSpacing = 0;
        layout.verticalSpacing = 0;
        contentHolder.setLayout( layout );
        contentHolder.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );
        section.setClient( contentHolder );
        section.setText( title );

        return contentHolder;
    }

    /**
     * The page listens to every widget. A later option with the same name replaces the earlier map
     * entry.
     */
    private void createSection( OptionCategory category, Composite parent )
    {
        Composite contentHolder = createSection( parent, category.getDisplayName() );

        for ( AbstractOption option : category.getOptions() )
        {
            IOptionWidget opt = OptionWidgetFactory.createOption( contentHolder, optionsManager, option, this );
            opt.addOptionListener( this );
            mapProperty2Widget.put( option.getName(), opt );
        }

    }

    /*
    * (non-Javadoc)
    * 
    * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
    */
    public void init( IWorkbench workbench )
    {
    }

    /* (non-Javadoc)
     * @see com.lanronia.change.common.options.ui.page.IDirtyListener#markDirty(java.lang.String, java.lang.Object)
     */
    public void markDirty( String optionId, Object newValue )
    {
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected( SelectionEvent e )
    {
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected( SelectionEvent e )
    {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.DialogPage#performApply()
     */
    @Override
    protected void performApply()
    {
        // optionsModel is null if the contents were never created, and then nothing is stored.
        // Apply and OK both store the whole model as the new default.
        if ( optionsModel != null )
        {
            Activator.getDefault().setNewSchemaOptionsModelDefault( optionsModel );
        }
        super.performApply();
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.DialogPage#performDefaults()
     */
    @Override
    protected void performDefaults()
    {
        // Remove listeners
        for ( IOptionWidget widget : mapProperty2Widget.values() )
        {
            // Listeners are removed first so the widgets being disposed no longer notify this
            // page.
            widget.removeOptionListener( this );
        }
        // Dispose of current options panel widgets
        for ( Control c : body.getChildren() )
        {
            // This also disposes the description label, so it is added again below.
            c.dispose();
        }
        // Retrieve the model without stored preferences
        initModelDefault();

        addPageComment( body );
        // Fill the widget map with the model contents
        populateModelWidgets( body );
        
        // The children were replaced after the page was shown, so the layout must be recomputed or
        // the new widgets are not sized.
        body.layout();
        super.performDefaults();
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.DialogPage#performOk()
     */
    @Override
    public boolean performOk()
    {
        // Same storage step as performApply.
        if ( optionsModel != null )
        {
            Activator.getDefault().setNewSchemaOptionsModelDefault( optionsModel );
        }

        return super.performOk();
    }

}
