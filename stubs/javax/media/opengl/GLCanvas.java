/*
 * Stand-in for JOGL 1's javax.media.opengl.GLCanvas: a JOGL 2 AWT canvas with a GL2 profile that
 * calls a JOGL 1 style GLEventListener, handing it a GLAutoDrawable over its own GL2.
 */
package javax.media.opengl;

import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLProfile;

public class GLCanvas extends com.jogamp.opengl.awt.GLCanvas {
	private final GLAutoDrawable drawable = new GLAutoDrawable() {
		public GL getGL() {
			return new GL(GLCanvas.this.getGL().getGL2());
		}

		public int getWidth() {
			return getSurfaceWidth();
		}
	};

	public GLCanvas() {
		super(new GLCapabilities(GLProfile.get(GLProfile.GL2)));
	}

	public void addGLEventListener(final GLEventListener listener) {
		addGLEventListener(new com.jogamp.opengl.GLEventListener() {
			public void init(com.jogamp.opengl.GLAutoDrawable d) {
				listener.init(drawable);
			}

			public void display(com.jogamp.opengl.GLAutoDrawable d) {
				listener.display(drawable);
			}

			public void reshape(com.jogamp.opengl.GLAutoDrawable d, int x, int y, int width, int height) {
				listener.reshape(drawable, x, y, width, height);
			}

			public void dispose(com.jogamp.opengl.GLAutoDrawable d) {
			}
		});
	}
}
