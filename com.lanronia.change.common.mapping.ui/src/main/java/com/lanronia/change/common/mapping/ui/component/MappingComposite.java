/*
 * Builds an SWT form panel that maps the nodes of one source tree onto one chosen target root. A
 * read-only combo picks the target root. Check buttons toggle matching options in that root's
 * mapping specification. A two-column tree table has a tree-combo cell editor on the target
 * column, and the toolbar, hyperlinks and context menu come from the descriptor. The constructor
 * only creates the default descriptor and the shared model, so descriptor changes made before
 * buildComposite are reflected in the widgets. buildComposite must run before setModel or refresh,
 * which fill the combo and reload the table, buttons and target column.
 */
package com.lanronia.change.common.mapping.ui.component;

import com.lanronia.change.common.mapping.emf.model.MappingOption;
import com.lanronia.change.common.mapping.emf.model.MappingSpecification;
import com.lanronia.change.common.mapping.model.IMappableData;
import com.lanronia.change.common.mapping.model.IMappingModel;
import com.lanronia.change.common.mapping.model.IMappingNode;
import com.lanronia.change.common.mapping.ui.component.action.CollapseAction;
import com.lanronia.change.common.mapping.ui.component.action.ExpandAction;
import com.lanronia.change.common.mapping.ui.component.action.IMappingMenuItemDescriptor;
import com.lanronia.change.common.mapping.ui.component.action.MappingAction;
import com.lanronia.change.common.mapping.ui.component.action.MappingLinkDescriptor;
import com.lanronia.change.common.mapping.ui.component.action.MappingToolbarAction;
import com.lanronia.change.common.ui.controls.ControlContainer;
import com.lanronia.change.common.ui.table.AbstractCellModifier;
import com.lanronia.change.common.ui.util.UIUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;

public class MappingComposite extends Composite implements IPropertyChangeListener {
   private static final Logger LOG = Logger.getLogger(MappingComposite.class);
   private CCombo combo;
   private MappingTable mappingTable;
   /**
    * Maps each option check button to its MappingOption key, which is also the key into the
    * specification's options map.
    */
   private HashMap<Button, Integer> optionsMap = new HashMap<Button, Integer>();
   private MappingCompositeModel model;
   private MappingCompositeDescriptor mappingCompositeDescriptor;
   /**
    * Section whose client hosts this composite and whose header text client receives the toolbar.
    */
   private Section parent;
   private final IManagedForm managedForm;
   /**
    * Kept so setEnabled can change the underline of every link, since links are not registered in
    * controlContainer.
    */
   private List<Hyperlink> mappingLinks = new ArrayList<Hyperlink>();
   /**
    * Collects the combo, tree control, tree combo and option buttons so that setEnabled can switch
    * them together.
    */
   private ControlContainer controlContainer;

   public MappingComposite(Section parent, IManagedForm managedForm, int style) {
      // The section's client must already be a Composite when this runs, because it becomes the
      // SWT parent.
      super((Composite) parent.getClient(), style);
      this.managedForm = managedForm;
      mappingCompositeDescriptor = createDefaultCompositeDescriptor();
      this.parent = parent;
      this.controlContainer = new ControlContainer();
   }

