/*
 * Stand-in for JOGL 1's com.sun.opengl.util.FPSAnimator: hands on to JOGL 2's FPSAnimator, which
 * redraws the canvas up to fps times a second.
 */
package com.sun.opengl.util;

import javax.media.opengl.GLCanvas;

public class FPSAnimator extends Animator {
	public FPSAnimator(GLCanvas canvas, int fps) {
		super(new com.jogamp.opengl.util.FPSAnimator(canvas, fps));
	}
}
