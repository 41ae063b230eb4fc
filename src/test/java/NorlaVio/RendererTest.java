/*
 * Checks the ion simulation in Renderer: initialize_ion starts the ion near the centre with no
 * rotation, and repeated NTimestep calls under a periodic drive keep it near the centre.
 */
package NorlaVio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RendererTest {
	@Test
	void initializeIonPlacesItInsideTheTrapUnrotated() {
		Renderer renderer = new Renderer(0.01);
		renderer.initialize_ion();
		assertTrue(Math.abs(renderer.pos.x) <= 3 && Math.abs(renderer.pos.y) <= 3);
		assertTrue(Math.abs(renderer.vel.x) <= 1 && Math.abs(renderer.vel.y) <= 1);
		assertArrayEquals(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}, renderer.rotation);
	}

	@Test
	void ntimestepKeepsTheDrivenIonBounded() {
		Renderer renderer = new Renderer(0.02);
		renderer.initialize_ion();
		// 100π/0.02 = 15707.96, truncated to 15707 steps, which is 100 periods of cos(2·tion)
		// since cos(2t) repeats every π.
		int steps = (int) (100 * Math.PI / 0.02);
		for (int i = 0; i < steps; i++) renderer.NTimestep((float) Math.cos(2.0f * renderer.tion));
		// Each NTimestep advances tion by the stepsize, so 15707 steps give 314.14.
		assertEquals(steps * 0.02, renderer.tion, 1e-6);
		assertTrue(renderer.pos.length() < 12, "ion left the trap: " + renderer.pos);
	}
}
