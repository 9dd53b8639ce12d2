/*
 * Routes one untyped value from a form control to the matching AddInstanceViewModel setter or
 * action, casting it to the type that method takes. Ids 0 to 13 reach fourteen methods, and ids 14
 * to 26 reach all of them except setSeerrAuthType, which the else branch calls. A value of the
 * wrong type, or null, makes the cast throw before the model is touched.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel
import com.ixdavo.arrmatey.instances.model.SeerrAuthType

/**
 * Passes an edited form value to the view model; [id] selects the field.
 */
class AddInstanceScreenFieldSetter(
    private val model: AddInstanceViewModel,
    private val id: Byte
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (id.toInt()) {
            0 -> model.setLocalNetworkUrl(value as String)
            1 -> model.setSeerrAuthType(value as SeerrAuthType)
            2 -> model.loginPlex(value as String)
            3 -> model.setPlexToken(value as String)
            // Here the value must itself be a (String) -> Unit callback, which is handed to the
            // model as is.
            4 -> model.startPlexSignIn(value as (String) -> Unit)
            5 -> model.setApiEndpoint(value as String)
            6 -> model.setApiKey(value as String)
            7 -> model.setNoApiKeyRequired(value as Boolean)
            8 -> model.setInstanceLabel(value as String)
            9 -> model.setIsSlowInstance(value as Boolean)
            10 -> model.setCustomTimeout(value as Long)
            // The List<Nothing> cast checks only that the value is a List, so its elements are not
            // checked here.
            11 -> model.updateHeaders(value as List<Nothing>)
            12 -> model.setLocalNetworkEnabled(value as Boolean)
            13 -> model.setLocalNetworkSsid(value as List<Nothing>)
            14 -> model.loginPlex(value as String)
            15 -> model.setPlexToken(value as String)
            16 -> model.startPlexSignIn(value as (String) -> Unit)
            17 -> model.setApiEndpoint(value as String)
            18 -> model.setApiKey(value as String)
            19 -> model.setNoApiKeyRequired(value as Boolean)
            20 -> model.setInstanceLabel(value as String)
            21 -> model.setIsSlowInstance(value as Boolean)
            22 -> model.setCustomTimeout(value as Long)
            23 -> model.updateHeaders(value as List<Nothing>)
            24 -> model.setLocalNetworkEnabled(value as Boolean)
            25 -> model.setLocalNetworkUrl(value as String)
            26 -> model.setLocalNetworkSsid(value as List<Nothing>)
            else -> model.setSeerrAuthType(value as SeerrAuthType)
        }
    }
}
