package com.ixdavo.arrmatey.seerr.state

/**
 * Which Seerr actions the details screen offers for a title (request, 4K request, approve, report
 * an issue, mark as available, remove from the service, clear its data), and the name of the
 * service it is requested on. All hidden until the title's Seerr record says otherwise.
 */
data class MediaButtonState(
    val showRequestButton: Boolean = false,
    val showRequestMoreButton: Boolean = false,
    val showRequest4kButton: Boolean = false,
    val showApproveRequestButton: Boolean = false,
    val showReportIssueButton: Boolean = false,
    val showMarkAsAvailableButton: Boolean = false,
    val showRemoveFromServiceButton: Boolean = false,
    val showClearDataButton: Boolean = false,
    val serviceName: String? = null,
)
