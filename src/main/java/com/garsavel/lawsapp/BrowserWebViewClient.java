/*
 * Intercepts link clicks in a WebView. Links with the app's own section scheme are turned into an
 * HTML page built from the database, and web links open in a FinestWebView window. Because every
 * URL is reported as handled, the original WebView never navigates by itself.
 */
package com.garsavel.lawsapp;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.domain.ZSectionLaw;
import com.thefinestartist.finestwebview.FinestWebView;

import org.apache.commons.lang3.StringUtils;

public class BrowserWebViewClient extends WebViewClient 
{
	
	private Context context;
	public BrowserWebViewClient(Context context) {
		this.context = context;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url){

		if (url.startsWith("law-app://SECTION?STPO"))
		{
			final Uri uri = Uri.parse(url);
			final String Query = "STPO";
			final String sectionID = uri.getQueryParameter(Query);
			if (StringUtils.isNotBlank(sectionID)&&CommonUtils.isNumeric(sectionID))
			{
				String hideExpandFlag = context.getSharedPreferences(LawProperties.appNameIdentifier, Context.MODE_PRIVATE).getString("EXPAND_KEY","");
				ZSectionLaw zSectionLaw = CommonUtils.getSectionLawFromDB(sectionID, context);
				if(zSectionLaw != null)
				{
					String secTitle = CommonUtils.getSecTitle(zSectionLaw);
					//fine web view use it as html tag to display § char
					secTitle = secTitle.replace("&sect;", "§");
					String secBreadCrumb = CommonUtils.getSectionBreadCrumb(zSectionLaw);
					String srcDescriptionData = CommonUtils.getSRCDescriptionFromDB(sectionID, context);
					// Renaming anchor tags to an unknown element keeps the text but stops the
					// links inside the description from being clickable.
					srcDescriptionData = srcDescriptionData.replace("<a ", "<abc ");
					srcDescriptionData = srcDescriptionData.replace("</a>", "</abc>");
					srcDescriptionData = CommonUtils.processesSectionDescription(srcDescriptionData);
					String displayData = CommonUtils.polishHTMLData(hideExpandFlag, secBreadCrumb, secTitle, srcDescriptionData);
					
					 new FinestWebView.Builder(context)
				        .titleDefault(secTitle)
				        .updateTitleFromHtml(false)
				        .disableIconMenu(true)
				        .showSwipeRefreshLayout(false)
				        .showUrl(false)
				        .webViewDefaultFixedFontSize(10)
				        .load(displayData, "text/html; charset=utf-8", "UTF-8");
				}
			}
		}else if (url.startsWith("http")) {
			// open external urls in browser
			new FinestWebView.Builder(context).show(url);
		}
		// Returning true for every URL, including ones not matched above, stops the WebView from
		// loading any link itself.
		return true;
	}

}
