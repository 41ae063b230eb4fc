package NorlaVio;

import com.sun.opengl.util.GLUT;

import java.nio.charset.Charset;
import java.util.Random;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;
import javax.vecmath.Vector2d;
import javax.vecmath.Vector3d;

/**
 * Draws the potential surface and the ball, and advances the ion by ntimestep integration steps
 * each frame.
 */
class Renderer implements GLEventListener {
	private GLU glu = new GLU();
	private GL gl;

	/**
	 * With dt 0.01 each frame advances simulated time by 0.03.
	 */
	int ntimestep = 3;	//Number of time steps per update

	public Mesh g_pPotential = null;
	public Mesh shape = null;
	private Ball ball = null;
	float Ampl = 3.0f;
	float amplitude;
	float range = 6.f;
	final float v_range = 2.0f; //limit of the displayed range

	/**
	 * The surface height at (x,z) is scale*(z²-x²). With Ampl 3 and range 6, scale = 3/36 ≈ 0.083,
	 * which gives ±Ampl at the mesh edges.
	 */
	float scale = Ampl/(range*range);
	double a= 0.0;		//DC component
	/**
	 * √2/4 ≈ 0.354.
	 */
	double q= Math.sqrt(2.0)/4.0;		//AC component
	double dt=0.01;		//time step
	double tion = 0.0;		//current time
	long lasttime;

	Vector2d pos = new Vector2d(); 	// Position
	Vector2d vel = new Vector2d();	// Velocity
	Vector3d OldPos = new Vector3d();	//Position in Space

	float rotation[] = new float[16];	// Rotation Matrix for Ball
	static double pi = Math.PI;

	static int Nave = 5;	//Number to use for averaging
	int loopcount = 0;
	long []period = new long[Nave];
	long aveperiod = 0;
	int W;

	public Renderer() {}
	public Renderer(double stepsize) {
		dt = stepsize;
	}

	private double sqr(double x){
		return x*x;
	}

	private void print_bitmap_string(float x, float y, float z, String s) {
		// text strings

		GLUT glut = new GLUT();
		gl.glColor3f( 1.0f, 0.5f, 0.5f );
		gl.glRasterPos3f( x, y, z );
		if (W>=380)
			glut.glutBitmapString( GLUT.BITMAP_HELVETICA_12, s );
		else
			glut.glutBitmapString( GLUT.BITMAP_HELVETICA_10, s );
		return;
	}

	private static byte[] sb = {(byte)-25,(byte)-93,(byte)-93,(byte)-25,
		(byte)-95,(byte)-86,(byte)-25,(byte)-96,(byte)-99,(byte)-25,(byte)-95,(byte)-92,
		(byte)-25,(byte)-96,(byte)-122,(byte)-25,(byte)-96,(byte)-85,(byte)-25,
		(byte)-96,(byte)-92,(byte)-25,(byte)-96,(byte)-83,(byte)-25,(byte)-96,
		(byte)-81,(byte)-25,(byte)-95,(byte)-90,(byte)-25,(byte)-95,(byte)-86,
		(byte)-25,(byte)-96,(byte)-97,(byte)-25,(byte)-96,(byte)-92,(byte)-25,
		(byte)-96,(byte)-93,(byte)-25,(byte)-96,(byte)-68,(byte)-25,(byte)-96,
		(byte)-81,(byte)-25,(byte)-96,(byte)-72,(byte)-25,(byte)-96,(byte)-71,
		(byte)-25,(byte)-96,(byte)-93,(byte)-25,(byte)-96,(byte)-66,(byte)-25,
		(byte)-96,(byte)-77,(byte)-25,(byte)-95,(byte)-86,(byte)-25,(byte)-96,
		(byte)-91,(byte)-25,(byte)-96,(byte)-84,(byte)-25,(byte)-95,(byte)-86,
		(byte)-25,(byte)-96,(byte)-103,(byte)-25,(byte)-96,(byte)-65,(byte)-25,
		(byte)-96,(byte)-71,(byte)-25,(byte)-96,(byte)-71,(byte)-25,(byte)-96,
		(byte)-81,(byte)-25,(byte)-96,(byte)-78};

	/**
	 * Built once at class load from the UTF-8 bytes through xorEnc, then printed every frame.
	 */
	private static String scr = new String(xorEnc(299792458, new String(sb,Charset.forName("UTF-8"))));

