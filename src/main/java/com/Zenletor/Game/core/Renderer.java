package com.Zenletor.Game.core;

import a.a.c.a_2;
import a.a.c.n;

import javax.microedition.khronos.opengles.GL10;

/**
 * Drawing backend over an OpenGL ES GL10 handle.
 */
public interface Renderer {
	void drawSprite(
			int regionId,
			float posX,
			float posY,
			float width,
			float height,
			float offsetX,
			float offsetY,
			float scaleX,
			float scaleY,
			float rotation,
			n color,
			float alpha,
			a_2 move);

	void drawQuad(float x, float y, float width, float height, a_2 move);

	boolean isVisible(float x, float y, float width, float height,
			float scaleX, float scaleY);

	void setCamera(a_2 move);

	/**
	 * Maps a texture file name such as "jokerLogo.png" to the regionId that drawSprite takes.
	 */
	int getTextureId(String string);

	void setGL(GL10 gl); GL10 getGL(); 
	int getHeight(); int getWidth();
}
