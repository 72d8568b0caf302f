package com.mirarix.sattamatkagame;

/** raj's WebView screen under the name that buttons 2 to 6 open. */
public class webview extends raj {
}
