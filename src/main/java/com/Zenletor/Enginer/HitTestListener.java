package com.Zenletor.Enginer;

/**
 * Stores the fixture in hit and returns false when the fixture's shape contains point. Otherwise it
 * returns true. hit stays null until there is a match.
 */
public class HitTestListener implements 
                                   org.jbox2d.callbacks.QueryCallback {
	final ScreenHolder owner; 
   public org.jbox2d.common.Vec2 point;                   
   public org.jbox2d.dynamics.Fixture hit;                     
	          HitTestListener (ScreenHolder owner	      ){   this.owner=owner;
	                                                          this.point= new org.jbox2d.common.Vec2();
	                                                          this.hit=null;             }
      @Override
      public boolean  reportFixture          (org.jbox2d.dynamics.Fixture fixture){
    	    if(fixture.getShape().testPoint(fixture.getBody().getTransform (),point)){this.hit  = fixture;
    	    	                                  return(false);}
    	                                          return( true);}
                                                                                       	    
}
