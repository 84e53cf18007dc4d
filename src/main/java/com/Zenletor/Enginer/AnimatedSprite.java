/*
 * Draws one texture region through the context's renderer, optionally stepping through a sprite
 * sheet laid out as a grid of columns. Callers set the public fields directly and call
 * updateAndDraw once per frame with the frame time. elapsed carries the animation position between
 * calls. A negative regionId skips drawing, but an animated sprite still advances.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.core.GameContext;
import com.Zenletor.Game.framework.Texture;

public class AnimatedSprite {
public org.jbox2d.common.Vec2     position= new org.jbox2d.common.Vec2(0.0f,0.0f);
public Texture texture      =         null;
public    int regionId      =           -1;
public    int width         =            0;
public    int height        =            0;
public    int frameCount    =            1;
public    int columns       =            1;
public  float elapsed       =         0.0f;
public  float frameRate     =         0.0f;
public  float offsetX       =         0.0f;
public  float offsetY       =         0.0f;
public  float angularVelocity =            0;
public  float scaleX        =         1.0f;
public  float scaleY        =         1.0f;
public  float rotation      =         0.0f;
public  float alpha         =         1.0f;
public  org.jbox2d.common.Color3f color = new org.jbox2d.common.Color3f(1,  1, 1);
public void clearTexture() {
	texture =null;
}
public void updateAndDraw(GameContext         context,      float dt){
	if(frameCount > 1) {
	    // elapsed counts frames, so frameRate is frames per unit of dt. The modulo keeps it in [0,
	    // frameCount).
	    elapsed  += frameRate * dt;
	    elapsed  %= frameCount;
	    // Example: frameCount 8, columns 4 and elapsed 5.3 give column 1 and row 1. With 8 / 4 = 2
	    // rows, the texture rectangle is left 0.25, top 0.5, right 0.5, bottom 1.0.
	    int    column = (int) elapsed % columns;
	    int    row    = (int) elapsed / columns;
	    float  left   = (float)   column / (float) columns;
	    float  top    = (float)   row    / (float)(frameCount / columns);
	    float  right  = left +  1.0f     / (float) columns;
	    float  bottom = top  +  1.0f     / (float)(frameCount / columns);
	    if(regionId > -1) {
	                  // Alpha above 1 is clamped in the field itself, so the stored value changes,
	                  // not just the drawn one.
	                  if(alpha > 1.0f) alpha = 1.0f; 	
	      context.getRenderer().drawSprite(regionId, offsetX - position.x, offsetY - position.y, width * scaleX, height * scaleY, left, top, right, bottom, rotation, position, alpha, color);
	    }
	} else {
	         if(regionId >   -1) {
	                       if(alpha > 1.0f) alpha = 1.0f; 
	      context.getRenderer().drawSprite(regionId, offsetX - position.x, offsetY - position.y, width * scaleX, height * scaleY,  0, 0, 1, 1, rotation, position, alpha, color);
	          }
	}
}
}
