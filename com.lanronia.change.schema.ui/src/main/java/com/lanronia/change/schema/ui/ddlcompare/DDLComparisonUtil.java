/*
 * Opens DDL comparisons in the non-modal compare dialog and builds read-only SQL viewers. For a
 * history model, it wraps the model in a compare input. An alter type with value 9 is answered
 * with an information message instead of a comparison. Otherwise the compare plug-in computes the
 * differences first, and the dialog is only posted to the UI thread when that step reports
 * success. createDDLView serves the history input's script pane: it fills its parent, uses the
 * text font, highlights SQL for the given parser version, and cannot be edited.
 */
package com.lanronia.change.schema.ui.ddlcompare;

import com.lanronia.change.common.ui.util.UIUtil;
import com.lanronia.talon.ui.sql.SQLSourceViewerConfiguration;
import com.lanronia.ui.text.sql.SQLProjectionViewer;
import com.idera.sql.model.infrastructure.EnumParserVersion;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.internal.CompareDialog;
import org.eclipse.compare.internal.CompareUIPlugin;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Static utility methods for the DDL comparison UI.
 */
public final class DDLComparisonUtil {

	/* to hide default constructor */
	private DDLComparisonUtil() {
	}

	/**
	 * Opens a DDL Compare Dialog for the given history model. 
	 * @param model
	 */
	public static void openHistoryDDLCompareDialog(HistoryDDLCompareModel model) {
		// When the compare UI plug-in is not active, this method does nothing at all.
		CompareUIPlugin plugin = CompareUIPlugin.getDefault();
		if (plugin != null) {
			CompareEditorInput input = new HistoryDDLCompareEditorInput(model);
			
			if (model.getAlterType() != null && model.getAlterType().getValue() == 9) {
				// The DDL cannot be shown for this special alter type
				UIUtil.showInfoMessageDialog(
						Messages.DDLComparisonUtil_0,
						Messages.DDLComparisonUtil_1);
				
			} else if (plugin.compareResultOK(input, null)) {
				// compareResultOK runs the input's prepareInput before returning, so the
				// differences already exist when the dialog is built.
				openDDLCompareDialog(input);
			}
		}		
	}

	public static void openDDLCompareDialog(CompareEditorInput input) {
		// asyncExec returns at once and builds the dialog later on the UI thread, so callers on
		// other threads can use this method.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				CompareDialog dialog = new DDLCompareDialog(Display.getDefault().getActiveShell(), input);
				dialog.open();
			}
		});
	}

	public static SourceViewer createDDLView(Composite ddlViewSection, String content, EnumParserVersion parserVersion) {		
		SourceViewer ddlViewer = new SQLProjectionViewer(ddlViewSection, null, null, true,
				SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		
		// GridData takes effect only when the parent uses a GridLayout; the viewer then takes all
		// spare width and height.
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;		
		ddlViewer.getControl().setLayoutData(gd);
	    
		IDocument ddlDocument = new Document();
		ddlDocument.set(content);
		ddlViewer.setDocument(ddlDocument);	    

		StyledText styledTextPreview = ddlViewer.getTextWidget();
		Font font = JFaceResources.getTextFont();
		styledTextPreview.setFont(font);	    	    

		// With a null version the viewer falls back to ORACLE_19 for SQL parsing.
		if (parserVersion == null) {
			parserVersion = EnumParserVersion.ORACLE_19;
		}
		
		SQLSourceViewerConfiguration configuration = new SQLSourceViewerConfiguration();
		configuration.setParserVersion(parserVersion);

		ddlViewer.setDocument(ddlDocument);
		ddlViewer.configure(configuration);
		// Read-only, so the pane only displays scripts; callers change its text by replacing the
		// document.
		ddlViewer.setEditable(false);
		
		return ddlViewer;
	} 
}
