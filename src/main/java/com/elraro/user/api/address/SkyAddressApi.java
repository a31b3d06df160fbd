/*
 * Client-side wrapper that turns address operations into named commands sent through the inherited
 * sendCmd and execCmd. Each mutating call checks its argument, logs it, and sends either the
 * address object's getBytes() payload or an id serialized with SkyObjectByteSerialzie. Invalid
 * input is only logged, and nothing is sent. Only getAddressList reads a reply.
 */
package com.elraro.user.api.address;

import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.util.SkyObjectByteSerialzie;
import com.elraro.user.api.SkyUserApiBase;
import com.elraro.user.data.ULog;
import com.elraro.user.data.UserCmdDefine;

public class SkyAddressApi extends SkyUserApiBase
{
	public static final String TAG = "TCUser-Address";
	
	public SkyAddressApi(SkyApplication.SkyCmdConnectorListener listener)
	{
		super(listener);
	}
	
	public void add(SkyAddressData data)
	{
		if (null == data)
		{
			ULog.e(TAG, "add(), data = null, return...");
		}
		else
		{
			ULog.i(TAG, "add(), data = " + data);
			sendCmd(UserCmdDefine.UserAddressCmd.ADD_ADDRESS.toString(), data.getBytes());
		}
	}
	
	public void delete(long addressId)
	{
		ULog.i(TAG, "delete(), addressId = " + addressId);
		// Ids of zero or below count as absent: the call logs an error and sends no command.
		if (addressId <= 0)
		{
			ULog.e(TAG, "delete(),addressId <= null, return...");
		}
		else
		{
			sendCmd(UserCmdDefine.UserAddressCmd.DELETE_ADDRESS.toString(), SkyObjectByteSerialzie.toBytes(addressId));
		}
	}
	
	public void update(SkyAddressData data)
	{
		if (null == data)
		{
			ULog.e(TAG, "update(), data = null, return...");
		}
		else
		{
			ULog.i(TAG, "update(), data = " + data);
			sendCmd(UserCmdDefine.UserAddressCmd.UPDATE_ADDRESS.toString(), data.getBytes());
		}
		
	}
	
	public void setDefault(long addressId)
	{
		ULog.i(TAG, "setDefault(), addressId = " + addressId);
		if (addressId <= 0)
		{
			ULog.e(TAG, "setDefault(), addressId <= 0, return...");
		}
		else
		{
			sendCmd(UserCmdDefine.UserAddressCmd.SET_DEFAULT_ADDRESS.toString(), SkyObjectByteSerialzie.toBytes(addressId));
		}
		
	}
	
	public SkyAddressList getAddressList()
	{
		byte[] resBytes = execCmd(UserCmdDefine.UserAddressCmd.GET_ADDRESSES.toString(), null);
		
		// An absent or empty reply yields null rather than an empty list, so callers must
		// null-check the result.
		return (null != resBytes && resBytes.length > 0) ? SkyObjectByteSerialzie.toObject(resBytes, SkyAddressList.class) : null;
	}
}
