package com.lormelia.melmodmodrainbow.api.response

/** What an ApiService call gives: no body, an error with its message, or the body whose [ApiBody.data] is the payload. */
sealed class ApiResponse<out T>

object EmptyResponse : ApiResponse<Nothing>()

data class ErrorResponse(val message: String?) : ApiResponse<Nothing>()

data class SuccessResponse<T>(val body: ApiBody<T>) : ApiResponse<T>()

/** The server's JSON envelope. */
data class ApiBody<T>(val data: T)
