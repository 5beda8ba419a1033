/*
 * One SMTP server serves the whole class. Before each test it gets a fresh state folder, a
 * notifier newly created from the descriptor factory, and an emptied inbox, so mails and stored
 * settings do not carry over between tests. The tests call sendEmail directly, then read what the
 * server received, or the settings file in the state folder.
 */
package com.lanronia.change.notifications.email.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.email.TestMailServer;
import com.lanronia.change.notifications.email.TestState;
import com.lanronia.change.notifications.email.api.IEmailSetting;
import com.lanronia.change.notifications.email.api.IEmailTemplate;
import com.lanronia.change.notifications.email.manager.EmailContactManager;
import com.lanronia.change.notifications.email.manager.EmailSettingManager;
import com.lanronia.change.notifications.email.manager.EmailTemplateManager;
import com.lanronia.change.notifications.email.preference.EmailAdvancedPreferencePage;
import com.lanronia.change.notifications.email.utils.EncryptingService;
import com.lanronia.change.notifications.impl.NotifierDescriptorFactory;
import com.lanronia.change.tests.TestRegistry;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.AuthenticationFailedException;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The e-mail notifier that the notifier extension point hands out, sending to an SMTP server on
 * this machine. The licence refuses e-mail notification, so these tests start behind its check:
 * they call the template and mail services that a licensed notification calls.
 */
public class EMailNotifierTest {

    private static TestMailServer server;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private EMailNotifier notifier;

    private IPreferenceStore store;

    @BeforeClass
    public static void startServer() {
        server = new TestMailServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws IOException {
        // The managers are pointed at files in this test's new folder, and what they had already
        // loaded is cleared.
        store = TestState.start(tmp.newFolder("state"));
        TestRegistry.get();
        // The descriptor is set back to null before one is created, so this test's notifier is
        // made anew.
        NotifierDescriptorFactory.setNotifierDescriptor(null);
        notifier = (EMailNotifier) NotifierDescriptorFactory.createNotifierDescriptor()
                .getNotifier("com.lanronia.change.notifications.email");
        // Mails left over from an earlier test are discarded, since the server outlives each test.
        server.take();
    }

    @Test
    public void finishedJobNotificationIsDeliveredWithNameOutcomeAndReport() throws Exception {
        Map<String, String> job = new HashMap<String, String>();
        job.put(NotificationPropertyEnum.JOB_NAME.getTag(), "Nightly Sales Compare");
        job.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), "Failure");
        // The default template fills subject and body from the job's tag map; with these tags the
        // subject becomes "Nightly Sales Compare: Failure".
        IEmailTemplate template = EmailTemplateManager.getInstance().getDefaultTemplate();
        File report = write("report.html", "<h1>3 differences</h1>");

        // The report exists, but none.log is never written and the other attachment argument is
        // null, so only the report can be attached.
        notifier.sendEmail("localhost", server.port(), "cm@example.com", "ops@example.com", "", "",
                template.getSubject(job), template.getBody(job), report, null, new File(tmp.getRoot(), "none.log"));

        List<MimeMessage> mails = server.take();
        assertEquals(1, mails.size());
        assertEquals("ops@example.com", mails.get(0).getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals("Nightly Sales Compare: Failure", mails.get(0).getSubject());
        Multipart parts = (Multipart) mails.get(0).getContent();
        // The first part is the text body, and the attachment follows it.
        String body = (String) parts.getBodyPart(0).getContent();
        assertTrue(body, body.contains("Job: Nightly Sales Compare") && body.contains("Outcome: Failure"));
        // only the report exists, so it is the one attachment
        assertEquals(2, parts.getCount());
        BodyPart attachment = parts.getBodyPart(1);
        assertEquals("report.html", attachment.getFileName());
    }

    @Test
    public void recipientsAreAddressesAndContactAliasesWhileOtherEntriesAreDropped() throws Exception {
        // The contact's alias is stored in lower case while the recipients below name "DBA Team",
        // so alias lookup ignores case.
        EmailContactManager.getInstance().addContacts(new EmailContact("dba team", "dba@example.com"));

        // Recipients are split on ';' and trimmed, and an entry that is neither an address nor a
        // known alias is dropped. The remaining order carries over into the TO header.
        notifier.sendEmail("localhost", server.port(), "cm@example.com",
                "ops@example.com; DBA Team;not an address;nobody", "", "", "s", "b");

        List<MimeMessage> mails = server.take();
        assertEquals(1, mails.size());
        assertEquals("[ops@example.com, dba@example.com]",
                Arrays.toString(mails.get(0).getRecipients(Message.RecipientType.TO)));
    }

