/*
 * Renders jbox2d debug geometry as outlines through a Renderer. Circles become 12-sided polygons,
 * polygons become chains of segments, and each segment is mapped to screen coordinates and drawn
 * as an integer line. Nothing is drawn until setBrush supplies a non-null renderer. Strings and
 * transforms produce no output.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.core.Renderer;

public class CirclePainter extends org.jbox2d.callbacks.DebugDraw {
	protected Renderer brush=null;
											 	   /**
											 	    * The viewport given here is the one the inherited
											 	    * getWorldToScreen uses in drawSegment.
											 	    */
											 	   public CirclePainter                      (org.jbox2d.common.IViewportTransform viewport) {super(viewport);}
	public void drawString(float x,float y,String s,org.jbox2d.common.Color3f color) {                                                                                                                                }
	public void drawTransform(org.jbox2d.common.Transform transform)                          {                                                                                                                                }
	/**
	 * Builds 12 points at fractions i/12 of 6.28 radians around pos. pos.add returns a new vector,
	 * so pos itself is left unchanged. 6.28 is just under a full turn, so the last point sits near
	 * the first, and the polygon's closing edge joins them.
	 */
	public void drawCircle(org.jbox2d.common.Vec2 pos,float radius,org.jbox2d.common.Color3f color)              {if(brush!=null){
		                                               org.jbox2d.common.Vec2 point[] = new org.jbox2d.common.Vec2[12];
		                                               for(int i=0;i < 12;i++){float cos=(float)Math.cos(((float)i/12.0f)*6.28f);
		                                                                       float sin=(float)Math.sin(((float)i/12.0f)*6.28f);
                                                                                     point[i]=pos.add(new org.jbox2d.common.Vec2(cos*radius,sin*radius));};
                                                                                drawSolidPolygon(point,12,color);}}
	/**
	 * The axis argument is not used. The result is the same as drawCircle.
	 */
	public void drawSolidCircle(org.jbox2d.common.Vec2 pos,float radius,org.jbox2d.common.Vec2 axis,org.jbox2d.common.Color3f color) {if(brush!=null)
	                                                                                             drawCircle(pos,radius,color);}	
	/**
	 * Both endpoints go through the inherited getWorldToScreen before drawing, and the results are
	 * truncated to int.
	 */
	public void drawSegment(org.jbox2d.common.Vec2 start,org.jbox2d.common.Vec2 stop,org.jbox2d.common.Color3f col){if(brush!=null){org.jbox2d.common.Vec2 startp=getWorldToScreen(start);
                                                                             org.jbox2d.common.Vec2 stopp =getWorldToScreen(stop);
                                                                             brush.drawLine((int)startp.x,(int)startp.y,
		                                                                                    (int)stopp.x,(int)stopp.y,col);}                }
	
	/**
	 * Passing null turns every drawing method here into a no-op, including drawPoint, because it
	 * goes through drawCircle.
	 */
	public void setBrush(Renderer renderer){this.brush=renderer;}
	/**
	 * A point is drawn as a circle of its radius.
	 */
	public void drawPoint(org.jbox2d.common.Vec2 pos,float radius,org.jbox2d.common.Color3f color){drawCircle(pos,radius,color);}
	
	/**
	 * Draws length - 1 edges between neighbouring points, then one closing edge between the first
	 * and last point, so 12 points give 12 edges. length must be at least 1, since point[length -
	 * 1] is read. A single point gives one zero-length segment.
	 */
	public void drawSolidPolygon(org.jbox2d.common.Vec2 point[],final int length,org.jbox2d.common.Color3f col){if(brush!=null){
		                                 for(int i=1;i < length      ;i++){drawSegment( point[i-1],
							                                                           point[i],col);}
		                                                                   drawSegment(point[0],point[length-1],col);
		                                                                                            }}
	}
