/*
 * Returns the ContentFilter serializer by reading the value of ContentFilter's
 * cachedSerializerDelegate on each call.
 */
package com.ixdavo.arrmatey.arr.state

import kotlinx.serialization.KSerializer

object ContentFilterCompanion {
   fun serializer(): KSerializer<ContentFilter> = ContentFilter.cachedSerializerDelegate.value
}
