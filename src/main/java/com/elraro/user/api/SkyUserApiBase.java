package com.elraro.user.api;

import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.ipc.SkyApplication.SkyCmdConnectorListener;
import com.obbetia.framework.skysdk.ipc.SkyCmdURI;
import com.obbetia.framework.skysdk.ipc.SkyCmdURI.SkyCmdPathErrorException;

import java.net.URISyntaxException;

public class SkyUserApiBase
{
	/**
	 * Every command URI is this prefix followed by the command's name; the user service component
	 * receives it on the command bus.
	 */
	private final static String cmdHeader = "elraro://com.elraro.user/com.elraro.user.UserService?cmd=";
	
	private SkyCmdConnectorListener listener = null;
	
	public SkyUserApiBase(SkyCmdConnectorListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Sent with sendCommand; the service's reply goes to the listener's onResult.
	 */
	protected void sendCmd(String cmd, byte[] body)
	{
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + cmd);
			SkyApplication.getApplication().sendCommand(listener, cmdUrl, body);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the service's reply; null when the URI cannot be built or no service answers.
	 */
	protected byte[] execCmd(String cmd, byte[] body)
	{
		try {
			SkyCmdURI cmdUrl = new SkyCmdURI(cmdHeader + cmd);
			return SkyApplication.getApplication().execCommand(listener, cmdUrl, body);
		} catch (URISyntaxException e) {
			e.printStackTrace();
		} catch (SkyCmdPathErrorException e) {
			e.printStackTrace();
		}
		return null;
	}
}
