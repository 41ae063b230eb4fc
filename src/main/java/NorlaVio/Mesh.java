package NorlaVio;

import com.sun.opengl.util.BufferUtil;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Mesh.java <BR>
 * The basic building block of both the surface and the shape of the trap electrodes
 *
 */


public class Mesh {
	/**
	 * 20 divisions give 21 points per side and 20*20*4 = 1600 quad vertices.
	 */
	public final static int ngrid = 20; //Number of grid divisions in each direction
	public final static float range = 6.0f; //range is the limit of the parabolic trap
	public final static float Ampl = 3.0f;	//Amplitude of the micromotion
	public final static byte Alpha = (byte)212; // Alpha value of opaque object

	private int m_nVertexCount;	//Number of vertices

	public  FloatBuffer m_pVertices;	//Float array of the x, y, z coordinates of the vertices
	public  ByteBuffer m_pColors;	//Color array (byte type) of vertices

	private  float points[][][] = new float[ngrid+1][ngrid+1][3];
	/**
	 * 226 palette entries; every color index computed in Scale and InitVertices must stay within
	 * 0..225.
	 */
	private  byte Colors[][] = new byte[226][4];

	private float sqr(float x) {
		return x*x;
	}

	public int getVertexCount() {
		return m_nVertexCount;
	}
	public Mesh() {
		m_pVertices = null;
		m_pColors = null;
		m_nVertexCount = 0;
	}

	 /**
	  * Only drops the references.
	  */
	 public void Dispose() {
		if(m_pVertices != null) {
			m_pVertices = null;
		}
		if(m_pColors != null) {
			m_pColors = null;
		}
		return;
	}

	/**
	 * Overwrites every vertex color in place; the next Scale call puts palette colors back.
	 */
	public final boolean SetBlack() {
		// Sets a black background color
		byte black[] = {0,0,0,0};

		m_pColors.position(0);
		for(int i=0;i<m_nVertexCount; i++) {
			m_pColors.put(black);
		}
		return true;
	}

	public final boolean Scale(float amplitude, Mesh FromMesh) {
		// Scales the heights and sets the colors according to the color index set by the scaled y value.
		int nIndex = 0;
		int colind;
		int yIndex = 1;
		// Maps amplitude*height in [-3, 3] onto the palette: 3*37.666634+113 = 225.9999 truncates
		// to 225, and -3 gives 0.
		float scale = 37.666634f;

		m_pColors.position(0);
		for(nIndex = 0; nIndex < m_nVertexCount;  nIndex++) {
			// yIndex steps by 3 to reach each vertex's y. Absolute puts leave x, z and the buffer
			// position untouched.
			float height = FromMesh.m_pVertices.get(yIndex);

			// scale in the y direction
			m_pVertices.put(yIndex, height*amplitude);
			// Set the color index and then get the color
			colind = (int)(amplitude*height*scale+113.0f);
			m_pColors.put(Colors[colind]);
			yIndex += 3;
		}
		return true;
	}

	public final boolean InitVertices() {
		// Each grid cell is stored as four vertices forming one quad.
		m_nVertexCount = ngrid*ngrid*4;
		m_pVertices = BufferUtil.newFloatBuffer(m_nVertexCount*3);
		m_pColors = BufferUtil.newByteBuffer(m_nVertexCount*4);
		int colind;

		for(int kx=0;kx<ngrid+1;kx++) {
			for(int ky=0;ky<ngrid+1;ky++) {
				// x and z span [-range, range]. Height is v²-u² with u, v in [-1, 1], a saddle
				// with heights in [-1, 1].
				points[kx][ky][0] = (2.0f*kx/ngrid -1.0f) * range;
				points[kx][ky][2] = (2.0f*ky/ngrid -1.0f) * range;
				points[kx][ky][1] =
					-sqr(2.0f*kx/ngrid-1) +
					sqr(2.0f*ky/ngrid-1);
			}
		}

		for(int x=0;x<ngrid;x++) {
			for(int y=0;y<ngrid;y++){
				for(int kx=0;  kx<2; kx++) {
					//determine x index
					int indx = x+kx;
					for(int ky=0;  ky<2; ky++) {
						//determine y index
						int indy = y+ky+kx*(1-2*ky);

						//add next set in order
						m_pVertices.put( points[indx][indy]);

						// added to get colors
						colind = (int)((points[indx][indy][1]+.99999)*113.0);
						m_pColors.put(Colors[colind]);
					}
				}
			}
		}
		// Sets the limit to the filled size and the position to 0, where GL starts reading.
		m_pVertices.flip();
		m_pColors.flip();

		return true;
	}

	public final void SetPallette() {
		// Sets the pallette that the color indices represent.
		 
		// Dark blue to blue
		for(int i=0;i<29; i++) {
			Colors[i][0] = 0;
			Colors[i][1] = 0;
			// i=0 gives 127 and i=28 gives 255.
			Colors[i][2] = (byte)((.5+1.0/56.0*i)*255.0);
			Colors[i][3] = Alpha;
		}

		// Blue to cyan
		for(int i=29;i<85; i++){
			Colors[i][0] = 0;
			Colors[i][1] = (byte)(1.0/56.0*(i-28)*255.0);
			Colors[i][2] = (byte)255;
			Colors[i][3] = Alpha;
		}

		// Cyan to yellow
		for(int i=85;i<141; i++) {
			Colors[i][0] = (byte)(1.0/56.0*(i-84)*255.0);
			Colors[i][1] = (byte)255;
			Colors[i][2] = (byte)(1.0/56.0*(141-i)*255.0);
			Colors[i][3] = Alpha;
		}

		// Yellow to red
		for(int i=141;i<197; i++) {
			Colors[i][0] = (byte)255;
			Colors[i][1] = (byte)(1.0/56.0*(197-i)*255.0);
			Colors[i][2] = 0;
			Colors[i][3] = Alpha;
		}

		// Red to dark red
		for(int i=197; i<226;i++) {
			Colors[i][0] = (byte)((.5+1.0/56.0*(225-i))*255.0);
			Colors[i][1] = 0;
			Colors[i][2] = 0;
			Colors[i][3] = Alpha;
		}
		
	}
	public final void SetPalletteBW() {
		// Sets the pallette to gray shades
		for(int i=0;i<226; i++) {
			// Gray levels run from 14 to 239.
			Colors[i][0] = (byte)(i+14);
			Colors[i][1] = (byte)(i+14);
			Colors[i][2] = (byte)(i+14);
			Colors[i][3] = Alpha;
		}
	}
} //Mesh object

// end of file
