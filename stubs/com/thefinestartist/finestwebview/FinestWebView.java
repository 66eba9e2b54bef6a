/*
 * Replacement for FinestWebView, which no registry serves: the Builder opens a popup dialog with a
 * WebView that shows the given page under the given title. Options for chrome that this popup has
 * not got (icon menu, swipe refresh, url bar, title from the page) change nothing.
 */
package com.thefinestartist.finestwebview;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;

public class FinestWebView {

    public static class Builder {
        private final Context context;
        private String title;
        private int fixedFontSize;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder titleDefault(String title) {
            this.title = title;
            return this;
        }

        public Builder updateTitleFromHtml(boolean update) {
            return this;
        }

        public Builder disableIconMenu(boolean disable) {
            return this;
        }

        public Builder showSwipeRefreshLayout(boolean show) {
            return this;
        }

        public Builder showUrl(boolean show) {
            return this;
        }

        public Builder webViewDefaultFixedFontSize(int size) {
            this.fixedFontSize = size;
            return this;
        }

        public void load(String data, String mimeType, String encoding) {
            WebView webView = newWebView();
            webView.loadData(data, mimeType, encoding);
            popup(webView, title);
        }

        public void show(String url) {
            WebView webView = newWebView();
            webView.loadUrl(url);
            popup(webView, title != null ? title : url);
        }

        private WebView newWebView() {
            WebView webView = new WebView(context);
            if (fixedFontSize > 0) {
                webView.getSettings().setDefaultFixedFontSize(fixedFontSize);
            }
            return webView;
        }

        private void popup(WebView webView, String popupTitle) {
            new AlertDialog.Builder(context).setTitle(popupTitle).setView(webView)
                    .setNegativeButton("Close", null).show();
        }
    }
}
