/*
 * Stand-in for the applet host (a browser's Java plug-in or the JDK's appletviewer), which can't
 * be had here. Usage: AppletViewer CLASS [name=value ...]. It serves the name=value pairs as the
 * applet's parameters, shows the applet at 500x500 in a Frame, calls init() then start(), and on
 * closing the window stop() and destroy(), then exits.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AppletViewer {
	public static void main(String[] args) throws Exception {
		final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		final Map<String, String> parameters = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return null;
			}

			public URL getCodeBase() {
				return null;
			}

			public String getParameter(String name) {
				return parameters.get(name);
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		applet.setSize(500, 500);
		applet.setPreferredSize(new Dimension(500, 500));
		applet.init();

		Frame frame = new Frame(args[0]);
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		frame.pack();
		frame.setVisible(true);
		applet.start();
	}
}
