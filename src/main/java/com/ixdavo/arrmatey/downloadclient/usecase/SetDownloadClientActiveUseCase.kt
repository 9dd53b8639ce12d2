package com.ixdavo.arrmatey.downloadclient.usecase

/** Built without arguments by the app's module, and no caller invokes it yet. */
class SetDownloadClientActiveUseCase
