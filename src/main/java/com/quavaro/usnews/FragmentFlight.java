/*
 * Shows one flight link in an embedded WebView with JavaScript on, keeping link navigation inside
 * the view and a progress bar visible while pages load. newInstance stores the id and link as
 * arguments, and onCreateView reads them back, installs the clients and back-key handler, then
 * loads the link.
 */
package com.quavaro.usnews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class FragmentFlight extends Fragment{

	private static final String SFId = "ID";
	private static final String SFLink = "LINK";
	String selectedFId, selectedFLink;
	WebView webView;
	ProgressBar bar;

	/**
	 * Create the fragment through this factory, since onCreateView reads both values back from
	 * getArguments.
	 */
	public static FragmentFlight newInstance(String FID, String LINK) {
		FragmentFlight frag = new FragmentFlight();
		Bundle args = new Bundle();
		args.putString(SFId, FID);
		args.putString(SFLink, LINK);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_flight, container, false);

		selectedFId = getArguments().getString(SFId);
		selectedFLink = getArguments().getString(SFLink);

		webView = v.findViewById(R.id.web);
		bar = v.findViewById(R.id.progressBar);

		webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient(){
		    @Override
			public void onProgressChanged(WebView view, int newProgress) {
            	// Every progress update shows the bar and only a value of 100 hides it, so the bar
            	// reappears for each new page.
            	bar.setVisibility(View.VISIBLE);
				if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                }
            }
        });
		
		webView.setWebViewClient(new WebViewClient() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean shouldOverrideUrlLoading(WebView wView, String url) {
				wView.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}
		});

		webView.loadUrl(selectedFLink);
		webView.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only ACTION_UP is handled, so one press goes back one page; with no history,
				// returning false lets the back key reach the activity.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)
						&& webView.canGoBack()) {
					webView.goBack();
					return true;
				}
                return false;
			}
		});
		

		return v;
	}
	

}
