/*
 * Boots an Equinox framework from the class path, with the plug-in under test as a started bundle,
 * and asks the platform's content type manager which type it finds for three service.gloop
 * contents. A customSql service must get the SQL Gloop type, while a flux service and an empty
 * file must not. The manager is reached through a service tracker and reflection, and the
 * framework is shut down even when an assertion fails.
 */
package io.toro.coder.gloop.sql.core.contenttype;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/** Runs the describer as Eclipse does: registered by plugin.xml, called by the content type manager in Equinox. */
public class SqlGloopServiceContentDescriberTest {

	private static final String SQL_GLOOP_CONTENT_TYPE = "io.toro.coder.gloop.sql.core.sqlGloopContentType";
	private static final String[] BUNDLES = { "org.eclipse.equinox.common", "org.eclipse.equinox.registry",
			"org.eclipse.equinox.preferences", "org.osgi.service.prefs", "org.eclipse.core.contenttype",
			"org.apache.felix.scr", "org.osgi.util.promise", "org.osgi.util.function", "org.osgi.service.component" };

	@Rule
	public TemporaryFolder configuration = new TemporaryFolder();

	@Test
	public void givesTheSqlGloopContentTypeOnlyToCustomSqlFiles() throws Exception {
		final Map<String, String> properties = new HashMap<>();
		properties.put("osgi.configuration.area", configuration.getRoot().toURI().toString());
		properties.put("osgi.instance.area", "@none");
		// Makes startup return without running an Eclipse application.
		properties.put("eclipse.ignoreApp", "true");
		// Keeps the framework running after startup returns, until shutdown is called.
		properties.put("osgi.noShutdown", "true");
		properties.put("osgi.bundles", bundles());
		EclipseStarter.setInitialProperties(properties);
		// Returns the system bundle's context once the listed bundles are installed and started.
		final BundleContext context = EclipseStarter.startup(new String[0], null);
		try {
			final ServiceTracker<Object, Object> tracker = new ServiceTracker<>(context,
					"org.eclipse.core.runtime.content.IContentTypeManager", null);
			tracker.open(true); // all: the framework loads its own copy of the interface
			// Waits up to ten seconds for the manager to be registered.
			final Object manager = tracker.waitForService(10000);
			assertEquals(SQL_GLOOP_CONTENT_TYPE, contentTypeOf(manager,
					"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<service type=\"customSql\">\n</service>\n"));
			assertNotEquals(SQL_GLOOP_CONTENT_TYPE, contentTypeOf(manager,
					"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<service type=\"flux\">\n</service>\n"));
			assertNotEquals(SQL_GLOOP_CONTENT_TYPE, contentTypeOf(manager, ""));
		} finally {
			EclipseStarter.shutdown();
		}
	}

	private static String bundles() {
		final StringJoiner bundles = new StringJoiner(",");
		for (final String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			final File jar = new File(entry);
			// A jar counts when its file name is one of the bundle names followed by a hyphen and
			// a version, as Maven names its jars.
			if (Arrays.stream(BUNDLES).anyMatch(bundle -> jar.getName().startsWith(bundle + "-"))) {
				// "reference:" installs the jar where it lies without copying it, and "@start"
				// starts the bundle.
				bundles.add("reference:" + jar.toURI() + "@start");
			}
		}
		// The plug-in's own code location, a jar or a classes folder, is added as a bundle so that
		// its plugin.xml registers the content type.
		final String plugin = SqlGloopServiceContentDescriber.class.getProtectionDomain().getCodeSource().getLocation().toString();
		return bundles.add("reference:" + plugin + "@start").toString();
	}

	private static String contentTypeOf(Object manager, String contents) throws Exception {
		// The call is made by reflection because the test cannot cast to the framework's
		// interface; the name service.gloop is passed along with the bytes.
		final Object contentType = manager.getClass().getMethod("findContentTypeFor", InputStream.class, String.class)
				.invoke(manager, new ByteArrayInputStream(contents.getBytes(StandardCharsets.UTF_8)), "service.gloop");
		// The result is null when no content type matches.
		return contentType == null ? null : (String) contentType.getClass().getMethod("getId").invoke(contentType);
	}
}
