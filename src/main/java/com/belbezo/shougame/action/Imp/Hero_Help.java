/*
 * Shared hero constants: action codes, move flags and jump tuning, with the jump width and speeds
 * scaled to screen height once at class load.
 */
package com.belbezo.shougame.action.Imp;

import com.belbezo.shougame.tools.Utils;

 interface Hero_Help{
	public byte HERO_NONE=-1
	,HERO_FISTN=1,HERO_JUMP=2,HERO_Leg=3,HERO_WEAPON=4,HERO_SKILL=0;
	public int offMove=0,onMove=1,
 JUMP_HOLDER = 7,
		  JUMP_MOVE = 8,
		  JUMP_WIDTH = (int) Utils.getContentH480(200),
		  FLOOR_UPSPEEDATK = 12;
	float JUMP_SPEED = Utils.getContentH(6),JUMP_UPSPEED = Utils.getContentH(9);
}
