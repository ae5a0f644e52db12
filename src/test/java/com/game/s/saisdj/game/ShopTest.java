package com.game.s.saisdj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belbezo.shougame.action.Imp.Map;
import com.belbezo.shougame.action.Imp.ShopBuy;
import com.belbezo.shougame.gamesave.GameData;
import com.belbezo.shougame.gamesave.GameDataInfo;
import com.belbezo.shougame.gamestate.XuanGuan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/** In the level select's shop gold raises the attack and a weapon and refills a full-grade club; what can't be paid or is full is refused; a weapon is carried; closing saves, and the shop opens again at once. */
	@Test
	public void buysWithGoldAndSaves() {
		GameDataInfo info = new GameDataInfo();
		// The 10800 gold pays 300 + 500 + 5000 and leaves 5000, which is too little for the 12000
		// boomerang.
		info.gold = 10800;
		// weaponGra_CL is 10, so the club counts as full grade and can be refilled; weaponGra_CLU
		// goes from 4 to 10.
		info.weaponGra_CL = 10;
		info.weaponGra_CLU = 4;
		info.weaponGra_BI = 9;
		GameData.writeData(RuntimeEnvironment.getApplication(), info);
		GameHost.start();
		GameHost.toMenu();
		GameHost.toSelect();
		GameHost.tap(93, 132);
		assertTrue(GameHost.waitFor(() -> ShopBuy.isOk, 10000));
		GameHost.tap(183, 372); // 攻
		GameHost.tap(414, 364); // 购买 300
		GameHost.tap(589, 84);
		GameHost.tap(527, 236); // 武器
		GameHost.tap(390, 220); // 双节棍 500
		GameHost.tap(390, 414); // 棍子满级 补充 5000
		assertEquals(10, XuanGuan.data.weaponGra_CLU);
		// A second refill is refused because the club is full, so gold stays at 5000.
		GameHost.tap(390, 414); // 已满 不补充
		GameHost.tap(177, 220); // 回旋镖 9级 12000 金币不够
		GameHost.tap(386, 106); // 携带双节棍
		assertEquals(2, Map.unper);
		assertEquals(2, Map.bring[1]);
		GameHost.tap(777, 52);
		GameHost.tap(738, 146); // 关闭商店
		GameDataInfo saved = GameData.readData(GameHost.activity);
		assertEquals(5000, saved.gold);
		// One attack purchase gives heroAtk 1 in the save.
		assertEquals(1, saved.heroAtk);
		assertEquals(1, saved.weaponGra_NU);
		assertEquals(10, saved.weaponGra_NUU);
		assertEquals(10, saved.weaponGra_CLU);
		// weaponGra_BI stays at 9 because the 12000 purchase was refused.
		assertEquals(9, saved.weaponGra_BI);
		GameHost.tap(93, 132); // 刚关闭就再打开: 等上次的图片释放完再加载
		assertTrue(GameHost.waitFor(() -> ShopBuy.isOk, 5000));
	}
}
