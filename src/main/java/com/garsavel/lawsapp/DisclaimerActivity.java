/*
 * Shows the disclaimer screen. It sets up an action bar whose back icon behaves like the system
 * back key, adds a home action, and fills a WebView with the HTML disclaimer text from
 * LawProperties.
 */
package com.garsavel.lawsapp;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.garsavel.lawsapp.common.LawProperties;
import com.markupartist.android.widget.ActionBar;

public class DisclaimerActivity extends Activity {

	private WebView engine = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.disclaimer);
		
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setHomeAction(new ActionBar.Action() {
		   @Override
		   public void performAction(View view) {
		       onBackPressed();
		   }
		   @Override
		   public int getDrawable() {
		        return R.drawable.back_icongray;
		   }
		});
		
		actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createIntent(this), R.drawable.ic_title_home_default));
		actionBar.setTitle(LawProperties.appFULLName);
		
	    // When a search launched the activity, the query text is only echoed in a long toast. It
	    // does not change the page.
	    Intent intent = getIntent();
	    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
	        String query = intent.getStringExtra(SearchManager.QUERY);
	        Toast.makeText(this, query, Toast.LENGTH_LONG).show();
	    }
		
		engine = (WebView)findViewById(R.id.web_disclaimer);	
		// The MIME type names UTF-8 and the encoding argument repeats it, so non-ASCII characters
		// in the disclaimer HTML render correctly.
		engine.loadData(LawProperties.getDisclaimerMsg(), "text/html; charset=utf-8", "UTF-8");
	}
	
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
}
