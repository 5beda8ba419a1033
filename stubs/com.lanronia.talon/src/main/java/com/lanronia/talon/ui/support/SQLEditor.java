/* Stand-in for the maker's framework library (com.lanronia.talon): the SQL editor, here a plain
 * script editor that loads and saves the script of its input; it runs no SQL. */
package com.lanronia.talon.ui.support;

import com.lanronia.talon.core.commands.IConnectCallback;
import com.lanronia.talon.core.model.sqleditor.IMultiPageSQLEditor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class SQLEditor extends EditorPart implements IMultiPageSQLEditor {

	public static final String ID = "com.lanronia.talon.ui.sqleditor"; //$NON-NLS-1$

	private Text text;

	private String content = ""; //$NON-NLS-1$

	private boolean dirty;

	private String serverUniqueIdentifier;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
		try {
			IFileStore store = getStore();
			if (store != null && store.fetchInfo().exists()) {
				try (InputStream in = store.openInputStream(EFS.NONE, new NullProgressMonitor())) {
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					in.transferTo(bytes);
					content = bytes.toString(StandardCharsets.UTF_8);
				}
			}
		} catch (CoreException | IOException e) {
			throw new PartInitException(e.getLocalizedMessage(), e);
		}
	}

	private IFileStore getStore() throws CoreException {
		IEditorInput input = getEditorInput();
		return input instanceof IURIEditorInput ? EFS.getStore(((IURIEditorInput) input).getURI()) : null;
	}

	@Override
	public void createPartControl(Composite parent) {
		text = new Text(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		text.setText(content);
		text.addModifyListener(e -> {
			content = text.getText();
			dirty = true;
			firePropertyChange(PROP_DIRTY);
		});
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		try {
			IFileStore store = getStore();
			if (store != null) {
				try (OutputStream out = store.openOutputStream(EFS.NONE, monitor)) {
					out.write(content.getBytes(StandardCharsets.UTF_8));
				}
				dirty = false;
				firePropertyChange(PROP_DIRTY);
			}
		} catch (CoreException | IOException e) {
			monitor.setCanceled(true);
		}
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		if (text != null) {
			text.setFocus();
		}
	}

	void setServerUniqueIdentifier(String serverUniqueIdentifier) {
		this.serverUniqueIdentifier = serverUniqueIdentifier;
	}

	/**
	 * Scripts are not run here, so there is no connection to open: the callback is told at once.
	 */
	@Override
	public void connectToProvider(boolean showProgress, boolean forceReconnect, IConnectCallback callback) {
		if (serverUniqueIdentifier != null && callback != null) {
			callback.onConnect();
		}
	}
}
