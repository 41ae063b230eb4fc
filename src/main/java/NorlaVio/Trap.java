package NorlaVio;

import com.sun.opengl.util.Animator;
import com.sun.opengl.util.FPSAnimator;

import java.applet.Applet;
import java.awt.BorderLayout;

import javax.media.opengl.GLCanvas;

public class Trap extends Applet {
	public double stepsize = .01;
	private Animator animator;
	Thread trapThread = null;

	@Override
	public void init() {
		// Setup the applet (container) and Canvas (rendering surface)
		setLayout(new BorderLayout());
		GLCanvas canvas = new GLCanvas();
		try {
			// Reads the parameter "stepzize" as spelled; a missing or unparsable value falls back
			// to 0.01.
			stepsize = Double.parseDouble(getParameter("stepzize"));
		} catch (Exception ex) {
			stepsize = .01;
		}
		Renderer renderer = new Renderer(stepsize);
		canvas.addGLEventListener(renderer); // Sets up renderer as the GLEventListener for this object

		canvas.setSize(getSize());
		add(canvas, BorderLayout.CENTER);
		// Calls display up to 60 times per second; start and stop follow the applet's.
		animator = new FPSAnimator(canvas,60);
		trapThread = new Thread();
		trapThread.start();
	}

	@Override
	public void start() {
		animator.start(); // start the animator loop
	}

	@Override
	public void stop() {
		animator.stop(); // stop the animator loop
	}
}

// end of file
