/*
 * Shows a web page inside a pull-to-refresh layout. newInstance stores the URL in both the field
 * and the arguments. onCreateView checks that the layout has its WebView and builds the binding.
 * onViewCreated resolves the URL, enables JavaScript and DOM storage, prefers cached content,
 * loads the page and turns off long-click. When a certificate error occurs, the WebViewClient
 * shows a toast for known error codes, cancels the load and opens the URL with an ACTION_VIEW
 * intent. Refresh gestures go to FreeClassRefreshListener.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.g0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.adapter.OnLongClickHandler;
import app.refresh.FreeClassRefreshListener;
import com.examo.android.R;

import timber.log.Timber;

public class WebViewFragment extends CheckoutFragment2 {
    public static final int DEFAULT_VALUE = 0;
    // DEFAULT_VALUE under the name the long-click handler reads.
    public static final int mode = DEFAULT_VALUE;
    public g0_2 binding;
    /**
     * Only the arguments survive when the framework recreates the fragment, so this field is null
     * then until onViewCreated restores it.
     */
    public String url;

    /**
     * The URL is stored both in the arguments and in the field. onViewCreated reads the field
     * and falls back to the arguments when the field is empty.
     */
    public static WebViewFragment newInstance(String link) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", link);
        fragment.setArguments(args);
        fragment.url = link;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, null, false);
        // The inflated root is itself the SwipeRefreshLayout, and it is passed to the binding
        // twice.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
        // i_ holds the WebView's ID so the exception can name it if the lookup fails.
        int i_ = R.id.webView;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
        if (webView != null) {
            binding = new g0_2(swipeRefreshLayout, swipeRefreshLayout, webView, 10);
            return swipeRefreshLayout;
        }
        String name = view.getResources().getResourceName(i_);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field takes priority; only a null field falls back to the arguments.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        Timber.d(url);
        ((WebView) binding.z).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.z).setWebChromeClient(new WebChromeClient());
        ((WebView) binding.z).getSettings().setDomStorageEnabled(true);
        ((WebView) binding.z).getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        ((WebView) binding.z).loadUrl(url);
        ((WebView) binding.z).setOnLongClickListener(OnLongClickHandler.fallbackMode);
        ((WebView) binding.z).setLongClickable(false);
        ((WebView) binding.z).setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                String message;
                // Only these four primary errors get a specific toast; any other code falls
                // through with no message and goes straight to the redirect.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        break;
                }

                // never proceed on a bad certificate; open the page in the browser instead
                handler.cancel();
                Toast.makeText(context, "Redirecting to browser", Toast.LENGTH_SHORT).show();
                // Opens the fragment's url field, not the URL of the failing request, so an error
                // on a sub-resource or a redirected page still opens the original page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });


        ((SwipeRefreshLayout) binding.y).setOnRefreshListener(new FreeClassRefreshListener(this, 28));
    }
}
