/*
 * Tests the Trap applet as a host would run it: a proxy stub serves its parameters, and init reads
 * the stepsize and adds a GLCanvas. A second test starts rendering in a visible Frame and waits
 * for Ball to call System.exit, which a security manager turns into an exception and a recorded
 * status.
 */
package NorlaVio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletStub;
import java.awt.Frame;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.media.opengl.GLCanvas;

import org.junit.jupiter.api.Test;

class TrapTest {
	/** The applet as its host sets it up: parameters served by a stub, sized, then init(). */
	private static Trap initialized(String stepzize) {
		Trap trap = new Trap();
		// The proxy gives the parameter value to any call whose first argument is "stepzize" and
		// null to every other call with arguments.
		trap.setStub((AppletStub) Proxy.newProxyInstance(TrapTest.class.getClassLoader(),
			new Class<?>[] {AppletStub.class},
			(proxy, method, args) -> "stepzize".equals(args[0]) ? stepzize : null));
		trap.setSize(500, 500);
		trap.init();
		return trap;
	}

	@Test
	void stepzizeParameterSetsStepsizeOrFallsBack() {
		Trap trap = initialized("0.02");
		assertEquals(0.02, trap.stepsize);
		assertTrue(trap.getComponent(0) instanceof GLCanvas);
		// A missing parameter and one that is not a number both leave the stepsize at 0.01.
		assertEquals(0.01, initialized(null).stepsize);
		assertEquals(0.01, initialized("fast").stepsize);
	}

	@Test
	void startRunsRendererInitUpToTheTextureCheck() throws Exception {
		CompletableFuture<Integer> exit = new CompletableFuture<>();
		// The manager allows every permission, so that only exits reached from Ball are caught: it
		// records the status and throws, which keeps the JVM running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				if (StackWalker.getInstance().walk(frames ->
						frames.anyMatch(f -> f.getClassName().equals(Ball.class.getName())))) {
					exit.complete(status);
					throw new SecurityException("exit asked by Ball");
				}
			}
		});
		Trap trap = initialized("0.02");
		Frame frame = new Frame();
		try {
			frame.add(trap);
			frame.setSize(500, 500);
			// The canvas only gets a GL context, and so only runs the renderer's init, once the
			// Frame holding it is visible.
			frame.setVisible(true);
			trap.start();
			// The blank placeholder textures do not pass Ball's check.
			assertEquals(0, exit.get(60, TimeUnit.SECONDS));
		} finally {
			// The animator stops before the Frame is disposed, and the security manager is removed
			// last, so later code can exit normally again.
			trap.stop();
			frame.dispose();
			System.setSecurityManager(null);
		}
	}
}
