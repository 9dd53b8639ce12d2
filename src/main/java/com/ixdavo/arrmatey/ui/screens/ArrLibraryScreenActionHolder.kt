/*
 * Wraps a no-argument callback so it can be passed around as one value.
 */
package com.ixdavo.arrmatey.ui.screens

class ArrMediaDetailsActionHolder(val action: () -> Unit)
