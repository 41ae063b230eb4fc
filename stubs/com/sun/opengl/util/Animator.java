/*
 * Stand-in for JOGL 1's com.sun.opengl.util.Animator: starts and stops a JOGL 2 animator, which
 * redraws its canvas in a loop.
 */
package com.sun.opengl.util;

import com.jogamp.opengl.util.AnimatorBase;

public class Animator {
	private final AnimatorBase animator;

	Animator(AnimatorBase animator) {
		this.animator = animator;
	}

	public void start() {
		animator.start();
	}

	public void stop() {
		animator.stop();
	}
}