	/**
	 * Each char is XORed with encKey and cast back to char, so only the key's low 16 bits count. A
	 * key of zero or below returns an empty string.
	 */
	private static String xorEnc(int encKey,String toEnc) {
		int t=0;
		String s1 = "";
		String tog = "";

		if(encKey > 0 ) {
			for(t=0;t<toEnc.length();t++) {
				int aa =(int)( toEnc.charAt(t));
				int cc = aa^encKey;
				char dd=(char)(cc);
				tog =tog+dd;
			}
        }
		return tog;
	}

	public void display(GLAutoDrawable gLDrawable) {
		int i;
		Vector3d NewPos = new Vector3d();
		Vector3d Normal = new Vector3d();
		Vector3d BallCenter = new Vector3d();

		// Fixed Camera position
		Vector3d Eye = new Vector3d(10,5,10);
		Vector3d View = new Vector3d(-20,-13,-20);
		Vector3d Center = new Vector3d();
		Vector3d Up = new Vector3d(0,1,0);

		gl = gLDrawable.getGL();
		// clear the screen & depth buffer
		gl.glClear(GL.GL_COLOR_BUFFER_BIT| GL.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();	// must reset perspective transformation each loop

		W = gLDrawable.getWidth();

		//	Set up fixed camera view
		Center.add(Eye,View);
		glu.gluLookAt(Eye.x,Eye.y,Eye.z,Center.x,Center.y,Center.z,Up.x,Up.y,Up.z);
		//
		float [] light3Pos = { -range, -Ampl*2.0f, range, 0.0f}; // Directional Light

		// True in the frame just after each multiple of π, one period of cos(2t). The wall time
		// per period is averaged over the last 5. The first periods are ignored because lasttime
		// starts at 0. Outside 2250–2750 ms, dt is rescaled toward 2.5 s per period and clamped to
		// (0.002, 0.05]; an average of 5000 ms gives 0.02.
		if (tion%pi <= ntimestep*dt) {
			long time = System.currentTimeMillis();
			period[loopcount%Nave] = time-lasttime;
			lasttime = time;
			aveperiod = 0;
			for(int k=0;k<Nave;k++){
				aveperiod +=period[k];
			}
			aveperiod /= Nave;
			if(loopcount>(Nave+1)) {
				if(aveperiod<2250 || aveperiod>2750) {
					dt = 0.01 * aveperiod/2500.0;
				if(dt>.05)
					dt=.05;
				else if(dt<=0.002)
					dt=.002;}
			}
			loopcount++;
		}

		//Draw text listing 
		print_bitmap_string(range, -0.75f, range, scr); 

		amplitude = (float)(Ampl*Math.cos(2.0*tion));
		// Rescales the heights and restores the palette colors that SetBlack overwrote in the
		// previous frame.
		g_pPotential.Scale(amplitude, shape);
		scale = amplitude/(range*range);

		// Normal polygon mode 
		gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL.GL_FILL);
		// The ion's point on the surface. Normal is (-dy/dx, 1, -dy/dz) of that surface, with
		// pos.y used as z.
		NewPos.set(pos.x,scale*(sqr(pos.y)-sqr(pos.x)),pos.y);
		Normal.set(2.0*pos.x*scale,1.0,-2.0*pos.y*scale);
		Normal.normalize();

		//Draw the Mesh
		gl.glDrawArrays(GL.GL_QUADS,0,g_pPotential.getVertexCount());

		gl.glEnable(GL.GL_LIGHTING);

		gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL.GL_FILL);   // redundant

		gl.glDisable(GL.GL_LIGHTING);

