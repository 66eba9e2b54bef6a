/*
 * Builds the product-id lists for in-app purchase once per process, from a bundled properties
 * resource plus two ids taken from Config. The maps and arrays are static and are filled only by
 * the private constructor, which is reached through initInstance. The static final ids read Config
 * when the class loads, so Config must be initialized before this class is first touched, as
 * LawApplication does.
 */
package com.garsavel.lawsapp.common;

import android.content.Context;
import android.content.res.Resources;

import com.garsavel.lawsapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class LawInAppList
{
	private static LawInAppList					instance;
	
	/**
	 * Maps product id to code; once built, it also keeps the constructor from loading again.
	 */
	private static Map< String, String >		inAppCodesMaster	= null;
	
	private static Map< String, String >		inAppCodesMasterSubscription					= null;
	
	public static String[]						inAppListMaster										= null;
	
	public static String[]						inAppListMasterSubscriptions				= null;
	
	public static String[]						inAppListALL										= null;

	public static final String ALL_PURCHASED_KEY = Config.getInstance().getALL_PURCHASED_KEY();
	
	public static final String SUBSCRITION_WITH_TRIAL = Config.getInstance().getSUBSCRITION_WITH_TRIAL();
	
	public static void initInstance( Context context )
	{
		if( instance == null )
		{
			instance = new LawInAppList( context );
		}
	}
	
	public static LawInAppList getInstance()
	{
		return instance;
	}
	
	private LawInAppList( Context context )
	{
		// Skipped when in-app purchase is off, which leaves every map and array null.
		if( Config.getInstance().isHasInAppPurchase() && inAppCodesMaster == null )
		{
			inAppCodesMaster = Collections.synchronizedMap( new LinkedHashMap< String, String >() );
			
			inAppCodesMasterSubscription = Collections.synchronizedMap( new LinkedHashMap< String, String >() );
			
			Resources resources = context.getResources();
			InputStream rawResource = resources.openRawResource( R.raw.b );
			
			Properties properties = new Properties();
			try
			{
				properties.load( rawResource );
				
				Enumeration< ? > e = properties.propertyNames();
				
				if( StringUtils.isNotBlank( ALL_PURCHASED_KEY ) )
				{
					// Put in before the resource entries, so a resource key with the same name
					// overwrites this code.
					inAppCodesMaster.put( ALL_PURCHASED_KEY, "1000" );  
				}
				
				if( StringUtils.isNotBlank( SUBSCRITION_WITH_TRIAL ) )
				{
					inAppCodesMasterSubscription.put( SUBSCRITION_WITH_TRIAL, "1001" );  
				}
				
				while( e.hasMoreElements() )
				{
					String key = ( ( String ) e.nextElement() );
					
					inAppCodesMaster.put( key, properties.getProperty( key ) );
				}
				
				//SubscriptionsProducts
				SortedSet< String > keysSub = new TreeSet< String >( inAppCodesMasterSubscription.keySet() );
				
				// Holds at most the trial subscription id, because resource entries go only into
				// the master map.
				inAppListMasterSubscriptions = keysSub.toArray( new String[ keysSub.size() ] );
				
				
				//Fullversion
				SortedSet< String > keys = new TreeSet< String >( inAppCodesMaster.keySet() );
				
				// Get values based on the sorted keys
				inAppListMaster = keys.toArray( new String[ keys.size() ] );
				
				// Subscriptions come first, then master ids, each part sorted; e.g. subscriptions
				// [s] and master [a, b] give [s, a, b].
				inAppListALL = ArrayUtils.addAll( inAppListMasterSubscriptions, inAppListMaster );

			}
			catch( IOException e1 )
			{
				e1.printStackTrace();
			}
		}
	}
	
	public static String getHashListId( String key )
	{
		// Returns null for an unknown key, and needs the constructor to have built the map first.
		String code = inAppCodesMaster.get( key );
		return code;
	}
}