   /**
    * Besides building the descriptor, this assigns this.model, and the cell modifier, label
    * provider and check-state provider all share that one model instance.
    */
   private MappingCompositeDescriptor createDefaultCompositeDescriptor() {
      MappingCompositeDescriptor mappingCompositeDescriptor = new MappingCompositeDescriptor();
      ComboBoxContentProvider comboboxContentProvider = new ComboBoxContentProvider(mappingCompositeDescriptor);
      mappingCompositeDescriptor.setComboboxContentProvider(comboboxContentProvider);
      this.model = new MappingCompositeModel();
      MappingTableCellModifier mappingTableCellModifier = new MappingTableCellModifier(model);
      mappingCompositeDescriptor.setMappingTableCellModifier(mappingTableCellModifier);
      MappingTableContentProvider mappingTableContentProvider = new MappingTableContentProvider();
      mappingCompositeDescriptor.setMappingTableContentProvider(mappingTableContentProvider);
      MappingTableLabelProvider mappingTableLabelProvider = new MappingTableLabelProvider(model, mappingCompositeDescriptor);
      mappingCompositeDescriptor.setMappingTableLabelProvider(mappingTableLabelProvider);
      // Each add without an index inserts at the front, so the toolbar ends up as Collapse
      // followed by Expand.
      mappingCompositeDescriptor.addToolbarAction(new ExpandAction());
      mappingCompositeDescriptor.addToolbarAction(new CollapseAction());
      // Source column goes at index 0 with no editor class and target at index 1 with the
      // tree-combo editor, matching the descriptor's default source and target indices.
      mappingCompositeDescriptor.addMappingTableColumn(new MappingTableColumn("", MappingCompositeDescriptor.SOURCE, 0.5, SWT.LEFT), null);
      mappingCompositeDescriptor.addMappingTableColumn(new MappingTableColumn("", MappingCompositeDescriptor.TARGET, 0.5, SWT.LEFT), TreeComboBoxCellEditor.class);

      // Replaces the combo content provider set earlier in this method, so only this instance
      // reaches the tree combo.
      mappingCompositeDescriptor.setComboboxContentProvider(new ComboBoxContentProvider(mappingCompositeDescriptor));
      mappingCompositeDescriptor.setComboboxLabelProvider(new ComboBoxLabelProvider());

      mappingCompositeDescriptor.setComboboxCheckStateProvider(new MappingTreeCheckstateProvider(model, mappingCompositeDescriptor));

      mappingCompositeDescriptor.setComboboxCheckStateListener(new MappingTreeCheckstateStrategy(mappingCompositeDescriptor));
      return mappingCompositeDescriptor;
   }

   /**
    * The table must be created before the toolbar and context menu, because both fetch the viewer
    * from mappingTable.
    */
   public void buildComposite() {
      setLayout(new GridLayout());
      
      GridData gd = new GridData();
      gd.widthHint = 400;
      setLayoutData(gd);

      Composite optionsComposite = new Composite(this, SWT.NONE);
      optionsComposite.setLayout(new GridLayout(2, false));
      optionsComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      createCombo(optionsComposite);
      createButtons(optionsComposite);
      createTable();
      createToolBar();
      createLinks();
      createContextMenu();
      // After each cell edit the table rereads its data and the input is flagged dirty, so
      // setModel must have supplied an input before the first edit.
      mappingCompositeDescriptor.getMappingTableCellModifier().addListener(new AbstractCellModifier.ICellModifierListener() {
         @Override
         public void cellModified(boolean success, UIUtil.CellEditorType type, String id) {
            mappingTable.refreshTableData();
            model.getInput().fireDirtyStateChanged();
         }
      });
   }

   /**
    * Each non-separator action listens to the viewer's selection and reports property changes back
    * to propertyChange. Those listeners are attached only here at build time, while the menu
    * contents are reread on every show.
    */
   private void createContextMenu() {
      for (IMappingMenuItemDescriptor item : mappingCompositeDescriptor.getMappingMenuItems()) {
         if (!item.isSeparator()) {
            MappingAction action = item.getAction();
            action.addPropertyChangeListener(this);
            addSelectionChangeListener(action);
         }
      }

      MenuManager menuMgr = new MenuManager("");
      // The menu is emptied and rebuilt each time it opens, so its items follow the descriptor's
      // current list.
      menuMgr.setRemoveAllWhenShown(true);
      menuMgr.addMenuListener(new IMenuListener() {
         public void menuAboutToShow(IMenuManager manager) {
            for (IMappingMenuItemDescriptor item : mappingCompositeDescriptor.getMappingMenuItems()) {
               if (item.isSeparator()) {
                  manager.add(new Separator());
               } else {
                  MappingAction action = item.getAction();
                  // Updated just before display so enablement reflects the current selection.
                  action.refreshEnableState();
                  manager.add(action);
               }
            }
         }
      });
      getTableComposite().setTableMenu(menuMgr);
   }

