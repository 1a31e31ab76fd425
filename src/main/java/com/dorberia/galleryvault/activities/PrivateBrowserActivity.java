/*
 * Runs a private browser in a single WebView and switches between a shortcut page of fixed sites
 * and the web view, never showing both at once. openUrl is the one entry point for loading pages:
 * it sets the history flags, adds a scheme where needed, resets the toolbar icons and hides the
 * shortcut page. The back button, system back, forward and home move between page history and the
 * shortcut page by swapping visibility rather than reloading, and the icons are set by hand after
 * each move. On destroy, the history, cache, form data and all cookies are wiped before the
 * WebView is destroyed.
 */
package com.dorberia.galleryvault.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.databinding.ActivityPrivateBrowserBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class PrivateBrowserActivity extends AdBaseActivity {
    /**
     * Targets of the four shortcut buttons; each one opens with a fresh history.
     */
    private static final String LINKED_IN_URL = "https://www.linkedin.com/";
    private static final String YAHOO_URL = "https://www.yahoo.com/";
    private static final String GOOGLE_URL = "https://www.google.com/";
    private static final String SPOTIFY_URL = "https://www.spotify.com/";
    ActivityPrivateBrowserBinding binding;
    ScreenIDs screen = ScreenIDs.Private_Browser;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    /**
     * Becomes true on the first openUrl call and stays true, so forward can leave the shortcut
     * page for the web view even when the WebView has no forward entry.
     */
    private boolean canBrowserGoForward = false;

    /**
     * A one-time request set by openUrl and used in onPageStarted, so the next page that starts
     * loading wipes the back history once.
     */
    private boolean clearHistory = false;
    /**
     * Optional start address from the SEARCH_URL extra; when it is null, the activity opens on the
     * shortcut page.
     */
    private String searchUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"));
        super.onCreate(savedInstanceState);
        binding = ActivityPrivateBrowserBinding.inflate(getLayoutInflater());
        WebView.enableSlowWholeDocumentDraw();
        setContentView(binding.getRoot());
        searchUrl = getIntent().getStringExtra("SEARCH_URL");
        handleWebViewSettings();
        manageAds();
        // A launch URL opens with history kept (clearHistoryOnLoad false). Without one, the shortcut page
        // stays visible.
        if (searchUrl != null) {
            openUrl(searchUrl, false);
        }
        handleClicks();
    }

    private void handleWebViewSettings() {
        WebSettings settings = binding.webView.getSettings();
        // JavaScript stays enabled; the javascript: URL that openUrl loads to blank the page
        // relies on it.
        settings.setJavaScriptEnabled(true);
        // Overview mode together with a wide viewport lays pages out at their full width, zoomed
        // out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar that openUrl shows is hidden as soon as a page starts loading,
                // not when it finishes.
                binding.progressBar.setVisibility(View.GONE);
                if (clearHistory) {
                    // The flag is reset before clearing, so only one page start acts on the
                    // request and later navigation keeps its history.
                    clearHistory = false;
                    binding.webView.clearHistory();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link is loaded in this same WebView, and returning true stops the system
                // from also handling the request, so links never open in another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    private void manageAds() {
            AppsKitSDKAdsManager.INSTANCE.showBanner(this, binding.bannerAdView, null);
    }

    private void handleClicks() {
        binding.close.setOnClickListener(new DebounceClickListener("close") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        binding.backButton.setOnClickListener(new DebounceClickListener("backButton") {
            @Override
            public void onDebouncedClick(View v) {
                // The result of isWebBack is ignored here, so when there is nothing to go back to,
                // this button does nothing, unlike system back.
                isWebBack();
            }
        });

        binding.forwardButton.setOnClickListener(new DebounceClickListener("forwardButton") {
            @Override
            public void onDebouncedClick(View v) {
                // On the shortcut page, forward only reveals the web view with the page it already
                // holds; for example, after home the web view still has its page, so forward shows
                // it again without reloading. Otherwise forward steps ahead in the WebView
                // history.
                if (binding.defaultPageOptions.getVisibility() == View.VISIBLE && (binding.webView.canGoForward() || canBrowserGoForward)) {
                    handleDefaultPage(false);
                    binding.backButton.setImageResource(R.drawable.browser_back_ic);
                } else if (binding.webView.getVisibility() == View.VISIBLE && binding.webView.canGoForward()) {
                    binding.webView.goForward();
                }
                // The forward icon is set from canGoForward after the move.
                if (binding.webView.canGoForward()) {
                    binding.forwardButton.setImageResource(R.drawable.browser_back_ic);
                } else {
                    binding.forwardButton.setImageResource(R.drawable.browser_back_disabled_ic);
                }

            }
        });

        binding.linkedIn.setOnClickListener(new DebounceClickListener("linkedIn") {
            @Override
            public void onDebouncedClick(View v) {
                openUrl(LINKED_IN_URL);
                binding.urlEditText.setText(LINKED_IN_URL);
            }
        });
        binding.spotify.setOnClickListener(new DebounceClickListener("spotify") {
            @Override
            public void onDebouncedClick(View v) {
                openUrl(SPOTIFY_URL);
                binding.urlEditText.setText(SPOTIFY_URL);
            }
        });
        binding.google.setOnClickListener(new DebounceClickListener("google") {
            @Override
            public void onDebouncedClick(View v) {
                openUrl(GOOGLE_URL);
                binding.urlEditText.setText(GOOGLE_URL);
            }
        });
        binding.yahoo.setOnClickListener(new DebounceClickListener("yahoo") {
            @Override
            public void onDebouncedClick(View v) {
                openUrl(YAHOO_URL);
                binding.urlEditText.setText(YAHOO_URL);
            }
        });
        binding.home.setOnClickListener(new DebounceClickListener("home") {
            @Override
            public void onDebouncedClick(View v) {
                // Home only swaps visibility; the web view keeps its page and history, so forward
                // is shown as enabled.
                handleDefaultPage(true);
                binding.forwardButton.setImageResource(R.drawable.browser_back_ic);
                binding.backButton.setImageResource(R.drawable.browser_back_disabled_ic);
            }
        });
        binding.reloadButton.setOnClickListener(new DebounceClickListener("reload") {
            @Override
            public void onDebouncedClick(View v) {
                if (binding.webView.getVisibility() == View.VISIBLE) {
                    binding.webView.reload();
                }

            }
        });

        binding.searchNow.setOnClickListener(new DebounceClickListener("searchNow") {
            @Override
            public void onDebouncedClick(View v) {
                // The empty check uses the raw text, while the address passed on is trimmed.
                if (!binding.urlEditText.getText().toString().isEmpty()) {
                    // History is cleared only when the search starts from the shortcut page, so an
                    // address typed while browsing keeps back navigation to the earlier pages.
                    openUrl(binding.urlEditText.getText().toString().trim(), binding.defaultPageOptions.getVisibility() == View.VISIBLE);
                }

            }
        });
    }

    private void openUrl(String searchUrl) {
        // The shortcut buttons use this overload, so each shortcut starts a fresh history.
        openUrl(searchUrl, true);
    }

    private void openUrl(String searchUrl, boolean clearHistoryOnLoad) {
        canBrowserGoForward = true;
        clearHistory = clearHistoryOnLoad;
        // Blanks the current document before the new load, so the previous page does not stay
        // visible while the next one loads.
        binding.webView.loadUrl("javascript:document.open();document.close();");
        String url = searchUrl;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // After a new load, back is shown as enabled because it can return to the shortcut page,
        // and forward as disabled because a fresh load has nothing ahead of it.
        binding.backButton.setImageResource(R.drawable.browser_back_ic);
        binding.forwardButton.setImageResource(R.drawable.browser_back_disabled_ic);
        binding.reloadButton.setImageResource(R.drawable.reload_page_ic);
        binding.urlEditText.setText(url);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(url);
        // Called last, so the web view becomes visible after the load has started.
        handleDefaultPage(false);
    }

    @Override
    public void onBackPressed() {
        // System back finishes the activity only when isWebBack had nothing to do, which is when
        // the shortcut page is already showing.
        if (!isWebBack()) {
            finish();
        }
    }

    private boolean isWebBack() {
        // Three cases in order: step back in page history, else leave the web view for the
        // shortcut page, else return false. For example, when the WebView cannot go back, the
        // first back shows the shortcut page and the next one returns false.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            binding.backButton.setImageResource(R.drawable.browser_back_ic);
            if (binding.webView.canGoForward()) {
                binding.forwardButton.setImageResource(R.drawable.browser_back_ic);
            }
            return true;
        } else if (binding.defaultPageOptions.getVisibility() != View.VISIBLE) {
            handleDefaultPage(true);
            binding.backButton.setImageResource(R.drawable.browser_back_disabled_ic);
            binding.forwardButton.setImageResource(R.drawable.browser_back_ic);
            return true;
        }
        return false;
    }

    /**
     * Makes exactly one of the shortcut page and the web view visible; showing the shortcut page
     * also empties the address field and disables the reload icon.
     */
    private void handleDefaultPage(boolean makeVisible) {
        if (makeVisible) {
            binding.urlEditText.setText("");
            binding.reloadButton.setImageResource(R.drawable.reload_page_disabled_ic);
        }
        AppsKitSDKUtils.setVisibility(makeVisible, binding.defaultPageOptions);
        AppsKitSDKUtils.setVisibility(!makeVisible, binding.webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The wipe runs after super.onDestroy but before destroy, while the WebView can still be
        // called. CookieManager is shared by every WebView in the app, so their cookies are
        // removed too, and flush writes the removal to storage.
        clearAllData();
        binding.webView.destroy();
    }

    private void clearAllData() {
        binding.webView.clearHistory();
        binding.webView.clearCache(true);
        binding.webView.clearFormData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean available) {
        AppsKitSDKUtils.setVisibility(!available, binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }

}
