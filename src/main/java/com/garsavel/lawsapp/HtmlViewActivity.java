/*
 * Shows one law section as HTML in a WebView, as one page of the slide activity's pager. init
 * packs the row key, title, description, breadcrumb and font size into the fragment arguments, and
 * onCreateView reads them back, applies the font and renders. The activity later calls
 * changeFontSize and updateHtmlDesc on live pages and uses polishHTMLData for the email body.
 */
package com.garsavel.lawsapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garsavel.lawsapp.common.LawProperties;

import java.util.ArrayList;

public class HtmlViewActivity extends Fragment implements android.view.View.OnClickListener {
	
	public static String className = "HtmlViewActivity";
	
	ArrayList<String> srcIdList;
	int _z_pk = 0;
	/**
	 * Set in onCreateView; changeFontSize and updateHtmlDesc use it, so they need the view to
	 * exist first.
	 */
	private WebView engine = null;
	Context context = null;
	String _secTitle = "";
	String _secDesc = "";
	String _secBreadCrumb = "";
	
	
	/**
	 * Values go into the arguments bundle, which the framework keeps when it re-creates the
	 * fragment.
	 */
	static HtmlViewActivity init(int z_pk,String title, String desc, String breadCrumb,int fontValue) {
		HtmlViewActivity htmlViewFrag = new HtmlViewActivity();
		Bundle args = new Bundle();
		args.putInt("Z_PK", z_pk);
		args.putInt("FONT_VALUE", fontValue);
		args.putString("SRC_TYPE_TITLE",title);
		args.putString("SRC_TYPE_DESC",desc);
		args.putString("BREAD_CRUMB_TEXT",breadCrumb);
		htmlViewFrag.setArguments(args);
		return htmlViewFrag;
	}
	String callerClass;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.webview, container, false);

		engine = (WebView) rootView.findViewById(R.id.web_engine);
		context = getActivity();
		_secTitle = getArguments().getString("SRC_TYPE_TITLE");
		_secDesc = getArguments().getString("SRC_TYPE_DESC");
		_secBreadCrumb = getArguments().getString("BREAD_CRUMB_TEXT");
		_z_pk = getArguments().getInt("Z_PK");
		callerClass = getArguments().getString("CALLER_CLASS");
		srcIdList = getArguments().getStringArrayList("SRC_ARRAY_KEY");
		int fontValue = getArguments().getInt("FONT_VALUE");
		// A negative value means no preferred size, so the WebView's own default is applied.
		if (fontValue < 0) {
			fontValue = engine.getSettings().getDefaultFontSize();
		}
		changeFontSize(fontValue);
		// The font is set before loading, so the first render already uses it.
		updateHtmlDesc();
		 
		return rootView;
	}
	@Override
	public void onClick(View v) {
	}
	public void changeFontSize(int fontValue){		
		engine.getSettings().setDefaultFontSize(fontValue);
	}	
	
	public String updateHtmlDesc(){
		String desc = polishHTMLData();
		// Rebuilds the HTML from the current expand flag on every call, which is what lets the
		// activity's toggle take effect.
		engine.loadData(desc, "text/html; charset=utf-8", "UTF-8");
	    engine.setWebViewClient(new BrowserWebViewClient(getActivity()));
	    return desc;
	}
	
	public String polishHTMLData(){
		SharedPreferences appPrefs = getActivity().getSharedPreferences(LawProperties.appNameIdentifier, Context.MODE_PRIVATE);
		// Empty when the flag has never been toggled, and the empty value is passed on as it is.
		String strCheckExpandFlag 	= appPrefs.getString("EXPAND_KEY", "");		
		return CommonUtils.polishHTMLData(strCheckExpandFlag, _secBreadCrumb, _secTitle, _secDesc);
	}
	
	
	}
