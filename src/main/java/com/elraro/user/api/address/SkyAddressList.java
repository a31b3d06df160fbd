package com.elraro.user.api.address;

import java.util.ArrayList;

/**
 * The user service's reply to GET_ADDRESSES.
 */
public class SkyAddressList extends ArrayList<SkyAddressData>
{
	private static final long serialVersionUID = 1L;
}
