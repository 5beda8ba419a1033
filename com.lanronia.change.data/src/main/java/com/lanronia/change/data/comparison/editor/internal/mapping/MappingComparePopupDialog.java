package com.lanronia.change.data.comparison.editor.internal.mapping;

import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.data.comparison.editor.DataEditorImageRegistry;
import com.lanronia.change.data.comparison.editor.mapping.ChangePopupDialog;
import com.lanronia.change.data.comparison.editor.mapping.columns.ColumnCompareKey;
import com.lanronia.change.data.comparison.editor.mapping.columns.ColumnCompareKeyList;
import com.lanronia.change.data.comparison.editor.mapping.columns.ColumnCompareTable;
import com.lanronia.change.data.comparison.editor.mapping.columns.ColumnCompareTableModel;
import com.lanronia.change.data.comparison.editor.mapping.columns.IChangeKeyListener;
import com.lanronia.change.data.comparison.editor.mapping.columns.IMapChangedListener;
import com.lanronia.change.data.comparison.editor.mapping.columns.Messages;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.validation.IMappingValidator;

import de.kupzog.ktable.KTableCellEditor;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.AbstractFormPart;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * A dialog for choosing a comparison key for an {@link IAtom} and specifying individual
 * WHERE clauses to apply to the source and target of an {@link IAtom} during data
 * comparison.
 */
@SuppressWarnings("restriction")
public class MappingComparePopupDialog extends ChangePopupDialog implements IHyperlinkListener {

	private static final Logger LOG = Logger.getLogger(MappingComparePopupDialog.class);

	// location of the match on column in the table
	private static final int MATCH_ON_COLUMN_INDEX = 4;
	private static final String ID_SELECT_ALL = "link.selectall"; //$NON-NLS-1$
	private static final String ID_SELECT_NONE = "link.selectnone"; //$NON-NLS-1$

	private IMappingValidator mappingValidator;
	private IAtom atom;
	private AbstractFormPart mappingPart;
	private ColumnCompareTable table;
	private ColumnCompareKeyList keys;
	private MouseMoveListener mouseMoveListener;
	private Cursor hand;
	private Cursor arrow;
	private Composite separateWhereClauseComposite;
	private Button singleWhereClauseRadio;
	private SelectionAdapter singleWhereClauseListener;
	private Button separateWhereClauseRadio;
	private SelectionAdapter separateWhereClauseListener;
	private Text singleWhereClauseText;
	private Text firstWhereClauseText;
	private Text secondWhereClauseText;
	/** The known numeric row size for the source server or zero, if there isn't one. */
	private int sourceMaxRowSize;
	/** The known numeric row size for the target server or zero, if there isn't one. */
	private int targetMaxRowSize;
	private boolean isAutoSync = false;
	private boolean openToFilter = false;
	private ComboViewer comboViewer;
	private IChangeKeyListener keyChangeListener;

	/**
	 * Create a {@link MappingComparePopupDialog}.
	 *
	 * @param parent
	 *            this {@link MappingComparePopupDialog}'s parent {@link Shell}.
	 * @param shellStyle
	 *            the {@link Shell}'s style.
	 * @param isAutoSync
	 * 			  was the dialog launched as part of syncing schemas.
	 * @param takeFocusOnOpen
	 *            if <code>true</code> focus will be set on this when {@link #open()}
	 *            is called.
	 * @param persistBounds
	 *            if <code>true</code> changes to the bounds will be persisted.
	 * @param showDialogMenu
	 *            if <code>true</code> a popup menu for changing the dialog's size will
	 *            be attached to this dialog's title area context menu.
	 * @param showPersistAction
	 *            if <code>true</code>, the menu will contain an option to persist the
	 *            bounds.
	 * @param titleText
	 *            the dialog's title text.
	 * @param infoText
	 *            the dialog's info text.
	 * @param atom
	 *            the {@link IAtom} whose WHERE clause, exclusion status and comparison
	 *            key this dialog will configure if the user attempts to close this
	 *            {@link MappingComparePopupDialog}.
	 * @param mappingPart
	 *            the {@link AbstractFormPart} with which model objects will be marked
	 *            as dirty if this dialog changes the {@link IAtom}'s WHERE clause,
	 *            comparison key or exclude from comparison status.
	 * @param mappingValidator
	 *            the {@link IMappingValidator} to re-run columns when mapping changes.
	 */
	public MappingComparePopupDialog(final Shell parent, final int shellStyle,
			final boolean isAutoSync, final boolean takeFocusOnOpen, final boolean persistBounds,
			final boolean showDialogMenu, final boolean showPersistAction, final String titleText,
			final String infoText, final IAtom atom, final AbstractFormPart mappingPart,
			final IMappingValidator mappingValidator) {
		super(parent, shellStyle, takeFocusOnOpen, persistBounds, showDialogMenu,
				showPersistAction, titleText, infoText);

		this.mappingValidator = mappingValidator;
		this.atom = atom;
		this.mappingPart = mappingPart;
                this.keys = new ColumnCompareKeyList(atom);

		sourceMaxRowSize = atom.getContainingAssociatedContainer().getServer()
				.getSoftwareVersion().getrowSize();
		this.isAutoSync = isAutoSync;

		// For an unmapped atom targetMaxRowSize stays 0, which turns off the target check in
		// getCKWarningText.
		if (atom.isMapped()) {
			targetMaxRowSize = atom.getCorrespondingAtomInMapping()
					.getContainingAssociatedContainer().getServer().getSoftwareVersion()
					.getrowSize();
		}
	}

