/*
 * Shows one alter result and its modification details in a read-only dialog. They appear as a
 * fully expanded four-column tree: name, change type, value on the source side and value on the
 * target side. The constructor builds the column list first, then a content provider over the
 * result and a label provider over the same columns, and the tree creates one header per column in
 * list order. The Export button sends the same two providers to DetailsFileExporter, so the text
 * file lists the same rows and cells as the tree.
 */
package com.lanronia.change.schema.comparison.editor.individualresults.details;

import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.change.schema.comparison.editor.SchemaCompareEditorImageRegistry;
import com.lanronia.change.schema.ui.ObjectTypeImageEnum;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.AlterResultInfo;
import com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository.ModificationDetails;
import com.lanronia.dbobject.facilities.comparison.AlterType;
import com.lanronia.dbobject.facilities.comparison.ChangeType;
import com.lanronia.talon.ui.icons.ETIconManager;
import com.lanronia.talon.ui.icons.ETSharedImageEnum;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class IndividualResultsDetailDialog extends Dialog {
	
	private final static Logger LOG = Logger.getLogger(IndividualResultsDetailDialog.class);
	
	/**
	 * Icon for the top-level result row, by alter type: CREATE counts as source-only, DROP as
	 * target-only, and the other three as a mismatch. An alter type with no entry gives a null key
	 * to the image registry.
	 */
	private static Map<AlterType, SchemaCompareEditorImageRegistry> alterTypeMap = new HashMap<AlterType, SchemaCompareEditorImageRegistry>();
	
	static {
		alterTypeMap.put(AlterType.CREATE, SchemaCompareEditorImageRegistry.ICON_EXISTS_IN_SOURCE_ONLY);
		alterTypeMap.put(AlterType.DROP, SchemaCompareEditorImageRegistry.ICON_EXISTS_IN_TARGET_ONLY);
		alterTypeMap.put(AlterType.EXTENDED, SchemaCompareEditorImageRegistry.ICON_SOURCE_TARGET_DO_NOT_MATCH);
		alterTypeMap.put(AlterType.SIMPLE, SchemaCompareEditorImageRegistry.ICON_SOURCE_TARGET_DO_NOT_MATCH);
		alterTypeMap.put(AlterType.DEPENDENCIES, SchemaCompareEditorImageRegistry.ICON_SOURCE_TARGET_DO_NOT_MATCH);
	}
	
	/**
	 * Icon for each detail row, by change type. ADD and INSERT map like CREATE, DELETE maps like
	 * DROP, and MODIFY and MULTIPLE map to the mismatch icon.
	 */
	private static Map<ChangeType, SchemaCompareEditorImageRegistry> changeTypeMap = new HashMap<ChangeType, SchemaCompareEditorImageRegistry>();
	static {
		changeTypeMap.put(ChangeType.ADD, SchemaCompareEditorImageRegistry.ICON_EXISTS_IN_SOURCE_ONLY);
		changeTypeMap.put(ChangeType.INSERT, SchemaCompareEditorImageRegistry.ICON_EXISTS_IN_SOURCE_ONLY);
		changeTypeMap.put(ChangeType.DELETE, SchemaCompareEditorImageRegistry.ICON_EXISTS_IN_TARGET_ONLY);
		changeTypeMap.put(ChangeType.MODIFY, SchemaCompareEditorImageRegistry.ICON_SOURCE_TARGET_DO_NOT_MATCH);
		changeTypeMap.put(ChangeType.MULTIPLE, SchemaCompareEditorImageRegistry.ICON_SOURCE_TARGET_DO_NOT_MATCH);
	}
	
	/**
	 * Used as the save dialog filter, and without its leading "*" (".txt") as the suffix that
	 * export appends.
	 */
	private static final String EXPORT_FILE_EXTENSIONS = "*.txt";
	private static final String[] EXPORT_FILE_FILTERS = new String[]{"Text file (*.txt)"};
	
	private AlterResultInfo alterResult;
	
	private String sourceName;
	
	private String targetName;
	
	private TreeViewer treeView;
	
	private List<ColumnDetail> columns;
	
	private DetailsTreeContentProvider contentProvider;
	
	private DetailsTreeLabelProvider labelProvider;
	

	/**
	 * The parent is the default display's active shell at construction time. initColumnModel must
	 * run before the label provider is built, because the provider receives the columns list.
	 */
	public IndividualResultsDetailDialog(AlterResultInfo alterResult, String sourceName, String targetName) {
		super(Display.getDefault().getActiveShell());
		this.alterResult = alterResult;
		this.sourceName = sourceName;
		this.targetName = targetName;
		initColumnModel();
		this.contentProvider = new DetailsTreeContentProvider(this.alterResult);
		this.labelProvider = new DetailsTreeLabelProvider(this.columns);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		
		ScrolledComposite scroll = new ScrolledComposite(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scroll.setExpandHorizontal(true);
		scroll.setExpandVertical(true);
		
		Tree tree = new Tree(scroll, SWT.NONE);
		tree.setLinesVisible(true);
		tree.setHeaderVisible(true);
		
		for (ColumnDetail columnDetail : this.columns) {
			TreeColumn treeColumn = new TreeColumn(tree, SWT.LEFT);
			treeColumn.setText(columnDetail.getTitle());
			treeColumn.setWidth(columnDetail.getWidth());
		}
			
		// The viewer wraps a tree whose columns already exist, so the label provider's column
		// indexes line up with the columns list. Auto-expand is set before setInput so that every
		// level is open on first display. The input is this dialog, while the content provider
		// already holds the result.
		treeView = new TreeViewer(tree);
		treeView.setContentProvider(contentProvider);
		treeView.setLabelProvider(labelProvider);		
		treeView.setAutoExpandLevel(TreeViewer.ALL_LEVELS);
		treeView.setInput(this);

		// Asks for an 800 by 400 scroll area, matching the minimum shell size set in
		// configureShell.
		scroll.setLayoutData(new GridData(800, 400));
		scroll.setContent(tree);
		
		return composite;
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.IndividualResultsDetailDialog_title);
		shell.setMinimumSize(800, 400);
	}
	
	

	@Override
	protected int getShellStyle() {
		// Only the close trim is requested, so the shell gets neither a resize border nor modality
		// style bits.
		return SWT.CLOSE;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Both buttons pass true for default, and JFace makes each one the shell's default as it
		// is created, so Close, created last, ends up the default. The Export ID must match the
		// one handled in buttonPressed.
		createButton(parent, IDialogConstants.CLIENT_ID + 1, Messages.IndividualResultsDetailDialog_ExportButtonLabel,
				true);
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL,
				true);
	}
	
	/**
	 * A detail is treated as an object row when it has no property name (null or empty) or has a
	 * name of its own. For example, property "LENGTH" with a null name is a property row, while
	 * any detail with a name is an object row.
	 */
	private boolean isObjectRootDetails(ModificationDetails details) {
		if((details.getPropertyName() == null) || ("".equals(details.getPropertyName())) || (details.getName() != null)) {
			return true;
		}
		return false;
	}

	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.CLOSE_ID:
			close();
			break;
		case IDialogConstants.CLIENT_ID + 1:
			exportToFileAction();
			break;
		}
	}
	
	private void exportToFileAction() {
		FileDialog saveDialog = new FileDialog(getShell(), SWT.SAVE);
		saveDialog.setFilterExtensions(new String[] { EXPORT_FILE_EXTENSIONS });
		saveDialog.setFilterNames(EXPORT_FILE_FILTERS);
		String fileName = saveDialog.open();
		if (fileName != null) {
			//append the extension if the name does not end with it
			String fileExtension = EXPORT_FILE_EXTENSIONS.substring(1);
			// The name is kept only when ".txt" is found exactly four characters from the end. For
			// example, "diff" gives -1 against 0 and becomes "diff.txt", while "a.txt" gives 1
			// against 1 and is kept.
			if (fileName.lastIndexOf(fileExtension) != (fileName.length() - 4)) {
				fileName = fileName.concat(fileExtension);
			}
			File file = new File(fileName);
			// An existing file is overwritten only after the user confirms. Declining returns
			// without writing anything.
			if (file.exists()) {
				if (!UIUtil.showConfirmDialog(Messages.IndividualResultsDetailDialog_ExportDialogTitle, Messages.IndividualResultsDetailDialog_ExportConfirmationQuery)){					
					return;
				}
			}
			try {
				// The inner finally closes the writer even when export throws. An IOException from
				// opening, writing or closing reaches the catch below, which shows an error and
				// returns before the success message.
				Writer out = new FileWriter(file);
				try {
					DetailsFileExporter exporter = new DetailsFileExporter(contentProvider, labelProvider);
					exporter.parseToStream(out);
				} finally {
					out.close();
				}
			} catch (IOException iox) {
				UIUtil.showErrorMessageDialog(Messages.IndividualResultsDetailDialog_ExportDialogTitle, Messages.IndividualResultsDetailDialog_ExportFailedMessage);
				LOG.error(Messages.IndividualResultsDetailDialog_ExportFailedMessage, iox);
				return;
			}
			// Reached only after the writer has been closed without an IOException.
			UIUtil.showInfoMessageDialog(Messages.IndividualResultsDetailDialog_ExportDialogTitle, Messages.IndividualResultsDetailDialog_ExportConfirmationMessage);
			LOG.info(Messages.IndividualResultsDetailDialog_ExportConfirmationMessage);
		}
	}
	
	/**
	 * Builds the columns only while the list is null, so repeated calls keep the first model. Each
	 * column answers separately for the top-level result row and for each detail row.
	 */
	private void initColumnModel() {
		if(columns == null) {
			columns = new ArrayList<ColumnDetail>();
			columns.add(new ColumnDetail(){
				@Override
				public String getTitle() {
					return Messages.IndividualResultsDetailDialog_ColumnModelName;
				}
				
				@Override
				public String getValue(ModificationDetails details) {
					// Object rows show their own name, and property rows show the property name.
					if(isObjectRootDetails(details)) { 
						return details.getName();
					} 
					return details.getPropertyName();
				}
				
				@Override
				public String getValue(AlterResultInfo result) {
					// The top row is named and iconed after the source object ID.
					return result.getSourceObjectID().getName();
				}
				
				@Override
				public int getWidth() {
					return 300;
				}
				
				@Override
				public Image getImage(AlterResultInfo alterResultInfo) {		
					return ObjectTypeImageEnum.findImageForType(alterResultInfo.getSourceObjectID().getType_());
				}
				
				@Override
				public Image getImage(ModificationDetails details) {
					// Object rows look up a shared icon by their object type name in upper case,
					// for example a type named "table" becomes key "TABLE". Property rows all use
					// the "PROPERTIES" key.
					String imageKey = (isObjectRootDetails(details))?details.getObjectType().getName().toUpperCase():"PROPERTIES";
					ETSharedImageEnum imageEnum = ETSharedImageEnum.getEnum(imageKey);
					return ETIconManager.getSharedCachedImage(imageEnum);
				}
			});
			columns.add(new ColumnDetail(){
				@Override
				public String getTitle() {
					return Messages.IndividualResultsDetailDialog_ColumnModelChangeType;
				}			
				
				@Override
				public String getValue(ModificationDetails details) {
					// A detail with no change type gets a null cell value rather than a name.
					if(details.getChangeType() != null) {
						return details.getChangeType().getName();
					}
					return null;
				}	
													
				@Override
				public String getValue(AlterResultInfo result) {					
					return result.getAlterType().getName();
				}
				
				@Override
				public Image getImage(AlterResultInfo alterResultInfo) {		
						// The alter type selects an icon through alterTypeMap, and an unmapped
						// type passes null to the registry.
						SchemaCompareEditorImageRegistry key = alterTypeMap.get(alterResultInfo.getAlterType());
						return SchemaCompareEditorImageRegistry.getImage(key);							
				}
				
				@Override
				public Image getImage(ModificationDetails details) {
					SchemaCompareEditorImageRegistry key = changeTypeMap.get(details.getChangeType());
					return SchemaCompareEditorImageRegistry.getImage(key);
				}
			});
			// The column headed with the source name shows each detail's new value. The next
			// column, headed with the target name, shows its old value, and both leave the top row
			// empty.
			columns.add(new ColumnDetail(){
				@Override
				public String getTitle() {
					return MessageFormat.format(Messages.IndividualResultsDetailDialog_ColumnModelValue, sourceName);
				}
				
				@Override
				public String getValue(ModificationDetails details) {
					return cleanString(details.getNewValue());
				}
				
				@Override
				public String getValue(AlterResultInfo result) {
					return "";
				}
			});
			columns.add(new ColumnDetail(){
				@Override
				public String getTitle() {
					return MessageFormat.format(Messages.IndividualResultsDetailDialog_ColumnModelValue, targetName);
				}
				
				@Override
				public String getValue(ModificationDetails details) {					
					return  cleanString(details.getOldValue());
				}
				
				@Override
				public String getValue(AlterResultInfo result) {
					return "";
				}
			});
		}
	}	
	
	// strips object identity strings such as "some.Type@1a2b3c"
	private String cleanString(String str) {
		// Null passes through unchanged. The pattern removes runs of word characters or dots
		// followed by "@" and hex digits: "was com.x.Col@1f2e now" becomes "was  now", keeping
		// both spaces. It is compiled again on every call.
		if (str != null) {
			Pattern p = Pattern.compile("[\\w\\.]+[\\@][0-9a-fA-F]+");
			Matcher m = p.matcher(str);
			str = m.replaceAll("");
		}
		return str;
	}
	
}
