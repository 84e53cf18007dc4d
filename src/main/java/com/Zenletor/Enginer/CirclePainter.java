package com.Zenletor.Enginer;

import com.Zenletor.Game.framework.Renderer;

/**
 * Draws outlines through the Renderer given to setBrush. Every drawing overload that checks brush
 * does nothing while it is null.
 */
public class CirclePainter extends a.a.a.d {
	protected Renderer brush=null;
											 	   public CirclePainter                      (a.a.c.b matrix) {super(matrix);}
	public void a(float x,float y,String s,a.a.c.a_2 color) {                                                                                                                                }
	public void a(a.a.c.m line)                          {                                                                                                                                }
	/**
	 * Approximates the circle with a closed 12-point polygon. Step i uses angle i/12 * 6.28, so i
	 * = 3 gives about 1.57.
	 */
	public void a(a.a.c.n pos,float radius,a.a.c.a_2 color)              {if(brush!=null){
		                                               a.a.c.n point[] = new a.a.c.n[12];
		                                               for(int i=0;i < 12;i++){float cos=(float)Math.cos(((float)i/12.0f)*6.28f);
		                                                                       float sin=(float)Math.sin(((float)i/12.0f)*6.28f);
                                                                                     point[i]=pos.b(new a.a.c.n(cos*radius,sin*radius));};
                                                                                a(point,12,color);}}
	/**
	 * The weight argument is not used. The result is the same as the three-argument overload.
	 */
	public void a(a.a.c.n pos,float radius,a.a.c.n weight,a.a.c.a_2 color) {if(brush!=null)
	                                                                                             a(pos,radius,color);}	
	/**
	 * Both endpoints go through the inherited one-argument a before drawing, and the results are
	 * truncated to int.
	 */
	public void a(a.a.c.n start,a.a.c.n stop,a.a.c.a_2 col){if(brush!=null){a.a.c.n startp=a(start);
                                                                             a.a.c.n stopp =a(stop);
                                                                             brush.drawLine((int)startp.a_3,(int)startp.b,
		                                                                                    (int)stopp.a_3,(int)stopp.b,col);}                }
	
	public void setBrush(Renderer renderer){this.brush=renderer;}
	
	/**
	 * Joins consecutive points, then closes the loop from the last point back to the first. length
	 * must be at least 1, because point[length-1] is read.
	 */
	public void a(a.a.c.n point[],final int length,a.a.c.a_2 col){if(brush!=null){
		                                 for(int i=1;i < length      ;i++){a( point[i-1],
							                                                           point[i],col);}
		                                                                   a(point[0],point[length-1],col);
		                                                                                            }}
	}
