/*
 * Formats either the current time or a timestamp in seconds into strings, using the default time
 * zone, and logs most results. getDay's yyyyMMdd output serves FootPrint as a per-day key. Each
 * call builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.branelio.study.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * 
 * 获得格式化的时间字符串。
 */
public class GetTimeSign {
	
    
    /**
     * Minute precision: the seconds of the current time are dropped.
     */
    public static String  getTime()
    {
    	SimpleDateFormat  formatter = new SimpleDateFormat    ("yyyyMMddHHmm");    
		Date  curDate =new Date(System.currentTimeMillis());//获取当前时间     
		String str = formatter.format(curDate);
		
		
        Log.i("GetTimeSign", str);
 
        return str;
    }

	public static String  getDay()
	{
		SimpleDateFormat  formatter = new SimpleDateFormat    ("yyyyMMdd");
		Date  curDate =new Date(System.currentTimeMillis());//获取当前时间
		String str = formatter.format(curDate);


		Log.i("GetTimeSign", str);

		return str;
	}
	public static String  getMonth()
	{
		SimpleDateFormat  formatter = new SimpleDateFormat    ("yyyyMM");
		Date  curDate =new Date(System.currentTimeMillis());//获取当前时间
		String str = formatter.format(curDate);


		Log.i("GetTimeSign", str);

		return str;
	}
	
	/**
	 * 传入utc时间，转换为 yyyyMMddHHmm样式时间
	 * 
	 * 
	 */
	public static String  getTime(long i)
	{
		SimpleDateFormat  formatter = new SimpleDateFormat    ("yyyyMMddHHmm");
		// i is in seconds. str1 and str2 are only logged, so the returned string depends only on
		// i.
		Date  curDate =new Date(i*1000);
		String str = formatter.format(curDate);
		
		
		Date  curDate1 =new Date(System.currentTimeMillis());//获取当前时间     
		String str1 = formatter.format(curDate1);
		
		
		Date  curDate2 =new Date(System.currentTimeMillis()-1000*i*60);
		String str2 = formatter.format(curDate2);
		Log.i("GetTimeSign", "str2-------------"+str2);
		Log.i("GetTimeSign", "str----------------"+str);
		Log.i("GetTimeSign", "str1--------------"+str1);
		
		return str;
	}
	/**
	 * 传入时间戳（秒），获得格式化的时间
	 * 0:返回yyyy年MM月dd日 HH:mm:ss
	 * 1:返回几分钟前，几小时前
	 * 2:返回MM月dd日 HH:mm
	 * 3:返回yyyy-MM-dd;
	 * @param longtime
	 * @param dowhat
	 * 
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getTime(long longtime,int dowhat){
		String str="errow";
		long years = 0;
		long days = 0;
		long hours = 0;
		long minutes = 0;
		long second = 0;
		long miniSecond = 0;
		// Any dowhat outside 0 to 3 returns the initial placeholder string.
		switch(dowhat){
		case 0:
			//yyyy年MM月dd日 HH:mm:ss
			
			SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		    str =dateFormat.format( longtime*1000 );
			break;
		case 1:
			//几分钟前，几小时前
			try {
				// years stays 0, so days is the number of whole days. Example: a difference of 2 h
				// 5 m gives days 0, hours 2, minutes 5. The minute check sets "5分钟前" and the hours
				// check then overwrites it with "2小时前". Later checks overwrite earlier ones, so
				// the coarsest nonzero unit wins, and more than 3 days shows the date. A
				// difference of 0 leaves every part 0 and returns the placeholder.
				long diff = System.currentTimeMillis()-longtime*1000;
				days = (diff - 365*24*60*60*1000 * years)/(24*60*60*1000);
				hours = (diff - 24*60*60*1000 * days)/(60 * 1000 * 60);
				minutes = (diff - 24*60*60*1000 * days - 60 * 1000 * 60 * hours)
						/(60 * 1000);
				second = (diff - 24*60*60*1000 * days - 60 * 1000 * 60 * hours - 60 * 1000
						* minutes)/1000;
				miniSecond = diff - 24*60*60*1000 * days - 60 * 1000 * 60 * hours
						- 60 * 1000 * minutes - 1000 * second ;
			} catch (Exception e) {
			}
			if(miniSecond>0){
				str="刚刚";
			}
			if(second>0){
				str="刚刚";
			}
			if(minutes>0){
				str=minutes+"分钟前";
			}
			if(hours>0&&hours<24){
				str=hours+"小时前";
			}
			if(days>0){
				if(days<=3){
					str=days+"天前";
				}else{
					SimpleDateFormat dateFormat1=new SimpleDateFormat("yyyy-MM-dd");
				    str =dateFormat1.format( longtime * 1000 );
				}
			}
			break;
		case 2:
			//MM月dd日 HH:mm
			SimpleDateFormat dateFormat2=new SimpleDateFormat("MM月dd日 HH:mm");
		    str =dateFormat2.format( longtime*1000 );
			break;
		case 3:
			//yyyy-MM-dd
			SimpleDateFormat dateFormat3=new SimpleDateFormat("yyyy-MM-dd");
		    str =dateFormat3.format( longtime*1000 );
			break;
		}
		
		return str;
		
	}

}
