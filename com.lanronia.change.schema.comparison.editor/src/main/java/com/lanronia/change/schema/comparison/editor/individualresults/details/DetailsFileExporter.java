package com.lanronia.change.schema.comparison.editor.individualresults.details;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes the details tree as tab-indented text, one line per element. The Writer is neither
 * flushed nor closed here, so the caller owns it.
 */
public class DetailsFileExporter {

	private DetailsTreeContentProvider contentProvider;
	private DetailsTreeLabelProvider labelProvider;
	
	/**
	 * Creates a new DetailsFileExporter
	 * @param contentProvider The DetailsTreeContentProvider to write to file
	 * @param labelProvider The corresponding DetailsTreeLabelProvider
	 */
	public DetailsFileExporter(DetailsTreeContentProvider contentProvider, DetailsTreeLabelProvider labelProvider) {
		this.contentProvider = contentProvider;
		this.labelProvider = labelProvider;
	}

	/**
	 * Writes out the details tree table to a stream.
	 * @param out Writer to save the details.
	 * @throws IOException 
	 */
	public void parseToStream(Writer out) throws IOException{
		String indent = "";
		// The content provider ignores its input, so null still yields its single root.
		Object[] rootElements = contentProvider.getElements(null);
		for (Object element : rootElements) {
			printElement(out, element, indent);
		}
	}

	private void printElement(Writer out,Object element, String indent) throws IOException{
		// Columns 0 to 3 are read as name, change type, old value and new value. An index past the
		// configured columns yields null, which is written as "null".
		out.write(indent+"+ "+labelProvider.getColumnText(element, 0));
		String changedType = labelProvider.getColumnText(element, 1);
		out.write(" - ChangeType: "+changedType) ;
		// Old and new values are written only for leaf rows whose change type is not exactly
		// "Delete" or "Add".
		if(contentProvider.hasChildren(element) || "Delete".equals(changedType) || "Add".equals(changedType)){
			//Children are already shown
		}else{
			out.write(" - OldValue: "+labelProvider.getColumnText(element, 2)) ;
			out.write(" - NewValue: "+labelProvider.getColumnText(element, 3)) ;
		}		
		out.write("\n");
		for (Object child : contentProvider.getChildren(element)) {
			printElement(out, child,indent+"\t");
		}
	}
}
