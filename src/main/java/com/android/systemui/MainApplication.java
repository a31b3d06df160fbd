/*
 * Application subclass holding one process-wide flag, false by default, set and read only through
 * its setter and getter.
 */
package com.android.systemui;

import android.app.Application;

public class MainApplication extends Application{
	private boolean is_del_all = false;
	
	public void setDelAppStatu(boolean statu) {
		is_del_all = statu;
	}
	
	public boolean getDelAppStatu(){
		return is_del_all;
	}
}
