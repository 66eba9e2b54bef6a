/*
 * Application entry point that builds the Config singleton first and then, only when Config
 * enables in-app purchase, the LawInAppList singleton, which reads Config itself; it also keeps
 * two bounds whose inclusive span is the section count.
 */
package com.garsavel.lawsapp.common;

import android.app.Application;

public class LawApplication extends Application
{
	private int	zAfm;
	private int	zBto;
	
	private int totalSizeOfSections;
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		initSingletons();
	}
	
	protected void initSingletons()
	{
		Config.initInstance( getApplicationContext() );
		
		// Initialize the in-app purchase list
		if( Config.getInstance().isHasInAppPurchase() )
		{
			LawInAppList.initInstance( getApplicationContext() );
		}
	}
	
	// Override this method to write custom properties
	public void customAppMethod()
	{
	}
	
	public int getTotalSizeOfSections()
	{
		// Inclusive span, e.g. bounds 10 and 14 give 5; a span of zero or less keeps the last
		// stored value, which starts at 0.
		int totalSize = getzBto() - getzAfm() + 1;
		if( totalSize > 0 )
		{
			totalSizeOfSections = totalSize;
		}
		return totalSizeOfSections;
	}
	
	public int getzAfm()
	{
		return zAfm;
	}
	
	public void setzAfm( int zAfm )
	{
		this.zAfm = zAfm;
	}
	
	public int getzBto()
	{
		return zBto;
	}
	
	public void setzBto( int zBto )
	{
		this.zBto = zBto;
	}
	
}
