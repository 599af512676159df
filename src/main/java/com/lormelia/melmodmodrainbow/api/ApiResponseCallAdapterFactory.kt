/*
 * Lets ApiService's suspend methods return an ApiResponse instead of throwing. Retrofit asks this
 * factory about each method's return type. For Call<ApiResponse<T>>, the factory has the body
 * parsed as ApiBody<T> and wraps the raw call, so every outcome, including HTTP errors and
 * connection failures, reaches the caller through onResponse.
 */
package com.lormelia.melmodmodrainbow.api

import com.lormelia.melmodmodrainbow.api.response.ApiBody
import com.lormelia.melmodmodrainbow.api.response.ApiResponse
import com.lormelia.melmodmodrainbow.api.response.EmptyResponse
import com.lormelia.melmodmodrainbow.api.response.ErrorResponse
import com.lormelia.melmodmodrainbow.api.response.SuccessResponse
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Turns a call of an [ApiResponse] into one that always completes: a body gives SuccessResponse, no
 * body EmptyResponse, an HTTP error or a failed connection ErrorResponse.
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapters. Retrofit presents a suspend
        // function's return type as a Call of that type, so this check sees suspend methods too.
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != ApiResponse::class.java) return null
        // Example: Call<ApiResponse<List<Resource>>> gives dataType List<Resource> and bodyType
        // ApiBody<List<Resource>>, which is the type Gson parses the JSON into.
        val dataType = getParameterUpperBound(0, responseType as ParameterizedType)
        val bodyType = TypeToken.getParameterized(ApiBody::class.java, dataType).type
        return object : CallAdapter<ApiBody<Any>, Call<ApiResponse<Any>>> {
            override fun responseType() = bodyType
            override fun adapt(call: Call<ApiBody<Any>>): Call<ApiResponse<Any>> = ApiResponseCall(call)
        }
    }

    private class ApiResponseCall(private val call: Call<ApiBody<Any>>) : Call<ApiResponse<Any>> {
        override fun enqueue(callback: Callback<ApiResponse<Any>>) = call.enqueue(object : Callback<ApiBody<Any>> {
            override fun onResponse(c: Call<ApiBody<Any>>, response: Response<ApiBody<Any>>) {
                val body = response.body()
                val result = when {
                    // An HTTP error carries the server's error body text when there is one,
                    // otherwise the status message.
                    !response.isSuccessful -> ErrorResponse(response.errorBody()?.string() ?: response.message())
                    body == null -> EmptyResponse
                    else -> SuccessResponse(body)
                }
                // Even errors go out wrapped in Response.success, so the suspend caller never sees
                // an exception and always gets a non-null ApiResponse.
                callback.onResponse(this@ApiResponseCall, Response.success(result))
            }

            // A connection or parsing failure becomes an ErrorResponse holding the throwable's
            // message, which may be null.
            override fun onFailure(c: Call<ApiBody<Any>>, t: Throwable) =
                callback.onResponse(this@ApiResponseCall, Response.success(ErrorResponse(t.message)))
        })

        /**
         * The clone wraps a clone of the inner call, so a retried call keeps the same result
         * mapping.
         */
        override fun clone(): Call<ApiResponse<Any>> = ApiResponseCall(call.clone())
        /**
         * Only enqueue is supported; a synchronous execute throws.
         */
        override fun execute(): Response<ApiResponse<Any>> = throw UnsupportedOperationException()
        override fun isExecuted() = call.isExecuted
        override fun cancel() = call.cancel()
        override fun isCanceled() = call.isCanceled
        override fun request(): Request = call.request()
        override fun timeout(): Timeout = call.timeout()
    }
}
