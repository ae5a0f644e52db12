/*
 * A copy-on-write list, so it can be iterated safely while other code adds or removes arrays.
 */
package com.belbezo.shougame.effect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 作用：地图上掉落的道具(Npc死亡时加入, Map处理、绘制和卷动)<br>
 */
public class PropGather {

	public static final List<Prop[]> listp = new CopyOnWriteArrayList<Prop[]>();
}
