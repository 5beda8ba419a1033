/*
 * Declares what an editor contribution supplies to the change editor: its pages, title, action
 * service, mediator, flow validator and manager. It also has factories for default jobs and job
 * items, item viewer contributions, item-selector links and selectors, and per-item images, plus a
 * dispose method for teardown.
 */
package com.lanronia.change.common.editor;

import com.lanronia.change.common.editor.mediator.IEditorMediator;
import com.lanronia.change.common.editor.page.item.EditorSourceLink;
import com.lanronia.change.common.editor.page.item.EnumChangeJobItemCount;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.editor.page.item.IEditorItemViewerContribution;
import com.lanronia.change.common.editor.util.IChangeEditorManager;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.ui.sourceselection.IEditorItemSelector;

import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.forms.editor.IFormPage;

public interface IChangeEditorContentDescriptor {

    public ChangeEditorActionService getActionService();

    public List<IFormPage> getEditorPages();

    public String getEditorTitle();

    public ChangeJob createDefaultChangeJob();

    /**
     * The item class parameter fixes the generic type of the returned job item, so passing
     * String.class yields a ChangeJobItem of String.
     */
    public <T> ChangeJobItem<T> createDefaultChangeJobItem(Class<T> itemClass);

    public IEditorItemViewerContribution createItemViewerContribution();

    /**
     * @return the mediator for this editor.
     */
    public IEditorMediator getMediator();

    /**
     * Links and the selector are both chosen from the same job, item type and item count; the
     * selector also takes the item class.
     */
    public List<EditorSourceLink> createItemSelectorLinks(ChangeJob job, EnumItemType enumItemType,
            EnumChangeJobItemCount enumItemCount);

    public IEditorItemSelector getEditorItemSelector(ChangeJob job, EnumItemType enumItemType,
            EnumChangeJobItemCount enumItemCount, Class<?> itemType);

    public Image getImage(ChangeJobItem<?> changeJobItem);

    public void dispose();

    public IChangeEditorFlowValidator getFlowValidator();

    /**
     * @return a manager that processes editor commands and propagates the command.
     */
    public IChangeEditorManager getEditorManager();

}
