package com.ixdavo.arrmatey.ui.calendar

/** The instance whose item a calendar card opens (SlidableCalendarItem hands it to the card's click). */
data class AssociatedId(val instanceId: Long)
