/*
 * A bonus-point request made of an item tag and a point count, kept in public fields. getBytes
 * passes the whole object to SkyObjectByteSerialzie.toBytes.
 */
package com.elraro.user.api.bonuspoint;

import com.obbetia.framework.skysdk.util.SkyObjectByteSerialzie;

import java.io.Serializable;

public class BonusPointParams implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public String itemTag;
	public int points;
	
	public byte[] getBytes()
	{
		return SkyObjectByteSerialzie.toBytes(this);
	}
	
	@Override
	public String toString()
	{
		return "BonusPointParams [itemTag=" + itemTag + ", points=" + points + "]";
	}
}
