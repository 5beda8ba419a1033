package com.lanronia.change.notifications.email;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory;
import org.subethamail.smtp.auth.LoginFailedException;
import org.subethamail.smtp.server.SMTPServer;

/**
 * An SMTP server on this machine's loopback address that keeps what it receives. It accepts
 * mail without a login, and a login only as user "ops" with password "s3cret".
 */
public final class TestMailServer {

    private final SMTPServer server;

    private final List<MimeMessage> mails = new CopyOnWriteArrayList<MimeMessage>();

    private final List<String> logins = new CopyOnWriteArrayList<String>();

    public TestMailServer() {
        server = SMTPServer.port(0).bindAddress(InetAddress.getLoopbackAddress()).hideTLS()
                .authenticationHandlerFactory(new EasyAuthenticationHandlerFactory((user, password, context) -> {
                    if (!"ops".equals(user) || !"s3cret".equals(password)) {
                        throw new LoginFailedException();
                    }
                    logins.add(user);
                })).messageHandler((context, from, to, data) -> {
                    try {
                        mails.add(new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(data)));
                    } catch (javax.mail.MessagingException e) {
                        throw new IllegalStateException(e);
                    }
                }).build();
        server.start();
    }

    public String port() {
        return Integer.toString(server.getPortAllocated());
    }

    /** @return the messages received since the last call, and forgets them */
    public List<MimeMessage> take() {
        List<MimeMessage> taken = new ArrayList<MimeMessage>(mails);
        mails.clear();
        return taken;
    }

    public List<String> logins() {
        return logins;
    }

    public void stop() {
        server.stop();
    }
}
