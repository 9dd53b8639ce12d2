/*
 * Empty final class; nothing is declared inside its body.
 */
package com.ixdavo.arrmatey.arr.usecase;

public final class DeleteBookFilesUseCase {
}
