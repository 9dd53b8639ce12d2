package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.service.CalendarService

/** The calendar's releases; callers read and reload them through [calendarService]. */
class GetCalendarUseCase(val calendarService: CalendarService)
