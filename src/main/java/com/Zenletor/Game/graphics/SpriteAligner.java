package com.Zenletor.Game.graphics;

import a.a.c.n;

import com.Zenletor.Enginer.Sprite;
import com.Zenletor.Game.core.GameContext;

public class SpriteAligner {
	public static void placeBetween(GameContext world,Sprite sprite, n point1, n point2, float height, float alpha)
	{
		n center=point1.b(point2).a(0.5f);		
		n offset=point1.c(point2);	
		float width=offset.c();
		sprite.offsetX=center.a_3;
		sprite.offsetY=center.b;
		// Scaling by 1.2 makes the sprite 20% longer than the measured width.
		sprite.scaleX=(width/sprite.width)*1.2f;
		sprite.scaleY=height;
		sprite.alpha=alpha;
		// Converts atan2 radians to degrees, so pi/2 becomes 90.
		sprite.rotation=(float)(Math.atan2(offset.b,offset.a_3)/Math.PI*180);
		sprite.updateAndDraw(world, 0);
	}

}
