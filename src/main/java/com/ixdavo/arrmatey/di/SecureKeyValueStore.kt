package com.ixdavo.arrmatey.di

import android.app.Application

/** Secure key-value storage; androidSecurityModule binds AndroidSecureStorage to it. */
interface SecureKeyValueStore

class AndroidSecureStorage(val context: Application) : SecureKeyValueStore
