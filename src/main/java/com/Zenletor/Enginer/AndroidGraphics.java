/*
 * Draws with fixed-function OpenGL ES 1.x through a GL handle that the GL view supplies when the
 * surface is created. Width and height are the frame buffer size, and offsetX and offsetY move a
 * point by half of it, so that sprite and quad coordinates of (0,0) land in the centre. isVisible
 * prepares each frame: viewport, colour clear, orthographic projection and blending. The draw
 * methods then build a direct vertex buffer per call and draw in projection space after resetting
 * the modelview matrix. Every GL call needs setGL first and must run on the GL thread.
 */
package com.Zenletor.Enginer;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.Zenletor.Game.core.Renderer;

public class AndroidGraphics implements Renderer
{
    
    AssetManager assets;
    protected int width;
	protected int height;
	protected GL10  gl = null;
	protected GLSurfaceView glView;
	
	
    AndroidGraphics(AssetManager assets, GLSurfaceView glView, int width, int height) 
    {
    	
    	this.width = width;
        this.height = height;
        this.glView = glView;
        
        this.assets = assets;
    }
    /**
     * Half the width uses integer division, so with width 720, x = -10 maps to 350.
     */
    private float offsetX(float x) {
		return (getWidth()/2)+x;
	}
	private float offsetY(float y) {
		
		return getHeight()/2+y;
	
	}
	  /**
	   * Decodes the asset to a bitmap and uploads it as a new linear-filtered texture, returning
	   * its name. gl must be set, so this runs on the GL thread after onSurfaceCreated.
	   */
	  @Override
	    public int getTextureId(String fileName){
		  
		  try {
			  InputStream inputStream = assets.open(fileName);
			  Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			  inputStream.close();
		  
			 int textureId = -1;
	            // Generate texture 
			 
	            while (textureId < 0) {
	            	
	                IntBuffer textureHandle = IntBuffer.allocate(1);
	                gl.glGenTextures(1, textureHandle);
	                textureId = textureHandle.get(0);
	                gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	    
	                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	    
	                    // Set filtering
	                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
	                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	    
	                // Unbind
	                gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	            }
	    
	            // Bitmap not need anymore
	            bitmap.recycle();
	            return textureId;
	          
		  }catch (IOException  e) {
             // Only a failure to open or close the asset reaches here, and it is rethrown
             // unchecked with the file name.
             throw new RuntimeException("couldn't load asset '" + fileName + "'");
			}
	    }
	  
	  @Override
	  public GL10 getGL(){
		  
		  return gl;
	  }
	 
	  @Override
      public void setGL(GL10 gl){
		  this.gl = gl;
	  }
	
    /**
     * Returns true after configuring the frame, or false while no GL handle is set. The projection
     * maps left..right and bottom..top to the view, and the GL view passes near 1 and far -1.
     */
    @Override
    public boolean isVisible(float left, float right, 
    						 float bottom, float top, 
    						 float near, float far){
    	
    	boolean ready = false;
  
    	 if (gl != null) {
         	 
             gl.glViewport(0, 0, glView.getWidth(), glView.getHeight());
          
             // Only the colour buffer is cleared, as nothing here uses depth.
             gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            
             gl.glMatrixMode(GL10.GL_PROJECTION);
        
             gl.glLoadIdentity();
             gl.glOrthof(left,right,bottom,top , near, far);
           
             gl.glEnable(GL10.GL_BLEND);
        
             gl.glEnable(GL10.GL_LINE_SMOOTH);
             gl.glEnable(GL10.GL_POINT_SMOOTH);
           
             // Standard alpha blending: the source is weighted by its alpha and the destination by
             // one minus that alpha.
             gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    	 		     ready = true;

    	 }
		return ready;
    
    }
    
    /**
     * Does nothing, so the per-frame setCamera call in the fast render view has no effect.
     */
    @Override
    public void setCamera(org.jbox2d.common.Color3f camera){
    
    }
    

    /**
     * Coordinates go straight to GL without the centre offset. Each vertex is x, y and four
     * colour floats (alpha 1), which is 6 floats, a 24-byte stride.
     */
    @Override
    public void drawLine(float startX, float startY, float endX,
			float endY, org.jbox2d.common.Color3f color) {
	
    	// initialize vertex byte buffer for shape coordinates
        ByteBuffer vbb = ByteBuffer.allocateDirect(
                // (# of coordinate values * 4 bytes per float) * 2 vertices
                        (2+4) * 4 * 2);
                // Native byte order is needed for GL to read the floats correctly.
                vbb.order(ByteOrder.nativeOrder());
                
        
        FloatBuffer vertexBuffer = vbb.asFloatBuffer();
        
        float coords[] = {
        		startX, startY, color.x, color.y, color.z, 1f,
        		endX, endY, color.x, color.y, color.z, 1f};
        vertexBuffer.put(coords);
        
        // Sets the limit to the 12 written floats and the position back to 0.
        vertexBuffer.flip();
        
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		vertexBuffer.position(0);
		// Positions start at float 0 and colours at float 2 of each 24-byte vertex, so both arrays
		// read the same buffer.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 24, vertexBuffer);
		vertexBuffer.position(2);
		gl.glColorPointer(4, GL10.GL_FLOAT, 24, vertexBuffer);
		// Resetting the modelview matrix stops a transform left by drawSprite from moving the
		// line.
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glDrawArrays(GL10.GL_LINES, 0, 2);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
 
		// clear only resets position and limit; the buffers are discarded after the call.
		vertexBuffer.clear();
		vbb.clear();
	}
    
