package com.lanronia.change.notifications.email;

import com.lanronia.change.notifications.email.manager.EmailContactManager;
import com.lanronia.change.notifications.email.manager.EmailSettingManager;
import com.lanronia.change.notifications.email.manager.EmailTemplateManager;

import java.io.File;
import java.lang.reflect.Field;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

/**
 * The e-mail plug-in as the running program has it, without OSGi: a plug-in instance with its
 * preference store, and the settings, templates and contacts files in a folder that stands for
 * its state location (the files each manager would place there).
 */
public final class TestState {

    private static final PreferenceStore STORE = new PreferenceStore();

    static {
        new Activator() {
            @Override
            public IPreferenceStore getPreferenceStore() {
                return STORE;
            }
        };
    }

    private TestState() {
    }

    /**
     * Points the managers at the files under the given folder, to be read anew.
     *
     * @return the plug-in's preference store (the same one in every test)
     */
    public static IPreferenceStore start(File stateLocation) {
        place(EmailSettingManager.getInstance(), new File(stateLocation, ".settings/email.set"));
        place(EmailTemplateManager.getInstance(), new File(stateLocation, ".notification/email.tmp"));
        place(EmailContactManager.getInstance(), new File(stateLocation, ".contacts/email.con"));
        return STORE;
    }

    private static void place(Object manager, File file) {
        file.getParentFile().mkdirs();
        try {
            for (String name : new String[] {"projectFile", "settings", "templates", "contacts"}) {
                Field field;
                try {
                    field = manager.getClass().getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                field.setAccessible(true);
                // the file, and nothing loaded yet from an earlier test's file
                field.set(manager, name.equals("projectFile") ? file : null);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
