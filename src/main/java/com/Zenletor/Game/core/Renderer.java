/*
 * Drawing surface used by game entities. It draws sprites from a texture region with UV bounds,
 * rotation about a pivot, alpha and tint, and plain lines and quads in one colour. getTextureId
 * turns a file name into the id that drawSprite takes, as LogoSprite does. isVisible tests a box
 * given by its six bounds, and the GL10 handle is stored and read through setGL and getGL.
 */
package com.Zenletor.Game.core;

import org.jbox2d.common.Color3f;
import org.jbox2d.common.Vec2;

import javax.microedition.khronos.opengles.GL10;

public interface Renderer {
	void drawSprite(
			int regionId,
			float posX,
			float posY,
			float width,
			float height,
			float u,
			float v,
			float u2,
			float v2,
			float rotation,
			Vec2 pivot,
			float alpha,
			Color3f color);

	void drawLine(float startX, float startY, float endX, float endY, Color3f color);

	void drawQuad(float startX, float startY, float endX, float endY, Color3f color);

	boolean isVisible(float left, float right, float bottom, float top,
			float near, float far);

	void setCamera(Color3f move);

	int getTextureId(String fileName);

	void setGL(GL10 gl); GL10 getGL(); 
	int getHeight(); int getWidth();
}
