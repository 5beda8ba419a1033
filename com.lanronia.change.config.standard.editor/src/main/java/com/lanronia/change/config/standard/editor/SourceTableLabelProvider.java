/*
 * Supplies the icon and text for each cell of a table whose rows are IStandardSource objects. Each
 * column index is matched against its header in StandardOverviewPage.COLUMNS rather than against a
 * fixed position. Icons come from the view descriptor and are cached per element class, so the
 * descriptor is normally asked once per class. dispose releases every cached image that is still
 * live.
 */
package com.lanronia.change.config.standard.editor;

import com.lanronia.change.config.standard.editor.descriptors.IStandardViewDescriptor;
import com.lanronia.change.config.standard.editor.model.IStandardSource;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class SourceTableLabelProvider implements ITableLabelProvider {
	/**
	 * Keyed by the element class's toString, so all sources of one class share one image. A null
	 * icon is stored too, but it still causes a new descriptor lookup on the next call, because
	 * get returns null for it.
	 */
	private final Map<String, Image> classToImageMap = new HashMap<String, Image>();

	private IStandardViewDescriptor descriptor = null;

	public SourceTableLabelProvider(IStandardViewDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	/**
	 * An index outside COLUMNS, for example -1, gives false. An unknown column therefore yields a
	 * null image and an empty string rather than an exception.
	 */
	private static boolean isPropertyColumn(int index, String column) {
		if (index >= 0 && index < StandardOverviewPage.COLUMNS.length) {
			return StandardOverviewPage.COLUMNS[index].equals(column);
		}

		return false;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		Assert.isTrue(element instanceof IStandardSource);

		// the icon column has an empty header
		if (isPropertyColumn(columnIndex, "")) {
			Image icon = classToImageMap.get(element.getClass().toString());

			if (icon == null) {
				icon = descriptor.getIcon((IStandardSource) element);

				classToImageMap.put(element.getClass().toString(), icon);
			}

			return icon;
		}

		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		Assert.isTrue(element instanceof IStandardSource);

		IStandardSource source = (IStandardSource) element;

		if (isPropertyColumn(columnIndex, StandardOverviewPage.P_NAME)) {
			return source.getName();
		} else if (isPropertyColumn(columnIndex, StandardOverviewPage.P_VERSION)) {
			return source.getVersion();
		} else if (isPropertyColumn(columnIndex, StandardOverviewPage.P_TYPE)) {
			// Every source shows the same linked label in the type column, whatever the source
			// itself holds.
			String linked = Messages.SourceTableLabelProvider_LinkedLabel;

			return linked;
		}

		return "";
	}

	/**
	 * Returning false tells the viewer that no property change needs the labels to be recomputed.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	public void dispose() {
		for (Image image : classToImageMap.values()) {
			if ((image != null) && !image.isDisposed()) {
				image.dispose();
			}
		}
	}
}
