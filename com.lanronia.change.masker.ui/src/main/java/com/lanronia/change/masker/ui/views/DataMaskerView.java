/*
 * Shows a workbench view holding a tree of masking categories: a hidden root whose single visible
 * child groups published data sources, masking rules, selection lists and other (XML and
 * flat-file) data sources. The content provider builds that category skeleton on the first request
 * for the view site's elements, then fills each category lazily whenever its children are
 * requested while it is still empty. The view keeps the visible root, the data sources node and
 * the selection lists node in fields, so the public refresh methods can clear and rebuild those
 * categories and refresh only their subtree. Double-clicking a table or rule node opens an editor,
 * and the context menu is rebuilt on every show from the type of the first selected node.
 */
package com.lanronia.change.masker.ui.views;

import com.lanronia.change.dt.emf.model.shared.dt.IDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskerFactory;
import com.lanronia.change.dt.emf.model.shared.dt.masker.MaskingRule;
import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionList;
import com.lanronia.change.dt.emf.model.shared.dt.masker.SelectionListSourceType;
import com.lanronia.change.masker.datasources.model.AbstractTreeNode;
import com.lanronia.change.masker.datasources.model.FlatFileDatasourcesTreeObject;
import com.lanronia.change.masker.datasources.model.ITreeNode;
import com.lanronia.change.masker.datasources.model.XMLDatasourcesTreeObject;
import com.lanronia.change.masker.datasources.utils.EngineUtils;
import com.lanronia.change.masker.ui.action.DeleteSelectionListAction;
import com.lanronia.change.masker.ui.action.EditSelectionListAction;
import com.lanronia.change.masker.ui.action.NewSelectionListAction;
import com.lanronia.change.masker.ui.action.OpenDataSourceEditorAction;
import com.lanronia.change.masker.ui.action.OpenMaskingRuleEditorAction;
import com.lanronia.change.masker.ui.action.OpenOtherDataSourcesEditorAction;
import com.lanronia.change.masker.ui.action.RefreshDataSourcesAction;
import com.lanronia.change.masker.ui.action.RefreshMaskingRulesAction;
import com.lanronia.change.masker.ui.action.RefreshOtherDataSourcesAction;
import com.lanronia.change.masker.ui.action.RefreshSelectionListsAction;
import com.lanronia.change.masker.ui.editors.DataSourceEditorInput;
import com.lanronia.change.masker.ui.editors.DatamaskerDragListener;
import com.lanronia.change.masker.ui.model.DataSourcesTreeObject;
import com.lanronia.change.masker.ui.model.DatabaseTableTreeObject;
import com.lanronia.change.masker.ui.model.MaskingRulesTreeObject;
import com.lanronia.change.masker.ui.model.OtherDatasourcesTreeObject;
import com.lanronia.change.masker.ui.model.RootTreeObject;
import com.lanronia.change.masker.ui.model.SelectionListTreeObject;
import com.lanronia.change.masker.ui.model.SelectionListsTreeObject;
import com.lanronia.change.masker.ui.model.rules.RuleTreeObject;
import com.lanronia.change.masker.ui.rules.MaskingRuleEditorInput;
import com.lanronia.change.masker.ui.utils.MaskerUtils;
import com.lanronia.dt.console.communication.dataobjects.PropertyGroupInfo;

