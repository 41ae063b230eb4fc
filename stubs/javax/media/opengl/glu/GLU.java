/*
 * Stand-in for JOGL 1's javax.media.opengl.glu.GLU: forwards the calls that this program makes
 * to JOGL 2's GLU, which draws with the GL current on this thread.
 */
package javax.media.opengl.glu;

public class GLU {
	public static final int GLU_SMOOTH = com.jogamp.opengl.glu.GLU.GLU_SMOOTH;

	private final com.jogamp.opengl.glu.GLU glu = new com.jogamp.opengl.glu.GLU();

	public GLUquadric gluNewQuadric() {
		return new GLUquadric(glu.gluNewQuadric());
	}

	public void gluQuadricNormals(GLUquadric quad, int normal) {
		glu.gluQuadricNormals(quad.quadric, normal);
	}

	public void gluQuadricTexture(GLUquadric quad, boolean texture) {
		glu.gluQuadricTexture(quad.quadric, texture);
	}

	public void gluSphere(GLUquadric quad, double radius, int slices, int stacks) {
		glu.gluSphere(quad.quadric, radius, slices, stacks);
	}

	public void gluLookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY,
			double centerZ, double upX, double upY, double upZ) {
		glu.gluLookAt(eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
	}

	public void gluPerspective(double fovy, double aspect, double zNear, double zFar) {
		glu.gluPerspective(fovy, aspect, zNear, zFar);
	}
}
