/*
 * Stand-in for JOGL 1's javax.media.opengl.GLAutoDrawable: the drawable that GLCanvas in this
 * folder hands to a GLEventListener, with the two members that this program calls.
 */
package javax.media.opengl;

public interface GLAutoDrawable {
	GL getGL();

	int getWidth();
}
