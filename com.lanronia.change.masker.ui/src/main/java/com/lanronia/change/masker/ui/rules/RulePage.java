/*
 * Builds the overview page of the masking rule editor. It has a name and notes section on top, a
 * valid data types table below it, and then an options table and a parameters table side by side.
 * createFormContent creates the sections in that order, fills the two text fields from the
 * editor's rule model, and then calls applyListeners. The populating flag is shared by
 * populateView and the two modify listeners, so text set by code does not mark the model dirty or
 * rename the editor tab. Each of the three table viewers is given the same rule model plus one of
 * the DATATYPE, OPTION or PARAMETER keys, so each shows a different part of one rule.
 */
package com.lanronia.change.masker.ui.rules;

import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.masker.ui.MaskingRuleImageRegistry;

import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Every getEditor() call in this page is cast to MaskingRuleEditor, so the page only works inside
 * the editor handed to the constructor.
 */
public class RulePage extends FormPage
{
   // fields for the name and notes controls
   protected Text txtName = null;
   
   /** Identifier for Masking Rule Overview page*/
   public static final String MASKING_RULE_PAGE_ID = "com.lanronia.change.masker.rule.pages.overview";

   /**
    * Passed to setTextLimit on the name field, so typing cannot produce a name longer than 128
    * characters.
    */
   private static final int MAX_NAME_CHARECTERS = 128;
   /**
    * Width given to any table column whose header text is not the empty string.
    */
   private static final int P_DEFAULT_COLUMN_WIDTH = 150;
   /**
    * Width given to a column whose header text equals the empty string, as tested in each
    * table-building loop.
    */
   private static final int P_DEFAULT_ICON_COLUMN_WIDTH = 20;

   static final String P_ICON =  "";
   static final String P_DATATYPENAME = Messages.RulePage_DATATYPE_PROPERTY;
   static final String P_OPTION = Messages.RulePage_OPTION_PROPERTY;
   static final String P_PARAMETERNAME = Messages.RulePage_PARAMNAME_PROPERTY;
   static final String P_PARAMETERTYPE = Messages.RulePage_PARAMTYPE_PROPERTY;

   //Table Columns arrays.
   static final String[] DATATYPECOLUMNS   = new String [] {P_DATATYPENAME}; 
   static final String[] OPTCOLUMNS        = new String [] {P_OPTION}; 
   /**
    * The parameters table gets two columns from this array, name then type.
    */
   static final String[] PARMCOLUMNS       = new String [] {P_PARAMETERNAME, P_PARAMETERTYPE}; 
   
   /**
    * The three keys are each passed to both the content provider and the label provider, so that
    * one viewer pair shows one list from the shared rule model.
    */
   static final String DATATYPE  = "ValidDataType";
   static final String OPTION    = "ValidOptions";
   static final String PARAMETER = "ValidParameters";

   private       Text txtNotes = null;
   /**
    * Set to true only while populateView writes into the text fields, so the modify listeners can
    * tell code-driven changes from user typing.
    */
   private boolean populating = false;
   private TableViewer datatypeViewer = null;
   private TableViewer optionsViewer = null;
   private TableViewer parametersViewer = null;
   
   /**
    * Takes the MaskingRuleEditor specifically because later code casts getEditor() to that type to
    * reach the rule model.
    */
   public RulePage(MaskingRuleEditor editor)
   {
      super(editor, MASKING_RULE_PAGE_ID, Messages.RulePage_Title);
   }