    @Test
    public void enabledSettingsOverrideTheMailPropertiesAndDisabledOnesAreIgnored() throws Exception {
        EmailSettingManager settings = EmailSettingManager.getInstance();
        // Only this enabled setting carries the server's real port.
        settings.addSetting(new EmailSetting("mail.smtp.port", server.port(), true));
        settings.addSetting(new EmailSetting("mail.smtp.host", "first.invalid", false));
        // a setting of the same name, whatever its case, changes the stored one
        settings.addSetting(new EmailSetting("MAIL.SMTP.HOST", "unknown.invalid", false));

        // the page's port is wrong; the enabled setting's port is used
        notifier.sendEmail("localhost", "1", "cm@example.com", "ops@example.com", "", "", "s", "b");
        assertEquals(1, server.take().size());

        // the settings file holds the default settings and these two, as they were set
        List<String> stored = new ArrayList<String>();
        // The settings file is read back from disk, showing that each addSetting call has already
        // stored the list.
        for (IEmailSetting s : settings.loadSettings(new File(tmp.getRoot(), "state/.settings/email.set"))) {
            stored.add(s.getName() + "=" + s.getValue() + (s.isEnabled() ? " on" : " off"));
        }
        // The two socketFactory entries are the disabled defaults. The host keeps the place of its
        // first add but takes the later value.
        assertEquals("[mail.smtp.socketFactory.class=javax.net.ssl.SSLSocketFactory off, "
                + "mail.smtp.socketFactory.fallback=false off, mail.smtp.port=" + server.port() + " on, "
                + "mail.smtp.host=unknown.invalid off]", stored.toString());
    }

    @Test
    public void cancellingTheAdvancedPageLeavesTheSettingsAsThePageFoundThem() throws Exception {
        EmailSettingManager settings = EmailSettingManager.getInstance();
        EmailAdvancedPreferencePage page = new EmailAdvancedPreferencePage();
        page.init(null);
        settings.addSetting(new EmailSetting("mail.smtp.port", "2525", true));
        // Changing a value through the object that getSettings returns checks that cancel restores
        // values as well as the list's members.
        settings.getSettings().get(0).setValue("changed");
        // performCancel returns true and brings both the in-memory list and the file back to the
        // two defaults the page saw at init.
        assertTrue(page.performCancel());

        String defaults = "[mail.smtp.socketFactory.class=javax.net.ssl.SSLSocketFactory, mail.smtp.socketFactory.fallback=false]";
        assertEquals(defaults, names(settings.getSettings()));
        assertEquals(defaults, names(settings.loadSettings(new File(tmp.getRoot(), "state/.settings/email.set"))));
    }

    @Test
    public void loginUsesThePasswordThePreferencesKeepEncrypted() throws Exception {
        // The store keeps only the encrypted text, and decrypting it gives the password the server
        // accepts.
        store.setValue("password", EncryptingService.encrypt("s3cret"));
        String password = EncryptingService.decrypt(store.getString("password"));

        notifier.sendEmail("localhost", server.port(), "cm@example.com", "ops@example.com", "ops", password, "s", "b");
        assertEquals(1, server.take().size());
        assertTrue(server.logins().contains("ops"));

        try {
            // Sending the stored encrypted text as the password must fail the login, and the
            // server must then hold no mail.
            notifier.sendEmail("localhost", server.port(), "cm@example.com", "ops@example.com", "ops",
                    store.getString("password"), "s", "b");
            fail("the encrypted text is no password");
        } catch (AuthenticationFailedException e) {
            assertTrue(server.take().isEmpty());
        }
    }

    private File write(String name, String text) throws IOException {
        // Writes the text as UTF-8 into the temporary root and returns the file, for use as an
        // attachment.
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * Joins name=value for each setting without the enabled flag, so the cancel test compares
     * names and values only.
     */
    private static String names(List<IEmailSetting> settings) {
        List<String> names = new ArrayList<String>();
        for (IEmailSetting s : settings) {
            names.add(s.getName() + "=" + s.getValue());
        }
        return names.toString();
    }
}
