/*
 * Shows law sections as swipeable pages, one fragment per section row, opening at the row whose
 * key arrives in the launching intent. The adapter turns a page position into a row key by adding
 * it to the range start held by the application object, so the caller setup has to fix that range
 * before the pager is built. Top and bottom action bars handle bookmarking, email, font size,
 * expand/collapse and paging. Font size and the expand flag are kept in shared preferences so
 * later pages pick them up, while live pages are updated through the adapter's weak-reference map.
 * Interstitial ads are rationed by a preference counter that onCreate raises and showAd resets.
 */
package com.garsavel.lawsapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawApplication;
import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.db.BookMarkDBHelper;
import com.garsavel.lawsapp.domain.ZBookmarkLaw;
import com.garsavel.lawsapp.domain.ZSectionLaw;
import com.garsavel.lawsapp.domain.ZStepOne;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.markupartist.android.widget.ActionBar;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HTMLSlideActivity extends FragmentActivity {
	ViewPager mViewPager;
	/**
	 * Font size applied to every page's WebView. onCreate loads it from preferences or uses 16,
	 * zoomInOut keeps it between 12 and 26, and getItem hands it to each new page.
	 */
	private int fontSize  ;
	SamplePagerAdapter mMyFragmentPagerAdapter;
	protected LawApplication app;
	/**
	 * Loaded here and loaded again after every close, so showAd usually finds an ad ready.
	 */
	private InterstitialAd mInterstitialAd ;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_slide_activity);		
		app = (LawApplication) getApplication();	
		
		Bundle gotBasket = getIntent().getExtras();
		// KEY_ROW_ID arrives as a string and must parse as an int, or parseInt throws and the
		// screen fails to open.
		int z_pk = Integer.parseInt(gotBasket.getString("KEY_ROW_ID"));
		String callerClass =  gotBasket.getString("CALLER_CLASS");
		
		ActionBar actionbar 	= (ActionBar) findViewById(R.id.actionbar);
		actionbar.setTitle(LawProperties.appFamily);
		
		mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId(LawProperties.ADUNIT_ID_INTERSTITIAL);
	    mInterstitialAd.loadAd(new AdRequest.Builder().build());
	    mInterstitialAd.setAdListener(new AdListener() {
		    public void onAdClosed() {
		    	// Initiate Request for new Ad
		    	mInterstitialAd.loadAd(new AdRequest.Builder().build());
		    }
	    });
		
		// Must run before the adapter is used and before setCurrentItem below, because both read
		// the zAfm/zBto range from the application object.
		setUpCallerClassInitValues( callerClass,  z_pk);
		
		mMyFragmentPagerAdapter = new SamplePagerAdapter(getSupportFragmentManager());
		
		SharedPreferences appPrefs = getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
		int fontVal = appPrefs.getInt("KEY_HTML_FONT_SIZE", -1);
		// fontSize is still 0 at this point, so any positive saved value passes both tests. A
		// missing key (-1) or a non-positive value falls back to 16.
		if(fontVal > 0 && this.fontSize != fontVal){
			this.fontSize = fontVal;
		}else{
			this.fontSize = 16;
		}
		
	    
		// The actions below read mViewPager only when tapped, which is after onCreate has assigned
		// it further down.
		actionbar.setHomeAction(new ActionBar.Action() {			
			public void performAction(View view) {
				showAd();
				onBackPressed();	
			}			
			public int getDrawable() {
				return R.drawable.back_icongray;
			}
		});
		
		
		actionbar.addAction(new ActionBar.Action() {			
			public void performAction(View view) {				
				setBookmarkLaw();				
			}			
			public int getDrawable() {
				return R.drawable.ic_bookmark;
			}
		});
		
		actionbar.addAction(new ActionBar.Action() {			
			public void performAction(View view) {				
				sendEmail();
			}			
			public int getDrawable() {
				return R.drawable.email;
			}
		});
		
		actionbar.addAction(new ActionBar.Action() {			
			public void performAction(View view) {	
				zoomInOut(-1);			
			}			
			public int getDrawable() {
				return R.drawable.fontdown;
			}
		});

		actionbar.addAction(new ActionBar.Action() {			
			public void performAction(View view) {				
				zoomInOut(1);
			}			
			public int getDrawable() {
				return R.drawable.fontup;
			}
		});
		
		ActionBar actionbarBtm 	= (ActionBar) findViewById(R.id.actionbarBtm);
		actionbarBtm.setHomeAction(new ActionBar.Action() {			
			public void performAction(View view) {
				showAd();
				Intent i = new Intent(getApplicationContext(),IndexViewController.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);	
			}			
			public int getDrawable() {
				return R.drawable.ic_title_home_default;
			}
		});
		
		// Both branches add the same cart action, so it appears when either flag is set and not
		// everything has been purchased.
		if ((LawProperties.hasInAppPurchaseWithActivateOption) && !(Config.getInstance().isPurchasedAll())) {
			actionbarBtm.addAction(new ActionBar.Action() {
				public void performAction(View view) {
					sendToAngadi();
				}

				public int getDrawable() {
					return R.drawable.cart;
				}
			});
		} else if ((LawProperties.hasAd) && !(Config.getInstance().isPurchasedAll())) {
			actionbarBtm.addAction(new ActionBar.Action() {
				public void performAction(View view) {
					sendToAngadi();
				}

				public int getDrawable() {
					return R.drawable.cart;
				}
			});
		}

		
		actionbarBtm.addAction(new ActionBar.Action() {			
			public void performAction(View view) {				
				SharedPreferences appPrefs = getApplicationContext().getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
				SharedPreferences.Editor editor = appPrefs.edit();
				// Any value other than YES (ignoring case), including the empty default, becomes
				// YES, so the first tap expands.
				String strCheckExpandFlag 	= appPrefs.getString("EXPAND_KEY", "");
				if("YES".equalsIgnoreCase(strCheckExpandFlag)){
					editor.putString("EXPAND_KEY","NO");
					editor.commit();
				}else{
					editor.putString("EXPAND_KEY","YES");
					editor.commit();
				}
				// Pages read EXPAND_KEY again while re-rendering, so the commit above has to
				// happen first.
				updateDescHideShowSec();
			}			
			public int getDrawable() {
				return R.drawable.collapse;
			}
		});
		
		actionbarBtm.addAction(new ActionBar.Action() {			
			public void performAction(View view) {
				showAd();
				// ViewPager clamps positions that are out of range, so back on the first page and
				// next on the last page leave the page unchanged.
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
			}			
			public int getDrawable() {
				return R.drawable.back;
			}
		});
		

		actionbarBtm.addAction(new ActionBar.Action() {			
			public void performAction(View view) {
				mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
				showAd();
			}			
			public int getDrawable() {
				return R.drawable.next;
			}
		});
		
		mViewPager = (ViewPager) findViewById(R.id.pager);
		// One page is kept alive on each side, so font and expand changes only need to reach the
		// current page and its two neighbours. Pages further away are rebuilt later by getItem
		// with the new settings.
		mViewPager.setOffscreenPageLimit(1);
		mViewPager.setAdapter(mMyFragmentPagerAdapter);
		

        // Treats the last position (total - 1) as row zBto and steps back by zBto - z_pk. With
        // total 50, zBto 150 and z_pk 120 this gives 50 - 30 - 1 = 19, and getItem maps 19 back to
        // 120 when zAfm is 101.
        mViewPager.setCurrentItem(app.getTotalSizeOfSections()-(app.getzBto()-z_pk)-1);


		if(LawProperties.hasAd && !(Config.getInstance().isPurchasedAll())){
			
			// Counts how often this screen is opened while ads apply; showAd compares the count
			// with the configured limit.
			int interstCounter = appPrefs.getInt("AD_INTERSTITIAL_LIMIT", 0);
			SharedPreferences.Editor editor = appPrefs.edit();
			interstCounter += 1;
			editor.putInt("AD_INTERSTITIAL_LIMIT", interstCounter);				
			editor.commit();
			
			AdView adview = new AdView(this);
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.htmlviewlayout);
			CommonUtils.setAdViewInHtml(adview,layout,this, LawProperties.ADUNIT_ID_HTML);
		}
	}
	
	
	/**
	 * Shows the interstitial only when ads apply, the stored count is above the configured limit
	 * and an ad has finished loading. A missing count reads as -1, so no ad is shown.
	 */
	private void showAd(){
		if(LawProperties.hasAd && !(Config.getInstance().isPurchasedAll())){
			SharedPreferences appPrefs = getApplicationContext().getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);					
			int interstCounter = appPrefs.getInt("AD_INTERSTITIAL_LIMIT", -1);
			if(interstCounter>Config.getInstance().getAD_INTERSTITIAL_LIMIT() ){
				if(mInterstitialAd.isLoaded()){
					mInterstitialAd.show();
					SharedPreferences.Editor editor = appPrefs.edit();
					// Removing the key restarts the count: the next onCreate reads the default 0
					// and stores 1. If no ad was loaded, the count stays as it is and the next
					// navigation tries again.
					editor.remove("AD_INTERSTITIAL_LIMIT");						
					editor.commit();
				}
			}
		}
	}

	
	/**
	 * An action of 1 raises the size by one point and -1 lowers it, within 12 to 26. At 26,
	 * font-up keeps 26 but still saves and reapplies it. The new size goes to the current page and
	 * both neighbours.
	 */
	private void zoomInOut(int action){				
		int currentIndex = mViewPager.getCurrentItem();
		HtmlViewActivity htmlViewActivityFragment;
		HtmlViewActivity htmlViewActivityFragment_back;
		HtmlViewActivity htmlViewActivityFragment_front;
		htmlViewActivityFragment 		= mMyFragmentPagerAdapter.getFragment(currentIndex);			
		// getFragment returns null for positions with no live page, such as -1 on the first page
		// or one past the last, so the null checks below cover the edges.
		htmlViewActivityFragment_back 	= mMyFragmentPagerAdapter.getFragment(currentIndex-1);
		htmlViewActivityFragment_front 	= mMyFragmentPagerAdapter.getFragment(currentIndex+1);
		
		if(action==1){
			if(fontSize<26){
				fontSize++;								
			}
		}else if(action==-1){
			if(fontSize>12){
				fontSize--;				
			}
		}
				
		saveFontSize(fontSize);
		if(htmlViewActivityFragment!=null){				
			htmlViewActivityFragment.changeFontSize(fontSize);
		}
		
		if(htmlViewActivityFragment_back!=null){				
			htmlViewActivityFragment_back.changeFontSize(fontSize);
		}
		
		if(htmlViewActivityFragment_front!=null){				
			htmlViewActivityFragment_front.changeFontSize(fontSize);
		}	
		
	}
	
	private void saveFontSize(int value){
		SharedPreferences appPrefs = getApplicationContext().getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
		SharedPreferences.Editor editor = appPrefs.edit();
		editor.putInt("KEY_HTML_FONT_SIZE", value);
		editor.commit();
	}
	
	/**
	 * The keys match the ones getItem reads back. The description is passed through CommonUtils
	 * processing before it is stored.
	 */
	private Map<String,String> getLawDesc(int zpk){
		ZSectionLaw _zSectionLaw = getSectionLaw(""+zpk);
		Map<String, String> descData = new HashMap<String, String>();
		descData.put("SRC_TYPE_TITLE", CommonUtils.getSecTitle(_zSectionLaw));
		descData.put("SRC_TYPE_DESC", getSRCDescription(""+zpk));
		descData.put("BREAD_CRUMB_TEXT", CommonUtils.getSectionBreadCrumb(_zSectionLaw));		
		return descData;
	}
	
	// Database Query Functions 
 	private String getSRCDescription(String zPk){		 
 		String desc =  CommonUtils.getSRCDescriptionFromDB(zPk, getApplicationContext());		 
 		return CommonUtils.processesSectionDescription(desc);
 	}
 	
 	private ZSectionLaw getSectionLaw(String zPk){		
		return CommonUtils.getSectionLawFromDB(zPk, getApplicationContext());
	}
	
 // Database Query Functions End	
 	
    
    private void updateDescHideShowSec(){
    	// Re-renders the current page and its two neighbours so they show the new EXPAND_KEY
    	// value. Other pages read the value when they are rebuilt.
    	int currentIndex = mViewPager.getCurrentItem();
		HtmlViewActivity htmlViewActivityFragment;	
		HtmlViewActivity htmlViewActivityFragment_back;
		HtmlViewActivity htmlViewActivityFragment_front;
		htmlViewActivityFragment 		= mMyFragmentPagerAdapter.getFragment(currentIndex);			
		htmlViewActivityFragment_back 	= mMyFragmentPagerAdapter.getFragment(currentIndex-1);
		htmlViewActivityFragment_front 	= mMyFragmentPagerAdapter.getFragment(currentIndex+1);
		
		if(htmlViewActivityFragment!=null){				
			htmlViewActivityFragment.updateHtmlDesc();
		}
		
		if(htmlViewActivityFragment_back!=null){				
			htmlViewActivityFragment_back.updateHtmlDesc();
		}
		
		if(htmlViewActivityFragment_front!=null){				
			htmlViewActivityFragment_front.updateHtmlDesc();
		}
    }
	 // Bookmark Functions 
 	private ZBookmarkLaw getBookmarkLaw(String zCOrder){		
		// Returns the first bookmark whose ZCORDER column equals the argument, or null. The
		// platform SQLException is rethrown; a java.sql.SQLException is printed and leaves the
		// list null, so the caller sees no bookmark.
		List<ZBookmarkLaw> zbookmarkLaws = null;
		
		try {
			BookMarkDBHelper dbHelper = new BookMarkDBHelper(getApplicationContext());
			zbookmarkLaws = dbHelper.getBookMarkLawDao()
					.query(dbHelper.getBookMarkLawDao().queryBuilder()
							.orderBy("ZCORDER", true).where()
							.eq("ZCORDER", zCOrder).prepare());
		}catch (SQLException sqle) {
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}

		ZBookmarkLaw zBookmarkLaw = null;
		if(zbookmarkLaws != null && !zbookmarkLaws.isEmpty()){
			zBookmarkLaw = zbookmarkLaws.get(0);
		}

		return zBookmarkLaw;
	}
 	/**
 	 * Toggles the bookmark for the section on the current page. If a bookmark is found, it is
 	 * deleted by section id; otherwise a new record is built from the section and its step-one
 	 * record and stored. The toast text depends only on which branch ran.
 	 */
 	private void setBookmarkLaw() {		
		 int currentIndex = mViewPager.getCurrentItem();
		 HtmlViewActivity htmlViewActivityFragment = mMyFragmentPagerAdapter.getFragment(currentIndex);
		 CharSequence text = "";
		 Context context = getApplicationContext();		 
		 ZSectionLaw _zSectionLaw = getSectionLaw(""+htmlViewActivityFragment._z_pk);
		 ZBookmarkLaw zBookmarkLawExisting = getBookmarkLaw(""+_zSectionLaw.getId());
		 if(zBookmarkLawExisting!=null){
			 text = "Bookmark removed!";
			 if(_zSectionLaw!=null) {
				 try {
					 BookMarkDBHelper dbHelper = new BookMarkDBHelper(getApplicationContext());					 	
					 dbHelper.deleteBookMarkLawDao(_zSectionLaw.getId());
				 } catch (SQLException sqle) {
					 sqle.printStackTrace();
				 }
			 }
		 }else{
			 text = "Bookmark added!";			 
			 if(_zSectionLaw!=null) {
				 ZBookmarkLaw zBookmarkLawNew = new ZBookmarkLaw("");
				 zBookmarkLawNew.setZALAWNAM(_zSectionLaw.getzStepOne().getZFCODEDESC());
				 zBookmarkLawNew.setZCORDER(_zSectionLaw.getZCORDER());
				 zBookmarkLawNew.setZSLNUMBER(_zSectionLaw.getId());
				 zBookmarkLawNew.setZLAWNO(_zSectionLaw.getzStepOne().getId());
				 // The stored index text is the code title and the section index joined by one
				 // space.
				 zBookmarkLawNew.setZDSECINDEX( _zSectionLaw.getZECODETITLE()+" "+_zSectionLaw.getZDSECINDEX());
				 zBookmarkLawNew.setZFCODEDESC(_zSectionLaw.getZFCODEDESC());
				 zBookmarkLawNew.setZSTREXTRA(_zSectionLaw.getZZHS());

				 try {
					 BookMarkDBHelper dbHelper = new BookMarkDBHelper(getApplicationContext());				 	
					 dbHelper.setBookMarkLawDao(zBookmarkLawNew);
				 } catch (SQLException sqle) {
					 sqle.printStackTrace();
				 }
			 }
		 }
		 int duration = Toast.LENGTH_SHORT;
		 Toast toast = Toast.makeText(context, text, duration);
		 toast.show();
	 }
    // Send Email
    private void sendEmail() {		
		 // Subject is the fixed prefix plus the page title with HTML unescaped. The body is the
		 // page's polished HTML converted by Html.fromHtml, so it follows the current expand
		 // setting.
		 int currentIndex = mViewPager.getCurrentItem();
		 HtmlViewActivity htmlViewActivityFragment = mMyFragmentPagerAdapter.getFragment(currentIndex);
		 Intent emailIntent = new Intent(Intent.ACTION_SEND);
		 emailIntent.putExtra(Intent.EXTRA_SUBJECT, LawProperties.emailSubject + CommonUtils.escapeUnHTML(htmlViewActivityFragment._secTitle));
		 emailIntent.setType("text/plain");
		 emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(htmlViewActivityFragment.polishHTMLData()));
		 startActivity(Intent.createChooser(emailIntent, "Send your email in:")); 
	 }
	
    // Caller Class initial values
 	
 private void setUpCallerClassInitValues(String callerClass, int z_pk ){
		// Only these three caller values reset the range from the section's step-one record. A
		// blank or other caller, or a section that is not found, leaves the range the application
		// object already holds.
		if(StringUtils.isNotBlank(callerClass)){				
			switch(callerClass){
			case "CALLER_SEARCH":	
			case "CALLER_BOOKMARK":
			case "CALLER_BROWSER":							
	        	 ZSectionLaw zSectionLaw	= getSectionLaw(""+z_pk);   
	        	 if(zSectionLaw!=null){
	        		 ZStepOne zStepOne = zSectionLaw.getzStepOne();
		        	 app.setzAfm(zStepOne.getZAFM());
		        	 app.setzBto(zStepOne.getZBTO());
	        	 }
				break;
				default:
				break;		
			}
		}
 }	
 
 private void sendToAngadi(){
	 // Opens AngadiActivity with an empty extras bundle.
	 Intent i = new Intent(this, AngadiActivity.class);
	 Bundle basket = new Bundle();
	 i.putExtras(basket);
	 startActivity(i);
}

 /**
  * Keeps weak references to live pages by position so actions can reach them, pages that the
  * base adapter restores from saved state included.
  */
 public class SamplePagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Maps positions to pages through weak references, so the map does not keep fragments alive.
	 * Entries are added in instantiateItem and removed in destroyItem.
	 */
	private SparseArray<WeakReference<HtmlViewActivity>> mPageReferenceMap = new SparseArray<WeakReference<HtmlViewActivity>>();
	
    public SamplePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
    	
    	// Positions are offsets from zAfm; for example, zAfm 101 and position 19 give row 120.
    	int z_pk = app.getzAfm() + position;  	    	
    	 
    	// Title, description and breadcrumb are read from the database on the calling thread each
    	// time a page is built.
    	Map<String, String> mapDesc = getLawDesc(z_pk);
    	
    	String secTitle = mapDesc.get("SRC_TYPE_TITLE");
    	String secDesc = mapDesc.get("SRC_TYPE_DESC");
    	String secBreadCrumb = mapDesc.get("BREAD_CRUMB_TEXT");
    	   
    	 HtmlViewActivity sectionFragment = HtmlViewActivity.init(z_pk, secTitle, secDesc, secBreadCrumb, fontSize);
    	       
         return sectionFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
    	 HtmlViewActivity page = (HtmlViewActivity) super.instantiateItem(container, position);
    	 // Replaces any older entry stored at the same position.
    	 mPageReferenceMap.put(position, new WeakReference<HtmlViewActivity>(page));
    	 return page;
    }

    @Override
    public int getCount() {
        // getItem turns each position in 0..count-1 into zAfm + position.
        return app.getTotalSizeOfSections();
    }
    @Override
	public void destroyItem(ViewGroup container, int position, Object object) {
    	 super.destroyItem(container, position, object);
		 mPageReferenceMap.remove(position);
	 }
 
    /**
     * Returns null when the position was never instantiated, has been destroyed, or its fragment
     * has been collected.
     */
    public HtmlViewActivity getFragment(int key) {    	
    	 WeakReference<HtmlViewActivity> weakReference = mPageReferenceMap.get(key);
		 return weakReference != null ? weakReference.get() : null;
    }
} 
}
