/*
 * Shows saved change jobs in a KTable, grouped by the current arrangement, with toolbar, pull-down
 * and context-menu actions to open, run, rename, delete, script and schedule them. The constructor
 * builds an arrangement manager and a table model over it and registers three listeners, and each
 * arrangement, sort or item change goes through updateView, which rebuilds the group rows on the
 * UI thread. createPartControl builds the actions first, then the action bars, then the table,
 * because the table listeners and the context menu use those actions. The model's current row is
 * shared state: the table listeners set it, and open, run and the menu-enabling logic read it to
 * find the target job.
 */
package com.lanronia.change.explorer.views;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.EnumJobType;
import com.lanronia.change.common.jobs.util.ConfigLicenseManager;
import com.lanronia.change.common.jobs.util.JobLocker;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobActionType;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;
import com.lanronia.change.common.ui.jobs.IChangeJobPopulator;
import com.lanronia.change.explorer.ChangeExplorerImageRegistry;
import com.lanronia.change.explorer.actions.ArrangeByAction;
import com.lanronia.change.explorer.actions.DeleteComparisonAction;
import com.lanronia.change.explorer.actions.ExplorerScheduleJobAction;
import com.lanronia.change.explorer.actions.GenerateComparisonScriptAction;
import com.lanronia.change.explorer.actions.RanameAction;
import com.lanronia.change.explorer.filters.GenericAttributeFilter;
import com.lanronia.change.explorer.ktable.ChangeExplorerFilter;
import com.lanronia.change.explorer.ktable.ChangeExplorerTableModel;
import com.lanronia.change.explorer.model.ChangeExplorerArrangementManager;
import com.lanronia.change.explorer.model.IChangeExplorerArrangement;
import com.lanronia.change.explorer.model.IChangeExplorerArrangementManager;
import com.lanronia.change.explorer.model.IChangeExplorerArrangementSelectionListener;
import com.lanronia.change.explorer.model.IChangeExplorerGroup;
import com.lanronia.change.explorer.model.IChangeExplorerItemsChangedListener;
import com.lanronia.change.explorer.model.IChangeExplorerSortListener;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import de.kupzog.ktable.KTable;
import de.kupzog.ktable.KTableCellSelectionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuCreator;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.UIJob;

public class ChangeExplorerView extends ViewPart {

	/**
	 * Toggles between Collapse All and Expand All; setCollapseAllUI keeps its text and icon in
	 * step with isCollapse.
	 */
	private Action collapseAllAction;
	private Action sortAcendingAction;
	private Action arrangeByAction;
	
	private IAction actionOpen;
	private IAction actionDelete;
	private IAction actionRename;
	private IAction actionRun;
	/**
	 * Script and schedule actions are also registered as global action handlers under their ids in
	 * updateActionBars.
	 */
	private IAction actionScript = null;
	private IAction scheduleJob = null;

	/**
	 * Holds the arrangements, sort order and listeners; created in the constructor and disposed in
	 * dispose after the listeners are removed.
	 */
	private IChangeExplorerArrangementManager manager = null;

