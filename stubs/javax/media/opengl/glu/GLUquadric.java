/*
 * Stand-in for JOGL 1's javax.media.opengl.glu.GLUquadric: holds the JOGL 2 quadric that GLU in
 * this folder makes and draws with.
 */
package javax.media.opengl.glu;

public class GLUquadric {
	final com.jogamp.opengl.glu.GLUquadric quadric;

	GLUquadric(com.jogamp.opengl.glu.GLUquadric quadric) {
		this.quadric = quadric;
	}
}
