/*
 * Holds an NPC's combat stats: current and maximum health, normal attack and special attack; the
 * no-argument form starts at 1000 health with zero attack.
 */
package com.belbezo.shougame.action.Imp;

public class NpcGrade {

	public float Hp = 1000;// 生命
	public int Hp_Max = 1000; 
	public int ATK;// 攻击力
	public int ATK_Bom;// 特殊攻击力
	
	public NpcGrade() {

	}

	public NpcGrade(int Hp,int Hp_Max,int hATK,int hATK_Bom){
		this.Hp=Hp;
		this.Hp_Max=Hp_Max;
		this.ATK=hATK;
		this.ATK_Bom=hATK_Bom;
	}
	
	public void setNpcGrade(float Hp,int Hp_Max,int ATK,int ATK_Bom){
		this.Hp=Hp;
		this.Hp_Max=Hp_Max;
		this.ATK=ATK;
		this.ATK_Bom=ATK_Bom;
	}
	
}
