/*
 * Names every image used by the data comparison editor plugin, together with its file under the
 * bundle's icons folder. initializeRegistry walks all constants and registers an image descriptor
 * for each file it can find, keyed by the constant's name. getImage later looks that key up in the
 * plugin's image registry. A constant whose file is missing gets no entry, so getImage returns
 * null for it.
 */
package com.lanronia.change.data.comparison.editor;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Contains the keys of all images in the Data Comparison Editor Plugin and a static method to initialize the image registry
 * 
 */
public enum DataEditorImageRegistry {

	/**
	 * Each constant carries one file name. Adding an image means adding a constant here and
	 * placing its file under the icons folder of the bundle.
	 */
	ICON_ARROWS("arrows.gif"),
	ICON_ARROW("arrow.png"),
	ICON_CHECKED("checked.gif"),
	ICON_UNCHECKED("unchecked.gif"),
	ICON_UNCHECKED_DISABLED("unchecked_disabled.gif"),
	ICON_EXPLODE("explode.bmp"),
	ICON_IMPLODE("implode.bmp"),
	ICON_SYNC("sync.gif"),
	ICON_FILE_OBJ("file_obj.gif"),
	ICON_MAPPING_TITLE("mappingTitleIcon.bmp"),
	ICON_SYNCED("synced.gif"),
	ICON_OPTIONS("options.gif"),
	ICON_REMAP("remap.gif"),
	ICON_DOT_BUTTON("dotButton.gif"),
	ICON_COMBOARROW("comboarrow.gif"),
	ICON_CLOSE("close.gif"),
	ICON_CLOSE_HOVER("close_hover.gif"),
	ICON_CLOSE_SMALL("close_small.gif"),
	ICON_CLOSE_HOVER_SMALL("close_hover_small.gif"),
	ICON_RESIZE("resize.gif"),
	ICON_MATCH("Match.png"),
	ICON_UNMATCH("DontMatch.png"),
	ICON_DIALOG_TOP_LEFT("dialog_top_left.gif"),
	ICON_DIALOG_TOP_LEFT_MASK("dialog_top_left_mask.gif"),
	ICON_DIALOG_TOP_RIGHT("dialog_top_right.gif"),
	ICON_DIALOG_TOP_RIGHT_MASK("dialog_top_right_mask.gif"),
	ICON_PROGRESS("progress.gif"),
	ICON_RESULTS_RESOLUTION("Resolution.png"),
	ICON_RESULTS_SUMMARY("ComparisonSummary.png"),
	ICON_EYEGLASS("Eyeglass.png"),
	ICON_ROUNDCHECK("check.gif"),
	ICON_ALERT("alert.gif"),
	ICON_ERROR("Error.png"),
	ICON_INTERROGATE("interrogate.gif"),
	ICON_RESOLVE("SyncScript.png"),
	ICON_RESOLVEALL_LEFT("leftall.png"),
	ICON_RESOLVEALL_RIGHT("rightall.png"),
	ICON_RESOLVE_LEFT("leftselected.gif"),
	ICON_RESOLVE_RIGHT("rightselected.gif"),
	ICON_NO_RESOLVE_LEFT("leftnotselected.gif"),
	ICON_NO_RESOLVE_RIGHT("rightnotselected.gif"),
	ICON_NO_RESOLVE_CLEAR("cleardisabled.gif"),
	ICON_RESOLVE_CLEAR("clearenabled.gif"),
	ICON_ROWS_MATCHED("rowsmatched.gif"),
	ICON_ROWS_DIFFERENT("rowsdonotmatch.gif"),
	ICON_ROWS_IN_SOURCE("rowsonlyinsource.gif"),
	ICON_ROWS_IN_TARGET("rowsonlyintarget.gif"),
	ICON_PROGRESS_COMPLETE("Complete.gif"),
	ICON_PROGRESS_ERROR("DataError.gif"),
	ICON_PROGRESS_NOTHING_TO_COMPARE("NoAction.gif"),
	ICON_STRETCH("stretch.gif"),
	ICON_TABLE("table.png"),
	ICON_VIEW("view.png"),
	ICON_RESULTS("PreviewReport.png"),
	ICON_DATA_MOVEMENT_RESULT("DataMovementJob.png"),
	ICON_DATA_COMPARISON_RESULT("DataComparisonResultNode.png"),
	VALIDATION_ERROR_TABLE("ValidationErrorTable.png"),
	VALIDATION_WARNING_TABLE("ValidationWarningTable.png"),
	VALIDATION_ERROR_VIEW("ValidationErrorView.png"),
	VALIDATION_WARNING_VIEW("ValidationWarningView.png"),
	MAPPED_ALL_TO_ALL("mapped_alltoall.png"),
	MAPPED_ALL_TO_SOME("mapped_alltosome.png"),
	MAPPED_SOME_TO_ALL("mapped_sometoall.png"),
	MAPPED_SOME_TO_SOME("mapped_sometosome.png"),
	MAPPED_NONE_TO_NONE("mapped_nonetonone.png"),
	DISABLED_ALL_TO_ALL("disabled_alltoall.png"),
	DISABLED_ALL_TO_SOME("disabled_alltosome.png"),
	DISABLED_SOME_TO_ALL("disabled_sometoall.png"),
	DISABLED_SOME_TO_SOME("disabled_sometosome.png"),
	DISABLED_NONE_TO_NONE("disabled_nonetonone.png"),
	VALIDATION_ERROR("validation_error.png"),
	VALIDATION_WARNING("validation_warn.png"),
	VALIDATION_OK("validation_ok.png"),
	DISABLED_VALIDATION_ERROR("validation_dis_error.png"),
	DISABLED_VALIDATION_WARNING("validation_dis_warn.png"),
	DISABLED_VALIDATION_OK("validation_dis_ok.png"),
	COMPARISON_KEY("comparison_key.png"),
	COMPARISON_KEY_DISABLED("comparison_key_dis.png"),
	MASKING_RULE("masking_rules.png"),
	MASKING_RULE_DISABLED("masking_rules_dis.png"),
	FILTER("filter.png"),
	ICON_WARNING("Warning.png"),
	FILTER_DISABLED("filter_dis.png");

