/*
 * Builds date strings and relative-day labels for history entries. A static block may replace the
 * fallback clock threshold with the build time, and hasSync compares the device clock against that
 * threshold. getDateTap produces a label only when the clock is past the threshold, counting whole
 * days back from a cached local midnight that initDayTimestamp refreshes. getDates combines the
 * formatted date and the label.
 */
package com.elraro.user.data;

import com.obbetia.framework.skysdk.logger.SkyLogger;
import com.obbetia.framework.skysdk.properties.SkySystemProperties;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HistoryTimeUtil 
{
	/**
	 * 沒有同步系统时间时，使用的当前时间戳
	 */
	private static long CUR_TIMESTAMP = 1434567890000L;

	private static final long MILLIS_OF_DAY = 24 * 60 * 60 * 1000;

	private static long CUR_DAY_START = 0;
	
	static
	{
		String utcString = SkySystemProperties.getProperty("ro.build.date.utc");
		SkyLogger.i("TCUser-api", "get build utc = " + utcString);
		long utcTime = ByteUtil.parseLong(utcString);
		if (utcTime > 0)
		{
			// The property is read as seconds and scaled to milliseconds; a parsed value of zero
			// or below leaves the fallback in place.
			CUR_TIMESTAMP = utcTime * 1000;
		}
	}
	
	
	private static final String DAYS_AGO = "天前";

	private static final String EARLIER = "更早";

	public static final String SAME_DAY = "当天";

	
    /**
     * 获得当前系统时间, 和编译时的系统时间比较
     * @return
     */
    public static boolean hasSync()
    {
        return System.currentTimeMillis() > CUR_TIMESTAMP;
    }
    
    public static String[] getDates(long time)
    {
    	String daysAgoTap = getDateTap(time);
		String dateStr = getDate(time);  
		
		SkyLogger.i("TCUser-api", "constuctDay, " + dateStr + ", " + daysAgoTap);
		
		// The third element is always an empty string.
		return new String[] {dateStr, daysAgoTap, ""};
    }
    
    public static String getDateTap(long time)
    {
		String daysAgoTap = "";
		
		if (hasSync())
		{
			initDayTimestamp();
			
			if (CUR_DAY_START > time)
			{
				// For example, a time 36 hours before today's midnight gives 1 whole day and the
				// label 2 plus DAYS_AGO. Times at or after midnight get SAME_DAY instead.
				long betweenDays = (CUR_DAY_START - time) / MILLIS_OF_DAY;
				
				// 99天前，显示为”更早“ 
				if (betweenDays >= 99)
				{
					daysAgoTap = EARLIER;
				}
				
				// 不足99天，显示为“N天前” 
				else if (betweenDays >= 0)
				{
					daysAgoTap = (betweenDays + 1) + DAYS_AGO;
				}
			}
			else
			{
				daysAgoTap = SAME_DAY;
			}
		}

		return daysAgoTap;
	}

	/**
	 * 将系统毫秒数转换为日期
	 * @param time
	 * @return
	 */
	public static String getDate(long time)
	{
		String dateStr = "";
		
		if (time > 0)
		{
			Date date = new Date(time);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			dateStr = sdf.format(date);
		} else {
			SkyLogger.i("TCUser-api", "history, break -- time = " + time);
		}
		
		return dateStr;
	}

	/**
	 * Computed on the first synced call, and again once a day has passed since that midnight.
	 */
	private static void initDayTimestamp()
	{
		if (CUR_DAY_START <= 0 || System.currentTimeMillis() - CUR_DAY_START >= MILLIS_OF_DAY) {
			Calendar cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH);
			int date = cal.get(Calendar.DATE);

			// clear() also zeroes the milliseconds, so the stored value is exactly local midnight
			// in the default time zone.
			cal.clear();
			cal.set(year, month, date, 0, 0, 0);
		
			CUR_DAY_START = cal.getTimeInMillis();
		}
	}

}
