/*
 * Common contract for a result tied to one atom: the atom itself, the source and target names, the
 * owner names and a cancellation flag.
 */
package com.lanronia.change.data.result.specification.api;

import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.logging.ui.dialog.ChangeErrorContainer;

public interface IAtomResult extends ChangeErrorContainer {
	IAtom getAtom();

	String getSourceAtomName();

	void setSourceAtomName(String srcAtomName);

	String getTargetAtomName();

	void setTargetAtomName(String targetAtomName);

	String getSourceOwnerName();

	String getTargetOwnerName();

	boolean isCancelled();

	void setCancelled(boolean canceled);

}