import java.util.Properties;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class DataMaskerView extends ViewPart implements ISelectionChangedListener, IDoubleClickListener {

    protected static final Logger LOG = Logger.getLogger(DataMaskerView.class);

    public static final String VIEW_ID = "com.lanronia.change.masker.ui.view.DataMaskerView"; //$NON-NLS-1$

    private TreeViewer viewer = null;

    /**
     * Set by the content provider's initialize to the visible root node, so it stays null until
     * the tree first asks for its top-level elements.
     */
    private ITreeNode datasourceRoot = null;

    /**
     * Set in initialize; refreshMaskedDataSources does nothing while this is still null.
     */
    private ITreeNode datasourcesNode = null;
    
    /**
     * Set in initialize; refreshSelectionLists does nothing while this is still null, for example
     * if it is called before the tree has been shown.
     */
    private ITreeNode selectionListsNode = null;

  /**
   * This is a callback that will allow us to create the viewer and initialize it.
   */
  public void createPartControl(Composite parent) {
	  // SWT.MULTI allows several nodes to be selected, but getTreeSelection and doubleClick only
	  // ever use the first selected element.
	  viewer = new TreeViewer(parent,SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
	  
	  // Fills and grabs extra space in both directions; this layout data takes effect only when
	  // the parent uses a GridLayout.
	  GridData gd = new GridData(GridData.FILL, GridData.FILL, true, true);
	  viewer.getControl().setLayoutData(gd);
	  
	  viewer.setContentProvider(new ViewContentProvider());
	  viewer.setLabelProvider(new ViewLabelProvider());
	  
	  // The view registers itself as listener, but its selectionChanged is empty, so only
	  // double-clicks cause work here.
	  viewer.addSelectionChangedListener(this);
	  viewer.addDoubleClickListener(this);
	  
	  // The view site is the input, and getElements recognizes the top-level request by comparing
	  // against getViewSite(), so the input must remain this exact object.
	  viewer.setInput(getViewSite());
	  
	  // Nodes can be dragged for copy or move through LocalSelectionTransfer, which passes the
	  // viewer's selection within the same workbench rather than serializing it;
	  // DatamaskerDragListener receives the viewer to read that selection.
	  int ops = DND.DROP_COPY | DND.DROP_MOVE;
      Transfer[] transfers = new Transfer[] { LocalSelectionTransfer.getTransfer() };
      viewer.addDragSupport(ops, transfers, new DatamaskerDragListener(viewer));
      
      // Runs last because hookContextMenu attaches the menu to the viewer's control, which must
      // already exist.
      hookContextMenu(viewer);
  }
  
  public void setFocus() {
  }
  
  /**
   * Method setTreeSelection - Programmatically selects a node in publisher tree
   * view  
   *  
   * @param   selObj  
   * @return  void  
   */
  public void setTreeSelection(final ITreeNode selObj)
  {
      // The second argument asks the viewer to reveal the node, expanding and scrolling to it; the
      // node has to belong to the tree the content provider returns for the selection to appear.
      viewer.setSelection(new StructuredSelection(selObj), true);
  }
  /**
   * Method getTreeSelection - Returns the selection made by user in 
   * publisher tree view.
   *  
   * @return ITreeNode 
   */
  public ITreeNode getTreeSelection()
  {
      // Casting assumes the viewer returns a structured selection; with nothing selected
      // getFirstElement yields null, which callers such as fillContextMenu check for.
      IStructuredSelection sel = (IStructuredSelection)(viewer.getSelection());
      return (ITreeNode)(sel.getFirstElement());
  }
  
  private void fillContextMenu(IMenuManager manager) {
      // Only the first selected node decides which actions are offered, even when several nodes
      // are selected.
      ITreeNode sel = getTreeSelection();
      if (sel != null && sel instanceof DataSourcesTreeObject) {
          manager.add(new OpenDataSourceEditorAction(null));
          manager.add(new RefreshDataSourcesAction());
      } else if (sel != null && sel instanceof MaskingRulesTreeObject) {
          manager.add(new OpenMaskingRuleEditorAction());
          manager.add(new RefreshMaskingRulesAction(sel, viewer));
      } else if (sel != null && sel instanceof SelectionListsTreeObject) {
          manager.add(new NewSelectionListAction("Change Management")); //$NON-NLS-1$
          manager.add(new RefreshSelectionListsAction());
      } else if (sel != null && sel instanceof SelectionListTreeObject) {
          // The node's user object is cast to SelectionList for the delete action, while the edit
          // action receives it uncast.
          manager.add(new DeleteSelectionListAction((SelectionList) ((SelectionListTreeObject) sel).getUserObject()));
          manager.add(new EditSelectionListAction(sel.getUserObject()));
      } else if (sel != null && (sel instanceof OtherDatasourcesTreeObject || sel instanceof XMLDatasourcesTreeObject || sel instanceof FlatFileDatasourcesTreeObject)) {
          manager.add(new OpenOtherDataSourcesEditorAction(sel, "Change Management")); //$NON-NLS-1$
          manager.add(new RefreshOtherDataSourcesAction(sel, viewer, "Change Management")); //$NON-NLS-1$
      } else if (sel != null) {
          boolean isTable = sel instanceof DatabaseTableTreeObject;
      }
      // The separators and the "additions" group are added after any type-specific entries, so
      // items contributed through the registered menu appear at the end for every selection,
      // including an empty one.
      manager.add(new Separator());
      manager.add(new Separator("additions"));
  }
  
  protected void hookContextMenu(TreeViewer viewer) {
      MenuManager menuMgr = new MenuManager("#PopupMenu", //$NON-NLS-1$
			      "com.lanronia.datamasker.treepopup");
	  
	  // The menu is emptied before each display, which is why fillContextMenu can rebuild it from
	  // the current selection every time the menu opens.
	  menuMgr.setRemoveAllWhenShown(true);
	  menuMgr.addMenuListener(new IMenuListener() {
	      public void menuAboutToShow(IMenuManager manager) {
	          fillContextMenu(manager);
	      }
	  });
	  Menu menu = menuMgr.createContextMenu(viewer.getControl());
	  viewer.getControl().setMenu(menu);
	  // Registering with the site lets other plug-ins contribute entries to this menu, placed in
	  // the "additions" group that fillContextMenu creates.
	  getSite().registerContextMenu(menuMgr, viewer);
  }

    class ViewLabelProvider extends LabelProvider implements ITableLabelProvider {
        /**
         * Prefers the node's display text for AbstractTreeNode elements and falls back to the
         * inherited getText for anything else; the column index is ignored.
         */
        public String getColumnText(Object obj, int index) {
            if (obj instanceof AbstractTreeNode)
                return ((AbstractTreeNode) obj).getDisplayText();
            return getText(obj);
        }

        public Image getColumnImage(Object obj, int index) {
            return getImage(obj);
        }

        /**
         * Every element is cast to ITreeNode, so the content provider must only ever supply
         * ITreeNode objects.
         */
        public Image getImage(Object obj) {
            ITreeNode treeObject = (ITreeNode) obj;
            return treeObject.getImage();
        }
    }

    /**
     * The content provider class is responsible for providing objects to the
     * view. Category nodes are filled lazily the first time their children
     * are requested.
     */
class ViewContentProvider implements ITreeContentProvider {
    /**
     * Hidden tree root, built by initialize on first use; it is never displayed and its only child
     * is the visible root node.
     */
    private ITreeNode invisibleRoot = null;
    public void inputChanged(Viewer v, Object oldInput, Object newInput) {
    }

    public void dispose() {
    }

    /**
     * For the view site input, builds the category skeleton once and returns the hidden root's
     * children, which is just the visible root; any other input is treated as a parent node.
     */
    public Object[] getElements(Object parent) {
        if (parent.equals(getViewSite())) {
            if (invisibleRoot == null)
                initialize();
            return getChildren(invisibleRoot);
        }
        return getChildren(parent);
    }

    /**
     * Each category loads only while it has zero children, so a category whose load found nothing
     * is reloaded on every later request until something is found.
     */
    public Object[] getChildren(Object parent) {
        if (parent instanceof ITreeNode) {
            
            // The published data sources category gets one DatabaseTableTreeObject for each "dso"
            // file returned by MaskerUtils.getAllResources.
            if ((parent instanceof DataSourcesTreeObject) && (((ITreeNode)parent).getChildCount() == 0)) {
                //retrieve all resources of type DataSource and set each one as data source
                IFile[] resources = MaskerUtils.getAllResources("dso", //$NON-NLS-1$
                															"Change Management"); //$NON-NLS-1$
                // A null or empty result leaves the category empty, and the next expansion tries
                // again.
                if (resources != null && resources.length > 0) {
                    for (int i = 0; i < resources.length; i++) {
                    	DatabaseTableTreeObject tableObject = new DatabaseTableTreeObject(resources[i]);
                    	((DataSourcesTreeObject)parent).addChild(tableObject);
                    }
                }
                
            } else if ((parent instanceof SelectionListsTreeObject) && (((ITreeNode)parent).getChildCount() == 0)) {
                // Selection lists load through refreshSelectionLists, here without refreshing
                // the viewer.
                refreshSelectionLists(false);
                
            } else if ((parent instanceof MaskingRulesTreeObject) && (((ITreeNode)parent).getChildCount() == 0)) {
                //retrieve all available masking rules and add each one as a rule node
                @SuppressWarnings("unchecked")
				Vector<MaskingRule> rules = MaskerUtils.getAllMaskingRules(true);
                // Each masking rule returned becomes one RuleTreeObject, in the order of the
                // vector; null or empty leaves the category empty.
                if (rules != null && rules.size() > 0) {
                    for (int i = 0; i < rules.size(); i++) {
                    	RuleTreeObject ruleObject = new RuleTreeObject(rules.get(i));
                    	((MaskingRulesTreeObject)parent).addChild(ruleObject);
                    }
                }
            
            } else if (( (parent instanceof XMLDatasourcesTreeObject) && (((ITreeNode)parent).getChildCount() == 0) )
                    || ( (parent instanceof FlatFileDatasourcesTreeObject) && (((ITreeNode)parent).getChildCount() == 0) )) {
                // Both the XML and flat-file categories are created under the other data sources
                // node in initialize, so the parent's parent can be cast to
                // OtherDatasourcesTreeObject; the combined source list is handed to that shared
                // parent, and the children are then read from the node being expanded.
                ITreeNode superParent = ((ITreeNode)parent).getParent();
                EList<IDataSource> sources = MaskerUtils.getXMLAndFlatFileDataSources("Change Management"); //$NON-NLS-1$
                if (sources != null) {
                    ((OtherDatasourcesTreeObject)superParent).initializeWithSources(sources);
                }
            }
            // Returned after any loading above, so the first expansion already shows the freshly
            // added nodes.
            return ((ITreeNode) parent).getChildren();
        }
        // Anything that is not a tree node has no children.
        return new Object[0];
    }

    public Object getParent(Object obj) {
        if (obj instanceof ITreeNode)
            return ((ITreeNode) obj).getParent();
        return null;
    }

    /**
     * Category nodes always report children, even when empty, so the viewer shows an expand arrow
     * and calls getChildren, which is where the lazy loading happens; other nodes answer from
     * their current child count.
     */
    public boolean hasChildren(Object parent) {
        ITreeNode node = (ITreeNode) parent;
        if ((parent instanceof DataSourcesTreeObject) || (parent instanceof MaskingRulesTreeObject)
                || (parent instanceof FlatFileDatasourcesTreeObject)
                || (parent instanceof XMLDatasourcesTreeObject)
                || (parent instanceof SelectionListsTreeObject)) {
            return true;
        } else if (node.getChildCount() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Initialization of Root and Project Nodes
     */
    private void initialize() {
        // The no-argument RootTreeObject is the hidden root; the named one below is what the user
        // sees as the top of the tree.
        this.invisibleRoot = new RootTreeObject();
        RootTreeObject rootNode = new RootTreeObject(Messages.CM_OBFUSCATOR_NODE); 
        this.invisibleRoot.addChild(rootNode);
        // Stores the visible root in the view's own field, which works because this provider is an
        // inner class of the view.
        datasourceRoot = rootNode; //store root node to be used later
        //Create the published data sources node
        datasourcesNode = new DataSourcesTreeObject(Messages.CM_PUBLISHEDDS_NODE);
        datasourceRoot.addChild(datasourcesNode);
        
        // The rules node stays local; unlike the data sources and selection lists nodes, the view
        // has no field for it, and RefreshMaskingRulesAction gets the node from the selection.
        MaskingRulesTreeObject rulesNode = new MaskingRulesTreeObject(Messages.CM_RULES_NODE);
        datasourceRoot.addChild(rulesNode);
        
        selectionListsNode = new SelectionListsTreeObject(Messages.CM_SelectionLists_NODE);
        datasourceRoot.addChild(selectionListsNode);
        
        // Categories appear in the order they are added: published data sources, masking rules,
        // selection lists, then the other-sources group holding the XML and flat-file categories.
        OtherDatasourcesTreeObject otherDatasourcesNode = new OtherDatasourcesTreeObject(Messages.CM_OTHERDS_NODE);
        XMLDatasourcesTreeObject xmlNode = new XMLDatasourcesTreeObject(Messages.CM_XMLSOURCE_NODE);
        FlatFileDatasourcesTreeObject flatFileNode = new FlatFileDatasourcesTreeObject(Messages.CM_FFSOURCE_NODE);
        otherDatasourcesNode.addChild(xmlNode);
        otherDatasourcesNode.addChild(flatFileNode);
        datasourceRoot.addChild(otherDatasourcesNode);
    }
  }


  public void selectionChanged(SelectionChangedEvent event) {
  }

  public void doubleClick(DoubleClickEvent event) {
      // Only the first element of a structured selection is handled; other selection types and
      // nodes that are neither tables nor rules are ignored.
      ISelection sel = event.getSelection();
      if (sel instanceof IStructuredSelection) {
          Object obj = ((IStructuredSelection) sel).getFirstElement();
          if (obj instanceof AbstractTreeNode) {
              Object userObject = ((AbstractTreeNode)obj).getUserObject();
              if (obj instanceof DatabaseTableTreeObject) {
                  // The editor input combines the node's data source model with the node's user
                  // object, cast to IFile as the file the node was built from.
                  PublishedDataSource model = ((DatabaseTableTreeObject)obj).getDataSourceModel();
                  DataSourceEditorInput input = new DataSourceEditorInput(model, (IFile) userObject);
                  try {
                      IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                      if (wbPage != null) {
                          //We must not open more than one editor for an object, so check all available editor references first
                          IEditorReference[] refs =  wbPage.getEditorReferences();
                          boolean shouldOpen = true;
                          for (int i = 0; i < refs.length; i++) {
                              IEditorInput ref = refs[i].getEditorInput();
                              // Whether an open editor already shows this data source is decided
                              // by the inputs' equals method.
                              if (ref.equals(input)) {
                                  //Found the editor instance -give focus to the instance !
                                  wbPage.activate(refs[i].getPart(false));
                                  shouldOpen = false;
                                  break;
                              }
                          }
                          if (shouldOpen)
                              wbPage.openEditor(input, "com.lanronia.change.masker.ui.editors.publishTableEditor"); //$NON-NLS-1$
                          // Returns once the page has been handled; when there is no active page
                          // the method simply ends without opening anything.
                          return;
                      }
                  } catch (PartInitException e) {
                      // Failure to open the editor is logged only; nothing is shown to the user.
                      LOG.error(e.getLocalizedMessage(), e);
                  }
              } else if (obj instanceof RuleTreeObject) {
                  // Rule nodes open the rule editor with an input wrapping the node's associated
                  // rule; an open failure is likewise only logged.
                  MaskingRule rule = ((RuleTreeObject)obj).getAssociatedRule();
                  MaskingRuleEditorInput input = new MaskingRuleEditorInput(rule);
                  try {
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input, "com.lanronia.change.masker.rules.editor"); //$NON-NLS-1$
                } catch (PartInitException e) {
                    LOG.error(e.getLocalizedMessage(), e);
                }
              }
          }
      }
  }

  /**
   * Clears the published data sources category and rebuilds it from the "dso" files, like the lazy
   * load in getChildren but also when children already exist; it does nothing before the tree has
   * been built.
   */
  public void refreshMaskedDataSources() {
      if (datasourcesNode != null) {
          datasourcesNode.removeAll();
          IResource[] resources = MaskerUtils.getAllResources("dso", //$NON-NLS-1$
          			"Change Management"); //$NON-NLS-1$
          if (resources != null && resources.length > 0) {
              for (int i = 0; i < resources.length; i++) {
              	DatabaseTableTreeObject tableObject = new DatabaseTableTreeObject(resources[i]);
              	((DataSourcesTreeObject)datasourcesNode).addChild(tableObject);
              }
          }
          // Refreshes only the data sources subtree, leaving the other categories' nodes
          // untouched.
          viewer.refresh(datasourcesNode);
      }
  }
  @SuppressWarnings("unchecked")
  public void refreshSelectionLists() {
      // Public callers get the viewer refreshed; getChildren uses the private variant with false.
      refreshSelectionLists(true);
  }

  @SuppressWarnings("unchecked")
  private void refreshSelectionLists(boolean refreshViewer) {
      if (selectionListsNode != null) {
          // Existing children are removed first so repeated calls do not add duplicate list nodes.
          selectionListsNode.removeAll();
          // The engine's list of property groups decides which selection lists appear; local "slo"
          // files only supply the details for names they match.
          Vector<PropertyGroupInfo> listNames = EngineUtils.getAllSelectionLists();
          if (listNames != null && listNames.size() > 0) {
              IFile[] resources = MaskerUtils.getAllResources("slo", //$NON-NLS-1$
                      "Change Management"); //$NON-NLS-1$
              // With names present but a null file array, no list nodes are added at all.
              if (resources != null) {
                  Vector<SelectionList> selLists = new Vector<SelectionList>();
                  for (int j = 0; j < resources.length; j++) {
                      selLists.add(MaskerUtils.getSelectionList(resources[j]));
                  }
                  SelectionList list = null;
                  // Each engine name is matched against the loaded lists by name, and the first
                  // match wins; for example, with names A and B and one file holding list B, B
                  // uses the loaded list while A is built from its engine properties.
                  for (int i = 0; i < listNames.size(); i++) {
                      list = null;
                      for (int j = 0; j < selLists.size(); j++) {
                          String selListName = selLists.get(j).getName();
                          if (listNames.get(i).getPropertyGroupName().equals(selListName)) {
                              list = selLists.get(j);
                              break;
                          }
                      }
                      // Without a matching file, a new SelectionList is built from the property
                      // group's name, description and properties.
                      if (list == null) {
                          PropertyGroupInfo info = listNames.get(i);
                          list = MaskerFactory.eINSTANCE.createSelectionList();
                          list.setName(info.getPropertyGroupName());
                          list.setDescription(info.getPropertyGroupDesc());
                          Properties props = info.getPropertyGroupProperties();
                          if (props != null) {
                              String dsName = props.getProperty("DATASOURCE_SL"); //$NON-NLS-1$
                              if (dsName != null)
                                  list.setDataSourceName(dsName);
                              String propType = props.getProperty("DATASOURCE_TYPE"); //$NON-NLS-1$
                              // "JDBC" sets the JDBC type plus database and table names, "FF" and
                              // "XML" set their own types, and any other value, including a
                              // missing DATASOURCE_TYPE, falls back to the regex type.
                              if ("JDBC".equals(propType)) { //$NON-NLS-1$
                                  list.setSourceType(SelectionListSourceType.JDBC_SOURCE);
                                  String dbName = props.getProperty("SOURCEDATABASE"); //$NON-NLS-1$
                                  if (dbName != null)
                                      list.setDatabaseName(dbName);
                                  String tblName = props.getProperty("TARGETTABLE"); //$NON-NLS-1$
                                  if (tblName != null)
                                      list.setTableName(tblName);
                              }
                              else if ("FF".equals(propType)) { //$NON-NLS-1$
                                  list.setSourceType(SelectionListSourceType.FF_SOURCE);
                              }
                              else if ("XML".equals(propType)) { //$NON-NLS-1$
                                  list.setSourceType(SelectionListSourceType.XML_SOURCE);
                              }
                              else {
                                  list.setSourceType(SelectionListSourceType.REGEX_SOURCE);
                              }
                              // NUM_COLUMNS gives how many COLUMN entries to read, from COLUMN0
                              // upward; for example 2 adds the values of COLUMN0 and COLUMN1, and
                              // zero or less adds none. A missing or non-numeric value makes
                              // Integer.parseInt throw NumberFormatException, which this method
                              // does not catch.
                              int noOfCols = Integer.parseInt(props.getProperty("NUM_COLUMNS")); //$NON-NLS-1$
                              if (noOfCols > 0) {
                                  for (int j = 0; j < noOfCols; j++) {
                                      String colName = props.getProperty("COLUMN"+j); //$NON-NLS-1$
                                      list.getColumnName().add(colName);
                                  }
                              }
                          }
                      }
                      // Every engine name yields exactly one node, added in the engine's order
                      // whether the list came from a file or was built here.
                      SelectionListTreeObject listObject = new SelectionListTreeObject(list);
                      selectionListsNode.addChild(listObject);
                  }
              }
          }
          // When asked to, refreshes even when nothing was added, so a cleared category shows as empty.
          if (refreshViewer)
              viewer.refresh(selectionListsNode);
      }
  }
  
  /**
   * Method deleteSelectedList - method to Delete selected Selection List
   * 
   * @param listToDelete
   */
  public void deleteSelectedList(SelectionList listToDelete) {
      // A null list is ignored; otherwise the list is deleted through MaskerUtils and the whole
      // selection lists category is reloaded with a viewer refresh.
      if (listToDelete != null) {
          MaskerUtils.deleteSelectedList(listToDelete);
          refreshSelectionLists();
      }
  }
}
