/*
 * Turns a list of task execution progress reports into change errors.
 */
package com.lanronia.change.masker.sync.algorithm;

import com.lanronia.change.logging.ui.dialog.ChangeError;

import java.util.List;

public interface IEngineErrors {

    List<ChangeError> getErrors(List<ITaskExecutionProgress> progress);
}
