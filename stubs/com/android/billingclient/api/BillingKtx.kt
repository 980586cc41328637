// Stand-in for billing-ktx's suspending queryPurchasesAsync over the client's callback.
@file:JvmName("BillingClientKotlinKt")
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun BillingClient.queryPurchasesAsync(productType: String): PurchasesResult = suspendCoroutine { continuation ->
    queryPurchasesAsync(productType) { billingResult, purchases -> continuation.resume(PurchasesResult(billingResult, purchases)) }
}