	/**
	 * Get the row size of the {@link IAtom} associated with this
	 * {@link MappingComparePopupDialog} that is in the source mapping.
	 *
	 * @return the row size of the {@link IAtom} associated with this
	 *         {@link MappingComparePopupDialog} that is in the source mapping.
	 */
	private int getSourceRowSize() {
		return getRowSize(atom);
	}

	/**
	 * Get the row size of the {@link IAtom} associated with this
	 * {@link MappingComparePopupDialog} that is in the target mapping.
	 *
	 * @return the row size of the {@link IAtom} associated with this
	 *         {@link MappingComparePopupDialog} that is in the target mapping.
	 */
	private int getTargetRowSize() {
		final IAtom targetAtom = atom.getCorrespondingAtomInMapping();
		return targetAtom == null ? 0 : getRowSize(targetAtom);
	}

	/**
	 * Get the row size for the given {@link IAtom}.
	 *
	 * @param atom
	 *            the {@link IAtom}.
	 * @return the row size for the given {@link IAtom}.
	 */
	private int getRowSize(final IAtom atom) {
		Integer rowSize = 0;

		// Columns whose JDBC length is null add nothing, so a key made only of such columns sums
		// to 0 and never exceeds a limit.
		for (IColumn column : atom.getCurrentComparisonKey().getColumns()) {
			Integer jdbcDataTypeLength = column.getDatatype().getJdbcDataTypeLength();
			if (jdbcDataTypeLength != null) {
				rowSize = rowSize + column.getDatatype().getJdbcDataTypeLength();
			}
		}

		return rowSize;
	}

	/**
	 * Set the given {@link CLabel}'s text to the comparison key warning text if the key
	 * row size is too big, or the empty string otherwise.
	 *
	 * @param warningLabel
	 *            the given {@link CLabel}.
	 */
	private void setCKWarningLabelText(final CLabel warningLabel) {
		// The empty text and null image clear any earlier warning. pack(true) resizes the label to
		// fit the new text.
		final String ckWarningText = getCKWarningText();

		if (ckWarningText != null) {
			warningLabel.setText(ckWarningText);
			warningLabel
					.setImage(DataEditorImageRegistry.getImage(DataEditorImageRegistry.ICON_ALERT));
		} else {
			warningLabel.setText("");
			warningLabel.setImage(null);
		}

		warningLabel.pack(true);
	}

	/**
	 * Get the text to use for the warning that one of the comparison keys is too big.
	 *
	 * @return the text to use for the warning that one of the comparison keys is too
	 *         big, or <code>null</code>, if they both fit.
	 */
	private String getCKWarningText() {
		final int sourceRowSize = getSourceRowSize();
		final int targetRowSize = getTargetRowSize();

		// A maximum of zero means the server reported no limit, so that side is never flagged. The
		// source is checked first and only one message is returned. For example, key columns of
		// lengths 100 and 200 give 300; against a maximum of 256 the message is bound with 300 and
		// 256.
		if (sourceMaxRowSize > 0 && sourceRowSize > sourceMaxRowSize) {
			return Messages.bind(Messages.MappingComparePopupDialog_0, sourceRowSize,
					sourceMaxRowSize);
		} else if (targetMaxRowSize > 0 && targetRowSize > targetMaxRowSize) {
			return Messages
					.bind(Messages.MappingComparePopupDialog_0, targetRowSize, targetMaxRowSize);
		}

		return null;
	}

