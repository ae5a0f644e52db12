/*
 * A plain holder for a hero's stats: points, current and maximum hit points, two attack values and
 * bom; setHeroGrade overwrites all of them except points.
 */
package com.belbezo.shougame.action.Imp;

public class HeroGrade{
		
	public static final int Bom = 1000;
	
	public int points;
	public float Hp;
	
	public int Hp_Max;
	public int ATK;
	public int ATK_Bom;
	public float bom;
		
	public HeroGrade(){
		
	}
	public HeroGrade(int Hp,int Hp_Max,int ATK,int ATK_Bom,int bom) {
		super();
		this.Hp = Hp;
		this.Hp_Max=Hp_Max;
		this.ATK = ATK;
		this.ATK_Bom=ATK_Bom;
		this.bom = bom;
	}
	
	public void setHeroGrade(float Hp,int Hp_Max,int ATK,int ATK_Bom,int bom) {
		this.Hp = Hp;
		this.Hp_Max=Hp_Max;
		this.ATK = ATK;
		this.ATK_Bom=ATK_Bom;
		this.bom = bom;
	}
	
	
}
