/*
 * One address record kept in public fields: id, name, phone and address. getBytes hands the whole
 * object to SkyObjectByteSerialzie.toBytes, and toString lists every field.
 */
package com.elraro.user.api.address;

import com.obbetia.framework.skysdk.util.SkyObjectByteSerialzie;

import java.io.Serializable;

public class SkyAddressData implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public long id;
	public String name;
	public String phone;
	public String address;
	
	public byte[] getBytes()
	{
		return SkyObjectByteSerialzie.toBytes(this);
	}
	
	@Override
	public String toString()
	{
		return "SkyAddressData [id=" + id + ", name=" + name + ", phone=" + phone + ", address=" + address + "]";
	}
}
