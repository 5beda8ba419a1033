/*
 * Gives a StyledText recipient field a context menu that is rebuilt each time it is shown. Each
 * build splits the text on semicolons, offers to add every valid address that is not yet a
 * contact, and offers to clear the field. This class handles both items' selections. The whole
 * menu is disabled whenever the field holds only whitespace.
 */
package com.lanronia.change.notifications.email.impl;

import com.lanronia.change.notifications.email.manager.EmailContactManager;
import com.lanronia.change.notifications.email.utils.EmailMessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public class EmailAdderDynamicMenu implements SelectionListener {

    /**
     * Addresses found at the last menu build; read by widgetSelected when the add item is chosen.
     */
    private List<String> newAddresses;
    private StyledText field;
    private Menu menu;
    private MenuItem clear;
    private MenuItem addNewContacts;
    
    public EmailAdderDynamicMenu(StyledText field) {
        assert(field != null && !field.isDisposed());
        this.field = field;
        createMenu();
    }

    private void createMenu() {
        menu = new Menu(field);
        field.setMenu(menu);
        menu.addMenuListener(new MenuAdapter(){
           public void menuShown (MenuEvent event) {
               updateContextMenu();
           }
        });
    }

    private void updateContextMenu() {
        if (field == null || field.isDisposed())
            return;
        boolean containsItems = false;
        boolean isEmptyFieldText = field.getText() == null || field.getText().trim().length() == 0;
        
        // remove old actions
        MenuItem[] items = field.getMenu().getItems();
        // Every item is disposed and recreated on each show, so the menu follows the current text.
        for (int i = 0; i < items.length; i++)
            items[i].dispose();
        
        // build list of new emails from the input
        String fieldText = field.getText();
        newAddresses = new ArrayList<String>();
        String[] recipients = fieldText.split(";"); //$NON-NLS-1$
        for (int i=0; i<recipients.length; i++){		
            String addr = recipients[i].trim();
             if (EmailMessageUtil.isValidEmailAddress(addr) && !EmailMessageUtil.isAddressInContacts(addr))
                 newAddresses.add(addr);
        }
        
        // show "add new contact" UI component
        if (!newAddresses.isEmpty()) {
            containsItems = true;
            // Singular text for exactly one address, plural otherwise.
            boolean plural = newAddresses.size() != 1;
            addNewContacts = new MenuItem(field.getMenu(), SWT.PUSH);
            if (plural)
                addNewContacts.setText(Messages.EmailAdderDynamicMenu_AddNewContactsPLURAL);
            else
                addNewContacts.setText(Messages.EmailAdderDynamicMenu_AddNewContactSINGULAR);
            addNewContacts.addSelectionListener(this);
        }
        
        // The separator appears only under the add item, never on its own.
        if (containsItems) //add separator
            new MenuItem(field.getMenu(), SWT.SEPARATOR);
        
        // clear All
        if (!isEmptyFieldText) {
            clear = new MenuItem(field.getMenu(), SWT.PUSH);
            clear.setText(Messages.EmailAdderDynamicMenu_Clear);
            clear.addSelectionListener(this);
        }
        
        // finalize
        field.getMenu().setEnabled(!isEmptyFieldText);
    }



    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        // Compares the source with the items from the last build; each new address becomes a
        // contact with a null alias, which EmailContact stores as an empty string.
        Object source = e.getSource();
        if (source == addNewContacts && newAddresses != null) {
            for (String address : newAddresses)
                EmailContactManager.getInstance().addContact(new EmailContact(null, address));
        } else if (source == clear && field != null && !field.isDisposed()) {
            field.setText(""); //$NON-NLS-1$
        }
    }
}
