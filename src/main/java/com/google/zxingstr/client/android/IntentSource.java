package com.google.zxingstr.client.android;

/**
 * Enumerates the possible sources of barcode scan intents.
 */
enum IntentSource {
	NATIVE_APP_INTENT,
	PRODUCT_SEARCH_LINK,
	ZXING_LINK,
	/**
	 * NONE marks a scan not started by any listed source.
	 */
	NONE
}
