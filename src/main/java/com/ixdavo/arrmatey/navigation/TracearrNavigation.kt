package com.ixdavo.arrmatey.navigation

/** The monitoring screens that the monitor's home opens on its tab's back stack. */
fun BaseNavigator.navigateToUser(ref: String) = push(TracearrScreen.User(ref))

fun BaseNavigator.navigateToHistory() = push(TracearrScreen.History)

fun BaseNavigator.navigateToUsers() = push(TracearrScreen.Users)

fun BaseNavigator.navigateToStatistics() = push(TracearrScreen.Activity)
