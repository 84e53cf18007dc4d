/*
 * Stretches a sprite across the segment between two points, centred on their midpoint and rotated
 * along the segment, then draws it at once with a zero time step.
 */
package com.Zenletor.Game.graphics;

import org.jbox2d.common.Vec2;

import com.Zenletor.Enginer.AnimatedSprite;
import com.Zenletor.Game.core.GameContext;

public class SpriteAligner {
	public static void placeBetween(GameContext world,AnimatedSprite sprite, Vec2 point1, Vec2 point2, float height, float alpha)
	{
		Vec2 center=point1.add(point2).mul(0.5f);		
		Vec2 offset=point1.sub(point2);	
		float width=offset.length();
		sprite.offsetX=center.x;
		sprite.offsetY=center.y;
		// The width is 20% longer than the gap; e.g. points 100 apart with sprite.width 50 give
		// scaleX 2.4, while scaleY is the height argument as given.
		sprite.scaleX=(width/sprite.width)*1.2f;
		sprite.scaleY=height;
		sprite.alpha=alpha;
		// Degrees of the vector from point2 to point1; e.g. point2 (0,0) and point1 (1,1) give 45.
		sprite.rotation=(float)(Math.atan2(offset.y,offset.x)/Math.PI*180);
		sprite.updateAndDraw(world, 0);
	}

}
