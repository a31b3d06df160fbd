package com.elraro.user.data;

public class ByteUtil
{
	/**
	 * Returns 0 for null or a string that is not a number.
	 */
	public static long parseLong(String value)
	{
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
