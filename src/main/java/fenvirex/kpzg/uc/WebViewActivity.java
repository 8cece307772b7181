/*
 * Ignores its intent: the URL is read once from a static field at creation, so a later change to
 * that field reloads nothing.
 */
package fenvirex.kpzg.uc;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page that MainActivity.doSdkWeb put in MainActivity.WebUrl.
 */
public class WebViewActivity extends Activity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);

		WebView webView = findViewById(R.id.webView);
		webView.loadUrl(MainActivity.WebUrl);
	}
}
