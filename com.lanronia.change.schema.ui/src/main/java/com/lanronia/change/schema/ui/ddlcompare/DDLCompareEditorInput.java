/*
 * Compare input that diffs two DDL strings and blanks one side to match the alter type. A dropped
 * object has no left text, and a created one has no right text.
 */
package com.lanronia.change.schema.ui.ddlcompare;

import com.lanronia.dbobject.facilities.comparison.AlterType;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class DDLCompareEditorInput extends CompareEditorInput {

	private String leftDDL;
	private String rightDDL;

	public DDLCompareEditorInput(CompareConfiguration configuration, String leftDDL, String rightDDL, AlterType alterType) {
		super(configuration);		
		// For DROP the left side is shown empty, whatever leftDDL holds.
		this.leftDDL = alterType == AlterType.DROP ? "" : leftDDL;
		// For example, CREATE with right "CREATE TABLE t (...)" stores "" on the right, so the
		// whole left text shows as added.
		this.rightDDL = alterType == AlterType.CREATE || alterType == AlterType.INCOMPATIBLE_CREATE ? "" : rightDDL;	
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {	  
	  Differencer d = new Differencer();
	  // Two-way comparison with no common ancestor; Differencer returns null when it finds no
	  // differences.
	  Object diff = d.findDifferences(false, new NullProgressMonitor(), null, null, new DDLInput(leftDDL), new DDLInput(rightDDL));

	  return diff;
	}
}
