/*
 * Stand-in for JOGL 1's com.sun.opengl.util.BufferUtil: direct buffers in native order, made by
 * JOGL 2's Buffers, as GL's client arrays need.
 */
package com.sun.opengl.util;

import com.jogamp.common.nio.Buffers;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public class BufferUtil {
	public static ByteBuffer newByteBuffer(int numElements) {
		return Buffers.newDirectByteBuffer(numElements);
	}

	public static FloatBuffer newFloatBuffer(int numElements) {
		return Buffers.newDirectFloatBuffer(numElements);
	}
}