   private void createLinks() {
      Composite linksComposite = new Composite(this, SWT.NONE);
      List<MappingLinkDescriptor> mappingLinkDescriptors = mappingCompositeDescriptor.getMappingLinkDescriptors();
      // One grid column per link keeps all links in a single right-aligned row.
      linksComposite.setLayout(new GridLayout(mappingLinkDescriptors.size(), false));
      linksComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, true, false));
      for (MappingLinkDescriptor descriptor : mappingLinkDescriptors) {
         createLink(linksComposite, descriptor);
      }
   }

   private void createLink(Composite parent, MappingLinkDescriptor descriptor) {
      this.mappingLinks.add(UIUtil.createImageHyperLink(managedForm.getToolkit(), parent, descriptor.getTitle(), descriptor.getImage(), descriptor.getListener()));
   }

   private void createCombo(Composite parent) {
      Composite comboComposite = new Composite(parent, SWT.NONE);
      comboComposite.setLayout(new GridLayout(2, false));
      GridData gd_comboComposite = new GridData(SWT.FILL, SWT.FILL, true, false);
      comboComposite.setLayoutData(gd_comboComposite);

      Label comboLabel = new Label(comboComposite, SWT.NONE);

      comboLabel.setText(Messages.MappingPage_SelectTargetLabel);

      this.combo = new CCombo(comboComposite, SWT.READ_ONLY | SWT.BORDER);
      GridData gd_combo = new GridData(SWT.FILL, SWT.FILL, true, true);
      combo.setLayoutData(gd_combo);
      combo.addSelectionListener(new SelectionListener() {
         public void widgetDefaultSelected(SelectionEvent e) {
         }

         public void widgetSelected(SelectionEvent e) {
            // The selection event fires only after a choice, so the selection index points at a
            // real item here.
            String selecteItem = combo.getItem(combo.getSelectionIndex());
            IMappingNode<?> selectedTargetRootNode = model.getSelectedTargetRootNode();
            // Reselecting the current root does nothing. Otherwise the model switches root and
            // refresh rebuilds the table, buttons and target column.
            if (selecteItem != null && !selecteItem.equals(selectedTargetRootNode.getName())) {
               model.setSelectedTargetRootId(selecteItem);
               refresh();
            }
         }
      });
      controlContainer.addComponent(combo);
   }

   private void createTable() {
      MappingTableCompositeSettings settings = new MappingTableCompositeSettings();
      settings.setTableStyle(SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
      mappingTable = new MappingTable(this, mappingCompositeDescriptor.getMappingTableColumns(), settings);
      TreeViewer viewer = getViewer();
      Class[] tableCellEditors = mappingCompositeDescriptor.getTableCellEditors();
      // Parallel to the descriptor's columns. With the defaults [null,
      // TreeComboBoxCellEditor.class] it becomes [null, editor], so the source column gets no
      // editor.
      CellEditor[] editors = new CellEditor[tableCellEditors.length];

      int index = 0;
      for (Class editorClass : tableCellEditors) {
         if (editorClass != null) {
            CellEditor instance = createCellEditor(editorClass);
            editors[index] = instance;
         }
         // Incremented even for null entries so each editor stays at its column's index.
         index++;
      }
      viewer.setContentProvider(mappingCompositeDescriptor.getMappingTableContentProvider());
      viewer.setLabelProvider(mappingCompositeDescriptor.getMappingTableLabelProvider());
      viewer.setCellModifier(mappingCompositeDescriptor.getMappingTableCellModifier());

      controlContainer.addComponent(viewer.getControl());
      viewer.setCellEditors(editors);

      // Has to come after setCellEditors, because the tree combo is read from the viewer's editor
      // at the target column index.
      TreeComboBox treeComboBox = getTreeComboBox();
      treeComboBox.setContentProvider(mappingCompositeDescriptor.getComboboxContentProvider());
      treeComboBox.setLabelProvider(mappingCompositeDescriptor.getComboboxLabelProvider());
      treeComboBox.setCheckStateProvider(mappingCompositeDescriptor.getComboboxCheckStateProvider());
      treeComboBox.addCheckStateListener(mappingCompositeDescriptor.getComboboxCheckStateListener());
      if (mappingCompositeDescriptor.getComboboxFocusListener() != null) {
         treeComboBox.addFocusListener(mappingCompositeDescriptor.getComboboxFocusListener());
      }

      controlContainer.addComponent(treeComboBox);
   }

   @SuppressWarnings("unchecked")
   private CellEditor createCellEditor(Class editorClass) {
      TreeViewer viewer = getViewer();
      CellEditor instance = null;
      try {
         Constructor constructor = editorClass.getConstructor(new Class[] {});
         instance = (CellEditor) constructor.newInstance(new Object[] {});
         instance.create(viewer.getTree());
      } catch (Exception e) {
         MappingComposite.LOG.error(e.getLocalizedMessage(), e);
      }
      return instance;
   }

   /**
    * Creates one hidden check button per MappingOption value, all sharing one listener.
    * setButtonsState later shows the buttons that are applicable to the selected root.
    */
   private void createButtons(Composite parent) {
      Composite buttonComposite = new Composite(parent, SWT.NONE);
      MappingOption[] optionValues = MappingOption.values();
      buttonComposite.setLayout(new GridLayout(optionValues.length, false));
      buttonComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));
      MappingOptionsListener listener = new MappingOptionsListener();
      for (MappingOption option : optionValues) {
         Button button = new Button(buttonComposite, SWT.CHECK);
         button.setText(getMappingOptionLabel(option));
         this.optionsMap.put(button, option.getKey());
         button.addSelectionListener(listener);
         button.setVisible(false);
         controlContainer.addComponent(button);
      }
   }

   /**
    * Options without a known label get an empty string.
    */
   private String getMappingOptionLabel(MappingOption option) {
      switch (option.getValue()) {
      case MappingOption.IGNORE_CASE_VALUE:
         return com.lanronia.change.common.mapping.ui.preferences.Messages.Mapping_IgnoreCaseLabel;
      case MappingOption.IGNORE_SPACE_VALUE:
         return com.lanronia.change.common.mapping.ui.preferences.Messages.Mapping_IgnoreSpacesLabel;
      case MappingOption.IGNORE_UNDERSCORE_VALUE:
         return com.lanronia.change.common.mapping.ui.preferences.Messages.Mapping_IgnoreUnderscoresLabel;
      case MappingOption.SHOW_USERS_VALUE:
         return com.lanronia.change.common.mapping.ui.preferences.Messages.Mapping_ShowUsers;
      default:
         return "";//$NON-NLS-1$
      }
   }

   private void createToolBar() {
      TreeViewer viewer = getViewer();
      ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
      // The toolbar is built on the section rather than on this composite and is shown in the
      // section header by setTextClient.
      ToolBar sectionToolbar = toolBarManager.createControl(parent);
      Cursor handCursor = Display.getDefault().getSystemCursor(SWT.CURSOR_HAND);
      sectionToolbar.setCursor(handCursor);
      for (MappingToolbarAction action : mappingCompositeDescriptor.getToolbarActions()) {
         // Each action receives the viewer before it is added, so it acts on this table's tree.
         action.setTreeViewer(viewer);
         toolBarManager.add(action);
      }
      toolBarManager.update(true);
      parent.setTextClient(sectionToolbar);
   }

   public MappingTable getTableComposite() {
      return mappingTable;
   }

   /**
    * Lists the target names in order and selects the one whose id equals the selected root id. For
    * targets A, B, C with B selected the index is 1, and if none matches it stays 0. Without
    * mappable data the combo stays empty.
    */
   private void populateComboBox() {
      if (isDisposed()) {
         return;
      }
      combo.removeAll();
      IMappingModel<?> mappingModel = model.getInput();
      IMappableData<?> mappableData = mappingModel.getMappableData();
      if (mappableData != null) {
         int index = 0;
         int selectedIndex = 0;
         for (IMappingNode<?> node : mappableData.getTargets()) {
            combo.add(node.getName());
            if (node.getId().equals(model.getSelectedTargetRootId())) {
               selectedIndex = index;
            }
            index++;
         }
         combo.select(selectedIndex);
      }

   }

   /**
    * Reads the specification of the selected root. A button is checked only when its option maps
    * to Boolean.TRUE, so a missing or null value leaves it unchecked.
    */
   private void setButtonsState() {

      MappingSpecification mappingSpecification = model.getInput().getMappingContainer().getMappingSpecification(model.getSelectedTargetRootId());
      for (Button button : optionsMap.keySet()) {
         Integer optionValue = optionsMap.get(button);
         MappingOption option = MappingOption.get(optionValue);

         button.setSelection(Boolean.TRUE.equals(mappingSpecification.getOptions().get(optionsMap.get(button))));
         button.setVisible(option.isApplicable(model.getSelectedTargetRootId()));
      }
   }

   /**
    * Requires buildComposite to have run. After the combo and table are filled, the source column
    * header is set to the source node's name.
    */
   public void setModel(IMappingModel<?> mappingModel) {
      model.setInput(mappingModel);
      populateComboBox();
      refresh();
      // Set the name of the source column to the name of the source model
      // object
      Tree tree = mappingTable.getViewer().getTree();
      TreeColumn column = tree.getColumn(mappingCompositeDescriptor.getSourceColumnIndex());
      column.setText(model.getInput().getMappableData().getSource().getName());
   }

   /**
    * Reloads table data, then the option buttons, then points the target editor and target column
    * header at the selected root. Nothing happens once the widget is disposed.
    */
   public void refresh() {
      if (isDisposed()) {
         return;
      }
      mappingTable.setTableData(model);
      setButtonsState();

      // Point the combo box editor of the target column at the selected
      // target root node
      TreeViewer viewer = getViewer();
      TreeComboBoxCellEditor treeComboBoxCellEditor = getComboboxEditor();
      treeComboBoxCellEditor.setInput(model.getSelectedTargetRootNode());
      TreeColumn column = viewer.getTree().getColumn(mappingCompositeDescriptor.getTargetColumnIndex());
      // Set the name of the target combo column to the name of the selected
      // target root node
      column.setText(model.getSelectedTargetRootNode().getName());
   }

   private TreeViewer getViewer() {
      TreeViewer viewer = mappingTable.getViewer();
      return viewer;
   }

   /**
    * The specification is looked up for the root selected at click time. The option is written
    * only when the button state differs from the stored value, and no table refresh or dirty-state
    * event follows.
    */
   private class MappingOptionsListener implements SelectionListener {

      public void widgetDefaultSelected(SelectionEvent e) {
      }

      public void widgetSelected(SelectionEvent e) {
         Object source = e.getSource();
         MappingSpecification mappingSpecification = model.getInput().getMappingContainer().getMappingSpecification(model.getSelectedTargetRootId());
         if (optionsMap.containsKey(source)) {

            boolean selectionValue = ((Button) source).getSelection();
            boolean isInModel = Boolean.TRUE.equals(mappingSpecification.getOptions().get(optionsMap.get(source)));
            if (selectionValue != isInModel) {
               mappingSpecification.getOptions().put(optionsMap.get(source), selectionValue);
            }
         }
      }
   }

   /**
    * Menu actions report through this listener. Only a "result" event whose new value is
    * Boolean.TRUE refreshes the table.
    */
   public void propertyChange(PropertyChangeEvent event) {
      if ("result".equals(event.getProperty())) {
         if (Boolean.TRUE.equals(event.getNewValue())) {
            mappingTable.refreshTableData();
         }
      }
   }

   public void addSelectionChangeListener(ISelectionChangedListener listener) {
      mappingTable.getViewer().addSelectionChangedListener(listener);
   }

   public MappingCompositeModel getModel() {
      return model;
   }

   private TreeComboBox getTreeComboBox() {
      TreeComboBoxCellEditor editor = getComboboxEditor();
      return (TreeComboBox) editor.getControl();
   }

   /**
    * Casts whatever editor sits at the target column index, so that column must hold a
    * TreeComboBoxCellEditor.
    */
   private TreeComboBoxCellEditor getComboboxEditor() {
      TreeComboBoxCellEditor editor = (TreeComboBoxCellEditor) getViewer().getCellEditors()[mappingCompositeDescriptor.getTargetColumnIndex()];
      return editor;
   }

   public MappingCompositeDescriptor getMappingCompositeDescriptor() {
      return mappingCompositeDescriptor;
   }

   /**
    * A disposed widget is left alone. Links are not disabled, only shown with or without
    * underline.
    */
   @Override
   public void setEnabled(boolean enabled) {
      if (isDisposed()) {
         return;
      }
      super.setEnabled(enabled);

      this.controlContainer.setEnableState(enabled);

      for (Hyperlink link : mappingLinks) {
         link.setUnderlined(enabled);
      }
   }

}
