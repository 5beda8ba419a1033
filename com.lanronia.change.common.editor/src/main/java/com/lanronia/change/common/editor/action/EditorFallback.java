/*
 * Callback that VerifyConnectionAction runs when a connection check fails and no failure runnable
 * was given.
 */
package com.lanronia.change.common.editor.action;

public interface EditorFallback {

        public void fallback();

}