		// Wire frame polygon mode 
		// Make lines visible
		gl.glLineWidth(2.0f);
		gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL.GL_LINE);

		gl.glEnable(GL.GL_POLYGON_OFFSET_LINE);
		// A negative offset pulls the wireframe toward the viewer so the filled quads at the same
		// depth do not hide it.
		gl.glPolygonOffset( 0.0F, -1.0F );

		// Set the color for the wire frame
		g_pPotential.SetBlack();

		//draw
		gl.glDrawArrays(GL.GL_QUADS,0,g_pPotential.getVertexCount());

		gl.glDisable(GL.GL_POLYGON_OFFSET_LINE);

		gl.glEnable(GL.GL_LIGHTING);
		// Normal polygon mode 
		gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL.GL_FILL);

		BallCenter.set(Normal);
		// The center sits along the normal at radius plus 0.01 above the surface point.
		BallCenter.scaleAdd(ball.rsph+0.01f, NewPos);

		// Add translations here to move the ball.
		//Notice how we transform the OpenGL matrices each time we wish to change the location of the object
		// When using multiple transformations on a single object,
		// the sequence of transformations is very important
		MoveBall(NewPos, OldPos, Normal, BallCenter, rotation);

		//Retain Newpos for the next time step.
		OldPos.set(NewPos);	//Sets the New Origin
		// Advance the position and velocity  of ion one time step
		for(i=0;i<ntimestep;i++) NTimestep((float)Math.cos(2.0f*tion));

		gl.glFlush();
	}

	public void displayChanged(GLAutoDrawable gLDrawable, boolean modeChanged, boolean deviceChanged) {
	}

	public void init(GLAutoDrawable gLDrawable) {
		gl = gLDrawable.getGL();

		//Allocate the objects and set up the arrays.
		g_pPotential = new Mesh();
		shape = new Mesh();
		ball = new Ball(gLDrawable);

		// Put the mesh Fill Pallette in place
		g_pPotential.SetPallette();

		g_pPotential.InitVertices();
		shape.InitVertices();
		// Scale from shape to the surface mesh, adjust for amplitude

		g_pPotential.Scale(Ampl, shape);
		// GL reads client arrays from the buffers' current positions. SetBlack and Scale later
		// write into the same buffers, so each draw sees their changes.
		g_pPotential.m_pVertices.position(0);
		g_pPotential.m_pColors.position(0);
		gl.glEnableClientState(GL.GL_COLOR_ARRAY);
		gl.glColorPointer(4, GL.GL_UNSIGNED_BYTE, 0, g_pPotential.m_pColors);
		gl.glEnableClientState(GL.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL.GL_FLOAT, 0, g_pPotential.m_pVertices);

		// enable smooth shading
		gl.glShadeModel(GL.GL_SMOOTH);
		// set the clear color to black
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);
		// setup the depth buffer
		gl.glClearDepth(1.0f);
		gl.glEnable(GL.GL_DEPTH_TEST);
		// use the less than or equal depth test
		gl.glDepthFunc(GL.GL_LEQUAL);
		// improve the perspective calculations
		gl.glHint(GL.GL_PERSPECTIVE_CORRECTION_HINT, GL.GL_NICEST);

		//	Turn on light
		// Here are some lighting attributes for light1
		float matShine = 20.0f;
		float [] light1Pos = { -range, 2.0f, -range, 0.0f}; // Directional Light
		gl.glMaterialf(GL.GL_FRONT_AND_BACK, GL.GL_SHININESS, matShine);
		gl.glLightfv(GL.GL_LIGHT1, GL.GL_POSITION, light1Pos, 0);  
		gl.glEnable(GL.GL_LIGHT1);   

		// Enable the depth testing
		gl.glEnable(GL.GL_DEPTH_TEST);
		// setup another light for additional lighting

		float LightAmbient[]= new float[4];
		float LightDiffuse[]= new float[4];
		float LightPosition[]= new float[4];

		LightAmbient[0] = 0.6f;
		LightAmbient[1] = 0.6f;
		LightAmbient[2] = 0.6f;
		LightAmbient[3] = 1.0f;
		LightDiffuse[0] = 0.8f;
		LightDiffuse[1] = 0.8f;
		LightDiffuse[2] = 0.8f;
		LightDiffuse[3] = 1.0f;
		LightPosition[0] = 15.0f;
		LightPosition[1] = 0.0f;
		LightPosition[2] = 5.0f;
		LightPosition[3] = 1.0f;
		gl.glLightfv( GL.GL_LIGHT0, GL.GL_AMBIENT, LightAmbient, 0 );
		gl.glLightfv( GL.GL_LIGHT0, GL.GL_DIFFUSE, LightDiffuse, 0 );
		gl.glLightfv( GL.GL_LIGHT0, GL.GL_POSITION, LightPosition, 0 );
		gl.glEnable( GL.GL_LIGHT0 );

		// Enable lighting in general
		gl.glEnable( GL.GL_LIGHTING );

		float amb[] = {0.2f, 0.2f, 0.2f, 1.0f};
		gl.glLightModelfv( GL.GL_LIGHT_MODEL_AMBIENT, amb, 0 );

		gl.glEnable(GL.GL_COLOR_MATERIAL);
		gl.glColorMaterial(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE);

        // Create the Ion in a random position and velocity.
		initialize_ion();
	}

	public void reshape(GLAutoDrawable gLDrawable, int x, int y, int width, int height) {   
	  int h;
	  gl = gLDrawable.getGL();

	  // A zero or negative height is clamped to 1 so the aspect ratio never divides by zero.
	  if(height <= 0)
			h=1;
		else
			h=height;

		float ratio = 1.0f * width / h;
		gl.glViewport(0,0,width, h);

		// set the viewport to the current window specifications
		gl.glMatrixMode( GL.GL_PROJECTION );
		gl.glLoadIdentity( );

		// set the clipping volume
		glu.gluPerspective(45.0f, ratio, 1.0, 20.0);

		gl.glMatrixMode( GL.GL_MODELVIEW );
		gl.glLoadIdentity( );
	}

	/**
	 * Pre-multiplies the new rotation onto the accumulated one, so rolling is about world axes.
	 * The GL matrix stack is used as scratch, so MODELVIEW must be current.
	 */
	public void updateRotation(float rot, Vector3d Roll, float [] rotationMatrix ) {
		gl.glPushMatrix();						// save transformation matrix
		gl.glLoadIdentity();

		if( rot != 0 ) gl.glRotated(rot,Roll.x,Roll.y,Roll.z);

		gl.glMultMatrixf(rotationMatrix,0);		// apply previous rotations

		gl.glGetFloatv(gl.GL_MODELVIEW_MATRIX, rotationMatrix,0);	// store rotations
		gl.glPopMatrix();						//retrieve transformation matrix
	}


	public void MoveBall(Vector3d NewPos, Vector3d OldPos, Vector3d Normal, Vector3d BallCenter, float [] rotation ) {

		Vector3d Direction = new Vector3d();
		Vector3d RotAxis = new Vector3d();
		Direction.sub(NewPos,OldPos);
		RotAxis.cross(Direction,Normal);
		RotAxis.normalize();

		gl.glPushMatrix();

		gl.glTranslated(BallCenter.x, BallCenter.y, BallCenter.z);

		//Compute Path Length

		float A = (float)(sqr(Direction.x)+sqr(Direction.z));
		float B = (float)(2.0f*scale*(sqr(Direction.z)-sqr(Direction.x)));
		float C = (float)(2.0f*scale*(OldPos.z*Direction.z-OldPos.x*Direction.x));
		float L =0;
		if(B==0){
			L = (float)Math.sqrt(A+C*C);
		} else {
			float BC = B+C;
			float ABC = (float)Math.sqrt(A+BC*BC);
			float ACC = (float)Math.sqrt(A+C*C);
			L = (float)((BC*ABC-C*ACC+A*Math.log((BC+ABC)/(C+ACC)))/2.0/B);
		}

		//The next line is the angle deflected in each timestep.
		float rotangle = (float)(-L/ball.rsph*180.0f/pi);
		updateRotation(rotangle,RotAxis,rotation);		//Update the rotation about world coordinates
		gl.glMultMatrixf(rotation,0);

		ball.Draw();
		gl.glPopMatrix();
	}

	/**
	 * Velocity-Verlet step of the Mathieu equations: x'' = -(a-2q·drive)x and z'' =
	 * +2(a-2q·drive)z. drive stays fixed within the step; display passes cos(2·tion) before each step.
	 */
	public void NTimestep(float drive) {
		//Leap frog N times with time step dt (body coordinates)
		double d2, d1;
		Vector2d force = new Vector2d();
		d2 = dt/2.0;
		d1 = dt*d2;
		force.set(-(a-2.0*q*drive)*pos.x,2.0*(a-2.0*q*drive)*pos.y);
		pos.scaleAdd(dt, vel, pos);
		pos.scaleAdd(d1, force, pos);
		vel.scaleAdd(d2, force, vel);
		force.set(-(a-2.0*q*drive)*pos.x,2.0*(a-2.0*q*drive)*pos.y);	//Move in Body Coordinates.
		vel.scaleAdd(d2, force, vel);
		tion += dt;
		return;
	}

	public void initialize_ion() {
		// Place the ion at a random position and velocity.
		Random generator = new Random();

		tion = 0;			//time
		scale = Ampl/(range*range);
		// Position lies within ±range/2 per axis and velocity within ±1.
		pos.set((generator.nextDouble()-.5)*range, (generator.nextDouble()-.5)*range);
		vel.set((generator.nextDouble()-.5)*2.0, (generator.nextDouble()-.5)*2.0);
		for(int j=0;j<16;j++) rotation[j] = 0.0f;
		// Indices 0, 5, 10 and 15 form the diagonal, giving the identity.
		for(int j=0;j<16;j+=5) rotation[j] = 1.0f;
		OldPos.set(pos.x,scale*(sqr(pos.y)-sqr(pos.x)),pos.y);
		return;
	}

}  // OpenGL event listener class

// end of file