   /**
    * Creates all the elements of the page.
    * 
    * @see FormPage#createFormContent(IManagedForm)
    */
   protected void createFormContent(IManagedForm managedForm)
   {
      FormToolkit toolkit = managedForm.getToolkit();

      // plain simple layout
      managedForm.getForm().getBody().setLayout(new TableWrapLayout() );
      
      // set page title
      String title = Messages.RulePage_OVERVIEW_TITLE_LABEL;
      managedForm.getForm().setText(title);
      
      // Reuses the editor's title image as the form heading image.
      managedForm.getForm().setImage(getEditor().getTitleImage());
      
      // create a composite which will hold all the sub elements
      final Composite composite = toolkit.createComposite(managedForm.getForm().getBody());
      // FILL_GRAB in both directions lets the holder composite take all the free width and height
      // of the form body.
      composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB,TableWrapData.FILL_GRAB));
      composite.setLayout(new TableWrapLayout());
      // The three create calls run in this order, so the sections appear top to bottom as
      // information, data types, then options with parameters.
      createInformationSection(composite);
      createValidDataTypesSection(composite);
      createOptionsSection(composite);
      
      // populate the page with values
      populateView();

      // Called last, once every widget and viewer exists.
      applyListeners();
   }

   /**
    * Creates the information section on the top of the page with the 
    * name and notes fields.
    */
   private void createInformationSection(final Composite parent)
   {
      // basic layout
      FormToolkit toolkit = getManagedForm().getToolkit();
      // createSection returns the section's client composite, and its one-column layout is
      // replaced just below.
      Composite composite = createSection(parent, toolkit, Messages.RulePage_INFO_SECTION_LABEL);

      // the labels first
      final TableWrapLayout layout = new TableWrapLayout();
      // TableWrapLayout fills cells row by row, so the two labels form the first row and the name
      // and notes fields form the second row. Each label sits above its own field.
      layout.numColumns = 2; //Left - right layout.
      layout.horizontalSpacing = 30;
      composite.setLayout(layout);

      final Label lblName = toolkit.createLabel(composite, Messages.RulePage_NAME_LABEL);
      lblName.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.MIDDLE));
      final Label lblNotes =
         toolkit.createLabel(composite, Messages.RulePage_DESCRIPTION_LABEL);
      lblNotes.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.MIDDLE));

      // then the controls
      txtName = toolkit.createText(composite, "", SWT.BORDER | SWT.SINGLE);
      // Enforced by the widget, so the modify listener below never receives a longer name from
      // typing.
      txtName.setTextLimit(MAX_NAME_CHARECTERS);
      txtName.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.TOP));
	  
      txtNotes = toolkit.createText(composite, "", SWT.BORDER | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
      final TableWrapData dTxtNotes = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL);
      // The height is four text lines plus 9 pixels of padding; for example, a line height of 15
      // gives 15 * 4 + 9 = 69 pixels.
      dTxtNotes.heightHint = (txtNotes.getLineHeight() * 4) + 9; // room for four lines
      txtNotes.setLayoutData(dTxtNotes);


      // register listeners for name and notes widgets
      txtName.addModifyListener(new ModifyListener()  
         {
            public void modifyText (ModifyEvent e)
            {
               // Skips the model update while populateView is filling the field, so opening a rule
               // does not mark it dirty.
               if (populating)
                  return;
               ((MaskingRuleEditor)getEditor()).getRuleModel().setDirty(true);
               ((MaskingRuleEditor)getEditor()).getRuleModel().setName(txtName.getText());
               ((MaskingRuleEditor)getEditor()).setPartName(txtName.getText());
            }
         });
      // Unlike the name listener, this one only marks the model dirty and stores the description;
      // the editor's part name is left as it is.
      txtNotes.addModifyListener(new ModifyListener()
         {
            public void modifyText (ModifyEvent e)
            {
               if (populating)
                  return;
               ((MaskingRuleEditor)getEditor()).getRuleModel().setDirty(true);
               ((MaskingRuleEditor)getEditor()).getRuleModel().setDescription(txtNotes.getText());
            }
         });

   }

   /**
    * Creates a section composite, handles all the common parts 
    * of creating a section
    * 
    * @param parent to attach this section to
    * @param toolkit to create this section widgets on
    * @param title the title of the section
    * @return the composite which should be used as a container
    */
   private static Composite createSection(final Composite parent, final FormToolkit toolkit, final String title)
   {
      // A TITLE_BAR section shows the given title as its heading; its body is the client composite
      // set below.
      final Section information = toolkit.createSection(parent, Section.TITLE_BAR);
      information.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
      information.setText(title);
      final TableWrapLayout layout = new TableWrapLayout();
      layout.numColumns = 1;
      layout.horizontalSpacing = 10;
      information.setLayout(layout);
      final Composite composite = toolkit.createComposite(information, SWT.NONE);
      composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB));
      // setClient hands the composite to the section as its body, and the same composite is
      // returned so callers can fill it and set their own layout.
      information.setClient(composite);
      
      return composite;
   }
   
   /**
    * Populates name and description fields with the content of a MaskingRule.
    * Will do nothing if the editor has no rule model.
    */
   private void populateView()
   {
      // When the editor has no rule model, both fields keep the empty text they were created with.
      final MaskingRule ruleModel = ((MaskingRuleEditor)getEditor()).getRuleModel();
      if (ruleModel != null)
      {
         // The flag is raised before either setText call, since each call fires a modify event on
         // its field.
         populating = true;
         try
         {
            txtName.setText(getDisplayValue(ruleModel.getName()));
            txtNotes.setText(getDisplayValue(ruleModel.getDescription()));
         }
         finally
         {
            // Resetting the flag in finally keeps later user edits marking the model dirty, even
            // if a setText call throws.
            populating = false;
         }
      }
   }

   /**
    * Replaces null values with empty string
    */
   protected String  getDisplayValue(String value)
   {
      // SWT's Text.setText rejects null with an IllegalArgumentException, so a null name or
      // description from the model is shown as an empty field.
      if (value == null) 
         return "";
      else
         return value;
   }

   /**
    * Only fetches the rule model; no listeners are registered yet.
    */
   private void applyListeners()
   {
         ((MaskingRuleEditor)getEditor()).getRuleModel();
   }



   /**
    * Adds a create data type section to the parent composte for the valid data types table view.
    * 
    * @param parent
    */
   private void createValidDataTypesSection(Composite parent)
   {
      FormToolkit toolkit = getManagedForm().getToolkit();
      // The section title comes from Messages; the section's default layout is replaced with two
      // equal-width columns below.
      Composite composite = createSection(parent, toolkit, Messages.RulePage_DATA_TYPE_SECTION_NAME);
      // FILL rather than FILL_GRAB, so this section fills its cell without claiming extra space
      // from the parent layout.
      composite.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL));
      TableWrapLayout compositeLayout = new TableWrapLayout();
      compositeLayout.numColumns = 2;
      compositeLayout.makeColumnsEqualWidth = true;
      compositeLayout.horizontalSpacing = 20;
      composite.setLayout(compositeLayout);

      createDataTypeView(composite);
   }

   /**
    * Creates the options and parameters sections side by side. 
    * 
    * @param parent
    *           parent composite for the sections.
    */
   private void createOptionsSection(final Composite parent)
   {
      FormToolkit toolkit = getManagedForm().getToolkit();
      // A plain Composite is adapted to the toolkit so it takes the form's colours. With two
      // columns it holds the options section on the left and the parameters section on the right.
      Composite composite0 = new Composite(parent,0);
      toolkit.adapt(composite0);
      composite0.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB,TableWrapData.FILL_GRAB));

      TableWrapLayout layout2 = new TableWrapLayout();
      layout2.numColumns = 2;
      layout2.horizontalSpacing = 20;
      composite0.setLayout(layout2);

