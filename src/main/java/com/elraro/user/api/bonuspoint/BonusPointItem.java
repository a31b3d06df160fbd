/*
 * Serializable record of the bonus points credited for one client application. Its main routine
 * round-trips a two-item list through SkyObjectByteSerialzie and prints the byte length, the
 * decoded size and the second item.
 */
package com.elraro.user.api.bonuspoint;

import com.obbetia.framework.skysdk.util.SkyObjectByteSerialzie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BonusPointItem implements Serializable
{
	/**
	 * Pinned so that bytes already serialized keep matching this class; changing it makes Java
	 * serialization reject them.
	 */
	private static final long serialVersionUID = -8493054393820664226L;
	
	/**
	 * 积分应用ID
	 */
	public long clientId;
	public String clientName;
	public String clientTag;
	
	/**
	 * 增加的积分总额
	 */
	public int coins;

	/**
	 * 不同类型增加的积分
	 */
	public int points;

	@Override
	public String toString()
	{
		return "BonusPointItem [clientId=" + clientId + ", clientName=" + clientName + ", clientTag=" + clientTag + ", coins=" + coins + ", points="
				+ points + "]";
	}
	
	public static void main(String[] args)
	{
		List<BonusPointItem> list = new ArrayList<BonusPointItem>();
		
		BonusPointItem item = new BonusPointItem();
		item.clientName = "tv";
		item.coins = 33;
		list.add(item);
		
		item = new BonusPointItem();
		item.clientName = "web";
		item.coins = 23;
		list.add(item);
		
		byte[] arrays = SkyObjectByteSerialzie.toBytes(list);
		
		System.out.println("len = " + arrays.length);
		
		list = SkyObjectByteSerialzie.toObject(arrays, List.class);
		
		System.out.println(list.size());
		
		// Index 1 is the second item added, the one whose clientName is web.
		System.out.println(list.get(1));
	}
}
