package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class ChromeClientDelegate extends WebChromeClient {
	private WebChromeClient delegate = null;
	private JsWebController owner;

	public ChromeClientDelegate(JsWebController owner, WebChromeClient delegate) {
		this.delegate = delegate;
		this.owner = owner;
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		if (delegate == null)
			return super.getDefaultVideoPoster();
		return delegate.getDefaultVideoPoster();
	}

	@Override
	public View getVideoLoadingProgressView() {
		if (delegate == null)
			return super.getVideoLoadingProgressView();
		return delegate.getVideoLoadingProgressView();
	}

	@Override
	public void getVisitedHistory(ValueCallback<String[]> callback) {
		if (delegate == null)
			super.getVisitedHistory(callback);
		else
			delegate.getVisitedHistory(callback);
	}

	@Override
	public void onCloseWindow(WebView window) {
		if (delegate == null)
			super.onCloseWindow(window);
		else
			delegate.onCloseWindow(window);
	}

	@Override
	public void onConsoleMessage(String message, int lineNumber,
			String sourceID) {
		if (delegate == null)
			super.onConsoleMessage(message, lineNumber, sourceID);
		else
			delegate.onConsoleMessage(message, lineNumber, sourceID);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		if (delegate == null)
			return super.onConsoleMessage(consoleMessage);

		return delegate.onConsoleMessage(consoleMessage);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog,
			boolean isUserGesture, Message resultMsg) {
		if (delegate == null)
			return super.onCreateWindow(view, isDialog, isUserGesture,
					resultMsg);
		return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}

	@Override
	public void onExceededDatabaseQuota(String url,
			String databaseIdentifier, long currentQuota,
			long estimatedSize, long totalUsedQuota,
			WebStorage.QuotaUpdater quotaUpdater) {
		if (delegate == null)
			super.onExceededDatabaseQuota(url, databaseIdentifier,
					currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
		else
			delegate.onExceededDatabaseQuota(url, databaseIdentifier,
					currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		if (delegate == null)
			super.onGeolocationPermissionsHidePrompt();
		else
			delegate.onGeolocationPermissionsHidePrompt();
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		if (delegate == null)
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		else
			delegate.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onHideCustomView() {
		if (delegate == null)
			super.onHideCustomView();
		else
			delegate.onHideCustomView();
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		if (delegate == null) {
			return super.onJsAlert(view, url, message, result);
		}
		return delegate.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url,
			String message, JsResult result) {
		if (delegate == null) {
			return super.onJsBeforeUnload(view, url, message, result);
		}
		return delegate.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		if (delegate == null) {
			return super.onJsConfirm(view, url, message, result);
		}
		return delegate.onJsConfirm(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		String ret = owner.handlePrompt(url, message, defaultValue);
		if (ret != null) {
			result.confirm(ret);
			return true;
		} else {
			if (delegate == null)
				return super.onJsPrompt(view, url, message, defaultValue, result);
			return delegate.onJsPrompt(view, url, message, defaultValue, result);
		}

	}

	@Override
	public boolean onJsTimeout() {
		if (delegate == null)
			return super.onJsTimeout();
		return delegate.onJsTimeout();
	}

	@Override
	public void onPermissionRequest(PermissionRequest request) {
		if (delegate == null)
			super.onPermissionRequest(request);
		else
			delegate.onPermissionRequest(request);
	}

	@Override
	public void onPermissionRequestCanceled(PermissionRequest request) {
		if (delegate == null)
			super.onPermissionRequestCanceled(request);
		else
			delegate.onPermissionRequestCanceled(request);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (delegate == null)
			super.onProgressChanged(view, newProgress);
		else
			delegate.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		if (delegate == null)
			super.onReceivedIcon(view, icon);
		else
			delegate.onReceivedIcon(view, icon);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (delegate == null)
			super.onReceivedTitle(view, title);
		else
			delegate.onReceivedTitle(view, title);
	}

	@Override
	public void onReceivedTouchIconUrl(WebView view, String url,
			boolean precomposed) {
		if (delegate == null)
			super.onReceivedTouchIconUrl(view, url, precomposed);
		else
			delegate.onReceivedTouchIconUrl(view, url, precomposed);
	}

	@Override
	public void onRequestFocus(WebView view) {
		if (delegate == null)
			super.onRequestFocus(view);
		else
			delegate.onRequestFocus(view);
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation,
			CustomViewCallback callback) {
		if (delegate == null)
			super.onShowCustomView(view, requestedOrientation, callback);
		else
			delegate.onShowCustomView(view, requestedOrientation, callback);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		if (delegate == null)
			super.onShowCustomView(view, callback);
		else
			delegate.onShowCustomView(view, callback);
	}

	@Override
	public boolean onShowFileChooser(WebView webView,
			ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		if (delegate == null)
			return super.onShowFileChooser(webView, filePathCallback,
					fileChooserParams);

		return delegate.onShowFileChooser(webView, filePathCallback,
				fileChooserParams);

	}
}