//-- Options.------------------------------------
      Composite composite = createSection(composite0, toolkit, Messages.RulePage_OPTIONS_SECTION_NAME);
      // FILL_GRAB lets the options section share the spare width of the two-column holder.
      composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB,TableWrapData.FILL_GRAB));
      TableWrapLayout layout1 = new TableWrapLayout();
      layout1.numColumns = 2;
      layout1.horizontalSpacing = 20;
      composite.setLayout(layout1);

      // Fills the options section with its table and its add link.
      createOptionsView(composite);
 
      //-- Parameters.------------------------------------
              
      createParametersSection(composite0);
      
   }

   /**
    * Builds the parameters section as the second child of the shared holder, which places it in
    * the holder's right column.
    */
   private void createParametersSection(final Composite parent)
   {
      FormToolkit toolkit = getManagedForm().getToolkit();

      Composite composite = createSection(parent, toolkit, Messages.RulePage_PARAMETERS_SECTION_NAME);
      composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB,TableWrapData.FILL_GRAB));
      TableWrapLayout layout = new TableWrapLayout();
      layout.numColumns = 2;
      layout.horizontalSpacing = 20;
      composite.setLayout(layout);

      // Fills the parameters section with its table and its add link.
      createParametersView(composite);
   }
   
   /**
    * Creates the valid data types table viewer and its actions.
    * 
    * @param parent 
    */
   private void createDataTypeView(Composite parent)
   {
      FormToolkit toolkit = getManagedForm().getToolkit();
      // Inner two-column composite; the table spans both columns, leaving the next row for the
      // action created by createSourceActions.
      Composite composite = new Composite(parent,0);
      toolkit.adapt(composite);
      composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB,TableWrapData.FILL_GRAB));

      TableWrapLayout layout = new TableWrapLayout();
      layout.numColumns = 2;
      composite.setLayout(layout);

      // The viewer is created before its layout data because the height hint depends on the
      // table's item height.
      datatypeViewer = createDataTypeTable(composite);
      TableWrapData d = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
      // The height is six table rows plus 9 pixels; for example, an item height of 18 gives 18 * 6
      // + 9 = 117 pixels.
      d.heightHint = datatypeViewer.getTable().getItemHeight() * 6 + 9;
      // colspan 2 makes the table take the whole first row of the two-column layout.
      d.colspan = 2;
      datatypeViewer.getTable().setLayoutData(d);
      createSourceActions(composite, toolkit);
      
   }
   
   /**
    * Builds the options table and its actions the same way as createDataTypeView, with a six-row
    * table spanning both columns.
    */
   private void createOptionsView(Composite parent)
   {
      FormToolkit toolkit = getManagedForm().getToolkit();
      Composite composite = new Composite(parent,0);
      toolkit.adapt(composite);
      composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB,TableWrapData.FILL_GRAB));

      TableWrapLayout layout = new TableWrapLayout();
      layout.numColumns = 2;
      composite.setLayout(layout);

      optionsViewer = createOptionsTable(composite);
      TableWrapData d = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
      d.heightHint = optionsViewer.getTable().getItemHeight() * 6 + 9;
      d.colspan = 2;
      optionsViewer.getTable().setLayoutData(d);

      createOptionsActions(composite, toolkit);
   }
   

   /**
    * Builds the parameters table and its actions with the same six-row, full-width layout as the
    * other two views.
    */
   private void createParametersView(Composite parent)
   {
      FormToolkit toolkit = getManagedForm().getToolkit();
      Composite composite = new Composite(parent,0);
      toolkit.adapt(composite);
      composite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB,TableWrapData.FILL_GRAB));

      TableWrapLayout layout = new TableWrapLayout();
      layout.numColumns = 2;
      composite.setLayout(layout);

      parametersViewer = createParameterTable(composite);
      TableWrapData d = new TableWrapData(TableWrapData.FILL_GRAB, TableWrapData.FILL_GRAB);
      d.heightHint = parametersViewer.getTable().getItemHeight() * 6 + 9;
      d.colspan = 2;
      parametersViewer.getTable().setLayoutData(d);

      createParametersActions(composite, toolkit);
   }
   
   /**
    * Builds the 'Add Source' link for the data type table.
    * 
    * @param composite parent composite
    * @param toolkit of the form.
    * 
    */
   private void createSourceActions(Composite composite, FormToolkit toolkit)
   {
      // Builds an EditorSourceLink that pairs a DataTypeSelector with the data type label and the
      // add-source icon from MaskingRuleImageRegistry.
      ArrayList<EditorSourceLink> components = new ArrayList<EditorSourceLink>();
      
      components.add (new EditorSourceLink(new DataTypeSelector(),
                                           Messages.RulePage_DataTypeName,
                                           MaskingRuleImageRegistry.getImageDescriptor(MaskingRuleImageRegistry.ICON_ADD_SOURCE)
                        ));
   }


   /**
    * Builds the 'Add Option' link using an option selector  
    * 
    * @param composite parent composite
    * @param toolkit of the form.
    * 
    */
   private void createOptionsActions(Composite composite, FormToolkit toolkit)
   {
      // Same pattern as createSourceActions, using an OptionSelector and the option label with the
      // same add-source icon.
      ArrayList<EditorSourceLink> components = new ArrayList<EditorSourceLink>();
      
      components.add (new EditorSourceLink(new OptionSelector(),
                                           Messages.RulePage_OptionName,
                                           MaskingRuleImageRegistry.getImageDescriptor(MaskingRuleImageRegistry.ICON_ADD_SOURCE)
                        ));
   }
   

   
   /**
    * Builds the 'Add Parameter' link using a parameter selector  
    * 
    * @param composite parent composite
    * @param toolkit of the form.
    * 
    */
   private void createParametersActions(Composite composite, FormToolkit toolkit)
   {
      // Same pattern again, using a ParameterSelector and the parameter label with the add-source
      // icon.
      ArrayList<EditorSourceLink> components = new ArrayList<EditorSourceLink>();
      
      components.add (new EditorSourceLink(new ParameterSelector(),
                                           Messages.RulePage_ParameterName,
                                           MaskingRuleImageRegistry.getImageDescriptor(MaskingRuleImageRegistry.ICON_ADD_SOURCE)
                        ));
   }


   /**
    * Creates the single-column data type table; its content comes from the rule model through the
    * DATATYPE key.
    */
   private TableViewer createDataTypeTable(Composite parent)
   {
      FormToolkit toolkit = getManagedForm().getToolkit();
      // MULTI allows several rows to be selected, FULL_SELECTION highlights the whole row, and
      // HIDE_SELECTION hides the highlight when the table loses focus.
      int style = SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
      Table table = toolkit.createTable(parent, style);
      // create table view and set content and label providers
      TableViewer tableViewer = new TableViewer(table);
      // The content provider gets the rule model directly, together with the DATATYPE key, instead
      // of reading it from the viewer input.
      tableViewer.setContentProvider(new DataTypeTableContentProvider(((MaskingRuleEditor)getEditor()).getRuleModel(),DATATYPE));
      tableViewer.setLabelProvider(new DataTypeTableLabelProvider(DATATYPE));

      // Create the Data Type Columns
      for (String column : DATATYPECOLUMNS)
      {
         final TableColumn tc = new TableColumn(tableViewer.getTable(), SWT.NONE);
         // A header equal to the empty string gets the narrow icon width; every other header, such
         // as the data type header, gets 150 pixels.
         if (column.equals(""))
             tc.setWidth(P_DEFAULT_ICON_COLUMN_WIDTH);
         else
             tc.setWidth(P_DEFAULT_COLUMN_WIDTH);
         tc.setText(column);
      }
      // A non-null input makes the viewer ask the content provider for its rows; the placeholder
      // object carries no data, because the provider already holds the model.
      tableViewer.setInput(new Object());
      tableViewer.getTable().setLinesVisible(true);
      tableViewer.getTable().setHeaderVisible(true);

     
      return tableViewer;
   }
   
   /**
    * Same construction as createDataTypeTable, except that the providers use the OPTION key and
    * the columns come from OPTCOLUMNS.
    */
   private TableViewer createOptionsTable(Composite parent)
   {
      FormToolkit toolkit = getManagedForm().getToolkit();
      int style = SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
      Table table = toolkit.createTable(parent, style);
      // create table view and set content and label providers
      TableViewer tableViewer = new TableViewer(table);
      tableViewer.setContentProvider(new DataTypeTableContentProvider(((MaskingRuleEditor)getEditor()).getRuleModel(),OPTION));
      tableViewer.setLabelProvider(new DataTypeTableLabelProvider(OPTION));
      
        // Create the Option Columns
      for (String column : OPTCOLUMNS)
      {
         final TableColumn tc = new TableColumn(tableViewer.getTable(), SWT.NONE);
         if (column.equals(""))
             tc.setWidth(P_DEFAULT_ICON_COLUMN_WIDTH);
         else
             tc.setWidth(P_DEFAULT_COLUMN_WIDTH);
         tc.setText(column);
      }
      tableViewer.setInput(new Object());
      tableViewer.getTable().setLinesVisible(true);
      tableViewer.getTable().setHeaderVisible(true);
     
      return tableViewer;
   }
   
   
   /**
    * Same construction again, using the PARAMETER key and the two PARMCOLUMNS columns.
    */
   private TableViewer createParameterTable(Composite parent)
   {
      FormToolkit toolkit = getManagedForm().getToolkit();
      int style = SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
      Table table = toolkit.createTable(parent, style);
      // create table view and set content and label providers
      TableViewer tableViewer = new TableViewer(table);
      tableViewer.setContentProvider(new DataTypeTableContentProvider(((MaskingRuleEditor)getEditor()).getRuleModel(),PARAMETER));
      tableViewer.setLabelProvider(new DataTypeTableLabelProvider(PARAMETER));
      
        // Create the Parameter Columns
      for (String column : PARMCOLUMNS)
      {
         // Runs once per PARMCOLUMNS entry, creating a name column and a type column that are each
         // 150 pixels wide.
         final TableColumn tc = new TableColumn(tableViewer.getTable(), SWT.NONE);
         if (column.equals(""))
             tc.setWidth(P_DEFAULT_ICON_COLUMN_WIDTH);
         else
             tc.setWidth(P_DEFAULT_COLUMN_WIDTH);
         tc.setText(column);
      }
      tableViewer.setInput(new Object());
      tableViewer.getTable().setLinesVisible(true);
      tableViewer.getTable().setHeaderVisible(true);
     
      return tableViewer;
   }

   /**
    * Adds the first selected item as a valid data type of the rule.
    */
   private class ItemSelectionAction extends Action 
   {
      
      /**
       * Acts only on ItemSelectionEventData events, which carry the selector; any other event is
       * ignored.
       */
      @Override
      public void runWithEvent(final Event event)
      {
         if (event instanceof EditorSourceLink.ItemSelectionEventData)
         {
            final IEditorItemSelector selector = ((EditorSourceLink.ItemSelectionEventData) event).getSelector();
           MaskingRule model = ((MaskingRuleEditor)getEditor()).getRuleModel();
           Object[] objects = selector.getItems();
           // A null item array, or a null first item, ends the action without changing the model.
           if(objects == null || objects[0] == null)
              return;
            // Only the first item is used, and it is cast to String, so the selector must supply
            // data type names as strings.
            String dataType = (String) objects[0];
            // Appends the name straight to the model's valid data types list.
            model.getValidDataTypes().add(dataType);
         }
      }
   }
   
   
 
   /**
    * Removes the selected data type from the rule after the user confirms it.
    */
   static class RemoveDataTypeActionListener implements IHyperlinkListener
   {
      /**
       * The rule whose valid data types list this listener edits.
       */
      private MaskingRule model = null;
      /**
       * The viewer whose current selection decides which data type is removed.
       */
      private TableViewer viewer = null;

      /**
       * Assert.isNotNull throws an AssertionFailedException at construction if either argument is
       * null, so linkActivated can use both fields without checks.
       */
      public RemoveDataTypeActionListener(MaskingRule model, TableViewer viewer) 
      {  
         super();
         Assert.isNotNull(model);
         Assert.isNotNull(viewer);
         this.model = model;
         this.viewer = viewer;
      }

      /**
       * {@inheritDoc}
       */
      public void linkActivated(HyperlinkEvent e)
      {
         // With a multi-select table, only the first selected element is taken, so one click
         // removes at most one data type.
         StructuredSelection selection = (StructuredSelection) viewer.getSelection();
         String source = (String) selection.getFirstElement();

         String questionTitle = Messages.CONFIRM_REMOVAL_TITLE;
         // Inserts the selected data type name into the confirmation message.
         String questionMsg   = Messages.bind(Messages.CONFIRM_REMOVAL_MESSAGE,source);
         // The dialog blocks until the user answers, and returns true only for Yes.
         boolean confirmRemove = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), questionTitle, questionMsg);
        
         if (confirmRemove)
         {
            // Removes the first list entry equal to the selected string; if the user chose No, the
            // list is unchanged.
            model.getValidDataTypes().remove(source);
         }
      }

      /**
       * {@inheritDoc}
       */
      public void linkEntered(HyperlinkEvent e)
      {
         // Not needed.
      }
      /**
       * {@inheritDoc}
       */
      public void linkExited(HyperlinkEvent e)
      {
      // Not needed.
      }
   }

}
