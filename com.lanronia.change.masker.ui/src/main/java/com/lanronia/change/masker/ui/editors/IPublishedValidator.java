package com.lanronia.change.masker.ui.editors;

import com.lanronia.change.dt.emf.model.shared.dt.masker.PublishedDataSource;

import java.util.List;

import org.eclipse.ui.forms.editor.IFormPage;

/*
 * This interface is used to validate the publish table page before the user can execute the job
 * 
 */
public interface IPublishedValidator {
	
	/**
	 * Checks the data source against the given form page and returns a list of messages.
	 */
	public List<String> validate(PublishedDataSource dataSource, IFormPage page);

}
