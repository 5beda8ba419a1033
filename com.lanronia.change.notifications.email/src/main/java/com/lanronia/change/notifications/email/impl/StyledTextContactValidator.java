/*
 * Marks bad recipients in a StyledText. At construction and on each text change it splits the text
 * on semicolons and underlines in red each non-blank entry that is neither a valid address nor a
 * resolvable alias. It shows an error tooltip while any such entry exists.
 */
package com.lanronia.change.notifications.email.impl;

import com.lanronia.change.notifications.email.utils.EmailMessageUtil;

import org.apache.commons.lang.StringUtils;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Display;

public class StyledTextContactValidator implements ModifyListener {

    private StyledText field;
    
    public StyledTextContactValidator(StyledText field) {
        assert(field != null && !field.isDisposed());
        this.field = field;
        // Validates once at construction so text already in the field is marked before any edit.
        this.field.addModifyListener(this);
        performValidation();
    }

    @Override
    public void modifyText(ModifyEvent e) {
        performValidation();
    }
    
    /**
     * Returns the position of the segment's first non-whitespace character. The first occurrence
     * of that character is correct because only whitespace comes before it. Empty or blank input
     * gives 0.
     */
    private int getFirstCharOffset(String string) {
        if (StringUtils.isEmpty(string))
            return 0;
        int offset = 0;
        String trimmed = string.trim();
        if (!StringUtils.isEmpty(trimmed)) {
            char c = trimmed.charAt(0);
            offset = string.indexOf(c);
        }
        return offset;
    }

    private void performValidation() {
        if (field == null || field.isDisposed())
            return;
        boolean hasErrors = false;
        String inputString = field.getText();
        String[] recipients = inputString.split(";"); //$NON-NLS-1$
        int xOffset = 0;
        // Clears all earlier marks first, so corrected entries lose their underline.
        field.replaceStyleRanges(0, inputString.length(), new StyleRange[0]);
        for (int i=0; i<recipients.length; i++){		
            String addyNoTrim = recipients[i];
            // The untrimmed length keeps xOffset in step with the real text.
            int length = addyNoTrim.length();
            String addy = addyNoTrim.trim();
            if (!StringUtils.isEmpty(addy) && !EmailMessageUtil.isValidEmailAddress(addy) 
                    && !EmailMessageUtil.isResolvableAlias(addy)) {
                StyleRange style = new StyleRange();
                style.start = xOffset + getFirstCharOffset(addyNoTrim);
                style.length = addy.length();
                style.underline = true;
                style.foreground = Display.getDefault().getSystemColor(SWT.COLOR_RED);
                field.setStyleRange(style);
                hasErrors = true;
            }
            length += ";".length(); //$NON-NLS-1$
            xOffset += length;
        }
        field.setToolTipText(hasErrors ? Messages.StyledTextContactValidator_ErrorUnderlineToolTip : ""); //$NON-NLS-1$
    }
}
