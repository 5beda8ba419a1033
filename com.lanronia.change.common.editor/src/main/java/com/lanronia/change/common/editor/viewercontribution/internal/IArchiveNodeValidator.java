/*
 * Accepts or rejects a chosen archive version node, supplying warning title and message.
 */
package com.lanronia.change.common.editor.viewercontribution.internal;

public interface IArchiveNodeValidator {
	public boolean validateArchiveVersionNode(ArchiveVersionNode node);
	public String getMessage();
	public String getTitle();
}