	/**
	 * Prefix joined to each file name. For example, ICON_ARROW resolves to icons/arrow.png inside
	 * the bundle.
	 */
	private static final String GLOBAL_DIR = "icons/";
	/**
	 * File name relative to GLOBAL_DIR, fixed for each constant by the constructor.
	 */
	private String fileName;

	private DataEditorImageRegistry(String fileName) {
		this.fileName = fileName;
	}

	public static void initializeRegistry(ImageRegistry reg, Bundle b) {

		// Keys come from toString, which for this enum is the constant name, such as ICON_ARROW.
		for (DataEditorImageRegistry img : DataEditorImageRegistry.values()) {
			registerImage(reg, img.toString(), img.fileName, b);
		}
	}

	private static void registerImage(ImageRegistry reg, String key, String fileName, Bundle b) {
		// Any exception during the lookup is swallowed, so one bad entry does not stop the
		// remaining images from being registered.
		try {
			IPath path = new Path(GLOBAL_DIR + fileName);
			// FileLocator.find returns null when the bundle has no such file. That image is then
			// left out of the registry instead of causing a failure.
			URL url = FileLocator.find(b, path, null);

			if (url != null) {
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				reg.put(key, desc);

			}
		} catch (Exception e) {
			// do nothing.
		}

	}

	/**
	 * Uses the plugin's shared registry, which creates the image from its descriptor on the first
	 * get. A key that was never registered yields null.
	 */
	public static Image getImage(DataEditorImageRegistry key) {
		return DataComparisonEditorPlugin.getDefault().getImageRegistry().get(key.toString());
	}
}
