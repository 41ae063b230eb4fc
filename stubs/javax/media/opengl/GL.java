/*
 * Stand-in for JOGL 1's javax.media.opengl.GL, whose native libraries no reachable registry
 * serves: it holds a JOGL 2 GL2 and forwards each call that this program makes to it.
 */
package javax.media.opengl;

import com.jogamp.opengl.GL2;

import java.nio.Buffer;

public class GL {
	public static final int GL_AMBIENT = GL2.GL_AMBIENT;
	public static final int GL_AMBIENT_AND_DIFFUSE = GL2.GL_AMBIENT_AND_DIFFUSE;
	public static final int GL_BLEND = GL2.GL_BLEND;
	public static final int GL_COLOR_ARRAY = GL2.GL_COLOR_ARRAY;
	public static final int GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT;
	public static final int GL_COLOR_MATERIAL = GL2.GL_COLOR_MATERIAL;
	public static final int GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT;
	public static final int GL_DEPTH_TEST = GL2.GL_DEPTH_TEST;
	public static final int GL_DIFFUSE = GL2.GL_DIFFUSE;
	public static final int GL_FILL = GL2.GL_FILL;
	public static final int GL_FLOAT = GL2.GL_FLOAT;
	public static final int GL_FRONT = GL2.GL_FRONT;
	public static final int GL_FRONT_AND_BACK = GL2.GL_FRONT_AND_BACK;
	public static final int GL_LEQUAL = GL2.GL_LEQUAL;
	public static final int GL_LIGHT0 = GL2.GL_LIGHT0;
	public static final int GL_LIGHT1 = GL2.GL_LIGHT1;
	public static final int GL_LIGHTING = GL2.GL_LIGHTING;
	public static final int GL_LIGHT_MODEL_AMBIENT = GL2.GL_LIGHT_MODEL_AMBIENT;
	public static final int GL_LINE = GL2.GL_LINE;
	public static final int GL_MODELVIEW = GL2.GL_MODELVIEW;
	public static final int GL_MODELVIEW_MATRIX = GL2.GL_MODELVIEW_MATRIX;
	public static final int GL_NEAREST = GL2.GL_NEAREST;
	public static final int GL_NICEST = GL2.GL_NICEST;
	public static final int GL_ONE = GL2.GL_ONE;
	public static final int GL_PERSPECTIVE_CORRECTION_HINT = GL2.GL_PERSPECTIVE_CORRECTION_HINT;
	public static final int GL_POLYGON_OFFSET_LINE = GL2.GL_POLYGON_OFFSET_LINE;
	public static final int GL_POSITION = GL2.GL_POSITION;
	public static final int GL_PROJECTION = GL2.GL_PROJECTION;
	public static final int GL_QUADS = GL2.GL_QUADS;
	public static final int GL_REPEAT = GL2.GL_REPEAT;
	public static final int GL_RGB = GL2.GL_RGB;
	public static final int GL_SHININESS = GL2.GL_SHININESS;
	public static final int GL_SMOOTH = GL2.GL_SMOOTH;
	public static final int GL_SRC_ALPHA = GL2.GL_SRC_ALPHA;
	public static final int GL_TEXTURE_2D = GL2.GL_TEXTURE_2D;
	public static final int GL_TEXTURE_GEN_S = GL2.GL_TEXTURE_GEN_S;
	public static final int GL_TEXTURE_GEN_T = GL2.GL_TEXTURE_GEN_T;
	public static final int GL_TEXTURE_MAG_FILTER = GL2.GL_TEXTURE_MAG_FILTER;
	public static final int GL_TEXTURE_MIN_FILTER = GL2.GL_TEXTURE_MIN_FILTER;
	public static final int GL_TEXTURE_WRAP_S = GL2.GL_TEXTURE_WRAP_S;
	public static final int GL_TEXTURE_WRAP_T = GL2.GL_TEXTURE_WRAP_T;
	public static final int GL_UNPACK_ALIGNMENT = GL2.GL_UNPACK_ALIGNMENT;
	public static final int GL_UNSIGNED_BYTE = GL2.GL_UNSIGNED_BYTE;
	public static final int GL_VERTEX_ARRAY = GL2.GL_VERTEX_ARRAY;

