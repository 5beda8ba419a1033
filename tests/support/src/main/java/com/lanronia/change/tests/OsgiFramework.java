package com.lanronia.change.tests;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.eclipse.osgi.launch.EquinoxFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/**
 * An Equinox framework holding every OSGi bundle of the test class path (the platform, the
 * project's bundles, this module and its test fragment), with a workspace of its own; for the code
 * that needs the running platform (workspace, plug-in preferences, bundle entries).
 */
public final class OsgiFramework {

    /** The test's class path, from which the bundles are installed. */
    private static final String CLASS_PATH = System.getProperty("java.class.path");

    private final Framework framework;

    public OsgiFramework(File area) throws BundleException, IOException {
        Map<String, String> config = new HashMap<String, String>();
        config.put(Constants.FRAMEWORK_STORAGE, new File(area, "configuration").getPath());
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        config.put("osgi.configuration.area", new File(area, "configuration").toURI().toString());
        config.put("osgi.instance.area", new File(area, "workspace").toURI().toString());
        config.put("osgi.user.area", new File(area, "user").toURI().toString());
        config.put("osgi.compatibility.bootdelegation", "true");
        config.put("eclipse.ignoreApp", "true");
        framework = new EquinoxFactory().newFramework(config);
        framework.start();
        BundleContext context = framework.getBundleContext();
        List<Bundle> installed = new ArrayList<Bundle>();
        for (String entry : CLASS_PATH.split(File.pathSeparator)) {
            File file = new File(entry);
            String name = symbolicName(file);
            if ("org.eclipse.osgi".equals(name)) {
                // as under the program's launcher, the class path names the framework alone: what runs
                // inside sees the classes of its bundles only (JasperReports compiles reports with them)
                System.setProperty("java.class.path", entry);
            } else if (name != null) {
                installed.add(context.installBundle("reference:" + file.toURI()));
            }
        }
        for (Bundle bundle : installed) {
            if (bundle.getHeaders().get(Constants.FRAGMENT_HOST) != null) {
                continue;
            }
            String name = bundle.getSymbolicName();
            try {
                if (name.equals("org.eclipse.equinox.common") || name.equals("org.apache.felix.scr")
                        || name.equals("org.eclipse.core.runtime")) {
                    bundle.start();
                } else if (bundle.getHeaders().get(Constants.BUNDLE_ACTIVATIONPOLICY) != null) {
                    bundle.start(Bundle.START_ACTIVATION_POLICY);
                }
            } catch (BundleException e) {
                // a bundle that does not resolve here is left out; what the test needs must start
            }
        }
    }

    /** @return the installed bundle of that name, resolved */
    public Bundle bundle(String symbolicName) {
        for (Bundle bundle : framework.getBundleContext().getBundles()) {
            if (symbolicName.equals(bundle.getSymbolicName())) {
                if (bundle.getState() == Bundle.INSTALLED) {
                    try {
                        bundle.start(Bundle.START_ACTIVATION_POLICY);
                    } catch (BundleException e) {
                        StringBuilder unresolved = new StringBuilder(symbolicName + " does not resolve: " + e.getMessage());
                        for (Bundle other : framework.getBundleContext().getBundles()) {
                            if (other.getState() == Bundle.INSTALLED) {
                                try {
                                    other.start(Bundle.START_TRANSIENT);
                                } catch (BundleException reason) {
                                    unresolved.append("\n").append(reason.getMessage());
                                }
                            }
                        }
                        throw new IllegalStateException(unresolved.toString(), e);
                    }
                }
                return bundle;
            }
        }
        throw new IllegalStateException(symbolicName + " is not installed");
    }

    /**
     * @return a new instance of the class as the bundle of that name loads it: a test class of the
     *         bundle's module, run inside the framework
     */
    @SuppressWarnings("unchecked")
    public <T> T newInstance(String symbolicName, Class<?> type) throws ReflectiveOperationException {
        return (T) bundle(symbolicName).loadClass(type.getName()).getDeclaredConstructor().newInstance();
    }

    /**
     * Puts the licence manager in the state its refusal leaves it in once it has reported the missing
     * licence and closed the workbench: without product info, so without edition, feature or licensed
     * data source. A test has no workbench for the manager to close.
     */
    public void refusedLicenceManager() throws ReflectiveOperationException {
        Class<?> manager = bundle("com.lanronia.change").loadClass("com.lanronia.change.common.licensing.CMLicenseManager");
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Object refused = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, manager);
        Field instance = manager.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, refused);
    }

    public void stop() throws BundleException, InterruptedException {
        framework.stop();
        framework.waitForStop(10000);
        System.setProperty("java.class.path", CLASS_PATH);
    }

    private static String symbolicName(File file) throws IOException {
        Manifest manifest = null;
        if (file.isDirectory()) {
            File manifestFile = new File(file, "META-INF/MANIFEST.MF");
            if (manifestFile.isFile()) {
                try (java.io.InputStream in = new java.io.FileInputStream(manifestFile)) {
                    manifest = new Manifest(in);
                }
            }
        } else if (file.isFile() && file.getName().endsWith(".jar")) {
            try (JarFile jar = new JarFile(file)) {
                manifest = jar.getManifest();
            }
        }
        String name = manifest == null ? null : manifest.getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
        return name == null ? null : name.split(";")[0].trim();
    }
}
