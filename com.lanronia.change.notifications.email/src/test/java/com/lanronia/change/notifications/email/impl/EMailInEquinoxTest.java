/*
 * Starts a loopback SMTP server and an OSGi framework in a temporary folder, gets a MailRunner for
 * the e-mail bundle through the framework, and applies it to the server's port. The finally block
 * stops both even when an assertion fails.
 */
package com.lanronia.change.notifications.email.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanronia.change.notifications.email.TestMailServer;
import com.lanronia.change.tests.OsgiFramework;

import java.util.List;
import java.util.function.Function;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A job's e-mail sent by the e-mail plug-in inside the running platform, where the mail library
 * needs the activation framework to find its content handlers.
 */
public class EMailInEquinoxTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aJobsMailWithItsLogReachesTheSmtpServer() throws Exception {
        TestMailServer server = new TestMailServer();
        OsgiFramework osgi = new OsgiFramework(tmp.newFolder("osgi"));
        try {
            // The runner comes from the framework for the named e-mail bundle and is used only
            // through the Function interface.
            Function<String, String> runner = osgi.newInstance("com.lanronia.change.notifications.email", MailRunner.class);
            // The port is passed as text, and the runner must return null for the test to go on.
            assertNull(runner.apply(server.port()));

            List<MimeMessage> mails = server.take();
            assertEquals(1, mails.size());
            assertEquals("Nightly: Success", mails.get(0).getSubject());
            // Two parts are expected: the mail body and the job's log as an attachment.
            assertEquals(2, ((Multipart) mails.get(0).getContent()).getCount());
        } finally {
            osgi.stop();
            server.stop();
        }
    }
}
