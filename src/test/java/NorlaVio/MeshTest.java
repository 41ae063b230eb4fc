/*
 * Tests the saddle-shaped mesh: its vertex heights and palette colours, how Scale copies another
 * mesh's heights times an amplitude, and how SetBlack blanks the colours. The helpers read the raw
 * vertex and colour buffers, at 3 floats and 4 bytes per vertex.
 */
package NorlaVio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MeshTest {
	private static int[] colour(Mesh mesh, int vertex) {
		int[] rgba = new int[4];
		// The mask turns each colour byte into 0..255, so an alpha of 212 reads back as 212 and
		// not as a negative byte.
		for (int k = 0; k < 4; k++) rgba[k] = mesh.m_pColors.get(4 * vertex + k) & 0xFF;
		return rgba;
	}

	private static int vertexAtHeight(Mesh mesh, float height) {
		for (int i = 0; i < mesh.getVertexCount(); i++) {
			// Exact float equality finds the vertex: y is 1 at x=0, z=±6 and -1 at x=±6, z=0, so
			// the grid must contain those points exactly.
			if (mesh.m_pVertices.get(3 * i + 1) == height) return i;
		}
		throw new AssertionError("no vertex at height " + height);
	}

	@Test
	void initVerticesBuildsSaddleColouredFromPalette() {
		Mesh mesh = new Mesh();
		mesh.SetPallette();
		mesh.InitVertices();
		assertEquals(1600, mesh.getVertexCount());
		for (int i = 0; i < mesh.getVertexCount(); i++) {
			float x = mesh.m_pVertices.get(3 * i), y = mesh.m_pVertices.get(3 * i + 1), z = mesh.m_pVertices.get(3 * i + 2);
			assertTrue(Math.abs(x) <= 6 && Math.abs(z) <= 6 && Math.abs(y) <= 1);
			// Heights follow y=(z²−x²)/36: x=6, z=0 gives -1, and x=3, z=3 gives 0.
			assertEquals((z * z - x * x) / 36, y, 1e-5);
		}
		assertArrayEquals(new int[] {0, 0, 127, 212}, colour(mesh, vertexAtHeight(mesh, -1)));
		assertArrayEquals(new int[] {127, 0, 0, 212}, colour(mesh, vertexAtHeight(mesh, 1)));

		// Re-running InitVertices is what applies the grey palette to the colours.
		mesh.SetPalletteBW();
		mesh.InitVertices();
		assertArrayEquals(new int[] {14, 14, 14, 212}, colour(mesh, vertexAtHeight(mesh, -1)));
		assertArrayEquals(new int[] {239, 239, 239, 212}, colour(mesh, vertexAtHeight(mesh, 1)));
	}

	@Test
	void scaleFollowsAmplitudeAndSetBlackLastsOneFrame() {
		Mesh shape = new Mesh();
		shape.InitVertices();
		Mesh surface = new Mesh();
		surface.SetPallette();
		surface.InitVertices();
		int top = vertexAtHeight(shape, 1);
		// Amplitude -3 flips the surface, so the shape's top vertex ends up lowest and takes the
		// blue of the bottom of the palette.
		for (float amplitude : new float[] {3, -3}) {
			surface.Scale(amplitude, shape);
			for (int i = 0; i < shape.getVertexCount(); i++) {
				assertEquals(amplitude * shape.m_pVertices.get(3 * i + 1), surface.m_pVertices.get(3 * i + 1));
			}
		}
		assertArrayEquals(new int[] {0, 0, 127, 212}, colour(surface, top));

		// SetBlack zeroes every channel, alpha too, and the next Scale puts the height colours
		// back.
		surface.SetBlack();
		for (int i = 0; i < surface.getVertexCount(); i++) assertArrayEquals(new int[4], colour(surface, i));
		surface.Scale(3, shape);
		assertArrayEquals(new int[] {127, 0, 0, 212}, colour(surface, top));
	}
}