    /**
     * Draws the rectangle outline as four lines. Start (0,0) and end (10,20) on a 720x1280 buffer
     * give corners (360,640), (370,640), (370,660) and (360,660).
     */
    @Override
    public void drawQuad(float startX, float startY, float endX,
			float endY, org.jbox2d.common.Color3f color) {
    	
    	Log.d("Oh", "");
    		  
       // Draws the outline of the rectangle with the two offset points as opposite corners.
       drawLine(offsetX(startX), offsetY(startY), offsetX(endX), offsetY(startY),  color);
       drawLine(offsetX(endX), offsetY(startY), offsetX(endX), offsetY(endY),  color);
       drawLine(offsetX(endX), offsetY(endY), offsetX(startX), offsetY(endY),  color);
       drawLine(offsetX(startX), offsetY(endY), offsetX(startX), offsetY(startY),  color);
    	
	}
    /**
     * Draws a textured quad of the given size centred on the offset position, rotated by rotation
     * degrees about pivot, which is measured from the sprite centre. Each vertex is x, y, u, v (16
     * bytes), with v2 on the bottom edge and v on the top.
     */
    @Override
     public void drawSprite(int textureId,float x, float y,
		    	       float width, float height,
		    	       float u, float v, float u2, float v2, 
		    	       float rotation, org.jbox2d.common.Vec2 pivot, float opacity, org.jbox2d.common.Color3f color) { 
    	  
    	// 4 vertices * 4 floats * 4 bytes per float
    	ByteBuffer vbb = ByteBuffer.allocateDirect(4 * 4 * 4); 
    	
            vbb.order(ByteOrder.nativeOrder());
            FloatBuffer vertexBuffer = vbb.asFloatBuffer();
            
            // Corners are built around the origin, so the translations below place the centre.
            org.jbox2d.common.Vec2 bl = new org.jbox2d.common.Vec2((-width / 2), (-height / 2));
            org.jbox2d.common.Vec2 br = new org.jbox2d.common.Vec2(( width / 2), (-height / 2));
            org.jbox2d.common.Vec2 tl = new org.jbox2d.common.Vec2((-width / 2), ( height / 2));
            org.jbox2d.common.Vec2 tr = new org.jbox2d.common.Vec2((width / 2), ( height / 2));

            float coords[] = {
            		bl.x,   bl.y, u, v2,
            		br.x,   br.y, u2,v2,
                    tl.x,   tl.y, u, v,
                    tr.x,   tr.y, u2,v   };
            vertexBuffer.put(coords);
                   
            vertexBuffer.flip();
            
            gl.glEnable(GL10.GL_COLOR_MATERIAL);
            
            // The texture is tinted by the colour and faded by opacity through the current colour.
            gl.glColor4f(color.x,color.y,color.z, opacity);
	 	
			  gl.glEnable(GL10.GL_TEXTURE_2D);
			 
			  gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    	
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
               
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            
            vertexBuffer.position(0); 
            gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertexBuffer);
            vertexBuffer.position(2); 
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertexBuffer); 
          
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            
            gl.glLoadIdentity();
          
            // GL applies these in reverse to the vertices: move by -pivot, rotate about z, move
            // back by pivot, then move to the centred position.
            gl.glTranslatef(offsetX(x), offsetY(y), 0);
            gl.glTranslatef(pivot.x, pivot.y, 0);
            gl.glRotatef(rotation, 0.0f, 0.0f, 1.0f);
            
            gl.glTranslatef(-pivot.x, -pivot.y, 0);
            
            // Together the two triangles cover the quad: vertices 1-3 are br, tl, tr and vertices
            // 0-2 are bl, br, tl.
            gl.glDrawArrays(GL10.GL_TRIANGLES, 1, 3);
             gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3);
            
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);   
            
            // Texturing is turned off again so that later line draws are not textured.
            gl.glDisable(GL10.GL_TEXTURE_2D);
           
            vertexBuffer.clear();
            vbb.clear();

    }
      @Override
      public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
