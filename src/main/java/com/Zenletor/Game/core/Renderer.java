package com.Zenletor.Game.core;

import org.jbox2d.common.Color3f;
import org.jbox2d.common.Vec2;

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
			Vec2 color,
			float alpha,
			Color3f move);

	void drawLine(float startX, float startY, float endX, float endY, Color3f color);

	void drawQuad(float x, float y, float width, float height, Color3f move);

	boolean isVisible(float x, float y, float width, float height,
			float scaleX, float scaleY);

	void setCamera(Color3f move);

	/**
	 * Maps a texture file name such as "jokerLogo.png" to the regionId that drawSprite takes.
	 */
	int getTextureId(String string);

	void setGL(GL10 gl); GL10 getGL(); 
	int getHeight(); int getWidth();
}
