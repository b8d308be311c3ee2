/*
 * Request payload holding only a call type string, not checked here.
 */
package com.tordatix.helium.datasource.network.retrofit.dto

data class CallRequest(val type: String)