	private final GL2 gl;

	/**
	 * JOGL 1's GL is an interface that the drawable's own GL object implements, whereas this stub
	 * is a class: it can only be built in this package around a JOGL 2 GL2, and it forwards just
	 * the methods listed here.
	 */
	GL(GL2 gl) {
		this.gl = gl;
	}

	public void glColor3f(float r, float g, float b) { gl.glColor3f(r, g, b); }
	public void glColor4f(float r, float g, float b, float a) { gl.glColor4f(r, g, b, a); }
	public void glEnable(int cap) { gl.glEnable(cap); }
	public void glDisable(int cap) { gl.glDisable(cap); }
	public void glBindTexture(int target, int texture) { gl.glBindTexture(target, texture); }
	public void glBlendFunc(int sfactor, int dfactor) { gl.glBlendFunc(sfactor, dfactor); }
	public void glGenTextures(int n, int[] textures, int offset) { gl.glGenTextures(n, textures, offset); }
	public void glPixelStorei(int pname, int param) { gl.glPixelStorei(pname, param); }
	public void glTexParameteri(int target, int pname, int param) { gl.glTexParameteri(target, pname, param); }
	public void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, Buffer pixels) { gl.glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels); }
	public void glClear(int mask) { gl.glClear(mask); }
	public void glLoadIdentity() { gl.glLoadIdentity(); }
	public void glPolygonMode(int face, int mode) { gl.glPolygonMode(face, mode); }
	public void glDrawArrays(int mode, int first, int count) { gl.glDrawArrays(mode, first, count); }
	public void glLineWidth(float width) { gl.glLineWidth(width); }
	public void glPolygonOffset(float factor, float units) { gl.glPolygonOffset(factor, units); }
	public void glFlush() { gl.glFlush(); }
	public void glEnableClientState(int array) { gl.glEnableClientState(array); }
	public void glColorPointer(int size, int type, int stride, Buffer pointer) { gl.glColorPointer(size, type, stride, pointer); }
	public void glVertexPointer(int size, int type, int stride, Buffer pointer) { gl.glVertexPointer(size, type, stride, pointer); }
	public void glShadeModel(int mode) { gl.glShadeModel(mode); }
	public void glClearColor(float r, float g, float b, float a) { gl.glClearColor(r, g, b, a); }
	public void glClearDepth(double depth) { gl.glClearDepth(depth); }
	public void glDepthFunc(int func) { gl.glDepthFunc(func); }
	public void glHint(int target, int mode) { gl.glHint(target, mode); }
	public void glMaterialf(int face, int pname, float param) { gl.glMaterialf(face, pname, param); }
	public void glLightfv(int light, int pname, float[] params, int offset) { gl.glLightfv(light, pname, params, offset); }
	public void glLightModelfv(int pname, float[] params, int offset) { gl.glLightModelfv(pname, params, offset); }
	public void glColorMaterial(int face, int mode) { gl.glColorMaterial(face, mode); }
	public void glViewport(int x, int y, int width, int height) { gl.glViewport(x, y, width, height); }
	public void glMatrixMode(int mode) { gl.glMatrixMode(mode); }
	public void glPushMatrix() { gl.glPushMatrix(); }
	public void glPopMatrix() { gl.glPopMatrix(); }
	public void glRotated(double angle, double x, double y, double z) { gl.glRotated(angle, x, y, z); }
	public void glTranslated(double x, double y, double z) { gl.glTranslated(x, y, z); }
	public void glMultMatrixf(float[] m, int offset) { gl.glMultMatrixf(m, offset); }
	public void glGetFloatv(int pname, float[] params, int offset) { gl.glGetFloatv(pname, params, offset); }
	public void glRasterPos3f(float x, float y, float z) { gl.glRasterPos3f(x, y, z); }
}