	private FormToolkit toolkit;
	private Form form;
	private KTable table;
	private final ChangeExplorerTableModel model;
	/**
	 * An SWT resource created in createPartControl, so dispose must release it; handed out through
	 * getGroupFont.
	 */
	private Font groupFont;
	/**
	 * True means the groups were last set expanded and the button offers Collapse All; collapseAll
	 * passes this value straight to setExpanded, so toggling it to false collapses every group.
	 */
	private boolean isCollapse = true;
	private final ImageDescriptor collapseAll = ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.COLLAPSE_ALL);
	private final ImageDescriptor expandAll = ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.EXPAND_ALL);
	private final ImageDescriptor sortAscending = ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.SORT_ASCENDING);
	private final ImageDescriptor sortDescending = ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.SORT_DESCENDING);

	/**
	 * Sets the drop-down tooltip to the new arrangement's name, then updateView redraws and
	 * re-marks the arrangement menu.
	 */
	private final IChangeExplorerArrangementSelectionListener arrangementSelectionListener = new IChangeExplorerArrangementSelectionListener() {

		@Override
		public void arrangementSelected(final IChangeExplorerArrangement arrangement) {
			arrangeByAction.setToolTipText(arrangement.getName());
			updateView();
		}
	};

	private final IChangeExplorerSortListener sortListener = new IChangeExplorerSortListener() {

		@Override
		public void newSort() {
			updateView();
		}

	};

	private final IChangeExplorerItemsChangedListener itemsChangedListener = new IChangeExplorerItemsChangedListener() {

		@Override
		public void itemsChanged() {
			updateView();
		}

	};

	/**
	 * The listeners are added here and removed in dispose, so they stay attached for the whole
	 * life of the view; the model shares this manager.
	 */
	public ChangeExplorerView() {
		manager = new ChangeExplorerArrangementManager();
		manager.addArrangementSelectionListener(arrangementSelectionListener);
		manager.addSortListener(sortListener);
		manager.addItemsChangedListener(itemsChangedListener);

		model = new ChangeExplorerTableModel(manager);
	}

	/**
	 * Runs the refresh as a short-priority UIJob so it works when called off the UI thread. The
	 * job does nothing while table is null, before createTable or after disposeTable. The order
	 * matters: group rows are rebuilt before the redraw, and the current row is re-read from the
	 * table selection afterwards.
	 */
	private void updateView() {
		UIJob job = new UIJob(Messages.ChangeExplorerView_0) {

			@Override
			public IStatus runInUIThread(final IProgressMonitor monitor) {
				if (ChangeExplorerView.this.table == null) {
					return Status.OK_STATUS;
				}

				// Will update group rows, and some group attributes.
				ChangeExplorerView.this.model.populateGroupRowIndices();
				ChangeExplorerView.this.table.redraw();
				ChangeExplorerView.this.refreshSelection();
				ChangeExplorerView.this.refreshArrangeByMenu();
				return Status.OK_STATUS;
			}

		};

		job.setPriority(Job.SHORT);
		job.schedule();
	}

	/**
	 * Casts each menu item to ActionContributionItem, which holds because createArrangeByMenu adds
	 * only actions; the action whose id equals the current arrangement's id gets the checked icon,
	 * all others the unchecked one.
	 */
	private void refreshArrangeByMenu() {
		final IContributionItem[] items = ((ArrangeByMenuCreator) arrangeByAction.getMenuCreator()).getMenuManager().getItems();
		final IChangeExplorerArrangement currentArrangement = manager.getCurrentArrangement();
		for (IContributionItem item : items) {
			final IAction action = ((ActionContributionItem) item).getAction();
			if (action.getId().equals(currentArrangement.getID())) {
				action.setImageDescriptor(ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.CHECKED));
			} else {
				action.setImageDescriptor(ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.UNCHECKED));
			}
		}
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize it.
	 */
	@Override
	public void createPartControl(final Composite parent) {
		// Runs once when the view is shown; the toolkit and the font made here are released in
		// dispose.
		toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createForm(parent);

		final FillLayout layout = new FillLayout();

		form.getBody().setLayout(layout);
		groupFont = new Font(form.getDisplay(), "SectionTitleFont", 9, SWT.BOLD);

		// Actions must exist before the action bars and the table listeners, which both refer to
		// them.
		makeActions();
		contributeToActionBars();

		createTable();
		toolkit.paintBordersFor(form);
	}


	private void createTable() {
		table = new KTable(form.getBody(), 8585728);
		// Lets the form toolkit apply its colours to the table, and paintBordersFor later draws
		// its border.
		toolkit.adapt(table);

		// Event coordinates are display-relative and are mapped into table coordinates first. The
		// current row is set before the menu opens, so fillContextMenu works on the clicked row.
		table.addListener(SWT.MenuDetect, new Listener() {
			public void handleEvent(final Event event) {
				final Point point = Display.getCurrent().map(null, table, event.x, event.y);
				Point cell = table.getCellForCoordinates(point.x, point.y);
				final int col = cell.x;
				int row = cell.y;

				// On the last row, look up the cell a bit further down instead.
				if (row == model.getRowCount() - 1) {
					cell = table.getCellForCoordinates(point.x, point.y + 60);
					row = cell.y;
				}

				model.setCurrentRow(row);
				// Group rows only become the current row; they are never selected.
				if (!model.isGroupRow(row)) {
					table.setSelection(col, row, true);
				}

			}
		});

		// setCurrentRow must come first because actionOpen reads the model's current row. The job
		// opens only when its file is not locked in JobLocker.
		table.addListener(SWT.MouseDoubleClick, new Listener() {
			@Override
			public void handleEvent(final Event event) {
				final Point cell = table.getCellForCoordinates(event.x, event.y);
				final int row = cell.y;
				model.setCurrentRow(row);
				if (!model.isGroupRow(row)) {
					final IChangeJob job = model.getItem(row);
					if (job != null) {
						final String jobResource = job.getJobFilePath();
						if (!JobLocker.getInstance().isLocked(jobResource)) {
							actionOpen.run();
						}
					}
				}
			}
		});

		table.addCellSelectionListener(new KTableCellSelectionListener() {

			@Override
			public void cellSelected(final int col, final int row, final int statemask) {
				// Every cell click refreshes the global action handlers; clicks on group rows also
				// re-evaluate the collapse button.
				model.setCurrentRow(row);
				updateActionBars();
				if (model.isGroupRow(row)) {
					recheckCollapse(row);
				}
			}
			
			// Counts groups and expanded groups, taking the clicked group as if its state had
			// already flipped: it counts as expanded only when it is collapsed now. Example: with
			// three groups, two collapsed, clicking the expanded one gives 0 of 3, so isCollapse
			// becomes false and the button shows Expand All. Mixed results leave the button
			// unchanged.
			private void recheckCollapse(final int rowClicked) {
				int rowsCount = 0;
				int rowsExpandedCount = 0;
				
				final int rows = model.getRowCount();
				for (int i = 0; i <= rows; i++) {
					if (model.isGroupRow(i)) {
						Object itemValue = model.getContentAt(0, i);
						// Only rows whose column-0 content is a group are counted.
						if (itemValue != null && itemValue instanceof IChangeExplorerGroup) {
							rowsCount++;
							final IChangeExplorerGroup group = (IChangeExplorerGroup) itemValue;
							if (rowClicked == i) {
								rowsExpandedCount += group.isExpanded() ? 0 : 1;
							} else {
								if (group.isExpanded()) {
									rowsExpandedCount++;
								}
							}
						}
					} 
				}	
				if (rowsExpandedCount == rowsCount && rowsCount != 0) {
					isCollapse = true;
					setCollapseAllUI(isCollapse);
				} else if (rowsCount != 0 && rowsExpandedCount == 0) {
					isCollapse = false; 
					setCollapseAllUI(isCollapse);
				}
			}

			@Override
			public void fixedCellSelected(final int col, final int row, final int statemask) {
				model.setCurrentRow(row);
				updateActionBars();
			}
		});

		// The model is attached after the listeners, then the context menu is hooked onto the
		// table.
		table.setModel(model);

		hookContextMenu();
	}

	/**
	 * Place the actions on a right-click menu.
	 */
	private void hookContextMenu() {
		// With remove-all-when-shown, the menu is emptied and rebuilt by fillContextMenu every
		// time it opens, so enablement reflects the current row.
		final MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(final IMenuManager manager) {
				fillContextMenu(manager);
			}			
		});
		final Menu menu = menuMgr.createContextMenu(table);
		table.setMenu(menu);
	}

	/**
	 * Builds a New submenu from the job descriptor's populators on every opening. Each action gets
	 * the job type's icon and name and is enabled only when that job type is licensed. The actions
	 * are sorted case-insensitively by text, so "beta" and "Alpha" become Alpha, beta.
	 */
	private void fillContextMenu(final IMenuManager manager) {
		final MenuManager newMenu = new MenuManager(Messages.ChangeExplorerView_New);

		final List<Action> actionList = new ArrayList<Action>();

		final IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		for (IChangeJobPopulator populator : descriptor.getChangeJobPopulators()) {
			final ChangeJobActionProvider actionProvider = descriptor.getActionProvider(populator.getJobIdentifier());
			final Action newAction = actionProvider.getChangeJobAction(ChangeJobActionType.NEW);
			final ImageDescriptor image = ImageDescriptor.createFromImage(descriptor.getIcon(populator.getJobIdentifier()));
			newAction.setImageDescriptor(image);
			newAction.setText(populator.getName());
			newAction.setEnabled(populator.isJobLicensed());
			actionList.add(newAction);
		}

		// Sort the list of actions by name.
		Collections.sort(actionList, new Comparator<Action>() {

			@Override
			public int compare(final Action o1, final Action o2) {
				return o1.getText().compareToIgnoreCase(o2.getText());
			}

		});

		for (Action action : actionList) {
			newMenu.add(action);
		}
		manager.add(newMenu);

		IChangeJob job = null;
		String jobResource = null;
		// A negative current row means no row, so no job is looked up.
		final int currentRow = model.getCurrentRow();
		if (currentRow >= 0) {
			job = model.getItem(currentRow);
			if (job != null) {
				jobResource = model.getItem(currentRow).getJobFilePath();
			}
		}
		// True when there is no job or job path, or when the job's file is not locked; only then
		// may open, run, script, schedule and rename be enabled.
		final boolean locked = job == null || jobResource == null || !JobLocker.getInstance().isLocked(jobResource);

		// These items are added on every opening in a fixed order, with a separator before the
		// script, schedule and run group.
		manager.add(actionOpen);
		manager.add(actionDelete);
		manager.add(actionRename);
		manager.add(new Separator());
		manager.add(actionScript);
		manager.add(scheduleJob);
		manager.add(actionRun);

		// Only a selected job row enables actions. Script and Schedule also need the
		// COMMAND_LINE_EXECUTION feature, and Schedule also needs Windows. Otherwise only Open and
		// Run are disabled; the rest keep their earlier state.
		// The last row is the table's dummy row, which holds no job (in an empty table it is row 0).
		if (!model.getSelection().isEmpty() && model.getCurrentRow() >= 0 && !model.isGroupRow(model.getCurrentRow())
				&& model.getItem(model.getCurrentRow()) != null) {
			// Open, run, script and schedule need the job both unlocked and licensed; rename needs
			// only the unlocked state.
			final String jobIdentifier = model.getItem(model.getCurrentRow()).getJobIdentifier();
			final boolean isJobLicensed = ConfigLicenseManager.isJobLicensed(jobIdentifier);
			boolean enabled = locked && isJobLicensed;
			actionOpen.setEnabled(enabled);
			actionScript.setEnabled(enabled && EditionManager.isAllowed(EFeature.COMMAND_LINE_EXECUTION));
			scheduleJob.setEnabled(enabled && CommonUtils.isWindowsOS() && EditionManager.isAllowed(EFeature.COMMAND_LINE_EXECUTION));
			actionRun.setEnabled(enabled);
			actionRename.setEnabled(locked);
		} else {
			actionOpen.setEnabled(false);
			actionRun.setEnabled(false);
		}
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	@Override
	public void setFocus() {
		// If the focused control has the form among its ancestors, focus stays where it is;
		// otherwise the table takes focus and the global handlers are refreshed.
		final Control focused = form.getDisplay().getFocusControl();
		if (focused != null) {
			Composite ancestor = focused.getParent();
			while (ancestor != null) {
				if (ancestor == form) {
					return;
				}
				ancestor = ancestor.getParent();
			}
		}
		table.setFocus();
		updateActionBars();
	}

	@Override
	public void dispose() {
		// Listeners are removed before the table goes away; updateView jobs that are already
		// scheduled see a null table and do nothing.
		manager.removeArrangementSelectionListener(arrangementSelectionListener);
		manager.removeItemsChangedListener(itemsChangedListener);
		manager.removeSortListener(sortListener);
		disposeTable();
		groupFont.dispose();
		toolkit.dispose();
		manager.dispose();
		super.dispose();
	}

	/**
	 * Setting table to null turns pending updateView jobs into no-ops.
	 */
	private void disposeTable() {
		if (table != null) {
			table.dispose();
			table = null;
		}
	}

	/**
	 * Sets the expanded state of all groups in the current arrangement.
	 */
	public void collapseAll(final boolean collapse) {
		// The argument is passed unchanged to setExpanded, so collapseAll(true) expands every
		// group and collapseAll(false) collapses them; updateView then rebuilds the rows.
		final Collection<? extends IChangeExplorerGroup> groups = manager.getCurrentArrangement().getGroups();
		for (IChangeExplorerGroup group : groups) {
			group.setExpanded(collapse);
		}
		updateView();
	}

	private void makeActions() {
		// Flips the state, applies it to the groups, then relabels the button to offer the
		// opposite operation.
		this.collapseAllAction = new Action() {
			@Override public void run() {
				isCollapse = !isCollapse;
				collapseAll(isCollapse);
				setCollapseAllUI(isCollapse);
			}
		};
		// Initial label matches the initial isCollapse value of true.
		setCollapseAllUI(true);

		// The check box state is passed to the manager as the ascending flag, then the label and
		// icon are updated.
		sortAcendingAction = new Action(Messages.ChangeExplorerView_Ascending_Sort_Text, Action.AS_CHECK_BOX) {
			@Override
			public void run() {
				manager.setSortAscending(isChecked());
				setSoringOrderUI(isChecked());
			}
		};
		// Starts checked, that is ascending.
		setSoringOrderUI(true);

		// Its own run does nothing; only the drop-down menu entries act.
		arrangeByAction = new Action(Messages.ChangeExplorerView_Arrange_By, Action.AS_DROP_DOWN_MENU) {
			@Override
			public void run() {}
		};
		arrangeByAction.setToolTipText(manager.getCurrentArrangement().getName());

		final IMenuCreator menuCreator = createArrangeByMenu();
		arrangeByAction.setMenuCreator(menuCreator);

		actionOpen = new Action(Messages.ChangeExplorerView_Open) {
			@Override
			public void run() {
				openSelectedComparison();
			}
		};

		// Skips group rows and unlicensed job types. A fresh descriptor is made on each run, and
		// the RUN action comes from the provider for the job's identifier.
		actionRun = new Action(Messages.ChangeExplorerView_Run) {
			@Override
			public void run() {
				if (!model.isGroupRow(model.getCurrentRow())) {
					final String jobIdentifier = model.getItem(model.getCurrentRow()).getJobIdentifier();
					if (!ConfigLicenseManager.isJobLicensed(jobIdentifier)) {
						return;
					}
					final IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();

					final IChangeJob job = model.getItem(model.getCurrentRow());
					final ChangeJobAction runAction = descriptor.getActionProvider(job.getJobIdentifier()).getChangeJobAction(ChangeJobActionType.RUN);
					runAction.setChangeJob(job);
					runAction.run();
				}
			}
		};

		// These actions receive the shared model, the same object the table and the listeners
		// update.
		actionDelete = new DeleteComparisonAction(model);
		actionRename = new RanameAction(model);
		actionScript = new GenerateComparisonScriptAction(model);
		// The ids are the keys under which updateActionBars registers these actions as global
		// handlers.
		actionScript.setId("Workbench.embt-generate-commandline");
		scheduleJob = new ExplorerScheduleJobAction(model);
		scheduleJob.setId("Workbench.embt-schedule-job");
	}

	/**
	 * True shows Collapse All text, tooltip and icon; false shows Expand All.
	 */
	private void setCollapseAllUI(final boolean isCollapse) {
		if (isCollapse) {
			collapseAllAction.setText(Messages.ChangeExplorerView_Collapse_All_Text);
			collapseAllAction.setToolTipText(Messages.ChangeExplorerView_Collapse_All_Text);
			collapseAllAction.setImageDescriptor(collapseAll);
		} else {
			collapseAllAction.setText(Messages.ChangeExplorerView_Expand_All_Text);
			collapseAllAction.setToolTipText(Messages.ChangeExplorerView_Expand_All_Text);
			collapseAllAction.setImageDescriptor(expandAll);
		}
	}

	/**
	 * Sets the check state, then labels the action with the other direction: checked (ascending)
	 * shows the Descending text and icon, unchecked shows Ascending.
	 */
	private void setSoringOrderUI(final boolean isAscend) {
		sortAcendingAction.setChecked(isAscend);
		if (!isAscend) {
			sortAcendingAction.setText(Messages.ChangeExplorerView_Ascending_Sort_Text);
			sortAcendingAction.setToolTipText(Messages.ChangeExplorerView_Ascending_Sort_Tooltip);
			sortAcendingAction.setImageDescriptor(sortAscending);
		} else {
			sortAcendingAction.setText(Messages.ChangeExplorerView_Descending_Sort_Text);
			sortAcendingAction.setToolTipText(Messages.ChangeExplorerView_Descending_Sort_Tooltip);
			sortAcendingAction.setImageDescriptor(sortDescending);
		}
	}

	/**
	 * Call the Open Action.
	 * @return true if succeed
	 */
	private boolean openSelectedComparison() {
		// Returns false for group rows, unlicensed job types and rows without an item; true once
		// the provider's OPEN action has run on the job.
		if (!model.isGroupRow(model.getCurrentRow())) {
			final String jobIdentifier = model.getItem(model.getCurrentRow()).getJobIdentifier();
			if (!ConfigLicenseManager.isJobLicensed(jobIdentifier)) {
				return false;
			}
			final IChangeJob item = model.getItem(model.getCurrentRow());
			if (item != null) {
				final IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
				final ChangeJobActionProvider provider = descriptor.getActionProvider(item.getJobIdentifier());
				final ChangeJobAction action = provider.getChangeJobAction(ChangeJobActionType.OPEN);
				action.setChangeJob(item);
				action.run();
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds one ArrangeByAction per arrangement and marks the current one with the checked icon;
	 * refreshArrangeByMenu repeats the marking after later changes.
	 */
	private IMenuCreator createArrangeByMenu() {
		final ArrangeByMenuCreator menuCreator = new ArrangeByMenuCreator();
		final List<IChangeExplorerArrangement> arrangements = manager.getArrangements();
		final IChangeExplorerArrangement currentArrangement = manager.getCurrentArrangement();
		for (IChangeExplorerArrangement arrangement : arrangements) {
			final Action action = new ArrangeByAction(manager, arrangement);

			if (action.getId().equals(currentArrangement.getID())) {
				action.setImageDescriptor(ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.CHECKED));
			} else {
				action.setImageDescriptor(ChangeExplorerImageRegistry.getImageDescriptor(ChangeExplorerImageRegistry.UNCHECKED));
			}
			menuCreator.getMenuManager().add(action);
		}
		return menuCreator;
	}

	private void contributeToActionBars() {
		// Fills the view's pull-down menu and toolbar once, from the actions made in makeActions.
		final IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	private void fillLocalToolBar(final IToolBarManager toolBarManager) {
		toolBarManager.add(arrangeByAction);
		toolBarManager.add(new Separator());
		toolBarManager.add(collapseAllAction);
		toolBarManager.add(sortAcendingAction);
	}

	private void fillLocalPullDown(final IMenuManager menuManager) {
		menuManager.add(collapseAllAction);
		menuManager.add(new Separator());
		menuManager.add(sortAcendingAction);
		menuManager.add(new Separator());
		menuManager.add(new Separator());
		// The filter list is initialised before LIVE_FILTER_LIST is read.
		ChangeExplorerFilter.initFilterList();
		for (Pair<String, Boolean> entry : ChangeExplorerFilter.LIVE_FILTER_LIST) {
			final String first = entry.first();
			// Each entry becomes a menu action named by its first value and checked from its
			// second; running it sets that filter and refreshes the view.
			final GenericAttributeFilter filter = new GenericAttributeFilter(first) {
				@Override
				public void run() {
					ChangeExplorerFilter.setFilter(first);
					updateView();
				}
			};
			filter.setChecked(entry.second());
			menuManager.add(filter);
		}
	}

	/**
	 * Get the font that a table cell showing a group should be.
	 */
	public Font getGroupFont() {
		return groupFont;
	}

	private void refreshSelection() {
		// Uses the first selected row, or row 0 when nothing is selected, as the model's current
		// row.
		final int[] selection = table.getRowSelection();
		int currentRow = 0;
		if (selection.length > 0) {
			currentRow = selection[0];
		}
		model.setCurrentRow(currentRow);
	}

	/**
	 * Rebinds the delete handler on each call. For a selected job row it probes the lock by
	 * calling tryLock and then clearing the lock at once. Schema-migration jobs disable script and
	 * schedule, and a job that cannot be locked disables delete. This method never re-enables an
	 * action.
	 */
	private void updateActionBars() {
		final IActionBars bars = getViewSite().getActionBars();

		bars.setGlobalActionHandler(ActionFactory.DELETE.getId(), actionDelete);
		// The last row is the table's dummy row, which holds no job (in an empty table it is row 0).
		if (!model.getSelection().isEmpty() && model.getCurrentRow() >= 0 && !model.isGroupRow(model.getCurrentRow())
				&& model.getItem(model.getCurrentRow()) != null) {
			final String jobFileName = model.getItem(model.getCurrentRow()).getJobFilePath();
			if (JobLocker.getInstance().tryLock(jobFileName)) {
				final ChangeJob job = model.getItem(model.getCurrentRow()).getJobObject();
				if (job != null) {
					final EnumJobType type = job.getJobType();
					if (type == EnumJobType.SCHEMA_MIGRATION_LITERAL) {
						actionScript.setEnabled(false);
						scheduleJob.setEnabled(false);
					}
				}
				JobLocker.getInstance().clearLock(jobFileName);
			} else {
				actionDelete.setEnabled(false);
			}
		}

		// Registered after the checks, and updateActionBars then passes the new handlers and their
		// states to the workbench.
		bars.setGlobalActionHandler(actionScript.getId(), actionScript);
		bars.setGlobalActionHandler(scheduleJob.getId(), scheduleJob);

		bars.updateActionBars();
	}
}
