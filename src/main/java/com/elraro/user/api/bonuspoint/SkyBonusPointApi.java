/*
 * Sends bonus-point commands through the inherited sendCmd. add forwards the params object's
 * getBytes() payload and drops null with only a log. query sends its boolean flag serialized by
 * SkyObjectByteSerialzie. Neither method returns a result to the caller.
 */
package com.elraro.user.api.bonuspoint;

import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.util.SkyObjectByteSerialzie;
import com.elraro.user.api.SkyUserApiBase;
import com.elraro.user.data.ULog;
import com.elraro.user.data.UserCmdDefine;

public class SkyBonusPointApi extends SkyUserApiBase
{
	public static final String TAG = "TCUser-BP";
	
	public SkyBonusPointApi(SkyApplication.SkyCmdConnectorListener listener)
	{
		super(listener);
	}
	
	public void add(BonusPointParams params)
	{
		if (null == params)
		{
			ULog.e(TAG, "add(), params = null, return...");
		}
		
		else
		{
			ULog.i(TAG, "add(), data = " + params);
			sendCmd(UserCmdDefine.BonusPointCmd.BONUS_POINT_ADD.toString(), params.getBytes());
		}
	}
	
	public void query(boolean total)
	{
		ULog.i(TAG, "query(), total = " + total);
		sendCmd(UserCmdDefine.BonusPointCmd.BONUS_POINT_GET.toString(), SkyObjectByteSerialzie.toBytes(total));
	}
	
}
