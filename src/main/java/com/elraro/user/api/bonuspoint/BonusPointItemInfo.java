/*
 * Serializable pair of an item name and a tag, with a fixed serialVersionUID and a toString that
 * prints both.
 */
package com.elraro.user.api.bonuspoint;

import java.io.Serializable;

public class BonusPointItemInfo implements Serializable
{
	private static final long serialVersionUID = 4616503472098506825L;
	
	public String itemName;
	public String itemTag;
	
	@Override
	public String toString()
	{
		return "BonusPointItemInfo [itemName=" + itemName + ", itemTag=" + itemTag + "]";
	}
	
}
