/*
 * Gives implementers one shared ApiService field, taken from ApiEngine's singleton when the
 * interface initializes.
 */
package com.rallator.pyramidchain.base;

import com.rallator.pyramidchain.network.ApiEngine;
import com.rallator.pyramidchain.network.ApiService;

public interface BaseModel {

    ApiService mApiService = ApiEngine.getInstance().getApiService();
}
