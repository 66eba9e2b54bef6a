/*
 * Shows a search form and hands the query to SearchResultActivity. onCreate reads the index id,
 * step link and step pk from the launching extras, and onClick forwards them unchanged together
 * with the search text and chosen search type. The search button is enabled only when the
 * KEY_FILE_COPY_STATUS preference equals VALUE_FILE_COPIED, ignoring case. onClick checks the text
 * length against the selected radio button before launching, and shows an error on the field
 * otherwise.
 */
package com.garsavel.lawsapp;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.garsavel.lawsapp.common.LawProperties;
import com.markupartist.android.widget.ActionBar;

import org.apache.commons.lang3.StringUtils;

public class SearchActivity extends Activity implements View.OnClickListener {

	private RadioGroup radioSrcGroup;
	private RadioButton radioSrcButton;
	String indexId;
	String stepLink;
	String stepPk;
	private WebView engine = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		
		
		Bundle gotBasket = this.getIntent().getExtras();
		indexId = gotBasket.getString("SRC_INDEX_ID");
		stepLink = gotBasket.getString("STEP_LINK");
		stepPk = gotBasket.getString("STEP_PK");
	
		// Action bar
		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setHomeAction(new ActionBar.Action(){
            public void performAction(View view) {
                    onBackPressed();
            }

			@Override
			public int getDrawable() {
				return R.drawable.back_icongray;
			}
        });

		actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createIntent(this), R.drawable.ic_title_home_default));
		
		actionBar.setTitle("Search Laws");
		Intent intent = getIntent();
		// When started by the system search action, the query is only shown as a toast; it is not
		// put into the form.
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
		  String query = intent.getStringExtra(SearchManager.QUERY);
		  Toast.makeText(this, query, Toast.LENGTH_LONG).show();
		}
		
		radioSrcGroup = (RadioGroup) findViewById(R.id.radioSrcType);

		Button buttonSearch = (Button) findViewById(R.id.searchBtn);
		buttonSearch.setOnClickListener(this);
		
		engine = (WebView) findViewById(R.id.web_search_help);
		// The help text is HTML and is rendered in the WebView.
		engine.loadData(LawProperties.getSEARCH_HELP_TEXT(), "text/html", "UTF-8");
		
		SharedPreferences sharedPreferences = getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
		String strFileCopyStatus = sharedPreferences.getString("KEY_FILE_COPY_STATUS", "");
		// A blank status or any other value keeps the button disabled until the copy flag is
		// stored.
		if(StringUtils.isBlank(strFileCopyStatus) || !strFileCopyStatus.equalsIgnoreCase("VALUE_FILE_COPIED")){
			buttonSearch.setEnabled(false);
		} else buttonSearch.setEnabled(true);
		
	}

	public void onBackPressed() {
		super.onBackPressed();
	}
	
	public void onClick(View view) {
		// Get selected radio button from radioGroup
		int selectedId;
		switch (view.getId()) {
		case R.id.searchBtn:
			EditText edittext = (EditText) findViewById(R.id.searchText);
			String srcText = edittext.getText().toString();
			Intent i;
			selectedId = radioSrcGroup.getCheckedRadioButtonId();
			radioSrcButton = (RadioButton) findViewById(selectedId);
			boolean isProcess = false;
			// Blank text is always rejected; "ab" is rejected for title or description search but
			// accepted for section search, while "abc" passes for every type.
			if(StringUtils.isNotBlank(srcText)){
				if(srcText.length() > 2) isProcess = true;
				else if(radioSrcButton.getId() == R.id.radioSrcSection) isProcess = true;
			}
			if(isProcess){	
				String srcType;
				// The checked radio button maps to the type key SearchResultActivity receives;
				// anything other than description or title counts as section.
				if(radioSrcButton.getId() == R.id.radioSrcFullDesc) srcType = "SRC_TYPE_DESC";
				else if(radioSrcButton.getId() == R.id.radioSrcTitle) srcType = "SRC_TYPE_TITLE";
				else srcType = "SRC_TYPE_SECTION";
				i = new Intent(this, SearchResultActivity.class);
				Bundle basket = new Bundle();
				basket.putString("SRC_TEXT_KEY", srcText);
				basket.putString("SRC_TYPE", srcType);
				basket.putString("SRC_INDEX_ID", indexId);
				basket.putString("STEP_LINK", stepLink);
				basket.putString("STEP_PK", stepPk);
				i.putExtras(basket);
				startActivity(i);
			}else {
				// The error text matches the search type: section searches ask for a number, the
				// others for at least 3 characters.
				if(radioSrcButton.getId() == R.id.radioSrcSection){
					edittext.setError("Please enter section number, ex: 145.6");
				}else {
					edittext.setError("Please enter at least 3 or more characters for search!");
				}
			}
			break;
		}
	}
}
