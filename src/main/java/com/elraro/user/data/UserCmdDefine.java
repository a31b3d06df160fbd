package com.elraro.user.data;

/**
 * The constant's name is the command's name the user service receives.
 */
public class UserCmdDefine
{
	public enum UserAddressCmd
	{
		ADD_ADDRESS, UPDATE_ADDRESS, DELETE_ADDRESS, SET_DEFAULT_ADDRESS, GET_ADDRESSES
	}
	
	public enum BonusPointCmd
	{
		BONUS_POINT_ADD, BONUS_POINT_GET
	}
}
