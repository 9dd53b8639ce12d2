package com.ixdavo.arrmatey.arr.state

import com.ixdavo.networking.ErrorType

/** The kind of a failed call, as the screens' error states hold it; both enums name the same kinds. */
fun ErrorType.toHttpError(): HttpErrorType = HttpErrorType.valueOf(name)
