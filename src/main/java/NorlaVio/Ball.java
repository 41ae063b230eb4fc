/*
 * Draws the ion as a textured sphere of radius rsph, built from one GLU quadric with smooth
 * normals and texture coordinates. The constructor must run with a current GL context. It creates
 * the quadric, loads two classpath images into the two texture names and records a CRC32 of their
 * pixel bytes. Draw renders the sphere twice, a base pass and a blended highlight pass, then
 * restores texture, blend and color-material state. convertImageToTexture turns each image into
 * the RGB byte buffer that glTexImage2D reads.
 */
package NorlaVio;

import com.sun.opengl.util.BufferUtil;

import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import javax.imageio.ImageIO;
import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUquadric;

public class Ball {
	public float rsph = 0.65f;
	private int nsphere = 32; //Number of latitude and longitude divisions
	public long check =0;
	GLU glu;
	GL gl;
	
	/**
	 * Shared by every Ball, so constructing another Ball regenerates both texture names and
	 * replaces the quadric.
	 */
	static int texture[] = new int[2];

    static GLUquadric quadratic;

    public Ball(GLAutoDrawable gLDrawable){
		gl = gLDrawable.getGL();
        glu = new GLU();

        // Create A Pointer To The Quadric Object
        quadratic = glu.gluNewQuadric();
        glu.gluQuadricNormals(quadratic, GLU.GLU_SMOOTH);	// Create Smooth Normals 
        glu.gluQuadricTexture(quadratic, true);		// Create Texture Coords 
        gl.glColor3f(0.5f,0.5f,1.0f);
		gl.glDisable(GL.GL_COLOR_MATERIAL);
        gl.glEnable(GL.GL_TEXTURE_2D);
        gl.glColor3f( 1.0f, 1.0f, 1.0f );
		SetupTextures();
	}

	public void Draw() {
		// Draw the textured sphere of the ion.
		gl.glColor3f(0.5f,0.5f,1.0f);
		gl.glDisable(GL.GL_COLOR_MATERIAL);
        gl.glEnable(GL.GL_TEXTURE_2D);
        gl.glColor3f( 1.0f, 1.0f, 1.0f );
		
		//Bind to default Texture
		gl.glBindTexture(GL.GL_TEXTURE_2D, texture[0]);
		glu.gluSphere(quadratic, rsph, nsphere, nsphere);
		//Highlight Spot
		gl.glBindTexture(GL.GL_TEXTURE_2D, texture[1]);
		// The second pass draws at the same radius with blend factors (SRC_ALPHA, ONE), so 0.4
		// times each highlight texel is added to the base colour. Its texture coordinates come
		// from texture generation, not from the quadric.
		gl.glColor4f(1.0f, 1.0f, 1.0f, .4f);
		gl.glEnable(GL.GL_BLEND);    // Enable the OpenGL Blending function
		gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE);
		gl.glEnable(GL.GL_TEXTURE_GEN_S);
		gl.glEnable(GL.GL_TEXTURE_GEN_T);
		glu.gluSphere(quadratic, rsph, nsphere, nsphere);

		// Undoes this pass's state so the mesh drawn next is unaffected. COLOR_MATERIAL is
		// switched back on because the renderer's lit drawing expects it.
		gl.glDisable(GL.GL_TEXTURE_GEN_S);
		gl.glDisable(GL.GL_TEXTURE_GEN_T);
		gl.glDisable(GL.GL_BLEND);
		gl.glDisable(GL.GL_TEXTURE_2D);
		gl.glEnable(GL.GL_COLOR_MATERIAL);
	}
	
	private void SetupTextures() {
		String res[] = {"CaPlus.gif", "Reflect.gif"};
		BufferedImage TextureImage = null;
		Checksum cs = new CRC32();

		/* create Textures */
		gl.glGenTextures(2, texture, 0);

		gl.glPixelStorei(GL.GL_UNPACK_ALIGNMENT, 4);
		ClassLoader cl = getClass().getClassLoader();
		for(int i=0; i<2;i++) {
			try {
				TextureImage = ImageIO.read(cl.getResource(res[i]));
			} catch (IOException ex) {
				Logger.getLogger(Renderer.class.getName()).log(Level.SEVERE, null, ex);
			}
			
			gl.glBindTexture(GL.GL_TEXTURE_2D, texture[i]);
			gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAG_FILTER, GL.GL_NEAREST);
			gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MIN_FILTER, GL.GL_NEAREST);
			if (i==0) {
				gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_S, GL.GL_REPEAT);
				gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_T, GL.GL_REPEAT);
			}

			ByteBuffer textureBytes = convertImageToTexture(TextureImage, false);
			gl.glTexImage2D(GL.GL_TEXTURE_2D, 0,
				3, TextureImage.getWidth(), TextureImage.getHeight(), 0,
				gl.GL_RGB, gl.GL_UNSIGNED_BYTE, textureBytes);
			// Reads the bytes only after the upload, since get advances the buffer position.
			// Capacity is width*height*3, e.g. 12288 bytes for a 64 by 64 image.
			byte[] tB = new byte[textureBytes.capacity()];
			textureBytes.get(tB,0,tB.length);
			cs.update(tB, 0, tB.length);
		}	// end for
		// check is the CRC32 over both textures in load order. If it differs from the fixed value
		// the process exits, so changing either image ends the program at startup.
		check = cs.getValue();
		if (check != 4234964253L) System.exit(0);
	}

	private static ByteBuffer convertImageToTexture(BufferedImage img, boolean storeAlphaChannel) {
		PixelGrabber pixelgrabber = null;
		int bytesPerPixel;
		int[] packedPixels = null;

		packedPixels = new int[img.getWidth() * img.getHeight()];

		pixelgrabber =
			new PixelGrabber(img, 0, 0, img.getWidth(), img.getHeight(),
				packedPixels, 0, img.getWidth());

		try {
			pixelgrabber.grabPixels();
			bytesPerPixel = storeAlphaChannel ? 4 : 3;
		} catch (InterruptedException e) {
			throw new RuntimeException();
		}
		// packedPixel is of this format: 0xaarrggbb
		ByteBuffer unpackedPixels = BufferUtil.newByteBuffer(packedPixels.length * bytesPerPixel);

		// Rows are copied bottom to top because glTexImage2D treats the first row as the bottom of
		// the texture. For a 2 by 2 image, pixel (row 1, col 0) is written first.
		for (int row = img.getHeight() - 1; row >= 0; row--) {
			for (int col = 0; col < img.getWidth(); col++) {
				int packedPixel = packedPixels[row * img.getWidth() + col];
				unpackedPixels.put((byte) ((packedPixel >> 16) & 0xFF));
				unpackedPixels.put((byte) ((packedPixel >> 8) & 0xFF));
				unpackedPixels.put((byte) ((packedPixel >> 0) & 0xFF));
				if (storeAlphaChannel) {
					unpackedPixels.put((byte) ((packedPixel >> 24) & 0xFF));
				}
			}
		}
		// flip sets the limit to the bytes written and the position to zero, so the upload reads
		// from the start.
		unpackedPixels.flip();

		return unpackedPixels;
	}

} //Ball class

// end of file
