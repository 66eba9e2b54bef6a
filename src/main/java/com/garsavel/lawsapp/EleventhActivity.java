/*
 * Builds a diagnostic HTML page listing Config's string form and every entry in the app's private
 * shared preferences, and shows it in a WebView. An ad is added unless ads are off or everything
 * is purchased.
 */
package com.garsavel.lawsapp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawProperties;
import com.google.android.gms.ads.AdView;

import java.util.Map;

public class EleventhActivity extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.data_text);
		
		WebView engine = (WebView)findViewById(R.id.web_data_msg);	
		// getData builds the whole page once per onCreate, before it is loaded.
		engine.loadData(getData(), "text/html; charset=utf-8", "UTF-8");
		
	    if(LawProperties.hasAd&&!Config.getInstance().isPurchasedAll()){
	    	AdView adview = new AdView(this);
		    RelativeLayout layout = (RelativeLayout)findViewById(R.id.mainlayout); 
		    CommonUtils.setAdView(adview, layout, LawProperties.ADUNIT_ID5);
	    }
    }
    
    

	private String getData() {
	    StringBuilder sb = new StringBuilder();
	    
	    // Horizontal rules separate the Config block from the preference block. Each preference
	    // becomes one "key: value" line ended by a break tag, in the map's iteration order.
	    sb.append("<hr/>");
	    sb.append(Config.getInstance().toString());
		sb.append("<hr/>");
		
	    SharedPreferences prefs = this.getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
	    Map<String, ?> keys = prefs.getAll();
	    for(Map.Entry<String, ?> entry : keys.entrySet()){
            sb.append(entry.getKey() + ": " + entry.getValue().toString() + "<br/>");
	    }
	    
	    sb.append("<hr/>");
	    return sb.toString();
	}



	@Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
}
