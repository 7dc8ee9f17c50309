/*
 * Shows a consent dialog that cannot be cancelled, whose message holds two tappable links. Each
 * link opens its page in a WebView inside a second dialog that has its own close button. The agree
 * and decline buttons dismiss the dialog and report to the PrivacyCallback; opening a page reports
 * nothing. Callers construct it with an activity and a callback, then call showPrivacyDialog.
 */
package com.altevio.xsscsj.tap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.altevio.xsscsj.R;

public class PrivacyDialog {
    private Activity activity;
    /**
     * Invoked without a null check, so it must be supplied.
     */
    private PrivacyCallback callback;

    public PrivacyDialog(Activity activity,PrivacyCallback callback){
        this.activity=activity;
        this.callback=callback;
    }

    /**
     * Builds a separate dialog around a WebView for one page and leaves the consent dialog open
     * underneath it. With no activity it reports onCancel instead.
     */
    private void showWebPage(String url){
        if(activity == null){
            callback.onCancel();
            return;
        }
        final Dialog webDialog=new Dialog(activity,R.style.CustomerTheme);
        View rootView=activity.getLayoutInflater().inflate(R.layout.priv_alert_web,null);
        WebView webView=rootView.findViewById(R.id.priv_web);
        WebSettings settings=webView.getSettings();
        // JavaScript, DOM storage and database support are enabled for pages that need them.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true); //开通数据库支持
        settings.setUseWideViewPort(true); //自动适应手机屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.w("WEBVIEW", "onPageFinished: "+url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.w("WEBVIEW", "onPageStarted: "+url);
            }

            // Links followed inside the page load in the same WebView, and returning true marks
            // the navigation as handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling means a page with a certificate error is not loaded.
                sslErrorHandler.cancel();
                Log.w("WEBVIEW", "onReceivedSslError: ");
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Page alerts appear as native dialogs. The result is confirmed at once, so the
                // script continues before the user taps the button.
                AlertDialog.Builder builder=new AlertDialog.Builder(view.getContext());
                builder.setMessage(message).setPositiveButton("确定",null);
                builder.setCancelable(false);
                builder.create().show();
                result.confirm();
                return true;
            }
        });
        TextView btnSure=rootView.findViewById(R.id.sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only the page dialog and returns the user to the consent dialog.
                webDialog.dismiss();
            }
        });

        webDialog.setContentView(rootView);
        webDialog.show();
    }

    public void showPrivacyDialog(){
        if(activity == null){
            return;
        }
        // Created first so that the button handlers can dismiss it through this final reference.
        final AlertDialog dialog=new AlertDialog.Builder(activity).create();
        SpannableStringBuilder message = new SpannableStringBuilder("欢迎您进入《像素生存世界》，我们非常重视您的个人信息和隐私保护。为更好地保障您的个人权益，请您仔细阅读我们的《用户服务协议》和《隐私保护指引》。" +
                "通过这些条款您可以了解我们如何收集、使用、保护和管理这些信息。\n" +
                "点击\"同意\"即表示您已阅读完毕并同意上述协议和政策中的全部内容。");
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The span covers indices 54 to 62, the 8 characters of "《用户服务协议》". Editing
                // the text above shifts these offsets.
                showWebPage("https://docs.example/doc/agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set; because the superclass is not called, the link is drawn
                // without the default underline.
                ds.setColor(Color.parseColor("#2a90d7"));
            }
        }, 54, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Second link; its offsets also have to move if the message text changes.
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showWebPage("https://docs.example/doc/privacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#2a90d7"));
            }
        }, 63, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        View rootView=LayoutInflater.from(activity).inflate(R.layout.priv_alert,null);
        TextView textView=rootView.findViewById(R.id.pri_alert_dialog_message);
        TextView btnYes=rootView.findViewById(R.id.pri_alert_dialog_yes);
        TextView btnNo=rootView.findViewById(R.id.pri_alert_dialog_pri);
        textView.setText(message);
        // LinkMovementMethod is needed for taps on the spans to reach their onClick handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before the dismiss here, while the decline path dismisses
                // first.
                callback.onAgree();
                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onCancel();
            }
        });

        // Back presses and outside touches cannot close it, so the user has to pick one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.show();
        // Called after show() because AlertDialog sets up its own layout when first shown, which
        // would replace a view set earlier.
        dialog.setContentView(rootView);
    }
}
