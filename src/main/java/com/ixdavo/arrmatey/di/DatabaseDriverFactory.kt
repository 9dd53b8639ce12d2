package com.ixdavo.arrmatey.di

import android.app.Application

/** The platform's database driver source, registered by androidDbModule. */
interface DatabaseDriverFactory

class AndroidDatabaseDriverFactory(val context: Application) : DatabaseDriverFactory