	/**
	 * Only takes effect when called before the dialog area is built, because createDialogArea
	 * reads the flag once to pick the initial tab.
	 */
	public void setOpenToFilter(boolean openToFilter) {
		this.openToFilter = openToFilter;
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final FormToolkit toolkit = getToolkit();
		final Composite dialogAreaComposite = toolkit.createComposite(parent);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 3;
		layout.marginWidth = 3;
		dialogAreaComposite.setLayout(layout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		dialogAreaComposite.setLayoutData(gd);

		// One folder with two tabs:
		//
		// Columns and Comparison Key
		//
		// - Comparison Key (label and combo)
		//
		// - Column table
		//
		// Filter
		//
		// - Radio buttons to switch between a single filter and two filters
		//
		// - One or two text boxes

                String mainTabName = isAutoSync ? Messages.MappingComparePopupDialog_SyncColumnTabText 
                        : Messages.MappingComparePopupDialog_ColumnAndKey;
                
                String filterTabName = isAutoSync ? Messages.MappingComparePopupDialog_SyncFilterTabText 
                        : Messages.MappingComparePopupDialog_Filter;
                
		CTabFolder folder = new CTabFolder(dialogAreaComposite, SWT.BOTTOM | SWT.BORDER);
		folder.setBorderVisible(true);
		folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		CTabItem top = new CTabItem(folder, SWT.NONE);
		top.setText(mainTabName);
		top.setControl(createTopSection(folder));
		CTabItem bottom = new CTabItem(folder, SWT.NONE);
		bottom.setText(filterTabName);
		bottom.setControl(createBottomSection(folder));
		// The filter tab is preselected only when setOpenToFilter(true) was called before the
		// dialog area was created.
		folder.setSelection(openToFilter ? bottom : top);
                
		return dialogAreaComposite;
	}

	private Composite createBottomSection(final Composite comp) {
		final Composite parent = getToolkit().createComposite(comp);
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		if (!isAutoSync) {
			Composite radioComposite = getToolkit().createComposite(parent);
			GridLayout layout = new GridLayout(2, false);
			radioComposite.setLayout(layout);
			singleWhereClauseRadio = getToolkit().createButton(radioComposite,
					Messages.MappingComparePopupDialog_SingleWhereClause, SWT.RADIO);
			separateWhereClauseRadio = getToolkit().createButton(radioComposite,
					Messages.MappingComparePopupDialog_SeparateWhereClause, SWT.RADIO);
		}

		String firstWhereClause = null;
		String secondWhereClause = null;
		// The target clause is only read outside auto-sync, so in auto-sync mode only the source
		// clause is shown.
		if (atom.hasSelectiveComparisonSqlString()) {
			firstWhereClause = atom.getSelectiveComparisonSqlString();
		}
		IAtom targetAtom = atom.getCorrespondingAtomInMapping();
		if (targetAtom != null) {
			if (targetAtom.hasSelectiveComparisonSqlString() && !isAutoSync) {
				secondWhereClause = targetAtom.getSelectiveComparisonSqlString();
			}
		}

		if (!isAutoSync) {
			singleWhereClauseText = getToolkit().createText(parent, null,
					SWT.V_SCROLL);
			GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
			gd.heightHint = singleWhereClauseText.getLineHeight() * 6;
			gd.widthHint = 300;
			singleWhereClauseText.setLayoutData(gd);

			// Each radio rebuilds the text boxes from scratch, so text typed in one mode is not
			// carried into the other.
			singleWhereClauseListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					createSingleWhereClause(parent);
				}
			};
			singleWhereClauseRadio.addSelectionListener(singleWhereClauseListener);

			separateWhereClauseListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					createSeparateWhereClause(parent);
				}
			};
			separateWhereClauseRadio.addSelectionListener(separateWhereClauseListener);
		}
		// Single mode is chosen when neither side has a clause or both hold the same text. Any
		// other combination, including a target clause with no source clause, opens in separate
		// mode.
		if (!isAutoSync
				&& ((firstWhereClause == null && secondWhereClause == null) || (firstWhereClause != null && firstWhereClause
						.equals(secondWhereClause)))) {
			singleWhereClauseRadio.setSelection(true);
			createSingleWhereClause(parent);
			if (firstWhereClause != null) {
				singleWhereClauseText.setText(firstWhereClause);
			}
		} else if (!isAutoSync) {
			separateWhereClauseRadio.setSelection(true);
			createSeparateWhereClause(parent);
			if (firstWhereClause != null) {
				firstWhereClauseText.setText(firstWhereClause);
			}
			if (secondWhereClause != null) {
				secondWhereClauseText.setText(secondWhereClause);
			}
		} else {
			createSingleWhereClause(parent);
			if (firstWhereClause != null) {
				singleWhereClauseText.setText(firstWhereClause);
			}
		}

		return parent;
	}

	private Composite createTopSection(Composite parent) {
		final Composite topComposite = getToolkit().createComposite(parent);

		GridLayout layout = new GridLayout();
		layout.marginHeight = 3;
		layout.marginWidth = 3;
		topComposite.setLayout(layout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		topComposite.setLayoutData(gd);

		// create combo section
		Composite comboComposite = getToolkit().createComposite(topComposite);
		GridLayout comboLayout = new GridLayout(2, false);
		comboComposite.setLayout(comboLayout);
		if (!isAutoSync) {
			getToolkit().createLabel(comboComposite, Messages.ColumnCompareDialog_0);
			Combo combo = new Combo(comboComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
			getToolkit().adapt(combo);
			comboViewer = new ComboViewer(combo);
			comboViewer.setContentProvider(new IStructuredContentProvider() {

				public void dispose() {

				}

				public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

				}

				@Override
				public Object[] getElements(Object inputElement) {
					// The viewer input is ignored; elements always come from keys, so keys must be
					// updated before the viewer is refreshed.
					return keys.getKeys().toArray();
				}

			});
			comboViewer.setLabelProvider(new LabelProvider() {
				@Override
				public String getText(Object element) {
					if (!(element instanceof ColumnCompareKey)) {
						return super.getText(element);
					}
					ColumnCompareKey key = (ColumnCompareKey) element;
					return key.getName();
				}
			});
			// The input only has to be set so the viewer asks the content provider for elements.
			comboViewer.setInput(atom);
			// The initial selection is set before the selection listener is added, so opening the
			// dialog does not go through setKey.
			comboViewer.setSelection(getCurrentlySelectedKey());

			// change model when comparison key changes
			comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					setKey((ColumnCompareKey) ((IStructuredSelection) comboViewer.getSelection())
							.getFirstElement());
				}
			});
		} else {
			// comboViewer is null in auto-sync mode, and every later use is guarded by
			// !isAutoSync.
			comboViewer = null;
		}

		table = new ColumnCompareTable(topComposite, 198400);
		ColumnCompareTableModel model = new ColumnCompareTableModel(atom, mappingPart,
				isAutoSync, mappingValidator);
		table.setModel(model);

		createSelectAllNoneLinks(topComposite);

		// create warning label for comparison key too long
		final Composite warningComp = getToolkit().createComposite(topComposite);
		warningComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		GridLayout warningLayout = new GridLayout();
		warningLayout.marginWidth = 0;
		warningLayout.marginHeight = 0;
		warningComp.setLayout(warningLayout);

		final CLabel warningLabel = new CLabel(warningComp, SWT.NONE);
		warningLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		warningLabel.setBackground(warningLabel.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		warningLabel
				.setForeground(warningLabel.getDisplay().getSystemColor(SWT.COLOR_RED));

		setCKWarningLabelText(warningLabel);

		int preferredWidth = model.getInitialWidth();
		int preferredHeight = model.getInitialHeight();

		// Kept in a field because select() calls it directly after removing a column from the key.
		keyChangeListener = new IChangeKeyListener() {
			@Override
			public void keyChanged() {
				if (!isAutoSync) {
					comboViewer.setSelection(getCurrentlySelectedKey());
				}
				setCKWarningLabelText(warningLabel);
				warningComp.pack(true);
				warningComp.layout();
			}
		};
		model.getRows().addKeyListener(keyChangeListener);

		model.getRows().addMapChangedListener(new IMapChangedListener() {
			@Override
			public void mapChanged() {
                                // keys must be rebuilt before refresh, since the content provider
                                // reads from it.
                                keys.update();
				if (!isAutoSync) {
					comboViewer.refresh();
					comboViewer.setSelection(getCurrentlySelectedKey());
				}
			}
		});

		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = preferredHeight;
		gd.widthHint = preferredWidth;
		table.setLayoutData(gd);
		table.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		addHoverListener();
		getToolkit().adapt(table);

		return topComposite;
	}

	private void createSelectAllNoneLinks(final Composite parent) {
		Composite comp = UIUtil.createSelectAllNoneSection(parent, getToolkit(), ID_SELECT_ALL,
				ID_SELECT_NONE, this, this);
		GridData data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		data.verticalIndent = 0;
		data.horizontalIndent = 0;
		comp.setLayoutData(data);
	}

	/**
	 * Returning false while the comparison key is too large keeps the dialog open with every
	 * widget intact. That is why this check runs before anything is disposed or written back.
	 */
	@Override
	public boolean close() {

		// Don't allow close if CK is too big
		final String warningText = getCKWarningText();
		if (warningText != null) {
			MessageDialog.openWarning(Display.getCurrent().getActiveShell(),
					Messages.MappingComparePopupDialog_1, warningText);

			return false;
		}

		// The active cell editor is closed with true before the table is disposed, so an edit
		// still in progress is ended while its table exists.
		final KTableCellEditor editor = table.getCurrentEditor();
		if (editor != null) {
			editor.close(true);
		}

		if (hand != null) {
			hand.dispose();
		}
		if (arrow != null) {
			arrow.dispose();
		}
		if (table != null) {
			table.dispose();
		}
		// Any exception from the write-back below is logged and the dialog still closes through
		// super.close(). A failed write drops the user's WHERE clause edits but never keeps the
		// dialog open.
		try {
			// In auto-sync mode the radios were never created, so the isAutoSync test must stay
			// first. It sends auto-sync into the single-clause branch without touching
			// singleWhereClauseRadio.
			if (!isAutoSync && !singleWhereClauseRadio.getSelection()) {
				// Both sides are rewritten if either side has no clause or either text differs
				// from what the atom holds. Only an exact match on both sides skips the write and
				// the dirty mark.
				if ((!atom.hasSelectiveComparisonSqlString()
						|| !atom.getCorrespondingAtomInMapping()
						.hasSelectiveComparisonSqlString()
						|| !atom.getSelectiveComparisonSqlString().equals(
								firstWhereClauseText.getText()) || !atom
						.getCorrespondingAtomInMapping().getSelectiveComparisonSqlString()
						.equals(secondWhereClauseText.getText()))) {
					atom.setIndividualSelectiveComparisonSqlString(firstWhereClauseText
							.getText());
					atom.getCorrespondingAtomInMapping()
							.setIndividualSelectiveComparisonSqlString(
									secondWhereClauseText.getText());
					markDirty();
				}
			} else {
				final String text = singleWhereClauseText.getText();
				// Nothing is written when the box is empty and the source has no clause, or when
				// both sides already hold exactly this text. In auto-sync the box shows only the
				// source clause, so that clause left as it was keeps the target's own. An empty box
				// with an existing clause is written as an empty shared clause.
				if (("".equals(text) && !atom.hasSelectiveComparisonSqlString())
						|| (atom.hasSelectiveComparisonSqlString()
								&& (isAutoSync || atom.getCorrespondingAtomInMapping()
										.hasSelectiveComparisonSqlString())
								&& atom.getSelectiveComparisonSqlString().equals(text) && (isAutoSync || atom
								.getCorrespondingAtomInMapping().getSelectiveComparisonSqlString()
								.equals(text)))) {
					// do not set SelectiveComparison string as it is the same
				} else {
					atom.setSharedSelectiveComparisonSqlString(singleWhereClauseText.getText());
					markDirty();
				}
			}
			if (!isAutoSync) {
				singleWhereClauseRadio.removeSelectionListener(singleWhereClauseListener);
				separateWhereClauseRadio.removeSelectionListener(separateWhereClauseListener);
			}
		} catch (Exception ex) {
			LOG.error(ex.getLocalizedMessage(), ex);
		}

		return super.close();
	}

	/**
	 * Mark the {@link AbstractFormPart} provided to this
	 * {@link MappingComparePopupDialog}'s constructor as dirty.
	 */
	private void markDirty() {
		if (mappingPart != null) {
			mappingPart.markDirty();
		}
	}

	/**
	 * Add listener that changes cursor shape when hovering over a match on column cell.
	 */
	private void addHoverListener() {
		// Removing the previous listener stops repeated calls from stacking several hover
		// listeners on the table.
		if (mouseMoveListener != null) {
			table.removeMouseMoveListener(mouseMoveListener);
		}
		mouseMoveListener = new MouseMoveListener() {
			@Override
			public void mouseMove(MouseEvent e) {
				final Point cell = table.getCellForCoordinates(e.x, e.y);
				final Display display = table.getShell().getDisplay();
				// The hand cursor only appears outside auto-sync and over body cells of the
				// match-on column. The arrow is restored only when the row index is above 0, so
				// moving over row 0 leaves the cursor as it was.
				if (!isAutoSync && overCell(cell)) {
					table.setCursor(display.getSystemCursor(SWT.CURSOR_HAND));
				} else if (cell.y > 0) {
					table.setCursor(display.getSystemCursor(SWT.CURSOR_ARROW));
				}
			}
		};
		table.addMouseMoveListener(mouseMoveListener);
	}

	/**
	 * Return <code>true</code> if the given {@link Point} represents a non-header cell
	 * in the match on column of the table.
	 * 
	 * @param cell
	 *            the given {@link Point}.
	 * @return <code>true</code> if the given {@link Point} represents a non-header cell
	 *         in the match on column of the table.
	 */
	private boolean overCell(final Point cell) {
		int row = cell.y;
		int col = cell.x;

		if (!table.getModel().isHeaderCell(col, row)) {
			// MATCH_ON_COLUMN_INDEX has to follow the column order of ColumnCompareTableModel,
			// otherwise the hand cursor lands on the wrong column.
			if (col == MATCH_ON_COLUMN_INDEX) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Return the currently selected key as an {@link ISelection}.
	 * 
	 * @return the currently selected key as an {@link ISelection}.
	 */
        private ISelection getCurrentlySelectedKey() {
            return new StructuredSelection(keys.getSelected());
        }

	/**
	 * Set the single {@link ColumnCompareKey} to use when comparing data for the
	 * {@link IAtom} that's associated with this {@link MappingComparePopupDialog}.
	 *
	 * @param key
	 *            the {@link ColumnCompareKey} to set.
	 */
        private void setKey(ColumnCompareKey key) {
            if((key != null) && !key.equals(atom.getCurrentComparisonKey())) {
                // A predefined key also re-includes each of its columns, so a key column is never
                // left excluded from comparison.
                if(!key.isCustom()) {
                    atom.setPredefinedCurrentComparisonKey(key.getKey());
                    // make sure all columns in key are not excluded
                    for(IColumn c : key.getKey().getColumns()) {
                        c.setIsExcludedFromComparison(false);
                    }                    
                }
                else {
                    atom.useCustomComparisonKey();
                }
                
                table.redraw();
            }
        // make sure not everything excluded
        atom.setIsExcludedFromComparison(false);
    }

	/**
	 * Display the single WHERE clause {@link Text} box and remove the separate WHERE
	 * clause {@link Text} boxes.
	 *
	 * @param parent
	 *            the {@link Composite} used to create the {@link Text} boxes.
	 */
	private void createSingleWhereClause(final Composite parent) {
		// All four controls are disposed whichever mode was active, so only one layout's widgets
		// exist afterwards. parent.layout() is then needed to show the new box.
		if (secondWhereClauseText != null) {
			secondWhereClauseText.dispose();
		}
		if (firstWhereClauseText != null) {
			firstWhereClauseText.dispose();
		}
		if (separateWhereClauseComposite != null) {
			separateWhereClauseComposite.dispose();
		}
		if (singleWhereClauseText != null) {
			singleWhereClauseText.dispose();
		}

		singleWhereClauseText = getToolkit().createText(parent, null,
				SWT.WRAP | SWT.V_SCROLL);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = singleWhereClauseText.getLineHeight() * 6;
		gd.widthHint = 300;
		singleWhereClauseText.setLayoutData(gd);
		singleWhereClauseText.setSize(300, 200);

		parent.layout();
	}

	/**
	 * Display the separate WHERE clause {@link Text} boxes and remove the single WHERE
	 * clause {@link Text} box.
	 *
	 * @param parent
	 *            the {@link Composite} used to create the {@link Text} boxes.
	 */
	private void createSeparateWhereClause(final Composite parent) {
		if (secondWhereClauseText != null) {
			secondWhereClauseText.dispose();
		}
		if (firstWhereClauseText != null) {
			firstWhereClauseText.dispose();
		}
		if (separateWhereClauseComposite != null) {
			separateWhereClauseComposite.dispose();
		}
		if (singleWhereClauseText != null) {
			singleWhereClauseText.dispose();
		}

		separateWhereClauseComposite = getToolkit().createComposite(parent);
		GridLayout layout = new GridLayout(2, true);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		separateWhereClauseComposite.setLayout(layout);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		separateWhereClauseComposite.setLayoutData(gd);

		firstWhereClauseText = getToolkit().createText(separateWhereClauseComposite, null,
				SWT.WRAP | SWT.V_SCROLL);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = firstWhereClauseText.getLineHeight() * 6;
		gd.widthHint = 150;
		firstWhereClauseText.setLayoutData(gd);
		// Setting doit to false stops TAB from being inserted into the multi-line text. Focus then
		// moves to the other box, so TAB cycles between the two clauses.
		firstWhereClauseText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent e) {
				if (e.keyCode == SWT.TAB) {
					e.doit = false;
					secondWhereClauseText.setFocus();
				}
			}
		});
		secondWhereClauseText = getToolkit().createText(separateWhereClauseComposite, null,
				SWT.WRAP | SWT.V_SCROLL);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = secondWhereClauseText.getLineHeight() * 6;
		gd.widthHint = 150;
		secondWhereClauseText.setLayoutData(gd);
		secondWhereClauseText.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent e) {
				if (e.keyCode == SWT.TAB) {
					e.doit = false;
					firstWhereClauseText.setFocus();
				}
			}
		});

		parent.layout();
	}

	@Override
	public void linkActivated(HyperlinkEvent e) {
		if (e.getSource() instanceof Hyperlink) {
			Hyperlink link = (Hyperlink) e.getSource();
			// The link ids are stored under "name" by the select all/none section. Any other id is
			// ignored.
			String linkID = (String) link.getData("name"); //$NON-NLS-1$

			if (ID_SELECT_ALL.equals(linkID)) {
				selectAll();
			} else if (ID_SELECT_NONE.equals(linkID)) {
				selectNone();
			}
		}
	}

	@Override
	public void linkEntered(HyperlinkEvent e) {
	}

	@Override
	public void linkExited(HyperlinkEvent e) {
	}

	private void selectAll() {
		select(true);
	}

	private void selectNone() {
		select(false);
	}

	// includes or excludes every column; when excluding, key columns are also removed
	// from the comparison key, switching to a custom key first if needed
	private void select(boolean all) {
		// Does nothing when the table is missing or already disposed, for example after close().
		if (atom == null || table == null || table.isDisposed()) {
			return;
		}
		for (IColumn c : atom.getColumns()) {
			if (!all && c.isMemberOfCurrentComparisonKey()) {
				// A predefined key is switched to a custom one before a member is removed, because
				// only membership in the custom key is edited here.
				if (atom.getCurrentComparisonKey().isPredefined()) {
					atom.useCustomComparisonKey();
				}
				c.setIsMemberOfCustomCurrentComparisonKey(false);
				keyChangeListener.keyChanged();
			}
			c.setIsExcludedFromComparison(!all);
		}
		// The atom is validated once, after all columns have changed, and the table is redrawn to
		// match.
		atom.validate();
		table.redraw();
	}
}
