/*
 * Compare input for history entries. It adds a script pane below the DDL comparison: two radio
 * buttons pick which synchronization script a read-only SQL viewer shows. The source-to-target
 * script is shown first. Each radio listener swaps the viewer's document for one holding its
 * script. Every instance shares one static configuration that ignores whitespace and labels the
 * two sides.
 */
package com.lanronia.change.schema.ui.ddlcompare;

import com.idera.sql.model.infrastructure.EnumParserVersion;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class HistoryDDLCompareEditorInput extends DDLCompareEditorInput {

	/**
	 * Static and shared, so any property changed here affects every history comparison opened
	 * afterwards.
	 */
	private static CompareConfiguration config = new CompareConfiguration();

	static {
		config.setProperty(CompareConfiguration.IGNORE_WHITESPACE, Boolean.TRUE);
		config.setLeftLabel(Messages.HistoryDDLCompareEditorInput_0);
		config.setRightLabel(Messages.HistoryDDLCompareEditorInput_1);
	}

	private String sourceToTargetScript;
	private String targetToSourceScript;
	private EnumParserVersion parserVersion;
	private SourceViewer sourceViewer;

	/**
	 * The model's script getters turn null into "", so both script fields always hold text.
	 */
	public HistoryDDLCompareEditorInput(HistoryDDLCompareModel model) {
		super(config, model.getSourceDDL(), model.getTargetDDL(), model.getAlterType());

		this.sourceToTargetScript = model.getSourceToTargetSyncScript();
		this.targetToSourceScript = model.getTargetToSourceSyncScript();
		this.parserVersion = model.getParserVersion();
	}

	@Override
	public Control createContents(Composite parent) {
		// The superclass builds the compare area first, so the group and viewer added below are
		// placed after it in the parent.
		Control control = super.createContents(parent);
		
		final Group optionsGroup = new Group(parent, SWT.NONE);
		optionsGroup.setText(Messages.HistoryDDLCompareEditorInput_2);
		// Two equal columns, one for each radio button.
		optionsGroup.setLayout(new GridLayout(2, true));
		optionsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		final Button sourceToTargetCheck = new Button(optionsGroup, SWT.RADIO);
		// The pre-selected button matches the source-to-target script that the viewer is created
		// with.
		sourceToTargetCheck.setSelection(true);
		sourceToTargetCheck.setText(Messages.HistoryDDLCompareEditorInput_3);
		sourceToTargetCheck.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A new Document replaces the whole text; the viewer keeps its SQL configuration.
				IDocument ddlDocument = new Document();
				ddlDocument.set(sourceToTargetScript);
				sourceViewer.setDocument(ddlDocument);				
			}
		});
		
		final Button targetToSourceCheck = new Button(optionsGroup, SWT.RADIO);
		targetToSourceCheck.setSelection(false);
		targetToSourceCheck.setText(Messages.HistoryDDLCompareEditorInput_4);
		targetToSourceCheck.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				IDocument ddlDocument = new Document();
				ddlDocument.set(targetToSourceScript);
				sourceViewer.setDocument(ddlDocument);				
			}
		});

		// Created last so it sits below the options group. The listeners read sourceViewer only
		// when clicked, which happens after this assignment.
		sourceViewer = DDLComparisonUtil.createDDLView(parent, sourceToTargetScript, parserVersion);
		
		return control;
	}		
}
