/*
 * Class that exposes an InstanceManager as a public property and declares nothing else.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.instances.repository.InstanceManager

class GetLookupResultsUseCase(val instanceManager: InstanceManager) {
}
